/*
 * Shows a merchant's store details for an order and offers three actions: book an appointment,
 * chat online, or phone the store. onCreate reads the merchant id, order id and order status from
 * the intent extras. initData fetches the merchant, keeps it in model, and fillContent writes it
 * into the views. Booking is allowed only when status is 2. It asks for confirmation first, sends
 * the request, and on success sets status to 4 and the activity result to 1. Calling goes through
 * a confirm dialog, then a CALL_PHONE permission request with code 100. The grant comes back
 * through MPermissions and the proxy to requestCallPhoneSuccess.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.common.manager.SystemNavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.MerchantModel;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.fragment.TooltipFragmentDialog;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Desc:商家预约界面
 */
public class AppointActivity extends BaseActivity {

    /**
     * Intent extra keys that callers must supply. getExtras() returns null when the intent has no
     * extras at all.
     */
    public static final String PARAM_MERCHANT_ID = "merchantId";

    public static final String PARAM_ORDER_ID = "orderId";

    /**
     * Read with getInt, so a missing status becomes 0, which falls into the cannot-book branch of
     * onClick.
     */
    public static final String PARAM_ORDER_STATUS = "status";

    public static final int PER_REQUEST_CODE_CALL = 100;

    /**
     * Assigned by AppointActivity$$ViewBinder, and left without a private modifier so that binder
     * in the same package can write it directly.
     */
    @Bind(R.id.appoint_iv_logo)
    ImageView appointIvLogo;

    @Bind(R.id.appoint_iv_head)
    ImageView appointIvHead;

    @Bind(R.id.appoint_tv_business)
    TextView appointTvBusiness;

    @Bind(R.id.appoint_tv_meal)
    TextView appointTvMeal;

    @Bind(R.id.appoint_tv_intro)
    TextView appointTvIntro;

    @Bind(R.id.appoint_tv_mobile)
    TextView appointTvMobile;

    @Bind(R.id.appoint_tv_address)
    TextView appointTvAddress;

    @Bind(R.id.appoint_tv_phone)
    TextView appointTvPhone;

    @Bind(R.id.appoint_ll_handler)
    LinearLayout appointLlHandler;

    @Bind(R.id.appoint_toolbar)
    CToolBar appointToolbar;


    @Bind(R.id.appoint_tv_complete_tips)
    TextView tvCompleteTips;

    /**
     * Stays null until the merchant request's onNext runs. onClick returns early until then, and
     * requestCallPhoneSuccess and fillContent read it.
     */
    private MerchantModel model;

    private LoadingFragment loadingFragment;
    /**
     * Shared by the booking and calling flows. Each listener dismisses whichever dialog was stored
     * here last.
     */
    private TooltipFragmentDialog tooltipFragmentDialog;
    private String merchantId;
    private String orderId;

    // 订单状态
    private int status;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        merchantId = getIntent().getExtras().getString(PARAM_MERCHANT_ID);

        orderId = getIntent().getExtras().getString(PARAM_ORDER_ID);

        status = getIntent().getExtras().getInt(PARAM_ORDER_STATUS);

