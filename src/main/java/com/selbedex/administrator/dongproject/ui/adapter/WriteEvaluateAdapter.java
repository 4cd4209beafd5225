/*
 * Shows the image paths picked for a review as a grid that ends with an add tile while fewer than
 * nine images are present. Tapping an image opens a preview activity and tapping the add tile
 * opens a photo picker. Both are started for a result, with codes 300 and 200, carrying one shared
 * parameter object that holds the current list. The delete button removes the image from the
 * adapter.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.muzhi.camerasdk.model.CameraSdkParameterInfo;

import java.util.ArrayList;
import java.util.List;

public class WriteEvaluateAdapter extends SuperAdapter<String> {
    /**
     * One configuration object is reused for both launches; its image list is reset to mDatas
     * right before each launch so it reflects removals.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo;
    private ImageManager imageManager;

    public WriteEvaluateAdapter(Context context, List<String> mDatas, int layoutId) {
        super(context, mDatas, layoutId);
        imageManager = new ImageManager(context);

        mCameraSdkParameterInfo = new CameraSdkParameterInfo();
        // The nine-image limit matches the cap in getItemCount, where the add tile disappears once
        // nine paths are held.
        mCameraSdkParameterInfo.setMax_image(9);
        mCameraSdkParameterInfo.setCroper_image(false);
        mCameraSdkParameterInfo.setCroper_image(true);
        mCameraSdkParameterInfo.setFilter_image(false);
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives 1 (only the add tile); 3 paths give 4 (three images plus the
        // add tile); 9 or more give exactly that many, with no add tile.
        return mDatas != null && mDatas.size() > 0
                ? (mDatas.size() >= 9 ? mDatas.size() : mDatas.size() + 1)
                : 1;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBind(final ViewHolder holder, int viewType, int position, String item) {
        ImageView iv_image = holder.findViewById(R.id.iv_image);
        final ImageButton ib_delete_image = holder.findViewById(R.id.ib_delete_image);

        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at click time rather than from the bound
                // position, so rows shifted by earlier deletions still open the right image. The
                // position equal to the list size is the add tile. mContext must be an Activity
                // for these casts.
                if (mDatas != null && mDatas.size() > 0 && holder.getAdapterPosition() != mDatas.size()){
                    openCameraSDKImagePreview((Activity) mContext, holder.getAdapterPosition());
                }else {
                    openCameraSDKPhotoPick((Activity) mContext);
                }
            }
        });

        // The add tile is the slot at index mDatas.size(); it gets the placeholder icon and no
        // delete button, while every other slot loads its local path.
        if (mDatas != null && mDatas.size() > 0 && position != mDatas.size()){
            ib_delete_image.setVisibility(View.VISIBLE);
            imageManager.loadLocalImage(item, iv_image);
        }else {
            iv_image.setImageResource(R.mipmap.icon_add_image);
            ib_delete_image.setVisibility(View.GONE);
        }

        ib_delete_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the current adapter position, so the correct path is dropped even
                // after earlier removals shifted this row.
                remove(holder.getAdapterPosition());
            }
        });
    }

    /**
     *
     *@description 调用拍照选择
     *
     */
    public void openCameraSDKPhotoPick(Activity activity){
        // The cast requires mDatas to be an ArrayList. The hosting activity receives the picker's
        // result through onActivityResult with request code 200.
        mCameraSdkParameterInfo.setImage_list((ArrayList) mDatas);
        Intent intent = new Intent();
        intent.setClassName(activity, "com.muzhi.camerasdk.PhotoPickActivity");
        Bundle b = new Bundle();
        b.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        intent.putExtras(b);
        activity.startActivityForResult(intent, 200);
    }

    /**
     *
     *@description 图片预览
     *
     */
    public void openCameraSDKImagePreview(Activity activity, int position){
        mCameraSdkParameterInfo.setImage_list((ArrayList) mDatas);
        // The tapped index tells the preview which image of the list to show first; its result
        // returns with request code 300.
        mCameraSdkParameterInfo.setPosition(position);
        Intent intent = new Intent();
        intent.setClassName(activity.getApplication(), "com.muzhi.camerasdk.PreviewActivity");
        Bundle b = new Bundle();
        b.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        intent.putExtras(b);
        activity.startActivityForResult(intent, 300);
    }
}
