/*
 * Shows a user's talk posts in a swipe-menu list. Each row has the author's avatar and name, the
 * post time, view count, channel name, text, like and comment counts, and a nested grid of
 * attached images. SwipeMenuAdapter asks for the content view through onCreateContentView and
 * wraps it before onCompatCreateViewHolder builds the holder. For logged-in users the like button
 * calls setlikes, which toggles the like on the server and then updates the button, the count text
 * and the model together. Tapping an image opens ImageBrowseActivtiy at the tapped index.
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
import com.selbedex.administrator.dongproject.model.ImageModel;
import com.selbedex.administrator.dongproject.model.MoodModel;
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

/**
 * @描述: 侧滑
 */
public class MyTalkAdapter extends SwipeMenuAdapter<MyTalkAdapter.DefaultViewHolder> {
    /**
     * Handed to each holder during bind, so a listener set later reaches a row only once that row
     * is rebound.
     */
    private OnItemClickListener mOnItemClickListener;
    private ArrayList<MoodModel> list;
    private Context mContext;
    /**
     * adapter and imagelist are replaced on every bind, so they hold only the values of the last
     * bound row. Each row's nested grid keeps its own adapter and list.
     */
    private ImageRecyAdapter adapter;
    private ArrayList<ImageModel> imagelist;

    public MyTalkAdapter(ArrayList<MoodModel> list, Context mContext) {
        this.list = list;
        this.mContext = mContext;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return  LayoutInflater.from(mContext).inflate(R.layout.item_channerl_image, parent, false);
    }

