/*
 * Shows one case's details fetched from the server and lets the user chat, call, share, open a
 * list screen, and collect or uncollect the case. initData reads the intent extras, shows a
 * loading dialog and calls getContent. getContent sends the cached token and the "id" extra,
 * parses the JSON into mode and fills the texts, prices, images and image-text list. Click
 * handlers read mode, so chat and call act only after a response with a phone number has arrived.
 * A LikeButton tap calls setcollcet, whose success response sets the button and, through isTag,
 * posts a FirstEvent on EventBus for the fragment named by the "tag" extra.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.ToxicBakery.viewpager.transforms.RotateDownTransformer;
import com.alibaba.mobileim.YWIMKit;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.AddTalkModel;
import com.selbedex.administrator.dongproject.model.DetailMode;
import com.selbedex.administrator.dongproject.openim.LoginSampleHelper;
import com.selbedex.administrator.dongproject.ui.adapter.DetailsAdapter;
import com.selbedex.administrator.dongproject.ui.view.LoaddingLayout;
import com.selbedex.administrator.dongproject.ui.view.MyListView;
import com.selbedex.administrator.dongproject.ui.view.PriceView;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.ErroCode;
import com.selbedex.administrator.dongproject.utils.FirstEvent;
import com.selbedex.administrator.dongproject.utils.LocalImageHolderView;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.selbedex.administrator.dongproject.utils.UtilsIntent;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.google.gson.Gson;
import com.nineoldandroids.view.ViewHelper;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements ObservableScrollViewCallbacks to move the banner as the page scrolls, and
 * View.OnClickListener to handle the views wired in setListensr.
 */
public class WeddingDetailsActivity extends BaseActivity implements ObservableScrollViewCallbacks, View.OnClickListener {

    /**
     * These fields are package-private because WeddingDetailsActivity$$ViewBinder assigns them
     * directly. Each annotation id must match the id the binder uses.
     */
    @Bind(R.id.details_layout)
    RelativeLayout detailsLayout;
    @Bind(R.id.scroll)
    ObservableScrollView mScrollView;
    @Bind(R.id.detlails_banner)
    ConvenientBanner banner;
    @Bind(R.id.details_listview)
    MyListView detailsListview;
    @Bind(R.id.wedding_openim)
    RadioButton wedding_openim;
    @Bind(R.id.item_head_text)
    TextView item_head_text;
    @Bind(R.id.item_home_name)
    TextView item_home_name;
    @Bind(R.id.item_price)
    TextView item_price;
    @Bind(R.id.yuan_price)
    PriceView yuan_price;
    @Bind(R.id.item_content_describe)
    TextView item_content_describe;
    @Bind(R.id.head_image)
    ImageView head_image;
    @Bind(R.id.type_is_layout)
    LinearLayout type_is_layout;
    @Bind(R.id.item_is)
    TextView item_is;
    @Bind(R.id.phone_btn)
    RadioButton phone_btn;
    @Bind(R.id.details_fish)
    TextView details_fish;
    @Bind(R.id.details_collect)
    LikeButton details_collect;
    @Bind(R.id.intent_list_widing)
    RelativeLayout intent_list_widing;
    /**
     * Despite its name, this field is the view with id collect; clicks on it open sharing, while
     * collecting goes through details_collect.
     */
    @Bind(R.id.collect)
    TextView share_btn;
    @Bind(R.id.detailse_layout)
    RelativeLayout detail_layout;
    @Bind(R.id.networke_layout)
    RelativeLayout networke_layout;
    @Bind(R.id.reload_btn)
    TextView reload_btn;

    /**
     * Full image URLs for the banner, appended in getContent only when the details carry more than
     * one image.
     */
    private ArrayList<String> Images = new ArrayList<>();
    private ArrayList<DetailMode.DataBean.CaseImgTextBean> ContentList = new ArrayList<>();
    private DetailsAdapter adapter;
    /**
     * Parsed details response; it stays null until getContent's onResponse runs, which is why the
     * click handlers check it first.
     */
    private DetailMode mode;
    /**
     * When type is "1", the list link and its labels are hidden and collect requests send conll
     * "3"; any other type sends "4". tag names the fragment that isTag notifies.
     */
    private String type,conll,tag;
    /**
     * Public static, so other classes can read them without this instance. initData sets id and
     * indx from the intent, and a code-100 response sets target to the IM account.
     */
    public static String id, target, indx;
    private LoaddingLayout loaddingLayout;
    private YWIMKit mIMKit;

