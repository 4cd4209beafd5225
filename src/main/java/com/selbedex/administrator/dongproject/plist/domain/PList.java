/*
 * Holds the root node of a parsed plist; it stays null until a parse sets it, for instance when
 * the plist element is empty.
 */
package com.selbedex.administrator.dongproject.plist.domain;

/**
 * A parsed plist document: its single root node.
 */
public class PList {

    private PListObject rootElement;

    public PListObject getRootElement() {
        return rootElement;
    }

    public void setRootElement(PListObject rootElement) {
        this.rootElement = rootElement;
    }
}
