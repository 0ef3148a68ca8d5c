// Stand-in for the Easemob customer-service (kefu) SDK client, a sign-in service not rebuilt here:
// login succeeds and keeps the user logged in, across runs of the app as the SDK does (kept in the
// app's SharedPreferences once init has run), logout ends it; results come on the main thread.
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;

public class ChatClient {
    private static final ChatClient INSTANCE = new ChatClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ChatManager chatManager = new ChatManager();
    private String currentUser;
    private SharedPreferences prefs;

    public static ChatClient getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, Options options) {
        prefs = context.getApplicationContext().getSharedPreferences("kefu_stand_in", Context.MODE_PRIVATE);
        currentUser = prefs.getString("user", null);
        return true;
    }

    private void setCurrentUser(String user) {
        currentUser = user;
        if (prefs != null) {
            prefs.edit().putString("user", user).apply();
        }
    }

    public void login(final String userName, String password, final Callback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                setCurrentUser(userName);
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public void logout(boolean unbindToken, final Callback callback) {
        setCurrentUser(null);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        });
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /** The user name logged in with, or null. */
    public String currentUserName() {
        return currentUser;
    }

    public ChatManager chatManager() {
        return chatManager;
    }

    public static class Options {

        public Options setAppkey(String appkey) {
            return this;
        }

        public Options setTenantId(String tenantId) {
            return this;
        }
    }
}
