/*
 * Reads title and body font sizes from SharedPreferences, falling back to 18 and 20 when no value
 * is stored. The SharedPreferences object itself is exposed through getPref, which gives callers a
 * way to write these keys.
 */
package com.pridenia.justsimplenotepad_database.repositories;

import android.content.SharedPreferences;

import javax.inject.Inject;

public class PreferenceRepository {
    public static final String TITLE_FONTSIZE_PREF_KEY = "pridenia.pref_key.fontsize.title";
    public static final String BODY_FONTSIZE_PREF_KEY  = "pridenia.pref_key.fontsize.body";

    public static final int DEFAULT_TITLE_FONTSIZE = 18;
    public static final int DEFAULT_BODY_FONTSIZE  = 20;

    /**
     * Package-private, so classes in this package can reach it directly.
     */
    SharedPreferences pref;

    @Inject public PreferenceRepository(SharedPreferences pref) {
        this.pref = pref;
    }

    public int getTitleFontSize() {
        return pref.getInt(TITLE_FONTSIZE_PREF_KEY, DEFAULT_TITLE_FONTSIZE);
    }

    public int getBodyFontSize() {
        return pref.getInt(BODY_FONTSIZE_PREF_KEY, DEFAULT_BODY_FONTSIZE);
    }

    public SharedPreferences getPref() {
        return pref;
    }
}
