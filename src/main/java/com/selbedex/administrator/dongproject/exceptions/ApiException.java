/*
 * Unchecked exception, so it can be thrown through methods without a throws clause; callers use
 * getErrorCode to tell one server error from another.
 */
package com.selbedex.administrator.dongproject.exceptions;

/**
 * A reply whose code is not the success code. Carries the server's code and its msg text, which
 * getMessage() returns.
 */
public class ApiException extends RuntimeException {
    private final int errorCode;

    public ApiException(int errorCode, String msg) {
        super(msg);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
