/*
 * Shows one shop's details. initData reads the "id" extra from the launching intent and requests
 * that shop's data with the cached token. When the response code is "100", the parsed fields are
 * written into the photo and text views.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.info.DetailMode;
import com.selbedex.administrator.dongproject.utils.APPCallback;
import com.selbedex.administrator.dongproject.utils.BaseActivity;
import com.selbedex.administrator.dongproject.utils.PreferenceUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.selbedex.administrator.dongproject.utils.UtilsURL;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

/**
 * 商店详情
 */

public class HomeDetails extends BaseActivity {

    @Bind(R.id.detalis_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.detail_photo_iv)
    SimpleDraweeView detail_photo_iv;
    @Bind(R.id.detail_company_tv)
    TextView detail_company_tv;
    @Bind(R.id.detail_address_change_tv)
    TextView detail_address_change_tv;
    @Bind(R.id.detail_phone_change_tv)
    TextView detail_phone_change_tv;
    @Bind(R.id.detail_time_change_tv)
    TextView detail_time_change_tv;

    private DetailMode detailmode=new DetailMode();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData() {
       // A missing "id" extra gives null here, which is still passed on to the request.
       String id= getIntent().getStringExtra("id");
        getdetaildata(id);
        mToolbar.setTitle("商家详情");
        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void setListensr() {

    }

    public  void  getdetaildata(String id){
        // The response handler fills the views directly. No view changes unless the code is "100".
        UtilsApp.getDetaildata(id, PreferenceUtils.GetCachedToken(HomeDetails.this)).build().execute(new APPCallback() {
            @Override
            public void onResponse(String response) {
                Log.i("detail",response);

                detailmode=new Gson().fromJson(response,DetailMode.class);

                    // The image address is UtilsURL.HEAD joined with the returned img path.
                    // content fills the address view, describe fills the phone view and open_time
                    // fills the time view.
                    if(detailmode.getCode().equals("100")){
                        
                        detail_photo_iv.setImageURI(Uri.parse(UtilsURL.HEAD+detailmode.getData().getImg()));
                        detail_company_tv.setText(detailmode.getData().getName());
                        detail_address_change_tv.setText(detailmode.getData().getContent());
                        detail_phone_change_tv.setText(detailmode.getData().getDescribe());
                        detail_time_change_tv.setText(detailmode.getData().getOpen_time());

                    }

            }

            @Override
            public View getView() {
                return mToolbar;
            }
        });


    }
}
