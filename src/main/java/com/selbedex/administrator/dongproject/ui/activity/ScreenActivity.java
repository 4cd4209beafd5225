/*
 * Shows a vertical list of tags loaded by getCaseTagLists and lets the user pick several of them.
 * Submitting opens a results screen with the picked ids. initData builds the adapter and list and
 * then starts the request, whose onNext fills the adapter. setListener relies on initData having
 * created the adapter, because it attaches the item callback to it. The item callback enables or
 * disables submit and keeps the latest selection. When the adapter reports that a limit was
 * reached, it also shows a dialog that closes itself after 1.5 seconds.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.base.utils.DpUtil;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.ScreenContentModel;
import com.selbedex.administrator.dongproject.model.ScreenModel;
import com.selbedex.administrator.dongproject.ui.adapter.ScreenAdapter;
import com.selbedex.administrator.dongproject.ui.view.CToolBar;
import com.selbedex.administrator.dongproject.utils.PrUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 按标签筛选婚礼案例
 */
public class ScreenActivity extends BaseActivity {
    @Bind(R.id.my_bestie_toolbar)
    CToolBar mCToolBar;
    @Bind(R.id.screen_recyclerView)
    RecyclerView screen_recyclerView;
    /**
     * Created in initData with no data; the rows appear only once getCaseTagLists delivers onNext.
     */
    ScreenAdapter adapter;
    @Bind(R.id.btn_screen_submit)
    Button btn_screen_submit;
    /**
     * Latest selection reported by the adapter. It is only assigned when a callback reports a
     * selection, and it is read when submit is pressed.
     */
    List<ScreenContentModel> select_list;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_screen;
    }

    @Override
    protected void initData() {
        adapter = new ScreenAdapter(context,null, R.layout.item_screen_content);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        screen_recyclerView.setLayoutManager(manager);
        screen_recyclerView.setAdapter(adapter);
        getCaseTagLists();
    }

    @Override
    protected void setListener() {
        mCToolBar.setOnLeftButtonClickListener(new CToolBar.OnLeftButtonClickListener() {
            @Override
            public void onClick() {
                finish();
            }

        });
        adapter.setItemClick(new ScreenAdapter.ItemClick() {
            @Override
            public void onItemClick(boolean isSelect,List<ScreenContentModel> list,boolean isMax) {
                // The limit check and the selection check are separate ifs. When the limit is
                // reached, the dialog shows and the button state is still updated from isSelect in
                // the same call.
                if(isMax){
                    showDialog();
                }if(isSelect){
                    btn_screen_submit.setEnabled(true);
                    select_list=list;
                }else{
                    // Disabling the button leaves select_list holding its previous value.
                    btn_screen_submit.setEnabled(false);
                }
            }

        });
        btn_screen_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Builds a comma-separated id list. For ids 3 and 7 the builder holds "3,7,", and
               // the substring drops the trailing comma to give "3,7".
               StringBuilder sb=new StringBuilder();
                for (int i=0;i<select_list.size();i++){
                    sb.append(select_list.get(i).getId()+",");
                }
                // ScreenListActivity compares this same title literal to hide its sort button and
                // to route its request to getCaseTagSearch.
                NavigatManager.gotoScreenList(context, "匹配结果", sb.toString().substring(0,sb.toString().length()-1));
            }
        });
    }

    /**
     * 获得婚礼案例标签列表
     */
    public void getCaseTagLists() {
        // The request runs on the io scheduler and results arrive on the main thread, so onNext
        // can update the adapter directly.
        ApiService.Factory.createApiService().getCaseTagLists(PrUtils.getCacheData("id",context),PrUtils.getCacheData("token",context))
                  .subscribeOn(Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(new BaseSubscriber<ScreenModel>(context) {
                        @Override
                        public void onCompleted() {
                             super.onCompleted();
                        }

                        @Override
                        public void onError(Throwable e) {
                             super.onError(e);
                        }

                        @Override
                        public void onNext(ScreenModel screenModel) {
                             adapter.setData(screenModel.getData());
                        }
                  });
    }
    /**
     * 自定义提示框，1.5秒后自动关闭
     */
    private void showDialog() {
        //创建AlertDialog
        final Dialog dialog = new AlertDialog.Builder(this,AlertDialog.THEME_HOLO_DARK).create();
        dialog.show();
        //可按返回键取消，点外面不取消
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        //自定义布局
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_screen_msg, null);
        dialog.setContentView(v);
        //设置dialog的大小
        dialog.getWindow().setLayout(DpUtil.dip2px(255), DpUtil.dip2px(145));
        // A background thread waits 1.5 seconds and then posts the dismiss to the UI thread,
        // because Android views must be touched on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(1500);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
