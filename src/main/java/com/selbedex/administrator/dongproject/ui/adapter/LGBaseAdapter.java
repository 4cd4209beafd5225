/*
 * Generic base for ListView adapters backed by one list: count, item and id come straight from
 * datas, with the position as the id, and are final, so subclasses supply only getView.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class LGBaseAdapter<T> extends android.widget.BaseAdapter {
    protected List<T> datas;
    protected Context context;
    protected LayoutInflater mInflater;

    public LGBaseAdapter(List<T> datas,Context context) {
        super();
        this.datas = datas;
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return datas.size();
    }

    @Override
    public final T getItem(int position) {
        return datas.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    /**
     * Replaces rather than appends: the list is cleared and then refilled with extraData, and it
     * is left untouched when datas is null.
     */
    protected void addData(List<T> extraData){
        if(datas != null){
            datas.clear();
            datas.addAll(extraData);
            notifyDataSetChanged();
        }
    }
    /**
     * Removes by index, shifting later items down one place.
     */
    protected void removeData(int position){
        datas.remove(position);
        notifyDataSetChanged();;
    }

    protected void clearAll(){
        datas.clear();
        notifyDataSetChanged();
    }
}
