package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.QuestionModel;

import java.util.ArrayList;
import java.util.List;

public class QuestionListAdapter extends RecyclerView.Adapter<QuestionListAdapter.ListHolder> {
    private List<QuestionModel.DataBean.AnswerBean> answerBeans;
    private Context mContext;
    /**
     * Position of the checked row in single-choice mode, or -1 when none is checked.
     */
    private int oneChoseNum = -1;
    private boolean isOneChose;
    /**
     * Answer ids currently checked in multi-choice mode.
     */
    private List<String> moreChose = new ArrayList<>();

    public QuestionListAdapter(List<QuestionModel.DataBean.AnswerBean> answerBeans, Context mContext, boolean isOneChose) {
        this.answerBeans = answerBeans;
        this.mContext = mContext;
        this.isOneChose = isOneChose;
    }

    /**
     * Returns the answer id of the checked row in single-choice mode. Returns null when none is
     * checked or in multi-choice mode.
     */
    public String getOneChoseNum() {
        if (isOneChose) {
            if (oneChoseNum != -1)
                return answerBeans.get(oneChoseNum).getAnswer_id();
        }
        return null;
    }

    /**
     * Returns the live id list only in multi-choice mode with at least one id; otherwise returns
     * null.
     */
    public List<String> getMoreChose() {
        if (moreChose.size() != 0) {
            if (!isOneChose) {

                return moreChose;
            }
        }

        return null;
    }


    @Override
    public ListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ListHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report2_list, parent, false));
    }

    @Override
    public void onBindViewHolder(final ListHolder holder, final int position) {
        holder.tv_answer.setText(answerBeans.get(position).getAnswer());
        if (isOneChose) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips this row's select flag, clears the other rows and records the
                    // position. The full refresh then redraws the check icons from the flags.
                    boolean wasSelected = answerBeans.get(position).isSelect();
                    for (QuestionModel.DataBean.AnswerBean bean : answerBeans) {
                        bean.setSelect(false);
                    }
                    answerBeans.get(position).setSelect(!wasSelected);

                    oneChoseNum = wasSelected ? -1 : position;
                    notifyDataSetChanged();
                }
            });

            if (answerBeans.get(position).isSelect()) {
                holder.tv_answer.setSelected(true);
                holder.ib_select.setImageResource(R.drawable.check);

            } else {
                holder.tv_answer.setSelected(false);
                holder.ib_select.setImageResource(R.drawable.uncheck);
            }

        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String answerId = answerBeans.get(position).getAnswer_id();
                    if (moreChose.contains(answerId)) {
                        // remove(Object) drops the first id equal to this one.
                        moreChose.remove(answerId);
                    } else {
                        moreChose.add(answerId);
                    }

                    notifyDataSetChanged();
                }
            });
            // In multi-choice mode the checked state lives in moreChose, not on the bean. A tap
            // adds or removes its row's answer id; binding only redraws from that list.
            holder.tv_answer.setSelected(moreChose.contains(answerBeans.get(position).getAnswer_id()));
            if (holder.tv_answer.isSelected()) {

                holder.ib_select.setImageResource(R.drawable.check);
            } else {
                holder.ib_select.setImageResource(R.drawable.uncheck);
            }
        }

    }

    @Override
    public int getItemCount() {
        // answerBeans must be non-null.
        return answerBeans.size();
    }

    class ListHolder extends RecyclerView.ViewHolder {

        private TextView tv_answer;
        private ImageButton ib_select;

        public ListHolder(View itemView) {
            super(itemView);
            tv_answer = (TextView) itemView.findViewById(R.id.tv_report_name);
            ib_select = (ImageButton) itemView.findViewById(R.id.tv_report_select);

        }

    }
}
