/*
 * Stores a single OnlineBean as a fastjson string under the key "Stand" in the "C_Stand"
 * SharedPreferences file, behind a lazily created singleton. Each save method loads the current
 * record, changes one time field, and writes the whole record back, so the fields set by earlier
 * saves are kept. getOnLineInfo returns an empty bean when nothing is stored or the stored text
 * fails to parse, and clearData wipes the file.
 */
package com.ralmetec.duoduo.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.xjhy.OnlineBean;

public class StandManager {
    private static final String CACHE_FILE_PATH = "C_Stand";
    private static final String CACHE_KEY = "Stand";
    public static final boolean DEBUG = false;

    public static StandManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialized, and the instance created, only on the first getInstance
     * call, and the JVM runs that initialization once.
     */
    private static class SingletonHolder {
        private static final StandManager INSTANCE = new StandManager();
    }

    /**
     * 获取统计数据
     */
    public OnlineBean getOnLineInfo() {
        OnlineBean onlineBean = new OnlineBean();
        SharedPreferences preference = Tools.getSharedPreference(CACHE_FILE_PATH);
        String onLineInfoStr = preference.getString(CACHE_KEY, "");
        // A missing key reads as "", which yields a new bean with default fields.
        if (TextUtils.isEmpty(onLineInfoStr)) {
            return onlineBean;
        } else {
            try {
                Tools.Log(onLineInfoStr);
                onlineBean = JSON.parseObject(onLineInfoStr, OnlineBean.class);
            } catch (Exception e) {
                return onlineBean;
            }
        }
        return onlineBean;
    }

    /**
     * 存入统计数据
     */
    public void saveStandStart(long standStart) {
        // Read-modify-write: without this load, saving would drop the bean's other stored fields.
        OnlineBean onLineInfo = getOnLineInfo();
        onLineInfo.setStandStart(standStart);
        saveStandInfo(onLineInfo);
    }

    /**
     * 存入统计数据
     */
    public void saveBackgroundTime(long backgroundTime) {
        OnlineBean onLineInfo = getOnLineInfo();
        onLineInfo.setBackgroundTime(backgroundTime);
        saveStandInfo(onLineInfo);
    }


    /**
     * 存入统计数据
     */
    public void saveStandEnd(long standEnd) {
        OnlineBean onLineInfo = getOnLineInfo();
        onLineInfo.setStandEnd(standEnd);
        saveStandInfo(onLineInfo);
    }


    /**
     * 存入统计数据
     */
    public void saveStandInfo(OnlineBean onlineBean) {
        SharedPreferences preference = Tools.getSharedPreference(CACHE_FILE_PATH);
        SharedPreferences.Editor edit = preference.edit();
        edit.putString(CACHE_KEY, JSON.toJSONString(onlineBean));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getOnLineInfo call right after sees the new value.
        edit.apply();
    }

    public void clearData() {
        SharedPreferences preferences = Tools.getSharedPreference(CACHE_FILE_PATH);
        // Clears every key in the C_Stand file, not only CACHE_KEY.
        preferences.edit().clear().apply();
    }
}