        // The extras are read before super.onCreate, so merchantId, orderId and status are already
        // set when the base setup runs.
        super.onCreate(savedInstanceState);
        // Sets a default result of 0. It becomes 1 only after a successful booking, which tells
        // the caller to refresh.
        setResult(0);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; the name must match the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("AppointActivity"); //统计页面
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AppointActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_appoint;
    }

    @Override
    public void initView() {
        // Must run before initData, which shows this fragment at once.
        loadingFragment = new LoadingFragment(context);
    }

    @Override
    protected void initData() {

        // The spinner is dismissed in exactly one of onCompleted or onError.
        loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());

        // 请求商家信息
        mApiService.getMerchantInfo(MyApplication.getUserToken(), merchantId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<MerchantModel>>(context) {

                    @Override
                    public void onCompleted() {
                        loadingFragment.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingFragment.dismiss();
                        // Dismisses first, then lets BaseSubscriber handle the error. model stays
                        // null, so every button stays inert.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseDataModel<MerchantModel> merchantDetailModelBaseDataModel) {

                        // Store the merchant before fillContent, because fillContent reads every
                        // value from this field.
                        model = merchantDetailModelBaseDataModel.getData();

                        fillContent();

                    }
                });

    }

    @Override
    protected void setListener() {

        // 设置左边按钮的 点击事件
        appointToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }


    @OnClick({R.id.appoint_tv_appoint, R.id.appoint_tv_consult_online, R.id.appoint_tv_consult_call})
    public void onClick(View view) {

        // Every button does nothing until the merchant details have loaded.
        if (model == null)
            return;

        switch (view.getId()) {

            case R.id.appoint_tv_appoint:
                //预约

                if(status==2){

                    // Only status 2 opens the booking confirmation. Its CancelSelectListener sends
                    // the request when the dialog reports button 2.
                    tooltipFragmentDialog = TooltipFragmentDialog.newInstance(R.string.pay_btn_sure_appoint, R.string.pay_btn_cancel_appoint, getString(R.string.pay_appoint_tips), new CancelSelectListener(), true);
                    tooltipFragmentDialog.show(getSupportFragmentManager(), TooltipFragmentDialog.class.getName());

                }
                else{

                    String content = "";

                    // Other statuses only show a message. For example, status 5 gives the
                    // in-service text and status 1 gives the cannot-book text.
                    if(status>3){

                        content = getString(R.string.pay_toast_cant_appoint_serving);
                    }
                    else if(status<2){

                        content = getString(R.string.pay_toast_cant_appoint);

                    }
                    UtilsApp.setSnackbar(context,content,1500);

                }
                break;

            case R.id.appoint_tv_consult_online:
                //在线咨询
                NavigatManager.gotoConversation(context, model.getImUserId(), model.getImUserName());
                Common.cacheIMUserInfo(model.getImUserId(), model.getImUserName(), model.getImUserHead());
                break;

            case R.id.appoint_tv_consult_call:
                //电话咨询
                tooltipFragmentDialog = TooltipFragmentDialog.newInstance(R.string.btn_sure, R.string.btn_cancel, getString(R.string.pay_call_advice), new CallSelectListener(), true);
                tooltipFragmentDialog.show(getSupportFragmentManager(), TooltipFragmentDialog.class.getName());

                break;

            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        // Hands the result to MPermissions, which calls grant or denied on
        // AppointActivity$$PermissionProxy for the same request code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

    @PermissionGrant(PER_REQUEST_CODE_CALL)
    public void requestCallPhoneSuccess() {
        // Prefers the store telephone and falls back to the store phone when it is empty. If both
        // are empty, no call is started.
        String callNum = model.getStoreTelephone();

        if(callNum.length()<=0)
            callNum = model.getStorePhone();
        if(callNum.length()>0)
            SystemNavigatManager.gotoCall(context, callNum);
    }

    @PermissionDenied(PER_REQUEST_CODE_CALL)
    public void requestCallPhoneFail() {

    }

    class CallSelectListener implements TooltipFragmentDialog.OnDialogButtonOnClick {

        @Override
        public void onClick(int selectButton) {

            // The dialog is dismissed for every button, before the switch.
            tooltipFragmentDialog.dismiss();

            switch (selectButton) {

                // Only button value 2 goes on to the permission request; any other value just
                // closes the dialog.
                case 2:
                    // 确定后申请拨号权限
                    MPermissions.requestPermissions(AppointActivity.this, PER_REQUEST_CODE_CALL, "android.permission.CALL_PHONE");
                    break;

                default:
                    break;
            }

        }
    }

    /**
     * 填充内容
     */
    private void fillContent() {

        ImageManager imageManager = new ImageManager(context);

        // Loads the cover image into the logo view and the round logo into the head view; the size
        // arguments pass through to ImageManager.
        imageManager.loadUrlImage(model.getStoreCoverImg(), appointIvLogo, 0, 180);
        imageManager.loadRoundUrlImage(model.getStoreLogo(), appointIvHead, 80, 80);

        //填充信息
        appointTvBusiness.setText(model.getStoreName());
        // The case count is formatted into the pay_merchant_message_cases string resource.
        appointTvMeal.setText(String.format(getString(R.string.pay_merchant_message_cases), model.getCaseNum()));
        appointTvIntro.setText(model.getStoreDescribe());
        appointTvMobile.setText(model.getStorePhone());
        appointTvAddress.setText(model.getAddress());
        appointTvPhone.setText(model.getStoreTelephone());


    }

    /**
     * Handles the booking confirmation dialog that onClick opens for status 2.
     */
    class CancelSelectListener implements TooltipFragmentDialog.OnDialogButtonOnClick {

        @Override
        public void onClick(int selectButton) {

            tooltipFragmentDialog.dismiss();

            switch (selectButton) {

                case 2:

                    // Shown before the appointment request and dismissed in its onCompleted or
                    // onError.
                    loadingFragment.show(getSupportFragmentManager(), LoadingFragment.class.getName());

                    // 请求预约
                    mApiService.appoint(MyApplication.getUserToken(),orderId,merchantId,"")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscriber<BaseModel>(context) {

                                @Override
                                public void onCompleted() {
                                    loadingFragment.dismiss();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    loadingFragment.dismiss();
                                    super.onError(e);
                                }

                                @Override
                                public void onNext(BaseModel baseModel) {

                                    // 返回通知上一页刷新
                                    // 切换状态
                                    status = 4;

                                    // Because status is now 4, a later tap on the book button
                                    // takes the status>3 branch and shows the in-service message
                                    // instead of booking again.
                                    tvCompleteTips.setVisibility(View.VISIBLE);

                                    // Replaces the default result of 0, so the previous screen
                                    // sees 1 when this activity finishes.
                                    setResult(1);

                                }
                            });
            }
        }
    }


}
