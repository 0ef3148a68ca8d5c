/*
 * Keeps one FirstOrderBean as JSON in its own SharedPreferences file and answers from it whether
 * the first-order dialog should be shown. The flag is read fresh from storage on every call, so a
 * save made through this singleton affects the next check.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.FirstOrderBean;
import com.ralmetec.duoduo.util.Tools;

public class FirstOrderManager {

    public static final boolean DEBUG = false;

    private static final String CACHE_FILE_PATH = "C_FirstOrderFlag";
    private static final String CACHE_KEY = "FirstOrderFlag";

    private static class SingletonHolder {
        private static final FirstOrderManager INSTANCE = new FirstOrderManager();
    }

    public static FirstOrderManager getInstance() {
        return FirstOrderManager.SingletonHolder.INSTANCE;
    }

    /**
     * Reads the stored FirstOrderBean. It returns a new empty bean when
     * nothing is stored or parsing fails.
     */
    public FirstOrderBean getFirstOrderBean() {
        FirstOrderBean firstOrderBean = new FirstOrderBean();
        SharedPreferences prefs = Tools.getSharedPreference(CACHE_FILE_PATH);
        String text = prefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                Tools.Log(text);
                // The raw text is logged before parsing, and a parse exception leaves the new
                // empty bean from above in place.
                firstOrderBean = JSON.parseObject(text, FirstOrderBean.class);
            } catch (Exception e) {

            }
        }
        return firstOrderBean;
    }

    /**
     * Serializes the whole bean, overwriting the previous value; apply commits in memory at once
     * and to disk later.
     */
    public void saveFirstOrderBean(FirstOrderBean firstOrderBean) {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(firstOrderBean));
        editor.apply();
    }


    /**
     * Clears the entire file, after which getFirstOrderBean returns a new default bean.
     */
    public void clearData() {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Parses storage on each call and returns the bean's isFirstOrder value; when storage is empty
     * or unreadable, the result is whatever a new default bean reports.
     */
    public boolean isShowFirstDialog() {
        return getFirstOrderBean().isFirstOrder();
    }

}
