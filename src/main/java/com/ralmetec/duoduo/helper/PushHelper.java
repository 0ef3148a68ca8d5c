/*
 * Binds this device to an alias in the JPush service and retries when setting it times out.
 * register resumes a stopped push service before setting the alias. The shared callback logs the
 * result and clears pending retries on success. On code 6002 it posts a delayed message to the
 * static handler, which sets the same alias again with the same callback. That loop repeats every
 * 60 seconds until a code other than 6002 arrives. unregister and cancel delete the alias, while
 * stopPush and resumePush switch the service off and on.
 */
package com.ralmetec.duoduo.helper;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.util.Tools;

import java.util.Set;

public class PushHelper {
    private static final String TAG = "PushHelper";
    private static final int MSG_SET_ALIAS = 1001;
    private static boolean isFirstSet = true;

    public static void register(String alias) {
        // The push service is started again first so the alias request is made on a running
        // service.
        if(isJPushStop()){
            resumePush();
        }
        JPushInterface.setAlias(LauncherApplication.getInstance().getApplicationContext(), alias, mAliasCallback);
    }

    public static void unregister() {
        // JPush takes the second argument as the sequence number of this delete request.
        JPushInterface.deleteAlias(LauncherApplication.getInstance().getApplicationContext(),10086);
    }

    public static void stopPush(){
        JPushInterface.stopPush(LauncherApplication.getInstance().getApplicationContext());
    }
    public static boolean isJPushStop(){
        return JPushInterface.isPushStopped(LauncherApplication.getInstance().getApplicationContext());
    }
    public static void resumePush(){
        JPushInterface.resumePush(LauncherApplication.getInstance().getApplicationContext());
    }
    
    public static void cancel(){
        unregister();
    }
    
    public static void cancelHandler(){
        if(mHandler!=null){
            // Passing null removes every pending retry message and posted callback on the handler.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    private static TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            switch (code) {
                case 0:
                    Tools.Log(TAG,"Set tag and alias success");
                    cancelHandler();
                    break;
                case 6002:
                    Tools.Log(TAG,"Failed to set alias and tags due to timeout. Try again after 60s.");
                    // The alias rides in msg.obj so the handler resends exactly the value that
                    // timed out.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias),
                            60 * 1000);
                    break;
                default:
                    // Other error codes are only logged and are not retried.
                    Tools.Log(TAG,"Failed with errorCode = " + code);
            }
        }
    };

    private static final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Tools.Log(TAG,"Set alias in handler.");
                    JPushInterface.setAlias(LauncherApplication.getInstance().getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;
            }
        }
    };
}
