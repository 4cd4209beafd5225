/*
 * Shows a single service-process image limited to the screen width, with a return button that
 * closes the screen.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.muzhi.mtools.utils.ScreenUtils;

public class ServiceProcessActivity extends BaseActivity {

    @Bind(R.id.imb_return)
    ImageButton imgBack;
    @Bind(R.id.img_service_process)
    ImageView imgServiceProcess;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The translucent status bar flag is added before super.onCreate runs. The inner SDK_INT
        // check keeps this flag, which exists from API 19, behind a platform version test as well
        // as the app's own version value.
        if (MyApplication.getAndroidSDKVersion() > 19 && isTranslucent) {
            if (Build.VERSION.SDK_INT >= 19) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        super.onCreate(savedInstanceState);
        int width = ScreenUtils.getScreenWidth(context);
        imgServiceProcess.setMaxWidth(width);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service_process;
    }

    @Override
    protected void setListener() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
