/*
 * Keeps one VersionBean as a fastjson string under a single key in its own SharedPreferences file,
 * behind a lazily created singleton. saveVersionInfo overwrites that entry, getVersionInfo reads
 * it back, and clearData wipes the whole file.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.VersionBean;
import com.ralmetec.duoduo.util.Tools;

public class VersionManager {

    private static final String CACHE_FILE_PATH = "C_Version";
    private static final String CACHE_KEY = "Version";

    public static final boolean DEBUG = false;

    /**
     * Holder idiom: INSTANCE is created only when getInstance first touches this nested class, and
     * class initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final VersionManager INSTANCE = new VersionManager();
    }

    public static VersionManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 获取版本更新信息
     */
    public VersionBean getVersionInfo() {
        // Starts from an empty bean so callers never get null: a missing or empty string, a parse
        // exception, or a parse that yields null all end in a default VersionBean.
        VersionBean mVersionBean = new VersionBean();
        SharedPreferences sp = Tools.getSharedPreference(CACHE_FILE_PATH);
        String jsonStr = sp.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(jsonStr)) {
            try {
                Tools.Log(jsonStr);
                mVersionBean = JSON.parseObject(jsonStr, VersionBean.class);
            } catch (Exception e) {
            }
        }
        if (mVersionBean == null) {
            mVersionBean = new VersionBean();
        }
        return mVersionBean;
    }

    /**
     * 保存版本更新信息
     */
    public void saveVersionInfo(VersionBean versionBean) {
        SharedPreferences sp = Tools.getSharedPreference(CACHE_FILE_PATH);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(versionBean));
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later getVersionInfo already sees the new value.
        editor.apply();
    }

    /**
     * 清除本地
     */
    public void clearData() {
        SharedPreferences sp = Tools.getSharedPreference(CACHE_FILE_PATH);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear().apply();
    }
}
