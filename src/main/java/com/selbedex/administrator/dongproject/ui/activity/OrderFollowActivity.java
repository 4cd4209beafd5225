/*
 * Shows the progress of one order as six stages, each a FollowItemLayout, and lets the user accept
 * or reject a stage. initData reads the order id from the intent and loads the stage list. onNext
 * lights each stage the server marks with isChecked 1 or 2, plus the connector line of the stage
 * after it. Pulling down reloads without a progress dialog. Clicking a stage sends a verify
 * request: the reply calls crush on a reject or setChecked on an accept, and posts an event once
 * the server reports the whole flow complete.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.pelbevio.refresh.PtrClassicFrameLayout;
import com.pelbevio.refresh.PtrFrameLayout;
import com.pelbevio.refresh.PtrHandler;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiExecutor;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.QuietSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.FollowEvent;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseListModel;
import com.selbedex.administrator.dongproject.model.FollowModel;
import com.selbedex.administrator.dongproject.model.VerifyResultModel;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.ui.view.ListRefreshHeader;
import com.selbedex.administrator.dongproject.ui.view.trade.FollowItemLayout;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

/**
 * Acts as its own refresh handler, as the result listener for the step list, and as the click
 * listener for all six rows.
 */
public class OrderFollowActivity extends BaseActivity implements PtrHandler,
        SubscriberOnNextListener<BaseListModel<FollowModel>>, FollowItemLayout.OnClickListener {

    /**
     * Intent extra key shared by getIntent(Context, String) and initData.
     */
    private static final String EXTRA_ORDER_ID = "order_id";
    /**
     * Stage positions in display order, 0 for staffing through 5 for on-site setup. showData
     * passes them to lighten, and the verify reply switches on them.
     */
    private static final int ITEM_INDEX_0 = 0;
    private static final int ITEM_INDEX_1 = 1;
    private static final int ITEM_INDEX_2 = 2;
    private static final int ITEM_INDEX_3 = 3;
    private static final int ITEM_INDEX_4 = 4;
    private static final int ITEM_INDEX_5 = 5;

    @Bind(R.id.of_fil_objectives)
    FollowItemLayout ofFilObjectives;
    @Bind(R.id.of_fil_tools)
    FollowItemLayout ofFilTools;
    @Bind(R.id.of_fil_purchasing)
    FollowItemLayout ofFilPurchasing;
    @Bind(R.id.of_fil_flower)
    FollowItemLayout ofFilFlower;
    @Bind(R.id.of_fil_overall)
    FollowItemLayout ofFilOverall;
    @Bind(R.id.of_fil_spot)
    FollowItemLayout ofFilSpot;
    @Bind(R.id.of_pfl)
    PtrClassicFrameLayout ofPfl;
    @Bind(R.id.of_toolbar)
    CToolBar ofToolbar;

    private String orderId;
    /**
     * The last stage list received, which the verify reply edits in place. It is null until the
     * first response arrives.
     */
    private ArrayList<FollowModel> orderModels;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_order_follow;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default result for the caller. Nothing in this class replaces it, so whoever started the
        // screen sees RESULT_CANCELED.
        setResult(RESULT_CANCELED);
    }

    @Override
    protected void initView() {
        ofPfl.setHeaderView(new ListRefreshHeader(context));
    }

    @Override
    protected void setListener() {
        ofPfl.setPtrHandler(this);
        ofToolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        ofFilObjectives.setClickListener(this);
        ofFilFlower.setClickListener(this);
        ofFilOverall.setClickListener(this);
        ofFilPurchasing.setClickListener(this);
        ofFilTools.setClickListener(this);
        ofFilSpot.setClickListener(this);
    }

    @Override
    protected void initData() {
        // getExtras returns null when the intent has no extras, so this screen must be launched
        // with an intent built by getIntent(Context, String).
        orderId = getIntent().getExtras().getString(EXTRA_ORDER_ID);
        loadData(true);
    }

    /**
     * Both paths request the same follow steps for orderId with the user's token and report to
     * this activity's onNext and onError. The flag only picks the subscriber: ProgressSubscriber
     * for the first load, or QuietSubscriber for pull-to-refresh, where the header already shows
     * activity.
     */
    private void loadData(boolean isShowProgress) {
        Observable observable = ApiExecutor.getInstance().getApiService()
                .getFollowSteps(MyApplication.getUserToken(), orderId);
        BaseSubscriber baseSubscriber;
        if (isShowProgress) {
            baseSubscriber = new ProgressSubscriber<>(context, this);
        } else {
            baseSubscriber = new QuietSubscriber<>(context, this);
        }
        ApiExecutor.getInstance().toSubscribe(observable, baseSubscriber);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // A refresh may start only while the content is scrolled to the top. For example, scrollY
        // 0 allows it and 120 does not.
        return content.getScrollY() <= 0;
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadData(false);
    }

    public static Intent getIntent(Context context, String orderId) {
        Intent intent = new Intent(context, OrderFollowActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        return intent;
    }

    @Override
    public void onError(int errorCode) {
        // Ends the refresh animation so that a failed pull does not leave the header spinning.
        ofPfl.refreshComplete();
    }

    @Override
    public void onNext(BaseListModel<FollowModel> orderModelBaseListModel) {
        // 如果activity已结束，不处理
        if (isFinished) {
            return;
        }
        ofPfl.refreshComplete();
        // Cached so that the verify reply can find and update the model that was clicked.
        orderModels = orderModelBaseListModel.getData();
        showData(orderModels);
    }

    private void showData(List<FollowModel> orderModels) {
        // Matches each model to a stage by its type string. Unknown types, and isChecked values
        // other than 1 or 2, leave everything as it is. For example, a model of type 道具准备 with
        // isChecked 2 lights ofFilTools as index 1 and lights the line of ofFilPurchasing.
        // showData itself never turns a stage off.
        for (FollowModel followModel : orderModels) {
            if (followModel.getType().equals("人员调配")) { // 人员
                if (followModel.getIsChecked() == 1 || followModel.getIsChecked() == 2) {
                    ofFilObjectives.lighten(R.color.service_light_color, followModel, ITEM_INDEX_0);
                    ofFilTools.lightenLine(R.color.service_light_color);
                }
            } else if (followModel.getType().equals("道具准备")) { // 道具
                if (followModel.getIsChecked() == 1 || followModel.getIsChecked() == 2) {
                    ofFilTools.lighten(R.color.service_light_color, followModel, ITEM_INDEX_1);
                    ofFilPurchasing.lightenLine(R.color.service_light_color);
                }
            } else if (followModel.getType().equals("物料添置")) { // 采购
                if (followModel.getIsChecked() == 1 || followModel.getIsChecked() == 2) {
                    ofFilPurchasing.lighten(R.color.service_light_color, followModel, ITEM_INDEX_2);
                    ofFilFlower.lightenLine(R.color.service_light_color);
                }
            } else if (followModel.getType().equals("鲜花订购")) { // 花艺
                if (followModel.getIsChecked() == 1 || followModel.getIsChecked() == 2) {
                    ofFilFlower.lighten(R.color.service_light_color, followModel, ITEM_INDEX_3);
                    ofFilOverall.lightenLine(R.color.service_light_color);
                }
            } else if (followModel.getType().equals("统筹阶段")) { // 统筹
                if (followModel.getIsChecked() == 1 || followModel.getIsChecked() == 2) {
                    ofFilOverall.lighten(R.color.service_light_color, followModel, ITEM_INDEX_4);
                    ofFilSpot.lightenLine(R.color.service_light_color);
                }
            } else if (followModel.getType().equals("现场布置")) { // 现场
                if (followModel.getIsChecked() == 1 || followModel.getIsChecked() == 2) {
                    // The last stage has no following line to light.
                    ofFilSpot.lighten(R.color.service_light_color, followModel, ITEM_INDEX_5);
                }
            }
        }
    }

    @Override
    public void onClick(final int type, final int index, final FollowModel followModel) { // 同意与拒绝
        Observable observable = ApiExecutor.getInstance().getApiService()
                .doVerify(MyApplication.getUserToken(), orderId, followModel.getId(), type);
        ApiExecutor.getInstance().toSubscribe(observable, new ProgressSubscriber<>(context, new SubscriberOnNextListener<BaseDataModel<VerifyResultModel>>() {
            // Failures trigger no view change in this class.
            @Override
            public void onError(int errorCode) {

            }

            @Override
            public void onNext(BaseDataModel<VerifyResultModel> verifyResultModelBaseDataModel) {
                // 拒绝时做相应的处理
                if (type == 0) {
                    ToastUtil.showToast(context, R.string.pay_toast_tip_reject);
                    // Resets the cached model so that the local list matches the rejection.
                    // followModel has to be in orderModels, because otherwise indexOf returns -1
                    // and get throws.
                    orderModels.get(orderModels.indexOf(followModel)).setIsChecked(0);
                }

                // Each case mirrors showData: a reject undoes both the stage and the line it lit
                // on the next stage, while an accept marks only the stage itself. An index outside
                // 0 to 5 changes no view.
                switch (index) {
                    case ITEM_INDEX_0: // 拒绝或同意人员
                        if (type == 0) {
                            ofFilObjectives.crush();
                            ofFilTools.curshLine();
                        } else {
                            ofFilObjectives.setChecked();
                        }
                        break;
                    case ITEM_INDEX_1: // 拒绝或同意道具
                        if (type == 0) {
                            ofFilTools.crush();
                            ofFilPurchasing.curshLine();
                        } else {
                            ofFilTools.setChecked();
                        }
                        break;
                    case ITEM_INDEX_2: // 拒绝或同意采购
                        if (type == 0) {
                            ofFilPurchasing.crush();
                            ofFilFlower.curshLine();
                        } else {
                            ofFilPurchasing.setChecked();
                        }
                        break;
                    case ITEM_INDEX_3: // 拒绝或同意花艺
                        if (type == 0) {
                            ofFilFlower.crush();
                            ofFilOverall.curshLine();
                        } else {
                            ofFilFlower.setChecked();
                        }
                        break;
                    case ITEM_INDEX_4: // 拒绝或同意统筹
                        if (type == 0) {
                            ofFilOverall.crush();
                            ofFilSpot.curshLine();
                        } else {
                            ofFilOverall.setChecked();
                        }
                        break;
                    case ITEM_INDEX_5: // 拒绝或同意现场
                        if (type == 0) {
                            ofFilSpot.crush();
                        } else {
                            ofFilSpot.setChecked();
                        }
                        break;
                }
                // Posted only when the reply has data whose complete flag is 1, for any
                // FollowEvent subscriber. A reject can still post it if the server reports
                // completion.
                if (verifyResultModelBaseDataModel.getData() != null
                        && verifyResultModelBaseDataModel.getData().getComplete() == 1) //全部完成时发送EventBus事件
                    EventBus.getDefault().post(new FollowEvent());
            }
        }));
    }
}