    /**
     * When no network is available, hides the content layout, shows the offline layout and arms
     * the reload button. When a network is available, it changes nothing.
     */
    @Override
    protected void nowork() {
        if (!MyApplication.isNetworkAvailable(context)) {
            detail_layout.setVisibility(View.GONE);
            networke_layout.setVisibility(View.VISIBLE);
            reload_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry checks the network again before reloading, so a failed retry
                    // leaves the offline layout showing.
                    if (MyApplication.isNetworkAvailable(context)) {
                        getContent();
                        detail_layout.setVisibility(View.VISIBLE);
                        networke_layout.setVisibility(View.GONE);
                    } else {
                        UtilsApp.setSnackbar(context, "重试失败，请检查您的网络");
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData() {
        // The loading dialog is shown first. getContent dismisses it when the token is missing,
        // when the request fails, or when a response arrives.
        loaddingLayout = new LoaddingLayout(context, R.style.CommodityDialog);
        loaddingLayout.show();
        mIMKit = LoginSampleHelper.getInstance().getIMKit();
        // The launching intent must supply a "type" extra, because equals is called on it here and
        // again in the like listener.
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        indx = getIntent().getStringExtra("indx");
        tag = getIntent().getStringExtra("tag");
        // For type "1", type_is_layout, item_is and the intent_list_widing link are hidden, so
        // that type never offers the list screen.
        if (type.equals("1")){
            type_is_layout.setVisibility(View.GONE);
            item_is.setVisibility(View.GONE);
            intent_list_widing.setVisibility(View.GONE);
        }
        // getContent only starts the request and its callback fills the views later; setToolbar
        // resizes the header right away.
        getContent();
        setToolbar();
    }

    @Override
    protected void setListensr() {
        mScrollView.setScrollViewCallbacks(this);
        wedding_openim.setOnClickListener(this);
        phone_btn.setOnClickListener(this);
        details_fish.setOnClickListener(this);
        intent_list_widing.setOnClickListener(this);
        share_btn.setOnClickListener(this);
        // In the offline branches, the button is set back to the state it had before the tap.
        // Online, liked calls setcollcet(false) and unLiked calls setcollcet(true), and
        // setcollcet's success response then sets the button to match.
        details_collect.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                if (MyApplication.isNetworkAvailable(context)) {

                    // conll is recomputed on each tap from type: "1" gives "3" and anything else
                    // gives "4". setcollcet sends it to collectData.
                    if (type.equals("1")){
                        conll = "3";
                    }else {
                        conll = "4";
                    }
                    setcollcet(false);
                } else {
                    likeButton.setLiked(false);
                    UtilsApp.setSnackbar(context, "点赞失败，请检查您的网络");
                }
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (MyApplication.isNetworkAvailable(context)) {
                    if (type.equals("1")){
                        conll = "3";
                    }else {
                        conll = "4";
                    }
                    setcollcet(true);
                } else {
                    likeButton.setLiked(true);
                    UtilsApp.setSnackbar(context, "点赞失败，请检查您的网络");
                }
            }
        });
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Re-applies the banner offset so that it matches the restored scroll position.
        onScrollChanged(mScrollView.getCurrentScrollY(), false, false);
    }

