/*
 * Binds channel entries as a name and a rounded cover image, and tapping the image opens that
 * channel through NavigatManager using its channel id. The list given to the constructor has to be
 * non-null, because getItemCount reads its size directly.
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
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.StoryTypeModel;

import java.util.ArrayList;

public class SelectionChannelAdapter extends RecyclerView.Adapter<SelectionChannelAdapter.ThemeVideoHolder>{

    private Context context;
    private ArrayList<StoryTypeModel.DataBean.ListsBean> storyTypes;

    public SelectionChannelAdapter(Context context, ArrayList<StoryTypeModel.DataBean.ListsBean> storyTypes) {
        this.context = context;
        this.storyTypes = storyTypes;
    }

    @Override
    public ThemeVideoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_selection_channel, parent, false);
        return new ThemeVideoHolder(view);
    }

    @Override
    public void onBindViewHolder(ThemeVideoHolder holder, final int position) {
        // A new ImageManager is created on every bind, and the image is loaded rounded with the
        // fixed size arguments 135 and 90.
        ImageManager imageManager = new ImageManager(context);
        holder.storyTypeName.setText(storyTypes.get(position).getChannel_name());
        imageManager.loadRoundUrlImage(storyTypes.get(position).getChannel_img(),holder.imgOne,135,90);
        holder.imgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured at bind time to look up the channel id when the image
                // is tapped.
                NavigatManager.gotoChannel(context,storyTypes.get(position).getChannel_id());
            }
        });


    }

    @Override
    public int getItemCount() {
        return storyTypes.size();
    }

    /**
     * Caches the image and name views, looked up once per inflated row.
     */
    class ThemeVideoHolder extends RecyclerView.ViewHolder {
        private ImageView imgOne;
        private TextView storyTypeName;

        ThemeVideoHolder(View itemView) {
            super(itemView);
            imgOne = (ImageView) itemView.findViewById(R.id.img_one);
            storyTypeName = (TextView) itemView.findViewById(R.id.tv_story_type_name);
        }
    }
}
