/*
 * Writes error-level logcat entries only when TLSDK.isDebug() is true; the one-argument form uses
 * tag "TLSDK".
 */
package com.ralmetec.sdk.util;

import android.util.Log;

import com.ralmetec.sdk.TLSDK;

/**
 * 打印日志
 */
public class LogUtil {

    public static void Log(String str){
        if(TLSDK.isDebug()){
            Log.e("TLSDK",str);
        }
    }

    public static void Log(String tips ,String str){
        if(TLSDK.isDebug()){
            Log.e(tips,str);
        }
    }
}
