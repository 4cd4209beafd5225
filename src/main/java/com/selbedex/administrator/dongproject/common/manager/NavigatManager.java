/*
 * Static helpers that open the app's screens: each one builds an Intent for a target screen,
 * stores the caller's arguments as extras under the key strings or constants that screen uses, and
 * starts it from the given Context. Most methods call startActivity. Some call
 * startActivityForResult with request code 102, 1 or 100, so the result comes back to the calling
 * Activity's onActivityResult under that code. The chat methods go through the Rong IM kit instead
 * of an Intent and do nothing while RongIM.getInstance() is null. The class keeps no state. The
 * methods after the older-screens marker map older call signatures onto current screens, and
 * several of them drop arguments the target does not read.
 */
package com.selbedex.administrator.dongproject.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.model.ImageModel;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.model.TallyBooksModel;
import com.selbedex.administrator.dongproject.selectcity.Activity01;
import com.selbedex.administrator.dongproject.ui.activity.AboutUsActivity;
import com.selbedex.administrator.dongproject.ui.activity.CaseDetailActivity;
import com.selbedex.administrator.dongproject.ui.activity.CaseDetailWithGameActivity;
import com.selbedex.administrator.dongproject.ui.activity.CaseOrderCommitActivity;
import com.selbedex.administrator.dongproject.ui.activity.CaseOrderDetailActivity;
import com.selbedex.administrator.dongproject.ui.activity.CommitOrderActivity;
import com.selbedex.administrator.dongproject.ui.activity.GiveActivity;
import com.selbedex.administrator.dongproject.ui.activity.IndentDetailActivity;
import com.selbedex.administrator.dongproject.ui.activity.MatchSearchActivity;
import com.selbedex.administrator.dongproject.ui.activity.MerchantActivity;
import com.selbedex.administrator.dongproject.ui.activity.OrderFollowActivity;
import com.selbedex.administrator.dongproject.ui.activity.OrdersActivity;
import com.selbedex.administrator.dongproject.ui.activity.PayCenterActivity;
import com.selbedex.administrator.dongproject.ui.activity.PayCompleteActivity;
import com.selbedex.administrator.dongproject.ui.activity.PlatformServiceActivity;
import com.selbedex.administrator.dongproject.ui.activity.ProblemActivity;
import com.selbedex.administrator.dongproject.ui.activity.StrategyActivity;
import com.selbedex.administrator.dongproject.ui.activity.WeddingClassifyActivity;
import com.selbedex.administrator.dongproject.ui.activity.WeddingIntroduceActivity;
import com.selbedex.administrator.dongproject.ui.activity.WeddingListActivity;
import com.selbedex.administrator.dongproject.ui.activity.WeddingTypeListActivity;
import com.selbedex.administrator.dongproject.ui.activity.AccountBookActivity;
import com.selbedex.administrator.dongproject.ui.activity.AddTaklActivity;
import com.selbedex.administrator.dongproject.ui.activity.AdvertisementDetailsActivity;
import com.selbedex.administrator.dongproject.ui.activity.AppointDescActivity;
import com.selbedex.administrator.dongproject.ui.activity.AppointmentActivity;
import com.selbedex.administrator.dongproject.ui.activity.AppointmentBusinessActivity;
import com.selbedex.administrator.dongproject.ui.activity.BalanceRefundActivity;
import com.selbedex.administrator.dongproject.ui.activity.BusinessDetailsActivity;
import com.selbedex.administrator.dongproject.ui.activity.BusinessListActivity;
import com.selbedex.administrator.dongproject.ui.activity.CardActivity;
import com.selbedex.administrator.dongproject.ui.activity.CaseDetail2Activity;
import com.selbedex.administrator.dongproject.ui.activity.CaseOrderPayActivity;
import com.selbedex.administrator.dongproject.ui.activity.ChangePasswordActivity;
import com.selbedex.administrator.dongproject.ui.activity.ChannelActivity;
import com.selbedex.administrator.dongproject.ui.activity.ChoseMyTypeActivity;
import com.selbedex.administrator.dongproject.ui.activity.CustomizeListActivity;
import com.selbedex.administrator.dongproject.ui.activity.EditAccountActivity;
import com.selbedex.administrator.dongproject.ui.activity.EditAccountOneActivity;
import com.selbedex.administrator.dongproject.ui.activity.EditTaskActivity;
import com.selbedex.administrator.dongproject.ui.activity.EvaluateListActivity;
import com.selbedex.administrator.dongproject.ui.activity.GetMoneyWayActivity;
import com.selbedex.administrator.dongproject.ui.activity.GuidanceActivity;
import com.selbedex.administrator.dongproject.ui.activity.HistoryBusinessActivity;
import com.selbedex.administrator.dongproject.ui.activity.ImageBrowseActivtiy;
import com.selbedex.administrator.dongproject.ui.activity.ImageDeActivtiy;
import com.selbedex.administrator.dongproject.ui.activity.IncomeAndExpanseActivity;
import com.selbedex.administrator.dongproject.ui.activity.InvitationActivity;
import com.selbedex.administrator.dongproject.ui.activity.LoginActivity;
import com.selbedex.administrator.dongproject.ui.activity.MainActivity;
import com.selbedex.administrator.dongproject.ui.activity.ManualActivity;
import com.selbedex.administrator.dongproject.ui.activity.MyCollectActivity;
import com.selbedex.administrator.dongproject.ui.activity.MyNeedActivity;
import com.selbedex.administrator.dongproject.ui.activity.NotifyDetailActivity;
import com.selbedex.administrator.dongproject.ui.activity.NotifyOrMessageActivity;
import com.selbedex.administrator.dongproject.ui.activity.OpinionActivity;
import com.selbedex.administrator.dongproject.ui.activity.OrderByTypeActivity;
import com.selbedex.administrator.dongproject.ui.activity.OrderContentActivity;
import com.selbedex.administrator.dongproject.ui.activity.OrderDetailsActivity;
import com.selbedex.administrator.dongproject.ui.activity.OrderWeddingServiceActivity;
import com.selbedex.administrator.dongproject.ui.activity.PayStatusErrorActivity;
import com.selbedex.administrator.dongproject.ui.activity.PayStatusSuccessActivity;
import com.selbedex.administrator.dongproject.ui.activity.RefundActivity;
import com.selbedex.administrator.dongproject.ui.activity.RefundDetailsActivity;
import com.selbedex.administrator.dongproject.ui.activity.RefundNoticeActivity;
import com.selbedex.administrator.dongproject.ui.activity.Report2Activity;
import com.selbedex.administrator.dongproject.ui.activity.ReportActivity;
import com.selbedex.administrator.dongproject.ui.activity.ReportDetailActivity;
import com.selbedex.administrator.dongproject.ui.activity.ScreenActivity;
import com.selbedex.administrator.dongproject.ui.activity.ScreenListActivity;
import com.selbedex.administrator.dongproject.ui.activity.ServiceProcessActivity;
import com.selbedex.administrator.dongproject.ui.activity.ServiceTextActivity;
import com.selbedex.administrator.dongproject.ui.activity.SettingActivity;
import com.selbedex.administrator.dongproject.ui.activity.StoryDetailsActivity;
import com.selbedex.administrator.dongproject.ui.activity.StoryMessageActivity;
import com.selbedex.administrator.dongproject.ui.activity.UserInfoActivity;
import com.selbedex.administrator.dongproject.ui.activity.WebActivity;
import com.selbedex.administrator.dongproject.ui.activity.WeddingTaskActivity;
import com.selbedex.administrator.dongproject.ui.activity.WorksExhibitionActivity;
import com.selbedex.administrator.dongproject.ui.activity.WriteEvaluateActivity;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.StringUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.CSCustomServiceInfo;

