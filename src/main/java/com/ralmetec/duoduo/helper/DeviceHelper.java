/*
 * Gathers device facts into a DeviceInfoBean, taking them from the telephony and UI-mode services,
 * SystemUtil, Tools, a root check and the DeviceBean held by DeviceManager. getDeviceInfoMap then
 * flattens that bean into a string-keyed map. getDeviceInfo does all the reading; the map method
 * only copies fields under fixed keys. DeviceManager's bean must already be set, since its ids are
 * read without a null check.
 */
package com.ralmetec.duoduo.helper;

import android.annotation.SuppressLint;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.telephony.TelephonyManager;

import com.lahm.library.EasyProtectorLib;
import com.ralmetec.sdk.util.DeviceUtil;
import com.ralmetec.duoduo.bean.DeviceBean;
import com.ralmetec.duoduo.bean.DeviceInfoBean;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.sdk.util.SystemUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class DeviceHelper {
    /**
     * Builds a fresh bean on every call and copies twenty of its fields under fixed keys, so each
     * call repeats all the system queries.
     */
    public static Map<String, Object> getDeviceInfoMap(Context context) {

        DeviceInfoBean deviceInfo = getDeviceInfo(context);
        Map<String, Object> map = new HashMap<>();
        map.put("androidId", deviceInfo.getAndroidId());
        map.put("appVersion", deviceInfo.getAppVersion());
        map.put("brand", deviceInfo.getBrand());
        map.put("deviceId", deviceInfo.getDeviceId());
        map.put("deviceModel", deviceInfo.getDeviceModel());
        map.put("deviceName", deviceInfo.getDeviceName());
        map.put("escape", deviceInfo.isEscape());
        map.put("extra", deviceInfo.getExtra());
        map.put("imei", deviceInfo.getImei());
        map.put("simulator", deviceInfo.isSimulator());
        map.put("network", deviceInfo.getNetwork());
        map.put("operator", deviceInfo.getOperator());
        map.put("os", deviceInfo.getOs());
        map.put("osVersion", deviceInfo.getOsVersion());
        map.put("root", deviceInfo.isRoot());
        map.put("screenHeight", deviceInfo.getScreenHeight());
        map.put("screenWidth", deviceInfo.getScreenWidth());
        map.put("serialize", deviceInfo.getSerialize());
        map.put("uiMode", deviceInfo.getUiMode());
        map.put("uuid", deviceInfo.getUuid());
        return map;
    }

    /**
     * The lint warning for missing permissions is suppressed; the method itself checks no
     * permission before reading telephony data.
     */
    @SuppressLint("MissingPermission")
    public static DeviceInfoBean getDeviceInfo(Context context) {
        DeviceInfoBean deviceInfo = new DeviceInfoBean();
        // A context without a telephony service would return null here and fail at the first
        // getSimOperator call.
        TelephonyManager Tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String deviceID = DeviceUtil.getDeviceId(context);

        //判断sim卡相关信息
        String simOperator;
        // Operator codes map to labels: three codes share the first label, 46001 and 46003 each
        // get their own, and any other value or null gives unknow. For example, 46002 takes the
        // first branch.
        if (Tel.getSimOperator() != null) {
            if (Tel.getSimOperator().equals("46000") || Tel.getSimOperator().equals("46002") || Tel.getSimOperator().equals("46007")) {
                simOperator = "CMCC";
            } else if (Tel.getSimOperator().equals("46001")) {
                simOperator = "CUCC";
            } else if (Tel.getSimOperator().equals("46003")) {
                simOperator = "CTCC";
            } else {
                simOperator = "unknow";
            }
        } else {
            simOperator = "unknow";
        }

        //设备类型
        String uiMode = "phone";
        if (SystemUtil.isPad(context)){
            uiMode = "pad";
        }else {
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            switch (uiModeManager.getCurrentModeType()) {
                case Configuration.UI_MODE_TYPE_NORMAL:
                    break;
                case Configuration.UI_MODE_TYPE_DESK:
                    uiMode = "desk";
                    break;
                case Configuration.UI_MODE_TYPE_CAR:
                    uiMode = "car";
                    break;
                case Configuration.UI_MODE_TYPE_TELEVISION:
                    uiMode = "tv";
                    break;
                case Configuration.UI_MODE_TYPE_APPLIANCE:
                    break;
                case Configuration.UI_MODE_TYPE_WATCH:
                    uiMode = "watch";
                    break;
                case Configuration.UI_MODE_TYPE_VR_HEADSET:
                    uiMode = "vr";
                    break;
            }
        }


        // Despite the variable name, this holds the app version name from Tools, which is sent as
        // appVersion.
        String versionCode = Tools.getAppVersionName();

        String deviceBrand = SystemUtil.getDeviceBrand();

        String systemModel = SystemUtil.getSystemModel();

        String systemName = SystemUtil.getSystemName();

        String network = SystemUtil.getNetworkType(context);

        String osVersion = SystemUtil.getSystemVersion();

        // The android id, imei, serial and uuid come from the bean DeviceManager already holds,
        // not from fresh reads; if that bean is null, the calls below throw.
        DeviceBean deviceBean = DeviceManager.getInstance().getDeviceBean();

        deviceInfo.setAndroidId(deviceBean.getAndriodId());
        deviceInfo.setAppVersion(versionCode);
        deviceInfo.setBrand(deviceBrand);
        deviceInfo.setDeviceId(deviceID);
        deviceInfo.setDeviceModel(systemModel);
        deviceInfo.setDeviceName(systemName);
        // extra is always empty, escape always false and os always android, whatever the device.
        deviceInfo.setExtra("");
        deviceInfo.setImei(deviceBean.getImei());
        deviceInfo.setEscape(false);
        deviceInfo.setNetwork(network);
        deviceInfo.setOperator(simOperator);
        deviceInfo.setOs("android");
        deviceInfo.setOsVersion(osVersion);
        // Root status is checked through EasyProtectorLib on each call rather than cached.
        deviceInfo.setRoot(EasyProtectorLib.checkIsRoot());
        deviceInfo.setScreenWidth(Tools.getScreenWidth());
        deviceInfo.setScreenHeight(Tools.getScreenHeight());
        deviceInfo.setSerialize(deviceBean.getSerialize());
        deviceInfo.setUiMode(uiMode);
        deviceInfo.setUuid(deviceBean.getUuid());

        return deviceInfo;
    }
}
