/*
 * Callback for a click on one item of a list, given that item's position.
 */
package com.selbedex.administrator.dongproject.ui.listener;

/**
 * ------------------------------
 * Describe：列表每一项点击事件
 * ------------------------------
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
