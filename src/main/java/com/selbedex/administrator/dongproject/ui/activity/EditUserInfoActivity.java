/*
 * Lets the user edit a profile passed in through the launching intent: nickname, groom and bride
 * names, wedding date, a three-level address and an avatar. initData fills the widgets from the
 * PersonModel and builds the date and address pickers, and clicks open those pickers, the photo
 * popup or the save flow. An avatar travels from the camera or gallery through a crop step in
 * onActivityResult, which sets isChangeHead. Saving uploads the cropped file when the avatar
 * changed, then sends the text fields only if they differ from the model, with choseDate carrying
 * the wedding date as epoch seconds or "0".
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.base.utils.ToastUtils;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.ProvinceModel;
import com.mironor.cache.ImgLoaderUtil;
import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.Common;
import com.selbedex.administrator.dongproject.common.eventbus.UserInfoChangeEvent;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.model.PersonModel;
import com.selbedex.administrator.dongproject.ui.view.Full_PopWindowView;
import com.selbedex.administrator.dongproject.utils.AddressUtil;
import com.selbedex.administrator.dongproject.utils.ConvertUtils;
import com.selbedex.administrator.dongproject.utils.KeyBoardUtil;
import com.selbedex.administrator.dongproject.utils.PhotoDialog;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.StringUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditUserInfoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.edit_user_info_bar)
    RelativeLayout edit_user_info_bar;
    @Bind(R.id.iv_big_head_img)
    ImageView iv_big_head_img;
    @Bind(R.id.activity_chose_photo)
    ImageButton activity_chose_photo;
    @Bind(R.id.et_user_likename)
    EditText et_user_likename;
    @Bind(R.id.et_person_name)
    EditText et_person_name;
    @Bind(R.id.et_bride_name)
    EditText et_bride_name;
    @Bind(R.id.tv_wedding_time)
    TextView tv_wedding_time;
    @Bind(R.id.tv_wedding_address)
    TextView tv_wedding_address;
    @Bind(R.id.et_detail_address)
    EditText et_detail_address;
    private ImageButton ib_back;
    private Button bt_save;
    private Full_PopWindowView pop;
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;//拍照
    /**
     * Destination file of the crop step. It is set when a gallery pick (110) or a photo (111)
     * returns, and it is read back when crop result 113 arrives.
     */
    private File filePath;
    private Uri toUri = null;//裁剪后图片的uri
    private Uri toTackPhotoUri;//拍照时存储图片的uri
    private String imageName_str = "upload.jpg";//裁剪后的文件名
    private String tack_photo_str = "tack_photo.jpg";//拍照的文件名
    /**
     * File the camera writes into, in the root of external storage. Its Uri is kept in
     * toTackPhotoUri so that the 111 result can crop it.
     */
    private File fileTackPhoto;
    //存取权限
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Both permissions are requested together when the gallery is chosen before write access has
     * been granted.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    //时间和日期选择
    private TimePickerView pvTime;
    private OptionsPickerView pvOptions;//地址三级联动
    /**
     * The address picker's selected indexes are looked up in this list (province, then city, then
     * area), so it must hold the same entries the picker shows.
     */
    List<ProvinceModel> provinceModels = new ArrayList<>();//全部城市信息
    /**
     * Wedding date as a string of epoch seconds, or "0" when none is set. It is set by showInfo,
     * by getTime(Date) when the picker fires, and by state restore, and it is sent to the server
     * unchanged.
     */
    private String choseDate;
    private boolean isChangeHead = false;//头像是否改变
    /**
     * Once CheckInfoChange sets this to true, nothing in this class sets it back to false.
     */
    private boolean isChangeInfo = false;//用户信息是否改变
    private PersonModel personModel;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_edit_user_info;
    }

    @Override
    protected void initView() {
        ib_back = (ImageButton) edit_user_info_bar.findViewById(R.id.ib_left_back);
        // The save button lives in the shared title bar; here it is made visible and given a fixed
        // size of 47 by 24 dp, converted to pixels.
        bt_save = (Button) edit_user_info_bar.findViewById(R.id.bt_title_right);
        bt_save.setVisibility(View.VISIBLE);
        bt_save.setText("保存");
        bt_save.setTextColor(ContextCompat.getColor(context, R.color.white));
        bt_save.setBackgroundResource(R.drawable.btn_big_red_selector);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bt_save.getLayoutParams();
        params.height = ConvertUtils.dp2px(context, 24.0F);
        params.width = ConvertUtils.dp2px(context, 47.0F);
        bt_save.setLayoutParams(params);
    }

    @Override
    protected void initData() {
        // showInfo calls personModel.getData() straight away, so the launching intent must carry
        // this extra.
        personModel = (PersonModel) getIntent().getSerializableExtra("person_model");
        Log.d("my_info", "onStart: personModel====" + personModel);
        showInfo();
        // The pickers must exist before any click or back key arrives, because onClick and
        // onKeyDown use pvTime and pvOptions without null checks.
        setTimeAndAddress();//时间选择加载
    }

    @Override
    protected void setListener() {
        activity_chose_photo.setOnClickListener(this);
        ib_back.setOnClickListener(this);
        bt_save.setOnClickListener(this);
        tv_wedding_time.setOnClickListener(this);
        tv_wedding_address.setOnClickListener(this);
    }

    /**
     * 选择头像获取方式（拍照或相册）
     *
     * @param v
     */
    public void choseWay(View v) {
        // A new popup is built on every call. If the needed permission is missing, a tap only
        // requests it and leaves the popup open, so the action runs on a later tap once access is
        // granted.
        pop = new Full_PopWindowView(context, R.layout.popwindow_photoway);
        pop.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        RelativeLayout pop_photoway_take_rl = (RelativeLayout) pop.getRootView().findViewById(R.id.pop_photoway_take_rl);
        RelativeLayout pop_photoway_choose_rl = (RelativeLayout) pop.getRootView().findViewById(R.id.pop_photoway_choose_rl);
        RelativeLayout pop_photoway_cancel_rl = (RelativeLayout) pop.getRootView().findViewById(R.id.pop_photoway_cancel_rl);
        pop_photoway_take_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动态权限申请
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.CAMERA}, 1);
                } else {
                    //存储在内存卡中
                    fileTackPhoto = new File(Environment.getExternalStorageDirectory(), tack_photo_str);
                    //获得拍照结果的Uri
                    toTackPhotoUri = Uri.fromFile(fileTackPhoto);
                    PhotoDialog.takePhoto(EditUserInfoActivity.this, toTackPhotoUri);
                    pop.dismiss();
                }
            }
        });
        pop_photoway_choose_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //动态权限申请
                if (ContextCompat.checkSelfPermission(context,
                        "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) context, PERMISSIONS_STORAGE, 1);
                } else {
                    //获得选择结果Uri
                    PhotoDialog.onChoosePhoto(EditUserInfoActivity.this);
                    pop.dismiss();
                }
            }
        });
        pop_photoway_cancel_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
    }

    //当从其他页面回跳
    //设置标志、样式以及剪切图片


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A resultCode of 0 is Activity.RESULT_CANCELED, so cancelled picks, photos and crops fall
        // through without changing anything.
        if (resultCode != 0) {
            switch (requestCode) {
                // A gallery pick is cropped into upload.jpg in the external storage root, and the
                // crop returns with request code 112.
                case 110://选择相册
//                获得图片的uri
                    Uri originalUri = data.getData();
                    filePath = new File(Environment.getExternalStorageDirectory(),
                            imageName_str);
//                获得裁剪后图片的uri
                    toUri = Uri.fromFile(filePath);
//                调用裁剪功能
                    PhotoDialog.cropImage(originalUri, toUri, 300, 112, this);
                    break;
                case 111://拍照
//                使用工具类调用android内置的裁剪功能(截取头像功能)，图片获取使用Uri，不是比特流或Intent等
                    //新建裁剪图片存储的文件
                    File path = new File(Environment.getExternalStorageDirectory() + "/upload");
                    if (!path.exists()) {
                        path.mkdir();
                    }
                    filePath = new File(Environment.getExternalStorageDirectory() + "/upload/", imageName_str);
//                获得裁剪后图片的uri
                    toUri = Uri.fromFile(filePath);
                    // A camera shot is cropped into /upload/upload.jpg, and the crop returns with
                    // request code 113.
                    PhotoDialog.cropImage(toTackPhotoUri, toUri, 300, 113, this);
                    break;
                // This crop hands its bitmap back inline in the "data" extra. If the extras are
                // null, the avatar and isChangeHead stay as they were.
                case 112:
                    //截取图片返回的数据
                    Bundle extras = data.getExtras();
                    if (extras != null) {
                        Bitmap photo = extras.getParcelable("data");
                        iv_big_head_img.setImageBitmap(photo);
                        isChangeHead = true;
                    }
                    break;
                case 113:
                    //使用文件名转换为Uri比特流设置图片
                    iv_big_head_img.setImageBitmap(BitmapFactory.decodeFile(filePath.getPath()));
                    isChangeHead = true;
                    break;
            }
        }

        // Checked separately from the switch: another screen returning request and result code 101
        // with a "name" extra replaces the nickname text.
        if (requestCode == 101 && resultCode == 101) {
            Bundle bundle = data.getExtras();
            String name = bundle.getString("name");
            et_user_likename.setText(name);

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_chose_photo:
                choseWay(v);
                break;
            case R.id.tv_wedding_time:
                KeyBoardUtil.hideKeyboard(EditUserInfoActivity.this);
                pvTime.show();
                break;
            case R.id.tv_wedding_address:
                KeyBoardUtil.hideKeyboard(EditUserInfoActivity.this);
                pvOptions.show();
                break;
            case R.id.ib_left_back:
                finish();
                break;
            case R.id.bt_title_right:
                saveInfo();
                break;
        }
    }


    /**
     * 显示个人信息
     */
    private void showInfo() {
        Log.d("personal", "showInfo: -------------" + personModel.toString());
        //显示头像
        if (!TextUtils.isEmpty(personModel.getData().getHead_img())) {
            ImgLoaderUtil.getLoader().loadImgBitmap(personModel.getData().getHead_img(), iv_big_head_img, R.drawable.bg_list_placeholder);
        } else {
            iv_big_head_img.setImageResource(R.drawable.bg_list_placeholder);
        }


        //显示信息
        if (!"".equals(personModel.getData().getUsername())) {
            // An empty-string username leaves the field untouched, while a null username shows the
            // default nickname. CheckInfoChange also treats null as that default, so it does not
            // count as a change.
            et_user_likename.setText(TextUtils.isEmpty(personModel.getData().getUsername()) ? "懂懂用户" : personModel.getData().getUsername());
        }
        if (!"".equals(personModel.getData().getGroom())) {
            et_person_name.setText(personModel.getData().getGroom());
        }
        if (!"".equals(personModel.getData().getBride())) {
            et_bride_name.setText(personModel.getData().getBride());
        }
        //婚礼日期
        String date = personModel.getData().getDate();
        // For "0" or an empty date the time label keeps its layout text. Otherwise the raw string
        // is shown and choseDate is set by the String overload of getTime, which turns a
        // "yyyy-MM-dd" value into epoch seconds, or into "0" if it cannot parse it.
        if ("0".equals(date) || StringUtils.isEmpty(date)) {
            choseDate = "0";
        } else {
            tv_wedding_time.setText(personModel.getData().getDate());
            choseDate = getTime(date);
        }


        if (!"".equals(personModel.getData().getAddress())) {
            tv_wedding_address.setText(personModel.getData().getAddress());
        }
        if (!"".equals(personModel.getData().getAddress_detail())) {
            et_detail_address.setText(personModel.getData().getAddress_detail());
        }
    }


    /**
     * 婚礼时间和地址选择器
     */
    public void setTimeAndAddress() {
        //新建时间选择器
        pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        Calendar calendar = Calendar.getInstance();
        //可选时间范围
        pvTime.setRange(calendar.get(Calendar.YEAR), calendar.get(Calendar.YEAR) + 20);
        //设置开始时间
        pvTime.setTime(new Date());

        //循环滚动
        pvTime.setCyclic(true);
        //可否点击Dialog外部取消
        pvTime.setCancelable(true);

        //时间选择后回调
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // getTime(Date) also stores the epoch seconds in choseDate, so one pick updates
                // both the label and the value that gets saved.
                tv_wedding_time.setText(getTime(date));


            }
        });
        //地址选择器
        pvOptions = new OptionsPickerView<>(EditUserInfoActivity.this);
        pvOptions.setCancelable(true);
        AddressUtil.getInstance().setAddress(pvOptions, provinceModels);

        //三级都不循环滚动
        pvOptions.setCyclic(false, false, false);
        pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3) {
                // Builds a "province-city-area" label from the three wheel indexes; only this
                // label, not the indexes, is saved and compared later.
                String tx = provinceModels.get(options1).getName()
                        + "-" + provinceModels.get(options1).getCitys().get(options2).getName()
                        + "-" + provinceModels.get(options1).getCitys().get(options2).getArea().get(options3).getName();
                tv_wedding_address.setText(tx);

            }
        });

    }

    //返回事件的的监听
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // If either picker is showing, both are dismissed and the key is consumed so the
            // activity stays open. Otherwise the back key goes to the normal handling.
            if (pvOptions.isShowing() || pvTime.isShowing()) {
                pvOptions.dismiss();
                pvTime.dismiss();
                return true;
            } else if (pvTime.isShowing()) {
                pvTime.dismiss();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    //点击日历确定按钮返回的时间
    public String getTime(Date date) {

        // Integer division truncates milliseconds to seconds, for example 1700000000123 ms becomes
        // "1700000000".
        choseDate = String.valueOf(date.getTime() / 1000);

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The "yyyy-MM-dd" format matches the one parsed by getTime(String) and createTime, so the
        // label can be turned back into a timestamp.
        return format.format(date);

    }

    /**
     * Parses a "yyyy-MM-dd" string as midnight in the device's default time zone and returns the
     * epoch seconds as a string. Input that cannot be parsed, such as "0", yields "0".
     */
    private String getTime(String strDate) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String result;
        try {
            result = String.valueOf(format.parse(strDate).getTime() / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
            result = "0";
        }
        return result;
    }

    /**
     * 选择时间与当前时间的比较
     *
     * @return
     */
    private boolean compareTime() {
        // Returns true when the labelled date is at or before now, and false when it is later or
        // when the label cannot be parsed, for example when it is empty.
        String time = tv_wedding_time.getText() != null ? tv_wedding_time.getText().toString() : "0";
        time = createTime(time);//转成时间戳
        if (time != null) {
            // The current time in whole seconds, truncated, so it can be compared with the seconds
            // string from createTime.
            long nowTime = (long) (System.currentTimeMillis() * 0.001);
            long choseTime = Long.parseLong(time);
            if (Long.valueOf(nowTime) < Long.valueOf(choseTime)) {
                return false;
            } else {
                return true;

            }
        } else {
            return false;
        }
    }

    /**
     * Returns the first 10 digits of the parsed millisecond value, which for 13-digit timestamps
     * are the epoch seconds, for example "1700000000000" becomes "1700000000". Any exception
     * during parsing or cutting yields null.
     */
    private String createTime(String time) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdr.parse(time);
            long l = date.getTime();
            times = String.valueOf(l).substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    public String getText(EditText editText) {
        return editText.getText().toString();
    }

    /**
     * 保存信息
     */
    private void saveInfo() {
        //更换头像
        if (isChangeHead && toUri != null) {
            // The uploaded file is the crop output that toUri points to; the user id and token
            // from the cache are sent alongside it as plain-text parts.
            File file = new File(toUri.getPath());
            //创建RequestBody，封装File
            final RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);

            RequestBody usder_id = RequestBody.create(MediaType.parse("text/plain"), PrUtils.getCacheData("id", context));
            RequestBody token = RequestBody.create(MediaType.parse("text/plain"), PrUtils.getCacheData("token", context));
            // The upload runs in the background and posts UserInfoChangeEvent when it completes.
            // saveInfo does not wait for it and goes straight on to the text check below.
            mApiService.updateUserHeard(usder_id, token, requestFile)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscriber<CodeMsgModel>(context) {
                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            EventBus.getDefault().post(new UserInfoChangeEvent());
                            Log.d("TAG", "onCompleted: ====头像修改成功");
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            Log.d("TAG", "onError: ====头像修改失败");

                        }
                    });
        }

        // If something changed, the server update runs and finishes the activity on success.
        // Otherwise a success toast is shown and the activity finishes at once.
        if (CheckInfoChange()) {
            changeUserWeddingInformation();
        } else {
            ToastUtils.showCToast("保存成功！");
            finish();

        }
    }

    /**
     * 修改昵称、夫妻姓名、婚礼日期和地址
     */
    private void changeUserWeddingInformation() {
        // Sends the update when no date is set or the date is strictly after now, which means
        // tomorrow or later. Otherwise only a toast is shown.
        if (!compareTime()) {
            // Sends the current widget texts together with choseDate in epoch seconds; the address
            // is sent as the picker's "province-city-area" label.
            mApiService.updateUserInfomation(personModel.getData().getId()
                            , MyApplication.getUserToken(), getText(et_user_likename), getText(et_person_name),
                            getText(et_bride_name), choseDate, tv_wedding_address.getText().toString(), getText(et_detail_address))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<CodeMsgModel>(context, new SubscriberOnNextListener<CodeMsgModel>() {
                        @Override
                        public void onError(int errorCode, String msg) {
                            ToastUtil.showToast(context, "修改信息失败，稍后重试");
                        }

                        @Override
                        public void onNext(CodeMsgModel codeMsgModel) {
                            // Runs only on success: the nickname is cached, the chat profile is
                            // refreshed and the screen closes. On error only a toast appears and
                            // the edits stay on screen.
                            PrUtils.cacheData("name", getText(et_user_likename), context);
                            cacheUserInfo(codeMsgModel);
                            ToastUtil.showToast(context, "修改信息成功");
                            finish();
                        }
                    }));


        } else {
            ToastUtil.showToast(context, "选择的结婚日期必须大于当前时间！");

        }
    }

    //缓存聊天用户信息
    private void cacheUserInfo(CodeMsgModel codeMsgModel) {
        // The chat user id and avatar Uri both come from the cache, so only the nickname in the
        // chat profile changes here.
        String imUserId = PrUtils.getCacheData("rongyun_user_id", context);
        if (RongIM.getInstance() != null) {
            UserInfo userInfo = new UserInfo(imUserId, getText(et_user_likename), Uri.parse(PrUtils.getCacheData("rongyun_img", context)));
            RongIM.getInstance().setCurrentUserInfo(userInfo);
            Common.cacheIMUserInfo(imUserId, getText(et_user_likename), PrUtils.getCacheData("rongyun_img", context));
        }
        // Posted whether or not a RongIM instance exists.
        EventBus.getDefault().post(new UserInfoChangeEvent());
    }

    private boolean CheckInfoChange() {
        PersonModel.DataBean data = personModel.getData();

        // Each field is compared with the model; apart from username, every getter used with
        // equals must return a value that is not null. For the date, the model value goes through
        // getTime(String), so a stored "0" compares equal to the "0" that showInfo put into
        // choseDate when no date was picked.
        if (!(data.getUsername() == null ? "懂懂用户" : data.getUsername()).equals(getText(et_user_likename))
                || !data.getGroom().equals(getText(et_person_name))
                || !data.getBride().equals(getText(et_bride_name))
                || !data.getAddress_detail().equals(getText(et_detail_address))
                || !getTime(data.getDate() != null ? data.getDate() : "0").equals(choseDate)
                || !data.getAddress().equals(tv_wedding_address.getText().toString())
                ) {
            isChangeInfo = true;
        }
        return isChangeInfo;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The visible texts and choseDate are stored. toUri and the change flags are not.
        outState.putString("choseDate", choseDate);
        outState.putString("name", getText(et_user_likename));
        outState.putString("person", getText(et_person_name));
        outState.putString("bride", getText(et_bride_name));
        outState.putString("time", tv_wedding_time.getText() != null ? tv_wedding_time.getText().toString() : "");
        outState.putString("address", tv_wedding_address.getText() != null ? tv_wedding_address.getText().toString() : "");
        outState.putString("addressDetail", getText(et_detail_address));

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Writes the saved texts back into the widgets. getString with a default keeps the current
        // choseDate when the key is missing.
        et_user_likename.setText(savedInstanceState.getString("name"));
        et_person_name.setText(savedInstanceState.getString("person"));
        et_bride_name.setText(savedInstanceState.getString("bride"));
        tv_wedding_time.setText(savedInstanceState.getString("time"));
        choseDate = savedInstanceState.getString("choseDate", choseDate);
        tv_wedding_address.setText(savedInstanceState.getString("address"));
        et_detail_address.setText(savedInstanceState.getString("addressDetail"));

    }

}
