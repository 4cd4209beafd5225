/*
 * Shows stage items with the same item_laplist row and the same holder shape as the lighting list,
 * filled from each CaseStageBean. Rows are recycled through a LamplistHoder tag, so lookups run
 * once per inflated row and text is rebound on every getView call.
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
 * 舞台排列
 */
public class StageAdapter extends android.widget.BaseAdapter {
    private ArrayList<WeddingListMode.CaseStageBean> list;
    private Context context;

    public StageAdapter(ArrayList<WeddingListMode.CaseStageBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count follows the held list, so changes to that list show after the adapter is
        // notified.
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
        // Only a fresh row is inflated; a recycled view keeps its holder as its tag.
        if (view == null) {
            LamplistHoder hoder = new LamplistHoder();
            view = LayoutInflater.from(context).inflate(R.layout.item_laplist, parent, false);
            hoder.lighting_name = (TextView) view.findViewById(R.id.lighting_name);
            hoder.lighting_num = (TextView) view.findViewById(R.id.lighting_num);
            view.setTag(hoder);
        }
        LamplistHoder hoder = (LamplistHoder) view.getTag();
        WeddingListMode.CaseStageBean info = list.get(position);
        // Stage values reuse the lighting ids: the count goes to lighting_num and the name to
        // lighting_name.
        hoder.lighting_num.setText(info.getStage_num());
        hoder.lighting_name.setText(info.getStage_name());
        return view;
    }

    /**
     * This nested holder is separate from LamplistAdapter's class of the same name; each adapter
     * casts only to its own.
     */
    public class LamplistHoder {
        private TextView lighting_name;   //名称
        private TextView lighting_num;    //数量
    }
}
