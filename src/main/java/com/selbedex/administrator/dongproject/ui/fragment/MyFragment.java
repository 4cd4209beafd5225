/*
 * Shows the user's own page: a header with avatar and name, and a set of rows that open other
 * screens through NavigatManager or explicit intents. initData fills the header from cached user
 * data. The header is refilled when a login-complete or user-info-change event arrives on
 * EventBus, and reset to a placeholder on logout. The fragment stays registered with EventBus from
 * onCreate to onDestroy. Clicks on every bound view go through one onClick that, for most rows,
 * asks the host activity to check login before navigating.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.ApiConstants;
import com.selbedex.administrator.dongproject.common.eventbus.LoginCompleteEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LogoutEvent;
import com.selbedex.administrator.dongproject.common.eventbus.UserInfoChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.activity.BaseActivity;
import com.selbedex.administrator.dongproject.ui.activity.LoginActivity;
import com.selbedex.administrator.dongproject.ui.activity.MainActivity;
import com.selbedex.administrator.dongproject.ui.activity.MerchantJoinActivity;
import com.selbedex.administrator.dongproject.ui.activity.MyBestieActivity;
import com.selbedex.administrator.dongproject.ui.activity.OrdersActivity;
import com.selbedex.administrator.dongproject.ui.view.MyView;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    @Bind(R.id.my_head)
    ImageView my_head;
    @Bind(R.id.my_name)
    TextView myname;
    @Bind(R.id.my_name_change)
    RelativeLayout mynamechange;
    @Bind(R.id.fragment_myorder)
    RelativeLayout myOrder;
    @Bind(R.id.fragment_mycollect)
    RelativeLayout myCollect;
    @Bind(R.id.fragment_mycard)
    RelativeLayout myCard;
    @Bind(R.id.my_friend)
    MyView myFriend;
    @Bind(R.id.my_merchant)
    MyView myMerchant;
    @Bind(R.id.my_clientele)
    MyView myClientetle;
    @Bind(R.id.my_setting)
    MyView mySetting;
    @Bind(R.id.my_my_bestie)
    MyView myBestie;

    private String target;
    /**
     * Set in onAttach and cast in onClick to MainActivity or BaseActivity to call checkLogin, so
     * several rows need the fragment to be hosted by a MainActivity.
     */
    private Activity mActivity;
    private ImageManager imageManager;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is undone in onDestroy, so events are delivered for as long as the
        // fragment object exists, even while it is not visible.
        EventBus.getDefault().register(this);
        imageManager = new ImageManager(context);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing; onPageStart here pairs with onPageEnd in onPause under the same
        // page name.
        MobclickAgent.onPageStart("MyFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MyFragment");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // Returning false leaves every key press unconsumed by this fragment.
        return false;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    protected void setListener() {
        // Every bound view, including both the name text and the row around it, is routed to this
        // fragment's onClick, which tells them apart by view id.
        my_head.setOnClickListener(this);
        myCollect.setOnClickListener(this);
        myClientetle.setOnClickListener(this);
        mySetting.setOnClickListener(this);
        myname.setOnClickListener(this);
        mynamechange.setOnClickListener(this);
        myCard.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        myFriend.setOnClickListener(this);
        myMerchant.setOnClickListener(this);
        myBestie.setOnClickListener(this);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.frgament_my;
    }

    @Override
    protected void initData() {
        // Logged out, the header shows the placeholder image and the login prompt; logged in, the
        // cached avatar and name are loaded. The five MyView rows get their icon and label in
        // either case.
        if (!UtilsApp.isLogin(context)) {
            my_head.setImageResource(R.drawable.placeholder_head);
            myname.setText(getString(R.string.login_text));
        } else {
            getpersondata();
        }
        myFriend.setImage_and_setname(R.mipmap.icon_my_collection, getString(R.string.my_fragment_invite_friend));
        myMerchant.setImage_and_setname(R.mipmap.shangjiaruzhu2x, getString(R.string.my_fragment_business_comein));
        myClientetle.setImage_and_setname(R.mipmap.icon_my_customer, getString(R.string.my_fragment_contact_custom_service));
        mySetting.setImage_and_setname(R.mipmap.icon_my_setup, getString(R.string.my_fragment_setting));
        myBestie.setImage_and_setname(R.drawable.my_bestie, getString(R.string.my_fragment_bestie));
    }


    @Override
    public void onClick(final View v) {
        // Most branches call the host's checkLogin and navigate only when it returns true; the
        // merchant and settings rows open without that check. The name text opens login only when
        // logged out, while the row around it goes to user info when logged in and to login
        // otherwise.
        switch (v.getId()) {
            case R.id.my_head:
                if (((MainActivity) mActivity).checkLogin()) {
                    NavigatManager.gotoUserInfo(context);
                }

                break;
            case R.id.my_name:
                if (!UtilsApp.isLogin(context)) {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.my_name_change:
                if (UtilsApp.isLogin(context)) {
                    NavigatManager.gotoUserInfo(context);
                } else {
                    startActivity(new Intent(context, LoginActivity.class));
                }
                break;
            case R.id.fragment_myorder:
                if (((BaseActivity) mActivity).checkLogin()) {
                    context.startActivity(new Intent(context, OrdersActivity.class));
                }
                break;
            case R.id.fragment_mycollect:
                if (((MainActivity) mActivity).checkLogin()) {
                    NavigatManager.gotoCollect(context);
                }
                break;
            case R.id.fragment_mycard:
                if (((MainActivity) mActivity).checkLogin()) {
                    NavigatManager.gotoCard(context);
                }
                break;
            case R.id.my_my_bestie:
                if (((MainActivity) mActivity).checkLogin()) {
                    Intent bestieIntent = new Intent(context, MyBestieActivity.class);
                    startActivity(bestieIntent);
                }
                break;
            case R.id.my_friend: {
                if (((BaseActivity) mActivity).checkLogin()) {
                    String title, desc;
                    title = getString(R.string.share_app_title);
                    desc = getString(R.string.share_app_desc);
                    String user_id = PrUtils.getCacheData("user_id", context);
                    // the share link carries the user id Base64-encoded
                    String base_user_id = new String(Base64.encode(user_id.getBytes(), Base64.NO_WRAP));
                    // Example: a cached user id of 42 encodes to NDI=, so the link ends in
                    // user_id/NDI=; NO_WRAP keeps a line break out of the path. getCacheData must
                    // return non-null here, as getBytes is called on it directly.
                    String url = ApiConstants.URL_SHARE_APP + "user_id/" + base_user_id;
                    UtilsApp.showShareDetail(context, url, title, desc, "http://cdn.example/logo.png");
                }
            }
            break;

            case R.id.my_clientele:
                if (((MainActivity) mActivity).checkLogin()) {
                    NavigatManager.gotoCustomService(context);
                }
                break;
            case R.id.my_merchant: {
                Intent bestieIntent = new Intent(context, MerchantJoinActivity.class);
                startActivity(bestieIntent);
            }
            break;
            case R.id.my_setting:
                NavigatManager.gotoSetting(context);
                break;
        }
    }

    /**
     * The Handler binds to the looper of the thread that constructs the fragment. The logout
     * branch posts emptyRunnable through it, so the header reset runs on that thread.
     */
    Handler handler = new Handler();
    Runnable emptyRunnable = new Runnable() {
        @Override
        public void run() {
            my_head.setImageResource(R.drawable.placeholder_head);
            myname.setText(getString(R.string.login_text));
        }
    };

    @Subscribe
    public void onEventMainThread(Object object) {
        if (object instanceof UserInfoChangeEvent
                || object instanceof LoginCompleteEvent) {
            getpersondata();
        } else if (object instanceof LogoutEvent) {
            handler.post(emptyRunnable);
        }

    }

    public void getpersondata() {
        // The avatar value must be non-null because isEmpty is called on it directly. An empty
        // string falls back to the placeholder drawable through the resource loader instead of the
        // URL loader.
        String head = PrUtils.getCacheData("user_img", context);
        String name = PrUtils.getCacheData("user_name", context);

        if (!head.isEmpty()) {
            imageManager.loadCircleImage(head, my_head, 100);
        } else {
            imageManager.loadCircleResImage(R.drawable.placeholder_head, my_head);
        }
        myname.setText(name);

    }

}
