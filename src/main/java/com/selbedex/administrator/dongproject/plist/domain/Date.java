/*
 * Holds a property-list date value and turns text into a java.util.Date, choosing between an
 * ISO-style pattern and the platform's legacy date parser.
 */
package com.selbedex.administrator.dongproject.plist.domain;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Scanner;

public class Date extends PListObject implements IPListSimpleObject<java.util.Date> {
    private static final java.lang.String TAG = "Date";

    private static final long serialVersionUID = 3846688440069431376L;
    protected java.util.Date date;
    /**
     * The pattern has no zone designator, so parsing uses the device's default time zone.
     */
    private SimpleDateFormat iso8601Format;

    public Date() {
        this.setType(PListObjectType.DATE);

        iso8601Format = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss");
    }

    @Override
    public java.util.Date getValue() {
        return date;
    }

    @Override
    public void setValue(java.util.Date val) {
        date = val;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setValue(java.lang.String val) {
        // Null or empty text sets the value to null rather than failing.
        if ((val == null) || (val.length() < 1)) {
            date = null;
        } else {
            // check format version
            Scanner scanner = new Scanner(val).useDelimiter("-");
            // True when the text before the first hyphen is an integer. For example,
            // "2015-03-01T10:00:00" yields 2015 and takes the ISO branch, while "Sun Mar 01 2015"
            // does not.
            boolean isISO = scanner.hasNextInt();

            if (isISO) {
                /** ISO **/
                try {
                    date = iso8601Format.parse(val);
                } catch (ParseException e) {
                    // On a parse failure the previous date stays in place.
                    Log.e(TAG, "#setValue - error parsing val=" + val, e);
                }
            } else {
                // legacy format
                date = new java.util.Date(java.util.Date.parse(val.trim()));
            }
        }
    }
}
