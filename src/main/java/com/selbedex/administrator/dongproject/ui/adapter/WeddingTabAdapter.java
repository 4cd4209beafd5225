/*
 * Gives a ViewPager a fixed set of fragments and a tab title for each, taken from two arrays that
 * run in parallel. The caller creates the fragments, and they are handed out unchanged.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pages of the wedding tab: titles[i] names fragments[i]; the TabLayout takes its tabs from the
 * titles.
 */
public class WeddingTabAdapter extends FragmentPagerAdapter {

    private final String[] mTitles;
    private final Fragment[] mFragments;

    public WeddingTabAdapter(FragmentManager fm, String[] titles, Fragment[] fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments[position];
    }

    @Override
    public int getCount() {
        // The page count follows the fragments alone; a shorter or null titles array is handled in
        // getPageTitle.
        return mFragments == null ? 0 : mFragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position with no title, such as 3 when there are three titles, gets an empty label
        // instead of an exception.
        return mTitles != null && position < mTitles.length ? mTitles[position] : "";
    }
}
