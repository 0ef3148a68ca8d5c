/*
 * Installs a default handler for uncaught throwables on every thread. It passes the throwable,
 * then each stack frame, to Tools.Log, and then kills the app's own process. init must run before
 * a crash for this handler to apply.
 */
package com.ralmetec.duoduo.config;

import android.content.Context;

import androidx.annotation.NonNull;

import com.ralmetec.duoduo.util.Tools;

public class ExceptionHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "ExceptionHandler";
    private Context mContext;

    private ExceptionHandler(Context context) {
        this.mContext = context;
    }

    public static void init(@NonNull Context context) {
        Thread.setDefaultUncaughtExceptionHandler(new ExceptionHandler(context));
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            Tools.Log(TAG, e.toString());
            StackTraceElement[] stackTraceElements = e.getStackTrace();
            for (StackTraceElement element : stackTraceElements) {
                Tools.Log(TAG, element.toString());
            }
        } finally {
            // Runs in finally, so the process is killed even if logging throws.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
