/*
 * Groups the login and logout steps for the chat client and for Taobao authorization. Chat login,
 * chat registration, Taobao login and pid binding all report back through small callback
 * interfaces with onSuc and onFail, so callers continue from those callbacks rather than from a
 * return value. Taobao login chains into bindTaobaoPid. logout tears down push, member data, chat
 * session, Taobao session and search history in one call.
 */
package com.ralmetec.duoduo.helper;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.manager.SearchHistoryManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class LoginHelper {

    public static void loginHuanxin(String openId, LoginHuanxinCallBack huanxinCallBack) {

        // The chat user name is API.DUODUO_OPENID followed by the openId, and the openId itself is
        // sent as the password.
        ChatClient.getInstance().login(API.DUODUO_OPENID+ openId,openId, new Callback() {
            @Override
            public void onSuccess() {
                huanxinCallBack.onSuc();
            }

            @Override
            public void onError(int i, String s) {
                // Error code 200 is reported as success, and any other code, 204 included,
                // reaches onFail.
                if (i == 200) {
                    huanxinCallBack.onSuc();
                } else {
                    huanxinCallBack.onFail(i,s);
                }
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    public static void registerHuanxin(Context context, final RegisterHuanxinCallBack callBack) {
        Map<String, Object> map = new HashMap<>();

        // Posts an empty parameter map and passes the server's success or failure, with its code
        // and message, straight to the callback.
        RequestUtils.basePostRequest(map, API.HUANXIN_REGISTER_URL, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int resultCode, String message) {
                callBack.onSuc();
            }

            @Override
            public void onFail(int resultCode, String message) {
                callBack.onFail(resultCode,message);
            }
        });

    }

    public static void huanxinLogout() {
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * A successful Taobao login is not enough on its own. The session's topAccessToken must be
     * non-empty, and then bindTaobaoPid decides the final callback; an empty token reports failure
     * with code 10086.
     */
    public static void taobaoLogin(final Context context,  final LoginTaobaoCallBack callBack) {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                ToastUtil.showToast("淘宝授权登录成功");
                String accessToken = AlibcLogin.getInstance().getSession().topAccessToken;
                String topAuthCode = AlibcLogin.getInstance().getSession().topAuthCode;
                AlibcLogin.getInstance().getSession();
                if (!TextUtils.isEmpty(accessToken)) {
                    bindTaobaoPid(context,accessToken,callBack);
                } else {
                    callBack.onFail(10086,"授权失败");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // The SDK's failure message is shown as a toast before it is forwarded.
                ToastUtil.showToast(msg);
                callBack.onFail(code,msg);
            }
        });
    }

    /**
     * The access token is posted under the key "code". Server failures are both shown as a toast
     * and forwarded to the callback.
     */
    public static void bindTaobaoPid(Context context,String accessToken,final LoginTaobaoCallBack callBack) {
        Map<String,Object> map = new HashMap<>();
        map.put("code",accessToken);
        RequestUtils.basePostRequest(map, API.TB_BIND_PID_URL, context, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int resultCode, String message) {
                callBack.onSuc();
            }

            @Override
            public void onFail(int resultCode, String message) {
                ToastUtil.showToast(message);
                callBack.onFail(resultCode,message);
            }
        });
    }

    public static void taobaoLogout() {
        AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i, String s, String s1) {

                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
    }

    /**
     * Clears local state and ends both sessions. The chat and Taobao logout callbacks do nothing,
     * so a failed logout is not reported to the caller.
     */
    public static void logout() {
        PushHelper.cancel();
        MemberManager.getInstance().clearData();
        huanxinLogout();
        taobaoLogout();
        SearchHistoryManager.getInstance().clearData();
    }

    /**
     * All three callback interfaces share this shape, and onFail receives the error code and
     * message from the step that failed.
     */
    public interface LoginHuanxinCallBack {
        void onSuc();
        void onFail(int errCode,String errMsg);
    }

    public interface RegisterHuanxinCallBack {
        void onSuc();
        void onFail(int errCode,String errMsg);
    }

    public interface LoginTaobaoCallBack {
        void onSuc();
        void onFail(int errCode,String errMsg);
    }
}
