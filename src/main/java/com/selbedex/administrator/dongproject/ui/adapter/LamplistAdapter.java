/*
 * Lists lighting items as name and count text pairs in item_laplist rows, one per
 * CaseLightingBean. Rows are recycled through a LamplistHoder kept as the view tag, so the two
 * TextViews are looked up once per inflated row while their text is set on every getView call.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.WeddingListMode;

import java.util.ArrayList;

/**
 * 灯光排列
 */
public class LamplistAdapter extends android.widget.BaseAdapter {
    private ArrayList<WeddingListMode.CaseLightingBean> list;
    private Context context;

    public LamplistAdapter(ArrayList<WeddingListMode.CaseLightingBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // Size is read from the held list on each call; a null list fails here.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Inflate only when there is no recycled row; reused rows already carry their holder.
        if (view == null) {
            LamplistHoder hoder = new LamplistHoder();
            view = LayoutInflater.from(context).inflate(R.layout.item_laplist, parent, false);
            hoder.lighting_name = (TextView) view.findViewById(R.id.lighting_name);
            hoder.lighting_num = (TextView) view.findViewById(R.id.lighting_num);
            view.setTag(hoder);
        }
        LamplistHoder hoder = (LamplistHoder) view.getTag();
        WeddingListMode.CaseLightingBean info = list.get(position);
        // Both texts are set on every call, so a recycled row shows the current bean and not the
        // earlier one.
        hoder.lighting_num.setText(info.getLighting_num());
        hoder.lighting_name.setText(info.getLighting_name());
        return view;
    }

    /**
     * Caches the row's two TextViews so binding skips findViewById.
     */
    public class LamplistHoder {
        private TextView lighting_name;   //名称
        private TextView lighting_num;    //数量
    }
}
