/*
 * Displays the logged-in user's profile: avatar, name, wedding couple names, wedding date and
 * venue. getPersonData fetches the profile with the cached id and token and fills the views on the
 * main thread. It also keeps the model for the edit button, caches the avatar URL and pushes the
 * user's id, name and avatar into the RongIM user cache. The edit button opens
 * EditUserInfoActivity with that model, so it works only after a fetch has succeeded. The profile
 * is fetched again whenever a UserInfoChangeEvent or LoginCompleteEvent reaches onEventMainThread.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.LoginCompleteEvent;
import com.selbedex.administrator.dongproject.common.eventbus.UserInfoChangeEvent;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.PersonModel;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.StringUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.user_info_bar)
    RelativeLayout user_info_bar;
    @Bind(R.id.user_head_big_img)
    ImageView user_head_big_img;
    /**
     * Not bound by ButterKnife but looked up inside the title bar in initView, so setListener
     * depends on initView having run first.
     */
    private ImageButton ib_left_back;
    @Bind(R.id.ib_edit_info)
    ImageButton ib_edit_info;
    @Bind(R.id.user_name_tv)
    TextView user_name_tv;
    @Bind(R.id.wedding_names_tv)
    TextView wedding_names_tv;
    @Bind(R.id.tool_wedding_time)
    TextView tool_wedding_time;
    @Bind(R.id.wedding_address_tv)
    TextView wedding_address_tv;

    /**
     * Last profile received; it stays null until the first successful fetch, and the edit button
     * checks for that.
     */
    private PersonModel persondatagetmodel;

    private ImageManager imageManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageManager = new ImageManager(context);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        ib_left_back = (ImageButton) user_info_bar.findViewById(R.id.ib_left_back);
    }

    @Override
    protected void initData() {
        super.initData();
        getPersonData();
    }

    @Override
    protected void setListener() {
        ib_left_back.setOnClickListener(this);
        ib_edit_info.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_left_back:
                finish();
                break;
            case R.id.ib_edit_info:
                //跳转编辑页面
                if (persondatagetmodel != null) {
                    Intent intent = new Intent(context, EditUserInfoActivity.class);
                    Bundle bundle = new Bundle();
                    // Passes the whole model as a Serializable extra under person_model.
                    bundle.putSerializable("person_model", persondatagetmodel);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtil.showToast(context, "网络状态不佳，还未获取到您的信息");
                }
                break;
        }
    }

    public void getPersonData() {
        mApiService.getUserInfomation(PrUtils.getCacheData("id", context), PrUtils.getCacheData("token", context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        persondatagetmodel = personModel;

                        imageManager.loadUrlImage(personModel.getData().getHead_img(), user_head_big_img, 0, 0);
                        // Must run before the RongIM refresh below, which reads head_img back from
                        // the cache rather than from personModel.
                        PrUtils.cacheData("head_img", personModel.getData().getHead_img(), UserInfoActivity.this.context);

                        // An empty username falls back to a default display name.
                        user_name_tv.setText(TextUtils.isEmpty(personModel.getData().getUsername()) ? "懂懂用户" : personModel.getData().getUsername());
                        //判断亲友配偶名字是否为空
                        String bride = personModel.getData().getBride();
                        String groom = personModel.getData().getGroom();
                        // Here empty means exactly "". Groom "A" with an empty bride shows "A",
                        // and bride "B" with an empty groom shows "B". Both filled shows "A & B",
                        // and both empty leaves the text as laid out.
                        if (("").equals(bride) && ("").equals(groom)) {
                            // 两个都是空的
                        } else if (!("").equals(groom) && ("").equals(bride)) {
                            //groom非空，bride是空的
                            wedding_names_tv.setText(groom);
                        } else if (!("").equals(bride) && ("").equals(groom)) {
                            //bride非空，groom是空的
                            wedding_names_tv.setText(bride);
                        } else {
                            //两个都非空
                            wedding_names_tv.setText(groom + " & " + bride);
                        }

                        //判断有无婚期
                        if (!"0".equals(personModel.getData().getDate()) && !StringUtils.isEmpty(personModel.getData().getDate())) {
                            // Set only when the date is neither "0" nor empty; otherwise the
                            // layout's text stays.
                            tool_wedding_time.setText(personModel.getData().getDate());
                        }
                        //判断有无酒店
                        if (!("").equals(personModel.getData().getAddress())) {
                            // Reached only when the address is not "". The address and its detail
                            // are joined by one space, so "X" and "Room 2" give "X Room 2".
                            String address = personModel.getData().getAddress() + " " + personModel.getData().getAddress_detail();
                            wedding_address_tv.setText(address);
                        }
                        //刷新本地的融云用户头像
                        RongIM.getInstance()
                                .refreshUserInfoCache(new UserInfo(
                                        PrUtils.getCacheData("rongyun_user_id", UserInfoActivity.this.context),
                                        PrUtils.getCacheData("name", UserInfoActivity.this.context),
                                        Uri.parse(PrUtils.getCacheData("head_img", UserInfoActivity.this.context))));
                    }
                });
    }


    /**
     * Receives any posted object but acts only on the two event types, which both trigger the same
     * refetch; every other object is ignored.
     */
    @Subscribe
    public void onEventMainThread(Object object) {
        //修改完用户信息更新信息
        if (object instanceof UserInfoChangeEvent) {
            getPersonData();
        }
        //融云登录成功获取用户信息
        if (object instanceof LoginCompleteEvent) {
            getPersonData();
        }
    }
}
