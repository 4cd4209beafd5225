/*
 * Shows one merchant's detail page and runs the booking, assigning, calling, chatting, sharing,
 * collecting and reporting actions offered from it. initView reads the merchant id, an optional
 * order id and an optional custom-wedding message from the launching Intent, and sets the shared
 * static Constants.ORDER_TYPE. initData sets up two horizontal image lists and calls
 * getMerchantInfoById. When that call succeeds it fills the views and the fields the click
 * handlers read later, and sets canOperation. Every action handler checks canOperation first, so
 * nothing runs for a merchant whose details have not arrived. The order button's label picks the
 * flow: book (预约商家) or assign (指派商家), with ORDER_TYPE choosing among the booking variants.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.net.Uri;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;

import com.mironor.system.DateUtils;
import com.mironor.system.PopWindowUtil;
import com.mironor.view.CImageView;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.eventbus.CollectBestieEvent;
import com.selbedex.administrator.dongproject.common.eventbus.OrderChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.BusinessDetailsModel;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.model.IsPayModel;
import com.selbedex.administrator.dongproject.ui.adapter.BusinessImageAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.BusinessOtherAdapter;
import com.selbedex.administrator.dongproject.ui.dialog.CloseDialog;
import com.selbedex.administrator.dongproject.ui.view.flowlayout.FlowLayout;
import com.selbedex.administrator.dongproject.utils.CallPhoneUtil;
import com.selbedex.administrator.dongproject.utils.ImageViewpagerPopWindow;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ShareUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 商家详情
 */
