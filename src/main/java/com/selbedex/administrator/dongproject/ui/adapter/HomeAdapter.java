/*
 * Binds HomeMode.DataBean cases to item_widding_content cards in a recycler-style adapter and
 * sends collect requests when a card's like button is toggled. onBindViewHolder fills title,
 * price, collect count, cover image and like state from the bean. It then registers a like
 * listener that calls collcetdata with type "4" for case_type "2" and "3" otherwise. collcetdata
 * reads the cached token and sends the request through UtilsApp.collectData. On a response with
 * code 100 it sets the like state and moves the count by one in both the TextView and the bean, so
 * later rebinds show the new value.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.AddTalkModel;
import com.selbedex.administrator.dongproject.model.HomeMode;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.util.List;

import okhttp3.Call;

/**
 * 首页适配器
 */
public class HomeAdapter extends BaseAdapter<HomeAdapter.ViewHoder> {

    /**
     * Held by reference; collcetdata changes beans in this list directly.
     */
    private List<HomeMode.DataBean> list;  //数据源
    private Context context;      //运行环境

    public HomeAdapter(List<HomeMode.DataBean> listaArray, Context context) {
        this.list = listaArray;
        this.context = context;
    }

    @Override
    public ViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_widding_content, parent, false);
        // The inherited myItemClickListener is handed to each holder through BaseViewHoder.
        return new ViewHoder(view, myItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHoder holder, int position) {
        final HomeMode.DataBean dataBean = list.get(position);
        // item_is is shown only for case_type "2" and set to GONE otherwise, so a reused holder
        // never keeps the earlier state. A null case_type throws.
        if (dataBean.getCase_type().equals("2")) {
            holder.item_is.setVisibility(View.VISIBLE);
        } else {
            holder.item_is.setVisibility(View.GONE);
        }

        // Both branches set the state because holders are reused. An is_collect of 1 means the
        // case is already collected.
        if (dataBean.getIs_collect()==1){
            holder.likeButton.setLiked(true);
       }else {
            holder.likeButton.setLiked(false);
        }
        holder.texthead.setText(dataBean.getCase_title());
        // The price string is in hundredths. "12345" parses to 12345.0, becomes 123.45 after /100
        // and shows as "￥123.45", while "500" shows "￥5.00". A non-numeric price throws
        // NumberFormatException.
        DecimalFormat df = new DecimalFormat("######0.00");
        double pr = Double.valueOf(dataBean.getCase_price());
        holder.item_price.setText("￥" + df.format(pr / 100));
        holder.item_collect.setText(dataBean.getCollect_num());
        holder.item_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "heihei", Toast.LENGTH_SHORT).show();
            }
        });
        UtilsApp.setImageBitmap(context, "http://203.0.113.10/selbedex/Updata/" + dataBean.getCase_cover_img(), holder.itemImage);
        // The listener is set again on each bind, so it captures the bean now at this position.
        // liked passes false to collect the case, and unLiked passes true to remove the collect.
        holder.likeButton.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton likeButton) {
                if (dataBean.getCase_type().equals("2")){
                    collcetdata("4",dataBean.getCase_id(),false,holder.item_collect,holder.likeButton,dataBean);
                }else {
                    collcetdata("3",dataBean.getCase_id(),false,holder.item_collect,holder.likeButton,dataBean);
                }


            }

            @Override
            public void unLiked(com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton likeButton) {
                if (dataBean.getCase_type().equals("2")){
                    collcetdata("4",dataBean.getCase_id(),true,holder.item_collect,holder.likeButton,dataBean);
                }else {
                    collcetdata("3",dataBean.getCase_id(),true,holder.item_collect,holder.likeButton,dataBean);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHoder extends BaseAdapter.BaseViewHoder {
        private LikeButton likeButton;
        private TextView textName;   //题目名称
        private ImageView itemImage;  //图片
        private TextView texthead;   //描述
        private TextView item_price;
        private TextView item_collect;
        private TextView item_is;

        public ViewHoder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            textName = (TextView) itemView.findViewById(R.id.item_home_name);
            itemImage = (ImageView) itemView.findViewById(R.id.item_home_image);
            texthead = (TextView) itemView.findViewById(R.id.item_head_text);
            item_price = (TextView) itemView.findViewById(R.id.item_price);
            item_collect = (TextView) itemView.findViewById(R.id.item_collect);
            item_is = (TextView) itemView.findViewById(R.id.item_is);
            likeButton = (LikeButton) itemView.findViewById(R.id.thumb_button);
        }
    }



    /**
     * is_collcet true means the case is collected now and the request removes it. view and likes
     * are this row's widgets, updated on success, and dataBean is updated so the state survives a
     * rebind.
     */
    public  void collcetdata(final String type, String id, final boolean is_collcet, final TextView view, final LikeButton likes, final HomeMode.DataBean dataBean){
        // With no cached token no request is sent, and a snackbar asks the user to log in again.
        if (PrUtils.getCacheData("token",context)==null){
            UtilsApp.setSnackbar(context,"检测到用户登录异常，请您重新登录");
        }else {
        UtilsApp.collectData(PrUtils.getCacheData("token",context),type,id,"").build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e) {
                // A network failure only shows a snackbar and leaves the view and bean unchanged.
                UtilsApp.setSnackbar(context,"请检查您的网络");
            }

            @Override
            public void onResponse(String response) {
                AddTalkModel collcetmode =new Gson().fromJson(response,AddTalkModel.class);
                // Only code 100 updates anything; any other code leaves the row and bean as they
                // were.
                if (collcetmode.getCode()==100){
                    if (type.equals("2")){
                        // Example: with collect_num "7" and is_collcet true, the button is
                        // unliked, text and bean become "6" and is_collect becomes 0. With false
                        // they become "8" and 1. A non-numeric count throws in Integer.valueOf.
                        if (is_collcet){
                            likes.setLiked(false);
                            view.setText(""+(Integer.valueOf(dataBean.getCollect_num())-1));
                            dataBean.setCollect_num(""+(Integer.valueOf(dataBean.getCollect_num())-1));
                            dataBean.setIs_collect(0);
                        }else {
                            likes.setLiked(true);
                            view.setText(""+(Integer.valueOf(dataBean.getCollect_num())+1));
                            dataBean.setCollect_num(""+(Integer.valueOf(dataBean.getCollect_num())+1));
                            dataBean.setIs_collect(1);
                        }
                    }else {
                        // Applies the same one-step count and like-state update for the other
                        // request types.
                        if (is_collcet){
                            likes.setLiked(false);
                            view.setText(""+(Integer.valueOf(dataBean.getCollect_num())-1));
                            dataBean.setCollect_num(""+(Integer.valueOf(dataBean.getCollect_num())-1));
                            dataBean.setIs_collect(0);
                        }else {
                            likes.setLiked(true);
                            view.setText(""+(Integer.valueOf(dataBean.getCollect_num())+1));
                            dataBean.setCollect_num(""+(Integer.valueOf(dataBean.getCollect_num())+1));
                            dataBean.setIs_collect(1);
                        }
                    }
                }
            }
        });

        }
    }
}
