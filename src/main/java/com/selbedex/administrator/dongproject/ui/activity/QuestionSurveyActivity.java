/*
 * Loads questionnaire questions from the API into a vertical RecyclerView and submits the user's
 * answers. initData attaches a QuestionSurveyAdapter backed by the shared list and calls
 * getQuestion, which refills that list and refreshes the adapter. A submit tap merges the answers
 * from three adapter getters into answerModels. submitQuestion then sends them as one JSON string
 * with the cached id and token. At least one answer is required before anything is sent.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.AnswerModel;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.QuestionModel;
import com.selbedex.administrator.dongproject.ui.adapter.QuestionSurveyAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *
 * 问卷调查
 */
public class QuestionSurveyActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.question_bar)
    RelativeLayout question_bar;
    @Bind(R.id.question_rv_list)
    RecyclerView question_rv_list;
    @Bind(R.id.question_bt_submit)
    Button question_bt_submit;
    private QuestionSurveyAdapter mAdapter;
    /**
     * Shared with the adapter, which is built on this same instance. getQuestion changes it in
     * place so the adapter sees new data without being replaced.
     */
    private ArrayList<QuestionModel.DataBean> list = new ArrayList<>();
    /**
     * Rebuilt on each submit tap from the adapter's answers; submitQuestion serializes whatever it
     * holds at that moment.
     */
    private ArrayList<AnswerModel> answerModels = new ArrayList<>();
    /**
     * Shown while questions load and dismissed when the request completes or fails.
     */
    private LoadingFragment mLoadingFragment;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_question_survey;
    }

    @Override
    protected void initView() {
        mLoadingFragment = new LoadingFragment(context);
        question_rv_list.setLayoutManager(new LinearLayoutManager(context,
                LinearLayoutManager.VERTICAL, false));
    }

    @Override
    protected void initData() {
        mAdapter = new QuestionSurveyAdapter(list, context);
        question_rv_list.setAdapter(mAdapter);
        getQuestion();
    }

    @Override
    protected void setListener() {
        // The back button sits inside the title bar, so it is found through question_bar. Both
        // click targets route to onClick.
        question_bar.findViewById(R.id.ib_left_back).setOnClickListener(this);
        question_bt_submit.setOnClickListener(this);
    }

    /**
     * 问卷调查获取数据
     */
    private void getQuestion() {
        // Rx ends the stream with either onCompleted or onError, and each of them dismisses this
        // dialog.
        mLoadingFragment.show(getSupportFragmentManager(), "QuestionSurveyActivity");
        mApiService.getQuestionList(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token",context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<QuestionModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        mLoadingFragment.dismiss();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onNext(QuestionModel questionModel) {
                        // Clearing before addAll replaces the questions rather than appending, so
                        // a repeated load does not duplicate them.
                        list.clear();
                        list.addAll(questionModel.getData());
                        mAdapter.notifyDataSetChanged();

                    }

                });
    }

    @Override
    public void onClick(View v) {
        ArrayList<AnswerModel> str = null;
        switch (v.getId()) {
            case R.id.ib_left_back:
                finish();
                break;
            case R.id.question_bt_submit:
                // Cleared first so a repeated tap does not resend answers gathered by an earlier
                // tap.
                answerModels.clear();
                // Answers come from three adapter getters. Any getter that returns null or an
                // empty list is skipped.
                str = mAdapter.getStr();
                if (str != null && str.size() != 0) {
                    answerModels.addAll(str);
                }
                ArrayList<AnswerModel> oneChoseNum = mAdapter.getOneChoseNum();
                if (oneChoseNum != null && oneChoseNum.size() != 0) {
                    answerModels.addAll(oneChoseNum);
                }
                ArrayList<AnswerModel> moreChose = null;
                if (mAdapter.getMoreChose() != null) {
                    moreChose = mAdapter.getMoreChose();
                }
                if ( moreChose != null && moreChose.size() != 0) {
                    answerModels.addAll(moreChose);
                }
                // If all three getters give nothing, a toast asks for at least one answer and no
                // request is sent.
                if (answerModels.size() == 0){
                    ToastUtil.showToast(context,"至少回答一个问题");
                    return;
                }else {
                    Log.d("TAG", "onClick: ===========answerModels " + answerModels);
                    submitQuestion();
                }

                break;
            default:
                break;
        }

    }

    private void submitQuestion() {
        Gson gson = new Gson();
        // The whole list goes as one JSON array string; for example, two answers become a
        // two-element array.
        String s = gson.toJson(answerModels);
        mApiService.submitQuestion(PrUtils.getCacheData("id", context),
                PrUtils.getCacheData("token",context),
                s).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(context) {

                    // Success is reported only once the stream completes, and then the screen
                    // closes.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        ToastUtil.showToast(context,"提交成功");
                        finish();
                    }

                    // On failure the screen stays open, so the user can tap submit again and the
                    // answers are gathered afresh.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtil.showToast(context,"提交失败");
                    }
                });
    }
}
