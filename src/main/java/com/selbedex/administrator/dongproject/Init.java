/*
 * Sets up app-wide defaults at startup through a lazily created shared instance. init sets the
 * Cpublic library's flags, toast and title settings, creates the AddressUtil singleton early, and
 * configures CircularAnim. InitView builds a full-height list background view.
 */
package com.selbedex.administrator.dongproject;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.base.utils.DpUtil;
import com.mironor.base.Const;
import com.mironor.chao.Cpublic;
import com.mironor.system.CircularAnim;
import com.selbedex.administrator.dongproject.utils.AddressUtil;

public class Init implements Const {
    public static Init INSTANCE;

    /**
     * The first call creates the instance, and every later call returns that same one.
     */
    public static Init getInstance(){
        if(INSTANCE == null)
            INSTANCE = new Init();
        return INSTANCE;
    }
    /**
     * Builds a vertical LinearLayout with a 100dp blank spacer above the inflated
     * list_view_background layout. Its height is the Cpublic screen height minus the title height.
     * AbsListView layout params let it sit inside a list.
     */
    private View InitView(Context context){
        LinearLayout View1 = null;
         if(0==0){
            View view1 = LayoutInflater.from(context).inflate(R.layout.list_view_background,null);
            View1 = new LinearLayout(context);
             View v = new View(context);
             v.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                     DpUtil.dip2px(100)));
             View1.setOrientation(LinearLayout.VERTICAL);
             View1.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                     Cpublic.getHeight()-Cpublic.getTitleHeight()));
             View1.addView(v);
             View1.addView(view1);
        }
        return View1;
    }
    public void init(Application application){
        Cpublic.setDeBug(false);
        Cpublic.setPrintln(false);
        Cpublic.setToastdefault(true);
        Cpublic.setToastInitTextColor(Color.WHITE);
        Cpublic.setToastGravity(0);
        Cpublic.setHttpCaChe(false);
        Cpublic.setSilder(false);
        Cpublic.setBackLayout(true);
        Cpublic.setSendException(false);
        Cpublic.setAppListener(true);
        Cpublic.setBackgroudColor(true);
        Cpublic.setTransparent(true);
        Cpublic.setTruetransparent(true);
        Cpublic.setTitleColor("#FF4081");
        // Called only to create the singleton now rather than on first use.
        AddressUtil.getInstance();
        CircularAnim.init(700,500,R.color.colorPrimary);
    }

}
