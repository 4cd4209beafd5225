/*
 * Lets a user enter a name, phone number, wedding date, region and street address, checks them,
 * saves them on the server and then moves on to the next step. The global Constants.ORDER_TYPE
 * picks the mode. With 2, the page shows store-visit texts and asks the server about earnest
 * payment; with 3, it shows wedding-information texts and later opens the case payment page. The
 * order button's text doubles as state: "完成", set by the payment check, sends type 2 straight to
 * order creation, while any other text opens the wedding-service page. Saved data is fetched at
 * start to prefill the form, and a submit chains check-order, save-info and navigation.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.ProvinceModel;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.model.IsPayModel;
import com.selbedex.administrator.dongproject.model.MakeAnAappointmentEvent;
import com.selbedex.administrator.dongproject.model.WeddingSaveInfoModel;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.AddressUtil;
import com.selbedex.administrator.dongproject.utils.KeyBoardUtil;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/***
 *
 * 预约商家页面
 *
 *
 */

public class AppointmentBusinessActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The view fields below are filled by the generated view binder from the layout ids and set
     * back to null on unbind, so they are only usable between the two.
     */
    @Bind(R.id.btn_order_pay)
    Button btn_order_pay;
    @Bind(R.id.my_need_wedding_address)
    TextView wedding_address;
    @Bind(R.id.my_need_wedding_time)
    TextView wedding_time;

    @Bind(R.id.my_need_phone_number)
    EditText phone_number;
    @Bind(R.id.my_need_name)
    EditText my_need_name;
    @Bind(R.id.et_address_detail)
    EditText et_address_detail;

    /**
     * Both pickers are created in choseTimeAndAddress, called from initData, and the click
     * handlers that call show() rely on that having run.
     */
    private TimePickerView pvTime; //年月日选择器
    private OptionsPickerView pvOptions;//省市区选择器

    /**
     * Filled by AddressUtil when it loads the address picker; the selection listener indexes into
     * this same list, so it must hold exactly the entries the picker shows.
     */
    private List<ProvinceModel> provinceModels = new ArrayList<>();//省市区

    @Override
    protected int getLayoutID() {
        return R.layout.activity_appointmentbusiness;
    }

    /**
     * Set only when the payment check fails with server code 207, and read after saving to stop a
     * type 2 submit with a toast.
     */
    private boolean isHaveOrder = false;    //是否已有未完成订单

    @Bind(R.id.toolbar)
    CToolBar toolbar;

    @Bind(R.id.tv_big)
    TextView bigText;
    @Bind(R.id.tv_small)
    TextView smallText;


    @Override
    protected void initView() {

        // Only type 2 queries payment state, which may turn the button into "完成"; type 3 sets
        // "下一步" and never queries. Any other value keeps the layout's texts.
        if (Constants.ORDER_TYPE == 2) {
            bigText.setText("预约到店");
            smallText.setText("我们将很快与您取得联系");
            getIsPayEarnest();
        } else if (Constants.ORDER_TYPE == 3){
            bigText.setText("婚礼信息");
            smallText.setText("我们竭诚为您匹配优质服务商");
            btn_order_pay.setText("下一步");
        }
    }

    @Override
    protected void setListener() {

        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });


        // A single onClick serves all three views and dispatches on the view id.
        btn_order_pay.setOnClickListener(this);
        wedding_time.setOnClickListener(this);
        wedding_address.setOnClickListener(this);
    }


    @Override
    protected void initData() {

        // The pickers are built before the prefill request starts, so they exist no matter when
        // its reply arrives.
        choseTimeAndAddress();
        getSaveInformation();
    }

    /***
     *
     *
     *          选择时间和地址
     *
     */
    private void choseTimeAndAddress() {

        // Date picker covering the current year through twenty years ahead, starting on today; its
        // wheels wrap around, and tapping outside dismisses it.
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);

        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20);
        pvTime.setTime(new Date());
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Shown as yyyy-MM-dd, the same pattern createTime later parses back for
                // compareTime and the save request.
                String time = getTime(date);
                wedding_time.setText(time);
            }
        });


        //地点选择器
        pvOptions = new OptionsPickerView(this);
        pvOptions.setCancelable(true);
        //设置数据
        AddressUtil.getInstance().setAddress(pvOptions, provinceModels);
        //设置选择的三级单位
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            // The three indices are positions in the province list, that province's cities and
            // that city's areas. A result such as "A-B-C" is later turned into "A,B,C" by
            // saveWeddingInformation.
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                //返回的分别是三个级别的选中位置
                String tx = provinceModels.get(options1).getName()
                        + "-"
                        + provinceModels.get(options1).getCitys().get(option2).getName()
                        + "-"
                        + provinceModels.get(options1).getCitys().get(option2).getArea().get(options3).getName();
                wedding_address.setText(tx);
            }
        });
    }

    /***
     *
     *      时间转化
     */
    private static String getTime(Date date) {
        // Formats in the device time zone, e.g. a Date on 5 March 2030 becomes "2030-03-05".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return format.format(date);
    }



    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.my_need_wedding_time:

                // Hides the soft keyboard and drops focus from the name and phone fields, so the
                // picker is not covered and no field stays in editing mode underneath it.
                KeyBoardUtil.hideKeyboard(this);
                phone_number.clearFocus();
                my_need_name.clearFocus();
                if(phone_number.isFocused()){
                    phone_number.clearFocus();
                }
                pvTime.show();
                break;
            case R.id.my_need_wedding_address:

                // Same keyboard and focus steps as for the date picker, then opens the region
                // picker.
                KeyBoardUtil.hideKeyboard(this);
                phone_number.clearFocus();
                my_need_name.clearFocus();
                if(phone_number.isFocused()){
                    phone_number.clearFocus();
                }
                pvOptions.show();
                break;

            case R.id.btn_order_pay:

                //判断输入的信息是否合理填写

                if (TextUtils.isEmpty(my_need_name.getText().toString().trim())) {
                    ToastUtil.showToast(context, "请告诉我们怎么称呼您！");
                } else if (TextUtils.isEmpty(phone_number.getText().toString().trim())) {
                    ToastUtil.showToast(context, "请输入您的手机号！");
                } else if (!MatcherUtil.checkPhoneNum(phone_number.getText().toString().trim())) {
                    ToastUtil.showToast(context, "请输入正确的手机号！");
                } else if (TextUtils.isEmpty(wedding_time.getText().toString())) {
                    ToastUtil.showToast(context, "请选择你的结婚日期！");
                } else if (compareTime()) {
                    ToastUtil.showToast(context, "选择的结婚日期必须大于当前时间！");
                } else if (TextUtils.isEmpty(wedding_address.getText().toString())) {
                    ToastUtil.showToast(context, "请选择你的结婚地址！");
                } else if (TextUtils.isEmpty(et_address_detail.getText().toString().trim())) {
                    ToastUtil.showToast(context, "请输入详细地址！");
                } else {

                    // Reached only when every check passes; the button is passed in so it can stay
                    // disabled while the requests run.
                    saveWeddingInformation(v);

                }

                break;
        }
    }


    /***
     *
     *      时间比较
     *          选择的时间比当前系统的时间要大才行
     *
     */
    private boolean compareTime() {

        // createTime yields seconds since the epoch as a string, or null if the text does not
        // parse.
        String time = createTime(wedding_time.getText().toString());
        if (time != null) {
            // Current time in whole seconds, so it compares with the chosen date's seconds value.
            long nowTime = (long) (System.currentTimeMillis() * 0.001);
            long choseTime = Long.parseLong(time);
            // The chosen date is its local midnight, so picking today gives a value below now and
            // is rejected; only tomorrow or later passes. A null time skips this block and returns
            // true.
            if (Long.valueOf(nowTime) < Long.valueOf(choseTime)) {
                return false;
            }
        }
        return true;
    }


    /***
     *
     *      获取支付状态
     *
     */

    private void getIsPayEarnest() {

        // Sends the cached id and token. The request runs on the io scheduler and its results
        // arrive on the main thread, where the button text can be changed.
        mApiService.getIsPayEarnest(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<IsPayModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        Log.d("getIsPayEarnest", "onError: ---------" + e.toString());
                        // Code 207 marks an unfinished order: isHaveOrder is set and the button
                        // reads "完成". Other API errors reset the text to "下一步", and non-API errors
                        // leave it unchanged.
                        if (e instanceof ApiException) {
                            int errorCode = ((ApiException) e).getErrorCode();
                            if (errorCode == 207) {
                                isHaveOrder = true;
                                btn_order_pay.setText("完成");
                            } else {
                                btn_order_pay.setText("下一步");
                            }
                        }
                    }

                    @Override
                    public void onNext(IsPayModel isPayModel) {
                        if (isPayModel != null) {
                            // Any status other than 1 gives "下一步". saveOrderInfo reads this text
                            // later to choose the next step.
                            if (isPayModel.getData().getStatus() == 1) {
                                //有支付
                                btn_order_pay.setText("完成");
                            } else {
                                //没有支付或者没有订单
                                btn_order_pay.setText("下一步");
                            }
                        }
                    }
                });

    }

    /***
     *
     *      获取填写过的用户信息
     *
     */
    private void getSaveInformation() {

        // Prefills each field whose saved value is non-null; fields with null values keep what the
        // layout shows. The error callback does nothing, so on failure the form simply stays as it
        // is.
        mApiService.getSaveInfo(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProgressSubscriber<WeddingSaveInfoModel>(context, new SubscriberOnNextListener<WeddingSaveInfoModel>() {
            @Override
            public void onNext(WeddingSaveInfoModel weddingSaveInfoModel) {

                final WeddingSaveInfoModel.DataBean weddingSaveData = weddingSaveInfoModel.getData();
                if (weddingSaveData != null) {
                    if (weddingSaveData.getPerson() != null) {
                        my_need_name.setText(weddingSaveData.getPerson());
                    }
                    if (weddingSaveData.getContact() != null) {
                        phone_number.setText(weddingSaveData.getContact());
                    }
                    if (weddingSaveData.getWed_date() != null) {
                        // "0" means no date and clears the field; any other value is treated as a
                        // seconds timestamp.
                        if (weddingSaveData.getWed_date().equals("0")) {
                            wedding_time.setText(null);
                        } else {
                            wedding_time.setText(getTime(weddingSaveData.getWed_date()));
                        }
                    }
                    if (weddingSaveData.getAddress() != null) {
                        // The server keeps the region comma-separated; commas become dashes again
                        // to match the picker's "A-B-C" form.
                        String weddingAddress = weddingSaveData.getAddress().replace(",", "-");
                        wedding_address.setText(weddingAddress);
                    }
                    if (weddingSaveData.getAddress_detail() != null) {
                        et_address_detail.setText(weddingSaveData.getAddress_detail());
                    }
                }
            }

            @Override
            public void onError(int errorCode, String msg) {

            }
        }));

    }


    /***
     *
     *      时间戳转日期
     *
     */

    private static String getTime(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The value is in seconds and is multiplied by 1000 for Date, e.g. "1893427200" becomes
        // 1893427200000 ms, then is formatted in the device time zone. A non-numeric string throws
        // NumberFormatException here.
        Long i = Long.parseLong(time);

        //秒级时间戳转换为毫秒后通过new Date（）转换为java time类型
        return sdr.format(new Date(i * 1000L));
    }

    /***
     *
     *      日期转时间戳
     *
     */
    private String createTime(String time) {

        // Parses yyyy-MM-dd as local midnight. Any failure, including a null Date from unparsable
        // text, is caught, and null is returned.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        Date date = null;
        String times = null;
        try {
            date = sdr.parse(time);

            //将日期转换为秒级时间戳
            long l = date.getTime();
            // Keeps the first ten digits of the millisecond value, which for a 13-digit value
            // equals dividing by 1000: 1893427200000 gives "1893427200".
            times = String.valueOf(l).substring(0, 10);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /***
     *
     *      保存用户信息
     *              按钮不是“完成”时进入预约服务页面
     *
     */
    private void saveWeddingInformation(final View view) {
        // Disabled here so repeated taps cannot start parallel requests; each end path below
        // enables it again.
        view.setEnabled(false);
        String address = wedding_address.getText().toString().trim();

        String weddingDate = wedding_time.getText().toString().trim();

        // The date goes to the server as a seconds string, and the region's dashes become commas,
        // the stored form that getSaveInformation converts back.
        final String date = createTime(weddingDate);

        address = address.replaceAll("-", ",");
        final String finalAddress = address;

        // First asks whether an order already exists; the info is saved only when this call
        // succeeds.
        mApiService.checkHaveOrder(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // Only code 207 shows the server's message. Other errors show nothing but
                        // still enable the button again.
                        if (errorCode == 207) {
                            ToastUtil.showToast(context, msg);
                        }
                        view.setEnabled(true);
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        saveOrderInfo();
                    }

                    //保存当前填写的用户信息
                    private void saveOrderInfo() {
                        // Field values are read at this moment, not at the time of the tap, and
                        // are sent with the converted address and date; the last argument is an
                        // empty string.
                        mApiService.SaveWeddingInfo(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), finalAddress, et_address_detail.getText().toString().trim(), date, my_need_name.getText().toString().trim(), phone_number.getText().toString().trim(), "")
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {

                                    @Override
                                    public void onCompleted() {
                                        // Navigation runs in onCompleted after the save finishes.
                                        if(Constants.ORDER_TYPE == 2){

                                            // isHaveOrder, set by the payment check, stops the
                                            // type 2 flow here with a toast.
                                            if (isHaveOrder) {
                                                ToastUtil.showToast(context, "您尚有未完成订单，请在我的订单里查看");
                                            } else {
                                                // With "完成" the order is created directly. Otherwise
                                                // the entered data is posted as a sticky event for
                                                // the next page to pick up, and the wedding-service
                                                // page opens with the merchant id and request
                                                // message taken from this activity's intent.
                                                if ("完成".equals(btn_order_pay.getText().toString())) {
                                                    createBusinessOrder();
                                                } else {
                                                    EventBus.getDefault().postSticky(new MakeAnAappointmentEvent("", wedding_time.getText().toString().trim(), wedding_address.getText().toString().trim() + "-" + et_address_detail.getText().toString().trim(), phone_number.getText().toString().trim()));
                                                    CustomizeWeddingRequestMessage message = (CustomizeWeddingRequestMessage) getIntent().getSerializableExtra("weddingMessage");
                                                    NavigatManager.gotoOrderWeddingService(context, getIntent().getStringExtra("merchant_id"),message);
                                                }
                                            }
                                        }else if(Constants.ORDER_TYPE == 3){
                                            // Type 3 opens case payment with the case id taken
                                            // from the intent.
                                            NavigatManager.gotoCaseOrderPay(context, getIntent().getStringExtra("case_id"));

                                        }
                                        view.setEnabled(true);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // The base subscriber handles the error first, then the
                                        // button is enabled again.
                                        super.onError(e);
                                        view.setEnabled(true);
                                    }
                                });
                    }
                }));

    }

    /***
     *
     *      创建订单，返回到主页面，并进入到订单列表
     *
     */
    private void createBusinessOrder(){
        // Reads the request message from the intent. Only the first merchant id and the first
        // merchant phone in its arrays are sent, together with the entered phone number.
        CustomizeWeddingRequestMessage message = (CustomizeWeddingRequestMessage) getIntent().getSerializableExtra("weddingMessage");
        mApiService.createNoPayBusinessOrder(PrUtils.getCacheData("id",context),PrUtils.getCacheData("token",context),"2",phone_number.getText().toString().trim(),message.getMerchant_ids()[0],message.getMerchant_phones()[0],"0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        // On success, brings the existing MainActivity forward and then opens the
                        // order list with type 1.
                        ToastUtil.showToast(context,"订单创建成功");
                        ActivityPageManager.getInstance().showActivity(MainActivity.class);
                        NavigatManager.gotoOrderListByType(context,1);
                    }

                    @Override
                    public void onError(int errorCode, String msg) {
                        // Code 207 again means an unfinished order; any other error shows nothing.
                        if(errorCode == 207){
                            ToastUtil.showToast(context,"您尚有未完成订单，请在我的订单里查看");
                        }
                    }
                }));
    }
}
