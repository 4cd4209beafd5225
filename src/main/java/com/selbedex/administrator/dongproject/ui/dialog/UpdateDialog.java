/*
 * Builds the update prompt as an AlertDialog from the arguments newInstance stored, so the path,
 * description and name survive re-creation. The positive button passes the stored path to the
 * listener; the negative one only closes the dialog. Nothing here downloads anything; what happens
 * to the path is left to the listener.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.selbedex.administrator.dongproject.R;

/**
 * New-version prompt: shows the version name and what changed, with "立即更新" (hands the download
 * path to the OnUpdateListener) and "以后再说" (just closes).
 */
public class UpdateDialog extends DialogFragment {

    private static final String PARAM_PATH = "path";
    private static final String PARAM_DESC = "version_desc";
    private static final String PARAM_NAME = "version_name";

    private OnUpdateListener mOnUpdateListener;

    /**
     * Any of the three values may be null; onCreateDialog then shows the title without a name and
     * an empty message.
     */
    public static UpdateDialog newInstance(String path, String versionDesc, String versionName) {
        Bundle args = new Bundle();
        args.putString(PARAM_PATH, path);
        args.putString(PARAM_DESC, versionDesc);
        args.putString(PARAM_NAME, versionName);
        UpdateDialog dialog = new UpdateDialog();
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * May be set after show(): the listener is read only when the user taps update.
     */
    public void addOnUpdateListener(OnUpdateListener listener) {
        mOnUpdateListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without arguments an empty Bundle is read, so each getString below returns null instead
        // of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Declared final because the button's click listener captures it.
        final String path = args.getString(PARAM_PATH);
        String desc = args.getString(PARAM_DESC);
        String name = args.getString(PARAM_NAME);
        // A non-empty name is added after one space; a null or empty name leaves the title as it
        // is.
        String title = TextUtils.isEmpty(name) ? "发现新版本" : "发现新版本 " + name;
        return new AlertDialog.Builder(getActivity())
                .setIcon(R.mipmap.logo)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(desc) ? "" : desc)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener, tapping update only closes the dialog.
                        if (mOnUpdateListener != null) {
                            mOnUpdateListener.onUpdate(path);
                        }
                    }
                })
                .setNegativeButton("以后再说", null)
                .create();
    }

    public interface OnUpdateListener {
        void onUpdate(String url);
    }
}
