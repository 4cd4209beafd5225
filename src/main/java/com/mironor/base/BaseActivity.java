/*
 * Base screen that wraps each subclass layout in a shared frame. onCreate sets a configured
 * container layout, then init registers the activity with AppManager, builds the top bar, inflates
 * the subclass layout into the content area and attaches the slide and swipe-back helpers. It then
 * calls initView, initListener and initData in that order. Title and status bar colours come from
 * Cpublic flags and a saved ThemeColor, and are reapplied on each resume. The overridden start and
 * finish methods play one shared transition, and back presses go through the swipe-back helper
 * when it is enabled.
 */
package com.mironor.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import chao.jar.com.R;
import chao.slider.SliderConfig;
import chao.slider.SliderUtils;
import chao.slider.position.SliderPosition;

import com.backlayout.SwipeBackHelper;
import com.base.utils.Preconditions;
import com.base.utils.TitleColorUtils;
import com.mironor.camera.PermissionHelp;
import com.mironor.chao.BaseConfig;
import com.mironor.chao.C;
import com.mironor.chao.Cpublic;
import com.mironor.mvp.BasePresenter;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * chao Activity的基类用于初始化一些基本操作
 * 
 * @param <T>
 *            Presenter
 */
public abstract class BaseActivity<T extends BasePresenter> extends MiddleActivity implements SwipeBackHelper.Delegate, View.OnClickListener {
	/**
	 * Custom header. When it is non-null at the check in initTopBar, it replaces the default bar
	 * children. It has to be set by then, for example inside the subclass initTopBar callback;
	 * setting it later in initView is too late.
	 */
	private View titleView =null;
	/**
	 * Spacer as tall as Cpublic.getTitleHeight(). It is created only in true-transparent mode,
	 * added as the toolbar's first child, and painted with the theme colour.
	 */
	private View titleBar =null;
	protected SwipeBackHelper mSwipeBackHelper;
	protected SliderConfig mConfig;
	protected T mPresenter;
	/**
	 * Read in onCreate right after super.onCreate. Because onCreate is final, a subclass must set
	 * this in a field initializer or constructor for it to take effect.
	 */
	protected boolean isNoLock=false;

	@Override
	protected final void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		/** 是否屏幕永不锁屏 */
		if (isNoLock) {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		// Sets only the shared container; the subclass layout is added into its content frame
		// later by addContentView.
		setContentView(C.getLayout(BaseConfig.getInflate()));
		
		if(Cpublic.isTruetransparent()){
			titleBar  =new View(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Cpublic.getTitleHeight());
			titleBar.setLayoutParams(lp);
		}
		
		init();
	}
	
	public void setPresenter(@NonNull T presenter) {
		mPresenter = Preconditions.checkNotNull(presenter, "presenter is not null");
	}

	/**
	 * The caller's target type drives an unchecked cast, so a mismatched view type fails with
	 * ClassCastException at the assignment.
	 */
	protected <T> T FindViewById(int viewId) {
		return (T) super.findViewById(viewId);
	}
	
	/**
	 * 自定义头部view 自定义头部必须调用此方法
	 * @param titleView
	 */
	public void setTitleView(View titleView) {
		this.titleView = titleView;
	}
	
	
	public View getTitleBar(){
		return titleBar;
	}

	/**
	 * Set on resume and cleared on pause, so it is non-null only while this screen is in the
	 * foreground. startActivity uses it to decide which context launches.
	 */
	protected Activity mActivity;

	@Override
	protected void onResume() {
		mActivity = this;
		context =this;
		super.onResume();
		// Runs on every resume, so a ThemeColor saved while another screen was open shows on
		// return.
		upTopColor();

	}
     protected void upTopColor(){
		if(Cpublic.isBackgroudColor()){
	 		// The saved value falls back to Cpublic.getTitleColor(). It must be a form
	 		// Color.parseColor accepts, such as "#RRGGBB", or an IllegalArgumentException is
	 		// thrown.
	 		String ThemeColor = sp.getString("ThemeColor", Cpublic.getTitleColor());
			layout_2.setBackgroundColor(Color.parseColor(ThemeColor));
	 		// In plain transparent mode the system status bar is tinted; otherwise only the spacer
	 		// view, if present, is painted.
	 		if(Cpublic.isTransparent() && !Cpublic.isTruetransparent()){
	 			TitleColorUtils.setTitleColor(this, Color.parseColor(ThemeColor));
	 		}else{
	 			if(titleBar!=null){
	 				titleBar.setBackgroundColor(Color.parseColor(ThemeColor));
	 			}
	 		} 
		}
	}

