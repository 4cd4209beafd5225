/*
 * Shows a user's collected merchants as rows with cover, logo, star rating, counts, name and badge
 * icons, and lets the user drop a merchant from the collection. onBind fills each row from one
 * ListsBean and wires the heart button to an ApiService call that runs on the IO scheduler and
 * reports back on the main thread. A successful call only shows a toast and posts a
 * CollectBestieEvent on the default EventBus. The adapter never removes the row itself, so
 * whatever subscribes to that event has to reload the list.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.base.base_adapter.SuperAdapter;
import com.selbedex.administrator.dongproject.base.base_adapter.holder.ViewHolder;
import com.selbedex.administrator.dongproject.common.eventbus.CollectBestieEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.CollectBusinessModel;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectWeddingBusinessAdapter extends SuperAdapter<CollectBusinessModel.DataBean.ListsBean> {
    private ApiService mApisv;


    private ImageManager imageManager;
    /**
     * Holds the same list object passed to the super constructor, so getListsBeans returns the
     * adapter's live data rather than a separate list.
     */
    private List<CollectBusinessModel.DataBean.ListsBean> listsBeans;

    public List<CollectBusinessModel.DataBean.ListsBean> getListsBeans() {
        return listsBeans;
    }

    public CollectWeddingBusinessAdapter(Context context, List<CollectBusinessModel.DataBean.ListsBean> datas, int layoutResId) {
        super(context, datas, layoutResId);
        imageManager = new ImageManager(context);
        listsBeans = datas;
        // One ApiService is built per adapter and reused by every row's collect-button click.
        mApisv = ApiService.Factory.createApiService();
    }

    /**
     * Row clicks are not handled here; the only interactive view is the collect button wired in
     * onBind.
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public void onBind(ViewHolder holder, int viewType, final int position, final CollectBusinessModel.DataBean.ListsBean item) {

        final ImageView iv_business_bg = holder.findViewById(R.id.iv_business_bg);//图片
        final ImageView iv_store_commented = holder.findViewById(R.id.iv_store_commented);//收藏按钮
        final ImageView wedding_logo = holder.findViewById(R.id.wedding_logo);//头像
        final ImageView iv_store_margin = holder.findViewById(R.id.iv_store_margin);//是否缴纳保证金
        final ImageView iv_store_boutique = holder.findViewById(R.id.iv_store_boutique);//是否为精品商家
        final ImageView iv_store_is_certify = holder.findViewById(R.id.iv_store_is_certify);

        final RatingBar rb_avg_start = holder.findViewById(R.id.rb_avg_start);//星星评分
        final TextView tv_store_transaction = holder.findViewById(R.id.tv_store_transaction);//作品
        final TextView tv_store_name = holder.findViewById(R.id.tv_store_name);//商户名称
        //加载图片
        imageManager.loadUrlImage(item.getStore_cover_img(), iv_business_bg);//封面
        imageManager.loadUrlImage(item.getStore_logo(), wedding_logo);//logo
        //加载星星
        rb_avg_start.setRating(Float.valueOf(item.getAvg_start()));
        //加载作品数
        tv_store_transaction.setText("作品" + item.getCase_count() + " " + "被关注" + item.getCollect_count() + " " + "被评论" + item.getComment_count());
        //商户名称
        tv_store_name.setText(item.getStore_name());

        // The icon is always the filled red heart because every row in this list is already
        // collected.
        iv_store_commented.setImageResource(R.mipmap.icon_collection_red);
        iv_store_commented.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user id and token are read from the cache on each click, and the merchant id
                // comes from the bound item, so the request targets the row that was tapped.
                mApisv.updateMerchantCollectStatus(PrUtils.getCacheData("id", mContext), PrUtils.getCacheData("token", mContext), item.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<ResponseBody>(mContext) {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(ResponseBody responseBody) {
                                // Only the toast and the event follow success; errors go to
                                // BaseSubscriber's own handling.
                                super.onNext(responseBody);
                                ToastUtil.showToast(mContext, "取消收藏成功");
                                CollectBestieEvent collectBestieEvent = new CollectBestieEvent();
                                EventBus.getDefault().post(collectBestieEvent);
                            }
                        });
            }
        });

        // Each flag is tested against 0 only: 0 hides the badge and any other value shows it. Both
        // branches set visibility, so a recycled row never keeps a badge from its previous
        // merchant.
        if (item.getIs_margin() == 0) {//没有缴纳保证金
            iv_store_margin.setVisibility(View.GONE);
        } else {//缴纳保证金
            iv_store_margin.setVisibility(View.VISIBLE);
        }
        //是否实名认证
        if (item.getIs_certify() == 0) {//是否实名认证
            iv_store_is_certify.setVisibility(View.GONE);//不是实名认证商户
        } else {//是实名认证商户
            iv_store_is_certify.setVisibility(View.VISIBLE);//是实名认证商户
        }
        if (item.getIs_fine() == 0) {//不是精品商家
            iv_store_boutique.setVisibility(View.GONE);//不是精品商家
        } else {//是精品商家
            iv_store_boutique.setVisibility(View.VISIBLE);//是精品商家
        }

    }
}
