/*
 * Advertisement details screen. The toolbar's left button closes it, and its label is restyled as
 * an outlined tag: accent-coloured text, a 1 dp accent stroke and a transparent fill.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

public class AdvertisementDetailsActivity extends BaseActivity{
    @Bind(R.id.my_bestie_toolbar)
    CToolBar mCToolBar;
    @Bind(R.id.tv_lable)
    TextView lable;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_advertisementdetails;
    }

    @Override
    protected void setListener() {
        mCToolBar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The cast requires the label's background in the layout to be a GradientDrawable; any
        // other drawable throws ClassCastException. The stroke and fill calls change that drawable
        // in place.
        GradientDrawable gradientDrawable= (GradientDrawable) lable.getBackground();
        lable.setTextColor(ContextCompat.getColor(context,R.color.colorAccent));
        // dip2px turns 1 dp into the pixel width for the current screen density.
        gradientDrawable.setStroke(DensityUtil.dip2px(context, 1), ContextCompat.getColor(context, R.color.colorAccent));
        gradientDrawable.setColor(ContextCompat.getColor(context, R.color.transparent));
    }
}
