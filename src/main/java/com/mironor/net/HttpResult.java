/*
 * Generic holder pairing an error flag with a typed results payload.
 */
package com.mironor.net;

public class HttpResult<T> {
    public boolean error;
    public T results;
}
