/*
 * Binds CaseFixBean entries to item_district_layout rows, showing the bean's name, description and
 * remote image plus a local icon chosen by position. Rows are recycled through a WeddingViewHoder
 * kept as the view tag, so inflation and findViewById run once per row view while binding runs on
 * every getView call.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.WeddingListMode;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.ArrayList;

//区域适配器
public class DistrictAdapter extends android.widget.BaseAdapter {
    private ArrayList<WeddingListMode.CaseFixBean> list;
    private Context context;

    public DistrictAdapter(ArrayList<WeddingListMode.CaseFixBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids do not tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Only a fresh row is inflated; a recycled view already holds its WeddingViewHoder as its
        // tag.
        if (view == null) {
            WeddingViewHoder hoder = new WeddingViewHoder();
            view = LayoutInflater.from(context).inflate(R.layout.item_district_layout, parent, false);
            hoder.icon_image = (ImageView) view.findViewById(R.id.icon_image);
            hoder.fix_describe = (TextView) view.findViewById(R.id.fix_describe);
            hoder.fix_img = (ImageView) view.findViewById(R.id.fix_img);
            hoder.fix_name = (TextView) view.findViewById(R.id.fix_name);
            view.setTag(hoder);
        }
        WeddingViewHoder hoder = (WeddingViewHoder) view.getTag();
        WeddingListMode.CaseFixBean info = list.get(position);
        hoder.fix_name.setText(info.getFix_name());
        hoder.fix_describe.setText(info.getFix_describe());
        // The image URL is the fixed upload folder with the bean's fix_img appended, and it is
        // reloaded on each bind.
        UtilsApp.setImageBitmap(context, "http://203.0.113.10/selbedex/Updata/" + info.getFix_img(), hoder.fix_img);
        // Only the second row (position 1) gets icon_welcome, and every other row, including the
        // first, gets icon_ceremony. Both branches set an icon, so a recycled row never keeps the
        // old one.
        if (position == 1) {
            hoder.icon_image.setImageResource(R.mipmap.icon_welcome);
        } else {
            hoder.icon_image.setImageResource(R.mipmap.icon_ceremony);
        }
        return view;
    }

    public class WeddingViewHoder {
        ImageView icon_image;
        TextView fix_describe;
        ImageView fix_img;
        TextView fix_name;
    }
}
