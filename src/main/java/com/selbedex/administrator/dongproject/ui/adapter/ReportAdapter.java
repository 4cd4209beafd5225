/*
 * Lists report reasons from ReportStoryModel and adds a trailing EditText row for a custom reason.
 * Selection is kept in two fields: index for the chosen list row, and otherNum for whether the
 * edit row is active. Tapping a list row sets index, clears otherNum and rebinds. Tapping the edit
 * field sets otherNum and rebinds, and that rebind focuses the field and shows the keyboard.
 * Callers read index and the typed content separately through getIndex and getContent.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.ReportStoryModel;
import com.selbedex.administrator.dongproject.utils.KeyBoardUtil;

import java.util.ArrayList;

public class ReportAdapter extends BaseAdapter<BaseAdapter.BaseViewHoder> {

    /**
     * Position of the selected list row; it starts at the first reason and is never set to the
     * edit row.
     */
    private int index = 0;
    /**
     * -1 while the edit row is inactive; when it is active, it equals list.size(), the edit row's
     * position.
     */
    private int otherNum = -1;
    private Context context;
    private ArrayList<ReportStoryModel.DataBean> list;

    private String content = "";

    public ReportAdapter(ArrayList<ReportStoryModel.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public int getIndex() {
        return index;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int getItemCount() {
        // One extra row after the list for the custom-reason field.
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 reasons, position 3 is the edit row (type 1) and positions 0 to 2 are list rows.
        return position == list.size() ? 1 : 0;
    }

    @Override
    public BaseViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseAdapter.BaseViewHoder hoder;
        if (viewType == 0) {
            View viewList = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report2_list, parent, false);
            // Passes the inherited item click listener to both holder types.
            hoder = new ReporListViwHoder(viewList, myItemClickListener);
        } else {
            View viewOther = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report2_other, parent, false);
            hoder = new ReporOtherViwHoder(viewOther, myItemClickListener);
        }

        return hoder;
    }

    @Override
    public void onBindViewHolder(BaseViewHoder holder, final int position) {

        if (holder instanceof ReporListViwHoder) {

            ReportStoryModel.DataBean dataBean = list.get(position);
            ((ReporListViwHoder) holder).tv_report_name.setText(dataBean.getContent());

            ((ReporListViwHoder) holder).itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Selects this row and turns off the edit row, so the rebind unfocuses the
                    // field and hides the keyboard.
                    index = position;
                    otherNum = -1;
                    notifyDataSetChanged();
                }
            });


            if (index == position) {
                ((ReporListViwHoder) holder).tv_report_name.setSelected(true);
                ((ReporListViwHoder) holder).ib_report_select.setImageResource(R.drawable.check);
                ((ReporListViwHoder) holder).ib_report_select.setVisibility(View.VISIBLE);
            } else {
                ((ReporListViwHoder) holder).tv_report_name.setSelected(false);
                ((ReporListViwHoder) holder).ib_report_select.setVisibility(View.GONE);
                ((ReporListViwHoder) holder).ib_report_select.setImageResource(R.drawable.uncheck);
            }
        } else if (holder instanceof ReporOtherViwHoder) {

            ((ReporOtherViwHoder) holder).editText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // getItemCount() - 1 equals the edit row's position, so the focus branch below
                    // matches. index is left as it is, so the previously chosen list row keeps its
                    // check mark.
                    otherNum = getItemCount() - 1;
                    notifyDataSetChanged();
                }
            });

            ((ReporOtherViwHoder) holder).editText.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Keeps the latest custom text for getContent.
                    content = s.toString();

                }
            });

            // Only the edit row can match here, and only after its field was tapped.
            if (otherNum == position) {
                ((ReporOtherViwHoder) holder).editText.setSelected(true);
                ((ReporOtherViwHoder) holder).editText.setFocusable(true);
                ((ReporOtherViwHoder) holder).editText.setFocusableInTouchMode(true);
                ((ReporOtherViwHoder) holder).editText.requestFocus();
                ((ReporOtherViwHoder) holder).editText.requestFocusFromTouch();
                KeyBoardUtil.showKeyboard(((ReporOtherViwHoder) holder).editText);
            } else {
                ((ReporOtherViwHoder) holder).editText.setSelected(false);
                ((ReporOtherViwHoder) holder).editText.setFocusable(false);
                ((ReporOtherViwHoder) holder).editText.clearFocus();
                ((ReporOtherViwHoder) holder).editText.setFocusableInTouchMode(false);
                // Requires the adapter's context to be an Activity, because of this cast.
                KeyBoardUtil.hideKeyboard((Activity) context);
            }
        }
    }

    /**
     * Holder for a reason row: its name text and its check image.
     */
    class ReporListViwHoder extends BaseAdapter.BaseViewHoder {
        private TextView tv_report_name;
        private ImageButton ib_report_select;

        ReporListViwHoder(View itemView, BaseAdapter.MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            tv_report_name = (TextView) itemView.findViewById(R.id.tv_report_name);
            ib_report_select = (ImageButton) itemView.findViewById(R.id.tv_report_select);
        }
    }

    /**
     * Holder for the trailing custom-reason row.
     */
    class ReporOtherViwHoder extends BaseAdapter.BaseViewHoder {
        private EditText editText;

        ReporOtherViwHoder(View itemView, BaseAdapter.MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            editText = (EditText) itemView.findViewById(R.id.editText);

        }

    }


}
