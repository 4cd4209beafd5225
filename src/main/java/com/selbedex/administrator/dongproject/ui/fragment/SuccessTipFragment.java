/*
 * Builds the popup in code. Subclasses supply only the text. onCreateDialog puts it in a centred
 * white TextView on a rounded, partly see-through dark background, inside an untitled window.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * Small centred success popup with one line of text (GivingSuccessFragment,
 * SubmitSuccessFragment). It has no buttons; the owner dismisses it.
 */
public abstract class SuccessTipFragment extends DialogFragment {

    /**
     * The text the popup shows.
     */
    protected abstract String getTip();

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = getResources().getDisplayMetrics().density;
        // 20 dp in pixels, doubled at the sides: at density 2 the padding is 40 px at the top and
        // bottom and 80 px at the left and right.
        int padding = (int) (20 * density);

        TextView tip = new TextView(getActivity());
        tip.setText(getTip());
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tip.setTextColor(Color.WHITE);
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(padding * 2, padding, padding * 2, padding);
        GradientDrawable background = new GradientDrawable();
        // An alpha of 204 out of 255 makes the black backdrop 80% opaque.
        background.setColor(Color.argb(204, 0, 0, 0));
        background.setCornerRadius(8 * density);
        tip.setBackground(background);

        dialog.setContentView(tip);
        if (dialog.getWindow() != null) {
            // The window's default background would show as a frame around the rounded box; making
            // it transparent leaves only the box.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
