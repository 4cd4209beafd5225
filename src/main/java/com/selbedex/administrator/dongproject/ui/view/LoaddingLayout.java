/*
 * Everything is set up in the constructor from the theme the caller passes; the caller then only
 * shows and dismisses the dialog.
 */
package com.selbedex.administrator.dongproject.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

import com.selbedex.administrator.dongproject.R;

/**
 * Loading dialog in the given dialog theme: the loading_view spinner on a transparent window. The
 * back key closes it, touches outside do not.
 */
public class LoaddingLayout extends Dialog {

    public LoaddingLayout(Context context, int themeResId) {
        super(context, themeResId);
        Window window = getWindow();
        if (window != null) {
            // Clears the theme's window background so only loading_view is drawn; the check covers
            // a dialog that has no window.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setContentView(R.layout.loading_view);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
