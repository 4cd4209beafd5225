/*
 * Adapts a list of CaseDetailTypeChildModel to an android.widget list view, one row per child that
 * shows the child's name from item_case_content_list. getView reuses convertView when one is
 * passed in and inflates a new row otherwise, and each row's id is its position.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.CaseDetailTypeChildModel;

import java.util.List;

public class CaseContentListAdapter extends android.widget.BaseAdapter{
    private Context context;
    private List<CaseDetailTypeChildModel> childModelList;//案例详情中类型子集合变量
    private LayoutInflater inflater;//是一个布局加载器

    /**
     * 构造函数
     * @param context 上下文变量
     * @param childModelList 案例中集合类型变量
     */
    public CaseContentListAdapter(Context context, List<CaseDetailTypeChildModel> childModelList) {
        this.context = context;
        this.childModelList = childModelList;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list must be non-null, because size() is called on it without a check.
        return childModelList.size();
    }

    @Override
    public Object getItem(int position) {
        return childModelList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the layout_ attributes on the root of
            // item_case_content_list are not applied; the list view assigns its own layout params
            // instead.
            convertView = inflater.inflate(R.layout.item_case_content_list, null);
        }
        //控件初始化
        TextView nameTv = (TextView) convertView.findViewById(R.id.tv_text);
        //数据加载
        nameTv.setText(childModelList.get(position).getName());
        return convertView;
    }
}
