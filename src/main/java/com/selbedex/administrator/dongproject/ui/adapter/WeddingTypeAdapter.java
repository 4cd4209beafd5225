/*
 * Drives a RecyclerView with a header, a list of HomeModel cases and an optional footer.
 * getItemCount and getItemViewType agree on the layout: row 0 is the header, rows 1 to list.size()
 * are cases, and a footer row follows only when baseDataModel.getDataIsNext() is 0. The header
 * shows an image, a rotating notice switcher kept in noticeSwitcher for pause, start and recycle,
 * and a link to the introduction; the footer links to up to two related types. Case rows show
 * price, labels and a like button whose taps call collcetdata, which sends the collect request and
 * updates the button, count and model on the main thread.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.HomeListModel;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.model.HomeTypeReModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.view.NoticeSwitcher;
import com.selbedex.administrator.dongproject.ui.view.NoticeTextSwitcher;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.LogUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WeddingTypeAdapter extends BaseAdapter {

    private Context context;
    private List<HomeModel> list;
    /**
     * Its getDataIsNext value decides whether the footer row exists, so refreshData replaces it
     * together with list.
     */
    private BaseDataModel<HomeListModel> baseDataModel;
    private ImageManager imageManager;
    /**
     * Related types for the footer; only the first two entries are shown, and a null or empty list
     * hides both slots.
     */
    private List<HomeTypeReModel> reModelList;
    private String typeId;

    /**
     * Switcher created by the most recent header bind; it stays null until a header with notices
     * is bound, which is why pause, start and recycle check for null.
     */
    private NoticeSwitcher noticeSwitcher;
    private String imgModel;
    private List<String> noticeList;

    /**
     * getItemViewType returns the ordinals of these constants, and onCreateViewHolder compares the
     * view type against the same ordinals.
     */
    public enum ITEM_TYPE{
        ITEM_TYPE_HEADER,
        ITEM_TYPE_FOOTER,
        ITEM_TYPE_LIST
    }

    public WeddingTypeAdapter(Context context, BaseDataModel<HomeListModel> baseDataModel,List<HomeModel> list,
                              List<HomeTypeReModel> reModelList,String imgModel,List<String> noticeList,String typeId){
        this.context = context;
        this.list = list;
        this.baseDataModel = baseDataModel;
        this.reModelList = reModelList;
        this.imgModel = imgModel;
        this.noticeList = noticeList;
        this.typeId = typeId;
        imageManager = new ImageManager(context);
    }

    /**
     * Swaps both the cases and the model that controls the footer, then redraws every row because
     * the row count can change.
     */
    public void refreshData(List<HomeModel> list, BaseDataModel baseDataModel){
        this.baseDataModel = baseDataModel;
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Notifies only position 0, so just the header's image and notices are rebound; noticeList
     * must not be null because the header bind calls size() on it.
     */
    public void refreshHead(String imgModel,List<String> noticeList){
        this.imgModel = imgModel;
        this.noticeList = noticeList;
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header and, when getDataIsNext() is 0, another for the footer: 5
        // cases give 7 rows when it is 0 and 6 otherwise.
        if(baseDataModel.getDataIsNext() == 0){
            return list.size()+2;
        }else {
            return list.size()+1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        LogUtils.d(WeddingTypeAdapter.class.getSimpleName(),baseDataModel.getDataIsNext());
        // With 5 cases and getDataIsNext() equal to 0, position 0 is the header, 1 to 5 are list
        // rows and 6 (list.size()+1) is the footer; when it is not 0, every position after 0 is a
        // list row.
        return position == 0 ? ITEM_TYPE.ITEM_TYPE_HEADER.ordinal():
                baseDataModel.getDataIsNext() == 0 ?
                        (position == list.size()+1 ? ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal() :ITEM_TYPE.ITEM_TYPE_LIST.ordinal()) :
                        ITEM_TYPE.ITEM_TYPE_LIST.ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        RecyclerView.ViewHolder holder = null;
        if(viewType == ITEM_TYPE.ITEM_TYPE_HEADER.ordinal()){
            view = LayoutInflater.from(context).inflate(R.layout.layout_weddingtype_rev_header,parent,false);
            holder = new HeaderViewHolder(view);
        }else if(viewType == ITEM_TYPE.ITEM_TYPE_FOOTER.ordinal()){
            view = LayoutInflater.from(context).inflate(R.layout.layout_weddingtype_rev_footer,parent,false);
            holder = new FooterViewHolder(view);
        }else if(viewType == ITEM_TYPE.ITEM_TYPE_LIST.ordinal()){
            view = LayoutInflater.from(context).inflate(R.layout.layout_home_list_item, parent, false);
            // The holder receives whatever myItemClickListener holds when the view is created, so
            // a listener set later reaches only holders created after that.
            holder = new ListViewHolder(view,myItemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof HeaderViewHolder){
            // A null image URL leaves the header image unchanged.
            if(imgModel != null){
               imageManager.loadUrlImage(imgModel,((HeaderViewHolder) holder).headImg,0,220);
            }
            // Each header bind that has notices creates and starts a new switcher and replaces the
            // reference used by pause, start and recycle.
            if(noticeList.size() > 0) {
                String[] notices = new String[noticeList.size()];
                noticeList.toArray(notices);
                ((HeaderViewHolder) holder).autoTextView.setTexts(notices);
                noticeSwitcher = new NoticeSwitcher(((HeaderViewHolder) holder).autoTextView, 3000);
                noticeSwitcher.start();
            }

            ((HeaderViewHolder) holder).introduceTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //婚礼简介
                    NavigatManager.gotoweddingIntroduce(context,typeId);
                }
            });
        }else if(holder instanceof FooterViewHolder){
            ((FooterViewHolder) holder).fooertLlyt.setVisibility(View.VISIBLE);

            // The first slot appears when there is at least one related type and the second only
            // when there are two or more; each slot's click opens the type at the matching index.
            if(reModelList != null && reModelList.size() > 0){
                ((FooterViewHolder) holder).img1Rlyt.setVisibility(View.VISIBLE);
                ((FooterViewHolder) holder).img2Rlyt.setVisibility(reModelList.size() > 1 ? View.VISIBLE : View.GONE);
                imageManager.loadUrlImage(reModelList.get(0).getIcon_img(),((FooterViewHolder) holder).img1,100,90);
                if(reModelList.size() > 1){
                    imageManager.loadUrlImage(reModelList.get(1).getIcon_img(),((FooterViewHolder) holder).img2,100,90);
                }
                ((FooterViewHolder) holder).title1Tv.setText(reModelList.get(0).getName());
                if(reModelList.size() > 1){
                    ((FooterViewHolder) holder).title2Tv.setText(reModelList.get(1).getName());
                }

                ((FooterViewHolder) holder).img1Rlyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigatManager.gotoWeddingType(context,reModelList.get(0).getId());
                    }
                });

                ((FooterViewHolder) holder).img2Rlyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NavigatManager.gotoWeddingType(context,reModelList.get(1).getId());
                    }
                });
            }else {
                ((FooterViewHolder) holder).img1Rlyt.setVisibility(View.GONE);
                ((FooterViewHolder) holder).img2Rlyt.setVisibility(View.GONE);
            }
        }else {
            if(holder instanceof ListViewHolder){
                // Subtracts one because position 0 is the header, so list row 1 shows list.get(0).
                final HomeModel  homeMode = list.get(position - 1);
                imageManager.loadUrlImage(homeMode.getCase_cover_img(),((ListViewHolder) holder).weddingPic,0,175);
                ((ListViewHolder) holder).itemName.setText(homeMode.getCase_title());
                ((ListViewHolder) holder).collectNum.setText(homeMode.getCollect_num());

                // is_collect 0 means not collected and any other value shows the heart as liked;
                // setting it on every bind keeps reused holders from showing a previous case's
                // state.
                if(homeMode.getIs_collect()==0){
                    ((ListViewHolder) holder).likeButton.setLiked(false);
                }else {
                    ((ListViewHolder) holder).likeButton.setLiked(true);
                }
                // Same pricing as the case list: 20% of the price truncated to int, then rounded
                // down to a multiple of 100. For "8999" this gives 1799.8, then 1799, then 1700.
                int preferential =  (int) (Float.parseFloat(homeMode.getCase_price()) * 0.2);

                //按百位向下取整
                preferential = preferential - preferential % 100;
                ((ListViewHolder) holder).saleMoney.setText("¥"+preferential);
                // Labels are shown only for a non-null, non-empty type list; otherwise the
                // container is hidden so a reused row drops labels from a previous case.
                if(homeMode.getType() !=null&& homeMode.getType().size() > 0){
                    ((ListViewHolder) holder).recyclerLlyt.setVisibility(View.VISIBLE);
                    ((ListViewHolder) holder).lableRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayout.HORIZONTAL, false));
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ListViewHolder) holder).lableRecycler.getLayoutParams();
                    ((ListViewHolder) holder).lableRecycler.setLayoutParams(layoutParams);
                    HomeLabelAdapter lableAdapter = new HomeLabelAdapter(context, homeMode.getType());
                    ((ListViewHolder) holder).lableRecycler.setAdapter(lableAdapter);
                }else {
                    ((ListViewHolder) holder).recyclerLlyt.setVisibility(View.GONE);
                }
                ((ListViewHolder) holder).likeButton.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        // Needs both a logged-in user and an available network. Otherwise the
                        // heart is set back to unliked and the login dialog is shown, which
                        // requires context to be a BaseActivity.
                        if(UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)){
                                ((ListViewHolder) holder).likeButton.setEnabled(false);
                                //收藏请求
                                //收藏
                                if(homeMode.getCase_type().equals("2")){
                                    // Case type "2" passes "4" and any other type passes "3";
                                    // false tells collcetdata the case was not collected before
                                    // the tap, so success adds one to the count. The button was
                                    // disabled just before this call and stays so until the
                                    // request ends.
                                    collcetdata("4",homeMode.getCase_id(),false,((ListViewHolder) holder).collectNum,((ListViewHolder) holder).likeButton, homeMode);
                                }else {
                                    collcetdata("3",homeMode.getCase_id(),false,((ListViewHolder) holder).collectNum,((ListViewHolder) holder).likeButton, homeMode);
                                }

                        }else {
                            likeButton.setLiked(false);
                            ((BaseActivity) context).showLoginDialog();
                        }
                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {
                        // Mirror of liked: on success the count drops by one, and without login or
                        // network the heart is set back to liked and the login dialog is shown.
                        if(UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)){

                                ((ListViewHolder) holder).likeButton.setEnabled(false);
                                //取消收藏
                                if(homeMode.getCase_type().equals("2")){
                                    // true marks the case as collected before the tap, so success
                                    // clears it and an error returns the heart to liked.
                                    collcetdata("4",homeMode.getCase_id(),true,((ListViewHolder) holder).collectNum,((ListViewHolder) holder).likeButton, homeMode);
                                }else {
                                    collcetdata("3",homeMode.getCase_id(),true,((ListViewHolder) holder).collectNum,((ListViewHolder) holder).likeButton, homeMode);
                                }
                        }else {
                            likeButton.setLiked(true);
                            ((BaseActivity) context).showLoginDialog();
                        }
                    }
                });
            }
        }
    }
    /**
     * Caches the header image, the notice text view and the introduction link, each looked up once
     * when the header is inflated.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        private ImageView headImg;
        private NoticeTextSwitcher autoTextView;
        private TextView introduceTv;
        private RelativeLayout textRlyt;
        public HeaderViewHolder(View view){
            super(view);
            headImg = view.findViewById(R.id.iv_type_img);
            autoTextView = view.findViewById(R.id.home_nts_notice);
            introduceTv = view.findViewById(R.id.tv_goto_introduce);
            textRlyt = view.findViewById(R.id.rlyt_text);
        }

    }

    /**
     * Two fixed slots for related types, each a container with an image and a title; fooertLlyt is
     * made visible on every footer bind.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder{
        private RelativeLayout img1Rlyt,img2Rlyt;
        private ImageView img1, img2;
        private TextView title1Tv, title2Tv;
        private LinearLayout fooertLlyt;
        public FooterViewHolder(View view){
            super(view);
            fooertLlyt = view.findViewById(R.id.llyt_footer);
            img1 = view.findViewById(R.id.iv_wedding_img1);
            img2 = view.findViewById(R.id.iv_wedding_img2);

            img1Rlyt = view.findViewById(R.id.rlyt_img1);
            img2Rlyt = view.findViewById(R.id.rlyt_img2);

            title1Tv = view.findViewById(R.id.tv_wedding_title1);
            title2Tv = view.findViewById(R.id.tv_wedding_title2);
        }
    }

    /**
     * Case row over the same layout_home_list_item layout as the case list; the click listener is
     * handed on to the BaseViewHoder constructor.
     */
    public class ListViewHolder extends BaseViewHoder{
        private ImageView weddingPic;
        private TextView itemName,saleMoney;
        private TextView collectNum;
        private LikeButton likeButton;
        private RecyclerView lableRecycler;
        private LinearLayout recyclerLlyt;

        public ListViewHolder(View view,MyItemClickListener myItemClickListener){
            super(view,myItemClickListener);
            weddingPic = view.findViewById(R.id.item_img);
            itemName = view.findViewById(R.id.item_name);
            saleMoney = view.findViewById(R.id.tv_sale_money);
            collectNum = view.findViewById(R.id.item_collect);
            likeButton = view.findViewById(R.id.thumb_button);
            lableRecycler = view.findViewById(R.id.lable_recycler);
            recyclerLlyt = view.findViewById(R.id.llyt_lable);
        }
    }

    /**
     * pause, start and recycle act only on the switcher from the latest header bind and do nothing
     * before one exists.
     */
    public void pause(){
        if(noticeSwitcher != null){
            noticeSwitcher.pause();
        }
    }

    public void start(){
        if(noticeSwitcher != null){
            noticeSwitcher.start();
        }
    }

    public void recycle(){
        if(noticeSwitcher != null){
            noticeSwitcher.recycle();
        }
    }
    /**
     * Sends the collect request for id on an io thread and handles the result on the main thread.
     * is_collcet is the state before the tap. On success, the count in view and dataBean moves by
     * one: "12" becomes "13" when it is false and "11" when it is true, and is_collect becomes 1
     * or 0. On error, the heart returns to is_collcet. collect_num must be an integer string.
     */
    public static void collcetdata(final String type, String id, final boolean is_collcet, final TextView view, final LikeButton likes, final HomeModel dataBean) {
        ApiService.Factory.createApiService().collect(MyApplication.getUserToken(),3,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(view.getContext()) {
                    @Override
                    public void onCompleted() {
                        // Re-enabling here, and in onError, ends the disabled period that began at
                        // the tap, so the row cannot start a second request while one is running.
                        super.onCompleted();
                        likes.setEnabled(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Puts the heart back to its state before the tap, because no change was
                        // confirmed.
                        likes.setLiked(is_collcet);
                        likes.setEnabled(true);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (type.equals("2")) {
                            if (is_collcet) {
                                likes.setLiked(false);
                                // Both the TextView and the model are updated so a later rebind of
                                // this row shows the new count.
                                view.setText("" + (Integer.valueOf(dataBean.getCollect_num()) - 1));
                                dataBean.setCollect_num("" + (Integer.valueOf(dataBean.getCollect_num()) - 1));
                                dataBean.setIs_collect(0);
                            }else {
                                likes.setLiked(true);
                                view.setText("" + (Integer.valueOf(dataBean.getCollect_num()) + 1));
                                dataBean.setCollect_num("" + (Integer.valueOf(dataBean.getCollect_num()) + 1));
                                dataBean.setIs_collect(1);
                            }
                        }else {
                            if (is_collcet) {
                                likes.setLiked(false);
                                view.setText("" + (Integer.valueOf(dataBean.getCollect_num()) - 1));
                                dataBean.setCollect_num("" + (Integer.valueOf(dataBean.getCollect_num()) - 1));
                                dataBean.setIs_collect(0);
                            }else {
                                likes.setLiked(true);
                                view.setText("" + (Integer.valueOf(dataBean.getCollect_num()) + 1));
                                dataBean.setCollect_num("" + (Integer.valueOf(dataBean.getCollect_num()) + 1));
                                dataBean.setIs_collect(1);
                            }
                        }
                    }
                });
    }
}
