/*
 * Tags each plist node with which of the five kinds it is.
 */
package com.selbedex.administrator.dongproject.plist.domain;

/**
 * Kind of a plist node, set by each node class in its constructor.
 */
public enum PListObjectType {
    ARRAY,
    DICT,
    STRING,
    INTEGER,
    DATE
}
