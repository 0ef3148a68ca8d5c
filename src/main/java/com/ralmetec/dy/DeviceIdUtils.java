/*
 * Gathers the phone's hardware identifiers and combines them into one JSON string. The per-slot
 * and no-argument lookups each call TelephonyManager, through reflection for every variant except
 * the plain getDeviceId, and turn any exception into an empty string. getDeviceIds calls all six
 * lookups, drops empty and duplicate values, and adds the ANDROID_ID setting and the OAID held by
 * SPManager. Reading the OAID goes through DuoyouUtil's stored context, so DuoyouUtil.init must
 * have run first.
 */
package com.ralmetec.dy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashSet;

import org.json.JSONObject;

/**
 * 设备ID工具类
 */
public class DeviceIdUtils {
    /**
     * Looks up getDeviceId(int) by reflection so the call compiles against any API level. A
     * missing method, a refused permission or a null service lands in the catch and yields "". A
     * null returned by the invoked method is passed through as null.
     */
    public static String getDeviceId(Context context, int slot) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = telephony.getClass();
            Method method = telephonyClass.getMethod("getDeviceId", int.class);
            return (String) method.invoke(telephony, slot);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getImei(Context context, int slot) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = telephony.getClass();
            Method method = telephonyClass.getMethod("getImei", int.class);
            return (String) method.invoke(telephony, slot);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same reflective pattern as the slot variants, but it calls the no-argument getImei.
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Class<?> telephonyClass = telephony.getClass();
            Method method = telephonyClass.getMethod("getImei");
            return (String) method.invoke(telephony);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Example: suppose slot 0's device id, slot 0's IMEI and the plain device id are one string
     * and the other lookups are empty. The set then holds one value, and the result is
     * {"1":"<id>"}, plus "6" and "7" when those values exist.
     */
    public static String getDeviceIds(Context context) {
        try {
            String deviceId1 = getDeviceId(context, 0);
            String deviceId2 = getDeviceId(context, 1);
            String imei1 = getImei(context, 0);
            String imei2 = getImei(context, 1);
            String deviceId3 = getDeviceId(context);
            String imei3 = getImei(context);
            HashSet<String> distinctIds = new HashSet<>();
            if (!TextUtils.isEmpty(deviceId1)) {
                distinctIds.add(deviceId1);
            }
            if (!TextUtils.isEmpty(deviceId2)) {
                distinctIds.add(deviceId2);
            }
            if (!TextUtils.isEmpty(imei1)) {
                distinctIds.add(imei1);
            }
            if (!TextUtils.isEmpty(imei2)) {
                distinctIds.add(imei2);
            }
            if (!TextUtils.isEmpty(deviceId3)) {
                distinctIds.add(deviceId3);
            }
            if (!TextUtils.isEmpty(imei3)) {
                distinctIds.add(imei3);
            }
            // Keys run from "1" up to the number of distinct ids, following HashSet iteration
            // order rather than the order of the lookups, so a key is not tied to a particular
            // lookup.
            int index = 0;
            JSONObject jsonObject = new JSONObject();
            for (String string : distinctIds) {
                index++;
                jsonObject.put(String.valueOf(index), string);
            }
            String androidId = getAndroidId(context);
            if (!TextUtils.isEmpty(androidId)) {
                jsonObject.put("6", androidId);
            }
            // If DuoyouUtil.init has not stored a context, this read throws, the catch below takes
            // the exception and the whole result is "".
            String oaid = SPManager.getValue(SPManager.OAID, "");
            if (!TextUtils.isEmpty(oaid)) {
                jsonObject.put("7", oaid);
            }
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
