/*
 * Wraps a replaceable StringBuilder; newBuilder() swaps in a fresh buffer, so a reference taken
 * earlier from getBuilder() keeps the old text and no longer affects this object.
 */
package com.selbedex.administrator.dongproject.plist.domain;

import java.io.Serializable;

/**
 * Text buffer of a plist string node.
 */
public class Stringer implements Serializable {

    private static final long serialVersionUID = 1L;
    private StringBuilder builder;

    public Stringer() {
        builder = new StringBuilder();
    }

    public StringBuilder getBuilder() {
        return builder;
    }

    /**
     * Drops the old text and returns the new, empty buffer.
     */
    public StringBuilder newBuilder() {
        builder = new StringBuilder();
        return builder;
    }
}
