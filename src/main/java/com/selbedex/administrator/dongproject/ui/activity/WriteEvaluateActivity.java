/*
 * Screen where the user rates an order with four rating bars, writes text, attaches images and
 * then submits everything as one multipart request. initData reads the merchant and order ids from
 * the launching Intent and sets up a horizontal image list. onActivityResult fills or trims that
 * list for request codes 200 and 300. The submit button compresses each listed image into
 * CACHE_DIR and calls createOrderComment on an io thread. Any reply deletes the cache directory,
 * and success also posts an OrderChangeEvent and closes the screen.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.Bind;

import com.base.utils.ToastUtils;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.rxjava.ProgressSubscriber;
import com.selbedex.administrator.dongproject.api.rxjava.SubscriberOnNextListener;
import com.selbedex.administrator.dongproject.common.eventbus.OrderChangeEvent;
import com.selbedex.administrator.dongproject.ui.adapter.WriteEvaluateAdapter;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.BitmapUtils;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.StringUtils;
import com.selbedex.administrator.dongproject.utils.image.Compressor;
import com.muzhi.camerasdk.model.CameraSdkParameterInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WriteEvaluateActivity extends BaseActivity {
    @Bind(R.id.toolbar)
    CToolBar toolbar;
    @Bind(R.id.btn_order_pay)
    Button btn_order_pay;
    @Bind(R.id.rl_evaluate)
    RecyclerView rl_evaluate;
    @Bind(R.id.rb_avg_start)
    RatingBar rb_avg_start;
    @Bind(R.id.rb_server_start)
    RatingBar rb_server_start;
    @Bind(R.id.rb_contact_start)
    RatingBar rb_contact_start;
    @Bind(R.id.rb_case_start)
    RatingBar rb_case_start;
    @Bind(R.id.et_content)
    EditText et_content;

    private WriteEvaluateAdapter adapter;

    /**
     * Holds the compressed copies of the chosen images. Both outcomes of the upload delete it, so
     * it lasts for one submission only.
     */
    private String CACHE_DIR = Environment.getExternalStorageDirectory() + "/selbedex";

    private String merchantId;

    private String orderId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_writeevaluate;
    }

    @Override
    protected void initData() {
        merchantId = getIntent().getStringExtra("merchantId");
        orderId = getIntent().getStringExtra("orderId");

        // The adapter starts with null data, which is why compress checks getData() for null
        // before looping.
        adapter = new WriteEvaluateAdapter(context,null,R.layout.item_evaluate_image);
        rl_evaluate.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rl_evaluate.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        toolbar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });


        btn_order_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                compress();

            }
        });
    }

    private void compress() {
        //进一步压缩图片(上传到RequestBody的请求体里)
        HashMap<String,RequestBody> bodyMap = new HashMap<>();

        // This runs on the UI thread at click time, so every image is compressed before the
        // request is built. With no images the map stays empty and the comment is sent without
        // files.
        for (int i = 0; adapter.getData()!=null && i< adapter.getData().size(); i++) {

            if(StringUtils.isEmpty(adapter.getData().get(i)))
                continue;

            File actualImage = new File(adapter.getData().get(i));

            // Each image is scaled to fit within 1024x1920 and written as a JPEG at quality 75
            // under CACHE_DIR.
            File compressImage=new Compressor.Builder(this)
                    .setMaxWidth(1024)
                    .setMaxHeight(1920)
                    .setQuality(75)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(CACHE_DIR)
                    .build()
                    .compressToFile(actualImage);

            // The key keeps the loop index i, so skipped empty paths leave gaps in the keys (img0,
            // img2). The key also closes the quoted part name and appends a filename parameter, so
            // a multipart header built from it carries the compressed file's name.
            bodyMap.put("img"+i+"\"; filename=\""+ compressImage.getName(),  RequestBody.create(MediaType.parse("image/png"), compressImage ) );
        }
        updateEvaluate(bodyMap);
    }


    private static RequestBody stringRequestBody(String params) {
        return RequestBody.create(MediaType.parse("text/plain"), params);
    }

    private void updateEvaluate(HashMap<String,RequestBody> bodyMap){

        // Each rating is getRating() times 20, truncated to an int and sent as text: 4.5 becomes
        // 90 and 3.5 becomes 70. The user id and token come from PrUtils cached data.
        mApiService.createOrderComment(stringRequestBody(PrUtils.getCacheData("id",context))
                ,stringRequestBody(PrUtils.getCacheData("token",context))
                ,stringRequestBody(merchantId)

                ,stringRequestBody(orderId)
                ,stringRequestBody((int)(rb_contact_start.getRating()*20)+"")
                ,stringRequestBody((int)(rb_case_start.getRating()*20)+"")
                ,stringRequestBody((int)(rb_server_start.getRating()*20)+"")
                ,stringRequestBody((int)(rb_avg_start.getRating()*20)+"")//平均分
                ,stringRequestBody(et_content.getText().toString().trim())
                ,bodyMap
        )

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber(context, new SubscriberOnNextListener() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        // Failure also removes the compressed copies. A retry therefore
                        // recompresses from the paths still held by the adapter.
                        BitmapUtils.deleteFile(new File(CACHE_DIR));
                    }

                    @Override
                    public void onNext(Object o) {
                        // Cache cleanup comes first. The posted OrderChangeEvent lets other
                        // EventBus subscribers react to the changed order before this screen
                        // finishes.
                        BitmapUtils.deleteFile(new File(CACHE_DIR));
                        EventBus.getDefault().post(new OrderChangeEvent());
                        ToastUtils.showCToast("评价成功！");
                        finish();
                    }
                }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 200:
                if(data!=null){
                    // Request code 200 returns a camera SDK parameter object. Its image list goes
                    // to adapter.setData, and the list then scrolls toward its last item.
                    CameraSdkParameterInfo mCameraSdkParameterInfo = (CameraSdkParameterInfo) data.getExtras().getSerializable("extra_camerasdk_parameter");
                    ArrayList<String> image_list = mCameraSdkParameterInfo.getImage_list();
                    adapter.setData(image_list);
                    rl_evaluate.smoothScrollToPosition(adapter.getItemCount());
                }
               break;
            case 300:
                if(data!=null){
                    // Request code 300 reports an item index to remove. The default of -1 stands
                    // for a missing extra, which the check below ignores.
                    int position = data.getIntExtra("position",-1);
                    if(position>=0){
                        adapter.remove(position);
                    }
                }
                break;
        }
    }
}
