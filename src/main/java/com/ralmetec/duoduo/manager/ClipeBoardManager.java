/*
 * Persists one ClipboardDataBean as a JSON string under a single key in its own SharedPreferences
 * file. A singleton offers read, write and clear; reads fall back to a new default bean.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.ClipboardDataBean;
import com.ralmetec.duoduo.util.Tools;

public class ClipeBoardManager {

    public static final boolean DEBUG = false;

    private static final String CACHE_FILE_PATH = "C_ClipeBoard";
    private static final String CACHE_KEY = "ClipeBoard";

    private static class SingletonHolder {
        private static final ClipeBoardManager INSTANCE = new ClipeBoardManager();
    }

    public static ClipeBoardManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns a new bean when the key is missing or empty, and also when parsing throws, since the
     * exception is swallowed; the raw text is logged before parsing.
     */
    public ClipboardDataBean getClipboardDataBean() {
        ClipboardDataBean clipboardDataBean = new ClipboardDataBean();
        SharedPreferences prefs = Tools.getSharedPreference(CACHE_FILE_PATH);
        String text = prefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                Tools.Log(text);
                clipboardDataBean = JSON.parseObject(text, ClipboardDataBean.class);
            } catch (Exception e) {
            }
        }
        return clipboardDataBean;
    }

    public void saveClipboardDataBean(ClipboardDataBean ClipboardDataBean) {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(ClipboardDataBean));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a following get already sees the new value.
        editor.apply();
    }


    public void clearData() {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        // Clears the whole preference file, not just this key.
        editor.clear();
        editor.apply();
    }




}
