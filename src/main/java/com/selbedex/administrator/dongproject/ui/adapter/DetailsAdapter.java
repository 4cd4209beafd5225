/*
 * Feeds an AdapterView with image-and-text rows, one per CaseImgTextBean in the given list.
 * getView inflates item_details only when no recycled row is passed in, caches its two child views
 * in a ViewHoder stored as the row's tag, and rebinds text and image on every call. The caption is
 * hidden when the text equals "0", and the image is loaded through UtilsApp from a fixed server
 * upload folder plus the bean's image name.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.DetailMode;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.List;

public class DetailsAdapter extends android.widget.BaseAdapter {
    /**
     * Held by reference, so getCount reads the current size on every call; a null list fails
     * there.
     */
    private List<DetailMode.DataBean.CaseImgTextBean> list;  //定义集合
    private Context context;      //定义实例

    public DetailsAdapter(List<DetailMode.DataBean.CaseImgTextBean> list, Context context) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row already carries its holder as its tag, so inflation and view lookups
        // happen once per row view.
        if (convertView == null) {
            ViewHoder hoder = new ViewHoder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_details, parent, false);
            hoder.itemImage = (ImageView) convertView.findViewById(R.id.item_details_image);
            hoder.itemText = (TextView) convertView.findViewById(R.id.item_details_text);
            convertView.setTag(hoder);
        }

        ViewHoder hoder = (ViewHoder) convertView.getTag();

        DetailMode.DataBean.CaseImgTextBean info = list.get(position);
        // "0" marks a row with no caption. The else branch must set VISIBLE again because a
        // recycled row may have been hidden for an earlier bean. A null text throws here.
        if (info.getText().equals("0")) {
            hoder.itemText.setVisibility(View.GONE);
        } else {
            hoder.itemText.setVisibility(View.VISIBLE);
            hoder.itemText.setText(info.getText());
        }
        // Runs on every bind, so a recycled row's image is replaced with the current bean's image.
        UtilsApp.setImageBitmap(context, "http://203.0.113.10/selbedex/Updata/" + info.getImg(), hoder.itemImage);
        return convertView;
    }

    public class ViewHoder {
        public TextView itemText;
        private ImageView itemImage;
    }
}