import java.io.Serializable;
import java.util.List;

/**
 * function:页面跳转类
 */
public class NavigatManager {


    /**
     * Request code that gotoLogin sends with the login screen. The calling Activity matches 102 in
     * onActivityResult to recognise the login result.
     */
    public static final int REQUEST_CODE_LOGIN = 102;
    public static final int RESULT_CODE_SUCCESS = 1;
    public static final int RESULT_CODE_FAIL = 0;

    /**
     * 跳转到登录页面
     * @param context
     */
    public static void gotoLogin(Activity context) {
        // None of these methods add FLAG_ACTIVITY_NEW_TASK, so a Context passed to them should
        // normally be an Activity. Android rejects startActivity from other contexts without that
        // flag.
        Intent intent = new Intent(context, LoginActivity.class);
        // startActivityForResult exists only on Activity, which is why this method takes an
        // Activity rather than a Context.
        context.startActivityForResult(intent, REQUEST_CODE_LOGIN);
    }

    /**
     * 关于我们页面
     * @param context
     */
    public static void gotoAbout(Context context) {
        Intent intent = new Intent(context, AboutUsActivity.class);
        context.startActivity(intent);
    }

    /**
     * 支付成功页面
     */
    public static void gotoPayStatusSuccess(Context context, String payType,String orderId,String mOrderType) {
        // The three strings go under literal keys that the success screen looks up. A null
        // argument is stored as a null extra, not left out.
        Intent intent = new Intent(context, PayStatusSuccessActivity.class);
        intent.putExtra("payType", payType);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mOrderType", mOrderType);
        context.startActivity(intent);
    }

