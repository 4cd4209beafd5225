/*
 * Displays story channels in a RecyclerView with one row per element of the given list, each
 * showing a channel name under a divider line that is hidden on the first row. Tapping a name
 * passes its position, name and id to the listener set through setItemClickListener, with a null
 * name sent as an empty string and a null id as "0".
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.StoryTypeModel;

import java.util.List;

public class StoryChannelAdapter extends RecyclerView.Adapter<StoryChannelAdapter.ChannelViewHolder> {
    private List<StoryTypeModel.DataBean.ListsBean> channelList;
    /**
     * May stay null, in which case taps are ignored.
     */
    private itemClickListener itemClickListener;

    public void setItemClickListener(StoryChannelAdapter.itemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public StoryChannelAdapter(List<StoryTypeModel.DataBean.ListsBean> channelList) {
        this.channelList = channelList;
    }

    @Override
    public StoryChannelAdapter.ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channel_type, parent, false);
        return new ChannelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoryChannelAdapter.ChannelViewHolder holder, final int position) {
        // Holders are recycled, so visibility is set in both branches; a holder first bound at row
        // 0 would otherwise keep its line hidden when reused further down.
        if (position == 0)
            holder.tvLine.setVisibility(View.GONE);
        else
            holder.tvLine.setVisibility(View.VISIBLE);
        holder.tvChannelName.setText(channelList.get(position).getChannel_name() != null ? channelList.get(position).getChannel_name() : "");
        // The id is also stored as the view's tag, using the same "0" fallback as the click
        // callback.
        holder.tvChannelName.setTag(channelList.get(position).getChannel_id() != null ? channelList.get(position).getChannel_id() : "0");
        // The position is fixed at bind time, and the name and id are read again from channelList
        // when the tap happens.
        holder.tvChannelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.itemClick(position,
                            channelList.get(position).getChannel_name() != null ? channelList.get(position).getChannel_name() : "",
                            channelList.get(position).getChannel_id() != null ? channelList.get(position).getChannel_id() : "0");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return channelList.size();
    }

    /**
     * Looks up the two TextViews once per inflated row so binding does not search the layout
     * again.
     */
    class ChannelViewHolder extends RecyclerView.ViewHolder {
        private TextView tvLine;
        private TextView tvChannelName;

        ChannelViewHolder(View itemView) {
            super(itemView);
            tvLine = (TextView) itemView.findViewById(R.id.tv_top_line);
            tvChannelName = (TextView) itemView.findViewById(R.id.tv_channel_name);
        }
    }

    public interface itemClickListener {
        public void itemClick(int position, String channelName, String tagId);
    }

}
