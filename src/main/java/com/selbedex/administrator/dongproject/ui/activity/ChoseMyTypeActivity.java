/*
 * Lets the user pick one custom case tag from a two-column grid, then calls
 * NavigatManager.gotoMyNeed with the chosen tag's id. initData fills the adapter through
 * getCustomCaseTag. The item click listener keeps the single selected position in lastPosition and
 * enables or disables the next button, and the next button passes that position's tag id on. On a
 * global layout callback, onGlobalLayout measures the space between the grid's top and the
 * button's top and gives the result to the adapter as a height.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.HttpResultSubscriber;
import com.selbedex.administrator.dongproject.base.base_adapter.OnItemClickListener;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.CaseTagModel;
import com.selbedex.administrator.dongproject.model.OrderWedModel;
import com.selbedex.administrator.dongproject.ui.adapter.TypeAdapter;
import com.selbedex.administrator.dongproject.ui.view.likeview.Utils;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChoseMyTypeActivity extends BaseActivity implements View.OnClickListener ,
        ViewTreeObserver.OnGlobalLayoutListener {
    @Bind(R.id.chose_type_toolbar)
    RelativeLayout chose_type_toolbar;
    @Bind(R.id.next_bt)
    Button next_button;
    @Bind(R.id.rlv_types)
    RecyclerView rlv_types;
    private TypeAdapter mTypeAdapter;
    /**
     * Index of the selected item, or -1 when nothing is selected; onClick reads it to pick the tag
     * id.
     */
    private int lastPosition = -1;

    /**
     * buttonY, rlvY and rlv_height are written only in onGlobalLayout.
     */
    private float buttonY;
    private float rlvY;
    private float rlv_height;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same listener is registered on both views' observers, and onGlobalLayout removes it
        // from both before measuring.
        ViewTreeObserver rlvTreeObserver = rlv_types.getViewTreeObserver();
        rlvTreeObserver.addOnGlobalLayoutListener(this);
        ViewTreeObserver buttonTreeObserver = next_button.getViewTreeObserver();
        buttonTreeObserver.addOnGlobalLayoutListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_chose_my_type;
    }

    @Override
    protected void initView() {
        super.initView();

        rlv_types.setLayoutManager(new GridLayoutManager(this, 2));

        // Zero animation durations and no change animations make notifyItemChanged redraw a
        // selection at once, without a cross-fade.
        rlv_types.getItemAnimator().setAddDuration(0);
        rlv_types.getItemAnimator().setChangeDuration(0);
        rlv_types.getItemAnimator().setMoveDuration(0);
        rlv_types.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) rlv_types.getItemAnimator()).setSupportsChangeAnimations(false);

        // The back button sits inside the toolbar, so it is found through chose_type_toolbar
        // instead of being bound by id.
        ImageButton backIB = (ImageButton) chose_type_toolbar.findViewById(R.id.ib_left_back);
        backIB.setOnClickListener(this);

    }

@Override
protected void initData() {
    super.initData();
    // The adapter starts with null data; getCustomCaseTag supplies the list once its request
    // succeeds.
    mTypeAdapter = new TypeAdapter(ChoseMyTypeActivity.this,null, R.layout.item_types);
    rlv_types.setAdapter(mTypeAdapter);
    getCustomCaseTag();

}

@Override
protected void setListener() {
    next_button.setOnClickListener(this);
    mTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int viewType, int position) {
            ImageView chose_view = (ImageView) itemView.findViewById(R.id.img_chose);

            // If nothing is selected yet, this item becomes the selection. A different item moves
            // the selection and rebinds both items. Clicking the selected item clears the
            // selection by hiding its check image directly. For example, clicking 2 and then 5
            // leaves lastPosition at 5 with items 2 and 5 rebound; clicking 5 again sets it to -1
            // and disables next.
            if (lastPosition == -1) {
                lastPosition = position;
                mTypeAdapter.setChosePosition(position);
                mTypeAdapter.notifyItemChanged(position);
                next_button.setEnabled(true);
            } else if (lastPosition != position) {
                //取消上一次选择
                mTypeAdapter.notifyItemChanged(lastPosition);
                //重新设置position
                lastPosition = position;
                mTypeAdapter.setChosePosition(position);
                mTypeAdapter.notifyItemChanged(position);
                next_button.setEnabled(true);
            } else {
                lastPosition = -1;
                chose_view.setVisibility(View.GONE);
                next_button.setEnabled(false);
            }
        }
    });

}

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.next_bt:
                // lastPosition must not be -1 here; the click listener enables the button after a
                // selection and disables it when the selection is cleared.
                NavigatManager.gotoMyNeed(context,mTypeAdapter.getData().get(lastPosition).getId(),"");
                break;
            case R.id.ib_left_back:
                finish();
                break;
        }
    }

    @Override
    public void onGlobalLayout() {
        // Both removals come first, so the measuring code below does not run again on later layout
        // passes.
        rlv_types.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        next_button.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        rlvY = rlv_types.getY();

        buttonY = next_button.getY();

        // The height is the gap from the grid's top to the button's top minus
        // Utils.dipToPixels(this, 58). For rlvY 200, buttonY 1400 and a 174-pixel result, that
        // gives 1026.
        rlv_height = buttonY - rlvY - Utils.dipToPixels(this, 58);

        mTypeAdapter.setHeight(rlv_height);
        mTypeAdapter.notifyDataSetHasChanged();

    }

    private void getCustomCaseTag(){
        ApiService.Factory.createApiService()
                .getCustomCaseTag(PrUtils.getCacheData("id",context),
                        PrUtils.getCacheData("token",context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResultSubscriber<List<CaseTagModel>>(context) {

                    @Override
                    public void onSuccess(List<CaseTagModel> data) {
                        // Replaces the adapter's data with the tags from the response; the error
                        // callback below adds no handling of its own.
                        mTypeAdapter.setData(data);
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }

                });
    }

    private void getLastUserCustomOrderWedById() {
        ApiService.Factory.createApiService()
                .getLastUserCustomOrderWedById(PrUtils.getCacheData("id",context),
                        PrUtils.getCacheData("token",context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<OrderWedModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(OrderWedModel requestBody) {
                        // Passes the selected tag id, plus the returned order's id or an empty
                        // string when that id is empty; a selection must exist in lastPosition.
                        NavigatManager.gotoMyNeed(context,mTypeAdapter.getData().get(lastPosition).getId(),
                                (TextUtils.isEmpty(requestBody.getData().getId()))?"":requestBody.getData().getId());
                    }
                });

    }
}
