/*
 * Lists match cases with their title, number, vote count and cover image, and lets a logged-in
 * user cast one vote per case. onBindViewHolder picks the vote button's look from each case's
 * isVote flag. Tapping an unvoted button calls voteMatch, which sends the request off the main
 * thread. On success it sets the case's flag to 1 and rebinds every row, so the button then shows
 * as voted. update can replace the list, and a null list counts as empty.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.MatchCaseModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * des:赛区CaseGame列表
 */

public class MatchAdapter extends BaseAdapter {

    private Context context;
    private List<MatchCaseModel> list;

    public MatchAdapter(Context context, List<MatchCaseModel> data) {
        this.context = context;
        list = data;
    }

    @Override
    public int getItemCount() {
        return list==null ? 0 : list.size();
    }

    /**
     * Swaps in a new list reference and rebinds every row. Passing null empties the view.
     */
    public void update(List<MatchCaseModel> data){
        list = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_match_item, parent, false);
        // Passes the myItemClickListener held by BaseAdapter, so whole-row clicks reach whoever
        // set that listener.
        return new HolderView(view, myItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final MatchCaseModel caseModel = list.get(position);
        ((HolderView) holder).caseNameTv.setText(caseModel.getCaseTitle());
        ((HolderView) holder).caseNoTv.setText(String.format(context.getString(R.string.case_game_number), caseModel.getCaseNo()));
        ((HolderView) holder).voteNumTv.setText(String.format(context.getString(R.string.case_game_ticket), caseModel.getVoteNum()));

        // isVote 0 means not yet voted: the button is red and gets a click handler. 1 shows the
        // voted button and clears the handler. Other values change nothing on the button.
        if (caseModel.getIsVote() == 0){
            ((HolderView) holder).voteTv.setBackgroundResource(R.drawable.btn_big_red_d);
            ((HolderView) holder).voteTv.setText(context.getString(R.string.vote_one));

            ((HolderView) holder).voteTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Voting needs both a login and a network connection. If either is missing,
                    // including a logged-in user who is offline, the login dialog opens instead.
                    // The context must be a BaseActivity for that cast to work.
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)){
                        voteMatch(caseModel);
                    }else {
                        ((BaseActivity)context).showLoginDialog();
                    }
                }
            });

        }else if (caseModel.getIsVote() == 1){
            ((HolderView) holder).voteTv.setBackgroundResource(R.drawable.btn_big_white_d);
            ((HolderView) holder).voteTv.setText(context.getString(R.string.voted));
            ((HolderView) holder).voteTv.setOnClickListener(null);
        }

        // A fresh ImageManager is built on every bind rather than shared across rows.
        ImageManager imageManager = new ImageManager(context);
        imageManager.loadUrlImage(caseModel.getCaseCoverImg(), ((HolderView) holder).caseImg, 0, 175);

    }

    /**
     * Sends the vote for this case with the stored user token. The call runs on the io scheduler
     * and delivers its results on the main thread, so the callbacks below can update views and
     * show toasts.
     */
    private void voteMatch(final MatchCaseModel caseModel){
        ApiService.Factory.createApiService().voteMatch(MyApplication.getUserToken(), caseModel.getCaseNo())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context){
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof ApiException){
                            ApiException exception = (ApiException) e;
                            // Error codes 111, 999 and 110 show the server's message as a toast.
                            // Every other ApiException, and every error that is not an
                            // ApiException, falls through to BaseSubscriber's default handling.
                            if (exception.getErrorCode() == 111 || exception.getErrorCode() == 999
                                    || exception.getErrorCode() == 110){
                                ToastUtil.showToast(context, exception.getMessage());
                            }else{
                                super.onError(e);
                            }
                        }else {
                            super.onError(e);
                        }
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        super.onNext(baseModel);
                        Toast.makeText( context, context.getString(R.string.vote_succese), Toast.LENGTH_SHORT).show();

                        // The model is marked as voted first and then all rows are rebound. That
                        // turns this button white, gives it the voted text and removes its click
                        // handler, so this case cannot be voted again from the list.
                        caseModel.setIsVote(1);
                        MatchAdapter.this.notifyDataSetChanged();

                    }
                });
    }

    /**
     * Caches the row's views once so that binding does not repeat findViewById. The click listener
     * is handed on to BaseViewHoder.
     */
    public class HolderView extends BaseViewHoder {

        private TextView caseNameTv;
        private TextView caseNoTv;
        private TextView voteNumTv;
        private TextView voteTv;

        private ImageView caseImg;

        public HolderView(View view, MyItemClickListener myItemClickListener) {
            super(view, myItemClickListener);
            caseNameTv = (TextView) view.findViewById(R.id.tv_case_name);
            caseNoTv = (TextView) view.findViewById(R.id.tv_case_no);
            voteNumTv = (TextView) view.findViewById(R.id.tv_case_vote);
            voteTv = (TextView) view.findViewById(R.id.tv_vote);

            caseImg = (ImageView) view.findViewById(R.id.tv_case_img);
        }
    }
}
