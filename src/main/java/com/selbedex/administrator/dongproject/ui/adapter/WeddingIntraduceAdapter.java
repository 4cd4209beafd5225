/*
 * Shows one intro paragraph per row from a list of WeddingIntroValueModel. ViewHolder.build makes
 * each row's views in code the first time a row is needed. The holder is then kept in the view's
 * tag, so a reused row only has its text and image set again. Each part is hidden when its field
 * is empty. One ImageManager, made with the adapter, loads every image into its row.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.WeddingIntroValueModel;

import java.util.List;

/**
 * Introduction of a wedding type: each row is one paragraph, its text followed by its image
 * (either may be empty and is then hidden). A null list shows nothing.
 */
public class WeddingIntraduceAdapter extends android.widget.BaseAdapter {

    /**
     * Height of the image in dp; build multiplies it by the screen density, so at density 2.0 the
     * image box is 400 px tall.
     */
    private static final int IMAGE_HEIGHT_DP = 200;

    private final Context mContext;
    private final List<WeddingIntroValueModel> mList;
    private final ImageManager mImageManager;

    public WeddingIntraduceAdapter(Context context, List<WeddingIntroValueModel> list) {
        mContext = context;
        mList = list;
        mImageManager = new ImageManager(context);
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order rather than the paragraphs.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets a fresh holder stored as its tag; a reused row hands back its holder, so
        // its views are never searched for again.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = holder.build(mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WeddingIntroValueModel model = mList.get(position);
        // Both branches set the visibility because a reused row may still show the opposite state
        // from the paragraph it showed before.
        if (TextUtils.isEmpty(model.getContent())) {
            holder.content.setVisibility(View.GONE);
        } else {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(model.getContent());
        }
        // The image gets the same treatment: without it, a reused row that once had a picture
        // would keep showing it under a paragraph that has none.
        if (TextUtils.isEmpty(model.getImg())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            mImageManager.loadUrlImage(model.getImg(), holder.image);
        }
        return convertView;
    }

    /**
     * Row views are made in code: the text, then the image across the width.
     */
    static class ViewHolder {
        TextView content;
        ImageView image;

        View build(Context context) {
            float density = context.getResources().getDisplayMetrics().density;
            // 12 dp in pixels, truncated: at density 1.5 this is 18 px at the sides and 9 px at
            // the top and bottom.
            int padding = (int) (12 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding / 2, padding, padding / 2);
            // The row goes straight into a list, so it is given the list's own LayoutParams type.
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));

            content = new TextView(context);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            content.setTextColor(Color.rgb(102, 102, 102));
            content.setLineSpacing(0, 1.3f);
            row.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));

            image = new ImageView(context);
            // CENTER_CROP fills the fixed-height box across the width and cuts off whatever part
            // of the image falls outside it.
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (IMAGE_HEIGHT_DP * density));
            // The half padding also separates the text from the image; the margin stays in place
            // even when the text is hidden.
            imageLp.topMargin = padding / 2;
            row.addView(image, imageLp);
            return row;
        }
    }
}
