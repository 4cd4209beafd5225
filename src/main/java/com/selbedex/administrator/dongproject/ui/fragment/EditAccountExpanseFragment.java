/*
 * Provides a form for adding or editing an expense entry for a guest (type 0) or a project (type
 * 1). newInstance packs the type, the edit flag, an optional existing entry and year/month into
 * arguments. onCreate unpacks them and creates the API service and loading dialog; initData sets
 * the label, pre-fills the form from the entry and builds the date picker. A save click validates
 * the four inputs, converts the shown date text to epoch seconds and calls the edit endpoint when
 * an entry was passed, or the save endpoint otherwise, finishing the activity on success. The date
 * label's text is shared state: setData and the picker write it, and both save paths parse it.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.os.Bundle;
import android.util.Log;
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

/**
 * 添加报销单
 */


public class EditAccountExpanseFragment extends BaseFragment {

    /**
     * Argument keys; EXTRA_ACTIVE_ACCOUNT carries the isEdit flag, not an account.
     */
    private static final String EXTRA_ACTIVE_ACCOUNT = "account";
    private static final String EXTRA_ACTIVE_TYPE = "type";
    public static final String PARAM_MODEL = "model";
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
    private LoadingFragment loadingFragment;//dialog

    private int type;
    //编辑还是添加
    private boolean isEdit = false;
    /**
     * Entry being edited; null marks a new entry, and that routes a save click to saveAccount
     * instead of editAccount.
     */
    private TallyBooksModel.DataBean.MonthDataBean.MonthListBean model;
    private ApiService mApiService;

