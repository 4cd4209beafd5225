/*
 * A form where the user enters a wedding booking request: name, phone, date, province-city-area
 * address, street detail and budget range. initData first asks the server for previously saved
 * details and pre-fills the fields, then builds the date, address and budget pickers, then fetches
 * the budget options. Picker callbacks write their choice into the text views, and finishNeed
 * validates those views in a fixed order. Saving takes two requests: an order check, then the
 * save. After the save completes, the activity opens the customize list and posts a sticky
 * appointment event. Dates travel as seconds since the epoch; address and budget are shown with
 * "-" but sent with ",".
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.AreaNameModel;
import com.bigkoo.pickerview.model.CityNameModel;
import com.bigkoo.pickerview.model.PriceWedModel;
import com.bigkoo.pickerview.model.ProvinceModel;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.HttpResultSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.CustomizeWeddingRequestMessage;
import com.selbedex.administrator.dongproject.model.MakeAnAappointmentEvent;
import com.selbedex.administrator.dongproject.model.WeddingSaveInfoModel;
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

/**
 * 我的需求 页面
 */
public class MyNeedActivity extends BaseActivity implements View.OnClickListener {

    /**
     * initView reads my_need_bar, so these fields must already be bound by the time it runs.
     */
    @Bind(R.id.my_need_bar)
    RelativeLayout my_need_bar;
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
    @Bind(R.id.my_need_money_text)
    TextView money_text;

    /**
     * AddressUtil fills this list together with pvOptions, so picker indexes line up with
     * province, city and area positions here.
     */
    private List<ProvinceModel> provinceModels = new ArrayList<>();
    private OptionsPickerView pvOptions;
    private OptionsPickerView priceWed;

    private ImageButton backIB;
    private TimePickerView pvTime;
    /**
     * Stays null until getWedPrices succeeds; the budget picker's callback indexes into it.
     */
    private List<PriceWedModel> pricedata;


    /**
     * Set only in the budget request's onSuccess; while it is false, tapping the budget field
     * retries the request instead of opening the picker.
     */
    private boolean getPricesSuccess;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_my_need;
    }

    @Override
    protected void initView() {
        backIB = (ImageButton) my_need_bar.findViewById(R.id.ib_left_back);
    }

    @Override
    protected void initData() {
        // Writes the shared static order type before any request is made.
        Constants.ORDER_TYPE = 1;

//      从后台返回保存的预约信息
        getSaveInformation();

//      初始化时间和地址选择器
        choseTimeAndAddress();

//      预算从后台获取
        getWedPrices();

    }

    @Override
    protected void setListener() {
        backIB.setOnClickListener(this);
        wedding_time.setOnClickListener(this);
        wedding_address.setOnClickListener(this);
        money_text.setOnClickListener(this);

    }


    /**
     * Checks run top to bottom, and the first one that fails shows its toast and stops. The
     * request is saved only when every check passes. The clicked view is handed on so it can be
     * disabled while saving.
     */
    public void finishNeed(View view) {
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
            saveWeddingInformation(view);
        }
    }

    /**
     * 初始化时间选择器和地址选择器
     */
    private void choseTimeAndAddress() {
        // The date wheels cover the current year up to 20 years ahead, start on today and wrap
        // around.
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
                String time = getTime(date);
                wedding_time.setText(time);
            }
        });
        pvOptions = new OptionsPickerView<>(this);
        priceWed = new OptionsPickerView<>(this);

        pvOptions.setCancelable(true);
        priceWed.setCancelable(true);
        // Loads the region data into both pvOptions and provinceModels, which the address callback
        // relies on.
        AddressUtil.getInstance().setAddress(pvOptions, provinceModels);
        //地址选择后的回调
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Joins the three chosen names as "province-city-area". saveWeddingInformation
                // later turns each "-" into ",".
                String tx = provinceModels.get(options1).getName()
                        + "-" + provinceModels.get(options1).getCitys().get(option2).getName()
                        + "-" + provinceModels.get(options1).getCitys().get(option2).getArea().get(options3).getName();
                wedding_address.setText(tx);
            }
        });
