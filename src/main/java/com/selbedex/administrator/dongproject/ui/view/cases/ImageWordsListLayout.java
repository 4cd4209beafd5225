/*
 * Builds a vertical list of text-and-image items from ImageWordsModel entries and reports taps on
 * an item's image by its list position. fillViews clears the list and inflates one item layout per
 * model. It hides the text or the image when that field is empty. The click listener is stored in
 * a field and read when a tap happens, so it can be set before or after fillViews.
 */
package com.selbedex.administrator.dongproject.ui.view.cases;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.ImageWordsModel;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

import java.util.List;

/**
 * 图片文字列表布局<br>
 * 使用时直接使用{@link #fillViews(List)}
 */
public class ImageWordsListLayout extends LinearLayout {

    private OnLayoutItemClickListener mLayoutItemClickListener;

    public ImageWordsListLayout(Context context) {
        this(context, null);
    }

    public ImageWordsListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWordsListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        //设置为垂直方向
        setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * list must not be null. Because every old child is removed first, repeated calls replace the
     * content rather than append to it.
     */
    public void fillViews(List<ImageWordsModel> list) {
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            ImageWordsModel model = list.get(i);
            View view = View.inflate(getContext(), R.layout.layout_image_words, null);
            TextView tvText = (TextView) view.findViewById(R.id.image_words_tv_text);
            final ImageView ivImage = (ImageView) view.findViewById(R.id.image_words_iv_image);

            if (model.getContent() != null && model.getContent().length() > 0) {
                //如果文字不为空，则显示
                tvText.setText(model.getContent());

            } else {
                //文字为空，则隐藏
                tvText.setVisibility(View.GONE);
            }

            if (model.getImg() != null && model.getImg().length() > 0) {
                //如果图片不为空
                LayoutParams imageLp = (LayoutParams) ivImage.getLayoutParams();
                // The image is widened to the value from DensityUtil.getWidth. Its height comes
                // from Common.reckonImageShowHeight using the model's stored width and height, so
                // the view is sized before the image loads.
                imageLp.width = DensityUtil.getWidth(getContext());
                int height = Common.reckonImageShowHeight(getContext(), model.getWidth(), model.getHeight());
                imageLp.height = height;
                // The pixel height is converted to dip before it goes to the loader. A width of 0
                // is passed to the loader together with that height.
                int showHeight = DensityUtil.px2dip(getContext(), height);
                new ImageManager(getContext()).loadUrlImage(model.getImg(), ivImage, 0, showHeight);

            } else {
                //如果图片为空，则隐藏
                ivImage.setVisibility(View.GONE);
            }


            // i changes on each pass, so a final copy is captured for the listener. A tap on the
            // third item's image reports index 2.
            final int index = i;
            // The listener is set even when the image is hidden. A hidden view cannot be tapped,
            // so only items that have an image report clicks.
            ivImage.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //图片监听
                    if (mLayoutItemClickListener != null) {
                        mLayoutItemClickListener.onItemClick(index);
                    }
                }
            });

            LayoutParams layoutParams = new LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
            view.setLayoutParams(layoutParams);
            addView(view);
        }
    }

    /**
     * 图片点击事件监听
     */
    public interface OnLayoutItemClickListener {
        void onItemClick(int index);
    }

    public void setOnLayoutItemClickListener(OnLayoutItemClickListener onItemClickListener) {
        this.mLayoutItemClickListener = onItemClickListener;
    }
}