    @Override
    public void onScrollChanged(int scrollY, boolean b, boolean b1) {
        // Moves the banner down by half the scroll distance to produce the parallax. The int
        // division truncates, so a scrollY of 301 gives 150 pixels.
        ViewHelper.setTranslationY(banner, scrollY / 2);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * 设置toolbar的高度
     */

    public void setToolbar() {
        // The header height is replaced with the paralax_layout dimension only on SDK versions
        // above 19; on 19 or lower the layout keeps its own height.
        if (MyApplication.getAndroidSDKVersion() > 19) {
            ViewGroup.LayoutParams lp = detailsLayout.getLayoutParams();
            lp.height = getResources().getDimensionPixelOffset(R.dimen.paralax_layout);
            detailsLayout.setLayoutParams(lp);
        }


    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return super.onTouchEvent(ev);
    }

    @Override
    public void onClick(View view) {
        // Each of the five views registered in setListensr has a case here.
        switch (view.getId()) {
            case R.id.wedding_openim:
                // Chat opens only when the details carry a non-empty phone number. The chat peer
                // is the IM account from this screen's details response.
                if (mode == null || mode.getData() == null || mode.getData().getPhone() == null || mode.getData().getPhone().equals("")) {
                    return;
                } else {
                    Intent intent = mIMKit.getChattingActivityIntent(mode.getData().getIm_account());
                    startActivity(intent);
                }
                break;
            case R.id.phone_btn:
                // Calling requires the same non-empty phone as chat; without one, a snackbar asks
                // the user to check the network.
                if (mode == null || mode.getData() == null || mode.getData().getPhone() == null || mode.getData().getPhone().equals("")) {
                    UtilsApp.setSnackbar(context, "请检查您的网络");
                } else {
                    // ACTION_CALL places the call directly, so it is started only when CALL_PHONE
                    // is already granted. Otherwise the tap does nothing and no permission is
                    // requested.
                    Intent in = new Intent(Intent.ACTION_CALL);
                    in.setData(Uri.parse("tel:02800000000"));

                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        startActivity(in);
                    }

                }
                break;
            case R.id.intent_list_widing:
                // Re-reads the static id from this activity's own intent before
                // UtilsIntent.startaweddinglist opens the list screen.
                id = getIntent().getStringExtra("id");
                UtilsIntent.startaweddinglist(context);
                break;
            case R.id.details_fish:
                finish();
                break;
            case R.id.collect:
                UtilsApp.showShare(context);
                break;
        }
    }

