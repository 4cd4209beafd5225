/*
 * Shows a list of ImageWordsModel items, each as a line of text beside an image. For each holder,
 * onCreateViewHolder inflates layout_image_words and looks up its two views once; onBindViewHolder
 * then fills them from the model at that position. The item count and every bound item come from
 * the one list passed to the constructor.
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
import com.selbedex.administrator.dongproject.model.ImageWordsModel;

import java.util.ArrayList;

public class ImageWordAdapter extends BaseAdapter<ImageWordAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Stored by reference and not copied, so later changes the caller makes to this list appear at
     * the next bind.
     */
    private ArrayList<ImageWordsModel> mModels;
    private ImageManager imageManager;

    public ImageWordAdapter(Context context, ArrayList<ImageWordsModel> models) {
        mContext = context;
        mModels=models;
        // One image loader per adapter, built from the same context and reused for every bind.
        imageManager = new ImageManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_image_words, null);
        // The click listener held by BaseAdapter is passed to each holder along with its row view.
        return new ViewHolder(view,myItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImageWordsModel model = mModels.get(position);
        holder.tvWords.setText(model.getText());
        imageManager.loadUrlImage(model.getImg(),holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return mModels.size();
    }

    class ViewHolder extends BaseAdapter.BaseViewHoder {
        private TextView tvWords;
        private ImageView ivImage;

        public ViewHolder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            tvWords=itemView.findViewById(R.id.image_words_tv_text);
            ivImage=itemView.findViewById(R.id.image_words_iv_image);
        }
    }
}
