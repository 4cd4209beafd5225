package com.base.utils;

/**
 * Argument checks for the chao base classes.
 */
public class Preconditions {

    /**
     * Returns the reference unchanged, or throws NullPointerException carrying the message when
     * it is null.
     */
    public static <T> T checkNotNull(T reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
