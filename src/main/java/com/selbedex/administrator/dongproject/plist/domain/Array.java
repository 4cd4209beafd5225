/*
 * Holds a plist array's child nodes in document order; get() follows List rules, so an index
 * outside 0..size()-1 throws IndexOutOfBoundsException.
 */
package com.selbedex.administrator.dongproject.plist.domain;

import java.util.ArrayList;
import java.util.List;

/**
 * Plist array node: its elements in document order.
 */
public class Array extends PListObject {

    private static final long serialVersionUID = 1L;
    private final List<PListObject> items = new ArrayList<>();

    public Array() {
        // The kind is fixed at construction.
        this.setType(PListObjectType.ARRAY);
    }

    public void add(PListObject item) {
        items.add(item);
    }

    public PListObject get(int index) {
        return items.get(index);
    }

    public int size() {
        return items.size();
    }
}
