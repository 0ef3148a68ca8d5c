// Stand-in for the JPush/JCore common service the app subclasses and declares; no push connection
// runs here, so it binds nothing. What the connection does when the push server sends a message is
// deliver(): the broadcast to the app's receiver, in JPush's intent form, unless push is stopped or
// the message is addressed to an alias this install has not bound.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import cn.jpush.android.api.JPushInterface;

public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Hands a message of the push server to the app: action is JPush's (cn.jpush.android.intent.MESSAGE_RECEIVED,
     * NOTIFICATION_RECEIVED, NOTIFICATION_OPENED), extras its cn.jpush.android.* extras; alias null = every install.
     * Returns whether it was delivered.
     */
    public static boolean deliver(Context context, String alias, String action, Bundle extras) {
        if (JPushInterface.isPushStopped(context) || (alias != null && !alias.equals(JPushInterface.boundAlias(context)))) {
            return false;
        }
        Intent intent = new Intent(action).setPackage(context.getPackageName())
                .addCategory(context.getPackageName()).putExtras(extras);
        context.sendBroadcast(intent);
        return true;
    }
}
