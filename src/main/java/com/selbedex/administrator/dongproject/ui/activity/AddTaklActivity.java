/*
 * Screen for composing a post: a title, a body limited to 1000 characters, a channel picked from a
 * dialog whose list comes from a network request, and images chosen through the camera SDK's
 * picker and preview activities. imageInfoList backs the ImagePreviewAdapter and ends with an
 * add-button entry. mCameraSdkParameterInfo is sent to the SDK activities and replaced or trimmed
 * from their results. Publishing validates the inputs, copies them into the shared addModel, hands
 * it to MyService in an Intent, and closes the screen at once. The adapter and camera parameters
 * are set up in initData, so the image callbacks rely on it having run.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.mironor.system.PopWindowUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.InputLengthFilter;
import com.selbedex.administrator.dongproject.model.AddModel;
import com.selbedex.administrator.dongproject.model.ImageInfo;
import com.selbedex.administrator.dongproject.model.StoryTypeModel;
import com.selbedex.administrator.dongproject.ui.adapter.ImagePreviewAdapter;
import com.selbedex.administrator.dongproject.ui.dialog.CloseDialog;
import com.selbedex.administrator.dongproject.ui.dialog.WeddingStoryChannelDialog;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.muzhi.camerasdk.model.CameraSdkParameterInfo;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 发布帖子页面
 */

public class AddTaklActivity extends BaseActivity implements View.OnClickListener,ImagePreviewAdapter.OnItemRemoveListener,ImagePreviewAdapter.OnItemClickListener{

    @Bind(R.id.title_fish)TextView titleFish;  //取消按钮
    @Bind(R.id.title_text)TextView titleName;  //主标题
    @Bind(R.id.add_story_img)RecyclerView add_story_img;  //添加图片的列表
    @Bind(R.id.addtak_text)EditText contentText;  //文章的内容
    @Bind(R.id.title_add_content)TextView titleimage;  //发布的按钮
    /**
     * Holds one entry per chosen image plus one add-button entry; adapter positions index straight
     * into this list.
     */
    private List<ImageInfo> imageInfoList=new ArrayList<>();  //装图片信息的集合
    @Bind(R.id.tv_channel_id)TextView tv_channel_id;
    @Bind(R.id.ed_add_story_title)EditText ed_story_title;//文章的标题
    //相机权限
    private static final int TAKE_PHOTO_REQUEST_CODE = 1;
    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int REQUEST_EXTERNAL_STORAGE = 1;

