/*
 * Keeps one OnlineBean as a JSON string under a single key in a dedicated preferences file. Reads
 * always rebuild the bean from storage, and each save method reads it, changes one field and
 * writes the whole bean back, so the other fields keep their stored values.
 */
package com.ralmetec.duoduo.xjhy;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.util.Tools;

public class StandGameManager {

    private static final String CACHE_KEY = "Stand_game";
    private static final String CACHE_FILE_PATH = "C_Stand_game";
    public static final boolean DEBUG = false;

    /**
     * The holder class is loaded on the first getInstance call, so the single instance is built
     * lazily and once.
     */
    private static class SingletonHolder {
        private static final StandGameManager INSTANCE = new StandGameManager();
    }

    public static StandGameManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public OnlineBean getOnLineInfo() {
        SharedPreferences sharedPreferences;
        sharedPreferences = Tools.getSharedPreference(CACHE_FILE_PATH);
        String json = sharedPreferences.getString(CACHE_KEY, "");
        OnlineBean onlineBean = new OnlineBean();
        // Missing or empty data, and any parse error, all yield a fresh bean with zero fields.
        if (!TextUtils.isEmpty(json)) {
            try {
                Tools.Log(json);
                onlineBean = JSON.parseObject(json, OnlineBean.class);
            } catch (Exception e) {
            }
        }
        return onlineBean;
    }

    public void saveStandStart(long standStart) {
        OnlineBean standInfo = getOnLineInfo();
        standInfo.setStandStart(standStart);
        saveStandInfo(standInfo);
    }

    public void saveBackgroundTime(long backgroundTime) {
        OnlineBean standInfo = getOnLineInfo();
        standInfo.setBackgroundTime(backgroundTime);
        saveStandInfo(standInfo);
    }

    public void saveStandEnd(long standEnd) {
        OnlineBean standInfo = getOnLineInfo();
        standInfo.setStandEnd(standEnd);
        saveStandInfo(standInfo);
    }

    public void saveStandInfo(OnlineBean onlineBean) {
        SharedPreferences sharedPreferences = Tools.getSharedPreference(CACHE_FILE_PATH);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String json = JSON.toJSONString(onlineBean);
        editor.putString(CACHE_KEY, json);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // an immediate getOnLineInfo already sees the new value.
        editor.apply();
    }

    public void clearData() {
        SharedPreferences sharedPreferences = Tools.getSharedPreference(CACHE_FILE_PATH);
        // Clears every key in the file, not just CACHE_KEY; later reads return a zeroed bean.
        sharedPreferences.edit().clear().apply();
    }

}
