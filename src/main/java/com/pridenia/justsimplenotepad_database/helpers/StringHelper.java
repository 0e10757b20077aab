package com.pridenia.justsimplenotepad_database.helpers;

import android.text.TextUtils;

public class StringHelper {
    /**
     * join(",", ["3", "7"]) gives "3,7"; no items give "".
     */
    public static String join(String delimiter, Iterable<String> items) {
        return TextUtils.join(delimiter, items);
    }
}
