/*
 * Lays out one group's options as rows of three cells and toggles them under a limit of five
 * selections shared with the other groups. Each cell is a RelativeLayout whose first child is the
 * option Button and whose second child is the selected marker. The cell's tag holds the option's
 * index in mDatas. On a tap, the parent ScreenAdapter counts the current selections, the model
 * flag is copied from the button state, and the listener set through setSelectLinener is told
 * whether the cap blocked the tap.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.model.ScreenContentModel;

import java.util.List;

public class ScreenContentAdapter extends SuperAdapter<ScreenContentModel> {
    private onSelect listener;
    private ScreenAdapter screenAdapter;

    public ScreenContentAdapter(Context context, List<ScreenContentModel> mDatas, int layoutId,ScreenAdapter screenAdapter) {
        super(context, mDatas, layoutId);
        this.screenAdapter = screenAdapter;
    }

    @Override
    public int getItemCount() {
        // Row count is the option count divided by three and rounded up: 7 options give 2 + 1 = 3
        // rows, and 6 give 2.
        return mDatas == null ? 0 : mDatas.size()%3 == 0 ? mDatas.size() / 3 : mDatas.size() / 3 + 1;
    }

    @Override
    public void onClick(View v) {
        // Counted before this tap changes anything, across every group of the parent adapter.
        final int count = screenAdapter.getseleCount();
        if ( v instanceof  RelativeLayout){
            // Below five selections any cell toggles; the model flag is written before
            // notifySelect because the parent's recount reads the model flags.
            if (count < 5){//小于5个是可以用的
                ((RelativeLayout) v).getChildAt(0).setSelected(!((RelativeLayout) v).getChildAt(0).isSelected());
                ((RelativeLayout) v).getChildAt(1).setVisibility(((RelativeLayout) v).getChildAt(0).isSelected()?View.VISIBLE:View.GONE);
                mDatas.get((int)v.getTag()).setSelect(((RelativeLayout) v).getChildAt(0).isSelected());
                listener.notifySelect(false);
            }else {           //已选满5个
                // At five or more, only deselecting works; tapping an unselected cell changes
                // nothing and reports isMax as true.
                if (((RelativeLayout) v).getChildAt(0).isSelected()){
                    ((RelativeLayout) v).getChildAt(0).setSelected(!((RelativeLayout) v).getChildAt(0).isSelected());
                    ((RelativeLayout) v).getChildAt(1).setVisibility(((RelativeLayout) v).getChildAt(0).isSelected()?View.VISIBLE:View.GONE);
                    mDatas.get((int)v.getTag()).setSelect(((RelativeLayout) v).getChildAt(0).isSelected());
                    listener.notifySelect(false);
                }else {
                    listener.notifySelect(true);  //超过5个
                }
            }
        }

    }

    @Override
    public void onBind(ViewHolder holder, int viewType, final int position, final ScreenContentModel item) {

        final LinearLayout ll_screen_frist = (LinearLayout) holder.findViewById(R.id.ll_screen_frist);
        if (position * 3 <= mDatas.size()){
            // The last row fills size % 3 cells, or all three when the size divides evenly; 7
            // options give the last row 1 cell.
            int position_count = position == getItemCount() - 1 ? mDatas.size() % 3 == 0?3:mDatas.size() % 3 : 3;
            for (int i = 0 ; i < position_count ; i ++){//一行有3个view
                RelativeLayout layoutRe = (RelativeLayout) ll_screen_frist.getChildAt(i);
                ((Button)layoutRe.getChildAt(0)).setText(mDatas.get((position * 3) + i).getName());
                layoutRe.getChildAt(0).setSelected(mDatas.get((position * 3) + i).isSelect());
                layoutRe.getChildAt(1).setVisibility(mDatas.get((position * 3) + i).isSelect() ? View.VISIBLE : View.GONE);
                layoutRe.setOnClickListener(this);
                layoutRe.setTag((position * 3) + i);
                // Makes the cell visible again in case this recycled row was last used as a short
                // final row.
                layoutRe.setVisibility(View.VISIBLE);
            }
        }

        if (position == getItemCount() - 1){
            int count = mDatas.size() % 3;
            // Hides the unused trailing cells with INVISIBLE so the filled ones keep their width;
            // with 7 options count is 1 and cells 2 and 1 are hidden. A size divisible by three
            // hides nothing.
            for (int i = 0 ; count != 0 && i  < 3 - count; i ++){
                ll_screen_frist.getChildAt(2 - i).setVisibility(View.INVISIBLE);
            }
        }

    }

    public void setSelectLinener(onSelect listener){
        this.listener = listener;
    }
    public interface onSelect{
        void notifySelect(boolean isMax);
    }

}
