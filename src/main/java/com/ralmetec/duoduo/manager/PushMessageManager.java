/*
 * Keeps a list of push messages as one JSON array in its own SharedPreferences file. Each change
 * loads the whole list, edits it in memory and writes the whole list back, so the newest message
 * stays at index 0. Messages can be removed singly by id or in bulk by bizType.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PushMessageManager {

    private static final String CACHE_FILE_PATH = "C_PushMessage";
    private static final String CACHE_KEY = "PushMessage";

    private static class SingletonHolder {
        private static final PushMessageManager INSTANCE = new PushMessageManager();
    }

    public static PushMessageManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Returns an empty list when nothing is stored; on a parse error the trace is printed and the
     * empty list is returned.
     */
    public List<PushMessageBean> getPushMessageList() {
        List<PushMessageBean> list = new ArrayList<>();
        SharedPreferences prefs = Tools.getSharedPreference(CACHE_FILE_PATH);
        String text = prefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                Tools.Log(text);
                list = JSON.parseArray(text, PushMessageBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public void savePushMessageBean(PushMessageBean pushMessageBean) {
        List<PushMessageBean> pushMessageBeans = getPushMessageList();
        // Inserting at index 0 keeps the list newest-first; with 2 stored messages, the new one
        // becomes the first of 3.
        pushMessageBeans.add(0, pushMessageBean);
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(pushMessageBeans));
        editor.apply();
    }

    public void delPushMessageBean(long msgId) {
        List<PushMessageBean> pushMessageBeans = getPushMessageList();
        // Removes only the first message whose id matches; the list is written back even when
        // nothing matched.
        for (int i = 0; i < pushMessageBeans.size(); i++) {
            if (pushMessageBeans.get(i).getId() == msgId) {
                pushMessageBeans.remove(i);
                break;
            }
        }
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(pushMessageBeans));
        editor.apply();
    }

    public void delAllPushMessageBean() {
        List<PushMessageBean> pushMessageBeans = getPushMessageList();
        Iterator<PushMessageBean> it = pushMessageBeans.iterator();
        while (it.hasNext()) {
            PushMessageBean pushMessageBean = it.next();
            // Removes every message with bizType 6 and keeps all others.
            if (pushMessageBean.getBizType() == 6) {
                it.remove();
            }
        }
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(pushMessageBeans));
        editor.apply();
    }

    public void delAllPushMessageBeanAction() {
        List<PushMessageBean> pushMessageBeans = getPushMessageList();
        Iterator<PushMessageBean> it = pushMessageBeans.iterator();
        while (it.hasNext()) {
            PushMessageBean pushMessageBean = it.next();
            // Removes every message with bizType 7, leaving those of other types, including 6, in
            // place.
            if (pushMessageBean.getBizType() == 7) {
                it.remove();
            }
        }
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(pushMessageBeans));
        editor.apply();
    }


    /**
     * Drops the entire stored list, so getPushMessageList returns an empty list afterwards.
     */
    public void clearData() {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.clear();
        editor.apply();
    }

}
