/*
 * Reads and writes strings in one shared-preferences file (mode 0, private) through the context
 * stored by DuoyouUtil.init. Before init, both methods throw a NullPointerException.
 */
package com.ralmetec.dy;

import android.content.SharedPreferences;

public class SPManager {

    public static String PREFERENCES_NAME = "dy_webview_config";
    public static final String OAID = "oaid";

    public static void putValue(String key, String value) {
        SharedPreferences sharedPreferences = DuoyouUtil.getContext().getSharedPreferences(PREFERENCES_NAME, 0);
        // commit() writes synchronously, so a getValue call made afterwards sees the value.
        sharedPreferences.edit().putString(key, value).commit();
    }

    public static String getValue(String key, String defaultValue) {
        SharedPreferences sharedPreferences = DuoyouUtil.getContext().getSharedPreferences(PREFERENCES_NAME, 0);
        String value = sharedPreferences.getString(key, defaultValue);
        return value;
    }
}
