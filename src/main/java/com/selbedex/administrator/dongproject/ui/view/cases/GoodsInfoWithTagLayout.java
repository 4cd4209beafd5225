/*
 * Draws one product row: an image, a title, a "¥" benefit amount, a horizontal tag list and a
 * collect checkbox whose text is the collect count. The caller creates the row, registers an
 * OnCollectListener and calls fillContent, which sets all content and then attaches the checkbox
 * listener. Toggling the checkbox changes the count at once and asks the collect listener. If the
 * listener answers false, the checkbox and count are restored without triggering another callback.
 */
package com.selbedex.administrator.dongproject.ui.view.cases;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.CaseLabelModel;
import com.selbedex.administrator.dongproject.ui.adapter.HomeLabelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品信息与标签组合布局
 */

public class GoodsInfoWithTagLayout extends FrameLayout {

    private ImageView mIvImage;
    private TextView mTvName, mTvBenefit;
    private RecyclerView mRlvTags;
    private CheckBox mCbCollect;
    private List<CaseLabelModel> mTags;
    private HomeLabelAdapter mAdapter;
    private OnCollectListener mCollectListener;
    private int collectCount;
    private boolean isCollect;
    private String mCaseId;

    public GoodsInfoWithTagLayout(Context context) {
        this(context, null);
    }

    public GoodsInfoWithTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsInfoWithTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        mTags = new ArrayList<>();
        initView();
    }

    private void initView() {
        // Inflated without a parent and then added as the single child of this FrameLayout.
        View contentView = View.inflate(getContext(), R.layout.layout_goods_info_tag, null);
        mIvImage = (ImageView) contentView.findViewById(R.id.goods_info_tag_iv_image);
        mTvName = (TextView) contentView.findViewById(R.id.goods_info_tag_tv_name);
        mTvBenefit = (TextView) contentView.findViewById(R.id.goods_info_tag_tv_benefit_money);
        mRlvTags = (RecyclerView) contentView.findViewById(R.id.goods_info_tag_rlv_tags);
        mCbCollect = (CheckBox) contentView.findViewById(R.id.goods_info_tag_cb_collect);
        addView(contentView);
    }

    private void setListener() {
        mCbCollect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no collect listener set, a check change is not counted and the text keeps
                // the last count.
                if (mCollectListener != null) {
                    if (isChecked) {
                        collectCount++;
                    } else {
                        collectCount--;
                    }
                    mCbCollect.setText(String.valueOf(collectCount));
                    if (!mCollectListener.onCollect(mCaseId, isChecked)) {
                        // 操作未成功，恢复原状态（暂时移除监听，避免重复回调）
                        mCbCollect.setOnCheckedChangeListener(null);
                        mCbCollect.setChecked(!isChecked);
                        mCbCollect.setOnCheckedChangeListener(this);
                        // This undoes the earlier step. For example, count 5 goes to 6 on
                        // checking; a false answer brings it back to 5 and unchecks the box.
                        collectCount = isChecked ? collectCount - 1 : collectCount + 1;
                        mCbCollect.setText(String.valueOf(collectCount));
                    }
                }
            }
        });
    }

    public void fillContent(String caseId, String imageUrl, String title, int benefit, int collect, List<CaseLabelModel> tags, boolean isCollected) {
        mCaseId = caseId;
        // The count is stored before the check state is set. On a first fill no checkbox listener
        // exists yet, so restoring isCollected neither changes the count nor calls the collect
        // listener.
        collectCount = collect;
        if (imageUrl != null && imageUrl.length() > 0) {
            ImageManager manager = new ImageManager(getContext());
            // A null or empty URL leaves the image as it was; otherwise the image is loaded with
            // the size arguments 120 and 90.
            manager.loadUrlImage(imageUrl, mIvImage, 120, 90);
        }
        if (title != null && title.length() > 0) {
            mTvName.setText(title);
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("¥");
        // The amount is appended as a whole number; for example, 1200 shows as ¥1200.
        buffer.append(benefit);
        mTvBenefit.setText(buffer.toString());
        mCbCollect.setText(String.valueOf(collectCount));
        if (isCollected) {
            mCbCollect.setChecked(true);
        }
        // A null tag list leaves earlier tags and the adapter in place. Otherwise the tags are
        // copied into mTags, and a new horizontal adapter is set on each call.
        if (tags != null) {
            mTags.clear();
            mTags.addAll(tags);
            mRlvTags.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
            mAdapter = new HomeLabelAdapter(getContext(), mTags);
            mRlvTags.setAdapter(mAdapter);
        }
        // The listener is attached last, so setting the initial check state above is not treated
        // as a user toggle.
        setListener();
    }

    public void setCollectListener(OnCollectListener onCollectListener) {
        mCollectListener = onCollectListener;
    }

    /**
     * Return true to keep the toggled state, or false to have the row revert it.
     */
    public interface OnCollectListener {
        /**
         * @return 当前的操作结果是否成功
         */
        boolean onCollect(String caseId, boolean collect);
    }
}