    private ImagePreviewAdapter mImagePreviewAdapter;  //适配器
    /**
     * Sent to the SDK picker and preview activities; its image list has to stay aligned with the
     * non-button entries of imageInfoList.
     */
    private CameraSdkParameterInfo mCameraSdkParameterInfo = new CameraSdkParameterInfo();  //相机的参数信息
    private PopWindowUtil showAsDropDown;
    private final int contentMaxLength=1000;  //输入框的输入的最大值
    private CloseDialog closeDialog;  //退出的dialog
    private WeddingStoryChannelDialog channelDialog; //分区的选择dialog
    /**
     * Set only when a channel is chosen in channelDialog; getRqInfo copies it into addModel.
     */
    private String channelId; //文章的分区ID
    /**
     * One instance is reused: getBundle stores the image paths here, and getRqInfo fills in the
     * remaining fields just before publishing.
     */
    private AddModel addModel=new AddModel();  //用于打包网络请求的数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause, so the analytics page is timed only while the screen
        // is in the foreground.
        MobclickAgent.onPageStart("AddTaklActivity"); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AddTaklActivity");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_addtalk;
    }

    @Override
    public void initView() {
        // The filter caps the body at contentMaxLength (1000) as the user types.
        contentText.setFilters(new InputFilter[]{new InputLengthFilter(contentMaxLength)});//设置输入框的最大值
    }

    @Override
    protected void initData() {
        titleFish.setVisibility(View.VISIBLE);
        titleimage.setVisibility(View.VISIBLE);
        // Builds the adapter and attaches it to add_story_img; the image callbacks below use
        // mImagePreviewAdapter and need this to have run.
        setCameraInfo();
    }

    @Override
    protected void setListener() {
        titleFish.setOnClickListener(this);
        titleimage.setOnClickListener(this);
        tv_channel_id.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_fish:
                // The dialog is built once and reused on later taps. Only the left button ("放弃编辑")
                // finishes the activity; the right handler does nothing here.
                if(closeDialog==null){
                    closeDialog=CloseDialog.newInstance();
                    closeDialog.setTitleStr("确定放弃编辑？");
                    closeDialog.setLeftStr("放弃编辑");
                    closeDialog.setRightStr("继续编辑");
                    closeDialog.setListener(new CloseDialog.BtClickListener() {
                        @Override
                        public void rightClick() {

                        }

                        @Override
                        public void leftClick() {
                            finish();
                        }
                    });
                }
                closeDialog.show(getSupportFragmentManager(),"closeEdit");
                break;
            case R.id.title_add_content:
                UtilsApp.hideInput(context,v);
                // contentIsEmpty has already shown a toast when it returns true, so a failed check
                // just leaves the screen open.
                if(!contentIsEmpty()) {
                    getRqInfo();//获取添加的相关信息
                    // The post goes to MyService as the "addModel" extra, and the activity
                    // finishes without waiting for any result.
                    Intent intent=new Intent(context,MyService.class);
                    intent.putExtra("addModel",addModel);
                    context.startService(intent);
                    finish();
                }
                break;
            case R.id.tv_channel_id:
                // The tapped view's window y-position is passed to the dialog factory. It is read
                // only when the dialog is first created.
                int[] vLocal=new int[2];
                v.getLocationInWindow(vLocal);
                if(channelDialog==null){
                    channelDialog = WeddingStoryChannelDialog.newInstance(vLocal[1]);
                    channelDialog.setChoseChannelListener(new WeddingStoryChannelDialog.ChoseChannelListener() {
                        @Override
                        public void choseChannel(String channel, String channel_id) {
                            // v is the tapped channel TextView. Its text shows the chosen channel,
                            // and channelId keeps the id that will be sent.
                            if(v instanceof TextView){
                                ((TextView) v).setText(channel);
                                channelId=channel_id;
                            }
                        }
                    });
                    // On the first tap the dialog is only created here; it is shown from
                    // setHeadData's onNext once the channel list arrives. Later taps reuse the
                    // same dialog and skip the request.
                    setHeadData();//设置文章的主题数据
                }else{
                    channelDialog.show(getSupportFragmentManager(), "choseChannel");
                }
                break;
        }
    }

    /**
     * 网络请求文章主题
     */
    private void setHeadData() {
        // Uses the cached user id and token. A failed request leaves the dialog unshown and
        // clears it, so the next tap loads again.
        ApiService.Factory.createApiService().getStoryType(
                PrUtils.getCacheData("id",context),PrUtils.getCacheData("token",context))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<StoryTypeModel>(context, new SubscriberOnNextListener<StoryTypeModel>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        channelDialog=null;
                    }

                    @Override
                    public void onNext(StoryTypeModel storyTypeModel) {
                        // When the list is null the dialog stays created but unshown, and the next
                        // tap goes to the else branch in onClick and shows it without loading
                        // again.
                        List<StoryTypeModel.DataBean.ListsBean> channelList=storyTypeModel.getData().getLists();
                        if(channelList!=null){
                            channelDialog.setChannelList(storyTypeModel.getData().getLists());
                            channelDialog.show(getSupportFragmentManager(), "choseChannel");
                        }
                    }
                }) {
                    @Override
                    public void onError(Throwable e) {
                        // Network and HTTP failures do not reach the listener's onError.
                        channelDialog=null;
                        super.onError(e);
                    }
                });
    }

    /**
     * 判断输入及选择是否为空
     * 有为空的直接返回提示消息
     * @return
     */
    private boolean contentIsEmpty() {
        // Returns true when something is missing. Checks run in the order title, content, channel,
        // and only the first failure shows a toast. For example, a title of "   " trims to empty,
        // so the title toast shows and publishing is skipped.
        boolean flag=true;
        if(ed_story_title.getText()==null || TextUtils.isEmpty(ed_story_title.getText().toString().trim())){
            ToastUtil.showToast(context,"请输入有效的标题");
        }else{
            if(contentText.getText()==null || TextUtils.isEmpty(contentText.getText().toString().trim())){
                ToastUtil.showToast(context,"请输入有效的内容");
            }else{
                // The channel check reads the label text, not channelId.
                if(tv_channel_id.getText()==null || TextUtils.isEmpty(tv_channel_id.getText().toString().trim())) {
                    ToastUtil.showToast(context, "请选择要发布到的专题");
                }else{
                    flag=false;
                }
            }
        }
        return flag;
    }

    /**
     * 获得Model
     */
    private void getRqInfo(){
        // Title and content are stored trimmed, the same strings that contentIsEmpty checked. User
        // id and token come from the same cache that setHeadData uses.
        addModel.setChannelId(channelId);  //发布的专题类型
        addModel.setContent(contentText.getText().toString().trim());  //发布的内容
        addModel.setTitle(ed_story_title.getText().toString().trim()); //发布的标题
        addModel.setUserId(PrUtils.getCacheData("id",context));
        addModel.setToken(PrUtils.getCacheData("token",context));
    }

    /**
     *设置图片的处理结果
     * @param bundle
     */
    private void getBundle(Bundle bundle)
    {
        if (bundle != null)
        {
            // The SDK returns its updated parameter object, which replaces the local one, so the
            // next pick or preview starts from the returned selection.
            mCameraSdkParameterInfo = (CameraSdkParameterInfo)bundle.getSerializable("extra_camerasdk_parameter");
            ArrayList<String> list=mCameraSdkParameterInfo.getImage_list();
            // The path list is stored even when it is null.
            addModel.setList(list);
            if(list != null){
                // The list is rebuilt from the returned paths. For example, 3 paths give entries
                // with indices 0 to 2, then the add-button entry, 4 items in all.
                imageInfoList.clear();
                for(int i=0;i<list.size();i++){
                    ImageInfo img=new ImageInfo();
                    img.setSource_image(list.get(i));
                    img.setIndx(i);
                    imageInfoList.add(img);
                }
            }
            // With 3 images and a limit of 9, 3 <= 9, so the add-button entry is appended at the
            // end.
            if(imageInfoList.size()<=mCameraSdkParameterInfo.getMax_image()) {
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setAddButton(true);
                imageInfoList.add(imageInfo);
                mImagePreviewAdapter.notifyDataSetChanged();
            }else{
                mImagePreviewAdapter.notifyDataSetChanged();
            }
        }
    }
    /**
     * 处理图片选择和预览的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        switch (requestCode)
        {
            // Code 200 matches openCameraSDKPhotoPick.
            case 200:
                if(data != null)
                    getBundle(data.getExtras());//设置图片选择的效果

                break;
            // Code 300 matches openCameraSDKImagePreview. The preview reports a position to
            // delete, and the default of -1 means nothing is deleted.
            case 300:
                if(data != null)
                {
                    int position = data.getIntExtra("position",-1);
                    if(position >= 0){
                        // Removing the same index from the adapter and from the SDK image list
                        // keeps the two aligned.
                        mImagePreviewAdapter.deleteItem(position);
                        mCameraSdkParameterInfo.getImage_list().remove(position);
                    }
                }
                break;
        }
    }
    /**
     * 使用相机sdk进行图片预览
     * @param activity
     * @param
     */
    public void openCameraSDKImagePreview(Activity activity,String path,int position)
    {
        // The position in the parameter object tells the preview which image to open; the whole
        // object travels as the "extra_camerasdk_parameter" extra.
        mCameraSdkParameterInfo.setPosition(position);
        Intent intent = new Intent();
        intent.setClassName(activity.getApplication(), "com.muzhi.camerasdk.PreviewActivity");
        Bundle b = new Bundle();
        b.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        intent.putExtras(b);
        startActivityForResult(intent, 300);
    }

    /**
     * 打开相机SDK选择图片
     * @param activity
     */
    public void openCameraSDKPhotoPick(Activity activity)
    {
        Intent intent = new Intent();
        intent.setClassName(activity.getApplication(), "com.muzhi.camerasdk.PhotoPickActivity");
        Bundle b = new Bundle();

        // The current parameter object, including any images already chosen, is passed so the
        // picker starts from the present selection.
        b.putSerializable("extra_camerasdk_parameter", mCameraSdkParameterInfo);
        intent.putExtras(b);
        startActivityForResult(intent, 200);
    }

    /**
     * 设置相机信息
     */
    public void setCameraInfo(){
        // The list starts with only the add-button entry, so an empty list still offers a way to
        // add images.
        ImageInfo item=new ImageInfo();  //添加按钮
        item.setAddButton(true);
        imageInfoList.add(item);
        mImagePreviewAdapter = new ImagePreviewAdapter(this,mCameraSdkParameterInfo.getMax_image(),imageInfoList,this,this);
        add_story_img.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false));
        add_story_img.setAdapter(mImagePreviewAdapter);

        //设置相机参数信息
        mCameraSdkParameterInfo.setMax_image(9);//设置最大图片数量
        mCameraSdkParameterInfo.setCroper_image(false);
        mCameraSdkParameterInfo.setSingle_mode(false);
        mCameraSdkParameterInfo.setFilter_image(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onItemRemove(int position) {
        // Removes the same index from the SDK image list and the adapter, as onActivityResult does
        // for code 300.
        mCameraSdkParameterInfo.getImage_list().remove(position);
        mImagePreviewAdapter.deleteItem(position);
    }

    @Override
    public void onItemClick(int position) {
        // Without write-storage permission the tap only requests it; the user has to tap again
        // after granting.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity)context,PERMISSIONS_STORAGE,REQUEST_EXTERNAL_STORAGE);
        }else {
            // The add-button entry opens the picker. Any other entry opens the preview at its
            // position.
            ImageInfo item=(ImageInfo)(mImagePreviewAdapter.getItem(position));
            if(item.isAddButton()){
                ArrayList<String> imageList=new ArrayList<String>();
                for(ImageInfo info:imageInfoList){
                    if(!info.isAddButton()){
                        imageList.add(info.getSource_image());
                    }
                }
                openCameraSDKPhotoPick(this);
            }else{
                openCameraSDKImagePreview(this, imageInfoList.get(position).getSource_image(), position);
            }
        }
    }
}
