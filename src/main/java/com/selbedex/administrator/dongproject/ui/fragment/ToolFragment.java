/*
 * Shows the logged-in user's wedding card (names, date, day countdown, address) and the entry
 * points to the inbox, profile editing, task list, invitation and account book. initData either
 * fetches the profile through getpersondata, whose onNext fills the views on the main thread, or
 * blanks the card when logged out. EventBus is registered in onCreate and unregistered in
 * onDestroy; events refetch the profile, clear the card through handler and emptyRunnable, or
 * toggle the inbox red dot. handler also runs fillContent from mToolDownTimeModels for messages
 * with what 200, which onPause removes. Every click action first passes checkLogin.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.BaseEvent;
import com.selbedex.administrator.dongproject.common.eventbus.HaveNewNotifyEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LoginCompleteEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LogoutEvent;
import com.selbedex.administrator.dongproject.common.eventbus.ReadNewNotifyEvent;
import com.selbedex.administrator.dongproject.common.eventbus.ToolClickEvent;
import com.selbedex.administrator.dongproject.common.eventbus.ToolUnLoginEvent;
import com.selbedex.administrator.dongproject.common.eventbus.UserInfoChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.PersonModel;
import com.selbedex.administrator.dongproject.model.ToolDownTimeModel;
import com.selbedex.administrator.dongproject.ui.activity.EditUserInfoActivity;
import com.selbedex.administrator.dongproject.utils.DateUtil;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.StringUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ToolFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tool_ib_goto_inbox)
    ImageButton gotoInbox;
    @Bind(R.id.tool_ib_goto_edit_info)
    ImageButton gotoEditInfo;
    @Bind(R.id.tool_count_down)
    TextView countDown;
    @Bind(R.id.tool_wedding_person)
    TextView weddingPerson;
    @Bind(R.id.tool_wedding_time)
    TextView weddingTime;
    @Bind(R.id.tool_wedding_address)
    TextView weddingAddress;
    @Bind(R.id.tool_day)
    TextView dayTextview;

    @Bind(R.id.rlyt_wedding_task)
    RelativeLayout rlytWeddingTask;
    @Bind(R.id.rlyt_invitation)
    RelativeLayout rlytInvitation;
    @Bind(R.id.rlyt_wedding_book)
    RelativeLayout rlytWeddingBook;
    @Bind(R.id.rlyt_tool_fragment)
    RelativeLayout rlytToolFragment;
    @Bind(R.id.iv_wedding)
    ImageView ivWedding;
    @Bind(R.id.img_red_point)
    ImageView img_red_point;
    /**
     * Source for fillContent, which reads it without a null check, so it has to be set before a
     * what-200 message reaches handler.
     */
    private ToolDownTimeModel mToolDownTimeModels;

    /**
     * Last profile received by getpersondata; it is handed to the edit-info screen only when it is
     * not null.
     */
    private PersonModel persondatagetmodel;

    public ToolFragment() {
    }

    /**
     * Arguments are an empty bundle; the fragment takes no parameters.
     */
    public static ToolFragment newInstance() {
        Bundle bundle = new Bundle();
        ToolFragment fragment = new ToolFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_tool;
    }

    /**
     * When logged out, this applies the same blank state that emptyRunnable applies on logout,
     * including the no-login image.
     */
    @Override
    protected void initData() {

        if (UtilsApp.isLogin(context)) {
            getpersondata();
        } else {
            dayTextview.setVisibility(View.GONE);
            countDown.setText("");
            weddingPerson.setText("");
            weddingAddress.setText("");
            weddingTime.setText("");
            ivWedding.setImageResource(R.drawable.tool_count_down_nologin);
        }
    }

    /**
     * Returning false leaves every key event unconsumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same object registers twice, hence the isRegistered check.
        // Registration lasts until onDestroy, so events that arrive while the fragment is paused
        // still update it.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Drops pending what-200 messages so fillContent does not run while paused. Posted
        // runnables such as emptyRunnable are not removed by this call.
        if (handler != null)
            handler.removeMessages(200);
    }

    /**
     * Fetches the profile with the id and token cached by PrUtils. The request runs on the io
     * scheduler and results arrive on the main thread, so onNext can touch views directly. Errors
     * go only to BaseSubscriber's handling.
     */
    public void getpersondata() {
        ApiService.Factory.createApiService().getUserInfomation(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PersonModel>(context) {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onNext(PersonModel personModel) {
                        // Kept for the edit-info button; the head image is also cached under
                        // head_img.
                        persondatagetmodel = personModel;
                        PrUtils.cacheData("head_img", personModel.getData().getHead_img(), context);
                        String bride = personModel.getData().getBride();
                        String groom = personModel.getData().getGroom();
                        String date = personModel.getData().getDate();
                        int days = personModel.getData().getDays();
                        String address = personModel.getData().getAddress();
                        String address_detail = personModel.getData().getAddress_detail();
                        // Name example: groom "A" and bride "B" give "A & B". If only one is
                        // non-empty, that name is shown alone. If both are empty, the previous
                        // text stays.
                        if (!"".equals(bride) && !"".equals(groom))
                            weddingPerson.setText(groom + " & " + bride);
                        else if (!"".equals(groom) && "".equals(bride))
                            weddingPerson.setText(groom);
                        else if (!"".equals(bride) && "".equals(groom))
                            weddingPerson.setText(bride);
                        // A date of "0" or an empty date means no wedding date: the countdown is
                        // cleared and the no-login image is shown.
                        if (!"0".equals(date) && !StringUtils.isEmpty(date)) {
                            weddingTime.setText(date);
                            // With days = 12 the card shows "12", then the 天 label, with the
                            // countdown image. Days of 0 or below clear both texts and show the
                            // happy-wedding image, leaving dayTextview's visibility as it was.
                            if (days > 0) {
                                countDown.setText(String.valueOf(days));
                                dayTextview.setText("天");
                                dayTextview.setVisibility(View.VISIBLE);
                                ivWedding.setImageResource(R.drawable.tool_count_down);
                            } else {
                                countDown.setText("");
                                dayTextview.setText("");
                                ivWedding.setImageResource(R.drawable.tool_happy_wedding);
                            }

                        } else {
                            countDown.setText("");
                            dayTextview.setText("");
                            ivWedding.setImageResource(R.drawable.tool_count_down_nologin);
                        }

                        // An empty address keeps the previous text; otherwise the address and its
                        // detail are joined by a space.
                        if (!"".equals(address)) {
                            weddingAddress.setText(address + " " + address_detail);
                        }
                    }
                });
    }


    /**
     * Alternate filler driven by mToolDownTimeModels. The dayTextview check skips everything once
     * unbind has nulled the views.
     */
    private void fillContent() {
        if (dayTextview != null) {
            // If the down time is empty or "0", the count and its label are hidden and the
            // happy-wedding image is shown; otherwise the count is shown exactly as given.
            if (!StringUtils.isEmpty(mToolDownTimeModels.getDownTime()) && !"0".equals(mToolDownTimeModels.getDownTime())) {
                if (!"0".equals(mToolDownTimeModels.getDownTime())) {
                    ivWedding.setImageResource(R.drawable.tool_count_down);
                    dayTextview.setVisibility(View.VISIBLE);
                    countDown.setVisibility(View.VISIBLE);
                    countDown.setText(mToolDownTimeModels.getDownTime());
                } else {
                    dayTextview.setVisibility(View.GONE);
                }
            } else {
                ivWedding.setImageResource(R.drawable.tool_happy_wedding);
                dayTextview.setVisibility(View.GONE);
                countDown.setVisibility(View.GONE);
            }
            String weddingDay = mToolDownTimeModels.getWeddingDay();
            if (!StringUtils.isEmpty(weddingDay) && !weddingDay.equals("0")) {
                // The wedding day is in seconds, and multiplying by 1000 gives milliseconds for
                // DateUtil: "1500000000" becomes 1500000000000.
                long time = Long.valueOf(mToolDownTimeModels.getWeddingDay()) * 1000;
                weddingTime.setText(DateUtil.longToStringDay(time));
            }

            // Address and detail are joined with no separator here, unlike in getpersondata.
            weddingAddress.setText(mToolDownTimeModels.getWeddingAddress() + mToolDownTimeModels.getWeddingAddressDetail());
            // Starts from getName and appends " & " plus the bride name only when that name is
            // non-empty.
            StringBuffer strBuffer = new StringBuffer(mToolDownTimeModels.getName());
            if (!StringUtils.isEmpty(mToolDownTimeModels.getBrideName())) {
                strBuffer.append(" & ");
                strBuffer.append(mToolDownTimeModels.getBrideName());
            }
            weddingPerson.setText(strBuffer.toString());
        }
    }

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * creates the fragment. Only messages with what 200 are handled, and onPause removes those.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 200)
                fillContent();
        }
    };

    /**
     * Resets the card to the logged-out state. It is posted through handler on logout and does
     * nothing if the views are already unbound.
     */
    Runnable emptyRunnable = new Runnable() {
        @Override
        public void run() {
            if (dayTextview != null) {
                dayTextview.setVisibility(View.GONE);
                countDown.setText("");
                weddingPerson.setText("");
                weddingAddress.setText("");
                weddingTime.setText("");
                ivWedding.setImageResource(R.drawable.tool_count_down_nologin);
            }
        }
    };

    @Subscribe
    public void onEventMainThread(BaseEvent event) {
        // A profile change, login or tool click refetches the profile only while logged in;
        // otherwise the card keeps what it shows.
        if (event instanceof UserInfoChangeEvent || event instanceof LoginCompleteEvent || event instanceof ToolClickEvent) {
            if (UtilsApp.isLogin(context)) {
                getpersondata();
            }
        } else if (event instanceof LogoutEvent) {
            // Clearing goes through handler so that the view updates run on its looper.
            handler.post(emptyRunnable);
        } else if (event instanceof ToolUnLoginEvent) {
            // nothing to do
        } else {
            // Any other event only toggles the inbox red dot.
            if (event instanceof HaveNewNotifyEvent) {
                img_red_point.setVisibility(View.VISIBLE);
            } else if (event instanceof ReadNewNotifyEvent) {
                img_red_point.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each action runs only when checkLogin from the base class returns true. Ids not listed here
     * are ignored.
     */
    @Override
    @OnClick({R.id.tool_ib_goto_inbox, R.id.tool_ib_goto_edit_info, R.id.rlyt_wedding_task, R.id.rlyt_invitation, R.id.rlyt_wedding_book})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tool_ib_goto_inbox:
                if (checkLogin()) {
                    NavigatManager.gotoNotifyList(context);
                    // Opening the inbox also hides the red dot, as ReadNewNotifyEvent does.
                    img_red_point.setVisibility(View.GONE);
                }

                break;
            case R.id.tool_ib_goto_edit_info:
                if (checkLogin()) {
                    Intent intent = new Intent(context, EditUserInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // Before the first profile load finishes, the edit screen gets no person_model
                    // extra.
                    if (persondatagetmodel != null)
                        bundle.putSerializable("person_model", persondatagetmodel);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

                break;
            case R.id.rlyt_wedding_task:
                if (checkLogin())
                    NavigatManager.gotoWeddingTask(context);
                break;
            case R.id.rlyt_invitation:
                // The invitation row shows a toast instead of navigating.
                if (checkLogin())
                    ToastUtil.showToast(context, "敬请期待！");
                break;
            case R.id.rlyt_wedding_book:
                if (checkLogin())
                    NavigatManager.gotoAccountBook(context);
                break;
        }
    }
}
