/*
 * Shows the signed-in user's avatar and name above a menu of rows that open other screens.
 * getpersondata fills the header from cached values. It runs from initData, on every onResume, and
 * when a user-info-change or login-complete event arrives on the EventBus. A logout event instead
 * resets the header to the placeholder image and the login prompt text. onClick maps each clicked
 * view's id to a navigation call, and it only sees clicks from the views that setListener points
 * at this fragment.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.eventbus.LoginCompleteEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LogoutEvent;
import com.selbedex.administrator.dongproject.common.eventbus.UserInfoChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.ui.activity.QuestionSurveyActivity;
import com.selbedex.administrator.dongproject.ui.view.MyView;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyInfoFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These fields are filled by MyInfoFragment$$ViewBinder and nulled by its unbind, so they hold
     * views only while the layout is bound.
     */
    @Bind(R.id.lay_user)
    LinearLayout layUser;
    @Bind(R.id.bt_edit_user_info)
    Button editUserInfo;
    //我的订单
    @Bind(R.id.fragment_rl_my_order)
    RelativeLayout myOrder;
    //我的贷款
    @Bind(R.id.fragment_rl_my_loan)
    RelativeLayout myLoan;
    //我的收藏
    @Bind(R.id.fragment_rl_my_collect)
    RelativeLayout myCollect;

    @Bind(R.id.my_view_inbox)
    MyView inbox;
    @Bind(R.id.my_view_card)
    MyView card;
    @Bind(R.id.my_view_manual)
    MyView manual;
    @Bind(R.id.my_view_question)
    MyView question;
    @Bind(R.id.my_view_suggestion)
    MyView suggestion;
    @Bind(R.id.my_view_setting)
    MyView setting;
    @Bind(R.id.user_headimg)
    ImageView user_headimg;
    @Bind(R.id.persondata_name_tv)
    TextView persondata_name_tv;
    /**
     * Set in onAttach; the other members here use the inherited context instead.
     */
    private Activity mActivity;
    /**
     * Created in onCreate; getpersondata calls it for every avatar load.
     */
    private ImageManager imageManager;

    /**
     * Attaches an empty argument Bundle, so getArguments is non-null on instances built here.
     */
    public static MyInfoFragment newInstance() {
        Bundle args = new Bundle();

        MyInfoFragment fragment = new MyInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy; EventBus throws if the same subscriber is
        // registered twice, so this belongs in a once-per-instance callback.
        EventBus.getDefault().register(this);
        imageManager = new ImageManager(context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_my_info;
    }

    @Override
    protected void initData() {
        // The header is filled first, then each of the six MyView rows gets its icon resource and
        // label string.
        getpersondata();
        inbox.setImage_and_setname(R.mipmap.wode_shoujianxiang, getString(R.string.setting_inbox));
        card.setImage_and_setname(R.mipmap.wode_daijingquan, getString(R.string.setting_juan));
        manual.setImage_and_setname(R.mipmap.wode_yonghushouce, getString(R.string.setting_user_handbook));
        question.setImage_and_setname(R.mipmap.wode_wenjuandiaocha, getString(R.string.setting_questionnaire));
        suggestion.setImage_and_setname(R.mipmap.wode_yijianfankui, getString(R.string.setting_question_feedback));
        setting.setImage_and_setname(R.mipmap.wode_shezhi, getString(R.string.my_fragment_setting));
    }

    @Override
    protected void setListener() {
        editUserInfo.setOnClickListener(this);
        layUser.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        myLoan.setOnClickListener(this);
        myCollect.setOnClickListener(this);
        inbox.setOnClickListener(this);
        card.setOnClickListener(this);
        manual.setOnClickListener(this);
        question.setOnClickListener(this);
        suggestion.setOnClickListener(this);
        setting.setOnClickListener(this);
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns false for every key, reporting the event as not consumed by this fragment.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The header row and the edit button fall through to one case, so both open the same
            // user-info screen.
            case R.id.lay_user:
            case R.id.bt_edit_user_info:
                //显示用户信息
                NavigatManager.gotoUserInfoShow(context);
                break;
            case R.id.fragment_rl_my_order://我的订单
                NavigatManager.gotoOrderListByType(context,0);

                break;
            case R.id.fragment_rl_my_loan://我的贷款
                // The loan row opens no screen; it only shows a toast message.
                ToastUtil.showToast(context,"敬请期待！");
                break;
            case R.id.fragment_rl_my_collect://我的收藏

                NavigatManager.gotoCollect(context);
                break;
            case R.id.my_view_inbox://消息中心
                NavigatManager.gotoNotifyList(context);
                break;
            case R.id.my_view_card://我的卡卷
                NavigatManager.gotoCard(context);
                break;
            case R.id.my_view_manual://用户手册
                NavigatManager.gotoManual(context);
                break;
            case R.id.my_view_question://问卷调查
                // Unlike the other rows, the questionnaire screen is started directly with an
                // explicit Intent rather than through NavigatManager.
                Intent intent = new Intent(context,QuestionSurveyActivity.class);
                startActivity(intent);
                break;
            case R.id.my_view_suggestion://意见反馈
                NavigatManager.gotoOpintion(context);
                break;
            case R.id.my_view_setting://设置
                NavigatManager.gotoSetting(context);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread(Object obj){
        if (obj instanceof UserInfoChangeEvent ||obj instanceof LoginCompleteEvent) {
            getpersondata();
        }else if (obj instanceof LogoutEvent){
            // Logout sets the views directly instead of going through getpersondata, so it shows
            // the placeholder and login text whatever is still cached.
            user_headimg.setImageResource(R.drawable.placeholder_head);
            persondata_name_tv.setText(getString(R.string.login_text));

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume picks up cached name or avatar changes made on other screens,
        // even if no event reached this fragment.
        getpersondata();
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. For example, if head_img is cached as "", the
     * placeholder drawable is loaded as a circle, and if name is null, the fixed default name is
     * shown.
     */
    public void getpersondata() {
        String head_url = PrUtils.getCacheData("head_img", context);
        String name = PrUtils.getCacheData("name", context);
        if (!TextUtils.isEmpty(head_url)) {
            imageManager.loadCircleImage(head_url, user_headimg, 100);
        } else {
            imageManager.loadCircleResImage(R.drawable.placeholder_head, user_headimg);
        }
        persondata_name_tv.setText(TextUtils.isEmpty(name) ? "懂懂用户" : name);
    }
}
