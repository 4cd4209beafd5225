/*
 * Callback that a row click reaches through BaseAdapter's setOnItemClickListener.
 */
package com.mironor.base_adapter;

import android.view.View;

/**
 * Click on a row of a chao BaseAdapter.
 */
public interface OnItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
