/*
 * Runs the app's main screen, a row of four tabs in home_tab that each swap a fragment into
 * main_realtabcontent, plus a vertical drawer with a customization button. onCreate registers a
 * receiver that toggles the unread badge on the second tab and requests runtime permissions.
 * initData shows the one-time guide, adds the tabs, starts location lookup and connects the RongIM
 * client with the cached token. Tab clicks and onNewIntent extras end in switchFragment, and a
 * LoginCompleteEvent ends in imConnect. The tab order and the fragments array order must match.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.res.ResourcesCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.mironor.system.LogUtils;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.Constants;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.CityChangeEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LocationChangeEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LoginCompleteEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LogoutEvent;
import com.selbedex.administrator.dongproject.common.eventbus.ToolClickEvent;
import com.selbedex.administrator.dongproject.common.eventbus.ToolUnLoginEvent;
import com.selbedex.administrator.dongproject.common.manager.ActivityPageManager;
import com.selbedex.administrator.dongproject.common.manager.LocationManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.dialog.GuideDialog;
import com.selbedex.administrator.dongproject.ui.fragment.MyInfoFragment;
import com.selbedex.administrator.dongproject.ui.fragment.ToolFragment;
import com.selbedex.administrator.dongproject.ui.fragment.TooltipFragmentDialog;
import com.selbedex.administrator.dongproject.ui.fragment.WeddingFragment;
import com.selbedex.administrator.dongproject.ui.fragment.WeddingStoryFragment;
import com.selbedex.administrator.dongproject.ui.view.VerticalDrawerLayout;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.EventBus;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Values accepted in the PARAM_SHOW_WHAT extra by onNewIntent: info selects tab 3, home tab 0,
	 * story tab 1.
	 */
	public static final String PARAM_SHOW_INFO = "show_information";
	public static final String PARAM_SHOW_HOME = "show_home";
	public static final String PARAM_SHOW_STORY = "show_story";
	public static final String PARAM_SHOW_WHAT = "show_what";
	private static final int REQUECT_CODE_PERMISSIONS = 2;   //权限
	
	/**
	 * Badge inside the second tab, captured by getIndicatorView when num is 2 and shown or hidden
	 * by mBroadcastReceiver.
	 */
	private TextView Munread;
	@Bind(R.id.home_tab)
	LinearLayout home_tab = null;
	@Bind(R.id.drawer_view)
	VerticalDrawerLayout slideView;
	@Bind(R.id.btn_home_wedding_customized)
	Button btn_home_wedding_customized;
	private GuideDialog guideDialog;
	private int per;
	private View indicator;
	/**
	 * Entry i is the fragment for tab child i: 0 wedding, 1 story, 2 tools, 3 my info.
	 * switchFragment may replace entries with instances the fragment manager already holds.
	 */
	private Fragment[] fragments = {WeddingFragment.newInstance(),
			WeddingStoryFragment.newInstance(), ToolFragment.newInstance(), MyInfoFragment.newInstance()};
	private String mCityId;
	TooltipFragmentDialog mTooltipDialog;

	/**
	 * Time in ms of the last back press that showed the exit toast; 0 means there has been none
	 * yet.
	 */
	private long exitTime = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The status bar is made translucent only when the SDK level exceeds 19 and isTranslucent
		// is set, and the flag is added before super.onCreate runs.
		if (MyApplication.getAndroidSDKVersion() > 19) {
			if (isTranslucent) {
				if (Build.VERSION.SDK_INT >= 19) {
					getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				}
			}
		}
		super.onCreate(savedInstanceState);
		mCityId = PrUtils.getCacheData("cityId", context);
		IntentFilter myIntentFilter = new IntentFilter();
		// Broadcasts with this action toggle the unread badge; the receiver is unregistered in
		// onDestroy.
		myIntentFilter.addAction("unreader_msg");
		registerReceiver(mBroadcastReceiver, myIntentFilter);
		// Requests all listed permissions under one code. Results come back through
		// onRequestPermissionsResult and MPermissions to requestSdcardSuccess or
		// requestSdcardFailed.
		MPermissions.requestPermissions(MainActivity.this, REQUECT_CODE_PERMISSIONS, Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.READ_SMS, Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.ACCESS_FINE_LOCATION);
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// A missing extra selects the home tab, while an unknown value leaves the current tab as
		// it is. Clicking the tab view goes through onClick, so the selection state and the shown
		// fragment stay in step.
		String showWhat = intent.getStringExtra(PARAM_SHOW_WHAT);
		if (showWhat != null) {
			switch (showWhat) {
				case PARAM_SHOW_INFO:
					home_tab.getChildAt(3).performClick();
					break;
				case PARAM_SHOW_HOME:
					home_tab.getChildAt(0).performClick();
					break;
				case PARAM_SHOW_STORY:
					home_tab.getChildAt(1).performClick();
					break;
			}
		}
		else {
			home_tab.getChildAt(0).performClick();
		}
	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// Hands the result to MPermissions, which dispatches it to the annotated methods through
		// the permission proxy.
		MPermissions.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
	}

	@PermissionGrant(REQUECT_CODE_PERMISSIONS)
	public void requestSdcardSuccess() {

	}

	@PermissionDenied(REQUECT_CODE_PERMISSIONS)
	public void requestSdcardFailed() {

	}
	@Override
	protected void onResume() {
		super.onResume();
		// Starts a MobclickAgent page that onPause ends, so each resume is paired with a pause.
		MobclickAgent.onPageStart("MainActivity");
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("MainActivity");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registerReceiver call in onCreate.
		unregisterReceiver(mBroadcastReceiver);
	}

	@Override
	protected int getLayoutID() {
		return R.layout.mian_activity;
	}

	@Override
	protected void initData() {
		// The guide shows only once, because the "isGuide" cache key is written right after
		// showing and later launches skip it.
		if (!"isGuide".equals(PrUtils.getCacheData("isGuide", context))) {  //show the guide only once
			if (guideDialog == null) {
				guideDialog = GuideDialog.newInstance();
			}
			guideDialog.show(getSupportFragmentManager(), "guideDialog");
			PrUtils.cacheData("isGuide", "isGuide", context);
		}

		btn_home_wedding_customized.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				slideView.closeDrawer();
				Constants.ORDER_TYPE = 1;
				NavigatManager.gotoChoseType(context);
			}
		});
		slideView.setIsSwitch(new VerticalDrawerLayout.isSwitch() {
			@Override
			public void isOpen(boolean isOpen) {
				// Drops the guide dialog reference once the drawer opens.
				if (isOpen){
					guideDialog = null;
				}
			}
		});
		setButton();
		initLocationManager();
		getImToken();
	}

	private void setButton() {
		// num starts at 1, so the story tab (num 2) is the one whose unread badge is kept. Tabs
		// are added in the same order as the fragments array.
		home_tab.addView(getIndicatorView("青禾", ResourcesCompat.getDrawable(getResources(), R.drawable.wedding_selctor, null), 1));
		home_tab.addView(getIndicatorView("婚礼故事", ResourcesCompat.getDrawable(getResources(), R.drawable.maintab3_logo_selector, null), 2));
		home_tab.addView(getIndicatorView("小工具", ResourcesCompat.getDrawable(getResources(), R.drawable.tool_selector, null), 3));
		home_tab.addView(getIndicatorView("我的", ResourcesCompat.getDrawable(getResources(), R.drawable.maintab4_logo_selector, null), 4));

		// Selecting the first tab through onClick shows the wedding fragment at start.
		home_tab.getChildAt(0).performClick();
	}

	private void checkLocation(LocationChangeEvent param) {
		// At most one location prompt is created, since mTooltipDialog is assigned only here and
		// dismissing it does not clear the field.
		if (mTooltipDialog == null) {
			mTooltipDialog = TooltipFragmentDialog.newInstance(param, R.string.btn_sure,
					R.string.btn_cancel, getString(R.string.change_location), new DialogButtonClickListener(), true);
			mTooltipDialog.show(getSupportFragmentManager(), "fragment_tooltip");
		}

	}

	/**
	 * Either button just dismisses the prompt; selectButton is not inspected.
	 */
	class DialogButtonClickListener implements TooltipFragmentDialog.OnDialogButtonOnClick {

		@Override
		public void onClick(int selectButton) {
			mTooltipDialog.dismiss();
		}
	}

	private void switchFragment(int position){
		// After recreation the fragment manager may already hold fragments under their simple
		// class names. Adopting those keeps the array pointing at the attached instances instead
		// of fresh unattached copies.
		for (int i = 0; i < fragments.length; i++) {
			Fragment restored = getSupportFragmentManager().findFragmentByTag(fragments[i].getClass().getSimpleName());
			if (restored != null) {
				fragments[i] = restored;
			}
		}
		// Hides every attached fragment other than the target, each in its own committed
		// transaction.
		for (int i = 0; i < fragments.length; i++) {
			if (fragments[i].isAdded() && i != position) {
				getSupportFragmentManager().beginTransaction().hide(fragments[i]).commit();
			}
		}
		// The first visit adds the fragment tagged with its simple class name, which the restore
		// loop above looks up. Later visits only show it if it is hidden.
		if (! fragments[position].isAdded()) {
			getSupportFragmentManager().beginTransaction().add(R.id.main_realtabcontent, fragments[position], fragments[position].getClass().getSimpleName()).commit();
		} else if (fragments[position].isHidden()) {
			getSupportFragmentManager().beginTransaction().show(fragments[position]).commit();
		}

		// The tools tab (index 2) tells subscribers whether a user is logged in, and shows the
		// login dialog when nobody is.
		if (position == 2){
			if (UtilsApp.isLogin(context)){

				ToolClickEvent event = new ToolClickEvent();
				EventBus.getDefault().post(event);

			}else {
				ToolUnLoginEvent event = new ToolUnLoginEvent();
				EventBus.getDefault().post(event);
				showLoginDialog();
			}
		}
	}

	private View getIndicatorView(String name, Drawable drawable, int num) {
		// Bounds must be set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
		// draws with the drawable's existing bounds.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		View v = getLayoutInflater().inflate(R.layout.main_tab, null);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// Weight 1 gives each tab an equal share of home_tab's space.
		layoutParams.weight = 1f;
		v.setLayoutParams(layoutParams);
		TextView tv = (TextView) v.findViewById(R.id.tab_text);
		if (num == 2) {
			Munread = (TextView) v.findViewById(R.id.tab_unread);
		}
		tv.setCompoundDrawables(null,drawable, null ,null);
		tv.setText(name);
		// Every tab shares the activity's onClick, which finds the clicked tab by identity.
		v.setOnClickListener(this);
		return v;
	}

	private void initLocationManager() {
		new LocationManager(this).startGetLocation();
	}


    /**
     * Callback for RongIM.connect. A rejected token clears login data and opens the login screen,
     * and success publishes the cached user profile to RongIM.
     */
    class IMConnectListener extends RongIMClient.ConnectCallback {
    	
		@Override
		public void onTokenIncorrect() {
			ActivityPageManager.getInstance().finishActivity();
			PrUtils.clearLoginInfo(context);
			NavigatManager.gotoLogin(MainActivity.this);
		}

		@Override
		public void onSuccess(String uid) {
			if (RongIM.getInstance() != null) {
				String userId = PrUtils.getCacheData("rongyun_user_id", MainActivity.this.context);
				String userName = PrUtils.getCacheData("name", MainActivity.this.context);
				String userHead = PrUtils.getCacheData("rongyun_img", MainActivity.this.context);
				UserInfo userInfo = new UserInfo(userId, userName, Uri.parse(userHead));
				RongIM.getInstance().setCurrentUserInfo(userInfo);
				RongIM.getInstance().setMessageAttachedUserInfo(true);
				RongIM.getInstance().refreshUserInfoCache(userInfo);
				// Lookups for any user id go through findUserById, which returns null. The true
				// flag asks RongIM to cache provided user info.
				RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
					@Override
					public UserInfo getUserInfo(String s) {
						return findUserById(s);
					}
				}, true);
			}
		}
	
		private UserInfo findUserById(String s) {
			UserInfo userInfo = null;
			return userInfo;
		}
	
		@Override
		public void onError(RongIMClient.ErrorCode e) {
			// Errors are only logged with their message and numeric code; no retry is made.
			LogUtils.showTagE(e.getMessage() + "-" + e.getValue());
		}
    }

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// A missing extra defaults to true, so a bare broadcast shows the badge.
			boolean show = intent.getBooleanExtra("show", true);
			if (action.equals("unreader_msg")) {
				if (show) {
					Munread.setVisibility(View.VISIBLE);
				} else {
					Munread.setVisibility(View.GONE);
				}
			}
		}
	};
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			// Two-press exit: a press more than 2000 ms after the last toast shows the toast
			// again, and a press within 2000 ms finishes and ends the process. For example,
			// presses at 0 and 1500 ms exit, while presses at 0 and 2500 ms only show the toast
			// twice.
			if ((System.currentTimeMillis() - exitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// Back presses are always consumed, so the default back handling never runs here.
			ret = true;
		} else {
			ret = super.onKeyDown(keyCode, event);
		}
		return ret;
	}
	

	
    @Override
    public void onEventMainThread(BaseEvent param) {
    	// Location changes open the city prompt; a completed login reconnects the IM client with
    	// the newly cached token.
    	if (param instanceof LocationChangeEvent) {
			checkLocation((LocationChangeEvent) param);
		}
		if (param instanceof LoginCompleteEvent) {
			imConnect();
		}
	}

	private void changeCity() {
		// Copies the pending nowCityId and nowCityName into the current city keys, then posts a
		// CityChangeEvent with the same values.
		mCityId = PrUtils.getCacheData("nowCityId", context);
		String nowCityName = PrUtils.getCacheData("nowCityName", context);
		PrUtils.cacheData("cityName", nowCityName, context);
		PrUtils.cacheData("cityId", mCityId, context);
		CityChangeEvent locationEvent = new CityChangeEvent();
		locationEvent.setCityId(mCityId);
		locationEvent.setCityName(nowCityName);
		EventBus.getDefault().post(locationEvent);
	}

	@Override
	public void onClick(View v) {
		
		// The clicked child is selected and its index used as the fragments index; every other tab
		// is deselected.
		for (int i=0; i < home_tab.getChildCount() ; i++) {
			if (home_tab.getChildAt(i) == v) {
				switchFragment(i);
				home_tab.getChildAt(i).setSelected(true);
			}
			else {
				home_tab.getChildAt(i).setSelected(false);
			}
		}
	}

	private void getImToken() {
		imConnect();
	}

	private void imConnect() {
		// The token comes from cache. initData and LoginCompleteEvent both reach this method, and
		// each call also replaces the connection status listener.
		String token = PrUtils.getCacheData("rongyun_token", this);
		RongIM.connect(token, new IMConnectListener());
		RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
			@Override
			public void onChanged(ConnectionStatus connectionStatus) {
				// When another client logs in with the same account, this clears the local login
				// data, user token, IM session and push, and posts a LogoutEvent. The toast and
				// navigation go through runOnUiThread so they run on the main thread.
				if(connectionStatus.getValue() ==  ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT.getValue()){
					PrUtils.clearLoginInfo(context);
					MyApplication.setUserToken("");
					EventBus.getDefault().post(new LogoutEvent());
					if (RongIM.getInstance()!=null) {
						RongIM.getInstance().logout();
					}
					JPushInterface.stopPush(context);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							ToastUtil.showToast(context,R.string.toast_logout);
							ActivityPageManager.getInstance().finishActivity();
							PrUtils.clearLoginInfo(context);
							NavigatManager.gotoLogin(MainActivity.this);
						}
					});
				}
			}
		});
	}

}
