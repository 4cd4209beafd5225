/*
 * Lets the user give some of their cards to another phone number. The starting count comes from
 * the launching intent and is kept in haveNum. The decrement button lowers that count, and the
 * send button submits its current value through seedCard, which calls the API on an IO thread. On
 * success seedCard posts a GivingFinishEvent and closes the screen. Listeners on the phone field
 * enable the send button only when checkPhoneNumber passes.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.ToastUtils;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.GivingFinishEvent;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.utils.MatcherUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SeedCardActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.card_ib_less)
    ImageButton ib_less;
    @Bind(R.id.seed_card_bar)
    RelativeLayout seed_bar;
    @Bind(R.id.card_num)
    TextView card_num;
    @Bind(R.id.card_et_input_tel)
    EditText input_tel;
    @Bind(R.id.card_bt_seed)
    Button bt_seed;
    /**
     * Number of cards to give; it starts at the intent extra and only goes down, stopping at 0.
     */
    private int haveNum;
    private ImageButton ib_back;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_seed_card;
    }

    @Override
    protected void initView() {
        super.initView();
        // The back button lives inside the included title bar, so it is looked up there;
        // setListener attaches a click listener to ib_back and would fail if this lookup had not
        // run.
        ib_back = (ImageButton) seed_bar.findViewById(R.id.ib_left_back);
    }

    @Override
    protected void initData() {
        // A missing extra yields 0, and with 0 the send button only shows a toast.
        haveNum = getIntent().getIntExtra("haveNum", 0);
        card_num.setText(haveNum+"张");
    }

    @Override
    protected void setListener() {
        input_tel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Validates only when the field loses focus; a failed check also shows the
                // matching error toast from checkPhoneNumber.
                if (!hasFocus) {
                    if (checkPhoneNumber()) {
                        bt_seed.setEnabled(true);
                    } else {
                        bt_seed.setEnabled(false);
                    }
                }
            }
        });

        input_tel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The pattern check runs only at exactly 11 characters, so shorter or longer input
                // disables sending without any toast. With 10 characters typed the button is off,
                // and the 11th character triggers the check.
                if (getText(input_tel).length() == 11) {
                    if (checkPhoneNumber()) {
                        bt_seed.setEnabled(true);
                    } else {
                        bt_seed.setEnabled(false);
                    }
                } else {
                    bt_seed.setEnabled(false);
                }
            }
        });

        ib_back.setOnClickListener(this);
        ib_less.setOnClickListener(this);
        bt_seed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_left_back:
                finish();
                break;
            case R.id.card_ib_less:
                // Floor at zero: with haveNum at 1, one tap shows 0 and the next tap only shows a
                // toast.
                if (haveNum > 0){
                    haveNum --;
                    card_num.setText(haveNum+"张");
                }else {
                    ToastUtils.showCToast("不能再减少了");
                }
                break;
            case R.id.card_bt_seed:
                if (haveNum == 0){
                    ToastUtils.showCToast("数量为0，不能赠送");
                    break;
                }
                String tel = getText(input_tel);
                seedCard(haveNum, tel);
                break;
            default:;
        }
    }

    /**
     * 赠送次数,单位张
     *
     * @param num
     * @param tel
     */
    private void seedCard(int num, String tel) {
        // Sends the current haveNum, so if the intent gave 5 and the user tapped minus twice, "3"
        // is sent. The user id and token come from cached login data; the request runs on an IO
        // thread and the callbacks run on the main thread.
        mApiService.seedCard(tel, String.valueOf(num), "1", PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        ToastUtil.showToast(context, "转赠失败，请稍后重试！");
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        // Success shows a toast, posts GivingFinishEvent on the default EventBus
                        // for any registered listener, then closes this screen.
                        ToastUtil.showToast(context, "转赠成功！");
                        EventBus.getDefault().post(new GivingFinishEvent());
                        finish();
                    }
                }));
    }

    /**
     * 验证电话号码
     *
     * @return 是否正确
     */
    private boolean checkPhoneNumber() {
        // Returns true only when the field is non-empty and MatcherUtil accepts it. Each failure
        // shows its own toast, so callers trigger a toast whenever the check fails.
        boolean result = false;
        if (getText(input_tel).isEmpty()) {
            ToastUtil.showToast(context, R.string.modifypassword_xml_phone_hint);
        } else if (!MatcherUtil.checkPhoneNum(getText(input_tel))) {
            ToastUtil.showToast(context, R.string.toast_phone_num_error);
        } else {
            result = true;
        }
        return result;
    }

    public String getText(EditText editText) {
        return editText.getText().toString();
    }
}
