/*
 * Binds a list of result cards, each showing a cover image, title, type tags, price and a collect
 * icon. Views are cached in the inner ViewHolder. Data comes from the list passed to the
 * constructor, or later through setData and addAll. Taps on the card and on the collect icon go to
 * the ItemClick set with setItemClick. Both carry the bound position, and a collect tap also
 * carries the item id and its current collect state.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.ScreenListModel;

import java.util.List;

public class ScreenListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private ImageManager imageManager;
    /**
     * Held by reference, not copied: addAll appends to this same object, so it has to be mutable
     * and non-null when addAll runs.
     */
    private List<ScreenListModel.DataBean.ListsBean> list;
    private ItemClick itemClick;


    public ScreenListAdapter(Context context, List<ScreenListModel.DataBean.ListsBean> mDatas) {
        imageManager = new ImageManager(context);
        list = mDatas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_list_recycler, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
        ViewHolder holder = (ViewHolder) holders;
        final ScreenListModel.DataBean.ListsBean item = list.get(position);
        imageManager.loadUrlImage(item.getCover_img(),holder.iv_screen_bg);
        // Only 0 shows the plain icon; any other value shows the red one.
        if (item.getIs_collect() == 0){
            holder.iv_is_collect.setImageResource(R.mipmap.icon_collection);
        }else {
            holder.iv_is_collect.setImageResource(R.mipmap.icon_collection_red);
        }
        holder.tv_screen_name.setText(item.getTitle());
        String type = "";
        // Each type adds "#name " in order, so types A and B give "#A #B "; an empty type list
        // leaves the text empty.
        for (int i = 0 ; i < item.getType().size() ; i ++){
            type += "#" + item.getType().get(i).getName() + " " ;
        }
        holder.tv_screen_type.setText(type);
        // Concatenating with an empty string turns the price into a String before it is displayed.
        holder.tv_screen_price.setText(""+item.getPrice_thrift());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onclick(v,position);
            }
        });

        holder.iv_is_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null){
                    // isCollect is true only when is_collect equals 1.
                    itemClick.collectClick(view,position,item.getId(),item.getIs_collect() == 1);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        ImageView iv_screen_bg;
        ImageView iv_is_collect;
        TextView tv_screen_name;
        TextView tv_screen_type;
        TextView tv_screen_price;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_screen_bg = (ImageView) itemView.findViewById(R.id.iv_screen_bg);
            iv_is_collect = (ImageView) itemView.findViewById(R.id.iv_is_collect);
            tv_screen_name = (TextView) itemView.findViewById(R.id.tv_screen_name);
            tv_screen_type = (TextView) itemView.findViewById(R.id.tv_screen_type);
            tv_screen_price = (TextView) itemView.findViewById(R.id.tv_screen_price);
        }
    }

    /**
     * Returns the live list, so a caller's changes show up after the next refresh.
     */
    public List<ScreenListModel.DataBean.ListsBean> getData() {
        return list;
    }

    /**
     * Replaces the backing list and redraws every row; later addAll calls append to this new list.
     */
    public void setData(List<ScreenListModel.DataBean.ListsBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addAll(List<ScreenListModel.DataBean.ListsBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    public interface ItemClick{
        void onclick(View v,int position);
        void collectClick(View v,int potion,String pid,boolean isCollect);
    }
}
