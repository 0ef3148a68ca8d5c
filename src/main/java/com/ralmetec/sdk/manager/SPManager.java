/*
 * Wraps one SharedPreferences file, named by PREFERENCES_NAME, as the shared store for SDK
 * configuration, cached device values and a stack of activity class names. Every write uses
 * commit, which writes synchronously and blocks the calling thread. Reads of missing keys fall
 * back to "", 0 or false. The className stack is kept as a JSON array string: putClassName
 * appends, removeClassName drops the newest matching entry, getThisClassName reads the top and
 * getLastClassName the entry beneath it.
 */
package com.ralmetec.sdk.manager;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

public class SPManager {
    /**
     * Not final, so reassigning it switches every later read and write to a different preferences
     * file.
     */
    public static String PREFERENCES_NAME = "TL_SDK";//SharedPreferences文件名
    public static final String appId = "appId";//appId
    public static final String downChannel = "downChannel";//渠道
    public static final String memberId = "memberId";//memberId
    public static final String uiMode = "uiMode";//系统深浅色模式
    public static final String osVersion = "osVersion";//系统版本号
    public static final String brand = "brand";//手机品牌
    public static final String deviceName = "deviceName";//手机名称
    public static final String deviceModel = "deviceModel";//手机型号
    public static final String root = "root";//是否Root
    public static final String simulator = "simulator";//是否模拟器
    public static final String OAID = "oaid";//oaid
    public static final String deviceId = "deviceId";//deviceId
    public static final String imei = "imei";//imei
    public static final String serializeNo = "serializeNo";//序列号
    public static final String uuid = "uuid";//uuid
    public static final String androidId = "androidId";//androidId
    public static final String operator = "operator";//运营商
    public static final String longitude = "longitude";//经度
    public static final String latitude = "latitude";//纬度
    public static final String sessionId = "sessionId";
    public static final String eventList = "eventList";//事件列表
    public static final String className = "className";//启动的Activity类名
    public static final String appRef = "appRef";//appRef

    public static void putValueInt(Context context, String key, int value) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putInt(key, value).commit();
    }

    public static void putValueBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putBoolean(key, value).commit();
    }

    public static boolean getValueBoolean(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    public static void putValueLong(Context context, String key, long value) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putLong(key, value).commit();
    }

    public static int getValueInt(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getInt(key, 0);
    }

    public static long getValueLong(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getLong(key, 0);
    }

    public static void putValue(Context context, String key, String value) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String getValue(Context context, String key) {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, "");
    }

    /**
     * Reads, changes and rewrites the whole JSON array. Duplicates are kept, so the same class can
     * appear several times.
     */
    public static void putClassName(Context context, String key, String value) {
        List<String> classNameList = getLastClassNameList(context, key);
        classNameList.add(value);
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, JSON.toJSONString(classNameList)).commit();
    }

    /**
     * Removes the newest entry equal to value, so an entry stored after it stays. A stack without it is left as it
     * is.
     */
    public static void removeClassName(Context context, String key, String value) {
        List<String> classNameList = getLastClassNameList(context, key);
        // Example: for [A, B, A], removing A gives [A, B]. When value is absent, nothing is
        // written.
        int index = classNameList.lastIndexOf(value);
        if (index >= 0) {
            classNameList.remove(index);
            context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, JSON.toJSONString(classNameList)).commit();
        }
    }

    public static void removeAllClassName(Context context, String key) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().putString(key, JSON.toJSONString(new ArrayList<String>())).commit();
    }

    /**
     * Example: for [Main, Detail] this returns Main, and for [Main] or an empty stack it returns
     * an empty string.
     */
    public static String getLastClassName(Context context, String key) {
        List<String> classNameList = getLastClassNameList(context, key);
        if (classNameList.size() < 2) {
            return "";
        } else {
            return classNameList.get(classNameList.size() - 2);
        }
    }

    /**
     * Returns the newest entry, or an empty string when the stack is empty.
     */
    public static String getThisClassName(Context context, String key) {
        List<String> classNameList = getLastClassNameList(context, key);
        if (classNameList.size() > 0) {
            return classNameList.get(classNameList.size() - 1);
        } else {
            return "";
        }
    }

    /**
     * A missing or empty stored value yields a fresh empty list without parsing, so callers can
     * add to the result either way.
     */
    public static List<String> getLastClassNameList(Context context, String key) {
        List<String> classNameList = new ArrayList<>();
        String value = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getString(key, "");
        if (!TextUtils.isEmpty(value)) {
            classNameList = JSON.parseArray(value, String.class);
        }
        return classNameList;
    }

    /**
     * Clears every key in the file, including the class-name stack, the stored eventList and all
     * cached device values.
     */
    public static void removeAll(Context context) {
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }
}
