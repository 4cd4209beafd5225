/*
 * Renders a merchant's comment list, where each row shows the commenter's avatar, name, formatted
 * time and text, plus a horizontal strip of attached photos. The strip is a nested
 * EvaluateInsideAdapter built fresh on every bind. Tapping a photo wraps the comment's URLs in
 * ImageWordsModel objects and opens ImageViewpagerPopWindow at the tapped index.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.BusinesCommentListModel;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.utils.ImageViewpagerPopWindow;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class EvaluateListAdapter extends SuperAdapter<BusinesCommentListModel.ListsBean> {
    ImageManager imageManager;
    /**
     * Shared by all rows; it formats with Locale.CHINA and the device's default time zone.
     */
    SimpleDateFormat format;

    public EvaluateListAdapter(Context context, List<BusinesCommentListModel.ListsBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
        imageManager = new ImageManager(context);
        format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, final int position, final BusinesCommentListModel.ListsBean item) {

        ImageView iv_user_logo = holder.findViewById(R.id.iv_user_logo);
        TextView tv_user_name = holder.findViewById(R.id.tv_user_name);
        TextView tv_create_time = holder.findViewById(R.id.tv_create_time);
        TextView tv_content = holder.findViewById(R.id.tv_content);

        iv_user_logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageManager.loadUrlImage(item.getHead_img(), iv_user_logo);
        tv_user_name.setText(item.getUsername());
        // created_at is a string of seconds since the epoch, so it is parsed as a long and
        // multiplied by 1000 to give the milliseconds SimpleDateFormat expects.
        tv_create_time.setText(format.format(Long.parseLong(item.getCreated_at()) * 1000));
        tv_content.setText(item.getContent());
        RecyclerView rl_image = holder.findViewById(R.id.rl_image);

        EvaluateInsideAdapter adapter = new EvaluateInsideAdapter(mContext, item.getImgs() == null ? null : item.getImgs(), R.layout.item_evaluate_image);

        // The position given here is the index inside this comment's photo list, which matches the
        // index into imagesList built below.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int viewType, int position) {
                List<ImageWordsModel> imagesList = new ArrayList<>();
                for (int i = 0; i < item.getImgs().size(); i++) {
                    ImageWordsModel imageWordsModel = new ImageWordsModel();
                    imageWordsModel.setImg(item.getImgs().get(i));
                    imagesList.add(imageWordsModel);
                }
                // The cast needs the adapter to be constructed with an Activity context; any other
                // context throws ClassCastException on the first photo tap.
                ImageViewpagerPopWindow.load((Activity) mContext, imagesList, position);
            }
        });
        // Each bind sets a new layout manager and adapter, replacing whatever the recycled row
        // held.
        rl_image.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rl_image.setAdapter(adapter);
    }
}
