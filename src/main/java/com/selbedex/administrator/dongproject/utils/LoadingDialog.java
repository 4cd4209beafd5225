/*
 * Dialog with a transparent window background and the loading_view layout. setMessage changes its
 * text and returns the dialog for chaining.
 */
package com.selbedex.administrator.dongproject.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class LoadingDialog extends Dialog {

    private TextView tv_text;

    public LoadingDialog(Context context) {
        super(context);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        setContentView(R.layout.loading_view);
        tv_text = (TextView) findViewById(R.id.tv_text);//修改文字

        // The back key cancels the dialog; a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
    }

    public LoadingDialog setMessage(String msg) {
        tv_text.setText(msg);
        return this;
    }
}
