/*
 * Lists collected cases in a RecyclerView, each row with a cover image, a collect icon, a title, a
 * tag line and a price. Rows come from the list given to the constructor, and getData returns that
 * same list object. Tapping the collect icon sends updateCaseCollectStatus with the cached id and
 * token, and a response posts a CollectWeddingCaseEvent on the default EventBus. The adapter does
 * not edit its own list, so any refresh after that relies on the event's subscribers. Row taps go
 * to the ItemClick set through setItemClick.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.CollectWeddingCaseEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.CollectCaseModel;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CollectCaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CollectCaseModel.DataBean.ListsBean> list;
    private ImageManager imageManager;
    /**
     * Must be set through setItemClick before any row is tapped, since the row listener calls it
     * without a null check.
     */
    private ItemClick itemClick;
    private ApiService mApiSv;
    private Context context;

    public CollectCaseAdapter(Context context, List<CollectCaseModel.DataBean.ListsBean> mDatas,ApiService mApiService) {
        imageManager = new ImageManager(context);
        list=mDatas;
        mApiSv=mApiService;
        this.context=context;
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_screen_list_recycler, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holders, final int position) {
        final ViewHolder holder = (ViewHolder) holders;
        final CollectCaseModel.DataBean.ListsBean item = list.get(position);
        imageManager.loadUrlImage(item.getCover_img(),holder.iv_screen_bg);
        // The icon is always set to the red variant, since no per-item collect flag is read here.
        holder.iv_is_collect.setImageResource(R.mipmap.icon_collection_red);
        holder.iv_is_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The network call runs on the io scheduler and its callbacks run on the Android
                // main thread, so the event in onNext is posted on the main thread. The user id
                // and token are read from the cache at tap time, not at bind time.
                mApiSv.updateCaseCollectStatus(PrUtils.getCacheData("id",context),PrUtils.getCacheData("token",context),item.getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<ResponseBody>(context){
                            // onCompleted and onError only defer to BaseSubscriber.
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
                                super.onNext(responseBody);
                                CollectWeddingCaseEvent collectWeddingCaseEvent = new CollectWeddingCaseEvent();
                                EventBus.getDefault().post(collectWeddingCaseEvent);
                            }
                        });
            }
        });
        holder.tv_screen_name.setText(item.getTitle());
        // Builds the tag line from the first name of each tag, each prefixed with # and followed
        // by a space, so tags A and B give "#A #B ". Each tag's name list must hold at least one
        // entry.
        String type = "";
        for (int i =0;i<item.getCase_tag_cases().size();i++){
            type += "#"+item.getCase_tag_cases().get(i).getName().get(0).getName()+" ";
        }
        holder.tv_screen_type.setText(type);
        holder.tv_screen_price.setText(item.getPrice());
        // position is captured when the row is bound, so the callback reports that bind-time
        // index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onclick(v,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return list == null ? 0 : list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        ImageView iv_screen_bg,iv_is_collect;
        TextView tv_screen_name,tv_screen_type,tv_screen_price;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_screen_bg = (ImageView) itemView.findViewById(R.id.iv_screen_bg);
            iv_is_collect = (ImageView) itemView.findViewById(R.id.iv_is_collect);
            tv_screen_name = (TextView) itemView.findViewById(R.id.tv_screen_name);
            tv_screen_type = (TextView) itemView.findViewById(R.id.tv_screen_type);
            tv_screen_price = (TextView) itemView.findViewById(R.id.tv_screen_price);
        }
    }

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick{
        void onclick(View v, int position);
    }

    public List<CollectCaseModel.DataBean.ListsBean> getData(){
        return list;
    }
}
