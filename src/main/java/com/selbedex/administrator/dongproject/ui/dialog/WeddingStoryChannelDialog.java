/*
 * Shows a list of story channels in a dialog placed below a vertical offset given by the caller.
 * When an item is tapped, it reports the two strings the adapter passes for that item through
 * ChoseChannelListener, then dismisses. newInstance records the offset in a static field that
 * configDialog reads, while the channel list and the listener are set through setters before the
 * dialog is shown. initView builds the StoryChannelAdapter and initListener hooks its item clicks,
 * so initListener depends on initView having already created channelAdapter.
 */
package com.selbedex.administrator.dongproject.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.Bind;

import com.base.utils.DpUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.base.BaseDialogFragment;
import com.selbedex.administrator.dongproject.model.StoryTypeModel;
import com.selbedex.administrator.dongproject.ui.adapter.StoryChannelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * des:婚礼故事频道选择dialog
 */

public class WeddingStoryChannelDialog extends BaseDialogFragment {

    @Bind(R.id.rcv_story_channel)
    RecyclerView rcvStoryChannel;

    private StoryChannelAdapter channelAdapter;
    private List<StoryTypeModel.DataBean.ListsBean> channelList;
    /**
     * This field is static, so it is shared by every instance and holds the value from the most
     * recent newInstance call. A dialog recreated without newInstance still reads that last value.
     */
    private static int mBottom;



    public interface ChoseChannelListener {
        void choseChannel(String channel,String TypeId);
    }

    private ChoseChannelListener choseChannelListener;

    public void setChoseChannelListener(ChoseChannelListener choseChannelListener) {
        this.choseChannelListener = choseChannelListener;
    }

    public void setChannelList(List<StoryTypeModel.DataBean.ListsBean> channelList) {
        this.channelList = channelList;
    }

    public static WeddingStoryChannelDialog newInstance(int bottom) {
        mBottom=bottom;
        WeddingStoryChannelDialog weddingStoryChannelDialog = new WeddingStoryChannelDialog();
        Bundle bundle = new Bundle();
        weddingStoryChannelDialog.setArguments(bundle);
        return weddingStoryChannelDialog;
    }


    @Override
    protected int initLayoutResId() {
        return R.layout.layout_wedding_story_channel_dialog;
    }

    @Override
    protected void initView() {
        // Falling back to an empty list means the adapter is never built with null.
        if (channelList != null) {
            channelAdapter = new StoryChannelAdapter(channelList);
        } else {
            channelList = new ArrayList<>();
            channelAdapter = new StoryChannelAdapter(channelList);
        }

        rcvStoryChannel.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        rcvStoryChannel.setAdapter(channelAdapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (null != dialog.getWindow()) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected void configDialog(Dialog dialog) {
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.gravity = Gravity.TOP | Gravity.RIGHT;
            // With TOP|RIGHT gravity, y is measured down from the top edge. The window sits
            // mBottom plus DpUtil.dip2px(10.0f) down, and DpUtil.dip2px(6.0f) in from the right.
            params.y =mBottom+ DpUtil.dip2px(10.0f);
            Log.d("channelDialog", "configDialog: -----------------bottom "+mBottom);
            params.x = DpUtil.dip2px(6.0f);
            dialog.getWindow().setAttributes(params);
        }
    }

    @Override
    protected void initListener() {
        channelAdapter.setItemClickListener(new StoryChannelAdapter.itemClickListener() {
            @Override
            public void itemClick(int position, String s,String id) {
                // The adapter's s and id go to the listener as channel and TypeId. The dialog
                // closes whether or not a listener is set.
                if (choseChannelListener!=null){
                    choseChannelListener.choseChannel(s,id);
                }
                dismiss();
            }
        });
    }

}