    /**
     * Turns pages every 4000 ms in a loop over the Images URLs, with each page built by a new
     * LocalImageHolderView, two indicator icons, a RotateDownTransformer and a centred indicator.
     * getContent calls this only after filling Images with two or more URLs.
     */
    public void setBanner() {
        banner.startTurning(4000);
        banner.setCanLoop(true);
        banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, Images)
                .setPageIndicator(new int[]{R.mipmap.ic_page_false, R.mipmap.ic_page_true})
                .setPageTransformer(new RotateDownTransformer())
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
        .getViewPager();


    }

    public void getContent() {
        // Without a cached token, no request is sent and the loading dialog is dismissed so that
        // the screen is not left covered.
        if (PrUtils.getCacheData("token", context) == null) {
            UtilsApp.setSnackbar(context, "检测到用户登录异常，请您重新登录");
            loaddingLayout.dismiss();
        } else {
            UtilsApp.getDetails(PrUtils.getCacheData("token", context), getIntent().getStringExtra("id"))
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    UtilsApp.setSnackbar(context, "请检查您的网络");
                    loaddingLayout.dismiss();
                }

                @Override
                public void onResponse(String response) {
                    Log.e("详情接口", response);
                    // The dialog is dismissed for every response, whatever its code, before any
                    // view is filled.
                    mode = new Gson().fromJson(response, DetailMode.class);
                    loaddingLayout.dismiss();
                    // Views are filled only for code 100. Any other code still builds the
                    // adapter below.
                    if (mode.getCode() == 100) {
                        target = mode.getData().getIm_account();
                        // Prices are divided by 100 and shown with two decimals. For example, a
                        // case_price of 12345 gives 123.45, shown as ￥123.45, and 5 gives ￥0.05.
                        DecimalFormat df = new DecimalFormat("######0.00");
                        double pr = Double.valueOf(mode.getData().getCase_price());
                        double ypr = Double.valueOf(mode.getData().getCase_old_price());
                        item_head_text.setText(mode.getData().getCase_title());
                        item_home_name.setText(mode.getData().getStore_name());
                        item_price.setText("￥"+df.format(pr / 100));
                        yuan_price.setText("￥" + df.format(ypr / 100));
                        if (mode.getData().getIs_collect()  == 1) {
                            details_collect.setLiked(true);
                        } else {
                            details_collect.setLiked(false);
                        }
                        item_content_describe.setText(mode.getData().getCase_describe());
                        for (int i = 0; i < mode.getData().getCase_img_text().size(); i++) {
                            ContentList.add(mode.getData().getCase_img_text().get(i));
                        }
                        // With two or more images, the banner gets full URLs built on the fixed
                        // server prefix and head_image is hidden. Otherwise the banner is hidden,
                        // and head_image shows the single image when there is one.
                        if (mode.getData().getCase_img().size()>1){
                            for (int i = 0; i < mode.getData().getCase_img().size(); i++) {
                                Images.add("http://203.0.113.1/selbedex/Updata/" + mode.getData().getCase_img().get(i).getImg());
                            }
                            setBanner();
                            head_image.setVisibility(View.GONE);
                        }else{
                            if (mode.getData().getCase_img().size() > 0) {
                                UtilsApp.setImageBitmap(context,"http://203.0.113.1/selbedex/Updata/" + mode.getData().getCase_img().get(0).getImg(),head_image);
                            }
                            banner.setVisibility(View.GONE);
                        }
                    }
                    // The adapter is created for every response, so a non-100 code still shows
                    // whatever ContentList already holds.
                    adapter = new DetailsAdapter(ContentList, context);
                    detailsListview.setAdapter(adapter);

                }

            });
        }
    }

    /**
     * is is true when the tap came from unLiked and false when it came from liked. Only a code-100
     * response changes the button: true leaves it not liked and passes false to isTag, while false
     * leaves it liked and passes true. Other codes go to ErroCode.erroCode as a string. On a
     * request error, only a snackbar shows.
     */
    public void setcollcet(final boolean is) {
        if (PrUtils.getCacheData("token", context) == null) {
            UtilsApp.setSnackbar(context, "检测到用户登录异常，请您重新登录");
            loaddingLayout.dismiss();
        } else {
            // Sends the token, the conll value set by the like listener, the "id" extra and an
            // empty last argument.
            UtilsApp.collectData(PrUtils.getCacheData("token", context),conll,getIntent().getStringExtra("id"),"")
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    UtilsApp.setSnackbar(context, "请检查您的网络");
                }

                @Override
                public void onResponse(String response) {
                    Log.e("收藏数据", response);
                    AddTalkModel collcetmode = new Gson().fromJson(response, AddTalkModel.class);
                    if (collcetmode.getCode() == 100) {
                        if (is) {
                            details_collect.setLiked(false);
                            isTag(tag,false);
                        } else {
                            details_collect.setLiked(true);
                            isTag(tag,true);
                        }
                    } else {
                        ErroCode.erroCode(collcetmode.getCode()+"",context);
                    }

                }
            });
        }
    }

    /**
     * Posts a FirstEvent for each of the four known tag names, carrying indx as an Integer, the
     * collect state and that same name. Any other tag posts nothing. tag must be non-null, and for
     * a known tag indx must be a decimal integer string, or Integer.valueOf throws.
     */
    public void isTag(String tag,boolean is) {
        Log.e("来把宝贝","就是标签是几:"+tag);
        // This local indx shadows the static field and is read fresh from the intent.
        String indx = getIntent().getStringExtra("indx");
        if (tag.equals("TabDelicacyFragment")){
            EventBus.getDefault().post(new FirstEvent(Integer.valueOf(indx), is, "TabDelicacyFragment"));
        }else if (tag.equals("TabindoorFragment")){
            EventBus.getDefault().post(new FirstEvent(Integer.valueOf(indx), is, "TabindoorFragment"));
        }else if (tag.equals("TaboutdoorFragment")){
            EventBus.getDefault().post(new FirstEvent(Integer.valueOf(indx), is, "TaboutdoorFragment"));
        }else if (tag.equals("WeddingCaseFragment")){
            EventBus.getDefault().post(new FirstEvent(Integer.valueOf(indx), is, "WeddingCaseFragment"));
        }

    }

}
