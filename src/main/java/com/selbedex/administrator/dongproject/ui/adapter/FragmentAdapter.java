/*
 * Serves fragments and tab titles from two parallel lists, paired by index.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages are the given fragments in list order; the title at the same index names each page (for
 * tabs).
 */
public class FragmentAdapter extends FragmentPagerAdapter {

    /**
     * Kept by reference; the fragment count decides how many pages exist.
     */
    private final ArrayList<Fragment> mFragments;
    private final ArrayList<String> mTitles;

    public FragmentAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its fragment manager has no fragment for that
        // position yet.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    /**
     * A missing title gives an empty one.
     */
    @Override
    public CharSequence getPageTitle(int position) {
        // Example: three fragments with two titles give "" for page 2.
        return mTitles != null && position < mTitles.size() ? mTitles.get(position) : "";
    }
}
