/*
 * Runs the login screen. The user must tick the agreement checkbox; then the phone or WeChat
 * button asks for READ_PHONE_STATE, stores device identifiers, and either opens the phone-login
 * screen or sends a WeChat authorization request. The WeChat code comes back as a WechatEvent over
 * EventBus and is posted to the WeChat login endpoint. If the server answers with code 1000,
 * install-source parameters are collected into openInstallBean through U-Link or OpenInstall. The
 * one-key login SDK then pre-fetches the number and either shows its authorization page or falls
 * back to BindPhoneActivity. Both success paths save the member, register push and finish this
 * activity.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.chuanglan.shanyan_sdk.OneKeyLoginManager;
import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.OneKeyLoginListener;
import com.chuanglan.shanyan_sdk.listener.OpenLoginAuthListener;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.sdk.util.DeviceUtil;
import com.lib.common.utils.PhoneInfoUtils;
import com.lib.common.xxpermission.PermissionInterceptor;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.DeviceBean;
import com.ralmetec.duoduo.bean.FlashBean;
import com.ralmetec.duoduo.bean.MemberBean;
import com.ralmetec.duoduo.bean.OpenInstallBean;
import com.ralmetec.duoduo.bean.jsreport.LoginSuccessBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.AuthRefreshEvent;
import com.ralmetec.duoduo.event.WechatEvent;
import com.ralmetec.duoduo.helper.DeviceHelper;
import com.ralmetec.duoduo.helper.PushHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.DeviceManager;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.dialog.ProhibitDialog;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ShanyanConfigUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen whose views are injected by the ButterKnife binding, so the annotated fields stay
 * null until binding runs.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.agreement_text)
    TextView agreementText;
    @BindView(R.id.login_check_box)
    CheckBox loginCheckBox;
    @BindView(R.id.login_phone)
    Button loginPhone;

    /**
     * Guards loginByWechat against a second request while one is in flight. It is set before the
     * request and cleared in both callbacks.
     */
    private boolean isLogin = false;

    /**
     * 勾选框事件，1微信；2手机号
     */
    private int clickType;
    /**
     * Created and registered in onCreate, so it is ready before doWechatLogin calls
     * isWXAppInstalled or sendReq.
     */
    private IWXAPI mWXApi;
    /**
     * The code from the last WechatEvent. The server login, the bind-phone screen, the one-key
     * auth page config and loginByLocalNumber all reuse it, so it must be set before any of them
     * run.
     */
    private String wechatCode;

    //安装来源参数
    private OpenInstallBean openInstallBean;

    /**
     * Link span drawn in the paint's link colour with no underline or shadow. Each use supplies
     * its own onClick.
     */
    public abstract class NoLineClickSpan extends ClickableSpan {
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ds.linkColor);
            ds.setUnderlineText(false);
            ds.clearShadowLayer();
        }

        @Override
        public abstract void onClick(View v);
    }

    public static void startAct(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same app id is passed to both createWXAPI and registerApp, and registration must
        // happen before any sendReq.
        mWXApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        mWXApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        initAgreement();
        // The phone-login button appears only when the remote feature switch allows it. Otherwise
        // it is GONE and takes no layout space.
        if (FuncSwitchManager.getInstance().getFuncSwitchInfo().isShowPhoneLoginBtn()) {
            loginPhone.setVisibility(View.VISIBLE);
        } else {
            loginPhone.setVisibility(View.GONE);
        }
        Tools.updateFirstInLogin();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so a WechatEvent posted while this
        // activity is stopped does not reach onMessageEvent. The isRegistered checks keep repeated
        // start/stop cycles from registering twice or unregistering an unregistered subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    private void initAgreement() {
        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("登录即同意陀螺多多《用户注册服务协议》以及《隐私协议》");
        // Span offsets are character indices into the literal above. For example, 9 to 19 covers
        // the first bracketed agreement title (characters 9 through 18). Changing the text means
        // recomputing every start/end pair.
        spannableString.setSpan(new ForegroundColorSpan(Tools.getColor(R.color.color1492E6)), 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebTitleActivity.startAct(LoginActivity.this, API.AGREEMENT_SERVICE_URL);
                // Setting the highlight colour to transparent after a tap avoids the default
                // coloured background that LinkMovementMethod leaves on a clicked span.
                agreementText.setHighlightColor(Tools.getColor(R.color.transparent));
            }
        }, 9, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Tools.getColor(R.color.color1492E6)), 21, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new NoLineClickSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebTitleActivity.startAct(LoginActivity.this, API.AGREEMENT_PRIVACY_URL);
                agreementText.setHighlightColor(Tools.getColor(R.color.transparent));
            }
        }, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementText.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans never get touch events and the agreement
        // links do nothing.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posted on every destroy, whether or not login succeeded, so subscribers refresh their
        // auth state however the screen closed.
        EventBus.getDefault().post(new AuthRefreshEvent(true));
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Receives U-Link results. onLink builds openInstallBean only when the query has _scene_ equal
     * to "install". An empty query, or any error, falls back to OpenInstall instead.
     */
    private UMLinkListener umlinkAdapter = new UMLinkListener() {
        @Override
        public void onLink(String path, HashMap<String, String> query_params) {
            Tools.Log("ulink onLink", "path=" + path + "   query_params=" + query_params.toString());
            if (path.isEmpty()) {
            }
            if (!query_params.isEmpty()) {
                if ("install".equals(query_params.get("_scene_"))) {
                    openInstallBean = new OpenInstallBean();
                    openInstallBean.setChannel(query_params.get("channel"));
                    openInstallBean.setPid(query_params.get("pid"));
                }
            } else {
                //通过openinstall的方式获取参数
                getOpenInstall();
            }
        }

        @Override
        public void onInstall(HashMap<String, String> install_params, Uri uri) {
            // install_params supplies channel and pid directly. A non-empty uri is then passed
            // back to MobclickLink with this same listener, which can lead to onLink overwriting
            // openInstallBean.
            Tools.Log("ulink onInstall", "install_params=" + install_params.toString() + "   uri=" + uri.toString());
            if (!install_params.isEmpty()) {
                openInstallBean = new OpenInstallBean();
                openInstallBean.setChannel(install_params.get("channel"));
                openInstallBean.setPid(install_params.get("pid"));
            }
            if (!uri.toString().isEmpty()) {
                MobclickLink.handleUMLinkURI(LoginActivity.this, uri, umlinkAdapter);

            }
        }

        @Override
        public void onError(String error) {
            Tools.Log("ulink onError", "error=" + error);
            //通过openinstall的方式获取参数
            getOpenInstall();
        }
    };

    /**
     * Asks OpenInstall for install data. When the custom data is a non-empty JSON string, fastjson
     * maps it onto a new OpenInstallBean, replacing any value U-Link set. The channel code is only
     * logged and never stored.
     */
    private void getOpenInstall() {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                String channelCode = appData.getChannel();
                //获取自定义參数
                String bindData = appData.getData();
                if (!TextUtils.isEmpty(bindData)) {
                    openInstallBean = JSON.parseObject(bindData, OpenInstallBean.class);
                }
                Tools.Log("openInstall channelCode", channelCode);
                Tools.Log("openInstall bindData", bindData);
            }
        });

    }

    /**
     * Tapping the agreement text or its surrounding layout toggles the checkbox. Each login button
     * proceeds only when the box is checked and otherwise shows the same toast.
     */
    @OnClick({R.id.agreement_text, R.id.login_phone, R.id.argeement_layout, R.id.login_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.agreement_text:
                loginCheckBox.setChecked(!loginCheckBox.isChecked());
                break;
            case R.id.argeement_layout:
                loginCheckBox.setChecked(!loginCheckBox.isChecked());
                break;
            case R.id.login_phone:
                if (loginCheckBox.isChecked()) {
                    clickType = 2;
                    phonePermission();
                } else {
                    ToastUtil.showToast("请认真阅读协议内容，并勾选同意按钮");
                }
                break;
            case R.id.login_wechat:
                if (loginCheckBox.isChecked()) {
                    clickType = 1;
                    phonePermission();
                } else {
                    ToastUtil.showToast("请认真阅读协议内容，并勾选同意按钮");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Continues only when every requested permission is granted (all == true). The callback
     * handles no other outcome, so nothing further happens here when the grant is partial.
     */
    private void phonePermission() {
        XXPermissions.with(this)
                .permission("android.permission.READ_PHONE_STATE")
                .interceptor(new PermissionInterceptor(getResources().getString(R.string.desc_storage)))
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissions, boolean all) {
                        if (all) {
                            needsPermission();
                        }
                    }
                });
    }

    private void doWechatLogin() {
        // Either check passing is enough to send the request. When both fail, the user only sees
        // the "install WeChat" toast.
        if (IsInstall.isWeixinAvilible(LoginActivity.this) || mWXApi.isWXAppInstalled()) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // The authorization result does not return here. This class receives it later as a
            // WechatEvent in onMessageEvent.
            mWXApi.sendReq(req);
        } else {
            ToastUtil.showToast(getResources().getString(R.string.general_wx_install));
        }
    }

    /**
     * Events with a null or empty code are ignored. A valid code is kept in the field and also
     * saved to MMKV under "wechatCode" before the login request starts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WechatEvent wechatEvent) {
        if (wechatEvent != null && !TextUtils.isEmpty(wechatEvent.getCode())) {
            Tools.Log("wechatCode", wechatEvent.getCode());
            wechatCode = wechatEvent.getCode();
            MMKV.defaultMMKV().encode("wechatCode", wechatCode);
            loginByWechat();
        }
    }

    /**
     * Builds the WeChat login request from the code, the JPush registration ID and, unless the
     * channel name is "7", the device info map. isLogin drops duplicate calls until a response
     * arrives.
     */
    private void loginByWechat() {
        startProgressDialog(true);
        if (isLogin)
            return;
        isLogin = true;
        Map<String, Object> map = new HashMap<>();
        map.put("code", wechatCode);
        if (!Tools.getChannelName().equals("7")) {
            map.put("deviceInfo", DeviceHelper.getDeviceInfoMap(this));
        }
        map.put("registrationID", JPushInterface.getRegistrationID(this));

        RequestUtils.wechatLoginPostRequest(map, API.LOGIN_WECHAT_URL, this, MemberBean.class, new ResponseBeanListener<MemberBean>() {
            @Override
            public void onSuccess(MemberBean memberBean, String message) {
                stopProgressDialog();
                isLogin = false;
                MemberManager.getInstance().saveUserInfo(memberBean);
                PushHelper.register(memberBean.getJpushAlias());
                AppManager.getInstance().finish(LoginActivity.this);
                // Sticky post, so a subscriber that registers after this activity has finished
                // still receives the login result.
                EventBus.getDefault().postSticky(new LoginSuccessBean(memberBean.getMember().isAddAdvisor()));
                TaskHelper.getInstance().getNewTaskStatus(LoginActivity.this);
                LauncherApplication.getInstance().BeginLotteryTask();
            }

            @Override
            public void onFail(int code, String message) {
                stopProgressDialog();
                isLogin = false;
                // Code 1000 does not mean the login failed outright; it leads to the phone-binding
                // path. The U-Link lookup runs only while the first-use flag is still set, and the
                // pre-fetch starts right away without waiting for it.
                if (code == 1000) {
                    if (Tools.isFirstUseOpeninstall()) {
                        //开启U-Link服务
                        getULink();
                    }
                    syGetPhoneInfo();

                } else {
                    ToastUtil.showToast(message);
                }
            }
        });
    }

    /**
     * 开启U-Link服务
     */
    private void getULink() {
        MobclickLink.getInstallParams(this, true, umlinkAdapter);
    }

    /**
     * 闪验SDK预取号
     */
    private void syGetPhoneInfo() {
        Tools.Log("闪验SDK预取号");

        // Pre-fetch outcome: code 1022 opens the one-key auth page. Any other code goes to
        // BindPhoneActivity with the WeChat code, and devices with a SIM card first get a toast
        // asking the user to enable mobile data.
        OneKeyLoginManager.getInstance().getPhoneInfo(new GetPhoneInfoListener() {
            @Override
            public void getPhoneInfoStatus(int code, String result) {
                if (code == 1022) {
                    startAuthPage();
                } else if (PhoneInfoUtils.hasSimCard(LoginActivity.this)) {
                    ToastUtil.showToast("请打开移动数据后再重试！");
                    BindPhoneActivity.startAct(LoginActivity.this, wechatCode);
                } else {
                    BindPhoneActivity.startAct(LoginActivity.this, wechatCode);
                }
            }
        });
    }

    /**
     * 闪验授权页面
     */
    private void startAuthPage() {
        // The UI config is built from wechatCode and the current openInstallBean, so the values
        // read here are whatever the async callbacks have set by this moment.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(ShanyanConfigUtils.getUiConfig(this, wechatCode, openInstallBean));
        OneKeyLoginManager.getInstance().openLoginAuth(true, new OpenLoginAuthListener() {
            @Override
            public void getOpenLoginAuthStatus(int code, String result) {
                Tools.Log("shanyan", code + result);
                // If the auth page fails to open (any code but 1000), the user falls back to
                // manual phone binding.
                if (code != 1000) {
                    BindPhoneActivity.startAct(LoginActivity.this, wechatCode);
                }
            }
        }, new OneKeyLoginListener() {

            @Override
            public void getOneKeyLoginStatus(int code, String result) {
                Tools.Log("shanyan", code + result);
                // Code 1000 closes the auth page and binds with the returned token. Code 1011
                // leaves the page as it is. Every other code closes it and shows a failure toast.
                if (code == 1000) {
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    loginByLocalNumber(result);
                } else if (code != 1011) {
                    OneKeyLoginManager.getInstance().finishAuthActivity();
                    ToastUtil.showToast("获取本机手机号失败！");
                }
            }
        });
    }

    /**
     * fastjson parses the SDK result into a FlashBean. If parsing throws or yields null, the user
     * sees a toast and no request is sent.
     */
    private void loginByLocalNumber(String result) {
        FlashBean flashBean = null;
        try {
            flashBean = JSON.parseObject(result, FlashBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (flashBean == null) {
            ToastUtil.showToast("本机号码一键绑定失败");
            return;
        }
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("code", wechatCode);
        map.put("flash253", getFlashBean(flashBean));
        map.put("deviceInfo", DeviceHelper.getDeviceInfoMap(this));
        // Install-source fields are sent only on the app's first open and only if openInstallBean
        // was filled. For example, a second launch sends only code, flash253 and deviceInfo.
        if (Tools.isFirstOpenApp(this)) {
            if (openInstallBean != null) {
                map.put("pid", openInstallBean.getPid());
                map.put("channel", openInstallBean.getChannel());
                map.put("scene", openInstallBean.getScene());
            }
        }
        RequestUtils.wechatLoginPostRequest(map, API.LOGIN_LOCALNUMBER_V2_URL, this, MemberBean.class, new ResponseBeanListener<MemberBean>() {
            @Override
            public void onSuccess(MemberBean memberBean, String message) {
                stopProgressDialog();
                MemberManager.getInstance().saveUserInfo(memberBean);
                PushHelper.register(memberBean.getJpushAlias());
                // Clears the first-use flag, so later code-1000 WeChat failures skip getULink and
                // go straight to the pre-fetch.
                Tools.updateIsFirstUseOpeninstall();
                OpenInstall.reportRegister();
                AppManager.getInstance().finish(LoginActivity.this);
                LauncherApplication.getInstance().BeginLotteryTask();
            }

            @Override
            public void onFail(int code, String message) {
                stopProgressDialog();
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Nested under "flash253" in the request: the one-key token from the SDK plus the configured
     * app id.
     */
    private Map<String, Object> getFlashBean(FlashBean flashBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", flashBean.getToken());
        map.put("appId", "YOUR_SHANYAN_APP_ID");
        return map;
    }

    /**
     * Entered only after the phone-state permission is granted. It passes straight through
     * checkDeviceInfo to getDeviceInfo.
     */
    private void needsPermission() {
        checkDeviceInfo();
    }

    private void checkDeviceInfo() {
        getDeviceInfo();
    }

    private void getDeviceInfo() {
        DeviceBean deviceBean = new DeviceBean();
        deviceBean.setAndriodId(DeviceUtil.getAndroidId(this));
        // Both imei and uuid are filled from getDeviceUUID, while the Android ID and serial come
        // from their own DeviceUtil calls.
        deviceBean.setImei(DeviceUtil.getDeviceUUID());
        deviceBean.setSerialize(DeviceUtil.getSERIAL());
        deviceBean.setUuid(DeviceUtil.getDeviceUUID());
        DeviceManager.getInstance().saveDeviceBean(deviceBean);
        // The device info is saved before either branch, so both login paths can read it from
        // DeviceManager. clickType 1 starts WeChat authorization, 2 opens LoginPhoneActivity, and
        // any other value stops here.
        switch (clickType) {
            case 1:
                doWechatLogin();
                break;
            case 2:
                LoginPhoneActivity.startAct(this);
                break;
            default:
                break;
        }
    }

    /**
     * Shows ProhibitDialog type 3 under the tag "emulatorDialog". Its back action finishes this
     * screen and exits the app through AppManager.
     */
    private void showDialog() {
        ProhibitDialog dialog = ProhibitDialog.newInstance(3);
        dialog.show(getSupportFragmentManager(), "emulatorDialog");
        dialog.setOnHintListener(new ProhibitDialog.Listener() {
            @Override
            public void onBack() {
                finish();
                AppManager.getInstance().exit();
            }
        });
    }
}
