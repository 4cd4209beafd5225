/*
 * Builds the home list of wedding themes. Each type-0 row shows a theme name, a see-all link and a
 * horizontal nested list of that theme's cases, while view type 1 uses an advertisement layout.
 * Taps route through NavigatManager, and the see-all link and case taps set the shared
 * Constants.ORDER_TYPE to 3 before navigating. The row position travels as the link's tag so that
 * onClick can find the theme again.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.base.base_adapter.RLItemViewType;
import com.selbedex.administrator.dongproject.base.base_adapter.SimpleItemType;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.HomeDataModel;

import java.util.List;

public class WeddingRecyclerAdapter extends SuperAdapter<HomeDataModel.DataBean> implements WeddingRecyclerItemAdapter.OtherClick {
    public WeddingRecyclerAdapter(Context context, List<HomeDataModel.DataBean> mDatas, RLItemViewType<HomeDataModel.DataBean> rlItemViewType) {
        super(context, mDatas, rlItemViewType);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_advertisement_bg://广告
                NavigatManager.gotoAdvertisement(mContext);
                break;
            case R.id.tv_item_wedding_all://所有
                Constants.ORDER_TYPE = 3;
                // The tag was set to the row position in onBind, which gives the theme whose name
                // and id open the filtered list.
                int position = (int) v.getTag();
                NavigatManager.gotoScreenList(mContext, mDatas.get(position).getName(), mDatas.get(position).getId());
                break;
        }
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, int position, final HomeDataModel.DataBean item) {
        if (viewType == 0) {
            final TextView tv_item_wedding = (TextView) holder.findViewById(R.id.tv_item_wedding);//主题
            // This adapter is the click listener, and the tag keeps the position for onClick.
            holder.view(R.id.tv_item_wedding_all).setOnClickListener(this).setTag(position);//所有
            RecyclerView rl_item_wedding = (RecyclerView) holder.findViewById(R.id.rl_item_wedding);
            // 获取name部分
            tv_item_wedding.setText(item.getName() != null ? item.getName() : "");
            // 获取Lists部分
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            // 设置布局管理器
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // A fresh horizontal LinearLayoutManager and item adapter are made on every bind,
            // because a recycled row shows a different theme's cases.
            rl_item_wedding.setLayoutManager(manager);
            // 设置adapter
            WeddingRecyclerItemAdapter adapter = new WeddingRecyclerItemAdapter(position, mContext, item == null ? null : item.getLists(), R.layout.item_wedding_image_recycler);
            adapter.setOtherClick(this);
            // Inside the callback, position is the nested list's item index, so it indexes
            // item.getLists() and not the outer rows.
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View itemView, int viewType, int position) {
                    Constants.ORDER_TYPE = 3;
                    NavigatManager.gotoCaseDetail(mContext, item.getLists().get(position).getId(), null);
                }
            });
            rl_item_wedding.setAdapter(adapter);
            // Turning off nested scrolling lets the outer list take the vertical scroll instead of
            // the inner one.
            rl_item_wedding.setNestedScrollingEnabled(false);
        } else if (viewType == 1) {
            holder.findViewById(R.id.iv_advertisement_bg).setOnClickListener(this);
        }
    }


    @Override
    protected RLItemViewType<HomeDataModel.DataBean> offerRLItemViewType() {
        return new SimpleItemType<HomeDataModel.DataBean>() {
            @Override
            public int getItemViewType(int position, HomeDataModel.DataBean s) {
                // Returns 1 only for position -1; any other position, e.g. 0 or 5, gives type 0
                // and the theme layout.
                return position == -1 ? 1 : 0;
            }

            @Override
            public int getLayoutId(int viewType) {
                // Type 0 inflates item_wedding_recycler, and any other type inflates
                // adapter_advertisement.
                return viewType == 0 ? R.layout.item_wedding_recycler : R.layout.adapter_advertisement;
            }
        };
    }

    @Override
    public void itemClick(int index, int position) {

    }
}
