/*
 * Shows one image from a URL, stretched to the display width and opened with a shared-element
 * transition. launch puts the URL in the "imgUrl" extra and starts this activity from a
 * MainActivity, with the tapped view as the shared element. initView widens the image view to the
 * screen width. initData reads the extra back and hands the URL to ImageManager to load into that
 * view.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;

public class PreviewImageActivity extends BaseActivity {

    @Bind(R.id.preview_img)
    ImageView img;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_preview_image;
    }

    @Override
    protected void initView() {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the current display size; only the width is used, and the height stays as
        // the layout sets it.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = width;
        img.setLayoutParams(layoutParams);

    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("imgUrl");
        ImageManager manager = new ImageManager(context);
        manager.loadUrlImage(url, img);
    }

    public static void launch(Context context, View view, String url) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putExtra("imgUrl", url);
        // The context must be a MainActivity, because it is cast here for the transition. The
        // tapped view is shared under the name "image" with the matching element of the new
        // screen.
        ActivityOptionsCompat optionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation
                ((MainActivity) context, view, "image");
        ActivityCompat.startActivity(context, intent, optionsCompat.toBundle());
    }
}
