/*
 * Shows a swipeable intro of five pictures with a row of page dots, and leads to the login screen
 * from the last page. initView creates the view list and adapter, and initData relies on them.
 * initData fills the list with one page per drawable in pics, sets the adapter, builds the dots
 * and adds a listener that keeps the lit dot in step with the pager. onResume and onPause report
 * page start and end to the analytics agent under one name.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.adapter.GuidanceAdapter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class GuidanceActivity extends BaseActivity {

    @Bind(R.id.guidance_vp)
    ViewPager guidanceVp;

    private GuidanceAdapter mAdapter;

    private ArrayList<View> mViews;

    private static final int[] pics = {
            R.drawable.guidance_one, R.drawable.guidance_two, R.drawable.guidance_three,
            R.drawable.guidance_four, R.drawable.guidance_five
    };
    private ImageView[] dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status flag is added before super.onCreate runs. It needs the app's
        // reported SDK level above 19 and the inherited isTranslucent flag.
        if (MyApplication.getAndroidSDKVersion() > 19 && isTranslucent && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("GuidanceActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GuidanceActivity");
    }

    @Override
    public void initView() {
        mViews = new ArrayList<>();
        mAdapter = new GuidanceAdapter(mViews);
        // A limit of 4 with five pages keeps every page alive once created, so none is torn down
        // while swiping.
        guidanceVp.setOffscreenPageLimit(4);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_guidance;
    }

    @Override
    protected void initData() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        ImageManager imageManager = new ImageManager(context);
        for (int i = 0; i < pics.length; i++) {
            ImageView iv_item;
            // Only the last page is inflated from a layout with a button that opens login and
            // finishes this activity. The other pages are plain full-size images stretched to fit.
            if (i == pics.length - 1) {
                View view = View.inflate(context, R.layout.item_vp_guidance, null);
                iv_item = (ImageView) view.findViewById(R.id.guidance_iv_image);
                TextView guidance_tvb_sup = (TextView)
                        view.findViewById(R.id.guidance_tvb_sup);
                guidance_tvb_sup.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NavigatManager.gotoLogin(GuidanceActivity.this);
                        GuidanceActivity.this.finish();
                    }
                });
                mViews.add(view);
            } else {
                iv_item = new ImageView(context);
                iv_item.setLayoutParams(params);
                iv_item.setScaleType(ImageView.ScaleType.FIT_XY);
                mViews.add(iv_item);
            }
            // The first picture is set directly so it shows at once; the rest are loaded through
            // ImageManager with no placeholder.
            if (i == 0) {
                iv_item.setImageResource(pics[i]);
            } else {
                imageManager.loadResNoPlaceImage(pics[i], iv_item);
            }
        }
        guidanceVp.setAdapter(mAdapter);
        initDots();
        guidanceVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // position is the leftmost page showing during a drag, so the lit dot follows the
                // scroll. E.g. dragging from page 2 toward 3 keeps dot 2 lit until page 3 settles.
                for (int i = 0; i < dots.length; i++) {
                    if (i == position) {
                        dots[i].setImageResource(R.mipmap.ic_page_indicator_focused);
                    } else {
                        dots[i].setImageResource(R.mipmap.ic_page_indicator);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Adds one dot per picture to the layout with id ll, so dots and pages match in count. It must
     * run before any scroll, since the page listener indexes dots.
     */
    private void initDots() {
        LinearLayout ll = (LinearLayout) findViewById(R.id.ll);

        dots = new ImageView[pics.length];

        // 循环取得小点图片
        for (int i = 0; i < pics.length; i++) {
            LinearLayout.LayoutParams layoutParams =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(10, 0, 10, 0);// 4个参数按顺序分别是左上右下
            dots[i] = new ImageView(this);
            dots[i].setLayoutParams(layoutParams);// 设置宽高
            if (i == 0) {
                dots[i].setImageResource(R.mipmap.ic_page_indicator_focused);// 默认启动时，选中第一个小点
            } else {
                dots[i].setImageResource(R.mipmap.ic_page_indicator);// 否则其他的小点为未选中状态
            }
            ll.addView(dots[i]);// 添加小点
        }
    }
}
