/*
 * Shows a fixed page of six bundled images about joining as a merchant, plus return and copy
 * buttons. initData loads one drawable into each image view, and onClick closes the screen or
 * opens a fixed web address. onResume and onPause report the page start and end to Umeng analytics
 * under one page name.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.SystemNavigatManager;
import com.umeng.analytics.MobclickAgent;

public class MerchantJoinActivity extends BaseActivity {

    @Bind(R.id.merchant_join_iv_1)
    ImageView merchantJoinIv1;
    @Bind(R.id.merchant_join_iv_2)
    ImageView merchantJoinIv2;
    @Bind(R.id.merchant_join_iv_3)
    ImageView merchantJoinIv3;
    @Bind(R.id.merchant_join_iv_4)
    ImageView merchantJoinIv4;
    @Bind(R.id.merchant_join_iv_5)
    ImageView merchantJoinIv5;
    @Bind(R.id.merchant_join_iv_6)
    ImageView merchantJoinIv6;

    /**
     * Only delegates to BaseActivity; this screen reads nothing from the intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one in onPause so analytics can pair the start and end of
        // each visit.
        MobclickAgent.onPageStart("MerchantJoinActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MerchantJoinActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_merchant_join;
    }

    @Override
    protected void initData() {
        // One ImageManager serves all six loads; each drawable goes to the image view with the
        // matching number.
        ImageManager imageManager = new ImageManager(context);
        imageManager.loadResNoPlaceImage(R.drawable.merchant_join_one, merchantJoinIv1);
        imageManager.loadResNoPlaceImage(R.drawable.merchant_join_two, merchantJoinIv2);
        imageManager.loadResNoPlaceImage(R.drawable.merchant_join_three, merchantJoinIv3);
        imageManager.loadResNoPlaceImage(R.drawable.merchant_join_four, merchantJoinIv4);
        imageManager.loadResNoPlaceImage(R.drawable.merchant_join_five, merchantJoinIv5);
        imageManager.loadResNoPlaceImage(R.drawable.merchant_join_six, merchantJoinIv6);
    }

    /**
     * Left empty because both clickable views are wired by the generated binder.
     */
    @Override
    protected void setListener() {

    }

    @OnClick({R.id.merchant_join_ib_return, R.id.merchant_join_tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.merchant_join_tv_copy:
                // The copy view opens the fixed address through SystemNavigatManager instead of
                // copying any text.
                SystemNavigatManager.gotoWeb(context, "http://a.app.qq.com/o/simple.jsp" +
                        "?pkgname=com.dongdongkeji.dongdongweddingBusness");
                break;
            case R.id.merchant_join_ib_return:
                finish();
                break;
            // Unreachable through the binder, which registers only the two ids above.
            default:
                break;
        }
    }
}
