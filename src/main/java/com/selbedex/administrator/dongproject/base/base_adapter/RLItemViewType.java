package com.selbedex.administrator.dongproject.base.base_adapter;

/**
 * Row types of a SuperAdapter with several layouts.
 */
public interface RLItemViewType<T> {
    /**
     * The layout of a row type.
     */
    int getLayoutId(int viewType);

    /**
     * The type of the row at position; item is null for a row past the end of the data.
     */
    int getItemViewType(int position, T item);
}
