// Stand-in for the Geetest GT3 captcha SDK driver. No captcha service here: a tap on the button
// reaches onButtonClick; getGeetest takes the api1 data the app fetched from its server, reports it,
// and the captcha is passed as a user would pass it: onDialogReady, then onDialogResult with the
// challenge and a validate/seccode made locally. showSuccessDialog ends with onSuccess. All
// listener calls run on the main thread.
package com.geetest.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class GT3GeetestUtils {
    private final Handler main = new Handler(Looper.getMainLooper());
    private GT3ConfigBean config;
    private String dialogResult;

    public GT3GeetestUtils(Context context) {
    }

    public void init(GT3ConfigBean config) {
        this.config = config;
    }

    public void startCustomFlow() {
        post(new Runnable() {
            @Override
            public void run() {
                config.getListener().onButtonClick();
            }
        });
    }

    public void getGeetest() {
        post(new Runnable() {
            @Override
            public void run() {
                GT3Listener listener = config.getListener();
                JSONObject api1 = config.getApi1Json();
                if (api1 == null) {
                    listener.onFailed(new GT3ErrorBean("-1", "no api1 data"));
                    return;
                }
                String challenge = api1.optString("challenge");
                listener.onApi1Result(api1.toString());
                listener.onDialogReady("{\"status\":\"ready\"}");
                String validate = UUID.randomUUID().toString().replace("-", "");
                JSONObject result = new JSONObject();
                try {
                    result.put("geetest_challenge", challenge);
                    result.put("geetest_validate", validate);
                    result.put("geetest_seccode", validate + "|jordan");
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                dialogResult = result.toString();
                listener.onDialogResult(dialogResult);
            }
        });
    }

    public void showSuccessDialog() {
        post(new Runnable() {
            @Override
            public void run() {
                config.getListener().onSuccess(dialogResult);
            }
        });
    }

    public void showFailedDialog() {
        dialogResult = null;
    }

    public void changeDialogLayout() {
    }

    public void destory() {
        main.removeCallbacksAndMessages(null);
        config = null;
    }

    private void post(final Runnable step) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (config != null && config.getListener() != null) {
                    step.run();
                }
            }
        });
    }
}
