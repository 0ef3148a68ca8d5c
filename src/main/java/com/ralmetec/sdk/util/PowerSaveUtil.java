package com.ralmetec.sdk.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * 电量与充电状态，读取系统粘性广播 ACTION_BATTERY_CHANGED
 */
public class PowerSaveUtil {

    /**
     * 电量百分比，取不到时返回-1
     */
    public static int getBatteryLevel(Context context) {
        Intent battery = getBatteryStatus(context);
        if (battery == null) {
            return -1;
        }
        int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level < 0 || scale <= 0) {
            return -1;
        }
        return level * 100 / scale;
    }

    /**
     * 是否在充电（充满且插着电源也算）
     */
    public static boolean getCkgCrgngstt(Context context) {
        Intent battery = getBatteryStatus(context);
        if (battery == null) {
            return false;
        }
        int status = battery.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    private static Intent getBatteryStatus(Context context) {
        try {
            return context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
