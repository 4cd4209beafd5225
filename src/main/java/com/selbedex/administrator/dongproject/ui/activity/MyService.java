/*
 * Uploads a new story in the background from an AddModel passed in the starting intent. Each image
 * path is compressed into CACHE_DIR and added as a multipart part. The text fields are wrapped as
 * plain-text bodies and everything is sent through addStory. Compressed copies made for this
 * upload are deleted when the request reports success or error. A successful completion shows a
 * toast and posts an AddStoryEvent.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.util.Log;

import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.AddStoryEvent;
import com.selbedex.administrator.dongproject.model.AddModel;
import com.selbedex.administrator.dongproject.model.CodeMsgModel;
import com.selbedex.administrator.dongproject.utils.StringUtils;
import com.selbedex.administrator.dongproject.utils.ToastUtil;
import com.selbedex.administrator.dongproject.utils.image.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyService extends IntentService {
    /**
     * Upper bounds on the compressed image size, passed to Compressor.
     */
    private final int UPLOAD_MAX_WIDTH = 1024;
    private final int UPLOAD_MAX_HEIGHT = 1920;
    /**
     * Compressed copies go here, and each upload's own copies are deleted once that upload
     * reports a result.
     */
    private String CACHE_DIR = Environment.getExternalStorageDirectory() + "/selbedex";

    public MyService() {
        super("Myserver");

    }

    public MyService(String name) {
        super(name);
    }

    /**
     * Writes a JPEG copy at quality 75 into CACHE_DIR and returns its path. An empty path returns
     * "" without compressing.
     */
    private String compressImage(String path) {
        String compressedPath = "";
        if (!StringUtils.isEmpty(path)) {
            File actualImage = new File(path);
            File compressImage = new Compressor.Builder(this)
                    .setMaxWidth(UPLOAD_MAX_WIDTH)
                    .setMaxHeight(UPLOAD_MAX_HEIGHT)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(CACHE_DIR)
                    .build()
                    .compressToFile(actualImage);
            compressedPath = compressImage.getPath();
        }
        return compressedPath;
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {

        // The intent is expected to carry the upload data as a Serializable under "addModel".
        AddModel addModel = (AddModel) intent.getSerializableExtra("addModel");
        ArrayList<String> list = addModel.getList();

        HashMap<String, RequestBody> imageMaps = new HashMap<String, RequestBody>();
        final ArrayList<File> compressedFiles = new ArrayList<File>();


        // A null list skips the loop, so only the text parts are sent.
        for (int i = 0; list != null && i < list.size(); i++) {

            File file = new File(compressImage(list.get(i)));
            // compressImage hands back the original when it makes no copy; only copies are deleted.
            if (new File(CACHE_DIR).equals(file.getParentFile())) {
                compressedFiles.add(file);
            }

            // 文件名拼接在表单字段名里，构造成 img0"; filename="xxx.jpg 的形式
            imageMaps.put("img" + i + "\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }


        // Each text field becomes its own text/plain part.
        RequestBody channelId = RequestBody.create(MediaType.parse("text/plain"), addModel.getChannelId());
        RequestBody content = RequestBody.create(MediaType.parse("text/plain"), addModel.getContent());
        RequestBody title = RequestBody.create(MediaType.parse("text/plain"), addModel.getTitle());
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), addModel.getUserId());
        RequestBody token = RequestBody.create(MediaType.parse("text/plain"), addModel.getToken());

        // Builds its own ApiService through the factory. The request runs on the io scheduler and
        // callbacks arrive on the main thread.
        ApiService.Factory.createApiService().addStory(title, content, channelId, imageMaps, userId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<CodeMsgModel>(this) {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Removes the copies on failure; no toast or event is sent.
                        deleteFiles(compressedFiles);
                    }

                    @Override
                    public void onNext(CodeMsgModel codeMsgModel) {
                        // This upload's compressed copies are removed on both success and error.
                        // The toast and AddStoryEvent in onCompleted follow success only.
                        deleteFiles(compressedFiles);
                    }

                    @Override
                    public void onCompleted() {
                        ToastUtil.showToast(MyService.this, "发布成功！");
                        EventBus.getDefault().post(new AddStoryEvent());
                    }
                });


    }

    /**
     * The result of each delete is ignored, so a file that cannot be removed stays in CACHE_DIR.
     */
    private void deleteFiles(ArrayList<File> files) {
        for (File f : files) {
            f.delete();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Logs only, to mark that the service has finished.
        Log.d("TAG", "onDestroy: ===============");
    }
}
