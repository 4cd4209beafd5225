/*
 * Splits Alipay's pay result string into its resultStatus, result and memo values; each
 * ';'-separated part is matched by its leading key, and all three stay null when the raw string is
 * empty or a key is missing.
 */
package com.selbedex.administrator.dongproject.pay.alipay;

import android.text.TextUtils;

/**
 * Result string returned by Alipay's PayTask.pay, in the form
 * {@code resultStatus={9000};memo={...};result={...}}. resultStatus "9000" means paid, "8000"
 * means still being processed; any other status means failed or cancelled.
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus is tested before result because a part beginning with 'resultStatus'
            // also begins with 'result'; swapping the branches would store the status in result.
            if (part.startsWith("resultStatus")) {
                resultStatus = valueOf(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = valueOf(part, "result");
            } else if (part.startsWith("memo")) {
                memo = valueOf(part, "memo");
            }
        }
    }

    /**
     * The text between the braces of {@code key={value}}; the part without braces if there are
     * none.
     */
    private static String valueOf(String part, String key) {
        String prefix = key + "={";
        if (part.startsWith(prefix) && part.endsWith("}")) {
            // Strips the key, '={' and the closing brace: 'memo={}' gives an empty string.
            return part.substring(prefix.length(), part.length() - 1);
        }
        int eq = part.indexOf('=');
        // Fallback for an unbraced part: 'resultStatus=9000' gives '9000', and a part with no '='
        // gives ''.
        return eq >= 0 ? part.substring(eq + 1) : "";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