    //客户或者项目
    public static EditAccountExpanseFragment newInstance(int type, boolean is_edit, TallyBooksModel.DataBean.MonthDataBean.MonthListBean model, int year, int month) {
        // year and month go in as ints and onCreate turns them into strings; the model is stored
        // with putSerializable, so its type must be Serializable.
        Bundle args = new Bundle();
        args.putInt(EXTRA_ACTIVE_TYPE, type);
        args.putBoolean(EXTRA_ACTIVE_ACCOUNT, is_edit);
        args.putSerializable(PARAM_MODEL, model);
        args.putInt("year", year);
        args.putInt("month", month);
        EditAccountExpanseFragment fragment = new EditAccountExpanseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before super.onCreate, so the fields are set before the base class's
        // onCreate runs. getArguments must be non-null, so the fragment has to be created through
        // newInstance. An int month of 5 becomes the string "5".
        type = getArguments().getInt(EXTRA_ACTIVE_TYPE);
        isEdit = getArguments().getBoolean(EXTRA_ACTIVE_ACCOUNT);
        model = (TallyBooksModel.DataBean.MonthDataBean.MonthListBean) getArguments().getSerializable(PARAM_MODEL);
        year = getArguments().getInt("year") + "";
        month = getArguments().getInt("month") + "";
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
        // Types other than 0 and 1 leave the label text and icon as the layout defines them.
        if (type == 0) {
            //类型 0，客户
            tvAccountCase.setText(getString(R.string.account_guest));
            tvAccountCase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_guest, 0, 0, 0);
        } else if (type == 1) {
            //             1，项目
            tvAccountCase.setText(getString(R.string.account_case));
            tvAccountCase.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_account_case, 0, 0, 0);
        }
        // setData runs before setTimePicker. The picker starts at today but never writes the label
        // until a date is chosen, so a pre-filled entry date stays in place.
        setData();
        setTimePicker();

    }

    private void setData() {
        // With no model nothing is pre-filled.
        if (model != null) {
            etAccountCase.setText(model.getUsername());
            etAccountMoney.setText(model.getMoney() + "");
            etAccountRemark.setText(model.getRemark());
            String created_at = model.getCreated_at();
            // created_at is a string of epoch seconds. Multiplying by 1000 gives the milliseconds
            // that format expects, so "1500000000" becomes 1500000000000. A non-numeric value
            // throws NumberFormatException here.
            long time = Long.parseLong(created_at) * 1000;
            String day = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(time);
            tvAccountDate.setText(day);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false for every key, reporting none as handled.
        return false;
    }

    private TimePickerView pvTime;

    @OnClick({R.id.rlyt_date, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlyt_date:
                // Hides the soft keyboard first so it does not cover the picker. pvTime is built
                // in setTimePicker from initData, which must have run before this click.
                KeyBoardUtil.hideKeyboard(getActivity());
                pvTime.show();
                break;
            case R.id.btn_save:
                // The presence of a model, not isEdit, decides between updating an entry and
                // creating one.
                if (model != null) {
                    editAccount(model);
                } else {
                    saveAccount();
                }

                break;
        }
    }

    /**
     * year and month hold the strings from onCreate, and editAccount overwrites them with the
     * parsed date parts; day is set only there.
     */
    private String year = "";
    private String month = "";
    private String day = "";
    private Date choseData;

    private void setTimePicker() {
        pvTime = new TimePickerView(getActivity(), TimePickerView.Type.YEAR_MONTH_DAY);
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The wheel spans twenty-one years centred on the current year, from ten before to ten
        // after.
        pvTime.setRange(calendar.get(Calendar.YEAR) - 10, calendar.get(Calendar.YEAR) + 10);
        pvTime.setTime(new Date());
        pvTime.setCyclic(true);
        pvTime.setCancelable(true);
        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // The choice is written into the label in the same yyyy年MM月dd日 pattern that
                // getTime parses, so the label text is the only place the chosen date is kept.
                String time = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
                Log.d("TAG", "onTimeSelect: ============choseDate " + date.toString());
                tvAccountDate.setText(time);
            }
        });
    }

    private void saveAccount() {
        String date = tvAccountDate.getText().toString().trim();
        String caseName = etAccountCase.getText().toString().trim();
        String money = etAccountMoney.getText().toString().trim();
        String remark = etAccountRemark.getText().toString().trim();
        // Checks run in the order date, name, money, remark on trimmed text. Only the first empty
        // one shows a toast, and no request is made.
        if (StringUtils.isEmpty(date)) {
            Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(caseName)) {
            // The name prompt follows type: 0 asks for a guest name, and any other value asks for
            // a project name.
            if (type == 0) {
                Toast.makeText(context, "请输入宾客姓名", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "请输入项目名称", Toast.LENGTH_SHORT).show();
            }

        } else if (StringUtils.isEmpty(money)) {
            Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(remark)) {
            Toast.makeText(context, "请填写备注信息", Toast.LENGTH_SHORT).show();
        } else {
            // The loading dialog is shown before the request and dismissed only in onCompleted or
            // onError, so one of those must fire for it to close.
            loadingFragment.show(getFragmentManager(), LoadingFragment.class.getName());
            // The request runs on the io scheduler and its callbacks on the main thread, where
            // views and toasts may be touched. type is sent as its decimal string and the date as
            // getTime's epoch-seconds string; the user id and token come from PrUtils' cache.
            mApiService.saveToolAccount(caseName, money, PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), remark, String.valueOf(type), getTime(date))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        public void onNext(CodeMsgModel model) {
                            // Base handling runs first, then a success toast.
                            super.onNext(model);
                            Toast.makeText(context, "添加成功！", Toast.LENGTH_SHORT).show();
                            // isEdit only controls whether the account book is opened and a
                            // refresh event is posted; the activity finishes if still attached.
                            if (isEdit) {
                                NavigatManager.gotoAccountBook(context);
                                ToolClickEvent event = new ToolClickEvent();
                                EventBus.getDefault().post(event);
                            }
                            // getActivity is null if the fragment was detached while the request
                            // was in flight, so finish is called only while it is still attached.
                            if (getActivity() != null) {
                                getActivity().finish();
                            }

                        }
                    });
        }

    }

    private void editAccount(TallyBooksModel.DataBean.MonthDataBean.MonthListBean model) {
        String date = tvAccountDate.getText().toString().trim();
        String caseName = etAccountCase.getText().toString().trim();
        String money = etAccountMoney.getText().toString().trim();
        String remark = etAccountRemark.getText().toString().trim();
        if (StringUtils.isEmpty(date)) {
            Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(caseName)) {
            if (type == 0) {
                Toast.makeText(context, "请输入宾客姓名", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "请输入项目名称", Toast.LENGTH_SHORT).show();
            }

        } else if (StringUtils.isEmpty(money)) {
            Toast.makeText(context, "请输入金额", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(remark)) {
            Toast.makeText(context, "请填写备注信息", Toast.LENGTH_SHORT).show();
        } else {
            // These split the label text at its 年, 月 and 日 markers, so yyyy年MM月dd日 gives yyyy, MM
            // and dd. Text lacking a marker makes indexOf return -1, and substring then throws.
            year = date.substring(0, date.indexOf("年"));
            month = date.substring(date.indexOf("年") + 1, date.indexOf("月"));
            day = date.substring(date.indexOf("月") + 1, date.indexOf("日"));
            loadingFragment.show(getFragmentManager(), LoadingFragment.class.getName());
            // Unlike the save call, this sends the entry's id from the model and no type.
            mApiService.editToolAccount(model.getId(), caseName, money, PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context), remark, getTime(date))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        public void onNext(CodeMsgModel model) {
                            super.onNext(model);
                            ToastUtils.showCToast("修改成功！");
                            // Success handling matches saveAccount, except that the toast goes
                            // through ToastUtils.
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
        // Parses in the default time zone and divides milliseconds by 1000 to get epoch seconds,
        // so 1500000000000 ms gives "1500000000". Text that fails to parse leaves the result "0".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);
        String re_time = "0";
        try {
            Date date = formatter.parse(strDate);
            long timeStamp = date.getTime() / 1000;
            re_time = String.valueOf(timeStamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }
}
