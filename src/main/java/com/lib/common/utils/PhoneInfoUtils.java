package com.lib.common.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

public class PhoneInfoUtils {

    /** True when a SIM card is in the device (any state but absent or unknown). */
    public static boolean hasSimCard(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return false;
        }
        int state = tm.getSimState();
        return state != TelephonyManager.SIM_STATE_ABSENT && state != TelephonyManager.SIM_STATE_UNKNOWN;
    }
}