//      预算 选择后的回调
        priceWed.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Shows the chosen range as "low-high". For example, low 10000 and high 20000
                // display as "10000-20000" and are sent as "10000,20000".
                money_text.setText(pricedata.get(options1).getLow_price() + "-" + pricedata.get(options1).getHeight_price());
            }
        });

    }

    /**
     * @param date 获取时间
     * @return time
     */

    private static String getTime(Date date) {

        // Uses the same yyyy-MM-dd pattern that createTime parses, so a picked date converts back
        // to a timestamp.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        return format.format(date);
    }

    /**
     * @param time 时间戳
     * @return 时间
     */

    private static String getTime(String time) {

        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

        // The server value is in seconds, so it is multiplied by 1000 to get the milliseconds Date
        // expects. Text that is not a number makes Long.parseLong throw.
        Long i = Long.parseLong(time);

        return sdr.format(new Date(i * 1000L));
    }

    /**
     * @param time 时间
     * @return 时间戳字符串
     */
    private String createTime(String time) {
        // Parses the displayed yyyy-MM-dd text as midnight in the default time zone.
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String times = null;
        try {
            Date date = sdr.parse(time);
            long l = date.getTime();
            // Drops the milliseconds by keeping the first 10 digits; a 13-digit millisecond count
            // loses its last three. Any parse or substring failure leaves times null.
            times = String.valueOf(l).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * 比较时间大小
     */
    private boolean compareTime() {
        String time = createTime(wedding_time.getText().toString());
        if (time != null) {
            // Current time in whole seconds, matching createTime's units.
            long nowTime = (long) (System.currentTimeMillis() * 0.001);
            long choseTime = Long.parseLong(time);
            //选择的时间一定要大于当前时间
            return Long.valueOf(nowTime) >= Long.valueOf(choseTime);
        } else {
            return true;
        }

    }

    @Override
    public void onClick(View v) {
        // Each picker case hides the keyboard and clears focus from the two text inputs before
        // showing its picker, so typing cannot carry on behind it.
        switch (v.getId()) {
//          时间选择器
            case R.id.my_need_wedding_time:

                KeyBoardUtil.hideKeyboard(this);
                my_need_name.clearFocus();
                phone_number.clearFocus();
                pvTime.show();

                break;
//          地址选择器
            case R.id.my_need_wedding_address:
                KeyBoardUtil.hideKeyboard(this);
                my_need_name.clearFocus();
                phone_number.clearFocus();
                pvOptions.show();
                break;
//          预算选择器
            case R.id.my_need_money_text:
                KeyBoardUtil.hideKeyboard(this);
                my_need_name.clearFocus();
                phone_number.clearFocus();
                //          预算 从后台请求
                if (getPricesSuccess) {
                    priceWed.show();
                } else {
                    getWedPrices();
                }
                break;
            case R.id.ib_left_back:
                finish();
                break;
            default:
                break;
        }

    }

    /**
     * 获取预算 从后台请求
     */
    private void getWedPrices() {
        // Uses the cached id and token. Work runs on the io scheduler and results arrive on the
        // main thread, so the callback may touch views. Errors are ignored, which leaves
        // getPricesSuccess false.
        mApiService.getWedPrices(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultSubscriber<List<PriceWedModel>>(context) {
                    @Override
                    public void onSuccess(List<PriceWedModel> data) {
                        getPricesSuccess = true;
                        pricedata = data;
                        priceWed.setPriceWedPicker(data);
                    }

                    @Override
                    public void _onError(Throwable e) {
                    }
                });

    }

    /**
     * 获取婚礼保存信息
     */
    private void getSaveInformation() {

        // Pre-fills the form. Each field is written only when the server sent a value, and empty
        // fields keep what the layout shows.
        mApiService.getSaveInfo(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<WeddingSaveInfoModel>() {
                    @Override
                    public void onError(int code_error, String msg) {
                    }

                    @Override
                    public void onNext(WeddingSaveInfoModel weddingSaveInfoModel) {

                        WeddingSaveInfoModel.DataBean weddingSaveData = weddingSaveInfoModel.getData();

                        if (weddingSaveData != null) {
                            if (weddingSaveData.getPerson() != null) {
                                String weddingName = weddingSaveData.getPerson();
                                my_need_name.setText(weddingName);
                            }
                            if (weddingSaveData.getBudget() != null) {
                                // The budget and address are stored with "," separators, and these
                                // replaces turn them into the "-" form the pickers produce.
                                String weddingBudget = weddingSaveData.getBudget().replace(",", "-");
                                money_text.setText(weddingBudget);
                            }
                            if (weddingSaveData.getContact() != null) {
                                String weddingPhone = weddingSaveData.getContact();
                                phone_number.setText(weddingPhone);
                            }
                            if (weddingSaveData.getWed_date() != null) {
                                // A stored "0" leaves the date empty, so finishNeed will ask for
                                // one.
                                if (weddingSaveData.getWed_date().equals("0")) {
                                    wedding_time.setText(null);
                                } else {
                                    wedding_time.setText(getTime(weddingSaveData.getWed_date()));
                                }

                            }

                            // Address uses an emptiness check rather than a null check, so an
                            // empty string does not overwrite the view.
                            if (!TextUtils.isEmpty(weddingSaveData.getAddress())) {
                                String weddingAddress = weddingSaveData.getAddress().replace(",", "-");
                                wedding_address.setText(weddingAddress);
                            }
                            if (weddingSaveData.getAddress_detail() != null) {
                                String weddingDetail = weddingSaveData.getAddress_detail();
                                et_address_detail.setText(weddingDetail);

                            }


                        }

                    }


                }));

    }

    /**
     * 保存婚礼信息
     */
    private void saveWeddingInformation(View view) {
        // Disables the submit view to block repeated taps. It is re-enabled in the check's onError
        // and in the save's onCompleted and onError.
        view.setEnabled(false);
        String address = wedding_address.getText().toString().trim();
        String price = money_text.getText().toString().trim();
        // Undoes the display separators so the server receives "," again, the inverse of
        // getSaveInformation.
        address = address.replaceAll("-", ",");
        price = price.replaceAll("-", ",");
        // Final copies let the anonymous callbacks below capture the converted values.
        final String finalAddress = address;
        final String finalPrice = price;
        // Step one of the save; only this check's onNext goes on to the actual save.
        mApiService.checkHaveOrder(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int code_error, String msg) {
                        // Only a 207 error shows the server message; other codes re-enable the
                        // button silently here.
                        if (code_error == 207) {
                            ToastUtil.showToast(MyNeedActivity.this.context, msg);

                        }
                        view.setEnabled(true);
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        saveOrederInfo();
                    }

                    private void saveOrederInfo() {
                        // The date is sent as the seconds string from createTime. The other fields
                        // are read from the views at the moment the save starts.
                        mApiService.SaveWeddingInfo(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context),
                                finalAddress, et_address_detail.getText().toString().trim(),
                                createTime(wedding_time.getText().toString().trim()), my_need_name.getText().toString().trim(), phone_number.getText().toString().trim(), finalPrice)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {


                                    @Override
                                    public void onCompleted() {
//  预约信息提交成功后跳转到定制列表并发送预约事件
                                        CustomizeWeddingRequestMessage requestMessage = new CustomizeWeddingRequestMessage();
                                        requestMessage.setUser_name(my_need_name.getText().toString().trim());
                                        requestMessage.setUser_phone(phone_number.getText().toString().trim());
                                        // Passes through the case_tag_id extra from the launching
                                        // intent, together with the user's name and phone.
                                        NavigatManager.gotoCustomizeList(context, getIntent().getStringExtra("case_tag_id"), requestMessage);

                                        // The event joins the picked address and the detail with
                                        // "-". Posting it sticky keeps it for subscribers that
                                        // register later.
                                        MakeAnAappointmentEvent event = new MakeAnAappointmentEvent("", wedding_time.getText().toString().trim(), wedding_address.getText().toString().trim() + "-" + et_address_detail.getText().toString().trim(), phone_number.getText().toString().trim());
                                        event.setUserName(my_need_name.getText().toString().trim());
                                        EventBus.getDefault().postSticky(event);
                                        view.setEnabled(true);

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        // Re-enables submission so the user can try again after a
                                        // failed save.
                                        view.setEnabled(true);

                                    }

                                });
                    }


                }));


    }
}
