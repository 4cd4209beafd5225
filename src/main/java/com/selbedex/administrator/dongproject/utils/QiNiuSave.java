/*
 * Uploads a local file to Qiniu cloud storage and reports the result to an optional listener.
 * sendFile builds a new UploadManager on each call and stores the file under its name without
 * directories. The SDK then calls the completion handler, which treats any non-null response as
 * success and passes the key and that flag on. Upload progress is only logged.
 */
package com.selbedex.administrator.dongproject.utils;

import android.util.Log;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;

import org.json.JSONObject;

public class QiNiuSave {

    public interface Listener {
        void complete(String key, boolean success);
    }

    public static void sendFile(String filePath, final Listener listener) {
        Configuration config = new Configuration.Builder().chunkSize(256 * 1024)//分片上传时，每片的大小 256K
                .putThreshhold(512 * 1024)  // 启用分片上传阀值 512K
                .connectTimeout(10) // 链接超时 10秒
                .responseTimeout(60) // 服务器响应超时 60秒
                .build();
        UploadManager uploadManager = new UploadManager(config);
        File file = new File(filePath);
        // A missing file is only logged; the upload is still attempted and its outcome still
        // reaches the listener.
        if (!file.exists()) {
            Log.e("TAG", "File no exists");
        }
        //fileName是存储到七牛云的名称
        String fileName = filePath.substring(filePath.lastIndexOf("/")+1);
        String uptoken = "YOUR_QINIU_UPLOAD_TOKEN";

        uploadManager.put(file, fileName, uptoken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
						/*是否是成功 true代表成功 ，false代表失败*/
                        if (listener != null) {
                            listener.complete(key, response!=null);
                        }

                        Log.e("TAG", key + "\t" + info+"\t"+response);
                    }
                }, new UploadOptions(null, null, false, new UpProgressHandler() {
                    @Override
                    public void progress(String key, double percent) {
                        Log.e("qiniu", key + ": " + percent);
                    }
                }, null));
    }
}
