/*
 * Keeps up to 8 recent search keywords as a JSON array in its own SharedPreferences file. Reads
 * sort the list through HistoryBean's own ordering, and saving either refreshes an existing
 * keyword's time or inserts a new keyword at the front.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.HistoryBean;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchHistoryManager {

    public static final boolean DEBUG = false;

    private static final String CACHE_FILE_PATH = "C_SearchHistory";
    private static final String CACHE_KEY = "SearchHistory";

    private static class SingletonHolder {
        private static final SearchHistoryManager INSTANCE = new SearchHistoryManager();
    }

    public static SearchHistoryManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Starts from an empty list, replaces it with the parsed array when storage has text, and
     * sorts before returning; a parse error is swallowed.
     */
    public List<HistoryBean> getSearchHistoryList() {
        List<HistoryBean> searchHistoryBeans = new ArrayList<>();
        SharedPreferences prefs = Tools.getSharedPreference(CACHE_FILE_PATH);
        String text = prefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                Tools.Log(text);
                searchHistoryBeans = JSON.parseArray(text, HistoryBean.class);
            } catch (Exception e) {

            }
        }
        Collections.sort(searchHistoryBeans);
        return searchHistoryBeans;
    }

    public void saveHistoryBean(HistoryBean historyBean) {
        List<HistoryBean> searchHistoryBeans = getSearchHistoryList();
        boolean isOldData = false;
        // A matching keyword only gets the new search time, so repeated searches never add
        // duplicates.
        for (HistoryBean historyBean1 : searchHistoryBeans) {
            if (historyBean1.getKeyWord().equals(historyBean.getKeyWord())) {
                historyBean1.setSearchTime(historyBean.getSearchTime());
                isOldData = true;
                break;
            }
        }
        // Sorting again places an updated entry according to its new time before the list is
        // saved.
        Collections.sort(searchHistoryBeans);
        if (!isOldData) {
            // A list of exactly 8 loses its last sorted entry before the new keyword goes to the
            // front, so 8 stays 8; with 5 entries nothing is dropped and the list grows to 6.
            if (searchHistoryBeans.size() == 8) {
                searchHistoryBeans.remove(searchHistoryBeans.size() - 1);
            }
            searchHistoryBeans.add(0, historyBean);
        }
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(searchHistoryBeans));
        editor.apply();
    }


    /**
     * Clears the whole history file.
     */
    public void clearData() {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.clear();
        editor.apply();
    }

}
