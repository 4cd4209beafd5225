/*
 * Shows an invite dialog with an invite button and a close button. onCreateDialog builds the
 * styled Dialog, and onCreateView inflates the layout and wires both buttons. Both buttons dismiss
 * the dialog; the invite button also notifies the optional listener, which callers supply through
 * setInviteClickListener.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class InviteDialogFragment extends DialogFragment {
    private View mView;
    private TextView tvbInvite;
    private ImageButton ibClose;
    /**
     * Null until setInviteClickListener is called; the invite button checks for null before
     * calling it.
     */
    private OnInviteClickListener mInviteClickListener;

    public interface OnInviteClickListener {
        void onClick();
    }

    public static InviteDialogFragment newInstance() {
        Bundle args = new Bundle();
        InviteDialogFragment fragment = new InviteDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog;
        dialog = new Dialog(getContext(), R.style.CommodityDialog);
        dialog.setCancelable(true);
        // The back key still cancels the dialog, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent, so it is attached only when the dialog shows it.
        mView = inflater.inflate(R.layout.dialog_fragment_invite, null);
        initView();
        setListener();
        return mView;
    }

    private void initView() {
        // Both lookups must succeed before setListener runs, or setting the click listeners
        // throws.
        tvbInvite = (TextView) mView.findViewById(R.id.dialog_fragment_invite_tvb_invite);
        ibClose = (ImageButton) mView.findViewById(R.id.dialog_fragment_invite_ib_close);
    }

    private void setListener() {
        tvbInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, so the callback fires with the
                // dialog already closing.
                dismiss();
                if (mInviteClickListener != null) {
                    mInviteClickListener.onClick();
                }
            }
        });
        ibClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Replaces any previous listener; passing null makes the invite button only dismiss the
     * dialog.
     */
    public void setInviteClickListener(OnInviteClickListener inviteClickListener) {
        mInviteClickListener = inviteClickListener;
    }

}
