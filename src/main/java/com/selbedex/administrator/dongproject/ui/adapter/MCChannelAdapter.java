/*
 * Fills item_mcchannel rows with channel entries, each showing a picture, a name, a description
 * and a collect count. getItemCount and onBindViewHolder both read the list of
 * MCChannelModel.DataChannelBean given to the constructor. Each holder finds its four views once
 * when it is created, and each later bind only sets their content from the entry at that position.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.MCChannelModel;

import java.util.List;

public class MCChannelAdapter extends BaseAdapter<MCChannelAdapter.ViewHoder> {
    /**
     * Stored by reference and not copied, so later changes the caller makes to the list appear at
     * the next bind.
     */
    private List<MCChannelModel.DataChannelBean> list;
    private Context context;
    private ImageManager imageManager;

    public MCChannelAdapter(List<MCChannelModel.DataChannelBean> list, Context context) {
        this.list = list;
        this.context = context;
        imageManager=new ImageManager(context);
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // The row is inflated against the parent without being attached, so the parent supplies
        // layout params and the caller adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mcchannel, parent, false);
        return new ViewHoder(view,myItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        MCChannelModel.DataChannelBean dataBean = list.get(position);
        imageManager.loadUrlImage(dataBean.getChannel_img(),holder.item_mcchannel_image);
        holder.item_mcchannel_title.setText(dataBean.getChannel_name());
        holder.item_mcchannel_content.setText(dataBean.getChannel_describe());
        holder.item_mcchannel_number.setText(dataBean.getCollect_num());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHoder extends BaseAdapter.BaseViewHoder{
        private ImageView item_mcchannel_image;
        private TextView item_mcchannel_title;
        private TextView item_mcchannel_content;
        private TextView item_mcchannel_number;
        /**
         * The listener held by BaseAdapter is passed up to BaseViewHoder together with the row
         * view.
         */
        public ViewHoder(View itemView,MyItemClickListener myItemClickListener) {
            super(itemView,myItemClickListener);
            item_mcchannel_image=itemView.findViewById(R.id.item_mcchannel_image);
            item_mcchannel_title=itemView.findViewById(R.id.item_mcchannel_title);
            item_mcchannel_content=itemView.findViewById(R.id.item_mcchannel_content);
            item_mcchannel_number=itemView.findViewById(R.id.item_mcchannel_number);
        }
    }
}