	@Override
	protected void onPause() {  
		if (mActivity == this) {
			mActivity = null;
		}
		super.onPause();
	}
	private RelativeLayout layout_2;
	/**
	 * Order matters: the content view is attached before xUtils injection, and injection runs
	 * before initView, so annotated views in the subclass layout are already bound when initView
	 * runs.
	 */
	private void init() {
		// 加入管理器中
		// 完美退出
		AppManager.getInstance().addActivity(this);

		initTopBar();
		addContentView();
		initSilder();
		// mSwipeBackHelper exists only when this flag is true. onBackPressed checks the same flag
		// before using it, so the two checks must stay in step.
		if(Cpublic.isBackLayout()){
			initSwipeBackFinish();
		}

		initxUtils();
		initView();
		initListener();
		initData();
	}

	private void initSilder() {
		mConfig = new SliderConfig.Builder()
				.primaryColor(Color.WHITE)
				.secondaryColor(Color.WHITE)
				.edge(false).build();
		mConfig.setPosition(SliderPosition.LEFT);
		// The slider config is always built, but it is attached only when the slide option is on.
		if (Cpublic.isSilder()){
			SliderUtils.attachActivity(this, mConfig);
 		} 
	}

	/** 初始化拖动关闭 */
	private void initSwipeBackFinish() {
		mSwipeBackHelper = new SwipeBackHelper(this, this);
		// 下面的方法代表所有界面滑动关闭
		mSwipeBackHelper.setSwipeBackEnable(true);
		// 不只跟踪左边缘的滑动
		mSwipeBackHelper.setIsOnlyTrackingLeftEdge(false);
		mSwipeBackHelper.setIsWeChatStyle(true);  
		// 自定义SwipeBackLayout的阴影资源
        mSwipeBackHelper.setShadowResId(R.drawable. sbl_shadow);
        // 显示SwipeBackLayout的阴影效果
        mSwipeBackHelper.setIsNeedShowShadow(true);
        // 显示SwipeBackLayout的内容区域的半透明遮罩效果
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
     	  // Fraction of the swipe that must be passed for the close to run; below it,
     	  // onSwipeBackLayoutCancel applies.
     	  mSwipeBackHelper.setSwipeBackThreshold(0.3f);

		
	}
	
	/** 设置是否支持拖动 true支持  */
    @Override public boolean isSupportSwipeBack() {
        return true;
    }

    /** 正在滑动，返回当前页面的滑动百分比，用于自己决定如何处理 */
    @Override public void onSwipeBackLayoutSlide(float slideOffset) {
		
    }

    /** 没达到滑动返回的阈值，取消滑动返回动作，回到默认状态 */
    @Override public void onSwipeBackLayoutCancel() {
		
    }

    /** 滑动达到结束状态 */
    @Override public void onSwipeBackLayoutExecuted() {
		mSwipeBackHelper.swipeBackward();
    } 
	@Override
	public void onBackPressed() {
	 
		// With swipe-back on, a back press during an active swipe is ignored, and otherwise closes
		// through the helper's backward(). super.onBackPressed is used only when the feature is
		// off.
		if (Cpublic.isBackLayout()) {
		if (!mSwipeBackHelper.isSliding()) {
		mSwipeBackHelper.backward();
		}
		}else{
			super.onBackPressed();
		}

	}

    /**
     * httpGet 方法
     *
     * @param params
     * @param callback
     */
    public void HttpGet(RequestParams params, CCallback callback) {
        HttpUtils.getInstance().get(params, callback);
    }

    /**
     * httpPost 方法
     *
     * @param params
     * @param callback
     */
    public void HttpPost(RequestParams params, CCallback callback) {
        HttpUtils.getInstance().post(params, callback);
    }

 
    /**
     * Same branching as upTopColor, but it takes a colour int directly and ignores the
     * background-colour flag. layout_2 is null before initTopBar has run.
     */
    public void updateStatusColor(int color) {
    	if(layout_2!=null)
			layout_2.setBackgroundColor(color);
    	
    	if(Cpublic.isTransparent() && !Cpublic.isTruetransparent()){
 			TitleColorUtils.setTitleColor(this, color);
 		}else{
 			if(titleBar!=null){
 				titleBar.setBackgroundColor(color);
 			}
 		} 
	}

