/*
 * Shows a form for recording or editing one account entry, where type 0 words the name field for a
 * guest and type 1 for a project. newInstance packs the type, edit flag, optional existing entry
 * and year/month into arguments, which onCreate reads back. initData then labels the form,
 * pre-fills it from the entry and builds the date picker. Save validates the four inputs, then
 * sends an edit request when an entry is present and a create request otherwise. The date travels
 * as text in one shared year-month-day pattern and is sent as epoch seconds.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.base.utils.ToastUtils;
import com.bigkoo.pickerview.TimePickerView;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.ToolClickEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.TallyBooksModel;
import com.selbedex.administrator.dongproject.utils.KeyBoardUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditAccountIncomeFragment extends BaseFragment {
    private static final String EXTRA_ACTIVE_TYPE = "type";
    private static final String EXTRA_ACTIVE_ACCOUNT = "account";
    private static final String PARAM_MODEL = "model";
    @Bind(R.id.tv_account_case)
    TextView tvAccountCase;
    @Bind(R.id.et_account_case)
    EditText etAccountCase;
    @Bind(R.id.et_account_money)
    EditText etAccountMoney;
    @Bind(R.id.et_account_remark)
    EditText etAccountRemark;
    @Bind(R.id.tv_account_date)
    TextView tvAccountDate;
    @Bind(R.id.rlyt_date)
    RelativeLayout rlytDate;
    @Bind(R.id.btn_save)
    Button btnSave;
    /**
     * Built in setTimePicker during initData; onClick calls show on it, so initData must have run
     * before the date row is tapped.
     */
    private TimePickerView pvTime;
    /**
     * 0 selects the guest label and guest-name message. When creating, it is also sent as a string
     * to mark the entry's type.
     */
    private int type;
    /**
     * When true, a successful save or edit also opens the account book and posts a ToolClickEvent
     * before the activity finishes.
     */
    private boolean isEdit = false;
    /**
     * Existing entry being edited; null means the form creates a new entry.
     */
    private TallyBooksModel.DataBean.MonthDataBean.MonthListBean model;
    private ApiService mApiService;
    private LoadingFragment loadingFragment;
    /**
     * year and month come from the arguments in onCreate, and editAccount overwrites all three
     * from the date text.
     */
    private String year = "";
    private String month = "";
    private String day = "";

    /**
     * The year and month keys are literal strings, so onCreate must read them back with the same
     * literals.
     */
    public static EditAccountIncomeFragment newInstance(int type, boolean isEdit, TallyBooksModel.DataBean.MonthDataBean.MonthListBean mode, int year, int month) {
        Bundle args = new Bundle();
        args.putInt(EXTRA_ACTIVE_TYPE, type);
        args.putBoolean(EXTRA_ACTIVE_ACCOUNT, isEdit);
        args.putSerializable(PARAM_MODEL, mode);
        args.putInt("year", year);
        args.putInt("month", month);
        EditAccountIncomeFragment fragment = new EditAccountIncomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so these fields already hold values when the
        // base class's creation runs.
        type = getArguments().getInt(EXTRA_ACTIVE_TYPE);
        isEdit = getArguments().getBoolean(EXTRA_ACTIVE_ACCOUNT);
        model = (TallyBooksModel.DataBean.MonthDataBean.MonthListBean) getArguments()
                .getSerializable(PARAM_MODEL);
        year = String.valueOf(getArguments().getInt("year"));
        month = String.valueOf(getArguments().getInt("month"));
        mApiService = ApiService.Factory.createApiService();
        loadingFragment = new LoadingFragment(context);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_edit_account;
    }

    @Override
    protected void initData() {
        // Any type other than 0 or 1 leaves the label and icon as the layout defines them.
        if (type == 0){
            tvAccountCase.setText(getString(R.string.account_guest));
            tvAccountCase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_guest, 0, 0, 0);
        }else if (type == 1){
            tvAccountCase.setText(getString(R.string.account_case));
            tvAccountCase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_case, 0, 0, 0);
        }
        // setData needs the bound views, and the picker must exist before onClick can show it.
        setData();
        setTimePicker();
    }

    private void setData() {
        if (model != null){
            etAccountCase.setText(model.getUsername());
            etAccountMoney.setText(model.getMoney());
            etAccountRemark.setText(model.getRemark());
            String created_at = model.getCreated_at();
            // created_at holds epoch seconds as text, and multiplying by 1000 gives the
            // milliseconds that format expects, e.g. "90" becomes 90000. Non-numeric text makes
            // parseLong throw.
            long created_at2 = (Long.parseLong(created_at))*1000;
            // Same pattern as the picker callback and getTime, so a pre-filled date can be parsed
            // again on save. Only the day survives that round trip, not the time of day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
            String day = sdf.format(created_at2);
            tvAccountDate.setText(day);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, so this fragment consumes none.
        return false;
    }

    @OnClick({R.id.rlyt_date, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_date:
                // Hides the soft keyboard first so it does not cover the picker.
                KeyBoardUtil.hideKeyboard(getActivity());
                pvTime.show();
                break;
            case R.id.btn_save:
                // The presence of a model, not the isEdit flag, decides between editing and
                // creating.
                if (model != null){
                    editAccount(model);
                }else {
                    saveAccount();
                }
                break;
        }
    }

    private void setTimePicker() {
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        // The year wheel spans ten years either side of the current year, e.g. 21 years from Y-10
        // to Y+10 for current year Y.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 10, calendar.get(Calendar.YEAR) + 10);
        pvTime.setTime(new Date());
        // Wheels wrap around from their last value to their first.
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
                String time = sdf.format(date);
                tvAccountDate.setText(time);
            }
        });
    }

    private void saveAccount() {
        String date = tvAccountDate.getText().toString().trim();
        final String caseName = etAccountCase.getText().toString().trim();
        String money = etAccountMoney.getText().toString().trim();
        String remark = etAccountRemark.getText().toString().trim();
        // Checks run in this order and stop at the first empty field, each showing its own toast.
        // Nothing is sent until date, name, money and remark are all non-empty.
        if (StringUtils.isEmpty(date)) {
            Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(caseName)) {
            if (type == 0){
                Toast.makeText(context, "请输入宾客姓名", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context, "请输入项目名称", Toast.LENGTH_SHORT).show();
            }
        } else if (StringUtils.isEmpty(money)) {
            Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(remark)) {
            Toast.makeText(context, "请填写备注信息", Toast.LENGTH_SHORT).show();
        } else {
            // Both onCompleted and onError dismiss this dialog, so it closes whether the request
            // ends normally or fails.
            loadingFragment.show(getFragmentManager(), LoadingFragment.class.getName());
            // The request runs on the IO scheduler and its callbacks on the main thread, where
            // they touch toasts and the activity. The date goes as the seconds string from
            // getTime.
            mApiService.saveToolAccount(caseName, money,
                    PrUtils.getCacheData("id", context),
                    PrUtils.getCacheData("token", context), remark,
                    String.valueOf(type), getTime(date))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            loadingFragment.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            loadingFragment.dismiss();
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            super.onNext(codeMsgModel);

                            Toast.makeText(context, "添加成功！", Toast.LENGTH_SHORT).show();
                            // Only with the edit flag set does success open the account book and
                            // broadcast a ToolClickEvent to its subscribers.
                            if (isEdit) {
                                NavigatManager.gotoAccountBook(context);
                                ToolClickEvent event = new ToolClickEvent();
                                EventBus.getDefault().post(event);
                            }
                            // The fragment may already be detached when the response arrives, and
                            // then there is no activity to finish.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
        }
    }

    private void editAccount(TallyBooksModel.DataBean.MonthDataBean.MonthListBean model) {
        String date = tvAccountDate.getText().toString().trim();
        final String caseName = etAccountCase.getText().toString().trim();
        String money = etAccountMoney.getText().toString().trim();
        String remark = etAccountRemark.getText().toString().trim();
        if (StringUtils.isEmpty(date)) {
            Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(caseName)) {
            if (type == 0){
                Toast.makeText(context, "请输入宾客姓名", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(context, "请输入项目名称", Toast.LENGTH_SHORT).show();
            }
        } else if (StringUtils.isEmpty(money)) {
            Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(remark)) {
            Toast.makeText(context, "请填写备注信息", Toast.LENGTH_SHORT).show();
        } else {
            // Splits the date text at its year, month and day markers, e.g. text shaped
            // AAAA年BB月CC日 gives AAAA, BB and CC. It expects all three markers in the text.
            year = date.substring(0, date.indexOf("年"));
            month = date.substring(date.indexOf("年") + 1, date.indexOf("月"));
            day = date.substring(date.indexOf("月") + 1, date.indexOf("日"));
            loadingFragment.show(getFragmentManager(), LoadingFragment.class.getName());
            // Unlike the create request, the edit request carries the entry's id and sends no
            // type.
            mApiService.editToolAccount(model.getId(), caseName, money,
                    PrUtils.getCacheData("id", context),
                    PrUtils.getCacheData("token", context), remark,
                    getTime(date))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            loadingFragment.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            loadingFragment.dismiss();
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            super.onNext(codeMsgModel);
                            ToastUtils.showCToast("修改成功！");

                            // The same edit-flag follow-up as after creating: open the account
                            // book and post the event, then finish.
                            if (isEdit) {
                                NavigatManager.gotoAccountBook(context);
                                ToolClickEvent event = new ToolClickEvent();
                                EventBus.getDefault().post(event);
                            }
                            if (getActivity() != null) {
                                getActivity().finish();
                            }
                        }
                    });
        }
    }

    private String getTime(String strDate) {
        // Stays "0" when the text does not match the pattern, so an unparsable date is sent as
        // zero instead of aborting the request.
        String timeStamp = "0";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        try {
            // The pattern has no time part, so the parse yields local midnight of that day.
            // Dividing the milliseconds by 1000 gives seconds, e.g. 86400000 becomes "86400".
            timeStamp = String.valueOf(sdf.parse(strDate).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timeStamp;
    }
}
