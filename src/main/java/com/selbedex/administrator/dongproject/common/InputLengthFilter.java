/*
 * Caps an EditText-style field at a weighted length: filter measures the text that stays around
 * the edit, then lets in as much of the new input as still fits.
 */
package com.selbedex.administrator.dongproject.common;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Limits the text to maxLength, counting a character outside ASCII (e.g. Chinese) as 2 and any
 * other as 1. Input that does not fit is cut at the last character that does.
 */
public class InputLengthFilter implements InputFilter {
    private final int maxLength;

    public InputLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text between dstart and dend is being replaced, so only the rest of dest counts
        // against the limit.
        int kept = length(dest, 0, dstart) + length(dest, dend, dest.length());
        int room = maxLength - kept;
        if (room <= 0) {
            return "";
        }
        int used = 0;
        for (int i = start; i < end; i++) {
            used += weight(source.charAt(i));
            // With room 5 and three non-ASCII characters typed, used runs 2, 4, 6; the third one
            // overflows, so only the first two are kept.
            if (used > room) {
                return source.subSequence(start, i);
            }
        }
        // null keeps the source as it is.
        return null;
    }

    private static int length(CharSequence text, int from, int to) {
        int length = 0;
        for (int i = from; i < to; i++) {
            length += weight(text.charAt(i));
        }
        return length;
    }

    private static int weight(char c) {
        return c < 128 ? 1 : 2;
    }
}
