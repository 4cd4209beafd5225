/*
 * Builds each fragment's root as a vertical LinearLayout that stacks an optional top bar above the
 * inflated content layout, then drives the subclass through getLayout, initTopBar, initView,
 * initData and setListener. The top bar is either inflated from resources named by BaseConfig and
 * wired up by the subclass, or it is a view handed in through setTitleView. Its background, an
 * optional status-bar spacer and the window title color follow the Cpublic flags and the
 * "ThemeColor" preference, and they are reapplied on every resume. Starting an activity and
 * finishing both call setAnimations, so every transition uses the same slide animations.
 */
package com.mironor.base;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.utils.Preconditions;
import com.base.utils.TitleColorUtils;
import com.mironor.chao.BaseConfig;
import com.mironor.chao.C;
import com.mironor.chao.Cpublic;
import com.mironor.mvp.BasePresenter;
import com.mironor.system.WindowUtils;

import org.xutils.x;

/**
 * Fragment的基类
 * 
 */
public abstract class BaseFragment<T extends BasePresenter> extends MiddleFragment
        implements View.OnClickListener {
    /**
     * The subclass must set this true before onCreateView runs for the default top bar and the
     * status-bar spacer to be built; while it is false, only a view given to setTitleView is
     * placed above the content.
     */
    protected boolean isDisplay = false;
    protected View mLayout;
    protected T mPresenter;
    private View titleView = null;//只在需要添加背景的时候使用
    /**
     * The top bar's RelativeLayout is kept in this field across view recreation; once it is set,
     * initTopBar skips inflating and reuses the same bar.
     */
    private RelativeLayout layout = null;
    /**
     * A spacer one title height tall, placed first in the toolbar; it is null unless
     * Cpublic.isTruetransparent() and isDisplay were both true in onCreateView.
     */
    private View titleBar =null;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout homeLayout = new LinearLayout(context);
        homeLayout.setOrientation(LinearLayout.VERTICAL);
        // attachToRoot is false because the content is added to homeLayout below, with its own
        // MATCH_PARENT params.
        mLayout = inflater.inflate(getLayout(), container, false);
        // The xUtils view injector binds this fragment's annotated view fields against mLayout, so
        // subclasses can use them from initView on.
        x.view().inject(this, mLayout);
        // The spacer must exist before initTopBar runs, because that method inserts it into the
        // toolbar; the host activity's own title bar is hidden so that only one bar shows.
        if (Cpublic.isTruetransparent()&&isDisplay) {
            titleBar = new View(context);
            LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Cpublic.getTitleHeight());
            titleBar.setLayoutParams(lp);
            setTitleBarGone();
        }
        View view = initTopBar();
        if (isDisplay && titleView == null&&view!=null) {
            // Because the bar is kept in a field, a second onCreateView gets it still attached to
            // the previous root; it is removed first because addView throws IllegalStateException
            // for a child that already has a parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (view.getParent() != null) {
                parent.removeView(view);
            }
            homeLayout.addView(view);
        } else if (titleView != null) {
            homeLayout.addView(titleView);
        }
        if (mLayout != null) {
            mLayout.setLayoutParams(new ViewGroup.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            homeLayout.addView(mLayout);
        }
        return homeLayout;
    }


    /**
     * Hides the host BaseActivity's title bar; it does nothing under any other activity type or
     * when that bar is null.
     */
    public void setTitleBarGone(){
        if (getActivity() instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) getActivity();
            View titleBar = baseActivity.getTitleBar();
            if (titleBar != null) {
                titleBar.setVisibility(View.GONE);
            }
        }
    }


    /**
     * 设置 逻辑接口
     * 
     * @param presenter
     */
    public void setPresenter(@NonNull T presenter) {
        this.mPresenter = Preconditions.checkNotNull(presenter, "presenter is not null");
    }

    /**
     * find视图控件
     * 
     * @return
     */
    protected <T> T findViewById(int id) {
        // Call this only after onCreateView, since the lookup runs against mLayout; the result is
        // cast unchecked to the caller's type, so a wrong type shows up as a ClassCastException at
        // the assignment.
        View view = mLayout.findViewById(id);
        return (T) view;
    }

    /**
     * 如果要需要统一顶部背景和改变颜色时需要添加的layout
     *
     * @param titleView
     */
    public void setTitleView(View titleView) {
        // Takes effect only when called before onCreateView; a non-null view also stops initTopBar
        // from inflating the default bar.
        this.titleView = titleView;
    }

    /**
     * 获取layout
     * 
     * @return
     */
    public abstract int getLayout();

    /**
     * 初始化
     * 
     * @param layout
     */
    public abstract void initView(View layout);

    /**
     * 监听事件
     */
    public abstract void setListener();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 统一初始化topbar
     *
     * @param layout
     *            总布局
     * @param finish
     *            左侧
     * @param title
     *            标题
     * @param other
     *            其他布局
     */
    public abstract void initTopBar(View layout, TextView finish,
            TextView title, View... other);


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are bound first, data is loaded next and listeners are attached last, so initData
        // runs before any click handler exists.
        initView(mLayout);
        // 初始化数据
        initData();
        setListener();
    }

    /**
     * Runs from onResume so that a "ThemeColor" changed elsewhere is applied on return; the
     * preference defaults to Cpublic.getTitleColor(), and Color.parseColor throws
     * IllegalArgumentException if the string is not a valid color.
     */
    protected void upTopColor() {
        if (Cpublic.isBackgroudColor()) {
            String ThemeColor = sp.getString("ThemeColor",
                    Cpublic.getTitleColor());
            // With a true-transparent bar that is not also marked transparent, the color is left
            // unchanged.
            if (!Cpublic.isTransparent()&&Cpublic.isTruetransparent()) return;
            updateStatusColor(Color.parseColor(ThemeColor));
        }
    }

    /**
     * Paints the bar layout and the spacer; the window title color is set only when the bar is
     * transparent and not true-transparent, the same check initTopBar uses.
     */
    protected void updateStatusColor(int color) {
        if (layout != null) {
            layout.setBackgroundColor(color);
        }
        if (titleBar!=null){
            titleBar.setBackgroundColor(color);
            WindowUtils.setWindow(getActivity());
        }
        if (!Cpublic.isTransparent()||Cpublic.isTruetransparent()) return;
        TitleColorUtils.setTitleColor(getActivity(), color);
    }

    @Override
    public void onResume() {
        super.onResume();
        upTopColor();
    }

    private View initTopBar() {
        // Inflates the default bar only when there is no custom title view, no earlier bar, and
        // isDisplay is set; it returns the parent of the bar layout, so the whole inflated bar is
        // added, or null when no bar was built.
        if (titleView == null && layout == null && isDisplay) {
            View view = LayoutInflater.from(context).inflate(
                    C.getLayout(BaseConfig.getInflate()), null);
            LinearLayout toolbar = (LinearLayout) view.findViewById(C.getId(BaseConfig.getToolbar()));
            layout = (RelativeLayout) view.findViewById(C.getId(BaseConfig.getLayout()));
            TextView finishView = (TextView) view.findViewById(C.getId(BaseConfig.getFinish()));
            TextView titleText = (TextView) view.findViewById(C.getId(BaseConfig.getTitle()));
            if (Cpublic.isBackgroudColor()) {
                String ThemeColor = sp.getString("ThemeColor",
                        Cpublic.getTitleColor());
                layout.setBackgroundColor(Color.parseColor(ThemeColor));
            }
            finishView.setOnClickListener(this);
            // Each resource name from BaseConfig.getOther() is looked up in order, so other[i]
            // belongs to the i-th configured name and is null when that id is not in the bar.
            View[] other = new View[BaseConfig.getOther().length];
            for (int i = 0; i < BaseConfig.getOther().length; i++) {
                other[i] = view.findViewById(C.getId(BaseConfig.getOther()[i]));
            }
            // The subclass configures the bar here, before its background is read below, so any
            // color the subclass sets is the one passed on.
            initTopBar(layout, finishView, titleText, other);
            if (Cpublic.isTransparent()&&!Cpublic.isTruetransparent()){
                // If the background is not a ColorDrawable or is null, the cast or getColor
                // throws, and the configured title color is used instead.
                try {
                    ColorDrawable colorDrawable=(ColorDrawable)layout.getBackground();
                    TitleColorUtils.setTitleColor(getActivity(), colorDrawable.getColor());
                }catch (Exception e){
                    TitleColorUtils.setTitleColor(getActivity(), Color.parseColor(Cpublic.getTitleColor()));
                }
            }
            if (titleBar!=null){
                // Index 0 puts the spacer above the toolbar's existing children.
                toolbar.addView(titleBar,0);
            }
        }
        return layout==null?null:(View)layout.getParent();
    }



    /**
     * 启动activity
     *
     * @param activity
     */
    public void startIntent(Class activity) {
        Intent intent = new Intent(getActivity(), activity);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // overridePendingTransition only affects the transition when it is called right after
        // startActivity or finish, which is why it follows super here and in finish.
        setAnimations();
    }


    public void finish() {
        getActivity().finish();
        setAnimations();
    }

    @Override
    public void onClick(View v) {
        // Only the finish view of the default bar is handled; a subclass that overrides onClick
        // has to call super to keep this behaviour.
        if (C.getId(BaseConfig.getFinish()) == v.getId()) {
            finish();
        }
    }

    public void setAnimations() {
        getActivity().overridePendingTransition(C.getIdByName("anim.activity_left_in"),
                C.getIdByName("anim.activity_left_out"));
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
