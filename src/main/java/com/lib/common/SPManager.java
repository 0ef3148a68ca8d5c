/*
 * Stores key-value data in one private SharedPreferences file named by PREFERENCES_NAME, through
 * static helpers that each open the file and commit synchronously. The plain getters return false,
 * 0 or an empty string when a key is missing. The class-name helpers treat one string key as a
 * JSON array of names used as a stack: putClassName pushes, removeClassName pops, getThisClassName
 * reads the top and getLastClassName the entry below it. Each of these parses and rewrites the
 * whole array with fastjson.
 */
package com.lib.common;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class SPManager {

    /**
     * Not final, so assigning it at runtime sends every later read and write to a different
     * preferences file.
     */
    public static String PREFERENCES_NAME = "TL_SDK";

    /**
     * Shared key names for the put and get helpers; what is stored under each key is left to the
     * callers.
     */
    public static final String serializeNo = "serializeNo";
    public static final String latitude = "latitude";
    public static final String longitude = "longitude";
    public static final String imei = "imei";
    public static final String deviceId = "deviceId";
    public static final String uuid = "uuid";
    public static final String appId = "appId";
    public static final String memberId = "memberId";
    public static final String downChannel = "downChannel";
    public static final String appRef = "appRef";
    public static final String androidId = "androidId";
    public static final String simulator = "simulator";
    public static final String root = "root";
    public static final String osVersion = "osVersion";
    public static final String operator = "operator";
    public static final String deviceName = "deviceName";
    public static final String brand = "brand";
    public static final String deviceModel = "deviceModel";
    public static final String uiMode = "uiMode";
    public static final String eventList = "eventList";
    public static final String sessionId = "sessionId";
    public static final String className = "className";
    public static final String OAID = "oaid";

    public static void putValueInt(Context mContext, String key, int value) {
        // commit() writes synchronously on the calling thread; its boolean result is not used by
        // any of these helpers.
        mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .commit();
    }

    public static void putValueBoolean(Context mContext, String key, boolean value) {
        mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .commit();
    }

    public static boolean getValueBoolean(Context mContext, String key) {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getBoolean(key, false);
    }

    public static void putValueLong(Context mContext, String key, long value) {
        mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .commit();
    }

    public static int getValueInt(Context mContext, String key) {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getInt(key, 0);
    }

    public static long getValueLong(Context mContext, String key) {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getLong(key, 0);
    }

    public static void putValue(Context mContext, String key, String value) {
        mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

    public static String getValue(Context mContext, String key) {
        return mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
    }

    /**
     * Appends value as the new top of the stored list; duplicates are kept, so the same name can
     * appear several times.
     */
    public static void putClassName(Context mContext, String key, String value) {
        List<String> list = getLastClassNameList(mContext, key);
        list.add(value);
        mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, JSON.toJSONString(list))
                .commit();
    }

    public static void removeClassName(Context mContext, String key) {
        List<String> list = getLastClassNameList(mContext, key);
        // Popping an empty or missing list changes nothing, but the key is still rewritten, as an
        // empty JSON array.
        if (list.size() > 0) {
            list.remove(list.size() - 1);
        }
        mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, JSON.toJSONString(list))
                .commit();
    }

    /**
     * Writes an empty JSON array rather than removing the key, so later reads parse it to an empty
     * list.
     */
    public static void removeAllClassName(Context mContext, String key) {
        mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, JSON.toJSONString(new ArrayList<String>()))
                .commit();
    }

    public static String getLastClassName(Context mContext, String key) {
        List<String> list = getLastClassNameList(mContext, key);
        // Example: a stored list [A, B, C] returns B, the second-to-last entry; a list of zero or
        // one entries returns an empty string.
        if (list.size() < 2) {
            return "";
        }
        return list.get(list.size() - 2);
    }

    public static String getThisClassName(Context mContext, String key) {
        List<String> list = getLastClassNameList(mContext, key);
        if (list.size() > 0) {
            return list.get(list.size() - 1);
        }
        return "";
    }

    /**
     * A missing or empty value yields a new empty ArrayList; otherwise the list comes from
     * fastjson parsing the stored JSON array of strings.
     */
    public static List<String> getLastClassNameList(Context mContext, String key) {
        List<String> list = new ArrayList<>();
        String value = mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .getString(key, "");
        if (!TextUtils.isEmpty(value)) {
            list = JSON.parseArray(value, String.class);
        }
        return list;
    }

    /**
     * Clears every key in this preferences file, the class-name list included.
     */
    public static void removeAll(Context mContext) {
        mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .commit();
    }
}
