/*
 * Feeds the home screen's RecyclerView: position 0 is a single header, and every later position
 * shows one HomeModel case, so the list index is always the position minus one. The header binds a
 * rotating banner from the banner models, three category images from the image models, and entry
 * tiles that open other screens, three of them only after a login check. Each case row shows its
 * cover, title, collect count, a discounted price and optional labels. Its like button calls the
 * static collcetdata, which sends the collect request and, on success, updates both the row views
 * and the HomeModel, so a later rebind shows the same state.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ToxicBakery.viewpager.transforms.DefaultTransformer;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.ChannelModel;
import com.selbedex.administrator.dongproject.model.HomeBannerModel;
import com.selbedex.administrator.dongproject.model.HomeImgModel;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.activity.WeddingTypeListActivity;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.LocalImageHolderView;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.muzhi.mtools.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeListAdapter extends BaseAdapter {
    private List<HomeModel> list;
    private List<HomeImgModel> images;
    private ArrayList<ChannelModel> hotTopicList;
    private List<HomeBannerModel> bannerModelList;
    /**
     * Context of the screen hosting this adapter, used for inflating, navigation and dialogs.
     */
    private Context context;
    private static final String COLLECT_TYPE = "3";
    /**
     * Built once per adapter from the context and shared by header and row binding for every image
     * load.
     */
    private ImageManager imageManager;

    /**
     * Keeps references to the given lists, not copies, so changes the caller makes to them appear
     * on the next bind.
     */
    public HomeListAdapter(Context context, List<HomeImgModel> images, ArrayList<ChannelModel> hotTopicList,
                           List<HomeModel> list, List<HomeBannerModel> bannerModelList) {
        this.context = context;
        this.images = images;
        this.hotTopicList = hotTopicList;
        this.list = list;
        this.bannerModelList = bannerModelList;
        imageManager = new ImageManager(context);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header at position 0; an empty case list still gives a count of
        // 1, so the header is always shown.
        return list.size() + 1;
    }

    /**
     * Swaps in a new list reference and redraws every row, header included, because
     * notifyDataSetChanged gives no finer change information.
     */
    public void update(List<HomeModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; the enum ordinal is the view type number, 0 for head and
        // 1 for list.
        return position < 1 ? ITEM_TYPE.ITEM_TYPE_HEAD.ordinal() : ITEM_TYPE.ITEM_TYPE_LIST.ordinal();
    }

    /**
     * RecyclerView receives the ordinals, not the constants, so reordering the constants would
     * swap which layout each type number inflates.
     */
    public enum ITEM_TYPE {
        ITEM_TYPE_HEAD, ITEM_TYPE_LIST
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        if (viewType == ITEM_TYPE.ITEM_TYPE_HEAD.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_home_head, parent, false);
            holder = new HeadViewHolder(view);
        } else if (viewType == ITEM_TYPE.ITEM_TYPE_LIST.ordinal()) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_home_list_item, parent, false);
            // Row holders receive myItemClickListener, which this class does not declare and so
            // takes from its base adapter; header holders get no listener.
            holder = new ListViewHolder(view, myItemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            // Banner setup is skipped when there are no banner models; the URL list keeps banner
            // order, so page i matches bannerModelList entry i in the click listener below.
            if (bannerModelList.size() > 0) {
                ArrayList<String> Images = new ArrayList<>();
                for (int i = 0; i < bannerModelList.size(); i++) {
                    Images.add(bannerModelList.get(i).getBanner_img());
                }
                // Runs only while the banner is not already turning, so rebinding the header does
                // not reset its pages or click listener.
                if (!((HeadViewHolder) holder).banner.isTurning()) {
                    //设置自动切换（同时设置了切换时间间隔）
                    ((HeadViewHolder) holder).banner.startTurning(4000);
                    ((HeadViewHolder) holder).banner.setCanLoop(true);
                    ((HeadViewHolder) holder).banner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
                                @Override
                                public LocalImageHolderView createHolder() {
                                    return new LocalImageHolderView();
                                }
                            }, Images)
                            .setPageIndicator(new int[]{R.mipmap.ic_page_false, R.mipmap
                                    .ic_page_true})
                            .setPageTransformer(new DefaultTransformer())
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL).getViewPager();
                    ((HeadViewHolder) holder).banner.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            String url = bannerModelList.get(position).getBanner_url();
                            if (url != null && !url.isEmpty() && url.startsWith("http://")) {
                                NavigatManager.gotoWeb(context, "", url);
                            }
                        }
                    });
                }
            }
            // The image slots are filled only when the image list is non-empty; the first slot
            // uses the big image and the other two use the small one, each sized against half the
            // screen width converted from pixels to dp.
            if (images.size() > 0) {
                int showWidth = DensityUtil.px2dip(context, ScreenUtils.getScreenWidth(context) / 2);
                imageManager.loadUrlImage(images.get(0).getBig_img(), ((HeadViewHolder) holder).headImg1, showWidth, 0);
                imageManager.loadUrlImage(images.get(1).getSmall_img(), ((HeadViewHolder) holder).headImg2, showWidth, 0);
                imageManager.loadUrlImage(images.get(2).getSmall_img(), ((HeadViewHolder) holder).headImg3, showWidth, 0);
            }

            ((HeadViewHolder) holder).moreWeddingTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigatManager.gotoWeddingClassify(context);
                }
            });

            ((HeadViewHolder) holder).headImg1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no image models the first tile still opens WeddingTypeListActivity
                    // directly, without an id, while the second and third tiles do nothing.
                    if (images.size() > 0) {
                        NavigatManager.gotoWeddingType(context,images.get(0).getId());
                    } else {
                        Intent intent = new Intent(context, WeddingTypeListActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
            ((HeadViewHolder) holder).headImg2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (images.size() > 0) {
                        NavigatManager.gotoWeddingType(context,images.get(1).getId());
                    }

                }
            });
            ((HeadViewHolder) holder).headImg3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (images.size() > 0) {
                        NavigatManager.gotoWeddingType(context,images.get(2).getId());
                    }
                }
            });
            //gotoStrategy
            ((HeadViewHolder) holder).strategyRlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigatManager.gotoStrategy(context);
                }
            });
            //gotoWeddingTask
            ((HeadViewHolder) holder).taskRlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The task, invitation and account book tiles need a login; otherwise the
                    // context is cast to BaseActivity to show its login dialog, so this adapter
                    // must be hosted by a BaseActivity.
                    if (UtilsApp.isLogin(context)) {
                        NavigatManager.gotoWeddingTask(context);
                    } else {
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });
            //gotoInvitation
            ((HeadViewHolder) holder).invitationRlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UtilsApp.isLogin(context)) {
                        NavigatManager.gotoInvitation(context);
                    } else {
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });
            //gotoAccountBook
            ((HeadViewHolder) holder).bookRlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UtilsApp.isLogin(context)) {
                        NavigatManager.gotoAccountBook(context);
                    } else {
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });
        } else if (holder instanceof ListViewHolder) {
            // Row positions start at 1, so subtracting 1 maps them onto list; the final copy is
            // captured by the like listener below.
            final HomeModel homeMode = list.get(position - 1);
            imageManager.loadUrlImage(homeMode.getCase_cover_img(), ((ListViewHolder) holder).weddingPic, 0, 150);
            ((ListViewHolder) holder).itemName.setText(homeMode.getCase_title());
            ((ListViewHolder) holder).collectNum.setText(homeMode.getCollect_num());
            // Any non-zero is_collect value counts as collected.
            if (homeMode.getIs_collect() == 0) {
                ((ListViewHolder) holder).likeButton.setLiked(false);

            } else {
                ((ListViewHolder) holder).likeButton.setLiked(true);
            }
            // The shown price is a fifth of the case price, truncated to an int and then rounded
            // down to a whole hundred: a price of "8650" gives 1730 and then 1700. A price string
            // that does not parse as a number throws NumberFormatException here.
            int preferential = (int)(Float.parseFloat(homeMode.getCase_price()) * 0.2);
            preferential = preferential - preferential % 100;
            ((ListViewHolder) holder).saleMoney.setText("¥" + preferential);
            // Labels show only for a non-null, non-empty type list; otherwise the whole label
            // container is hidden, which also hides labels a recycled holder showed for an earlier
            // case.
            if (homeMode.getType() != null && homeMode.getType().size() > 0) {
                ((ListViewHolder) holder).recyclerLlyt.setVisibility(View.VISIBLE);
                ((ListViewHolder) holder).lableRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ((ListViewHolder) holder).lableRecycler.getLayoutParams();
                ((ListViewHolder) holder).lableRecycler.setLayoutParams(layoutParams);
                // A new horizontal label adapter is built on each bind for this case's type list.
                HomeLabelAdapter lableAdapter = new HomeLabelAdapter(context, homeMode.getType());
                ((ListViewHolder) holder).lableRecycler.setAdapter(lableAdapter);
            } else {
                ((ListViewHolder) holder).recyclerLlyt.setVisibility(View.GONE);
            }
            ((ListViewHolder) holder).likeButton.setOnLikeListener(new OnLikeListener() {
                @Override
                public void liked(LikeButton likeButton) {
                    // The request goes out only when the user is logged in and the network is
                    // available; otherwise the button flips back to unliked and the login dialog
                    // shows, even when the only cause is a missing network.
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ListViewHolder) holder).collectNum.setEnabled(false);
                        // false tells collcetdata that the case was not collected before this tap,
                        // so success raises the count.
                        collcetdata(COLLECT_TYPE, homeMode.getCase_id(), false, ((ListViewHolder) holder).collectNum, ((ListViewHolder) holder).likeButton,homeMode);

                    } else {
                        likeButton.setLiked(false);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }

                @Override
                public void unLiked(LikeButton likeButton) {
                    if (UtilsApp.isLogin(context) && MyApplication.isNetworkAvailable(context)) {
                        ((ListViewHolder) holder).collectNum.setEnabled(false);
                        // true marks the case as collected before this tap, so success lowers the
                        // count and an error puts the button back to liked.
                        collcetdata(COLLECT_TYPE, homeMode.getCase_id(), true, ((ListViewHolder) holder).collectNum, ((ListViewHolder) holder).likeButton,homeMode);
                    } else {

                        likeButton.setLiked(true);
                        ((BaseActivity) context).showLoginDialog();
                    }
                }
            });
        }
    }

    /**
     * Sends one collect request for id on the io scheduler and handles the result on the Android
     * main thread. is_collcet is the state before the tap: on success the button, the count text
     * and dataBean all move to the opposite state, with the count changed by one, so "12" becomes
     * "13" for a new like; on error the button goes back to is_collcet. Because it is static,
     * everything it changes arrives through its parameters.
     */
    public static void collcetdata(String type, String id, final boolean is_collcet, final TextView view, final LikeButton likes, final HomeModel dataBean) {
        ApiService.Factory.createApiService()
                .collect(MyApplication.getUserToken(), 3, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(view.getContext()) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        likes.setEnabled(true);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        likes.setLiked(is_collcet);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        if (is_collcet) {
                            likes.setLiked(false);
                            // The count string is parsed with Integer.valueOf, so a non-numeric
                            // collect_num throws here; the same parse runs again for the model,
                            // which still holds the old value at that point.
                            view.setText("" + (Integer.valueOf(dataBean.getCollect_num()) - 1));
                            dataBean.setCollect_num("" + (Integer.valueOf(dataBean.getCollect_num()) - 1));
                            dataBean.setIs_collect(0);

                        } else {
                            likes.setLiked(true);
                            view.setText("" + (Integer.valueOf(dataBean.getCollect_num()) + 1));
                            dataBean.setCollect_num("" + (Integer.valueOf(dataBean.getCollect_num()) + 1));
                            dataBean.setIs_collect(1);
                        }
                    }
                });
    }

    /**
     * Looks up the row's views once, so binding does not repeat findViewById.
     */
    public class ListViewHolder extends BaseAdapter.BaseViewHoder {
        private ImageView weddingPic;
        private TextView itemName;
        private TextView saleMoney;
        private TextView collectNum;
        private LikeButton likeButton;
        private RecyclerView lableRecycler;
        private LinearLayout recyclerLlyt;

        public ListViewHolder(View view, MyItemClickListener listener) {
            super(view, listener);
            weddingPic = (ImageView) view.findViewById(R.id.item_img);
            itemName = (TextView) view.findViewById(R.id.item_name);
            saleMoney = (TextView) view.findViewById(R.id.tv_sale_money);
            collectNum = (TextView) view.findViewById(R.id.item_collect);
            likeButton = (LikeButton) view.findViewById(R.id.thumb_button);
            lableRecycler = (RecyclerView) view.findViewById(R.id.lable_recycler);
            recyclerLlyt = (LinearLayout) view.findViewById(R.id.llyt_lable);
        }
    }

    /**
     * An inner, non-static class, so it can read the adapter's context to size the image block to
     * the screen.
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder {
        private ConvenientBanner banner;
        private ImageView headImg1;
        private ImageView headImg2;
        private ImageView headImg3;
        private TextView moreWeddingTv;
        private LinearLayout imgLlyt;
        private RelativeLayout strategyRlyt;
        private RelativeLayout taskRlyt;
        private RelativeLayout invitationRlyt;
        private RelativeLayout bookRlyt;

        public HeadViewHolder(View view) {
            super(view);
            banner = (ConvenientBanner) view.findViewById(R.id.home_banner);
            headImg1 = (ImageView) view.findViewById(R.id.iv_homeimg1);
            headImg2 = (ImageView) view.findViewById(R.id.iv_homeimg2);
            headImg3 = (ImageView) view.findViewById(R.id.iv_homeimg3);
            moreWeddingTv = (TextView) view.findViewById(R.id.tv_more_wedding);
            imgLlyt = (LinearLayout) view.findViewById(R.id.llyt_img);
            strategyRlyt = (RelativeLayout) view.findViewById(R.id.rlyt_dd_strategy);
            taskRlyt = (RelativeLayout) view.findViewById(R.id.rlyt_wedding_task);
            invitationRlyt = (RelativeLayout) view.findViewById(R.id.rlyt_wedding_invitation);
            bookRlyt = (RelativeLayout) view.findViewById(R.id.rlyt_account_book);
            LinearLayout.LayoutParams llytParams = ( LinearLayout.LayoutParams) imgLlyt.getLayoutParams();
            llytParams.width = DensityUtil.getWidth(context);
            // The height uses integer division: on a screen 1080 wide, the block and first image
            // are 540/15*14 = 504 high, while the second and third images are 540/15*7 = 252 each,
            // so the two small heights add up to the big one.
            llytParams.height = DensityUtil.getWidth(context) / 2 / 15 * 14;
            imgLlyt.setLayoutParams(llytParams);
            LinearLayout.LayoutParams img1Params = (LinearLayout.LayoutParams) headImg1.getLayoutParams();
            img1Params.width = DensityUtil.getWidth(context) / 2;
            img1Params.height = DensityUtil.getWidth(context) / 2 / 15 * 14;
            headImg1.setLayoutParams(img1Params);
            LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) headImg2.getLayoutParams();
            imgParams.width = DensityUtil.getWidth(context) / 2;
            imgParams.height = DensityUtil.getWidth(context) / 2 / 15 * 7;
            headImg2.setLayoutParams(imgParams);
            // The third image reuses the second image's params object, so both share one size, and
            // a later change to one changes both.
            headImg3.setLayoutParams(imgParams);

        }
    }
}
