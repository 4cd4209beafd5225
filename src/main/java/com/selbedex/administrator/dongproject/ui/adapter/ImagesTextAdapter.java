/*
 * Backs a list of text-and-image sections: each row shows an optional name and description, hiding
 * each when empty, and an inner list of that section's images. Images fill the screen width, with
 * a height computed from the image's own width and height, and when isCase is set a cover view of
 * the same height is shown. Tapping an image flattens every image of every section into one list
 * and opens the image preview at the tapped one.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.ImageTextListModel;
import com.selbedex.administrator.dongproject.model.ImageTextModel;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.ui.view.MyListView;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ImagesTextAdapter extends android.widget.BaseAdapter {

    private List<ImageTextListModel> imageTextListModels;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Passed on to each inner image adapter to decide whether the cover view shows.
     */
    private boolean isCase;

    public ImagesTextAdapter(Context context, List<ImageTextListModel> imageTextListModels, boolean isCase) {
        this.context = context;
        this.imageTextListModels = imageTextListModels;
        this.isCase = isCase;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return imageTextListModels.size();
    }

    @Override
    public Object getItem(int position) {
        return imageTextListModels.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated without a parent, and a recycled convertView is reused, so every
            // visibility is set explicitly below to clear the previous section's state.
            convertView = inflater.inflate(R.layout.layout_images_text, null);
        }
        TextView nametv = (TextView) convertView.findViewById(R.id.image_text_tv_name);
        TextView desTv = (TextView) convertView.findViewById(R.id.image_text_tv_des);
        MyListView imgList = (MyListView) convertView.findViewById(R.id.image_text_tv_list);
        ImageTextListModel model = imageTextListModels.get(position);
        if (!StringUtils.isEmpty(model.getName())) {
            nametv.setVisibility(View.VISIBLE);
            nametv.setText(model.getName());
        } else {
            nametv.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(model.getDescribe())) {
            desTv.setVisibility(View.VISIBLE);
            desTv.setText(model.getDescribe());
        } else {
            desTv.setVisibility(View.GONE);
        }
        // A fresh inner adapter is created on every getView for the section's image list.
        ImageAdater adater = new ImageAdater(model.getImgs(), isCase);
        imgList.setAdapter(adater);
        return convertView;
    }

    /**
     * A non-static inner class, so it reads the outer inflater, the context and the full section
     * list used to build the preview.
     */
    class ImageAdater extends android.widget.BaseAdapter {

        List<ImageTextModel> imgs;
        boolean isCase;

        public ImageAdater(List<ImageTextModel> imgs, boolean isCase) {
            this.imgs = imgs;
            this.isCase = isCase;
        }

        @Override
        public int getCount() {
            // A null image list counts as zero rows.
            return imgs != null && imgs.size() > 0 ? imgs.size() : 0;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public Object getItem(int position) {
            return imgs.get(position);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_images_item, null);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.image_text_iv_image);
            ImageView cover = (ImageView) convertView.findViewById(R.id.iv_cover);
            RelativeLayout.LayoutParams imageLp = (RelativeLayout.LayoutParams) imageView
                    .getLayoutParams();
            imageLp.width = DensityUtil.getWidth(context);
            // The height in pixels comes from Common.reckonImageShowHeight for this image's width
            // and height; it is converted to dp only for the image loader, while the layout params
            // keep pixels.
            int height = Common.reckonImageShowHeight(context, imgs.get(position).getWidth(), imgs.get(position).getHeight());
            imageLp.height = height;
            int showHeight = DensityUtil.px2dip(context,height);
            // The cover's height follows the image height so the two match; with isCase false it
            // is hidden, which also resets recycled rows.
            if (isCase) {
                cover.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cover.getLayoutParams();
                params.height = height;
                cover.setLayoutParams(params);
            } else {
                cover.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(imgs.get(position).getImg())) {
                if (imgs.get(position).getImg().length() > 0) {
                    new ImageManager(context).loadUrlImage(
                            imgs.get(position).getImg(), imageView,0,showHeight);
                    // Builds the preview list by walking every section in order and copying each
                    // image's size and URL with empty content, so the preview can page through all
                    // images and not just this section's.
                    final List<ImageWordsModel> imagesList = new ArrayList<>();
                    int index = 0;
                    for (int i = 0; i < imageTextListModels.size(); i++) {
                        // Like getCount, a null image list counts as empty.
                        if (imageTextListModels.get(i).getImgs() == null) {
                            continue;
                        }
                        for (int j = 0; j < imageTextListModels.get(i).getImgs().size(); j++) {
                            ImageTextModel textModel = imageTextListModels.get(i).getImgs().get(j);
                            // Matched by object identity: the tapped image's index is the size of
                            // the flattened list just before it is added, so with sections of 2
                            // and 3 images the second image of the second section gets index 3. If
                            // the same object appears more than once, the last match wins.
                            if (textModel == imgs.get(position)) {
                                index = imagesList.size();
                            }
                            ImageWordsModel model = new ImageWordsModel();
                            model.setContent("");
                            model.setHeight(textModel.getHeight());
                            model.setWidth(textModel.getWidth());
                            model.setImg(textModel.getImg());
                            imagesList.add(model);
                        }
                    }

                    // Copied into a final local so the click listener can capture it.
                    final int startIndex = index;
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PrUtils.cacheData("imgTag","2", MyApplication.getContext());
                            // The preview opens at the tapped image.
                            NavigatManager.gotoImagePreview(context, imagesList, startIndex);
                        }
                    });
                }
            }

            return convertView;
        }
    }
}
