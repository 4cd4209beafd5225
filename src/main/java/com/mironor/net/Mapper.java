/*
 * transform takes no arguments, so implementations carry their source data themselves.
 */
package com.mironor.net;

/**
 * Turns a raw result into an object of type T.
 */
public interface Mapper<T> {
    T transform();
}
