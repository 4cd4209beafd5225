/*
 * Lists report reasons and adds one trailing row with an EditText for a custom reason. index marks
 * the selected row, and setIndex or a tap on the edit field changes it and rebinds every row. The
 * selected reason row shows a check icon, and a selected edit row takes focus and opens the
 * keyboard. getIndex returns the chosen reason's text, or the typed text when the trailing row is
 * selected.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.RLItemViewType;
import com.selbedex.administrator.dongproject.base.base_adapter.SimpleItemType;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.model.ReportListModel;

import java.util.List;

public class Report2Adapter extends SuperAdapter<ReportListModel> {

    /**
     * Selected position; it starts at the first reason and equals getItemCount() - 1 when the
     * custom row is chosen.
     */
    private int index = 0;
    private String content = "";

    public Report2Adapter(Context context, List<ReportListModel> list, RLItemViewType<ReportListModel> itemViewType) {
        super(context, list, itemViewType);

    }

    @Override
    public void onClick(View v) {
    }


    @Override
    public int getItemCount() {
        // One row more than the data, for the custom-reason row; null data gives no rows at all.
        return mDatas == null ? 0 : mDatas.size() + 1;
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int layoutPosition, ReportListModel item) {

        if (viewType == 0) {

            TextView tv_report_name = holder.findViewById(R.id.tv_report_name);
            ImageButton tv_report_select = holder.findViewById(R.id.tv_report_select);

            tv_report_name.setText(item.getContent());
            // Only the selected reason shows the check image; the others hide it.
            if (index == layoutPosition) {
                tv_report_name.setSelected(true);
                tv_report_select.setImageResource(R.drawable.check);
                tv_report_select.setVisibility(View.VISIBLE);
            } else {
                tv_report_name.setSelected(false);
                tv_report_select.setVisibility(View.GONE);
                tv_report_select.setImageResource(R.drawable.uncheck);
            }
        } else {
            EditText editText = (EditText) holder.findViewById(R.id.editText);
            editText.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Tapping the field selects the trailing row. The rebind that follows runs the
                    // branch below, which focuses the field and opens the keyboard.
                    index = getItemCount() - 1;
                    notifyDataSetHasChanged();
                }
            });
            editText.addTextChangedListener(new TextSwitcher());
            // The last row's position is getItemCount() - 1, so this matches only when the custom
            // row is selected.
            if (index == layoutPosition) {
                editText.setSelected(true);
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                editText.requestFocusFromTouch();
                openKeyboard(editText); //显示键盘
            } else {
                // Makes the field unfocusable while another row is selected; it becomes focusable
                // again only when the row is selected.
                editText.setSelected(false);
                editText.setFocusable(false);
                editText.clearFocus();
                editText.setFocusableInTouchMode(false);
            }

        }
    }

    private void openKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard, and keeps it shown when the row is bound again.
        imm.showSoftInput(editText, 0);
    }


    @Override
    protected RLItemViewType<ReportListModel> offerRLItemViewType() {
        return new SimpleItemType<ReportListModel>() {

            @Override
            public int getItemViewType(int position, ReportListModel imgDetailsBean) {

                // With 3 reasons, getItemCount() is 4, so position 3 is the custom row (type 1)
                // and positions 0 to 2 are reasons.
                return position == getItemCount() - 1 ? 1 : 0;
            }

            @Override
            public int getLayoutId(int viewType) {

                return viewType == 1 ? R.layout.item_report2_other : R.layout.item_report2_list;
            }
        };
    }


    /**
     * Selects a row by position and rebinds every row so the check marks and focus follow.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetHasChanged();

    }

    /**
     * With 3 reasons, index 3 returns the typed text (possibly empty) and index 1 returns the
     * content of mDatas.get(1).
     */
    public String getIndex() {
        return index == getItemCount() - 1 ? content : mDatas.get(index).getContent();
    }

    class TextSwitcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Saves the custom text so getIndex can return it.
            content = s.toString();
        }

    }


}
