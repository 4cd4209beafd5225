/*
 * Binds collected case items to rows of item_collect_case, each with a title prefixed by its kind,
 * a like button showing whether it is collected, a price, a collect count and a cover image. Each
 * holder looks up its five views once when it is created. onBindViewHolder then reads the
 * MCCaseModel at the position from the constructor's list and writes formatted values into those
 * views. getItemCount and every bind read that same list.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.MCCaseModel;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.util.ArrayList;

public class MCCaseAdapter extends BaseAdapter<MCCaseAdapter.ViewHoder> {
    private ArrayList<MCCaseModel> list;
    private Context context;
    private ImageManager imageManager;

    public MCCaseAdapter(ArrayList<MCCaseModel> list, Context context) {
        this.list = list;
        this.context = context;
        imageManager=new ImageManager(context);
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_collect_case, parent, false);
        return new ViewHoder(view,myItemClickListener);
    }


    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        final MCCaseModel dataBean = list.get(position);
        // A case_type of "2" labels the title as a package (套餐), and any other value labels it as
        // a case (案例). case_type must not be null here, because equals is called on it.
        if (dataBean.getCase_type().equals("2")) {
            holder.texthead.setText("套餐 " + dataBean.getCase_title());
        } else {
            holder.texthead.setText("案例 " + dataBean.getCase_title());
        }
        // The literal comes first, so a null is_collect counts as not collected rather than
        // throwing.
        if ("1".equals(dataBean.getIs_collect())) {
            holder.likeButton.setLiked(true);
        } else {
            holder.likeButton.setLiked(false);
        }
        // The button is disabled, so it only shows the stored collect state and taps on it are not
        // accepted.
        holder.likeButton.setEnabled(false);
        // The price string is trimmed and must then hold a whole number, or parseLong throws. Long
        // division by 100 drops any remainder, so "1999" is shown as ¥19.
        long pr = Long.parseLong(dataBean.getCase_price().trim());
        holder.item_price.setText("¥" + pr / 100);
        holder.item_collect.setText(dataBean.getCollect_num());
        imageManager.loadUrlImage(dataBean.getCase_cover_img(),holder.itemImage);
        holder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(context,"hehheheh");
            }
        });
    }


    @Override
    public int getItemCount() {
        return list.size();
    }



    public class ViewHoder extends BaseAdapter.BaseViewHoder {
        private ImageView itemImage;
        private TextView texthead;
        private TextView item_price;
        private TextView item_collect;
        private LikeButton likeButton;

        public ViewHoder(View itemView,MyItemClickListener myItemClickListener) {
            super(itemView,myItemClickListener);
            itemImage = itemView.findViewById(R.id.item_case_image);
            texthead = itemView.findViewById(R.id.item_case_text);
            item_price = itemView.findViewById(R.id.item_case_price);
            item_collect = itemView.findViewById(R.id.item_case_collect);
            likeButton = itemView.findViewById(R.id.thumb_case_button);

        }
    }
}
