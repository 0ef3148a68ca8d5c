/*
 * Stores one DeviceBean as JSON in a dedicated SharedPreferences file and reads it back. A
 * singleton offers read, write and clear; a fresh default bean is returned whenever nothing usable
 * is stored.
 */
package com.ralmetec.duoduo.manager;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.DeviceBean;
import com.ralmetec.duoduo.util.Tools;

public class DeviceManager {

    public static final boolean DEBUG = false;

    private static final String CACHE_FILE_PATH = "C_Device";
    private static final String CACHE_KEY = "Device";

    private static class SingletonHolder {
        private static final DeviceManager INSTANCE = new DeviceManager();
    }

    public static DeviceManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Empty stored text skips parsing; a parse exception is swallowed and leaves the default bean
     * in place. The raw text is logged before parsing.
     */
    public DeviceBean getDeviceBean() {
        DeviceBean deviceBean = new DeviceBean();
        SharedPreferences prefs = Tools.getSharedPreference(CACHE_FILE_PATH);
        String text = prefs.getString(CACHE_KEY, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                Tools.Log(text);
                deviceBean = JSON.parseObject(text, DeviceBean.class);
            } catch (Exception e) {

            }
        }
        return deviceBean;
    }

    public void saveDeviceBean(DeviceBean deviceBean) {
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        // The whole bean replaces any earlier value; apply writes to disk asynchronously.
        editor.putString(CACHE_KEY, JSON.toJSONString(deviceBean));
        editor.apply();
    }


    public void clearData() {
        // Removes every entry in this preference file.
        SharedPreferences.Editor editor = Tools.getSharedPreference(CACHE_FILE_PATH).edit();
        editor.clear();
        editor.apply();
    }


}
