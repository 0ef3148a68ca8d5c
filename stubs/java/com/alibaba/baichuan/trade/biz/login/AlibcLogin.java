// Stand-in for the Alibaba Baichuan (Taobao) login, a sign-in service not rebuilt here: the login
// succeeds on the main thread with a session whose tokens are made locally, as on a normal run;
// logout drops the session.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

import java.util.UUID;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Session session;

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return session != null;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        main.post(new Runnable() {
            @Override
            public void run() {
                Session s = new Session();
                s.topAccessToken = UUID.randomUUID().toString().replace("-", "");
                s.topAuthCode = UUID.randomUUID().toString().replace("-", "");
                session = s;
                if (callback != null) {
                    callback.onSuccess(0, "", "");
                }
            }
        });
    }

    public void logout(final AlibcLoginCallback callback) {
        session = null;
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(0, "", "");
                }
            }
        });
    }
}
