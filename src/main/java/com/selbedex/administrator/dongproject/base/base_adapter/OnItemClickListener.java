package com.selbedex.administrator.dongproject.base.base_adapter;

/**
 * Tap on a row of a SuperAdapter: onItemClick(itemView, viewType, position). The same contract as
 * com.mironor.base_adapter.OnItemClickListener.
 */
public interface OnItemClickListener extends com.mironor.base_adapter.OnItemClickListener {
}
