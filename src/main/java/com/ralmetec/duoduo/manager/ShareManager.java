/*
 * Stores one ShareBean as JSON in its own SharedPreferences file and provides the share URL from
 * it. The URL is read fresh from storage on each request, and a toast reports when it is missing.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.ShareBean;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

public class ShareManager {

    public static final boolean DEBUG = false;

    private static final String CACHE_FILE_PATH = "C_Share";
    private static final String CACHE_KEY = "Share";

    private static class SingletonHolder {
        private static final ShareManager INSTANCE = new ShareManager();
    }

    public static ShareManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The toast is only a notice; the empty or null URL is still returned, so callers must check
     * it.
     */
    public String getShareUrl() {
        String url = getShareBean().getUrl();
        if (TextUtils.isEmpty(url)) {
            ToastUtil.showToast("获取分享链接失败");
        }
        return url;

    }

    /**
     * Returns a new bean when nothing is stored or parsing throws; logging of the raw JSON runs
     * only when DEBUG is true.
     */
    public ShareBean getShareBean() {
        ShareBean shareBean = new ShareBean();
        SharedPreferences prefs = Tools.getSharedPreference(CACHE_FILE_PATH);
        String text = prefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                if (DEBUG) {
                    Tools.Log(text);
                }
                shareBean = JSON.parseObject(text, ShareBean.class);
            } catch (Exception e) {

            }
        }
        return shareBean;
    }

    /**
     * Replaces the stored bean whole; apply updates memory at once and disk later.
     */
    public void saveShareBean(ShareBean shareBean) {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.putString(CACHE_KEY, JSON.toJSONString(shareBean));
        editor.apply();
    }


    /**
     * Clears the entire share file, after which getShareUrl shows its failure toast.
     */
    public void clearData() {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.clear();
        editor.apply();
    }
}
