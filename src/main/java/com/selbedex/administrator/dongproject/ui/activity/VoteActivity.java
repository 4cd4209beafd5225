/*
 * Shows a three-column grid of vote options fetched for the current user's token and submits the
 * chosen ones. initData shows a loading dialog, sets up the grid and starts getContent. Its onNext
 * fills the shared list mVoteModel, counts the entries already marked with isClick equal to 1 and
 * hands both to a VoteAdapter. The toolbar's right text runs submitData only when checkLogin
 * returns true, and submitData joins the marked ids and posts them. On a 200 reply a success
 * dialog opens, and a delayed message 28 closes it through handler, which onDestroy clears.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.VoteModel;
import com.selbedex.administrator.dongproject.ui.adapter.VoteAdapter;
import com.selbedex.administrator.dongproject.ui.fragment.LoadingFragment;
import com.selbedex.administrator.dongproject.ui.fragment.SubmitSuccessFragment;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Description:投票
 */
public class VoteActivity extends BaseActivity {
    @Bind(R.id.vote_toolbar)//toolbar
    CToolBar voteToolbar;
    @Bind(R.id.vote_recycleview)//recycleview
            RecyclerView voteRecycleView;
    /**
     * Shown in initData and dismissed by getContent on either its data or its error.
     */
    LoadingFragment mLoadingFragment;//加载动画
    private SubmitSuccessFragment fragment;
    private VoteAdapter voteAdapter;//适配器
    /**
     * The same list object is given to VoteAdapter, so submitData reads the isClick values of the
     * very objects the grid shows.
     */
    private ArrayList<VoteModel> mVoteModel = new ArrayList<VoteModel>();//数据源
    private StringBuffer sb;



    @Override
    protected int getLayoutID() {
        return R.layout.activity_vote;
    }

    @Override
    protected void initData() {
        mLoadingFragment = new LoadingFragment(context);
        mLoadingFragment.show(getSupportFragmentManager(), "loading_fragment");
        //设置九宫格样式
        voteRecycleView.setLayoutManager(new GridLayoutManager(context, 3));
        // The result is ignored here; only the submit listener acts on it.
        checkLogin();//查看是否登录
        getContent();//获取内容
    }

    /**
     * 获取内容
     */
    private void getContent() {
        ApiService.Factory.createApiService().getVote(MyApplication.getUserToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseListModel<VoteModel>>(context) {
                    // Only dismisses the loading dialog; super.onError is not called, unlike in
                    // the submit subscriber.
                    @Override
                    public void onError(Throwable e) {
                        mLoadingFragment.dismiss();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseListModel<VoteModel> voteModelBaseListModel) {
                        // addAll appends, so the list holds every entry received so far, and num
                        // counts the marked ones among all of them: flags 1, 0, 1 give 2.
                        mVoteModel.addAll(voteModelBaseListModel.getData());
                        int lenth = mVoteModel.size();
                        int num = 0;
                        for (int i = 0; i < lenth; i++) {
                            //取出已经点击过的
                            if (mVoteModel.get(i).getIsClick() == 1) {
                                num++;
                            }
                        }


                        voteAdapter = new VoteAdapter(context, mVoteModel, num);
                        voteRecycleView.setAdapter(voteAdapter);
                        mLoadingFragment.dismiss();
                    }
                });
    }

    @Override
    protected void setListener() {
        //返回
        voteToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        //提交
        voteToolbar.setOnRightTextClickListener(new CToolBar.OnRightTextClickListener() {
            @Override
            public void onClick() {
                if (checkLogin()){
                    submitData();
                }

            }
        });
    }

    /**
     * 提交投票的内容
     */
    private void submitData() {



        // Appends each marked id followed by a comma, so ids 3 and 7 give "3,7," with a trailing
        // comma.
        int lenth = mVoteModel.size();
        sb = new StringBuffer();

        for (int i = 0; i < lenth; i++) {
            if (mVoteModel.get(i).getIsClick() == 1) {
                sb.append(mVoteModel.get(i).getId() + ",");
            }
        }
        LogUtils.e(sb.toString());
        // An empty buffer means no entry is marked, so the tool_min_num toast is shown and no
        // request is sent.
        if (sb.length()<1){
            ToastUtil.showToast(context,R.string.tool_min_num);
        }
        else {
        ApiService.Factory.createApiService().submitVote(MyApplication.getUserToken(), sb.toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onError(Throwable e) {

                        ToastUtil.showToast(context, R.string.tool_vote_fail);
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // Only code 200 counts as success. The dialog is kept in fragment so that
                        // the handler and onBackPressed can close it, and message 28 closes it 1.5
                        // seconds later.
                        if (baseModel.getCode() == 200) {
                            fragment = new SubmitSuccessFragment(context);
                            fragment.show(getSupportFragmentManager(),"fragment_submit_success");
                            handler.sendEmptyMessageDelayed(28,1500);
                        }
                    }
                });
    }
    }


    /*handler
     */
final Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 28://提交成功
                fragment.dismissAllowingStateLoss();

                break;
        }
        return false;
    }
});
    @Override
    public void onBackPressed() {
        // fragment stays null until a submit succeeds.
        if (fragment!=null){
            fragment.dismiss();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removing the pending message stops the delayed dismissal from running after the activity
        // is gone.
        handler.removeMessages(28);
        super.onDestroy();
    }
}
