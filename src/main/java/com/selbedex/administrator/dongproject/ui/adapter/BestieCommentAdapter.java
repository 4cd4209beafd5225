/*
 * Drives a swipe-menu RecyclerView that mixes two kinds of ChannelTalkModel rows: channel cards
 * and talk posts. getItemViewType chooses the kind, onCreateContentView inflates the matching
 * layout, and onCompatCreateViewHolder wraps that layout in a ChannelViewHolder or a
 * TalkViewHolder for onBindViewHolder to fill. A talk row shows its author, time, counters and an
 * image grid whose column count follows the number of images, and tapping an image opens
 * ImageBrowseActivtiy. The like button calls setlikes, which sends the request on an io thread and
 * updates the button and the count on the main thread.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.ChannelTalkModel;
import com.selbedex.administrator.dongproject.model.ImageModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.activity.ImageBrowseActivtiy;
import com.selbedex.administrator.dongproject.ui.listener.OnItemClickListener;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.DateUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import java.io.Serializable;
import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import swipe.SwipeMenuAdapter;

public class BestieCommentAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {
    /**
     * A model with a non-null channel description is a channel row, and every other model is a
     * talk row.
     */
    public static final int VIEW_TYPE_CHANNEL = 1;//频道
    public static final int VIEW_TYPE_TALK = 2;//闺蜜说说
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ChannelTalkModel> list;
    /**
     * Both imagelist and adapter are replaced on every talk bind, so after binding they hold only
     * the most recently bound row's images and grid adapter.
     */
    private ArrayList<ImageModel> imagelist;
    private ImageRecyAdapter adapter;
    private OnItemClickListener mOnItemClickListener;
    private ImageManager mImageManager;
    public BestieCommentAdapter(ArrayList<ChannelTalkModel> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        mImageManager = new ImageManager(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than throwing.
        return list == null ? 0 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only null selects the talk type; an empty description string still makes the row a
        // channel.
        return list.get(position).getChannelDescribe() != null ? VIEW_TYPE_CHANNEL : VIEW_TYPE_TALK;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ChannelTalkModel mode = list.get(position);
        if (holder instanceof TalkViewHolder) {
            final TalkViewHolder talkHolder = (TalkViewHolder) holder;
            // A fresh list is built on each bind so that images from the previously bound row are
            // not carried into this one.
            imagelist = new ArrayList<>();
            talkHolder.setOnItemClickListener(mOnItemClickListener);
            talkHolder.item_cn_name.setText(mode.getUserName());
            talkHolder.item_channnerl_likes.setText(mode.getLikeNum());
            if (mode.getTime()!=null && !mode.getTime().isEmpty()) {
                // The time string holds seconds in decimal and is scaled to milliseconds for
                // DateUtil.longToString, so "1500000000" becomes 1500000000000. A non-numeric
                // string throws NumberFormatException here.
                long time = Long.valueOf(mode.getTime())*1000;
                talkHolder.timeTv.setText(DateUtil.longToString(time));
            }
            talkHolder.scanNumTv.setText("浏览人次\t" + mode.getViewNum());
            // 0：未点赞； 1：已点赞
            if ("0".equals(mode.getIsClick())) {
                talkHolder.thumb_button.setLiked(false);
            }else
            {
                talkHolder.thumb_button.setLiked(true);
            }
            //点赞
            if (UtilsApp.isLogin(context)) {
                //点赞
                talkHolder.thumb_button.setOnLikeListener(new OnLikeListener() {
                    @Override
                    public void liked(LikeButton likeButton) {
                        // The button stays disabled until setlikes re-enables it in onNext or
                        // onError, which blocks repeated taps while a request is pending. When
                        // offline the button is flipped straight back, but the request is still
                        // made.
                        talkHolder.thumb_button.setEnabled(false);
                        //请求点赞
                        if (!MyApplication.isNetworkAvailable(context)) {
                            likeButton.setLiked(false);
                        }
                        // Passing false asks setlikes to record a new like.
                        setlikes(talkHolder.item_channnerl_likes, mode, talkHolder.thumb_button, false);

                    }

                    @Override
                    public void unLiked(LikeButton likeButton) {
                        talkHolder.thumb_button.setEnabled(false);
                        //请求取消点赞
                        if (!MyApplication.isNetworkAvailable(context)) {
                            likeButton.setLiked(true);
                        }
                        // Passing true asks setlikes to remove the like.
                        setlikes(talkHolder.item_channnerl_likes, mode, talkHolder.thumb_button, true);
                    }
                });
            }else {
                talkHolder.thumb_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ((BaseActivity)context).showLoginDialog();
                    }
                });
            }
            talkHolder.item_channerl_comment.setText(mode.getCommentNum());
            talkHolder.item_channerl_delete.setText(mode.getChannelName());
            mImageManager.loadCircleImage(mode.getUserImg(), talkHolder.item_cn_hoder, 50);
            talkHolder.item_cn_content.setText(mode.getContent());
            // A null image list hides the grid. A non-null but empty list shows the grid without
            // matching any of the size branches below.
            if (mode.getTalkImg()==null){
                talkHolder.item_cn_recycler.setVisibility(View.GONE);
            }else
            {
                talkHolder.item_cn_recycler.setVisibility(View.VISIBLE);
                for (int i=0;i<mode.getTalkImg().size();i++)
                {
                    imagelist.add(mode.getTalkImg().get(i));
                }
                //根据图片集合的数量对宫格重新布局
                LinearLayout.LayoutParams layoutParams;
                // Three or more images use a 3-column grid with margins on all four sides, so 4
                // images give two rows. One or two images use a grid of that many columns with
                // left and right margins only. The cast assumes the grid's parent in
                // item_channerl_image is a LinearLayout.
                if (imagelist.size()>=3){
                    layoutParams= (LinearLayout.LayoutParams) talkHolder.item_cn_recycler.getLayoutParams();
                    layoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.male_left), context.getResources().getDimensionPixelOffset(R.dimen.male_rght), context.getResources().getDimensionPixelOffset(R.dimen.male_rght), context.getResources().getDimensionPixelOffset(R.dimen.male_rght));
                    talkHolder.item_cn_recycler.setLayoutParams(layoutParams);
                    talkHolder.item_cn_recycler.setLayoutManager(new GridLayoutManager(context,3));
                }else if (imagelist.size()==1)
                {
                    talkHolder.item_cn_recycler.setLayoutManager(new GridLayoutManager(context,1));
                    layoutParams= (LinearLayout.LayoutParams) talkHolder.item_cn_recycler.getLayoutParams();
                    layoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.male_left), 0, context.getResources().getDimensionPixelOffset(R.dimen.male_rght), 0);
                    talkHolder.item_cn_recycler.setLayoutParams(layoutParams);
                }else if (imagelist.size()==2)
                {
                    talkHolder.item_cn_recycler.setLayoutManager(new GridLayoutManager(context,2));
                    layoutParams= (LinearLayout.LayoutParams) talkHolder.item_cn_recycler.getLayoutParams();
                    layoutParams.setMargins(context.getResources().getDimensionPixelOffset(R.dimen.male_left), 0, context.getResources().getDimensionPixelOffset(R.dimen.male_rght), 0);
                    talkHolder.item_cn_recycler.setLayoutParams(layoutParams);
                }
                // A new ImageRecyAdapter is created on every bind from this row's copied image
                // list.
                adapter = new ImageRecyAdapter(imagelist, context );
                talkHolder. item_cn_recycler.setAdapter(adapter);
                adapter.setMyItemClickListener(new BaseAdapter.MyItemClickListener() {
                    @Override
                    public void itemClick(View v, int p) {
                        // Before launching the browser, "imgTag" is cached as "1". The intent
                        // carries the row's full image list under "imagelist" and the tapped index
                        // p under "indx". position is the value captured when the row was bound.
                        PrUtils.cacheData("imgTag", "1", MyApplication.getContext());
                        Intent intent = new Intent(context, ImageBrowseActivtiy.class);
                        intent.putExtra("imagelist", (Serializable) list.get(position).getTalkImg());
                        intent.putExtra("indx", p);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // A channel row shows its cover image, name and description, and item clicks are
            // passed to the shared listener.
            ChannelViewHolder mChannelViewHolder = (ChannelViewHolder) holder;
            mImageManager.loadUrlImage(mode.getChannelImg(),mChannelViewHolder.ivImage,0,180);
            mChannelViewHolder.tvTitle.setText(mode.getChannelName());
            mChannelViewHolder.tvDesc.setText(mode.getChannelDescribe());
            mChannelViewHolder.setOnItemClickListener(mOnItemClickListener);
        }


    }

    //按类型加载频道或说说的内容布局
    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // Channel rows use item_collect_channel and talk rows use item_channerl_image, both
        // inflated against the parent without attaching.
        return VIEW_TYPE_CHANNEL == viewType ?
                inflater.inflate(R.layout.item_collect_channel, parent, false) :
                inflater.inflate(R.layout.item_channerl_image, parent, false);
    }

    //仿照RecyclerView普通的onCreateViewHolder
    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        // Must stay consistent with onCreateContentView so each holder finds the view ids of its
        // own layout.
        return VIEW_TYPE_CHANNEL == viewType ? new ChannelViewHolder(realContentView) : new TalkViewHolder(realContentView);
    }

    /**
     * Clicking anywhere on the row reports getAdapterPosition to the listener set during bind, and
     * clicks are ignored while no listener is set.
     */
    public static class TalkViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView item_cn_hoder;
        private TextView item_cn_name;//说说评论者
        private TextView item_cn_content;//说说内容
        private TextView item_channerl_comment;//说说评论数量
        private RecyclerView item_cn_recycler;//说说图片集合
        private TextView item_channerl_delete, item_channnerl_likes, timeTv, scanNumTv;//频道名称;点赞数量;时间;浏览人次
        private LikeButton thumb_button;//点赞button
        OnItemClickListener mOnItemClickListener;

        public TalkViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            item_cn_hoder = (ImageView) itemView.findViewById(R.id.item_cn_hoder);
            item_cn_name = (TextView) itemView.findViewById(R.id.item_cn_name);
            item_cn_content = (TextView) itemView.findViewById(R.id.item_cn_content);
            item_channerl_comment = (TextView) itemView.findViewById(R.id.item_channerl_comment);
            item_cn_recycler = (RecyclerView) itemView.findViewById(R.id.item_cn_recycler);
            item_channerl_delete = (TextView) itemView.findViewById(R.id.item_channel_delete);
            item_channnerl_likes = (TextView) itemView.findViewById(R.id.item_channnerl_likes);
            thumb_button = (LikeButton) itemView.findViewById(R.id.thumb_button);
            timeTv = (TextView) itemView.findViewById(R.id.item_cn_time);
            scanNumTv = (TextView) itemView.findViewById(R.id.tv_scan_num);
        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * Holds the title, description and cover views of a channel row and forwards whole-row clicks
     * the same way TalkViewHolder does.
     */
    static class ChannelViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * 标题/描述/封面图片
         */
        TextView tvTitle, tvDesc;
        ImageView ivImage;
        OnItemClickListener mOnItemClickListener;

        public ChannelViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            tvTitle = (TextView) itemView.findViewById(R.id.icc_tv_title);
            tvDesc = (TextView) itemView.findViewById(R.id.icc_tv_desc);
            ivImage = (ImageView) itemView.findViewById(R.id.icc_iv_image);

        }

        public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(getAdapterPosition());
            }
        }
    }

    /**
     * 点赞/取消接口
     *
     * @param view 点赞数量
     * @param mode 说说数据
     * @param likeButton 点赞button
     * @param is true为取消点赞，false为点赞
     */
    public void setlikes(final TextView view, final ChannelTalkModel mode, final LikeButton likeButton, final boolean is) {
        // Sends the talk id with the user token and a fixed 1, then handles the result on the main
        // thread. onNext sets the button to the requested state and moves the count by one in both
        // the TextView and the model, so a later rebind shows the new number; with "7" and is
        // false, both become "8". onError only re-enables the button. A non-numeric like count
        // makes parseInt throw inside onNext.
        ApiService.Factory.createApiService()
                .like(MyApplication.getUserToken(), mode.getTalkId(), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                               @Override
                               public void onCompleted() {
                                   super.onCompleted();
                               }

                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   likeButton.setEnabled(true);
                               }

                               @Override
                               public void onNext(BaseModel baseModel) {
                                   // is为true时取消点赞，否则点赞
                                   if (is) {
                                       likeButton.setLiked(false);
                                       view.setText(Integer.parseInt(mode.getLikeNum()) - 1 + "");
                                       mode.setLikeNum(Integer.parseInt(mode.getLikeNum()) - 1 + "");
                                   } else {
                                       likeButton.setLiked(true);
                                       view.setText(Integer.parseInt(mode.getLikeNum()) + 1 + "");
                                       mode.setLikeNum(Integer.parseInt(mode.getLikeNum()) + 1 + "");
                                   }
                                   likeButton.setEnabled(true);
                               }
                           }
                );
    }

}
