/*
 * Backs a ListView-style widget. getView reuses a row when one is passed in, builds a row in code
 * only for new rows, and keeps its ViewHolder in the row's tag. It then sets the name and loads
 * the image, or hides the image when the model has none. getItem and getItemId give the model and
 * its position for tap handling.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.WeddingClassifyModel;

import java.util.List;

/**
 * Wedding categories list: each row shows the category image and name. getItem returns the
 * WeddingClassifyModel, which the screen reads on a tap.
 */
public class WeddingClassifyAdapter extends android.widget.BaseAdapter {

    private static final int IMAGE_HEIGHT_DP = 150;

    private final Context mContext;
    /**
     * Read live, not copied; the widget sees changes after notifyDataSetChanged.
     */
    private final List<WeddingClassifyModel> mList;
    private final ImageManager mImageManager;

    public WeddingClassifyAdapter(Context context, List<WeddingClassifyModel> list) {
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
        // The id is just the position, so it does not follow an item whose position changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is built and tagged with its holder; a recycled row's tag gives back the
        // holder built with it.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = holder.build(mContext);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        WeddingClassifyModel model = mList.get(position);
        holder.name.setText(model.getName());
        // Visibility is set in both branches because a recycled row may come from a category whose
        // image was hidden.
        if (TextUtils.isEmpty(model.getImg())) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            mImageManager.loadUrlImage(model.getImg(), holder.image);
        }
        return convertView;
    }

    /**
     * Row views are made in code: the image across the width with the name under it.
     */
    static class ViewHolder {
        ImageView image;
        TextView name;

        View build(Context context) {
            // Example at density 3: 30 px padding, a 450 px tall image and 15 px above the name.
            float density = context.getResources().getDisplayMetrics().density;
            int padding = (int) (10 * density);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.VERTICAL);
            row.setPadding(padding, padding, padding, padding);
            // AbsListView.LayoutParams because the row goes straight into the list widget.
            row.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    AbsListView.LayoutParams.WRAP_CONTENT));

            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    (int) (IMAGE_HEIGHT_DP * density)));

            name = new TextView(context);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            name.setTextColor(Color.rgb(51, 51, 51));
            name.setGravity(Gravity.CENTER_VERTICAL);
            name.setPadding(0, padding / 2, 0, 0);
            row.addView(name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            return row;
        }
    }
}