    @Override
    public DefaultViewHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new DefaultViewHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(final DefaultViewHolder holder, final int position) {
        final MoodModel mode = list.get(position);
        imagelist = new ArrayList<>();
        holder.setOnItemClickListener(mOnItemClickListener);
        holder.item_cn_name.setText(mode.getUser_name());
        holder.item_channnerl_likes.setText(mode.getClick_like_num());
        if (mode.getCreate_time()!= null && ! mode.getCreate_time().isEmpty()){
            // create_time is a string of seconds, and multiplying by 1000 turns it into
            // milliseconds, so "60" becomes 60000. A null or empty value leaves timeTv with
            // whatever text the recycled row last had.
            long time = Long.valueOf(mode.getCreate_time()) * 1000;
            holder.timeTv.setText(DateUtil.getDateStr(mContext, time));
        }
        // Prefixes the view count with a fixed label, so a view_num of 12 shows as 浏览人次12.
        holder.scanNumTv.setText("浏览人次" + mode.getView_num());
        holder.item_channerl_delete.setVisibility(View.VISIBLE);
        holder.item_channerl_delete.setText(mode.getChannel_name());

        // Any is_click value other than 0 shows the button as liked.
        if (mode.getIs_click() == 0) {
            holder.thumb_button.setLiked(false);
        } else {
            holder.thumb_button.setLiked(true);
        }
        if (UtilsApp.isLogin(mContext)){
            holder.thumb_button.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // When offline, the button is set back to unliked at once. setlikes is called
                    // either way, and if the request succeeds it marks the button liked.
                    if (!MyApplication.isNetworkAvailable(mContext)){
                        likeButton.setLiked(false);
                    }
                    // Passing false asks setlikes to add a like. unLiked below passes true to
                    // remove one.
                    setlikes(holder.item_channnerl_likes, mode, holder.thumb_button, false);
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (!MyApplication.isNetworkAvailable(mContext)){
                        likeButton.setLiked(true);
                    }
                    setlikes(holder.item_channnerl_likes, mode, holder.thumb_button, true);

                }
            });
        }else {
            // Signed-out users get a plain click listener that opens the login dialog instead. The
            // context must be a BaseActivity for this to work.
            holder.thumb_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity)mContext).showLoginDialog();
                }
            });

        }

        // The comment count and the like count are set as strings taken straight from the model.
        holder.item_channerl_comment.setText(mode.getComment_num());
        new ImageManager(mContext).loadCircleImage(mode.getUser_img(), holder.item_cn_hoder, 60);
        holder.item_cn_content.setText(mode.getContent());
        // A null image list hides the grid. A non-null list is copied into a fresh imagelist for
        // this row.
        if (mode.getTalk_img() == null) {
            holder.item_cn_recycler.setVisibility(View.GONE);
        } else {
            holder.item_cn_recycler.setVisibility(View.VISIBLE);
            for (int i = 0; i < mode.getTalk_img().size(); i++) {
                imagelist.add(mode.getTalk_img().get(i));
            }
            // One image gets a single-column grid and two images get two columns. Three or more
            // get three columns plus extra top and bottom margins. An empty list matches no
            // branch, so the grid keeps the layout manager and margins the recycled view already
            // had.
            if (imagelist.size() == 1) {
                holder.item_cn_recycler.setLayoutManager(new GridLayoutManager(mContext, 1));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.item_cn_recycler.getLayoutParams();
                layoutParams.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.male_left), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.male_rght), 0);
                holder.item_cn_recycler.setLayoutParams(layoutParams);
            } else if (imagelist.size() == 2) {
                holder.item_cn_recycler.setLayoutManager(new GridLayoutManager(mContext, 2));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.item_cn_recycler.getLayoutParams();
                layoutParams.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.male_left), 0, mContext.getResources().getDimensionPixelOffset(R.dimen.male_rght), 0);
                holder.item_cn_recycler.setLayoutParams(layoutParams);
            } else if (imagelist.size() >= 3) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.item_cn_recycler.getLayoutParams();
                layoutParams.setMargins(mContext.getResources().getDimensionPixelOffset(R.dimen.male_left), mContext.getResources().getDimensionPixelOffset(R.dimen.male_rght), mContext.getResources().getDimensionPixelOffset(R.dimen.male_rght), mContext.getResources().getDimensionPixelOffset(R.dimen.male_rght));
                holder.item_cn_recycler.setLayoutParams(layoutParams);
                holder.item_cn_recycler.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            adapter = new ImageRecyAdapter(imagelist, mContext);
            holder.item_cn_recycler.setAdapter(adapter);
            adapter.setMyItemClickListener(new BaseAdapter.MyItemClickListener() {
                @Override
                public void itemClick(View v, int p) {
                    // Stores "imgTag" as "1" before opening the browser. The intent carries the
                    // row's full image list under "imagelist" and the tapped index under "indx".
                    // The list is cast to Serializable, so its runtime type must be serializable.
                    PrUtils.cacheData("imgTag", "1", MyApplication.getContext());
                    Intent intent = new Intent(mContext, ImageBrowseActivtiy.class);
                    intent.putExtra("imagelist", (Serializable) list.get(position).getTalk_img());
                    intent.putExtra("indx", p);
                    mContext.startActivity(intent);
                }
            });
        }
    }


    /**
     * Sends a like request for the post and, on success, updates the row: true for is removes a
     * like and false adds one. The button, the count text, and the model's like count and is_click
     * flag all change together, so a rebind shows the same state. The count must parse as a
     * decimal integer; "5" becomes "4" when a like is removed or "6" when one is added. Errors go
     * to BaseSubscriber and leave the model unchanged.
     */
    public void setlikes(final TextView view, final MoodModel mode, final LikeButton likeButton, final boolean is) {
        ApiService.Factory.createApiService().like(MyApplication.getUserToken(), mode.getTalk_id(), 1)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(mContext) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (is) {
                            likeButton.setLiked(false);
                            view.setText((Integer.parseInt(mode.getClick_like_num()) - 1) + "");
                            mode.setClick_like_num((Integer.parseInt(mode.getClick_like_num()) - 1) + "");
                            mode.setIs_click(0);
                        } else {
                            likeButton.setLiked(true);
                            view.setText((Integer.parseInt(mode.getClick_like_num()) + 1) + "");
                            mode.setClick_like_num((Integer.parseInt(mode.getClick_like_num()) + 1) + "");
                            mode.setIs_click(1);
                        }
                    }
                });
    }

    /**
     * A static holder, so it keeps no reference to the adapter. The item listener is given to it
     * on each bind.
     */
    static class DefaultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView item_cn_hoder;//头像
        private TextView item_cn_name;//昵称
        private TextView item_channnerl_likes;//赞
        private TextView item_channerl_comment;//评论数
        private TextView item_cn_content;//文本内容
        private RecyclerView item_cn_recycler;//图片
        private LikeButton thumb_button;//点赞的按钮
        private TextView item_channerl_delete;
        OnItemClickListener mOnItemClickListener;
        private TextView timeTv;
        private TextView scanNumTv;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            // The whole row reports its clicks through onClick below.
            itemView.setOnClickListener(this);
            item_cn_hoder = (ImageView) itemView.findViewById(R.id.item_cn_hoder);
            item_cn_name = (TextView) itemView.findViewById(R.id.item_cn_name);
            item_cn_content = (TextView) itemView.findViewById(R.id.item_cn_content);
            item_channerl_comment = (TextView) itemView.findViewById(R.id.item_channerl_comment);
            item_cn_recycler = ((RecyclerView) itemView.findViewById(R.id.item_cn_recycler));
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
            // getAdapterPosition gives the row's current position rather than the one it had at
            // bind time. Clicks are ignored while no listener is set.
            if (mOnItemClickListener != null)mOnItemClickListener.onItemClick(getAdapterPosition());
        }
    }
}