    private void initTopBar() {
        // Ids are resolved from names in BaseConfig through C.getId, so the container layout must
        // contain these views. The finish view gets this activity as its click listener.
        layout_2 = (RelativeLayout) findViewById(C.getId(BaseConfig.getLayout()));
        LinearLayout toolbar = (LinearLayout) findViewById(C.getId(BaseConfig.getToolbar()));
        TextView finish = (TextView) findViewById(C.getId(BaseConfig.getFinish()));
        TextView title = (TextView) findViewById(C.getId(BaseConfig.getTitle()));
        finish.setOnClickListener(this);
        if(Cpublic.isBackgroudColor()){
        	String ThemeColor = sp.getString("ThemeColor", Cpublic.getTitleColor());
			layout_2.setBackgroundColor(Color.parseColor(ThemeColor));
 
        }
        
        // Extra views named in BaseConfig.getOther() are collected in order and passed as varargs;
        // a name with no matching view leaves a null entry.
        View[] other = new View[BaseConfig.getOther().length];
        for (int i = 0; i < BaseConfig.getOther().length; i++) {
            other[i] = findViewById(C.getId(BaseConfig.getOther()[i]));
        }
       


        // The subclass hook runs before the titleView check below, which is what lets a custom
        // header set here take effect.
        initTopBar(layout_2, finish, title, other);
        
        
        /** 状态栏颜色设置开始 **/
        if(titleView == null){
        	ColorDrawable colorDrawable = (ColorDrawable) layout_2.getBackground();
    		if(Cpublic.isTransparent() && !Cpublic.isTruetransparent()){
    			// If the bar has no background, colorDrawable is null, getColor throws inside the
    			// try, and the configured title colour is used instead.
    			try {
    				TitleColorUtils.setTitleColor(this, colorDrawable.getColor());
    			} catch (Exception e) {
    				TitleColorUtils.setTitleColor(this, Color.parseColor(Cpublic.getTitleColor()));
    			}
    		}else if(Cpublic.isTruetransparent())
    		{
        		TitleColorUtils.setWindow(this);
    			if(titleBar!=null)
    				toolbar.addView(titleBar, 0);
    		}  
        }else{
        	// A custom header replaces all default bar children.
        	layout_2.removeAllViews();
        	layout_2.addView(titleView); 
        	TitleColorUtils.setWindow(this);
        } 
        /** 状态栏颜色设置结束 **/
 
       
    }

    public abstract void initTopBar(View layout_2, TextView finish, TextView title, View... other);

    @Override
    public void onClick(View v) {
        // Only the finish view is handled here; a subclass overriding onClick must call super to
        // keep that button working.
        if (C.getId(BaseConfig.getFinish()) == v.getId()) {
            finish();
        }


    }

    /**
     * Layout resource that addContentView inflates into the content frame.
     */
    public abstract int getLayout();

    /**
     * 初始化控件
     */
    public abstract void initView();

    /**
     * 初始化监听
     */
    public abstract void initListener();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 事件接收
     */
    public Handler hander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
        }

    };



    /**
     * initxUtils
     */
    public void initxUtils() {
        x.view().inject(this);

    }

    private void addContentView() {
        FrameLayout contentLayout = (FrameLayout) findViewById(C.getId(BaseConfig.getContent()));
        // Inflated with no parent, so the root's layout attributes are dropped; the FrameLayout
        // then adds the view with default params that fill it.
        View contentView = this.getLayoutInflater().inflate(getLayout(), null);
        if (contentView != null)
            contentLayout.addView(contentView);
    }

    @Override
    @SuppressLint("NewApi")
    public void finish() {
        // The transition is set after super.finish so that it applies to this close.
        AppManager.getInstance().removeActivity(this);
        super.finish();
        setAnimations();
    }

    public void startIntent(Class class1) {
        Intent intent = new Intent(this, class1);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        // When not in the foreground, the launch goes through the application context, which needs
        // NEW_TASK. setFlags replaces any flags already on the intent.
        if (mActivity != null) {
            super.startActivity(intent);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Cpublic.getAppContext().startActivity(intent);
        }
        setAnimations();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        setAnimations();
    }

    @Override
    public void startActivities(Intent[] intents, Bundle options) {
        super.startActivities(intents, options);
        setAnimations();
    }

    // 设置打开关闭动画
    public void setAnimations() {
        // Animation ids are looked up by name at run time through C.getIdByName.
        overridePendingTransition(C.getIdByName("anim.activity_left_in"), C.getIdByName("anim.activity_left_out"));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results also reach PermissionHelp, after the default handling.
        PermissionHelp.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PermissionHelp.onActivityResult(requestCode, resultCode, data);

    }
 
}
