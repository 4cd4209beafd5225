/*
 * Shows survey questions in a RecyclerView and collects the answers, choosing each row's view by
 * the question's type string: "0" single choice, "1" multiple choice, "2" free text. Each choice
 * row gets a nested QuestionListAdapter, created on first bind by adapterFor and kept in
 * oneAdapters or moreAdapters. Every text row writes into the one shared answerText field. After
 * input, getOneChoseNum, getMoreChose and getStr walk dataBeans in order and turn those adapters
 * and answerText into AnswerModel lists. Each getter clears and refills the same answerModels list
 * and returns it, so a list returned by one call changes on the next call.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.AnswerModel;
import com.selbedex.administrator.dongproject.model.QuestionModel;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionSurveyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Questions in display order; adapter position i is dataBeans.get(i), and getItemCount is its
     * size.
     */
    private ArrayList<QuestionModel.DataBean> dataBeans;
    /**
     * One entry per question of the type, kept in dataBeans order and reused on rebind. The
     * getters pair the Nth entry with the Nth question of the same type in dataBeans order.
     */
    private List<QuestionListAdapter> oneAdapters = new ArrayList<>();
    /**
     * Same pairing as oneAdapters, for questions of type "1".
     */
    private List<QuestionListAdapter> moreAdapters = new ArrayList<>();

    private Context mContext;
    /**
     * Latest text from any edit row; while it is empty, getStr returns null. All type "2" rows
     * share this one field.
     */
    private String answerText = "";
    /**
     * Shared result list that every getter clears and returns.
     */
    ArrayList<AnswerModel> answerModels = new ArrayList<>();

    public QuestionSurveyAdapter(ArrayList<QuestionModel.DataBean> dataBeans,
                                 Context context) {
        this.dataBeans = dataBeans;
        mContext = context;
    }

    /**
     * Returns null until text has been typed, else a single AnswerModel with the cached user id
     * and the text. The loop keeps overwriting the question id, so the last type "2" question
     * wins: with text questions at positions 1 and 4, the id of position 4 is used.
     */
    public ArrayList<AnswerModel> getStr() {
        if (TextUtils.isEmpty(answerText)) {
            return null;
        } else {
            answerModels.clear();
            AnswerModel model = new AnswerModel();
            model.setUser_id(PrUtils.getCacheData("id", mContext));
            for (int i = 0; i < dataBeans.size(); i++) {
                if ("2".equals(dataBeans.get(i).getType())) {
                    model.setQuestion_id(dataBeans.get(i).getId());
                }
            }
            model.setAnswer(answerText);
            answerModels.add(model);
            return answerModels;
        }
    }

    /**
     * Returns null if no single-choice row has been bound yet. Otherwise the Nth type "0" question
     * is paired with oneAdapters.get(N). Only questions whose adapter reports a non-null choice
     * get an AnswerModel, with that choice as qa_id.
     */
    public ArrayList<AnswerModel> getOneChoseNum() {
        if (oneAdapters.size() == 0) {
            return null;
        }

        answerModels.clear();
        int num = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            if ("0".equals(dataBeans.get(i).getType())) {
                // A question after the last bound row has no adapter and is skipped.
                if (oneAdapters.size() > num) {
                    QuestionListAdapter oAdapter = oneAdapters.get(num);
                    num++;
                    String oneChoseNum = oAdapter.getOneChoseNum();
                    if (oneChoseNum != null) {
                        AnswerModel model = new AnswerModel();
                        model.setUser_id(PrUtils.getCacheData("id", mContext));
                        model.setQa_id(oAdapter.getOneChoseNum());
                        model.setQuestion_id(dataBeans.get(i).getId());
                        answerModels.add(model);
                    }
                }
            }
        }
        return answerModels;
    }

    /**
     * Returns null if no multiple-choice row has been bound yet. Otherwise the Nth type "1"
     * question is paired with moreAdapters.get(N). Questions with a null or empty selection are
     * left out.
     */
    public ArrayList<AnswerModel> getMoreChose() {
        if (moreAdapters.size() == 0) {
            return null;
        }

        answerModels.clear();
        int num = 0;
        for (int i = 0; i < dataBeans.size(); i++) {
            if ("1".equals(dataBeans.get(i).getType())) {
                if (moreAdapters.size() > num) {
                    QuestionListAdapter mAdapter = moreAdapters.get(num);
                    num++;
                    List<String> stringList = mAdapter.getMoreChose();
                    if (stringList != null && stringList.size() != 0) {
                        AnswerModel model = new AnswerModel();
                        model.setQuestion_id(dataBeans.get(i).getId());
                        model.setUser_id(PrUtils.getCacheData("id", mContext));
                        // Joins the chosen ids with commas and no trailing comma: ["3", "7"]
                        // becomes "3,7", and a single ["5"] stays "5".
                        StringBuilder mStr = new StringBuilder();
                        for (int j = 0; j < stringList.size(); j++) {
                            if (j == stringList.size() - 1) {
                                mStr.append(stringList.get(j));
                            } else {
                                mStr.append(stringList.get(j) + ",");
                            }
                        }
                        model.setQa_ids(String.valueOf(mStr));
                        answerModels.add(model);
                    }
                }
            }
        }
        return answerModels;
    }

    /**
     * Finds the list slot for the question at position. n counts questions of the given type up to
     * and including position, so it ends as that question's 0-based rank among its type. Example:
     * types ["1","0","1","0"], position 3 and type "0" give n = 1 at the end, so the result is
     * adapters.get(1). The caller must pass the type of the row at position, or n points at an
     * earlier question.
     */
    private QuestionListAdapter adapterFor(int position, List<QuestionListAdapter> adapters, String type, boolean one) {
        int n = -1;
        for (int i = 0; i <= position; i++) {
            if (type.equals(dataBeans.get(i).getType())) {
                n++;
                // The list grows by one each time a rank is first reached, so the list index
                // always equals the rank and no gaps appear. Every rank up to n is filled before
                // the get below.
                if (adapters.size() == n) {
                    adapters.add(new QuestionListAdapter(dataBeans.get(i).getAnswer(), mContext, one));
                }
            }
        }
        return adapters.get(n);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Types 0 and 1 share one layout and differ only in holder class, which onBindViewHolder
        // uses to pick the adapter list.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_or_more_chose, parent, false);
            holder = new OneChoseHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_one_or_more_chose, parent, false);
            holder = new MoreChoseHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_question_edit, parent, false);
            holder = new EditHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each question keeps one choice adapter in the list the getters read, reused on rebind.
        if (holder instanceof OneChoseHolder) {
            ((OneChoseHolder) holder).type_name.setText(dataBeans.get(position).getQues_name());
            // Returns the same adapter for this question on every rebind, so choices made earlier
            // stay in the adapter that getOneChoseNum reads.
            QuestionListAdapter oneAdapter = adapterFor(position, oneAdapters, "0", true);
            ((OneChoseHolder) holder).question_list.setAdapter(oneAdapter);

        } else if (holder instanceof MoreChoseHolder) {
            ((MoreChoseHolder) holder).type_name.setText(dataBeans.get(position).getQues_name());
            QuestionListAdapter moreAdapter = adapterFor(position, moreAdapters, "1", false);
            ((MoreChoseHolder) holder).question_list.setAdapter(moreAdapter);

        } else if (holder instanceof EditHolder) {
            ((EditHolder) holder).type_name.setText(dataBeans.get(position).getQues_name());
            ((EditHolder) holder).edit_question.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Overwrites the shared answer with the text of whichever edit row changed
                    // last.
                    answerText = s.toString();

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeans.size();
    }


    @Override
    public int getItemViewType(int position) {

        // Maps the type string to a view type, and any other string to 3.
        return "0".equals(dataBeans.get(position).getType()) ? 0
                : "1".equals(dataBeans.get(position).getType()) ? 1
                : "2".equals(dataBeans.get(position).getType()) ? 2
                : 3;
    }

    class OneChoseHolder extends RecyclerView.ViewHolder {
        private TextView type_name;
        private RecyclerView question_list;

        public OneChoseHolder(View itemView) {
            super(itemView);
            type_name = (TextView) itemView.findViewById(R.id.tv_question_type_name);
            question_list = ((RecyclerView) itemView.findViewById(R.id.chose_list));
            // Each holder's nested list gets its own vertical layout manager once, at creation.
            // Binding only swaps the adapter.
            question_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));

        }
    }

    class MoreChoseHolder extends RecyclerView.ViewHolder {
        private TextView type_name;
        private RecyclerView question_list;
        public MoreChoseHolder(View itemView) {
            super(itemView);
            type_name = ((TextView) itemView.findViewById(R.id.tv_question_type_name));
            question_list = ((RecyclerView) itemView.findViewById(R.id.chose_list));
            question_list.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        }
    }

    class EditHolder extends RecyclerView.ViewHolder {
        private TextView type_name;
        private EditText edit_question;
        public EditHolder(View itemView) {
            super(itemView);
            // The text layout uses a different title id (tv_question_type) from the choice layout.
            type_name = (TextView) itemView.findViewById(R.id.tv_question_type);
            edit_question = ((EditText) itemView.findViewById(R.id.edit_question));
        }
    }

}
