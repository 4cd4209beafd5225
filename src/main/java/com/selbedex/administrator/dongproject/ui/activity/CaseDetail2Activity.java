/*
 * Shows one wedding plan fetched by the caseId intent extra and lets the user order, call, chat,
 * share, collect or report it. initView reads the extras, labels the order button from
 * Constants.ORDER_TYPE, attaches an empty adapter and starts getCaseInfoById. That fetch's onNext
 * fills the views and the fields store_phone and is_collect, and sets canShare. Every action that
 * needs plan data checks canShare first and shows the same incomplete-plan toast when it is false.
 * Clicks on the order button, the service-process row and the popup items all route through
 * onClick, which dismisses the popup afterwards.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.mironor.system.PopWindowUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.eventbus.CollectWeddingCaseEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CaseDetailMedel;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.ui.adapter.CaseDetail2Adapter;
import com.selbedex.administrator.dongproject.ui.view.ExpandableTextView;
import com.selbedex.administrator.dongproject.utils.CallPhoneUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ShareUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @description：婚礼方案
 */
public class CaseDetail2Activity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Not bound by ButterKnife; initView finds it inside the toolbar, so it stays null until
     * initView runs.
     */
    ImageView iv_right;//右侧分享收藏
    @Bind(R.id.ib_call_phone)
    ImageButton ib_call_phone;
    @Bind(R.id.case_list_img_cover)
    ImageView case_list_img_cover;
    @Bind(R.id.ib_im_rongyun)
    ImageButton ib_im_rongyun;
    @Bind(R.id.case_list_tv_name)
    TextView case_list_tv_name;
    @Bind(R.id.case_list_rlv_types)
    TextView case_list_rlv_types;
    @Bind(R.id.case_list_tv_save)
    TextView case_list_tv_save;
    @Bind(R.id.case_list_tv_total)
    TextView case_list_tv_total;
    @Bind(R.id.mlv_image_text)
    RecyclerView mlv_image_text;
    @Bind(R.id.case_detail2_etv)
    ExpandableTextView case_detail2_etv;
    @Bind(R.id.ll_case_detail)
    LinearLayout ll_case_detail;
    @Bind(R.id.lay_service_process)
    RelativeLayout layServiceProcess;//服务流程
    @Bind(R.id.bt_order_business)
    Button bt_order_business;//查看服务商家
    @Bind(R.id.ll_pyq)
    LinearLayout ll_pyq;
    @Bind(R.id.ll_wx)
    LinearLayout ll_wx;
    @Bind(R.id.ll_xl)
    LinearLayout ll_xl;
    @Bind(R.id.ll_qq)
    LinearLayout ll_qq;
    @Bind(R.id.ll_qqzone)
    LinearLayout ll_qqzone;
    /**
     * Drives both the popup label and the success toast. getCaseInfoById sets it from the server,
     * and updateCaseCollectStatus flips it locally after each successful toggle.
     */
    private boolean is_collect = false;//默认未收藏,true已收藏
    /**
     * Rebuilt on every tap of iv_right; onClick dismisses only the most recent one.
     */
    private PopWindowUtil mCustomPopWindow;
    private ApiService apiService;
    private ImageManager imageManager;
    private String caseId;
    private String merchant_id;//套餐商家id
    private String rongyun_user_id;//套餐商家融云id
    /**
     * Filled from the fetched plan, or "" when absent; the call button may overwrite it with the
     * fallback number resource.
     */
    private String store_phone;
    /**
     * Optional intent extra. When present it receives the case id (ORDER_TYPE 1) and the fetched
     * price, and onClick passes it on to the business-list or appointment screen.
     */
    private CustomizeWeddingRequestMessage weddingMessage;//融云私人定制消息model
    private CaseDetail2Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * False until getCaseInfoById delivers non-null data, and set back to false on a fetch error.
     * It gates calling, sharing, ordering, collecting and reporting.
     */
    private boolean canShare =false;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_case_detail2;
    }

    @Override
    protected void initView() {
        imageManager = new ImageManager(this);
        apiService = ApiService.Factory.createApiService();
        // Dereferences toolbar, so the bound views must already be set when initView runs.
        iv_right = (ImageView)toolbar.findViewById(R.id.iv_right);
        // May be null if the extra is missing; it is passed unchanged to sharing, ordering,
        // reporting and the collect request.
        caseId = getIntent().getStringExtra("caseId");
        weddingMessage = (CustomizeWeddingRequestMessage)getIntent().getSerializableExtra("weddingMessage");
        //套餐类型传入的个性化定制需要套餐id
        if (weddingMessage!=null && Constants.ORDER_TYPE==1){
            weddingMessage.setCase_id(caseId);
        }

        //按订单类型显示按钮文字
        if (Constants.ORDER_TYPE==1){
            bt_order_business.setText("查看服务商家");
        }else if (Constants.ORDER_TYPE==2){
            bt_order_business.setText("预约商家");
        }else if (Constants.ORDER_TYPE==3){
            bt_order_business.setText("购买服务");
        }

        //初始化recycleView数据适配器
        adapter = new CaseDetail2Adapter(context,null,R.layout.item_listview_case_image);
        mlv_image_text.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));//设置纵向显示
        mlv_image_text.setAdapter(adapter);
        //根据id拉取套餐内容
        getCaseInfoById();
    }

    @Override
    protected void setListener() {
        bt_order_business.setOnClickListener(this);
        layServiceProcess.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The popup content is inflated once and reused by every popup built below. Each direct
        // child of it gets this activity as its click listener, so clicks on those children are
        // handled in onClick.
        final LinearLayout view = (LinearLayout) View.inflate(context, R.layout.popwindow_item_detail, null);
        final TextView tv_collection = (TextView) view.findViewById(R.id.tv_collection);
        for (int i = 0; i < view.getChildCount(); i++) {
            view.getChildAt(i).setOnClickListener(this);
        }
        //弹窗
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is refreshed from is_collect on each open, so it reflects any toggle
                // made since the last open.
                tv_collection.setText(is_collect ?"取消收藏":"收藏");
                // A new popup is built on each tap around the same inflated view, and only the
                // newest is kept in mCustomPopWindow.
                mCustomPopWindow = new PopWindowUtil.PopupWindowBuilder(context)
                        .setView(view)
                        .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                        .setBgDarkAlpha(0.7f) // 控制亮度
                        .create()
                        .showAsDropDown(v, 0, 0);
            }
        });

        //拨号按钮
        ib_call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canShare){
                    // ORDER_TYPE 1 or 3, or an empty store phone, dials the selbedex_number string
                    // resource instead. This overwrites store_phone, so later taps keep the
                    // fallback number.
                    if (Constants.ORDER_TYPE==1||Constants.ORDER_TYPE==3||TextUtils.isEmpty(store_phone)){
                        store_phone = getString(R.string.selbedex_number);
                    }
                    CallPhoneUtil.CallPhone(CaseDetail2Activity.this,store_phone);
                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
            }
        });
        //融云客服
        ib_im_rongyun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CSCustomServiceInfo customServiceInfo = new CSCustomServiceInfo.Builder().nickName("懂懂机器人").build();
                // Unlike the other actions, this opens the RongIM customer-service chat without
                // checking canShare, so it works even before the plan has loaded.
                RongIM.getInstance().startCustomerServiceChat(context, "YOUR_CUSTOMER_SERVICE_ID", "懂懂客服", customServiceInfo);
            }
        });

        //分享朋友圈
        ll_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canShare){
                    // The five share rows differ only in the ShareSDK platform NAME passed. Each
                    // sends the "shareCase" type with caseId and requires canShare.
                    ShareUtils.newInstance().shareToPlatform(context, WechatMoments.NAME, "shareCase", caseId);
                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
            }
        });
        //微信
        ll_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canShare){
                    ShareUtils.newInstance().shareToPlatform(context, Wechat.NAME, "shareCase", caseId);
                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
            }
        });
        //新浪
        ll_xl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canShare){
                    ShareUtils.newInstance().shareToPlatform(context, SinaWeibo.NAME, "shareCase", caseId);
                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
            }
        });
        //QQ
        ll_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canShare){
                    ShareUtils.newInstance().shareToPlatform(context, QQ.NAME, "shareCase", caseId);
                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
            }
        });
        //QQ空间
        ll_qqzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canShare){
                    ShareUtils.newInstance().shareToPlatform(context, QZone.NAME, "shareCase", caseId);
                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles the order button, the service-process row and the popup children that
        // setListener registered.
        switch (v.getId()) {
            //查看服务商家
            case R.id.bt_order_business:
                if (canShare){
                    // ORDER_TYPE 1 opens the business list with only weddingMessage; 2 opens the
                    // appointment screen with caseId and weddingMessage; 3 opens it with caseId
                    // and no message. Any other value does nothing.
                    if (Constants.ORDER_TYPE==1) {
                        NavigatManager.gotoBusinessList(context, null, weddingMessage);
                    }else if (Constants.ORDER_TYPE==2){
                        NavigatManager.gotoAppointmentBusiness(context, "", caseId, weddingMessage);
                    }else if (Constants.ORDER_TYPE==3){
                        NavigatManager.gotoAppointmentBusiness(context, "", caseId, null);
                    }
                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
                break;
            //服务流程
            case R.id.lay_service_process:
                // The only case here that does not require canShare.
                NavigatManager.gotoServiceProcessActivity(context);
                break;
            //分享按钮
            case R.id.tv_share:
                if (canShare){
                    ShareUtils.newInstance().showShare(context, "shareCase", caseId);
                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
                break;
            //收藏按钮点击事件
            case R.id.tv_collection:
                if (canShare){
                    updateCaseCollectStatus();//收藏&取消收藏
                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
                break;
            //举报按钮点击事件
            case R.id.tv_report:
                if (canShare){
                    //错误反馈
                    NavigatManager.gotoReport2(context, "", caseId);

                }else {
                    ToastUtil.showToast(CaseDetail2Activity.this,"方案信息不完整，请刷新重试");
                }
                break;
        }
        // Runs after every case, including the order button and the service row, so a popup is
        // closed whenever one has been created.
        if (mCustomPopWindow != null) {
            mCustomPopWindow.dissmiss();
        }
    }

    /**
     * 根据id拉取套餐内容
     */
    public void getCaseInfoById() {
        // Reads the user id, token and city id from the PrUtils cache, and reads the caseId extra
        // again rather than using the field. The request runs on the io scheduler and delivers its
        // result on the main thread, where the views are touched.
        apiService.getCaseInfoById(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), PrUtils.getCacheData("cityId", context), getIntent().getStringExtra("caseId"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CaseDetailMedel>(context, new SubscriberOnNextListener<CaseDetailMedel>() {
                    @Override
                    public void onError(int code, String msg) {
                        // A failed fetch keeps the gated actions blocked, and nothing in this
                        // class retries the fetch.
                        canShare =false;
                    }

                    @Override
                    public void onNext(CaseDetailMedel caseDetailMedel) {
                        final CaseDetailMedel.DataBean data = caseDetailMedel.getData();
                        // Null data returns early, leaving canShare unchanged and the views
                        // unfilled.
                        if (data!=null){
                            canShare = true;
                        }else {
                            return;
                        }
                        //1.图片
                        imageManager.loadUrlImage(data.getCover_img(),case_list_img_cover);
                        //2.标题
                        case_list_tv_name.setText(data.getTitle());
                        //3.类型
                        String type ="";
                        // Builds one string of tagged names. For example, types "A" and "B" give
                        // "#A #B ", with a trailing space.
                        for (int i = 0; i < data.getType().size(); i++) {
                            type = type +"#"+data.getType().get(i).getName()+" ";
                        }
                        case_list_rlv_types.setText(type);
                        //4.节省金额
                        case_list_tv_save.setText(data.getPrice_thrift());
                        //5.总价
                        case_list_tv_total.setText(data.getPrice());
                        if (weddingMessage!=null){
                            // Copies the price into the message, so the screens that onClick opens
                            // receive it.
                            weddingMessage.setCase_price(data.getPrice());
                        }

                        //6.说明:长文本展开按钮
                        case_detail2_etv.setText(data.getDescribe());
                        //7.recycleView图片数据适配
                        adapter.setData(data.getCase_details().getQuyu());
                        //8.商家电话
                        store_phone = data.getStore_phone()!=null ? data.getStore_phone() : "";

                        //代表已收藏
                        is_collect = data.getIs_collect()==1;

                        //套餐商家id和融云id
                        merchant_id = data.getMerchant_id();
                        rongyun_user_id = data.getRongyun_user_id();
                    }
                }));
    }


    /**
     * 收藏|取消收藏
     */
    public void updateCaseCollectStatus() {
        // Sends a single toggle request carrying only the user id, token and caseId, with no
        // desired state. The local is_collect is flipped only after a success response.
        apiService.updateCaseCollectStatus(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<ResponseBody>(context){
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
                        // The toast is chosen from the state before the flip. With is_collect
                        // false it shows the collect-success text, and is_collect then becomes
                        // true.
                        ToastUtil.showToast(context,is_collect?"取消收藏成功":"收藏成功");
                        is_collect =!is_collect;
                        //通知收藏状态变化
                        CollectWeddingCaseEvent collectWeddingCaseEvent = new CollectWeddingCaseEvent();
                        // Posts a fresh event to the default EventBus so any subscriber learns
                        // that a collect status changed; the event carries no case id or new
                        // state.
                        EventBus.getDefault().post(collectWeddingCaseEvent);
                    }
                });
    }

}
