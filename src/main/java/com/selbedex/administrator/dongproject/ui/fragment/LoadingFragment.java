package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.selbedex.administrator.dongproject.utils.LoadingDialog;

/**
 * The loading spinner (utils.LoadingDialog) as a DialogFragment. show() and dismiss() may be
 * called in any order and any number of times: a second show while showing and a dismiss while not
 * showing do nothing. A show while the screen is stopped is kept and appears when it starts again.
 */
public class LoadingFragment extends DialogFragment {
    private FragmentManager manager;

    public LoadingFragment() {
    }

    /**
     * The dialog is built on the activity the fragment is shown in.
     */
    public LoadingFragment(Context context) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LoadingDialog dialog = new LoadingDialog(getActivity());
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (this.manager != null) {
            return;
        }
        this.manager = manager;
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
    }

    @Override
    public void dismiss() {
        if (manager == null) {
            return;
        }
        if (isAdded()) {
            dismissAllowingStateLoss();
        } else {
            // The add is still pending; removing it in the same queue undoes it.
            manager.beginTransaction().remove(this).commitAllowingStateLoss();
        }
        manager = null;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        manager = null;
    }
}
