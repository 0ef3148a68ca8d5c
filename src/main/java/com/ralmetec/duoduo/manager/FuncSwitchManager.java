/*
 * Persists one FuncSwitchBean as JSON in its own SharedPreferences file so it can be read back
 * later through a singleton. Reads never return the stored object itself when storage is empty or
 * broken; they return a new default bean instead.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.FuncSwitchBean;
import com.ralmetec.duoduo.util.Tools;

public class FuncSwitchManager {

    public static final boolean DEBUG = false;

    private static final String CACHE_FILE_PATH = "C_FuncSwitch";
    private static final String CACHE_KEY = "FuncSwitch";

    private static class SingletonHolder {
        private static final FuncSwitchManager INSTANCE = new FuncSwitchManager();
    }

    public static FuncSwitchManager getInstance() {
        return FuncSwitchManager.SingletonHolder.INSTANCE;
    }

    /**
     * Parsing is skipped for empty text, and a parse exception is swallowed, leaving the default
     * bean; the raw text is logged before parsing.
     */
    public FuncSwitchBean getFuncSwitchInfo() {
        FuncSwitchBean funcSwitchBean = new FuncSwitchBean();
        SharedPreferences prefs = Tools.getSharedPreference(CACHE_FILE_PATH);
        String text = prefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                Tools.Log(text);
                funcSwitchBean = JSON.parseObject(text, FuncSwitchBean.class);
            } catch (Exception e) {

            }
        }
        return funcSwitchBean;
    }

    public void saveFuncSwitchInfo(FuncSwitchBean funcSwitchBean) {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        // Each save replaces the stored JSON entirely; apply makes it visible in memory at once
        // and writes to disk in the background.
        editor.putString(CACHE_KEY, JSON.toJSONString(funcSwitchBean));
        editor.apply();
    }


    public void clearData() {
        // Wipes the whole preference file.
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.clear();
        editor.apply();
    }






}
