/*
 * Handles push-service broadcasts by logging their extras, then branching on the action. For
 * custom messages and notifications, it parses the EXTRA JSON into a PushMessageBean and posts it
 * as a PushMessageEvent on the default EventBus. A notification tap brings the app to the front
 * after a one-second delay and posts the bean flagged as clicked. Business types 6 and 7 are
 * stored through PushMessageManager with a timestamp id before posting, and types outside each
 * switch are dropped. Any exception inside onReceive is caught and logged.
 */
package com.ralmetec.duoduo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralmetec.duoduo.bean.PushMessageBean;
import com.ralmetec.duoduo.event.PushMessageEvent;
import com.ralmetec.duoduo.helper.SystemHelper;
import com.ralmetec.duoduo.manager.PushMessageManager;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "JPUSH";

    @Override
    public void onReceive(final Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Tools.Log(TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            processCustomMessage(context, bundle);

            // Each constant is compared first, so a null action falls through to the final
            // "Unhandled" branch instead of throwing.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                Tools.Log(TAG, "[MyReceiver] 接收Registration Id : " + bundle.getString("cn.jpush.android.REGISTRATION_ID"));
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Tools.Log(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                String jsonString = bundle.getString("cn.jpush.android.EXTRA");
                // A custom message with no EXTRA payload is only logged, and no event is posted.
                if (TextUtils.isEmpty(jsonString)) {
                    return;
                }
                parseMessage(jsonString);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Tools.Log(TAG, "[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the id key is absent.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Tools.Log(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);
                String jsonString = bundle.getString("cn.jpush.android.EXTRA");
                String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                Tools.Log(TAG, " title : " + title);
                String message = bundle.getString("cn.jpush.android.ALERT");
                Tools.Log(TAG, "message : " + message);
                // Title and alert are logged even without a payload, but only the EXTRA JSON
                // decides whether a bean is built.
                if (TextUtils.isEmpty(jsonString)) {
                    return;
                }
                parseMessage(jsonString, title, message);
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Tools.Log(TAG, "[MyReceiver] 用户点击打开了通知");
                // The Handler binds to the looper of the thread running onReceive, so clickMessage
                // runs on that thread 1000 ms later, reading EXTRA from the captured bundle.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        clickMessage(context, bundle.getString("cn.jpush.android.EXTRA"));
                    }
                }, 1000);
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Tools.Log(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Tools.Log(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Tools.Log(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            Tools.Log(TAG, e.toString());
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one line per extra. NOTIFICATION_ID is read as an int and CONNECTION_CHANGE as a
        // boolean, while EXTRA is expanded per top-level JSON key. For example, EXTRA
        // {"a":1,"b":"x"} yields "key:cn.jpush.android.EXTRA, value: [a - 1]" and a second line
        // ending "[b - x]".
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty EXTRA is logged and skipped, and malformed JSON is logged in the catch
                // below; neither adds a line.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Tools.Log(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Tools.Log(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }

    //点击推送消息
    private void clickMessage(Context context, String msgExtra) {
        // A tap with no payload does nothing: no foregrounding and no event.
        if (TextUtils.isEmpty(msgExtra)) {
            return;
        }
        Tools.Log("msgExtra", msgExtra);
        PushMessageBean m = null;
        try {
            m = JSON.parseObject(msgExtra, PushMessageBean.class);
            Map data = new HashMap<>();
            data.put("msg_id", m.getMsgId());
            data.put("msg_title", m.getTitle());
        } catch (Exception e) {
            e.printStackTrace();
            Tools.Log(TAG, "Get message extra JSON error!");
        }
        // m stays null both when parsing throws and when fastjson returns null, and either way
        // nothing is posted.
        if (m == null) {
            return;
        }
        // 将app拉到前台
        SystemHelper.setTopApp(context);
        // Only this path sets the clicked flag, while both parseMessage paths post the bean
        // without touching it.
        m.setClick(true);
        EventBus.getDefault().post(new PushMessageEvent(m));
    }

    /**
     * 自定义消息
     */
    private void parseMessage(String jsonString) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        Tools.Log("jsonString", jsonString);
        PushMessageBean m = null;
        try {
            m = JSON.parseObject(jsonString, PushMessageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            Tools.Log(TAG, "Get message extra JSON error!");
        }
        if (m == null) {
            return;
        }
        // Types 1, 5 and 11 are posted as parsed, 6 and 7 are stored first, and any other type is
        // silently ignored. For example, bizType 9 arriving as a custom message is dropped, though
        // the notification path handles it.
        int bizType = m.getBizType();
        switch (bizType) {
            case 1:
            case 5:
            case 11:
                EventBus.getDefault().post(new PushMessageEvent(m));
                break;
            case 6:
            case 7:
                // 保存消息后再分发
                m.setId(System.currentTimeMillis());
                PushMessageManager.getInstance().savePushMessageBean(m);
                EventBus.getDefault().post(new PushMessageEvent(m));
                break;
        }
    }

    /**
     * 通知消息处理
     */
    private void parseMessage(String jsonString, String title, String message) {
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        Tools.Log("jsonString", jsonString);
        PushMessageBean m = null;
        try {
            m = JSON.parseObject(jsonString, PushMessageBean.class);
        } catch (Exception e) {
            e.printStackTrace();
            Tools.Log(TAG, "Get message extra JSON error!");
        }
        if (m == null) {
            return;
        }
        // Non-empty notification title and alert replace the payload's own title and content.
        if (!TextUtils.isEmpty(title)) {
            m.setTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            m.setContent(message);
        }
        int bizType = m.getBizType();
        switch (bizType) {
            // Types 9 and 10 assign title and message without the emptiness check above, so a null
            // or empty notification field overwrites the payload value here.
            case 9:
            case 10:
                m.setTitle(title);
                m.setContent(message);
                EventBus.getDefault().post(new PushMessageEvent(m));
                break;
            // Unlike the custom-message switch, type 11 is not listed, so a type 11 notification
            // posts nothing.
            case 1:
            case 5:
                EventBus.getDefault().post(new PushMessageEvent(m));
                break;
            case 6:
            case 7:
                // 保存消息后再分发
                m.setId(System.currentTimeMillis());
                PushMessageManager.getInstance().savePushMessageBean(m);
                EventBus.getDefault().post(new PushMessageEvent(m));
                break;
        }
    }
}
