/*
 * Routes a tap on an earn-page navigation item to its destination. NavClick sends a logged-out
 * user to LoginActivity and a user without an inviter to the bind-inviter dialog. Only after both
 * checks pass does it switch on the bean's target to open a web page, a native screen or a WeChat
 * mini program, or to fetch a play URL from the server using device IDs. Any target or openType
 * value not listed falls through and does nothing.
 */
package com.ralmetec.duoduo.helper;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.lib.common.SPManager;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.sdk.util.DeviceUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.EarnClickBean;
import com.ralmetec.duoduo.bean.XJHYBean;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebActivity;
import com.ralmetec.duoduo.ui.activity.CommonWebTitleActivity;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.dialog.BindInviterDialog;
import com.ralmetec.duoduo.util.Tools;
import com.ralmetec.duoduo.xjhy.XJHYPlayActivity;

import java.util.HashMap;
import java.util.Map;

public class EarnNavClickHelper {

    public static void NavClick(BaseActivity context,EarnClickBean bean) {
        if (!MemberManager.getInstance().isLogin()) {
            LoginActivity.startAct(context);
        } else if (!MemberManager.getInstance().isHaveInviter()) {
            showBindInviterDialog(context);
        } else {
            switch (bean.getTarget()){
                // For "rw" the link field is an id, not a URL, and it is appended to REGISTER_EARN
                // as "?id=". A linkUrl of 42 yields REGISTER_EARN + "?id=42".
                case "rw":
                    switch (bean.getOpenType()){
                        // WEB opens CommonWebTitleActivity and WEB_TITLE opens CommonWebActivity,
                        // and the "h5" branch below uses the same pairing.
                        case "WEB":
                            CommonWebTitleActivity.startAct(context, API.REGISTER_EARN+"?id="+bean.getLinkUrl());
                            break;
                        case "WEB_TITLE":
                            CommonWebActivity.startAct(context,  API.REGISTER_EARN+"?id="+bean.getLinkUrl());
                            break;
                        case "WEB_OUT":
                            Tools.openUrlInBrowser(context,  API.REGISTER_EARN+"?id="+bean.getLinkUrl());
                            break;
                    }
                    break;
                // For "h5" the link field is used as the full URL with no prefix.
                case "h5":
                    switch (bean.getOpenType()){
                        case "WEB":
                            CommonWebTitleActivity.startAct(context, bean.getLinkUrl());
                            break;
                        case "WEB_TITLE":
                            CommonWebActivity.startAct(context, bean.getLinkUrl());
                            break;
                        case "WEB_OUT":
                            Tools.openUrlInBrowser(context, bean.getLinkUrl());
                            break;
                    }
                    break;
                case "native":
                    openNative(context, bean);
                    break;
                case "wx_app":
                    jumpToMiniProgram(context,bean.getLinkUrl());
                    break;
                // Sends three device identifiers as a JSON object string: key "1" holds
                // DeviceUtil.getImei, key "6" holds DeviceUtil.getAndroidId, and key "7" holds the
                // oaid saved in SPManager. The link field goes out as domainName, and deviceType
                // is fixed at 2.
                case "xjhy":
                    String mDeviceIMEI = DeviceUtil.getAndroidId(context);
                    String mDeviceId = DeviceUtil.getImei(context);
                    String mDeviceOaid = SPManager.getValue(context,"oaid");
                    Map<String, String> ids = new HashMap<>();
                    ids.put("1", mDeviceId);
                    ids.put("7", mDeviceOaid);
                    ids.put("6", mDeviceIMEI);
                    String deviceIds = JSON.toJSONString(ids);

                    Map<String, Object> paramsMap = new HashMap<>();
                    paramsMap.put("domainName",bean.getLinkUrl());
                    paramsMap.put("deviceIds", deviceIds);
                    paramsMap.put("deviceType", 2);

                    RequestUtils.basePostRequest(paramsMap, API.get_xjhy, context,
                            XJHYBean.class, new ResponseBeanListener<XJHYBean>() {
                                @Override
                                public void onSuccess(XJHYBean response, String msg) {
                                    // The returned URL opens in XJHYPlayActivity, and a failed
                                    // request is dropped without any message.
                                    XJHYPlayActivity.startAct(context, response.getUrl(), 1, "");
                                }

                                @Override
                                public void onFail(int resultCode, String message) {

                                }
                            });
                    break;
            }
        }
    }

    /**
     * Only the link value "sualiTask" is mapped, starting CommonActivity with 24; any other value
     * opens nothing.
     */
    private static void openNative(BaseActivity activity, EarnClickBean bean) {
        switch (bean.getLinkUrl()) {
            case "sualiTask":
                CommonActivity.startAct(activity, 24);
                break;
        }
    }

    /**
     * Both dialog callbacks are empty, so binding an inviter does not retry the original click.
     */
    private static void showBindInviterDialog(BaseActivity activity) {
        BindInviterDialog dialog = BindInviterDialog.newInstance();
        dialog.show(activity.getSupportFragmentManager(), "bindInviterDialog");
        dialog.setRefreshCallBack(new BindInviterDialog.RefreshCallBack() {
            @Override
            public void cancel() {

            }
            @Override
            public void refresh() {

            }
        });
    }

    /**
     * Expects linkUrl as originalId:path:env. Text before the first colon is the user name, text
     * after the last colon is env, and everything between is the path, so "id:a:b:test" gives path
     * "a:b" and env "test". With one colon, as in "id:pages/home", start equals end, so env is
     * empty and the path runs to the end. Text with no colon splits into one part and sends
     * nothing.
     */
    private static void jumpToMiniProgram(BaseActivity activity, String urlData){
        if (TextUtils.isEmpty(urlData)){
            return;
        }
        IWXAPI mApi = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new  WXLaunchMiniProgram.Req();
        // 格式：原始ID:路径:环境
        String[] strings = urlData.split(":");
        if (strings!=null&&strings.length>=2){
            int start = urlData.indexOf(":");
            String userName = urlData.substring(0, start);
            int end = urlData.lastIndexOf(":");
            String env = end > start ? urlData.substring(end + 1, urlData.length()) : "";
            String path = urlData.substring(start + 1, end > start ? end : urlData.length());
            req.userName = userName; // 填上小程序原始ID
            req.path = path;  // 拉起小程序页面的可带参路径
            // dev maps to the preview type and test to the test type; prod, an empty env and any
            // other value map to the release type.
            switch (env){
                case "dev":
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW; // 可选打开 开发版，体验版和正式版
                    break;
                case "test":
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_TEST; // 可选打开 开发版，体验版和正式版
                    break;
                case "prod":
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                    break;
                default:
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                    break;
            }
            mApi.sendReq(req);
        }
    }
}