    /**
     * 支付失败页面
     */
    public static void gotoPayStatusError(Context context,String mOrderType) {
        // Only the order type reaches the error screen. No order id is sent, unlike the success
        // page.
        Intent intent = new Intent(context, PayStatusErrorActivity.class);
        intent.putExtra("mOrderType",mOrderType);
        context.startActivity(intent);
    }

    /**
     * 订单详情页面
     */
    public static void gotoOrderDetails(Context context, String orderId,String mOrderType,String reserveId) {
        // reserveId goes along with the order id and type. The same trio is passed to the refund
        // page, but under the key "orderType" there instead of "mOrderType".
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("mOrderType",mOrderType);
        intent.putExtra("reserveId",reserveId);
        context.startActivity(intent);
    }

    /**
     * 消息通知
     */
    public static void gotoNotifyorMessage(Activity context, String where, String num) {
        // The keys "from_where" and "number" differ from the parameter names. Any reader must use
        // the key strings, not "where" or "num".
        Intent intent = new Intent(context, NotifyOrMessageActivity.class);
        intent.putExtra("from_where", where);
        intent.putExtra("number", num);
        context.startActivity(intent);
    }

    /**
     * 我的收藏页面
     */
    public static void gotoCollect(Context context) {
        Intent intent = new Intent(context, MyCollectActivity.class);
        context.startActivity(intent);
    }

    /**
     * 设置页面
     */
    public static void gotoSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
    /**
     *  案例详情页面
     * @param context
     * @param caseId  案例id
     * @param weddingMessage 定制信息
     */
    public static void gotoCaseDetail(Context context, String caseId, CustomizeWeddingRequestMessage weddingMessage) {
        // Opens CaseDetail2Activity, which is a different screen from the CaseDetailActivity
        // opened by gotoWeddingDetail. weddingMessage is stored through the Serializable or
        // Parcelable putExtra overload, so the screen gets a marshalled copy. Changes it makes do
        // not reach the caller's object.
        Intent intent = new Intent(context, CaseDetail2Activity.class);
        intent.putExtra("caseId", caseId);
        intent.putExtra("weddingMessage",weddingMessage);
        context.startActivity(intent);
    }

