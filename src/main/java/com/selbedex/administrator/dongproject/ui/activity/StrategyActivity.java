/*
 * Shows two fixed drawable images through ImageManager and closes when the return button is
 * tapped.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;

/**
 * 退定详情
 */

public class StrategyActivity extends BaseActivity {
    @Bind(R.id.strategy_iv_1)
    ImageView strategyIv1;
    @Bind(R.id.strategy_iv_2)
    ImageView strategyIv2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_strategy;
    }

    @Override
    protected void initView() {
        // Each call takes a drawable id and the target view; how the image is loaded is left to
        // ImageManager.
        ImageManager imageManager = new ImageManager(context);
        imageManager.loadResNoPlaceImage(R.drawable.strategy_1,strategyIv1);
        imageManager.loadResNoPlaceImage(R.drawable.strategy_2,strategyIv2);
    }

    /**
     * The binder wires this to the return button, and finish returns to whatever screen was below.
     */
    @OnClick(R.id.strategy_ib_return)
    public void onClick() {
        finish();
    }
}
