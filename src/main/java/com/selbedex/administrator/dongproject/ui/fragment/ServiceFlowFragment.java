/*
 * Displays two fixed flow pictures. BaseFragment inflates fragment_service_flow, ButterKnife fills
 * the two ImageViews, and initData then loads one drawable resource into each through
 * ImageManager.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.view.KeyEvent;
import android.widget.ImageView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;

public class ServiceFlowFragment extends BaseFragment {
    @Bind(R.id.iv_image1)
    ImageView ivImage1;
    @Bind(R.id.imageView2)
    ImageView imageView2;
    private ImageManager manager;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_service_flow;
    }

    /**
     * Returns false for every key; this fragment takes no key action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    protected void initData() {
        manager = new ImageManager(context);
        manager.loadResNoPlaceImage(R.drawable.img_buy_wedding_flow, ivImage1);
        manager.loadResNoPlaceImage(R.drawable.img_buy_case_flow, imageView2);
    }
}
