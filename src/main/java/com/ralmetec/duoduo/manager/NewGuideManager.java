/*
 * Saves and restores one NewGuideBean as JSON in a dedicated SharedPreferences file through a
 * singleton. Reading returns a new default bean when nothing is stored or the stored text cannot
 * be parsed.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.NewGuideBean;
import com.ralmetec.duoduo.util.Tools;

public class NewGuideManager {

    public static final boolean DEBUG = false;

    private static final String CACHE_FILE_PATH = "C_Guide";
    private static final String CACHE_KEY = "Guide";

    private static class SingletonHolder {
        private static final NewGuideManager INSTANCE = new NewGuideManager();
    }

    public static NewGuideManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The raw JSON is logged before parsing; an exception is swallowed and the default bean is
     * returned.
     */
    public NewGuideBean getGuideBean() {
        NewGuideBean guideBean = new NewGuideBean();
        SharedPreferences prefs = Tools.getSharedPreference(CACHE_FILE_PATH);
        String text = prefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                Tools.Log(text);
                guideBean = JSON.parseObject(text, NewGuideBean.class);
            } catch (Exception e) {

            }
        }
        return guideBean;
    }

    /**
     * The stored value is replaced as a whole; apply writes to disk asynchronously after updating
     * memory.
     */
    public void saveGuideBean(NewGuideBean guideBean) {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(guideBean));
        editor.apply();
    }


    /**
     * Empties the whole preference file, resetting getGuideBean to the default bean.
     */
    public void clearData() {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.clear();
        editor.apply();
    }

}
