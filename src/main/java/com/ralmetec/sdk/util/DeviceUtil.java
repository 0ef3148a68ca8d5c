/*
 * Collects device identifiers and system properties and saves each under a fixed key through
 * SPManager, so other SDK code can read them back by key. initDevice drives the collection: it
 * calls the getters here and in SystemUtil, then initOAID, whose value is saved only when its
 * callback fires. The identifier getters try TelephonyManager methods for SIM slot 0, slot 1 and
 * then with no slot, turning exceptions into an empty string. Several getters read TLSDK.mContext
 * instead of a passed context, so that field must be set first.
 */
package com.ralmetec.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.bun.miitmdid.core.JLibrary;
import com.ralmetec.sdk.TLSDK;
import com.ralmetec.sdk.manager.SPManager;

import java.lang.reflect.Method;
import java.util.UUID;

/**
 * 获取设备信息相关
 */
public class DeviceUtil {


    /**
     * Overwrites every key on each call. The DeviceUtil getters catch their own exceptions and
     * yield an empty string, so one unavailable identifier does not stop the others from being
     * stored.
     */
    public static void initDevice(Context context) {
        //imei---init
        SPManager.putValue(context, "imei",DeviceUtil.getImei());
        //serializeNo---init
        SPManager.putValue(context, "serializeNo",DeviceUtil.getSERIAL());
        //uuid---init
        SPManager.putValue(context, "uuid",DeviceUtil.getDeviceUUID());

        // These lookups use TLSDK.mContext while the storage calls use the argument, so both
        // contexts must be usable here.
        SPManager.putValue(context, "androidId",DeviceUtil.getAndroidId(TLSDK.mContext));
        SPManager.putValue(context, "operator",SystemUtil.getOperator(TLSDK.mContext));
        SPManager.putValue(context, "uiMode",DeviceUtil.getUiMode());
        SPManager.putValue(context, "osVersion",SystemUtil.getSystemVersion());
        SPManager.putValue(context, "brand",SystemUtil.getDeviceBrand());
        SPManager.putValue(context, "deviceName",SystemUtil.getSystemName());
        SPManager.putValue(context, "deviceModel",SystemUtil.getSystemModel());
        // The OAID arrives through a callback, so the "oaid" key may still be unset when this
        // method returns.
        DeviceUtil.initOAID(context);
    }


    //---------------------DeviceId---IMEI--------------------------------------
    /**
     * 获取设备id
     */
    public static String getDeviceId() {
        // All three lookups run before any is checked, and the first non-empty one wins in the
        // order slot 0, slot 1, no slot. Null counts as empty, so the result is never null; if
        // slot 0 throws (giving "") and slot 1 returns a value, slot 1's value is returned.
        String deviceId = DeviceUtil.getDeviceId(TLSDK.mContext, 0);
        String deviceId2 = DeviceUtil.getDeviceId(TLSDK.mContext, 1);
        String deviceId3 = DeviceUtil.getDeviceId(TLSDK.mContext);
        if (!TextUtils.isEmpty(deviceId)) {
            return deviceId;
        }else if (!TextUtils.isEmpty(deviceId2)) {
            return deviceId2;
        }else if (!TextUtils.isEmpty(deviceId3)) {
            return deviceId3;
        } else {
            return "";
        }
    }

    /**
     * 获取设备IMEI号
     */
    public static String getImei() {
        // Same preference order and empty-string fallback as getDeviceId, using the getImei
        // variants.
        String imei = DeviceUtil.getImei(TLSDK.mContext, 0);
        String imei2 = DeviceUtil.getImei(TLSDK.mContext, 1);
        String imei3 = DeviceUtil.getImei(TLSDK.mContext);
        if (!TextUtils.isEmpty(imei)) {
            return imei;
        }else if (!TextUtils.isEmpty(imei2)) {
            return imei2;
        }else if (!TextUtils.isEmpty(imei3)) {
            return imei3;
        } else {
            return "";
        }
    }


    //---------------------DeviceId---IMEI以下--------------------
    /**
     * 通过反射获取指定卡槽的设备id
     *
     * @param cardId: 需要取出的id值，比如0代表第一张卡，1代表第二张卡
     */
    public static String getDeviceId(Context context, int cardId) {
        // If the int-argument method is missing, access is denied or the invoke fails, the
        // exception is printed and "" returned; a null from the invoke is passed back unchanged.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getDeviceIdMethod = tm.getClass().getMethod("getDeviceId", int.class);
            return (String) getDeviceIdMethod.invoke(tm, cardId);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * 通过反射获取指定卡槽的设备imei
     *
     * @param cardId  : 需要取出的id值，比如0代表第一张卡，1代表第二张卡
     * @return imei
     */
    public static String getImei(Context context, int cardId) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getImeiMethod = tm.getClass().getMethod("getImei", int.class);
            return (String) getImeiMethod.invoke(tm, cardId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 获取设备DeviceId
     */
    @SuppressLint("MissingPermission")
    public static String getDeviceId(Context context){
        try {
            // A SecurityException or any other failure is printed and yields "".
            return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 通过反射获取设备imei
     *
     * @return imei
     */
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getImeiMethod = tm.getClass().getMethod("getImei");
            return (String) getImeiMethod.invoke(tm);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    //---------------------DeviceId---IMEI以上--------------------
    //--------------getAndroidId----以下------------------------
    /**
     * 获取ANDROID_ID
     */
    public static String getAndroidId(Context context) {
        try {
            // Any failure from the resolver lookup is printed and turned into "".
            return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //--------------getAndroidId----以上------------------------
    //--------------getsERIAL----以下------------------------
    public static String getSERIAL() {
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //--------------getsERIAL----以上------------------------

    /**
     * 由设备软硬件信息生成设备识别码
     */
    public static String getDeviceUUID() {
        try {
            // Appends one digit per Build field to a fixed prefix: that field's length modulo 10.
            // A BRAND of "google" (length 6) adds 6, and a length of 12 adds 2.
            String m_dev = "3883756"
                    + Build.BOARD.length() % 10
                    + Build.BRAND.length() % 10
                    + Build.DEVICE.length() % 10
                    + Build.HARDWARE.length() % 10
                    + Build.ID.length() % 10
                    + Build.MODEL.length() % 10
                    + Build.PRODUCT.length() % 10
                    + Build.SERIAL.length() % 10;
            // Each int hashCode is sign-extended to a long for the UUID's high and low halves, so
            // the same Build fields and SERIAL give the same UUID on every call.
            return new UUID(m_dev.hashCode(), Build.SERIAL.hashCode()).toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }



    public static void initOAID(final Context context) {
        try {
            // VERSION_CODES.P is 28, so this branch runs only on API 29 and above; on older
            // versions nothing is stored under "oaid".
            if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                JLibrary.InitEntry(context);
                MiitHelper miitHelp = new MiitHelper(new MiitHelper.AppIdsUpdater() {
                    @Override
                    public void OnIdsAvalid(String oaid) {
                        LogUtil.Log("oaid = "+oaid);
                        SPManager.putValue(context, "oaid",oaid);

                    }
                });
                LogUtil.Log("oaid = 获取OAID");
                miitHelp.getDeviceIds(context);

            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * 返回值取自 Build.SERIAL
     */
    public static String getUiMode() {
        // Because of this, initDevice stores the same value under "uiMode" as under "serializeNo".
        try {
            return Build.SERIAL;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }




}
