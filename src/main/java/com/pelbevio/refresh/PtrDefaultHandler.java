/*
 * Base PtrHandler that allows a refresh only when the content is at its top; subclasses supply
 * onRefreshBegin, and other handlers can call the static check.
 */
package com.pelbevio.refresh;

import android.view.View;

/**
 * PtrHandler whose refresh is allowed while the content is scrolled to its top.
 */
public abstract class PtrDefaultHandler implements PtrHandler {

    /**
     * True when content cannot scroll further up, i.e. a downward pull would not scroll it.
     */
    public static boolean checkContentCanBePulledDown(PtrFrameLayout frame, View content, View header) {
        // A negative direction asks about scrolling up, so a list showing its first row at the top
        // edge gives true and one scrolled down by any amount gives false.
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return checkContentCanBePulledDown(frame, content, header);
    }
}