    /**
     * 优惠券页面
     */
    public static void gotoCard(Context context) {
        Intent intent = new Intent(context, CardActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到频道
     */
    public static void gotoChannel(final Context context, final String channel_id) {
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one, normally the main thread. The screen opens 200 ms later. The Runnable holds the
        // Context until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, ChannelActivity.class);
                // The channel id key is a constant owned by ChannelActivity, so writer and reader
                // share one string.
                intent.putExtra(ChannelActivity.PARAM_CHANNEL_ID, channel_id);
                context.startActivity(intent);
            }
        }, 200);
    }

    /**
     * Opens the story detail screen with only the story id, under StoryDetailsActivity's own
     * constant. The five-argument overload below forwards here.
     */
    public static void gotoChannerDetails(Context context, String talke_id) {
        Intent intent = new Intent(context, StoryDetailsActivity.class);
        intent.putExtra(StoryDetailsActivity.PARAM_TALKE_ID, talke_id);
        context.startActivity(intent);

    }

    public static void gotoAddTalk(Activity context) {
        Intent intent = new Intent(context, AddTaklActivity.class);
        // Request code 1 is hard-coded here rather than named. The caller's onActivityResult must
        // test for 1 to see the result of this screen.
        context.startActivityForResult(intent, 1);
    }

    public static void gotoWorksExhibition(Context context, String merchantId, String store_name,String phoneNumber) {
        // Three literal-keyed extras: merchant id, store name and phone number.
        Intent intent = new Intent(context, WorksExhibitionActivity.class);
        intent.putExtra("merchant_id", merchantId);
        intent.putExtra("store_name", store_name);
        intent.putExtra("phoneNumber", phoneNumber);
        context.startActivity(intent);
    }

    public static void gotoReport2(Context context, String merchant_id, String case_id ) {
        Intent intent = new Intent(context, Report2Activity.class);
        // Sends only one of the two ids. A non-empty merchant_id wins and case_id is dropped. For
        // example ("m1", "c7") sends only merchant_id "m1", while (null or "", "c7") sends only
        // case_id "c7". TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(merchant_id)) {
            intent.putExtra("merchant_id", merchant_id);
        } else {
            intent.putExtra("case_id", case_id);
        }
        context.startActivity(intent);
    }

    public static void gotoAppointmentBusiness(Context context, String merchant_id , String case_id,
                                               CustomizeWeddingRequestMessage weddingMessage) {
        // Unlike gotoReport2, both ids are always stored here, even when null. The wedding message
        // travels along as a marshalled extra.
        Intent intent = new Intent(context, AppointmentBusinessActivity.class);
        intent.putExtra("merchant_id", merchant_id);
        intent.putExtra("case_id", case_id);
        intent.putExtra("weddingMessage",weddingMessage);
        context.startActivity(intent);
    }

    public static void gotoEvaluate(Context context, String merchant_id,float avg_start,String created_at) {
        Intent intent = new Intent(context, EvaluateListActivity.class);
        intent.putExtra("merchant_id", merchant_id);
        // avg_start is stored as a float extra, so the screen must read it with the float getter.
        // Reading it as a String or int getter returns the default instead.
        intent.putExtra("avg_start", avg_start);
        intent.putExtra("created_at", created_at);
        context.startActivity(intent);

    }

    public static void gotoUserInfoShow(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    public static void gotoWriteEvaluate(Context context, String merchantId, String orderId) {
        Intent intent = new Intent(context, WriteEvaluateActivity.class);
        // These keys use camelCase ("merchantId"), whereas most merchant keys in this class use
        // "merchant_id".
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void gotoReportDetail(Context context) {
        // Starts the report detail screen with no extras.
        Intent intent = new Intent(context, ReportDetailActivity.class);

        context.startActivity(intent);
    }

    public static void gotoReport(Context context, String talk_id) {
        Intent intent = new Intent(context, ReportActivity.class);
        // The story id is stored under "talk_id". This differs from the constant used by
        // gotoChannerDetails for the same kind of id.
        intent.putExtra("talk_id", talk_id);
        context.startActivity(intent);
    }

    public static void gotoImageDe(Context context, List<ImageModel> imageList, int indx) {
        Intent intent = new Intent(context, ImageDeActivtiy.class);
        // The cast throws ClassCastException if the List implementation is not Serializable, for
        // example some wrapper lists. Each ImageModel must also be serializable for the extra to
        // be marshalled. "indx" holds the position of the image to show first.
        intent.putExtra("imagelist", (Serializable) imageList);
        intent.putExtra("indx", indx);
        context.startActivity(intent);
    }

    public static void gotoWebActivity(Context context, String type) {
        Intent intent = new Intent(context, WebActivity.class);
        // A single "type" string picks what WebActivity shows. gotoMatchIntro and gotoProtocol
        // reuse this method with their own type values.
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void gotoHome(Context context, String tag) {
        Intent intent = new Intent(context, MainActivity.class);
        // The tag goes under "show_what". The boolean overload passes "show_home" or null through
        // here.
        intent.putExtra("show_what", tag);
        context.startActivity(intent);
    }

    public static void gotoGuidance(Context context) {
        Intent intent = new Intent(context, GuidanceActivity.class);
        context.startActivity(intent);
    }

    public static void gotoOpintion(Context context) {

        Intent intent = new Intent(context, OpinionActivity.class);
        context.startActivity(intent);

    }

    public static void gotoChangePass(Context context) {

        Intent intent = new Intent(context, ChangePasswordActivity.class);
        context.startActivity(intent);

    }

    public static void gotoChoseType(Context context) {

        Intent intent = new Intent(context, ChoseMyTypeActivity.class);
        context.startActivity(intent);
    }

    public static void gotoMyNeed(Context context, String case_tag_id, String id) {
        // Opens the wedding-info form with two id extras. gotoWeddingInfoSet opens the same screen
        // with no extras and waits for a result.
        Intent intent = new Intent(context, MyNeedActivity.class);
        intent.putExtra("case_tag_id", case_tag_id);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void gotoBusinessList(Context context, String orderId, CustomizeWeddingRequestMessage weddingMessage) {
        Intent intent = new Intent(context, BusinessListActivity.class);
        // Passes the order id together with the customised wedding request.
        intent.putExtra("orderId", orderId);
        intent.putExtra("weddingMessage", weddingMessage);
        context.startActivity(intent);
    }

    public static void gotoOrderWeddingService(Context context, String merchant_id
            , CustomizeWeddingRequestMessage weddingMessage) {
        // Passes the merchant id with the wedding request. Both are stored even when null.
        Intent intent = new Intent(context, OrderWeddingServiceActivity.class);
        intent.putExtra("merchant_id", merchant_id);
        intent.putExtra("weddingMessage", weddingMessage);
        context.startActivity(intent);

    }

    public static void gotoOrderContent(Context context, int tag) {
        Intent intent = new Intent(context, OrderContentActivity.class);
        // An int under "last_activity". The screen must read it with the int getter.
        intent.putExtra("last_activity", tag);
        context.startActivity(intent);
    }

    public static void gotoCaseOrderPay(Context context, String case_id) {

        // Starts the case order payment screen with the case id.
        Intent intent = new Intent(context, CaseOrderPayActivity.class);
        intent.putExtra("case_id", case_id);
        context.startActivity(intent);
    }

    public static void gotoManual(Context context) {
        // Starts the manual screen with no extras.
        Intent intent = new Intent(context, ManualActivity.class);
        context.startActivity(intent);


    }

    public static void gotoAdvertisement(Context context) {
        // Starts the advertisement screen with no extras. No ad id is passed.
        Intent intent = new Intent(context, AdvertisementDetailsActivity.class);
        context.startActivity(intent);
    }

    public static void gotoScreen(Context context) {
        Intent intent = new Intent(context, ScreenActivity.class);
        context.startActivity(intent);
    }

    public static void gotoScreenList(Context context, String title, String id) {
        Intent intent = new Intent(context, ScreenListActivity.class);
        // The title is stored only when it is non-empty, so the screen sees a missing extra rather
        // than "". The id is always stored, even when null.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void gotoBusinessDetails(Context context, String orderId, String id,
                                           CustomizeWeddingRequestMessage weddingMessage) {
        // Three extras: the order id, the merchant or item id under "id", and the wedding request.
        Intent intent = new Intent(context, BusinessDetailsActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("id", id);
        intent.putExtra("weddingMessage", weddingMessage);
        context.startActivity(intent);
    }

    public static void gotoNotifyDetail(Context context, String content,String type) {
        Intent intent = new Intent(context, NotifyDetailActivity.class);
        // Both the content text and the type string travel under literal keys.
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * 跳转到通知列表页
     * 先判断融云实例是否存在
     * @param context
     */
    public static void gotoNotifyList(Context context) {
        // While the IM kit has no instance, the call does nothing and shows no message.
        if (RongIM.getInstance()!=null) {
            RongIM.getInstance().startConversationList(context);
        }
    }

    public static void gotoStoryMessage(Context context) {
        // Starts the story message screen with no extras.
        Intent intent = new Intent(context, StoryMessageActivity.class);
        context.startActivity(intent);
    }

    public static void gotoSelectCity(Context context) {
        // Starts Activity01 with no extras.
        Intent intent = new Intent(context, Activity01.class);
        context.startActivity(intent);
    }

    public static void gotoRefund(Context activity, String mOrderType , String orderId,String reserveId) {
        Intent intent  = new Intent(activity,RefundActivity.class);
        // The order type goes under "orderType" here, not under "mOrderType" as on the pay and
        // order-detail pages. The three-argument overload below sends only
        // RefundActivity.PARAM_ORDER_ID.
        intent.putExtra("orderType",mOrderType);
        intent.putExtra("orderId",orderId);
        intent.putExtra("reserveId",reserveId);
        activity.startActivity(intent);
    }

    public static void gotoRefundDetails(Context activity, String orderId,String status) {
        Intent intent  = new Intent(activity,RefundDetailsActivity.class);
        // The status string is stored under "orderStatus".
        intent.putExtra("orderId",orderId);
        intent.putExtra("orderStatus",status);
        activity.startActivity(intent);
    }

    public static void gotoOrderListByType(Context context, int tag) {
        Intent intent = new Intent(context, OrderByTypeActivity.class);
        // An int under "showType" picks which group of orders the screen lists.
        intent.putExtra("showType", tag);
        context.startActivity(intent);
    }

    public static void gotoImagePreview(Context context, List<ImageWordsModel> images, int index) {
        Intent intent = new Intent(context, ImageBrowseActivtiy.class);
        // Uses the same "imagelist" and "indx" keys as gotoImageDe, but with ImageWordsModel items
        // and a different screen. The same Serializable cast rule applies.
        intent.putExtra("imagelist", (Serializable) images);
        intent.putExtra("indx", index);
        context.startActivity(intent);
    }

    public static void gotoConversation(Context context, String userId, String nickName) {
        if (RongIM.getInstance()!=null) {
            // Within a live IM instance, an empty userId (as StringUtils reports it) shows the
            // resource toast and no chat opens. Otherwise a private chat starts, with nickName as
            // its title.
            if (StringUtils.isEmpty(userId)) {
                ToastUtil.showToast(context, R.string.case_toast_user_unline);
            } else {
                RongIM.getInstance().startPrivateChat(context, userId, nickName);
            }
        }
    }

    public static void gotoCustomService(Context context) {
        if (RongIM.getInstance()!=null) {
            // The customer-service info carries only a nickname, which is the localised
            // custom_service string that is also used as the chat title.
            CSCustomServiceInfo.Builder csBuilder = new CSCustomServiceInfo.Builder();
            String title = context.getResources().getString(R.string.custom_service);
            CSCustomServiceInfo csInfo = csBuilder.nickName(title).build();
            // The service id is read from the PrUtils cache under "im_custom". This method depends
            // on that key having been stored earlier; the id is passed on as read.
            String imId = PrUtils.getCacheData("im_custom",context);
            RongIM.getInstance().startCustomerServiceChat(context, imId, title, csInfo);
        }
    }

    public static void gotoWeddingTask(Context context) {
        // Starts the wedding task screen with no extras.
        Intent intent = new Intent(context, WeddingTaskActivity.class);
        context.startActivity(intent);
    }

    public static void gotoEditTask(Context context) {
        Intent intent = new Intent(context, EditTaskActivity.class);
        ((Activity) context).startActivityForResult(intent, 100);
    }

    public static void gotoInvitation(Context context) {
        // Starts the invitation screen with no extras.
        Intent intent = new Intent(context, InvitationActivity.class);
        context.startActivity(intent);
    }

    public static void gotoAccountBook(Context context) {
        // Starts the account book screen with no extras.
        Intent intent = new Intent(context, AccountBookActivity.class);
        context.startActivity(intent);
    }

    public static void gotoEditAccountBook(Context context, boolean edit, TallyBooksModel.DataBean.MonthDataBean.MonthListBean model, int year, int month, int type) {
        // edit, model, year, month and type all go as extras. model is a nested bean stored
        // through the Serializable or Parcelable overload, so the screen edits a copy. The ints
        // must be read with int getters.
        Intent intent = new Intent(context, EditAccountActivity.class);
        intent.putExtra("edit", edit);
        intent.putExtra("model", model);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    public static void gotoEditAccountOne(Context context, boolean edit, TallyBooksModel.DataBean.MonthDataBean.MonthListBean model, int year, int month, int type) {
        // Uses the same five keys and value types as gotoEditAccountBook, but opens
        // EditAccountOneActivity.
        Intent intent = new Intent(context, EditAccountOneActivity.class);
        intent.putExtra("edit", edit);
        intent.putExtra("model", model);
        intent.putExtra("year", year);
        intent.putExtra("month", month);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    public static void gotoIncomeAndExpanse(Context context, int type, int year) {
        // Two int extras, "type" and "year".
        Intent intent = new Intent(context, IncomeAndExpanseActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("year", year);
        context.startActivity(intent);
    }

    public static void gotoAppointment(Context context, String merchantId) {
        // The Intent comes from AppointmentActivity's own factory, so the extra keys for
        // merchantId live in that class.
        Intent intent = AppointmentActivity.getIntent(context, merchantId);
        context.startActivity(intent);
    }

    public static void gotoAppointDesc(Context context) {
        // Starts the appointment description screen with no extras.
        Intent intent = new Intent(context, AppointDescActivity.class);
        context.startActivity(intent);
    }

    public static void ServiceTextActivity(Context context, String orderId) {
        // This method is named after the screen it opens and passes the order id under "orderId".
        Intent intent = new Intent(context, ServiceTextActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void gotoCustomizeList(Context context, String case_tag_id,CustomizeWeddingRequestMessage requestMessage) {
        Intent intent = new Intent(context, CustomizeListActivity.class);
        // The tag id is stored as "typeId", whereas gotoMyNeed stores the same kind of value under
        // "case_tag_id".
        intent.putExtra("typeId", case_tag_id);
        intent.putExtra("weddingMessage",requestMessage);
        context.startActivity(intent);
    }

    public static void gotoGetMoneyWayActivity(Activity context) {
        Intent intent = new Intent(context, GetMoneyWayActivity.class);
        // Request code 100 is also used by gotoEditTask and gotoWeddingInfoSet. A caller that
        // starts more than one of these must tell the results apart some other way.
        context.startActivityForResult(intent, 100);
    }

    public static void gotoRefundKnow(Context context) {
        // Starts the refund notice screen with no extras.
        Intent intent = new Intent(context, RefundNoticeActivity.class);
        context.startActivity(intent);
    }

    public static void gotoHisBusinessList(Context context, String orderId) {
        // Starts the business history screen with the order id.
        Intent intent = new Intent(context, HistoryBusinessActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void gotoBalanceRefund(Context context, String orderId) {
        // Starts the balance refund screen with the order id.
        Intent intent = new Intent(context, BalanceRefundActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    public static void gotoServiceProcessActivity(Context context) {
        // gotoServiceFlow forwards here.
        Intent intent = new Intent(context, ServiceProcessActivity.class);
        context.startActivity(intent);
    }

    // ---- Screens of the older order, case, contest and coupon pages.

    /**
     * The home screen; showHome true opens it on the home tab.
     */
    public static void gotoHome(Activity context, boolean showHome) {
        // true maps to the tag "show_home". false stores a null "show_what" extra, so the screen
        // gets no tag.
        gotoHome(context, showHome ? "show_home" : null);
    }

    /**
     * Refund application of an order. RefundActivity reads only the order id, so the status is
     * not passed on.
     */
    public static void gotoRefund(Context context, String orderId, int orderStatus) {
        Intent intent = new Intent(context, RefundActivity.class);
        // The key comes from RefundActivity's constant, and no order type or reserve id is sent.
        // The screen therefore gets less here than from the four-argument overload.
        intent.putExtra(RefundActivity.PARAM_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    /**
     * Report page of the older mood screens (type 0 a mood, 1 a comment). ReportActivity reads
     * only a story id, which these callers do not have.
     */
    public static void gotoReport(Context context, int type) {
        // No story id extra is set, unlike the String overload, so ReportActivity finds none.
        context.startActivity(new Intent(context, ReportActivity.class));
    }

    /**
     * Story detail from the older story lists; the running detail screen (StoryDetailsActivity)
     * needs only the story id.
     */
    public static void gotoChannerDetails(Context context, String talkId, String channelId, int position,
                                          String channelName) {
        // Forwards only talkId. channelId, position and channelName are discarded.
        gotoChannerDetails(context, talkId);
    }

    /**
     * 案例详情页面
     */
    public static void gotoWeddingDetail(Context context, String caseId) {
        // Opens CaseDetailActivity with its own case-id constant. gotoCaseDetail opens
        // CaseDetail2Activity instead.
        Intent intent = new Intent(context, CaseDetailActivity.class);
        intent.putExtra(CaseDetailActivity.PARAM_CASE_ID, caseId);
        context.startActivity(intent);
    }

    /**
     * 参赛作品详情
     */
    public static void gotoMatchDetail(Context context, String caseId) {
        Intent intent = new Intent(context, CaseDetailWithGameActivity.class);
        // The contest entry screen defines its own PARAM_CASE_ID. It is a separate constant from
        // CaseDetailActivity's, even though both hold a case id.
        intent.putExtra(CaseDetailWithGameActivity.PARAM_CASE_ID, caseId);
        context.startActivity(intent);
    }

    /**
     * The contest's rules, a document page of WebActivity.
     */
    public static void gotoMatchIntro(Context context) {
        // The literal "matchIntro" is the WebActivity type for the contest rules.
        gotoWebActivity(context, "matchIntro");
    }

    /**
     * Search of contest entries by entry number.
     */
    public static void gotoSearchResult(Context context, String caseNo) {
        Intent intent = new Intent(context, MatchSearchActivity.class);
        // The entry number goes under "caseNo".
        intent.putExtra("caseNo", caseNo);
        context.startActivity(intent);
    }

    /**
     * Buying a case package: the order form with an e-mail address.
     */
    public static void gotoBuyCaseCommit(Context context, String caseId) {
        // The Intent and its extras come from CaseOrderCommitActivity's factory.
        context.startActivity(CaseOrderCommitActivity.getIntent(context, caseId));
    }

    public static void gotoCommitOrder(Context context, String caseId) {
        Intent intent = new Intent(context, CommitOrderActivity.class);
        // The case id goes under CommitOrderActivity's constant PARAM_NAME_CASE_ID.
        intent.putExtra(CommitOrderActivity.PARAM_NAME_CASE_ID, caseId);
        context.startActivity(intent);
    }

    /**
     * The wedding-info form (MyNeedActivity) from the order form, which reloads when it gets a
     * result for request 100. The form reads none of the current values.
     */
    public static void gotoWeddingInfoSet(Activity context, String weddingId, long weddingTime, String address,
                                          String addressDetail, String name, String phone) {
        // Requires an Activity because it waits for a result under code 100. None of the
        // weddingId, time, address, name or phone arguments are sent.
        context.startActivityForResult(new Intent(context, MyNeedActivity.class), 100);
    }

    public static void gotoOrderDetail(Context context, String orderId) {
        // Opens IndentDetailActivity. This is a different screen from the OrderDetailsActivity
        // that gotoOrderDetails opens.
        Intent intent = new Intent(context, IndentDetailActivity.class);
        intent.putExtra(IndentDetailActivity.PARAM_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    public static void gotoCaseOrderDetail(Context context, String orderId) {
        // The factory on CaseOrderDetailActivity builds the Intent with the order id.
        context.startActivity(CaseOrderDetailActivity.getIntent(context, orderId));
    }

    public static void gotoOrderFollow(Context context, String orderId) {
        // The factory on OrderFollowActivity builds the Intent with the order id.
        context.startActivity(OrderFollowActivity.getIntent(context, orderId));
    }

    public static void gotoOrders(Context context) {
        // Starts the orders screen with no extras.
        context.startActivity(new Intent(context, OrdersActivity.class));
    }

    /**
     * Pay centre of an order; isFirstPay false pays the rest of a part-paid order.
     */
    public static void gotoPayCenter(Context context, String orderId, boolean isFirstPay) {
        Intent intent = new Intent(context, PayCenterActivity.class);
        // Two extras under PayCenterActivity's constants: the order id and a boolean.
        intent.putExtra(PayCenterActivity.PARAM_ORDER_ID, orderId);
        intent.putExtra(PayCenterActivity.PARAM_IS_FIRST_PAY, isFirstPay);
        context.startActivity(intent);
    }

    public static void gotoPayComplete(Context context, String orderId, String payMoney, boolean isAlipay,
                                       String time, boolean result, int orderType) {
        // Six extras with mixed types: order id, money and time as Strings, isAlipay and result as
        // booleans, and orderType as an int. The screen must read each with the matching getter.
        Intent intent = new Intent(context, PayCompleteActivity.class);
        intent.putExtra(PayCompleteActivity.PARAM_ORDER_ID, orderId);
        intent.putExtra(PayCompleteActivity.PARAM_ORDER_MONEY, payMoney);
        intent.putExtra(PayCompleteActivity.PARAM_ISALIPAY, isAlipay);
        intent.putExtra(PayCompleteActivity.PARAM_ORDER_TIME, time);
        intent.putExtra(PayCompleteActivity.PARAM_PAY_RESULT, result);
        intent.putExtra(PayCompleteActivity.PARAM_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    public static void gotoMerchantInfo(Context context, String merchantId) {
        // The merchant screen's factory builds the Intent with the merchant id.
        context.startActivity(MerchantActivity.getIntent(context, merchantId));
    }

    /**
     * Giving vouchers to another user.
     */
    public static void gotoDonate(Context context, int userCouponId, int couponNum) {
        Intent intent = new Intent(context, GiveActivity.class);
        // Both values are int extras: the user's coupon id and how many coupons to give.
        intent.putExtra("user_coupon_id", userCouponId);
        intent.putExtra("user_coupon_number", couponNum);
        context.startActivity(intent);
    }

    public static void gotoPlatFormService(Context context) {
        // Starts the platform service screen with no extras.
        context.startActivity(new Intent(context, PlatformServiceActivity.class));
    }

    /**
     * 服务流程: the service process page.
     */
    public static void gotoServiceFlow(Context context) {
        // Alias for gotoServiceProcessActivity, so both names open the same screen.
        gotoServiceProcessActivity(context);
    }

    public static void gotoProblem(Context context) {
        // Starts the problem screen with no extras.
        context.startActivity(new Intent(context, ProblemActivity.class));
    }

    /**
     * Protocol pages by number, as WebActivity documents: 1 the user agreement, 2 the buyer's
     * notes.
     */
    public static void gotoProtocol(Context context, int type) {
        // Only type 2 selects the buyer's notes. Every other value, for example 1, 0 or 3, falls
        // through to the user agreement.
        gotoWebActivity(context, type == 2 ? WebActivity.TYPE_BUYER_READING : WebActivity.TYPE_USER_AGREEMENT);
    }

    public static void gotoStrategy(Context context) {
        // Starts the strategy screen with no extras.
        context.startActivity(new Intent(context, StrategyActivity.class));
    }

    public static void gotoUserInfo(Context context) {
        // Alias for gotoUserInfoShow.
        gotoUserInfoShow(context);
    }

    /**
     * A web address (e.g. of a banner), opened in the browser; no screen of the app shows a page
     * by address and title.
     */
    public static void gotoWeb(Context context, String title, String url) {
        // title is not forwarded. Only the url is handed to SystemNavigatManager.
        SystemNavigatManager.gotoWeb(context, url);
    }

    public static void gotoWeddingClassify(Context context) {
        // Starts the wedding classification screen with no extras.
        context.startActivity(new Intent(context, WeddingClassifyActivity.class));
    }

    /**
     * The cases of one classification.
     */
    public static void gotoWeddingType(Context context, String id) {
        Intent intent = new Intent(context, WeddingTypeListActivity.class);
        // The classification id goes under "id".
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void gotoweddingIntroduce(Context context, String typeId) {
        Intent intent = new Intent(context, WeddingIntroduceActivity.class);
        // The type id goes under WeddingIntroduceActivity's constant, named PRAMA_TYPE_ID.
        intent.putExtra(WeddingIntroduceActivity.PRAMA_TYPE_ID, typeId);
        context.startActivity(intent);
    }

    /**
     * The weddings held with a case.
     */
    public static void gotoWeddingList(Context context, String caseId) {
        Intent intent = new Intent(context, WeddingListActivity.class);
        // The case id goes under WeddingListActivity's own PARAM_CASE_ID constant.
        intent.putExtra(WeddingListActivity.PARAM_CASE_ID, caseId);
        context.startActivity(intent);
    }
}
