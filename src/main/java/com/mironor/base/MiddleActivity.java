/*
 * A base activity that removes the window title, sets context and the "cc" preferences before the
 * initFirst hook runs, and manages fragments. addFragment adds each fragment class once, tagged by
 * class name and recorded in byTags; showFragment hides every other recorded fragment and then
 * shows the requested one.
 */
package com.mironor.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import com.mironor.chao.C;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础继承类
 */
public class MiddleActivity extends AppCompatActivity {
    protected SharedPreferences sp;
    protected Context context;
    /**
     * Class names of fragments added through addFragment, in order; the list is created lazily, so
     * it stays null until the first addFragment.
     */
    private List<String> byTags;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before any content is set, so subclasses call
        // setContentView only after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        context = this;
        // Mode 0 is MODE_PRIVATE.
        sp = getSharedPreferences("cc", 0);
        initFirst();
    }

    protected void initFirst() {

    }
    /**
     * 切换Fragment
     *
     * @param fragment
     */
    protected void switchFragment(android.support.v4.app.Fragment fragment, int replaceId) {
        // replace removes whatever is in replaceId; fragments added here are not recorded in
        // byTags, so showFragment does not hide them.
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(
                        C.getIdByName("anim.activity_left_in"),
                        C.getIdByName("anim.activity_right_out"))
                .replace(replaceId, fragment)
                .commit();
    }
    /**
     * 根据Tag获得Fragment
     *
     * @param
     * @return
     */
    protected android.support.v4.app.Fragment getFragmentFromTask(String tag) {
        // Pending commits are flushed first, so a fragment that was just committed can be found.
        getSupportFragmentManager().executePendingTransactions();
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * 装载Fragment
     *
     * @param fragment
     * @param layoutId
     */
    protected void addFragment(android.support.v4.app.Fragment fragment, @IdRes int layoutId) {
        if (null == byTags) {
            byTags = new ArrayList<>();
        }
        // The tag is the class name, so a second instance of the same class is ignored and the
        // existing one is kept.
        if (getFragmentFromTask(fragment.getClass().getName()) == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(C.getIdByName("anim.activity_left_in"), C.getIdByName("anim.activity_right_out"))
                    .add(layoutId, fragment, fragment.getClass().getName()).commit();
            byTags.add(fragment.getClass().getName());
        }
        // Runs the commit at once, so the lookup in showFragment finds the new fragment.
        getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * 显示Fragment
     *
     * @param fragment
     * @param layoutId
     */
    protected void showFragment(android.support.v4.app.Fragment fragment, @IdRes int layoutId) {
        addFragment(fragment, layoutId);
        // Each other recorded fragment is hidden in its own transaction.
        for (int i = 0; i < byTags.size(); i++) {
            if (!byTags.get(i).equals(fragment.getClass().getName())) {
                getSupportFragmentManager().beginTransaction().hide(getFragmentFromTask(byTags.get(i))).commit();
            }
        }
        getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(C.getIdByName("anim.activity_left_in"),
                        C.getIdByName("anim.activity_right_out"))
                .show(getFragmentFromTask(fragment.getClass().getName())).commit();
    }

}