public class BusinessDetailsActivity extends BaseActivity implements OnItemClickListener, View.OnClickListener {

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.look_all)
    LinearLayout look_all;
    @Bind(R.id.tv_store_name)
    TextView tv_store_name;
    @Bind(R.id.tv_store_content)
    TextView tv_store_content;
    @Bind(R.id.tv_store_transaction)
    TextView tv_store_transaction;
    @Bind(R.id.tv_store_address)
    TextView tv_store_address;
    @Bind(R.id.ll_evaluate)
    LinearLayout ll_evaluate;
    @Bind(R.id.tv_evaluate_num)
    TextView tv_evaluate_num;
    @Bind(R.id.iv_user_name)
    TextView iv_user_name; //用户姓名
    @Bind(R.id.iv_evaluate_time)
    TextView iv_evaluate_time;
    @Bind(R.id.iv_evaluate_content)
    TextView iv_evaluate_content;
    @Bind(R.id.iv_store_bg)
    ImageView iv_store_bg;
    @Bind(R.id.iv_store_logo)
    CImageView iv_store_logo;
    @Bind(R.id.iv_user_icon)
    CImageView iv_user_icon;
    @Bind(R.id.iv_store_margin)
    ImageView iv_store_margin;
    @Bind(R.id.iv_store_boutique)
    ImageView iv_store_boutique;
    @Bind(R.id.iv_store_is_certify)
    ImageView iv_store_is_certify;
    @Bind(R.id.rb_store_num)
    RatingBar rb_store_num;
    @Bind(R.id.rb_curren_num)
    RatingBar rb_curren_num;
    @Bind(R.id.flow_layout)
    FlowLayout flow_layout;
    @Bind(R.id.bt_order_business)
    Button bt_order_business;
    @Bind(R.id.ib_call_phone)
    ImageButton ib_call_phone;
    @Bind(R.id.ib_im_rongyun)
    ImageButton ib_im_rongyun;
    @Bind(R.id.rl_business_recyclerView)
    RecyclerView rl_business_recyclerView;
    @Bind(R.id.rl_other_recyclerView)
    RecyclerView rl_other_recyclerView;
    @Bind(R.id.ll_evaluate_onclick)
    LinearLayout ll_evaluate_onclick;
    @Bind(R.id.collapsing_toolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    /**
     * Starts with no data and receives data.getBanners() when the details arrive. Its item clicks
     * come back to onItemClick through setListener.
     */
    private BusinessImageAdapter adapter;
    /**
     * Receives data.getOther_case() from the details response. The look-all link only navigates
     * once this adapter's data is non-null.
     */
    private BusinessOtherAdapter otherAdapter; //其他作品数据适配器
    /**
     * The toolbar's right-hand icon. It has no binding, so initView finds it inside toolbar;
     * tapping it opens the popup with share, collect and report.
     */
    private ImageView iv_right;
    private ImageManager imageManager;
    /**
     * Non-null only when the page is opened for an existing order. It switches the page to
     * ORDER_TYPE 3, and it is sent with both the book and the assign requests.
     */
    private String orderId;
    /**
     * Read from the Intent first, then replaced by the id the details response returns.
     */
    private String merchant_id; //商家ID
    private String rongyun_user_id; //融云用户ID
    private String store_name; //商家名
    /**
     * Built once, on the first tap that needs it, then reused. Its title and listener stay the
     * ones set when it was first built, whichever branch built it.
     */
    private CloseDialog dialog;

    /**
     * Whether the user has collected this merchant. It is set from the details response, flipped
     * after each successful collect request, and read each time the popup opens to label the
     * collect item.
     */
    boolean is_collect = false;

    /**
     * Rebuilt on every tap of iv_right. onClick dismisses whichever popup was built last.
     */
    private PopWindowUtil mCustomPopWindow;
    /**
     * Non-null only when the page is opened from the custom-wedding flow. It sets ORDER_TYPE 1,
     * and this merchant's id and phone are written into it before booking.
     */
    private CustomizeWeddingRequestMessage weddingMessage;
    /**
     * Holds the same list the banner adapter shows. onItemClick rebuilds the image viewer's list
     * from it, so positions match the adapter's items.
     */
    private List<String> banners; //商家轮播图
    /**
     * Used for the call button and sent with the booking requests. It is filled from the details
     * response, so it is null until canOperation is true.
     */
    private String phoneNamber; //商家电话
    private float avg_start; //平均评分
    private String created_at; //商家创建时间

    /**
     * 判断商家详情数据是否请求回来,能否进行下单或其他操作
     */
    private boolean canOperation = false;

    /**
     * The layout whose ids the ViewBinder looks up.
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_businessdetails;
    }

    /**
     * Reads the launch extras and picks the order mode before any data arrives. With an orderId,
     * ORDER_TYPE becomes 3, the look-all link is hidden, and getIsAppoint later sets the button
     * label. Without one, the label is set to book at once. A weddingMessage then sets ORDER_TYPE
     * to 1, so if both extras are present, 1 wins. With neither extra, ORDER_TYPE keeps the value
     * it already held; only then can the type-2 branch of the order button run.
     */
    @Override
    protected void initView() {
        merchant_id = getIntent().getStringExtra("id");
        orderId = getIntent().getStringExtra("orderId");
        weddingMessage = (CustomizeWeddingRequestMessage) getIntent().getSerializableExtra("weddingMessage");
        if (orderId != null) {
            Constants.ORDER_TYPE = 3;
            look_all.setVisibility(View.GONE);
            // Until this request returns, the button keeps the label from the layout. A tap in
            // that gap follows whatever that label is.
            getIsAppoint(); //是否预约过该商家
        } else {
            bt_order_business.setText("预约商家");
        }
        if (weddingMessage != null) {
            Constants.ORDER_TYPE = 1;
            look_all.setVisibility(View.GONE);
        }
        // setListener attaches a listener to this view, so it must be found before setListener
        // runs.
        iv_right = (ImageView) toolbar.findViewById(R.id.iv_right);
    }

    /**
     * Creates both adapters with no data, then requests the details. The adapters must exist
     * before the request starts, because the response callback fills them.
     */
    @Override
    protected void initData() {
        imageManager = new ImageManager(this);
        adapter = new BusinessImageAdapter(context, null, R.layout.item_business_image);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Both lists scroll horizontally. The second list gets the same layout through the
        // three-argument constructor, with reverseLayout false.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rl_business_recyclerView.setLayoutManager(manager);
        rl_business_recyclerView.setAdapter(adapter);

        otherAdapter = new BusinessOtherAdapter(context, null, R.layout.item_business_iother);
        rl_other_recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rl_other_recyclerView.setAdapter(otherAdapter);

        // The only place the details are requested. Every canOperation check on this page waits
        // for this call to succeed.
        getMerchantInfoById();
    }

    /**
     * Attaches all click handlers. It uses adapter and iv_right, so initData and initView must
     * already have set them.
     */
    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        adapter.setOnItemClickListener(this);

        // Routes a tap by the button's current label and by ORDER_TYPE. Book (预约商家) leads to the
        // three booking variants. Assign (指派商家) asks for confirmation and then calls
        // userOrderSureMerchant.
        bt_order_business.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canOperation) {
                    if (!TextUtils.isEmpty(bt_order_business.getText())) {
                        // Disabled before branching, so a second tap cannot start another request
                        // while this one is being handled. Each branch below re-enables it, either
                        // directly or in its request callbacks.
                        bt_order_business.setEnabled(false); //防止重复点击
                        if ("预约商家".equals(bt_order_business.getText().toString())) {

                            //定制婚礼下单时带上当前商家
                            if (weddingMessage != null) {
                                // The custom-wedding booking carries only this merchant, as
                                // one-element arrays of id and phone.
                                weddingMessage.setMerchant_ids(new String[]{merchant_id});
                                weddingMessage.setMerchant_phones(new String[]{phoneNamber});
                            }

                            // Type 1 first checks the deposit with the server. Type 2 opens the
                            // appointment page with a fresh message for this merchant and
                            // re-enables the button straight away. Type 3 asks for confirmation
                            // before booking against orderId.
                            if (Constants.ORDER_TYPE == 1) {
                                getIsPayEarnest(); //先判断是否已经支付过定金
                            } else if (Constants.ORDER_TYPE == 2) {
                                CustomizeWeddingRequestMessage message = new CustomizeWeddingRequestMessage();
                                message.setMerchant_ids(new String[]{merchant_id});
                                message.setMerchant_phones(new String[]{phoneNamber});
                                NavigatManager.gotoAppointmentBusiness(context, merchant_id, "", message);
                                bt_order_business.setEnabled(true);
                            } else if (Constants.ORDER_TYPE == 3) {
                                if (dialog == null) {
                                    dialog = CloseDialog.newInstance();
                                    dialog.setTitleStr("确定预约商家？");
                                    dialog.setLeftStr("取消");
                                    dialog.setRightStr("确定");
                                    dialog.setListener(new CloseDialog.BtClickListener() {
                                        @Override
                                        public void rightClick() {
                                            // Confirming books the merchant; the request's
                                            // callbacks handle the button and the page from there.
                                            orderToBusiness();
                                        }

                                        @Override
                                        public void leftClick() {
                                            bt_order_business.setEnabled(true);
                                        }
                                    });
                                }
                                // Re-enabled before the dialog shows, so cancelling leaves the
                                // button usable. While the dialog is open, it stands in front of
                                // the request.
                                bt_order_business.setEnabled(true);
                                dialog.show(getSupportFragmentManager(), "sureOrderThisBusiness");
                            }
                        } else if ("指派商家".equals(bt_order_business.getText().toString())) {
                            if (dialog == null) {
                                dialog = CloseDialog.newInstance();
                                dialog.setTitleStr("确定指派该商家？");
                                dialog.setLeftStr("取消");
                                dialog.setRightStr("确定");
                                dialog.setListener(new CloseDialog.BtClickListener() {
                                    @Override
                                    public void rightClick() {
                                        userOrderSureMerchant();
                                    }

                                    @Override
                                    public void leftClick() {
                                        bt_order_business.setEnabled(true);
                                    }
                                });
                            }
                            // Same pattern as the type-3 booking: the button is usable again
                            // before the confirmation dialog appears.
                            bt_order_business.setEnabled(true);
                            dialog.show(getSupportFragmentManager(), "sureOrderThisBusiness");
                        }
                    } else {
                        // Reached when the label is empty, for example before anything has set it.
                        ToastUtil.showToast(BusinessDetailsActivity.this, "信息获取未完整，请返回刷新重试");
                    }
                } else {
                    ToastUtil.showToast(BusinessDetailsActivity.this, "获取商家信息未完成，请返回刷新重试");
                }

            }
        });

        // The popup's content is inflated once and reused by every popup built below. Each direct
        // child gets this activity as its click listener, so share, collect and report taps arrive
        // in onClick by view id.
        final LinearLayout view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_detail, null);
        final TextView tv_collection = (TextView) view.findViewById(R.id.tv_collection);
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setOnClickListener(this);
        }
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Refreshed on every open, because is_collect may have flipped since the popup was
                // last shown.
                tv_collection.setText(is_collect ? "取消收藏" : "收藏");

                // Builds a new popup around the same content view on every tap. It dims the
                // background to alpha 0.7 and anchors directly under the icon at offset 0,0.
                mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                        .setView(view)
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f) //控制亮度
                        .create()
                        .showAsDropDown(v, 0, 0);
            }
        });

        // The latest-comment block and the comment header below both open the evaluation page.
        // They pass the merchant id, the average rating and the creation time taken from the
        // details response.
        ll_evaluate_onclick.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (canOperation) {
                    NavigatManager.gotoEvaluate(context, merchant_id, avg_start, created_at);
                } else {
                    ToastUtil.showToast(BusinessDetailsActivity.this, "获取商家信息未完成，请返回刷新重试");
                }

            }
        });
        ll_evaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canOperation) {
                    NavigatManager.gotoEvaluate(context, merchant_id, avg_start, created_at);
                } else {
                    ToastUtil.showToast(BusinessDetailsActivity.this, "获取商家信息未完成，请返回刷新重试");
                }
            }
        });
        look_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canOperation) {
                    // Navigates only when the other-works adapter holds data; otherwise the tap
                    // does nothing.
                    if (otherAdapter.getData() != null) {
                        NavigatManager.gotoWorksExhibition(context, merchant_id, store_name, phoneNamber);
                    }
                } else {
                    ToastUtil.showToast(BusinessDetailsActivity.this, "获取商家信息未完成，请返回刷新重试");
                }
            }
        });

        ib_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canOperation) {
                    // Dials phoneNamber, which already has the account-phone fallback applied.
                    CallPhoneUtil.CallPhone(BusinessDetailsActivity.this, phoneNamber);
                } else {
                    ToastUtil.showToast(BusinessDetailsActivity.this, "获取商家信息未完成，请返回刷新重试");
                }
            }
        });

        ib_im_rongyun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canOperation) {
                    // Opens a private chat with the merchant's chat user id, titled with the store
                    // name. Both values come from the details response.
                    RongIM.getInstance().startPrivateChat(context, rongyun_user_id, store_name);
                } else {
                    ToastUtil.showToast(BusinessDetailsActivity.this, "获取商家信息未完成，请返回刷新重试");
                }
            }
        });
    }

    /**
     * 生成未支付的定制婚礼
     */
    private void createNoPayOrder() {
        // Creates an unpaid custom-wedding order from the user's cached id and token and the
        // wedding message's contact, case and merchant data. Only the type-1 booking path calls
        // this, and there weddingMessage was filled with this merchant in the button handler. The
        // fixed string arguments are sent unchanged.
        mApiService.createNoPayCustomizeOrder(
                PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context),
                "1",
                weddingMessage.getUser_phone(),
                weddingMessage.getUser_name(),
                weddingMessage.getCase_id(),
                weddingMessage.getCase_price(),
                weddingMessage.getMerchant_ids(),
                weddingMessage.getMerchant_phones(),
                "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // Code 207 shows the unfinished-order message. Every error re-enables the
                        // button.
                        if (errorCode == 207) {
                            ToastUtil.showToast(context, "您尚有未完成订单，请在我的订单里查看");
                        }
                        bt_order_business.setEnabled(true);
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        // On success, MainActivity is brought forward, the type-1 order list
                        // opens, and the button becomes usable again.
                        NavigatManager.gotoOrderListByType(context, 1);
                        ActivityPageManager.getInstance().showActivity(MainActivity.class);
                        bt_order_business.setEnabled(true);
                    }
                }));
    }


    /**
     * 商家轮播图点击事件
     */
    @Override
    public void onItemClick(View itemView, int viewType, int position) {
        // Wraps each banner URL in an ImageWordsModel with empty text and opens the image viewer
        // at the tapped position. For example, with 3 banners and a tap on the second item, the
        // viewer opens at index 1 of a 3-item list. banners is set by the details response.
        List<ImageWordsModel> imagesList = new ArrayList<>();
        for (int j = 0; j < banners.size(); j++) {
            ImageWordsModel model = new ImageWordsModel();
            model.setContent("");
            model.setImg(banners.get(j));
            imagesList.add(model);
        }
        ImageViewpagerPopWindow.load(this, imagesList, position);
    }

    @Override
    public void onClick(View v) {

        // Each popup item runs only when canOperation is true. The popup is dismissed afterwards,
        // whichever item was tapped.
        switch (v.getId()) {
            case R.id.tv_share:
                if (canOperation) {
                    // Shares this merchant under the "shareMerchant" key with its id.
                    ShareUtils.newInstance().showShare(context, "shareMerchant", merchant_id);
                } else {
                    ToastUtil.showToast(BusinessDetailsActivity.this, "获取商家信息未完成，请返回刷新重试");
                }
                break;
            case R.id.tv_collection:
                if (canOperation) {
                    updateMerchantCollectStatus();
                } else {
                    ToastUtil.showToast(BusinessDetailsActivity.this, "获取商家信息未完成，请返回刷新重试");

                }
                break;
            case R.id.tv_report:
                if (canOperation) {
                    // Opens the report page for this merchant, passing an empty second argument.
                    NavigatManager.gotoReport2(context, merchant_id, "");
                } else {
                    ToastUtil.showToast(BusinessDetailsActivity.this, "获取商家信息未完成，请返回刷新重试");
                }
                break;
        }
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }


    /**
     * 是否预约过该商家（用于判断 商家的   点击…预约商家or指派商家）
     */
    private void getIsAppoint() {
        // Asks whether the user has already booked this merchant for orderId. Status 1 turns the
        // button into assign; any other status turns it into book. A response without data, or any
        // error, leaves the label as it was, because onError is empty.
        mApiService.getIsAppoint(
                PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context),
                orderId,
                merchant_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IsPayModel>(context) {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(IsPayModel isPayModel) {
                        if (isPayModel.getData() != null) {
                            if (isPayModel.getData().getStatus() == 1) {
                                bt_order_business.setText("指派商家");
                            } else {
                                bt_order_business.setText("预约商家");
                            }
                        }
                    }
                });
    }

    /**
     * 是否支付过定金
     */
    private void getIsPayEarnest() {
        // Called only from the type-1 booking path. Status 1 calls createNoPayOrder, which keeps
        // the button disabled until that request ends. Any other status opens the wedding-service
        // order page for this merchant with the wedding message and re-enables the button. On
        // error, code 207 shows the unfinished-order message, and every error re-enables the
        // button.
        mApiService.getIsPayEarnest(
                PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context)
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IsPayModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("getIsPayEarnest", "onError: ---------" + e.toString());
                        if (e instanceof ApiException) {
                            if (((ApiException) e).getErrorCode() == 207) {
                                ToastUtil.showToast(context, "您尚有未完成订单，请在我的订单里查看");
                            }
                        }
                        bt_order_business.setEnabled(true);
                    }

                    // Overridden empty, so the base class's onCompleted is not run for this
                    // request.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(IsPayModel isPayModel) {
                        if (isPayModel != null) {
                            if (isPayModel.getData().getStatus() == 1) {
                                if (Constants.ORDER_TYPE == 1) {
                                    createNoPayOrder();
                                }
                            } else {
                                if (Constants.ORDER_TYPE == 1) {
                                    NavigatManager.gotoOrderWeddingService(context, merchant_id, weddingMessage != null ? weddingMessage : null);
                                    bt_order_business.setEnabled(true);
                                }
                            }
                        } else {
                            bt_order_business.setEnabled(true);
                        }
                    }
                });
    }


    /**
     * 获取商家详情资料
     */
    public void getMerchantInfoById() {
        // Looks the merchant up by the Intent's id rather than the merchant_id field, so the
        // request does not depend on what onNext later writes into that field.
        mApiService.getMerchantInfoById(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context),
                getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<BusinessDetailsModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // A failure keeps every action handler blocked behind its retry message.
                        canOperation = false;
                    }

                    @Override
                    public void onNext(BusinessDetailsModel businessDetailsModel) {
                        if (businessDetailsModel != null)
                            canOperation = true;
                        // From here on the response is assumed to carry data. Banner, rating,
                        // name, badges, counts, address, latest comment, description and other
                        // works are all filled in one pass.
                        BusinessDetailsModel.DataBean data = businessDetailsModel.getData();
                        imageManager.loadUrlImage(data.getStore_cover_img(), iv_store_bg);
                        imageManager.loadUrlImage(data.getStore_logo(), iv_store_logo);

                        avg_start = data.getAvg_start();
                        rb_store_num.setRating(avg_start);

                        tv_store_name.setText(store_name = data.getStore_name());

                        // Each of these three flags hides its badge when it is 0 and shows it for
                        // any other value.
                        if (data.getIs_margin() == 0) {
                            iv_store_margin.setVisibility(View.GONE);
                        } else {
                            iv_store_margin.setVisibility(View.VISIBLE);
                        }
                        if (data.getIs_certify() == 0) {
                            iv_store_is_certify.setVisibility(View.GONE);
                        } else {
                            iv_store_is_certify.setVisibility(View.VISIBLE);
                        }
                        if (data.getIs_advice_money() == 0) {
                            iv_store_boutique.setVisibility(View.GONE);
                        } else {
                            iv_store_boutique.setVisibility(View.VISIBLE);
                        }

                        // Joins the three counts into one label. For example, 12 works, 30
                        // followers and 5 comments give "作品数12 被关注30 被评论5".
                        tv_store_transaction.setText("作品数" + data.getCase_total_num() + " 被关注" + data.getCollect_total_num() + " 被评论" + data.getTotal_comment_num());
                        // Province, city, district and street are joined with no separator between
                        // them.
                        tv_store_address.setText(data.getStore_province() + data.getStore_city() + data.getStore_district() + data.getStore_address());
                        adapter.setData(data.getBanners());

                        tv_evaluate_num.setText(data.getTotal_comment_num() + "条评价");
                        BusinessDetailsModel.DataBean.LastCommentBean lastComment = data.getLast_comment();
                        // With no latest comment, the whole comment block is hidden, which also
                        // removes its tap target.
                        if (lastComment == null) {
                            ll_evaluate_onclick.setVisibility(View.GONE);
                        } else {
                            ll_evaluate_onclick.setVisibility(View.VISIBLE);
                            iv_user_icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            // A null avatar URL is replaced with an empty string before loading.
                            imageManager.loadUrlImage(lastComment.getHead_img() != null ? lastComment.getHead_img() : "", iv_user_icon);
                            iv_user_name.setText(lastComment.getUsername());
                            // The timestamp string is parsed as a long and multiplied by 1000
                            // before formatting; for example "1000" becomes 1000000.
                            // Long.parseLong throws on a non-numeric value.
                            iv_evaluate_time.setText(DateUtils.formatDataTime(Long.parseLong(lastComment.getCreated_at()) * 1000));
                            iv_evaluate_content.setText(lastComment.getContent());
                        }

                        tv_store_content.setText(data.getStore_describe());
                        otherAdapter.setData(data.getOther_case());
                        // TextUtils.isEmpty treats null and "" the same way, so either one falls
                        // back to the account phone from getPhone().
                        phoneNamber = TextUtils.isEmpty(data.getStore_phone()) ? data.getPhone() : data.getStore_phone(); //先取商家的电话，取不到再取大账号电话
                        is_collect = (data.getIs_collect() == 1) ? true : false;
                        banners = data.getBanners();
                        // These fields feed the click handlers. merchant_id is replaced here by
                        // the id the server returns.
                        merchant_id = data.getId();
                        rongyun_user_id = data.getRongyun_user_id();
                        store_name = data.getStore_name();
                        created_at = data.getCreated_at();

                        //刷新融云本地缓存的商家昵称和头像
                        RongIM.getInstance().refreshUserInfoCache(
                                new UserInfo(rongyun_user_id, store_name, data.getStore_logo() != null ? Uri.parse(data.getStore_logo()) : null));
                    }
                }));
    }


    /**
     * 预约商家
     */
    private void orderToBusiness() {
        // Books this merchant against orderId and sends its phone too. Code 210 shows the
        // already-assigned message, and any other error shows a generic retry message. Success
        // shows a confirmation, posts OrderChangeEvent on the default EventBus, and closes this
        // page.
        mApiService.createReserveMerchant(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), orderId, merchant_id, phoneNamber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        bt_order_business.setEnabled(true);
                        if (210 == errorCode ) {
                            ToastUtil.showToast(context, "该订单已指派商家，不能预约其他商家");
                        } else {
                            ToastUtil.showToast(context, "预约失败，请稍后重试");
                        }
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(context, "预约商家成功");
                        EventBus.getDefault().post(new OrderChangeEvent());
                        bt_order_business.setEnabled(true);
                        finish();
                    }
                }));
    }


    /**
     * 指派商家
     */
    private void userOrderSureMerchant() {
        // Assigns this merchant to orderId. On success it posts OrderChangeEvent, brings
        // MainActivity forward, opens the order list of type 2 (Integer.valueOf("2") gives 2), and
        // closes this page. Code 210 shows the already-assigned message.
        mApiService.userOrderSureMerchant(
                PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                orderId,
                merchant_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        if (210 == errorCode) {
                            ToastUtil.showToast(context, "该订单已指派，请不要重复操作");
                        }

                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        ToastUtil.showToast(context, "指派商家成功!");
                        EventBus.getDefault().post(new OrderChangeEvent());
                        ActivityPageManager.getInstance().showActivity(MainActivity.class);
                        NavigatManager.gotoOrderListByType(context, Integer.valueOf("2"));
                        finish();
                    }
                }));
    }

    /**
     * 更新收藏状态
     */
    public void updateMerchantCollectStatus() {
        // Sends one toggle request per tap for the Intent's merchant id, with no target state in
        // the request. On success, is_collect is flipped locally and CollectBestieEvent is posted.
        mApiService.updateMerchantCollectStatus(
                PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token", context),
                getIntent().getStringExtra("id"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        super.onNext(responseBody);
                        // The toast is chosen from the value before the flip. So a collected
                        // merchant (is_collect true) shows the cancel message and is then marked
                        // not collected.
                        ToastUtil.showToast(context, is_collect ? "取消收藏成功" : "收藏成功");
                        is_collect = !is_collect;
                        CollectBestieEvent collectBestieEvent = new CollectBestieEvent();
                        EventBus.getDefault().post(collectBestieEvent);
                    }
                });
    }
}
