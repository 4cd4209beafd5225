/*
 * Abstract RLItemViewType that reports two row types to a ListView; subclasses with more types
 * must override getViewTypeCount.
 */
package com.selbedex.administrator.dongproject.base.base_adapter;

/**
 * RLItemViewType for callers that define it in place; also gives the number of row types a
 * ListView needs.
 */
public abstract class SimpleItemType<T> implements RLItemViewType<T> {

    public int getViewTypeCount() {
        return 2;
    }
}
