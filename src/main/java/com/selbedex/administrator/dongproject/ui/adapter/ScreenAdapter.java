/*
 * Shows filter groups as a vertical list, each row holding a title and a nested
 * ScreenContentAdapter grid of that group's options. The nested adapters flip selection flags on
 * the child models and then call notifySelect. This adapter then recounts selections over every
 * group and passes the first five selected options to the registered ItemClick. The nested
 * adapters also call getseleCount before each toggle, to enforce a cap of five selections across
 * all groups.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.model.ScreenContentModel;
import com.selbedex.administrator.dongproject.model.ScreenModel;

import java.util.ArrayList;
import java.util.List;

public class ScreenAdapter extends SuperAdapter<ScreenModel.DataBean>{

    private ItemClick itemClick;
    public ScreenAdapter(Context context, List<ScreenModel.DataBean> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Reused buffer of selected options; getseleCount clears and refills it, so the list object
     * handed to ItemClick changes on the next recount.
     */
    private List<ScreenContentModel> list = new ArrayList<>();
    @Override
    public void onBind(ViewHolder holder, int viewType, int position, ScreenModel.DataBean item) {
        RecyclerView rv_content = (RecyclerView) holder.findViewById(R.id.rv_content);
        TextView tv_type_name = (TextView) holder.findViewById(R.id.tv_type_name);
        tv_type_name.setText(item.getName());
        // Each bind builds a fresh nested adapter over this group's children and passes this
        // adapter, so a tap can count selections across all groups rather than just this one.
        ScreenContentAdapter adapter = new ScreenContentAdapter(mContext, item.getChild(), R.layout.item_screen_recyclerview,ScreenAdapter.this);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_content.setLayoutManager(manager);
        rv_content.setAdapter(adapter);
        adapter.setSelectLinener(new ScreenContentAdapter.onSelect() {
            @Override
            public void notifySelect(boolean isMax) {
                // Recount first so list reflects the flag the nested adapter just changed; both
                // branches then report whether anything is selected and pass isMax through
                // unchanged.
                getseleCount();
                if (!isMax){//不是最大状态
                    if (itemClick != null){
                        itemClick.onItemClick(list.size() > 0,list,false);
                    }
                }else if (itemClick != null){
                    itemClick.onItemClick(list.size() > 0,list,true);
                }
            }
        });

    }

    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    /**
     * Walks every group and child in order, returns the total number selected and keeps only the
     * first five in list. Example: groups with 3 and 4 selected children return 7, while list
     * holds the 3 from the first group and 2 from the second.
     */
    public int getseleCount(){
        list.clear();
        int isselect = 0;
        for (int i = 0 ; i < mDatas.size() ; i ++){
            for (int j = 0 ; j < mDatas.get(i).getChild().size() ; j ++){
                if (mDatas.get(i).getChild().get(j).isSelect()){
                    isselect  ++;
                    if (isselect <= 5){
                        list.add(mDatas.get(i).getChild().get(j));
                    }
                }
            }
        }
        return isselect;
    }

    public interface ItemClick{
        void onItemClick(boolean isclickable,List<ScreenContentModel> list,boolean isMax);
    }
}
