// Stand-in for the Shanyan (Chuanglan) one-key login SDK. No carrier service here: the number
// pre-fetch goes through the carrier over mobile data, so it succeeds (1022) when the device's
// active network is mobile data and fails (1023) otherwise; the auth page reports opened (1000) and
// the one-key login reports success (1000) with a result JSON carrying a token made locally, all on
// the main thread, as on a normal run where the user taps the login button.
package com.chuanglan.shanyan_sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, final InitListener listener) {
        this.context = context.getApplicationContext();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getInitStatus(1022, "{\"innerDesc\":\"初始化成功\"}");
                }
            }
        });
    }

    public void getPhoneInfo(final GetPhoneInfoListener listener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (onMobileData()) {
                    listener.getPhoneInfoStatus(1022, "{\"innerDesc\":\"预取号成功\"}");
                } else {
                    listener.getPhoneInfoStatus(1023, "{\"innerDesc\":\"移动数据未开启\"}");
                }
            }
        });
    }

    public void setAuthThemeConfig(ShanYanUIConfig config) {
    }

    public void openLoginAuth(boolean finishOnSuccess, final OpenLoginAuthListener openListener, final OneKeyLoginListener loginListener) {
        main.post(new Runnable() {
            @Override
            public void run() {
                openListener.getOpenLoginAuthStatus(1000, "{\"innerDesc\":\"授权页拉起成功\"}");
                JSONObject result = new JSONObject();
                try {
                    result.put("token", UUID.randomUUID().toString().replace("-", ""));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                loginListener.getOneKeyLoginStatus(1000, result.toString());
            }
        });
    }

    public void finishAuthActivity() {
    }

    private boolean onMobileData() {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo active = cm == null ? null : cm.getActiveNetworkInfo();
        return active != null && active.isConnected() && active.getType() == ConnectivityManager.TYPE_MOBILE;
    }
}
