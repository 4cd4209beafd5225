/*
 * Feedback screen where the user types a suggestion and submits it. The title view acts as a back
 * control. The button calls sendMessage, which trims the text and rejects it if empty. Otherwise
 * it posts the text with the cached id and token on an IO thread and closes the screen once the
 * call completes. Umeng analytics times the page between onResume and onPause.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OpinionActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.title_fish)
    TextView title_fish;
    @Bind(R.id.opinion_question_et)
    EditText opinion_question_et;
    @Bind(R.id.bt_commit_suggest)
    Button bt_commit_suggest;

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page name, so the visit is measured from
        // resume to pause.
        MobclickAgent.onPageStart("OpinionActivity");
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpinionActivity");
    }
    @Override
    protected int getLayoutID() {
        return R.layout.activity_opinion;
    }

    @Override
    protected void initData() {
        // Forces the title view visible, because tapping it finishes the screen.
        title_fish.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setListener() {
        title_fish.setOnClickListener(this);
        bt_commit_suggest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_commit_suggest:
                sendMessage();
                break;
            case R.id.title_fish:
                finish();
                break;
        }
    }

    public void sendMessage(){
        // Trimming makes input of only spaces count as empty, which shows the prompt toast instead
        // of sending.
        String content=opinion_question_et.getText().toString().trim();
        if(content.isEmpty()){
            ToastUtil.showToast(context,R.string.toast_input_content);
        }else {
            mApiService.suggestionBack(PrUtils.getCacheData("id",context),PrUtils.getCacheData("token",context),content)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        // Success is judged only by completion. onNext ignores the returned model,
                        // so its code and message are never inspected before the thank-you toast
                        // and finish.
                        @Override
                        public void onCompleted() {
                            ToastUtil.showToast(context,  "感谢您的宝贵意见 !");
                            finish();
                        }

                        // Base error handling runs before the retry toast. The screen stays open
                        // with the text kept, so the user can resubmit.
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtil.showToast(context, "提交失败，请稍后重试！");
                        }

                        @Override
                        public void onNext(CodeMsgModel bean) {

                        }
                    });

        }

    }


}
