/*
 * Passes the text to MD5Util.MD5 under the name the signing code calls; any change to its output
 * format would stop signatures matching on the server.
 */
package com.selbedex.administrator.dongproject.utils;

import com.base.utils.MD5Util;

/**
 * Hashes for request signatures.
 */
public class EncryptUtils {

    /**
     * The MD5 of the UTF-8 text as 32 lower-case hex digits, as PHP's md5() gives it, so the
     * server can rebuild a sign (the SMS-code requests send md5ForPhp(md5ForPhp(seconds + phone +
     * key))). Same as com.base.utils.MD5Util.MD5.
     */
    public static String md5ForPhp(String text) {
        return MD5Util.MD5(text);
    }
}
