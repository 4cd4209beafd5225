// Stand-in for the "muzhi" CameraSDK image preview (not served by Maven Central), which the app starts
// by class name: shows the picked image at the asked position; its delete button hands that position
// back ("position"), leaving by back hands back nothing.
package com.muzhi.camerasdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.muzhi.camerasdk.model.CameraSdkParameterInfo;

import java.io.File;

public class PreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CameraSdkParameterInfo info = (CameraSdkParameterInfo) getIntent().getSerializableExtra(PhotoPickActivity.EXTRA);
        final int position = info == null ? -1 : info.getPosition();
        ImageView image = new ImageView(this);
        if (position >= 0 && position < info.getImage_list().size()) {
            image.setImageURI(Uri.fromFile(new File(info.getImage_list().get(position))));
        }
        Button delete = new Button(this);
        delete.setText("删除");
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK, new Intent().putExtra("position", position));
                finish();
            }
        });
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(delete);
        root.addView(image, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }
}
