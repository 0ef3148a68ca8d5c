/*
 * Sends POST requests to the app's backend and turns the JSON envelope that comes back into calls
 * on typed listener callbacks. Most methods take a token from MemberManager, AES-encrypt the
 * request JSON, and sign the encrypted body together with a millisecond timestamp. They send the
 * result through OkGo, tagged with the caller's Context. The reply is decrypted when it does not
 * start with a brace, then checked on its code, success and msg fields, and the data field is
 * parsed with fastjson into one object, a list or a page. The NFT variants skip encryption and
 * signing and take the token as a parameter. Every failure path ends in the listener's onFail, and
 * server failures also pass through checkLogin, which forces a logout on LOGIN_STALE_CODE.
 */
package com.ralmetec.duoduo.request;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseBeanVIPListener;
import com.lib.common.requestcallback.ResponseListListener;
import com.lib.common.requestcallback.ResponseListPageListener;
import com.lib.common.requestcallback.ResponseListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.ralmetec.duoduo.event.TokenInvalidEvent;
import com.ralmetec.duoduo.helper.LoginHelper;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.util.AesEncryptUtils;
import com.ralmetec.duoduo.util.SignUtils;
import com.ralmetec.duoduo.util.Tools;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RequestUtils {
    /**
     * Server code that checkLogin treats as an expired login; every callback except the NFT
     * success branches hands failing codes to checkLogin, so any of these requests can log the
     * user out when the server answers with this code.
     */
    public static final int LOGIN_STALE_CODE = 1000014;

    /**
     * Builds a one-entry body {"scene": scene} and sends it through the signed bean overload, so
     * the listener gets the data field parsed as cls; the scene value is put into the map
     * unchanged, with no range check.
     */
    public static <T> void getOSSTokenWithScene(int scene, Class<T> cls,  Context context, final ResponseBeanListener<T> listener) {

        Map<String, Object> params = new HashMap<>();
        params.put("scene", scene);

        basePostRequest(params, API.URL_GET_OSS_TOKEN, context, cls, listener);

    }


    /**
     * Wraps the map in an org.json JSONObject and delegates to the JSONObject overload below. Map
     * values are converted by JSONObject, so nested maps and lists become nested JSON. The
     * listener only learns code and msg, and any data field is ignored.
     */
    public static <T> void basePostRequest(Map<String, Object> map, String url, Context context,
            final ResponseNullDataListener listener) {

        JSONObject jsonObject = new JSONObject(map);

        basePostRequest(jsonObject, url, context, listener);
    }

    /**
     * Signed, encrypted request whose reply carries no data the caller needs. The other signed
     * methods in this class follow the same steps: token header, encrypt, timestamp, sign, post,
     * then decrypt and check the reply. Only the handling of the data field differs between them.
     */
    public static <T> void basePostRequest(JSONObject jsonObject, String url, Context context,
            final ResponseNullDataListener listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        // The token is read from MemberManager each time a request is built, so a login or logout
        // between calls changes what the next request sends. A request already in flight keeps its
        // old header.
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        // Logs the plaintext body before it is encrypted; it is the only place the unencrypted
        // request can be seen in the logs.
        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        // The encrypted string becomes both the HTTP body and the "data" value that gets signed,
        // so body and signature must come from this same string. Re-encrypting it afterwards would
        // make them disagree.
        String bodyInfo = AesEncryptUtils.aesEncrypt(jsonObject.toString(), AesEncryptUtils.getKey());

        // One timestamp is read and reused for the header and the signature input. Reading the
        // clock twice could give two different values, e.g. 12345 in the header and 12346 in the
        // signature.
        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        // Input to SignUtils.sign has exactly two keys, data and timestamp. The timestamp goes in
        // as a Long here but as a String in the header, e.g. Long 12345 versus "12345".
        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        // upJson is given the encrypted string rather than the JSON object, so the wire body is
        // the cipher text itself. tag(context) lets OkGo cancel every request sent with this
        // Context as its tag.
        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Network and HTTP failures never reach onSuccess; onErrorCallBack maps them to a
                // readable message and calls listener.onFail with the response code.
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    // A body that already starts with "{" is taken as plain JSON; anything else is
                    // decrypted with the same key used for the request. A null body would throw
                    // here, and the catch below reports that as a failure.
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }

                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    // msg, code and success must all be present. A missing key makes org.json
                    // throw, and the catch turns that into onFail with code 10086 and the
                    // exception message instead of the server's code.
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    // Both conditions are required: {"code":0,"success":true} reaches onSuccess,
                    // while {"code":0,"success":false} reaches onFail(0, msg), and so does a
                    // nonzero code with success true.
                    if (code == 0 && success) {
                        listener.onSuccess(code, msg);
                    } else {
                        listener.onFail(code, msg);
                        // The listener hears about the failure first, then checkLogin runs. With
                        // code LOGIN_STALE_CODE the listener's onFail has already run when the
                        // logout and the jump to the login screen happen.
                        checkLogin(context, code, msg);
                    }

                } catch (Exception e) {
                    // Catches decryption, JSON parsing and any exception thrown from the
                    // listener's own onSuccess. A callback that throws is reported back to the
                    // same listener through onFail with code 10086.
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Signed list request that takes a ready JSONObject; the success branch parses data as a JSON
     * array of cls, like basePostListRequest does for a map.
     */
    public static <T> void basePostRequestV2(JSONObject jsonObject, String url, Context context,
            Class<T> cls, final ResponseListListener<T> listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(jsonObject.toString(), AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    // data is read before the success check, so a failure reply with no data key
                    // throws. The listener then gets code 10086 instead of the server's code, and
                    // checkLogin is never reached.
                    String data = jsonObject.getString("data");
                    if (code == 0 && success) {
                        // parseArray requires data to hold a JSON array string such as
                        // "[{...},{...}]". An object or an empty string throws or yields no list
                        // and ends in onFail with 10086 or null.
                        List<T> array = JSON.parseArray(data, cls);
                        listener.onSuccess(array, msg);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * NFT请求
     **/
    public static <T> void basePostRequestNFT(String token, Map<String, Object> map,
            String url, Context context,
            Class<T> cls, final ResponseBeanListener<T> listener) {

        // Unsigned, unencrypted variant: there is no timestamp or sign header, the JSON is sent as
        // plain text, and the reply is parsed without the decryption check. A body that is not
        // plain JSON fails with code 10086.
        HttpHeaders httpHeaders = new HttpHeaders();
        // The token comes from the caller, not from MemberManager; an empty or null token leaves
        // the header out entirely instead of sending an empty value.
        if (!TextUtils.isEmpty(token)) {
            httpHeaders.put("token", token);
        }

        JSONObject jsonObject = new JSONObject(map);

        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(jsonObject).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    // data is fetched before code and success, so every reply, including error
                    // replies, must carry a data key, or the listener gets code 10086.
                    String data = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {
                        // String 类型直接返回原始 data，其他类型再解析
                        if (String.class.getName().equals(cls.getName())) {
                            // For cls equal to String the raw data text is handed over unparsed;
                            // e.g. data "abc" arrives as "abc", where parseObject would try to
                            // read it as JSON.
                            listener.onSuccess((T) data, msg);
                        } else {
                            T array = JSON.parseObject(data, cls);
                            listener.onSuccess(array, msg);
                        }

                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Unsigned NFT request that reports only code and msg. Unlike the bean and list NFT methods it
     * does not read data, so replies without that key still succeed.
     */
    public static <T> void basePostRequestNFT(String token, Map<String, Object> map, String url,
            Context context,
            final ResponseNullDataListener listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        if (!TextUtils.isEmpty(token)) {
            httpHeaders.put("token", token);
        }

        JSONObject jsonObject = new JSONObject(map);

        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(jsonObject).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {
                        listener.onSuccess(code, msg);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Unsigned NFT list request: same header rule as the other NFT methods, and the reply's data
     * must be a JSON array of cls.
     */
    public static <T> void basePostListRequestNFT(String token, Map<String, Object> map,
            String url, Context context,
            Class<T> cls, final ResponseListListener<T> listener) {

        JSONObject jsonObject = new JSONObject(map);

        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        HttpHeaders httpHeaders = new HttpHeaders();
        if (!TextUtils.isEmpty(token)) {
            httpHeaders.put("token", token);
        }

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        // The body is passed as the JSONObject's string form here, whereas the other NFT methods
        // pass the JSONObject itself; both send plain, unencrypted JSON.
        request.upJson(jsonObject.toString()).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    String data = jsonObject.getString("data");
                    if (code == 0 && success) {
                        List<T> array = JSON.parseArray(data, cls);
                        listener.onSuccess(array, msg);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Convenience overload that wraps the map in a JSONObject and uses the signed bean request, so
     * the listener receives data parsed into one cls object.
     */
    public static <T> void basePostRequest(Map<String, Object> map, String url, Context context,
            Class<T> cls, final ResponseBeanListener<T> listener) {

        JSONObject jsonObject = new JSONObject(map);

        basePostRequest(jsonObject, url, context, cls, listener);
    }

    /**
     * Map overload of the isNeedConvert request: converting the map is its only step before
     * delegating.
     */
    public static <T> void basePostRequest(boolean isNeedConvert, Map<String, Object> map,
            String url, Context context,
            Class<T> cls, final ResponseBeanListener<T> listener) {

        JSONObject jsonObject = new JSONObject(map);

        basePostRequest(isNeedConvert, jsonObject, url, context, cls, listener);
    }

    /**
     * Signed request for a single object. On success data goes through JSON.parseObject into cls,
     * and the result, together with msg, reaches listener.onSuccess.
     */
    public static <T> void basePostRequest(JSONObject jsonObject, String url, Context context,
            Class<T> cls, final ResponseBeanListener<T> listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(jsonObject.toString(), AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    // Read before the success check, so a failing reply without a data key is
                    // reported with code 10086 instead of its own code.
                    String data = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {
                        // JSON.parseObject on a data value the cls type cannot map throws, and the
                        // catch turns that into onFail rather than delivering a partial object.
                        T array = JSON.parseObject(data, cls);
                        listener.onSuccess(array, msg);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }


    /**
     * Signed request whose listener also receives the server code on success. This lets callers
     * act on replies the server flags as unsuccessful but still fills with data.
     */
    public static <T> void basePostRequestVIP(Map<String, Object> map, String url, Context context,
            Class<T> cls, final ResponseBeanVIPListener<T> listener) {

        JSONObject jsonObject = new JSONObject(map);

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(jsonObject.toString(), AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String data = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    // Only the success flag is checked here, not code; {"success":true,"code":7}
                    // still goes to onSuccess with code 7.
                    if (success) {
                        T array = JSON.parseObject(data, cls);
                        listener.onSuccess(array, code, msg);
                    } else {
                        // Unlike the other methods, checkLogin runs before the listener is told
                        // anything, so an expired login is handled before any callback runs.
                        checkLogin(context, code, msg);
                        // A failing reply that still has data is delivered as a success with its
                        // code; e.g. success false, code 5, data "{...}" gives onSuccess(parsed,
                        // 5, msg), while data "" gives onFail(5, msg).
                        if (!TextUtils.isEmpty(data)) {
                            T array = JSON.parseObject(data, cls);
                            listener.onSuccess(array, code, msg);
                        } else {
                            listener.onFail(code, msg);
                        }
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Signed single-object request with a switch: isNeedConvert true parses data into cls, and
     * false hands back the raw data string without looking at cls.
     */
    public static <T> void basePostRequest(boolean isNeedConvert,JSONObject jsonObject, String url,
            Context context,
            Class<T> cls, final ResponseBeanListener<T> listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(jsonObject.toString(), AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String data = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {
                        if (isNeedConvert){
                            T array = JSON.parseObject(data, cls);
                            listener.onSuccess(array, msg);
                        }else {
                            // The unchecked cast does nothing at runtime because of erasure. With
                            // isNeedConvert false the listener's T must really be String, or a
                            // ClassCastException appears where the caller first uses the value;
                            // inside this try block that exception becomes onFail with 10086.
                            listener.onSuccess((T) data, msg);
                        }

                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Signed single-object request for a ResponseLoginListener. Success needs code 0 and success
     * true, and then parses data into cls like the bean request.
     */
    public static <T> void basePostRequestLogin(JSONObject jsonObject, String url, Context context,
            Class<T> cls, final ResponseLoginListener<T> listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(jsonObject.toString(), AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String data = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {
                        T array = JSON.parseObject(data, cls);
                        listener.onSuccess(array, msg);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Signed request whose body is given as a ready JSON string; the string is encrypted as is,
     * without being parsed. Unlike the other signed methods the plaintext body is not logged, only
     * the URL.
     */
    public static <T> void basePostRequest(String json, String url, Context context,
            Class<T> cls, final ResponseBeanListener<T> listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        Tools.Log("RequestUtils url", url);

        // json is assumed to be the full request JSON text; nothing here checks that it is valid
        // JSON, so a malformed string is sent encrypted just the same.
        String bodyInfo = AesEncryptUtils.aesEncrypt(json, AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String data = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {
                        T array = JSON.parseObject(data, cls);
                        listener.onSuccess(array, msg);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);

                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Signed list request built from a map; data must be a JSON array, parsed into a List of cls
     * on success.
     */
    public static <T> void basePostListRequest(Map<String, Object> map,
            String url, Context context,
            Class<T> cls, final ResponseListListener<T> listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        Tools.Log("RequestUtils url", url);

        JSONObject requestInfo = new JSONObject(map);

        Tools.Log("RequestUtils body", requestInfo.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(requestInfo.toString(), AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    String data = jsonObject.getString("data");
                    if (code == 0 && success) {
                        List<T> array = JSON.parseArray(data, cls);
                        listener.onSuccess(array, msg);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                    // This is the only catch block that also prints the stack trace, so
                    // list-parsing failures here show up in logcat in full.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Signed paged request. data must be an object holding hasNextPage, totalRows and result, and
     * the listener gets the parsed result list plus the total row count and the next-page flag.
     */
    public static <T> void basePostListRequestByPage(Map<String, Object> map,
            String url, Context context,
            Class<T> cls, final ResponseListPageListener<T> listener) {

        Tools.Log("RequestUtils url", url);

        JSONObject requestInfo = new JSONObject(map);

        Tools.Log("RequestUtils body", requestInfo.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(requestInfo.toString(), AesEncryptUtils.getKey());

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);

        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);

                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {

                        // data is read as a nested JSON object only after success is confirmed, so
                        // failing replies need no data key here.
                        JSONObject data =jsonObject.getJSONObject("data");

                        boolean hasNextPage = data.getBoolean("hasNextPage");
                        int totalRows = data.getInt("totalRows");
                        // result is read as a string and re-parsed by fastjson into cls. For
                        // {"hasNextPage":false,"totalRows":2,"result":[a,b]} the listener receives
                        // a two-element list, 2 and false.
                        List<T> array = JSON.parseArray(data.getString("result"), cls);

                        listener.onSuccess(array, totalRows, hasNextPage);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Paged request for a ResponseListPageListenerHRLog. It is an overload picked at compile time
     * by the listener type, and it reads two extra integer fields from data besides the paging
     * fields.
     */
    public static <T> void basePostListRequestByPage(Map<String, Object> map,
            String url, Context context,
            Class<T> cls, final ResponseListPageListenerHRLog<T> listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        Tools.Log("RequestUtils url", url);

        JSONObject requestInfo = new JSONObject(map);

        Tools.Log("RequestUtils body", requestInfo.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(requestInfo.toString(), AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        boolean hasNextPage = data.getBoolean("hasNextPage");
                        int totalRows = data.getInt("totalRows");
                        // arithmetic_force and sll_force are both required integers. If either is
                        // missing, the whole page fails with code 10086, even when result itself
                        // is valid.
                        int arithmetic = data.getInt("arithmetic_force");
                        int sll = data.getInt("sll_force");
                        List<T> array = JSON.parseArray(data.getString("result"), cls);

                        listener.onSuccess(array, totalRows, arithmetic, sll, hasNextPage);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);
                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Paged request for a ResponseListPageListenerTLBCLog, picked by listener type, that also
     * returns a decimal count read from data.
     */
    public static <T> void basePostListRequestByPage(Map<String, Object> map,
            String url, Context context,
            Class<T> cls, final ResponseListPageListenerTLBCLog<T> listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());

        Tools.Log("RequestUtils url", url);

        JSONObject requestInfo = new JSONObject(map);

        Tools.Log("RequestUtils body", requestInfo.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(requestInfo.toString(), AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);

        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {

                        JSONObject data = jsonObject.getJSONObject("data");

                        boolean hasNextPage = data.getBoolean("hasNextPage");
                        int totalRows = data.getInt("totalRows");
                        // tlbc_count is read as a double, so both 3 and 3.5 in the JSON are
                        // accepted; a missing key fails the page with code 10086.
                        double tlbcCount = data.getDouble("tlbc_count");

                        List<T> array = JSON.parseArray(data.getString("result"), cls);

                        listener.onSuccess(array, totalRows, tlbcCount, hasNextPage);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);

                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }

    /**
     * Shared handler for OkGo errors. It chooses a message from the response and hands the
     * listener the response code, not a server envelope code. The generic ResponseListener
     * parameter lets every listener type in this class use it.
     */
    private static <T> void onErrorCallBack(Response<String> response,
            ResponseListener<T> listener) {

        String errorMsg = "";

        // getException is cast to Exception so that the instanceof checks below can classify the
        // cause.
        Exception exception = (Exception) response.getException();

        // Code -1 is checked first, before the exception type. A -1 response with a timeout
        // exception still gets the busy message, not the timeout one.
        if (response.code() == -1) {
            errorMsg = "系统繁忙，请稍后再试";
        } else if (exception != null) {
            // Timeouts and refused connections get their own messages; every other exception, and
            // a missing exception, share one generic message.
            if (exception instanceof SocketTimeoutException) {
                errorMsg = "连接超时，请稍后再试";
            } else if (exception instanceof ConnectException) {
                errorMsg = "系统加载失败，请重试";
            } else {
                errorMsg = "系统加载失败";
            }
        } else {
            errorMsg = "系统加载失败";
        }

        // A null listener skips the callback, but the message and code are still logged.
        if (listener != null) {
            listener.onFail(response.code(), errorMsg);
        }
        Tools.Log("RequestUtils Error", errorMsg);
        Tools.Log("RequestUtils Error code", response.code() + "");
    }

    /**
     * Reacts only to LOGIN_STALE_CODE and ignores every other code. It is public so that callers
     * outside this class can apply the same rule to codes they handle themselves.
     */
    public static void checkLogin(Context context, int code, String msg) {
        // 系统提示过期，指token过期
        if (code == LOGIN_STALE_CODE) {
            // Local login state is cleared first, then TokenInvalidEvent(true) goes out on the
            // default EventBus, then the login screen starts. Event subscribers therefore see the
            // state after logout, and startAct needs the Context passed with the request.
            LoginHelper.logout();
            EventBus.getDefault().post(new TokenInvalidEvent(true));
            LoginActivity.startAct(context);

        }
    }

    /**
     * Signed single-object request built from a map. Success needs code 0 and success true and
     * parses data into cls; failures go to onFail and then checkLogin.
     */
    public static <T> void wechatLoginPostRequest(Map<String, Object> map, String url, Context context,
                                      Class<T> cls, final ResponseBeanListener<T> listener) {

        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.put("token", MemberManager.getInstance().getToken());
        JSONObject jsonObject = new JSONObject(map);

        Tools.Log("RequestUtils url", url);
        Tools.Log("RequestUtils body", jsonObject.toString());

        String bodyInfo = AesEncryptUtils.aesEncrypt(jsonObject.toString(), AesEncryptUtils.getKey());

        long timestamp = System.currentTimeMillis();

        httpHeaders.put("timestamp", String.valueOf(timestamp));

        Map<String, Object> signs = new HashMap<>();
        signs.put("data", bodyInfo);
        signs.put("timestamp", timestamp);

        httpHeaders.put("sign", SignUtils.sign(signs, AesEncryptUtils.getKey()));

        PostRequest request = OkGo.<String>post(url).headers(httpHeaders);
        request.upJson(bodyInfo).tag(context).execute(new StringCallback() {
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                onErrorCallBack(response, listener);
            }

            @Override
            public void onSuccess(Response<String> response) {
                try {
                    String responseInfo = response.body();
                    if (!responseInfo.startsWith("{")) {
                        responseInfo = AesEncryptUtils.aesDecrypt(responseInfo, AesEncryptUtils.getKey());
                    }
                    Tools.Log("RequestUtils", url + "---------------------" + responseInfo);
                    JSONObject jsonObject = new JSONObject(responseInfo);
                    // Read before the success check, so a failing reply without a data key is
                    // reported with code 10086 and never reaches checkLogin.
                    String data = jsonObject.getString("data");
                    String msg = jsonObject.getString("msg");
                    int code = jsonObject.getInt("code");
                    boolean success = jsonObject.getBoolean("success");
                    if (code == 0 && success) {
                        // parseObject maps data into cls; a data value of the wrong shape throws,
                        // and the catch below turns it into onFail with code 10086.
                        T array = JSON.parseObject(data, cls);
                        listener.onSuccess(array, msg);
                    } else {
                        listener.onFail(code, msg);
                        checkLogin(context, code, msg);

                    }
                } catch (Exception e) {
                    listener.onFail(10086, e.getMessage());
                }
            }
        });
    }
}
