/*
 * Shows a case detail from a CaseDetailModel passed through the fragment arguments. It has two
 * list views backed by ImagesTextAdapter: one fed from the model's meeting list and one built from
 * its images. It also has a strip of other cases loaded asynchronously from getMayLikes, and share
 * icons. newInstance stores the model and onCreate reads it back, so initData and sharing rely on
 * the fragment having been built through newInstance. mHotCases is filled by the network callback
 * and read by the strip's item click, so strip positions index into it. Sharing requires
 * checkLogin to pass and builds a link from Base64-encoded ids.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.CaseDetailModel;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.model.ImageTextListModel;
import com.selbedex.administrator.dongproject.model.ImageTextModel;
import com.selbedex.administrator.dongproject.ui.adapter.ImagesTextAdapter;
import com.selbedex.administrator.dongproject.ui.view.MyListView;
import com.selbedex.administrator.dongproject.ui.view.cases.GoodsInfoWithTagListLayout;
import com.selbedex.administrator.dongproject.ui.view.cases.ImageWordsListLayout;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ImageTextDetailFragment extends BaseFragment implements ImageWordsListLayout.OnLayoutItemClickListener {
    /**
     * Bundle key written by newInstance and read by onCreate; both must use this same constant.
     */
    private static final String PARAM_LIST = "param_list";
    /**
     * Adapter for the per-image list, kept apart from imagesTextAdapter, which backs the meeting
     * list.
     */
    private ImagesTextAdapter adapter;
    @Bind(R.id.case_detail_tv_flow)
    TextView caseDetailTvFlow;
    @Bind(R.id.case_detail_v_line)
    View caseDetailVLine;
    @Bind(R.id.case_detail_rl_service_flow)
    RelativeLayout caseDetailRlServiceFlow;
    @Bind(R.id.case_detail_game_iv_wx_zone)
    ImageView caseDetailGameIvWxZone;
    @Bind(R.id.case_detail_game_iv_qq_zone)
    ImageView caseDetailGameIvQqZone;
    @Bind(R.id.case_detail_game_iv_sina)
    ImageView caseDetailGameIvSina;
    @Bind(R.id.case_detail_game_iv_wx)
    ImageView caseDetailGameIvWx;
    @Bind(R.id.case_detail_game_iv_qq)
    ImageView caseDetailGameIvQq;
    @Bind(R.id.case_detail_gtl_hot_case)
    GoodsInfoWithTagListLayout caseDetailGtlHotCase;
    @Bind(R.id.mlv_district_text_images)
    MyListView districtMlv;
    @Bind(R.id.mlv_image_text)
    MyListView imageTextMlv;

    private ImagesTextAdapter imagesTextAdapter;
    /**
     * Starts empty and only grows in onNext; item-click positions index into it, so it must stay
     * in step with what fillViews was given.
     */
    private List<HomeModel> mHotCases = new ArrayList<>();
    private CaseDetailModel mModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without newInstance getArguments() returns null and this line throws; the cast relies on
        // newInstance having stored a CaseDetailModel.
        mModel = (CaseDetailModel) getArguments().getSerializable(PARAM_LIST);
    }

    public static ImageTextDetailFragment newInstance(CaseDetailModel model) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_LIST, model);

        ImageTextDetailFragment fragment = new ImageTextDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_image_text_detail;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key as not handled by this fragment.
        return false;
    }

    @Override
    protected void initData() {

        imagesTextAdapter = new ImagesTextAdapter(context, mModel.getMeeting(), false);
        districtMlv.setAdapter(imagesTextAdapter);

        List<ImageTextListModel> model = new ArrayList<>();

        // one list entry per image, carrying its text and size
        for (int i = 0; i < mModel.getImages().size(); i++) {
            ImageTextListModel textListModel = new ImageTextListModel();
            // The name is always empty, so each entry carries only the image's content text as its
            // description; three images give three entries, each with a one-element imgs list.
            textListModel.setName("");
            textListModel.setDescribe(mModel.getImages().get(i).getContent());
            List<ImageTextModel> imgs = new ArrayList<>();
            // The width and height travel with the image URL so the adapter can size each picture.
            imgs.add(new ImageTextModel(mModel.getImages().get(i).getImg(), mModel.getImages().get(i).getWidth(), mModel.getImages().get(i).getHeight()));
            textListModel.setImgs(imgs);
            model.add(textListModel);
        }

        adapter = new ImagesTextAdapter(context, model, false);
        imageTextMlv.setAdapter(adapter);
        // Loading starts after both lists have adapters; the results arrive later and fill the
        // hot-case strip.
        getHotData();
    }

    @Override
    protected void setListener() {
        caseDetailGtlHotCase.setOnItemClickListener(new GoodsInfoWithTagListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(int postion) {
                // The position maps into mHotCases in the same order the list was handed to
                // fillViews.
                HomeModel model = mHotCases.get(postion);
                NavigatManager.gotoWeddingDetail(context, model.getCase_id());
                // Finishing the host activity after navigating replaces this detail screen instead
                // of stacking another on top.
                getActivity().finish();
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        // Caches the "imgTag" value before opening the preview at the tapped position among the
        // model's images.
        PrUtils.cacheData("imgTag", "2", MyApplication.getContext());
        NavigatManager.gotoImagePreview(context, mModel.getImages(), position);
    }

    private void getHotData() {
        String cityId = PrUtils.getCacheData("cityId", context);
        // The cached city id and the user token are the only request inputs.
        ApiService.Factory.createApiService().getMayLikes(MyApplication.getUserToken(), cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<HomeModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseListModel<HomeModel> homeModeBaseListModel) {
                        // The view check skips results arriving after unbind has nulled the field,
                        // and a null data list is ignored; addAll appends, so each successful
                        // response adds to whatever is already there.
                        if (homeModeBaseListModel.getData() != null && caseDetailGtlHotCase != null) {
                            mHotCases.addAll(homeModeBaseListModel.getData());
                            caseDetailGtlHotCase.fillViews(mHotCases);
                        }
                    }

                });
    }

    @OnClick({R.id.case_detail_game_iv_wx_zone, R.id.case_detail_game_iv_qq_zone, R.id.case_detail_game_iv_sina, R.id.case_detail_game_iv_wx, R.id.case_detail_game_iv_qq})
    public void onClick(View view) {
        // Each icon maps to one ShareSDK platform name; nothing is shared unless checkLogin
        // returns true, and any other id does nothing.
        switch (view.getId()) {
            case R.id.case_detail_game_iv_wx_zone:
                if (checkLogin()) shareWithPlatform(WechatMoments.NAME);
                break;
            case R.id.case_detail_game_iv_qq_zone:
                if (checkLogin()) shareWithPlatform(QZone.NAME);
                break;
            case R.id.case_detail_game_iv_sina:
                if (checkLogin()) shareWithPlatform(SinaWeibo.NAME);
                break;
            case R.id.case_detail_game_iv_wx:
                if (checkLogin()) shareWithPlatform(Wechat.NAME);
                break;
            case R.id.case_detail_game_iv_qq:
                if (checkLogin()) shareWithPlatform(QQ.NAME);
                break;
        }
    }

    private void shareWithPlatform(String name) {
        String imageUrl = "http://static.example/app_logo.png";
        String title = mModel.getCaseTitle();
        // NO_WRAP keeps the encoded id on one line so it can sit in a single URL path segment.
        String caseId = Base64.encodeToString(mModel.getCaseId().getBytes(), Base64.NO_WRAP);
        // Math.random() times 999 plus 100 lies in [100, 1099), so rounding gives 100 to 1099; for
        // example 0.5 gives 599.5, which rounds to 600.
        final String randomStr = String.valueOf((int) (Math.round(Math.random() * 999 + 100)));
        String cityId = PrUtils.getCacheData("cityId", context);
        cityId = Base64.encodeToString(cityId.getBytes(), Base64.NO_WRAP);
        // Example shape: URL_SHARE_CASE followed by "case_id/<encoded id>/city_id/<encoded
        // city>/status/600".
        String contentUrl = ApiConstants.URL_SHARE_CASE + "case_id/" + caseId + "/city_id/" + cityId + "/status/" + randomStr;
        title = getString(R.string.share_friend_base_str) + title;
        // The platform name, link, prefixed title, case description and logo URL are handed on
        // together to do the actual share.
        UtilsApp.showShareDetailPlatform(context, name, contentUrl, title, mModel.getCaseDescribe(), imageUrl);
    }
}
