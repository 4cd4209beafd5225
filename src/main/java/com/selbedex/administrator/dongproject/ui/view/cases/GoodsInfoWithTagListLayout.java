/*
 * Stacks one GoodsInfoWithTagLayout per HomeModel in a vertical list, with a 1 dp divider before
 * every row after the first. fillViews rebuilds the whole list: it converts the price and collect
 * count from strings, rounds the benefit down to hundreds, and tags each row's main area with its
 * index so that clicks report a position to OnItemClickListener. Each row gets a CollectListener,
 * which requires login, sends the collect request on an IO thread and shows the result toast on
 * the main thread.
 */
package com.selbedex.administrator.dongproject.ui.view.cases;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.HomeModel;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.utils.DensityUtil;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 产品信息与标签的列表布局
 */

public class GoodsInfoWithTagListLayout extends LinearLayout {
    private OnItemClickListener mItemClickListener;

    public GoodsInfoWithTagListLayout(Context context) {
        this(context, null);
    }

    public GoodsInfoWithTagListLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsInfoWithTagListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    public void fillViews(List<HomeModel> cases){
        // Old rows are removed first, so a second call replaces the list rather than appending to
        // it. An empty list leaves the view empty.
        removeAllViews();
        for (int i = 0;i<cases.size();i++){
            if (i > 0){//说明已经有一个以上的了，则需要添加分割线
                View view = new View(getContext());
                view.setBackgroundColor(getResources().getColor(R.color.color_divider));
                // The divider is full width and 1 dp high, with a 3 dp top margin; both values are
                // converted to pixels.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,DensityUtil.dip2px(getContext(),1));
                layoutParams.topMargin = DensityUtil.dip2px(getContext(),3);
                view.setLayoutParams(layoutParams);
                addView(view);
            }
            HomeModel homeModel = cases.get(i);
            GoodsInfoWithTagLayout layout = new GoodsInfoWithTagLayout(getContext());
            layout.setCollectListener(new CollectListener());
            // Integer.parseInt throws NumberFormatException if case_price is not a plain integer,
            // and Integer.valueOf does the same for collect_num below.
            int benefitMoney = Common.getBenefitMoney(Integer.parseInt(homeModel.getCase_price()));
            // Drops the remainder below 100, so 1234 becomes 1200. A negative value rounds toward
            // zero, so -150 gives -100.
            benefitMoney = (benefitMoney - benefitMoney%100);//向下取整
            boolean isCollect = false;
            // Only the value 1 counts as already collected; any other value starts the row
            // unchecked.
            if (homeModel.getIs_collect() == 1){
                isCollect = true;
            }
            layout.fillContent(homeModel.getCase_id(),homeModel.getCase_cover_img(),homeModel.getCase_title(),benefitMoney,Integer.valueOf(homeModel.getCollect_num()),homeModel.getType(),isCollect);
            // Each row has a fixed height of 90 dp and a 3 dp gap above it.
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, DensityUtil.dip2px(getContext(),90));
            layoutParams.topMargin = DensityUtil.dip2px(getContext(),3);
            layout.setLayoutParams(layoutParams);
            LinearLayout linearLayout = (LinearLayout) layout.findViewById(R.id.goods_info_tag_ll_main);
            // The index stored here is parsed back in the click handler, so reported positions
            // follow the order of cases.
            linearLayout.setTag(i);
            linearLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null){
                        mItemClickListener.onItemClick(Integer.parseInt(v.getTag().toString()));
                    }
                }
            });
            addView(layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    class CollectListener implements GoodsInfoWithTagLayout.OnCollectListener{
        @Override
        public boolean onCollect(String caseId,final boolean collect) {
            // The context must be a BaseActivity; otherwise this cast throws ClassCastException.
            BaseActivity activity = (BaseActivity) getContext();
            if (!activity.checkLogin()){
                // Returning false makes the row revert the toggle and its count.
                return false;
            }else{
                // The request has the same arguments for collecting and uncollecting; collect only
                // chooses which toast appears.
                ApiService.Factory.createApiService()
                        .collect(MyApplication.getUserToken(), 3,caseId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscriber<BaseModel>(getContext()) {
                            @Override
                            public void onError(Throwable e) {
                                if (collect){
                                    ToastUtil.showToast(GoodsInfoWithTagListLayout.this.getContext(),R.string.case_collect_fail);
                                }else{
                                    ToastUtil.showToast(GoodsInfoWithTagListLayout.this.getContext(),R.string.case_cancel_collect_fail);
                                }
                            }

                            @Override
                            public void onNext(BaseModel baseModel) {
                                if (collect){
                                    ToastUtil.showToast(GoodsInfoWithTagListLayout.this.getContext(),R.string.case_collect_success);
                                }else{
                                    ToastUtil.showToast(GoodsInfoWithTagListLayout.this.getContext(),R.string.case_cancel_collect_success);
                                }
                            }
                        });
                // True is returned as soon as the request starts, before any reply, so the row
                // keeps the toggled state even when onError later shows the failure toast.
                return true;
            }
        }
    }
}
