/*
 * Shows message notifications as rows with a circular avatar, a name, and either a comment or a
 * like marker, with the related post on the right as an image or as text. onBindViewHolder picks
 * the middle line by type and the right-hand content by is_img. Every branch sets the visibility
 * of both views it toggles, so recycled rows never keep the previous message's layout. Row clicks
 * go through the myItemClickListener handed to each holder.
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
import com.selbedex.administrator.dongproject.model.MessageDataModel;

import java.util.ArrayList;

public class MessgeAdapter extends BaseAdapter<MessgeAdapter.MessgeHoder> {

    /**
     * Held by reference from the constructor, so rows read the caller's list, and changes to it
     * appear only after the caller notifies the adapter.
     */
    private ArrayList<MessageDataModel> list;
    private Context context;
    private ImageManager imageManager;

    public MessgeAdapter(ArrayList<MessageDataModel> list, Context context) {
        this.list = list;
        this.context = context;
        imageManager=new ImageManager(context);
    }

    @Override
    public MessgeHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one layout with no view types, so the branches in onBindViewHolder do all
        // the per-message arrangement.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_messge_layout, parent, false);
        return new MessgeHoder(view, myItemClickListener);
    }

    @Override
    public void onBindViewHolder(MessgeHoder holder, int position) {
        MessageDataModel model = list.get(position);
        imageManager.loadCircleImage(model.getUser_img(),holder.item_messge_haed,50);
        holder.item_messge_name.setText(model.getName());
        // Type 1 is a comment, so its text is shown and the like marker hidden. Any other type is
        // treated as a like, showing the marker and hiding the comment text.
        if(model.getType()==1){
            holder.item_messge_content.setVisibility(View.VISIBLE);
            holder.item_messge_content.setText(model.getComment_content());///留言
            holder.item_messge_likes.setVisibility(View.GONE);
            // is_img equal to 1 shows the post image at 70 by 70 and hides the text; any other
            // value shows the post's text content instead.
            if(model.getIs_img()==1){
                holder.item_messge_right.setVisibility(View.GONE);
                holder.item_messge_image.setVisibility(View.VISIBLE);
                imageManager.loadUrlImage(model.getImg(),holder.item_messge_image,70,70);
            }else {
                holder.item_messge_right.setVisibility(View.VISIBLE);
                holder.item_messge_image.setVisibility(View.GONE);
                holder.item_messge_right.setText(model.getContent());//留言的内容
            }

        }else {
            holder.item_messge_likes.setVisibility(View.VISIBLE);
            holder.item_messge_content.setVisibility(View.GONE);
            if(model.getIs_img()==1){
                holder.item_messge_right.setVisibility(View.GONE);
                holder.item_messge_image.setVisibility(View.VISIBLE);
                imageManager.loadUrlImage(model.getImg(),holder.item_messge_image,70,70);
            }else {
                holder.item_messge_right.setVisibility(View.VISIBLE);
                holder.item_messge_image.setVisibility(View.GONE);
                holder.item_messge_right.setText(model.getContent());
            }
        }

    }


    @Override
    public int getItemCount() {
        // The list must be non-null here, since its size is read without a check.
        return list.size();
    }

    public class MessgeHoder extends BaseViewHoder {

        private ImageView item_messge_haed;
        private TextView item_messge_name;
        private ImageView item_messge_image;
        private TextView item_messge_right;
        private TextView item_messge_content;
        private TextView item_messge_likes;



        public MessgeHoder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);

            item_messge_haed = (ImageView) itemView.findViewById(R.id.item_messge_haed);
            item_messge_name = (TextView) itemView.findViewById(R.id.item_case_title);
            item_messge_image = (ImageView) itemView.findViewById(R.id.item_messge_image);
            item_messge_right = (TextView) itemView.findViewById(R.id.item_messge_right);
            item_messge_content = (TextView) itemView.findViewById(R.id.item_messge_content);
            item_messge_likes = (TextView) itemView.findViewById(R.id.item_messge_likes);

        }
    }
}
