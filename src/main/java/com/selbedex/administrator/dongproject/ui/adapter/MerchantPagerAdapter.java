package com.selbedex.administrator.dongproject.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.ArrayList;

/**
 * The same pager of fragments with tab titles as FragmentAdapter, under the name its screens use.
 */
public class MerchantPagerAdapter extends FragmentAdapter {

    public MerchantPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm, fragments, titles);
    }
}
