/*
 * Builds the JSON header string for requests, mixing values cached in SPManager with readings
 * taken at call time: app version, screen size, charging and battery values, network type and
 * Wi-Fi SSID. Optional identity and device fields are added only when their value is non-empty and
 * not the literal "unknown", so an absent key means no usable value. The three setters write the
 * preference keys that the builder later reads. A value set after a header is built therefore
 * appears only in the next one.
 */
package com.ralmetec.sdk.manager;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralmetec.sdk.TLSDK;
import com.ralmetec.sdk.util.CommonUtil;
import com.ralmetec.sdk.util.PowerSaveUtil;
import com.ralmetec.sdk.util.SystemUtil;

public class HeadManager {

    /**
     * Fields with no guard are put on every call. appId, osVersion and sessionId appear as empty
     * strings when never stored, and root and simulator as false.
     */
    public static String getHeadBeanJsonString() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("appId", SPManager.getValue(TLSDK.mContext, SPManager.appId));
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.downChannel))) {
            jsonObject.put("downChannel", SPManager.getValue(TLSDK.mContext, SPManager.downChannel));
        }
        jsonObject.put("appVersion", CommonUtil.getAppVersionName(TLSDK.mContext));
        jsonObject.put("sdkVersion", TLSDK.sdkVersion);
        // A memberId of "0" is treated like an empty one and left out of the header.
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.memberId)) && !SPManager.getValue(TLSDK.mContext, SPManager.memberId).equals("0")) {
            jsonObject.put("memberId", SPManager.getValue(TLSDK.mContext, SPManager.memberId));
        }
        jsonObject.put("bundleId", TLSDK.mContext.getPackageName());
        jsonObject.put("appTerminal", "android");
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.uiMode)) && !SPManager.getValue(TLSDK.mContext, SPManager.uiMode).equals("unknown")) {//系统深浅色模式
            jsonObject.put("uiMode", SPManager.getValue(TLSDK.mContext, SPManager.uiMode));
        }
        jsonObject.put("os", "android");
        jsonObject.put("osVersion", SPManager.getValue(TLSDK.mContext, SPManager.osVersion));
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.brand)) && !SPManager.getValue(TLSDK.mContext, SPManager.brand).equals("unknown")) {
            jsonObject.put("brand", SPManager.getValue(TLSDK.mContext, SPManager.brand));
        }
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.deviceName)) && !SPManager.getValue(TLSDK.mContext, SPManager.deviceName).equals("unknown")) {//手机名称
            jsonObject.put("deviceName", SPManager.getValue(TLSDK.mContext, SPManager.deviceName));
        }
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.deviceModel)) && !SPManager.getValue(TLSDK.mContext, SPManager.deviceModel).equals("unknown")) {//手机型号
            jsonObject.put("deviceModel", SPManager.getValue(TLSDK.mContext, SPManager.deviceModel));
        }
        // These two flags come from getValueBoolean, so a missing key is sent as false rather than
        // omitted.
        jsonObject.put("root", SPManager.getValueBoolean(TLSDK.mContext, SPManager.root));
        jsonObject.put("simulator", SPManager.getValueBoolean(TLSDK.mContext, SPManager.simulator));
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.OAID)) && !SPManager.getValue(TLSDK.mContext, SPManager.OAID).equals("unknown")) {
            jsonObject.put("oaid", SPManager.getValue(TLSDK.mContext, SPManager.OAID));
        }
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.deviceId)) && !SPManager.getValue(TLSDK.mContext, SPManager.deviceId).equals("unknown")) {
            jsonObject.put("deviceId", SPManager.getValue(TLSDK.mContext, SPManager.deviceId));
        }
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.imei)) && !SPManager.getValue(TLSDK.mContext, SPManager.imei).equals("unknown")) {
            jsonObject.put("imei", SPManager.getValue(TLSDK.mContext, SPManager.imei));
        }
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.serializeNo)) && !SPManager.getValue(TLSDK.mContext, SPManager.serializeNo).equals("unknown")) {
            jsonObject.put("serializeNo", SPManager.getValue(TLSDK.mContext, SPManager.serializeNo));
        }
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.uuid)) && !SPManager.getValue(TLSDK.mContext, SPManager.uuid).equals("unknown")) {
            jsonObject.put("uuid", SPManager.getValue(TLSDK.mContext, SPManager.uuid));
        }
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.androidId)) && !SPManager.getValue(TLSDK.mContext, SPManager.androidId).equals("unknown")) {
            jsonObject.put("androidId", SPManager.getValue(TLSDK.mContext, SPManager.androidId));
        }
        // These values are read from the device on each call, not from preferences, so two headers
        // built moments apart can differ.
        jsonObject.put("screenHeight", CommonUtil.getScreenHeight(TLSDK.mContext));
        jsonObject.put("screenWidth", CommonUtil.getScreenWidth(TLSDK.mContext));
        jsonObject.put("ckgCrgngstt", PowerSaveUtil.getCkgCrgngstt(TLSDK.mContext));
        jsonObject.put("dmiChrggP", PowerSaveUtil.getBatteryLevel(TLSDK.mContext));
        jsonObject.put("network", SystemUtil.getNetworkType(TLSDK.mContext));
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.operator)) && !SPManager.getValue(TLSDK.mContext, SPManager.operator).equals("unknown")) {
            jsonObject.put("operator", SPManager.getValue(TLSDK.mContext, SPManager.operator));
        }
        // The SSID is fetched up to three times here: twice for the checks and once for the value
        // put.
        if (!TextUtils.isEmpty(CommonUtil.getWifiSSID(TLSDK.mContext)) && !CommonUtil.getWifiSSID(TLSDK.mContext).equals("unknown")) {
            jsonObject.put("wifiSsid", CommonUtil.getWifiSSID(TLSDK.mContext));
        }
        // Coordinates are written only as a pair; if either stored value is empty, neither key is
        // added.
        if (!TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.longitude)) && !TextUtils.isEmpty(SPManager.getValue(TLSDK.mContext, SPManager.latitude))) {
            jsonObject.put("longtitude", SPManager.getValue(TLSDK.mContext, SPManager.longitude));
            jsonObject.put("latitude", SPManager.getValue(TLSDK.mContext, SPManager.latitude));
        }
        jsonObject.put("sessionId", SPManager.getValue(TLSDK.mContext, SPManager.sessionId));
        return jsonObject.toJSONString();
    }

    /**
     * Stores the value as given, with no check. The builder then puts it under appId without any
     * guard.
     */
    public static void setAppId(String appId) {
        SPManager.putValue(TLSDK.mContext, SPManager.appId, appId);
    }

    public static void setDownChannel(String channel) {
        SPManager.putValue(TLSDK.mContext, SPManager.downChannel, channel);
    }

    /**
     * Storing "0" here removes memberId from later headers just as an empty value does.
     */
    public static void setMemberId(String memberId) {
        SPManager.putValue(TLSDK.mContext, SPManager.memberId, memberId);
    }
}
