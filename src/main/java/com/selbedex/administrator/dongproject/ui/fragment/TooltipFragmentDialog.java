/*
 * A two-button prompt dialog whose button labels, body text, title visibility and optional title
 * come from arguments set by one of three newInstance overloads. The click listener, and for one
 * overload a LocationChangeEvent, are stored in fields instead of the bundle, and
 * setRetainInstance keeps them. onAttach captures the context that onCreateDialog uses to inflate
 * the layout and build the Dialog, and initView fills the views and wires both buttons to onClick.
 * The left button optionally caches a new city and posts CityChangeEvent, then reports 2; the
 * right button reports 3. show declines to add a second copy under the same tag.
 */
package com.selbedex.administrator.dongproject.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.eventbus.CityChangeEvent;
import com.selbedex.administrator.dongproject.common.eventbus.LocationChangeEvent;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class TooltipFragmentDialog extends DialogFragment implements View.OnClickListener {


    /**
     * String resource ids for the left and right buttons; they are passed to setText(int).
     */
    private int btnOneText;
    private int btnTwoText;
    private String content;
    private TextView fragmentTooltipTvTitle;
    private TextView fragmentTooltipTvDesc;
    private Button fragmentTooltipBtnLeft;
    private Button fragmentTooltipBtnRight;
    private Context mContext;
    private boolean showTitle;
    /**
     * These belong to this dialog instance, so a later newInstance call does not replace the
     * listener and location of a dialog already showing.
     */
    private OnDialogButtonOnClick mDialogButtonOnClick;
    private LocationChangeEvent params;
    /**
     * Title string resource id. A value of 0 keeps the title from the layout, and Bundle.getInt
     * returns 0 when newInstance put no title.
     */
    private int title = 0;

    public interface OnDialogButtonOnClick {
        void onClick(int flag);
    }


    /**
     * Without params, the left button changes no city.
     */
    public static TooltipFragmentDialog newInstance(int btnOneText, int btnTwoText,
                                                    String content, OnDialogButtonOnClick clickListener, boolean showTitle) {
        Bundle bundle = new Bundle();
        TooltipFragmentDialog fragment = new TooltipFragmentDialog();
        bundle.putInt("oneText", btnOneText);
        bundle.putInt("twoText", btnTwoText);
        bundle.putString("content", content);
        bundle.putBoolean("showTitle", showTitle);
        fragment.mDialogButtonOnClick = clickListener;
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Variant whose left button also switches the cached city to the city carried by paramsEvent.
     */
    public static TooltipFragmentDialog newInstance(LocationChangeEvent paramsEvent, int btnOneText, int btnTwoText,
                                                    String content, OnDialogButtonOnClick clickListener, boolean showTitle) {
        Bundle bundle = new Bundle();
        TooltipFragmentDialog fragment = new TooltipFragmentDialog();
        fragment.params = paramsEvent;
        bundle.putInt("oneText", btnOneText);
        bundle.putInt("twoText", btnTwoText);
        bundle.putString("content", content);
        bundle.putBoolean("showTitle", showTitle);
        fragment.mDialogButtonOnClick = clickListener;
        fragment.setArguments(bundle);
        return fragment;

    }


    public static TooltipFragmentDialog newInstance(int btnOneText, int btnTwoText,
                                                    String content, OnDialogButtonOnClick clickListener, boolean showTitle,int title) {
        Bundle bundle = new Bundle();
        TooltipFragmentDialog fragment = new TooltipFragmentDialog();
        bundle.putInt("oneText", btnOneText);
        bundle.putInt("twoText", btnTwoText);
        bundle.putString("content", content);
        bundle.putBoolean("showTitle", showTitle);
        bundle.putInt("title",title);
        fragment.mDialogButtonOnClick = clickListener;
        fragment.setArguments(bundle);
        return fragment;

    }

    /**
     * Umeng page start and end calls are paired across resume and pause.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("TooltipFragmentDialog");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("TooltipFragmentDialog");
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance keeps the listener and params, which live only in fields, across
        // activity re-creation; the bundle alone cannot restore them.
        setRetainInstance(true);
        btnOneText = getArguments().getInt("oneText");
        btnTwoText = getArguments().getInt("twoText");
        content = getArguments().getString("content");
        showTitle = getArguments().getBoolean("showTitle");
        if (!"".equals(getArguments().getInt("title")))
            title = getArguments().getInt("title");

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // mContext comes from onAttach, which runs before onCreate and onCreateDialog.
        Dialog dialog = new Dialog(mContext, R.style.CommodityDialog);
        View view = View.inflate(mContext, R.layout.fragment_tooltip, null);
        initView(view);
        dialog.setContentView(view);
        // The back key dismisses the dialog, but a touch outside it does not.
        setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Shows the dialog only when no added fragment holds this tag, so repeated calls do not
        // stack dialogs.
        Fragment tooltipFragmentDialogTag = manager.findFragmentByTag(tag);
        if (tooltipFragmentDialogTag == null || !tooltipFragmentDialogTag.isAdded()) {
            super.show(manager, tag);
        }
    }


    private void initView(View view) {
        fragmentTooltipTvTitle = (TextView) view.findViewById(R.id.fragment_tooltip_tv_title);
        fragmentTooltipTvDesc = (TextView) view.findViewById(R.id.fragment_tooltip_tv_desc);
        fragmentTooltipBtnLeft = (Button) view.findViewById(R.id.fragment_tooltip_btn_left);
        fragmentTooltipBtnRight = (Button) view.findViewById(R.id.fragment_tooltip_btn_right);
        fragmentTooltipTvDesc.setText(content);
        // The description is always visible; the title is visible only when showTitle is true.
        if (!showTitle) {
            fragmentTooltipTvTitle.setVisibility(View.GONE);
            fragmentTooltipTvDesc.setVisibility(View.VISIBLE);
        } else {
            fragmentTooltipTvTitle.setVisibility(View.VISIBLE);
            fragmentTooltipTvDesc.setVisibility(View.VISIBLE);
        }
        if(title!=0)
        {
            fragmentTooltipTvTitle.setText(title);
        }
        fragmentTooltipBtnLeft.setText(btnOneText);
        fragmentTooltipBtnRight.setText(btnTwoText);
        fragmentTooltipBtnLeft.setOnClickListener(this);
        fragmentTooltipBtnRight.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_tooltip_btn_left:
                // City id and name are cached before CityChangeEvent is posted, so subscribers
                // read the new city.
                if (params != null)
                {
                    PrUtils.cacheData("cityId", params.getCity_Id(), mContext);
                    PrUtils.cacheData("cityName", params.getCity_IName(), mContext);
                    EventBus.getDefault().post(new CityChangeEvent());
                }
                // Listener flags: 2 for the left button, 3 for the right.
                mDialogButtonOnClick.onClick(2);

                break;
            case R.id.fragment_tooltip_btn_right:
                mDialogButtonOnClick.onClick(3);
                break;
        }

    }
}
