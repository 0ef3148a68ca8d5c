/*
 * Second step of a WeChat login, in which the user binds a phone number. The WeChat code given at
 * launch is sent to the phone-login endpoint together with the phone and an SMS code. Requesting a
 * code hands off to JiYanSmsActivity; its success comes back as a JiYanSmsEvent on the EventBus
 * and starts a 60-second resend countdown. Meanwhile, install attribution is read from UMLink,
 * with OpenInstall as fallback, and kept in openInstallBean so it can go with the login request on
 * first open. A successful login stores the member, registers push and closes both this screen and
 * LoginActivity.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.model.AppData;
import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.utils.CountTimer;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.MemberBean;
import com.ralmetec.duoduo.bean.OpenInstallBean;
import com.ralmetec.duoduo.bean.jsreport.LoginSuccessBean;
import com.ralmetec.duoduo.config.LauncherApplication;
import com.ralmetec.duoduo.event.JiYanSmsEvent;
import com.ralmetec.duoduo.helper.DeviceHelper;
import com.ralmetec.duoduo.helper.PushHelper;
import com.ralmetec.duoduo.helper.TaskHelper;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.view.PhoneNumberEditText;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;
import com.umeng.umlink.MobclickLink;
import com.umeng.umlink.UMLinkListener;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindPhoneActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.bind_phone_del)
    ImageView bindPhoneDel;
    @BindView(R.id.bind_phone)
    PhoneNumberEditText bindPhone;
    @BindView(R.id.bind_sms_send)
    TextView bindSmsSend;
    @BindView(R.id.bind_sms)
    EditText bindSms;
    @BindView(R.id.bind_invitation_openinstall)
    EditText bindInvitationOpeninstall;
    @BindView(R.id.bind_invitation_openinstall_layout)
    RelativeLayout bindInvitationOpeninstallLayout;
    @BindView(R.id.btn_bind)
    Button btnBind;
    /**
     * WeChat authorization code from the launching intent; it is sent unchanged as "code" in the
     * login request.
     */
    private String wechatCode;
    private String phoneString;
    private CountTimer countTimer;
    private String smsString;
    /**
     * Channel, pid and scene from install attribution. It stays null when neither SDK supplied
     * data, and then the request carries no attribution keys.
     */
    private OpenInstallBean openInstallBean;

    /**
     * Puts the code under the "wechatCode" extra, which obtainArgs reads back.
     */
    public static void startAct(Context context, String wechatCode) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("wechatCode", wechatCode);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        wechatCode = getIntent().getStringExtra("wechatCode");
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        // Registered here and unregistered in onDestroy. Both input fields share this activity as
        // their TextWatcher, so editing either one re-runs afterTextChanged.
        EventBus.getDefault().register(this);
        bindPhone.addTextChangedListener(this);
        bindSms.addTextChangedListener(this);
        initCountTime();
        // Starts an asynchronous attribution lookup whose results arrive later through the
        // umlinkAdapter callbacks.
        getULink();
        bindInvitationOpeninstallLayout.setVisibility(View.GONE);
    }

    /**
     * 获取UM分享安装传递的参数
     */
    private void getULink() {
        MobclickLink.getInstallParams(this, true, umlinkAdapter);
    }

    /**
     * Picks the attribution source. Link parameters whose _scene_ is "install" fill
     * openInstallBean directly. An empty parameter map or an SDK error falls back to OpenInstall.
     */
    private UMLinkListener umlinkAdapter = new UMLinkListener() {
        /**
         * 从短链安装并打开时
         * @param path 短链中的path
         * @param query_params 短链携带的参数
         */
        @Override
        public void onLink(String path, HashMap<String, String> query_params) {
            Tools.Log("ulink onLink", "path=" + path + "   query_params=" + query_params.toString());
            path.isEmpty();
            // A non-empty map whose _scene_ is anything else leaves openInstallBean unchanged and
            // does not query OpenInstall.
            if (!query_params.isEmpty()) {
                if ("install".equals(query_params.get("_scene_"))) {
                    openInstallBean = new OpenInstallBean();
                    openInstallBean.setChannel(query_params.get("channel"));
                    openInstallBean.setPid(query_params.get("pid"));
                }
            } else {
                getOpenInstall();
            }
        }

        /**
         * 安装后首次打开，读取渠道参数
         * @param install_params 短连携带的 key-value 数据
         * @param uri 安装链完整链接
         */
        @Override
        public void onInstall(HashMap<String, String> install_params, Uri uri) {
            Tools.Log("ulink onInstall", "install_params=" + install_params.toString() + "   uri=" + uri.toString());
            if (!install_params.isEmpty() || !uri.toString().isEmpty()) {
                if (!install_params.isEmpty()) {
                    openInstallBean = new OpenInstallBean();
                    openInstallBean.setChannel(install_params.get("channel"));
                    openInstallBean.setPid(install_params.get("pid"));
                }
                // Hands the full install link back to the SDK with this same listener, so the
                // link's parameters can arrive through onLink.
                if (!uri.toString().isEmpty()) {
                    MobclickLink.handleUMLinkURI(BindPhoneActivity.this, uri, umlinkAdapter);
                }
            }
        }

        /**
         * 获取UM link错误时
         * @param error SDK 错误信息
         */
        @Override
        public void onError(String error) {
            Tools.Log("ulink onError", "error=" + error);
            getOpenInstall();
        }
    };

    /**
     * 获取OpenInstall安装的携带的渠道和剪切板的带的邀请人的邀请码
     */
    private void getOpenInstall() {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                String channelCode = appData.getChannel();
                String bindData = appData.getData();
                // The OpenInstall data string is parsed as JSON into OpenInstallBean. An empty
                // string leaves any value set earlier by UMLink in place.
                if (!TextUtils.isEmpty(bindData)) {
                    openInstallBean = JSON.parseObject(bindData, OpenInstallBean.class);
                    if (openInstallBean != null) {
                        if (!TextUtils.isEmpty(openInstallBean.getPid())) {
                            updateInvitationView();
                        }
                    }
                }
                Tools.Log("openInstall channelCode", channelCode);
                Tools.Log("openInstall bindData", bindData);
            }
        });
    }

    /**
     * 更新UI
     */
    private void updateInvitationView() {
        bindInvitationOpeninstallLayout.setVisibility(View.GONE);
        bindInvitationOpeninstall.setText("您的邀请人：" + openInstallBean.getPid());
    }

    private void initCountTime() {
        // Runs 60,000 ms with 1,000 ms ticks. It is created here but started only from
        // onMessageEvent.
        countTimer = new CountTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds; for example, 59,500 ms remaining displays
                // as 59s.
                bindSmsSend.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                bindSmsSend.setEnabled(false);
            }

            @Override
            public void onFinish() {
                bindSmsSend.setText("获取验证码");
                bindSmsSend.setEnabled(true);
            }
        };
    }

    private void loginByPhone() {
        phoneString = bindPhone.getPhoneNumberText();
        smsString = bindSms.getText().toString().trim();
        // Only lengths are checked: exactly 11 characters for the phone and 6 for the trimmed SMS
        // code. Anything else shows a toast and sends nothing.
        if (phoneString.length() != 11) {
            ToastUtil.showToast(Tools.getString(R.string.error_phone_str));
            return;
        }
        if (smsString.length() != 6) {
            ToastUtil.showToast(Tools.getString(R.string.error_sms_str));
            return;
        }
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("code", wechatCode);
        map.put("smsCode", smsString);
        map.put("phone", phoneString);
        // Device info is left out when the channel name is "7".
        if (!Tools.getChannelName().equals("7"))
            map.put("deviceInfo", DeviceHelper.getDeviceInfoMap(this));
        // Attribution goes out only on the app's first open, and only if some source filled
        // openInstallBean.
        if (Tools.isFirstOpenApp(this)) {
            if (openInstallBean != null) {
                map.put("pid", openInstallBean.getPid());
                map.put("channel", openInstallBean.getChannel());
                map.put("scene", openInstallBean.getScene());
            }
        }
        RequestUtils.wechatLoginPostRequest(map, API.LOGIN_PHONE_URL, this, MemberBean.class, new ResponseBeanListener<MemberBean>() {
            @Override
            public void onSuccess(MemberBean bean, String returnMessage) {
                stopProgressDialog();
                MemberManager.getInstance().saveUserInfo(bean);
                PushHelper.register(bean.getJpushAlias());
                // The LoginSuccessBean is posted as a sticky event, so a subscriber that registers
                // after this screen closes still receives it.
                Tools.updateIsFirstUseOpeninstall();
                EventBus.getDefault().postSticky(new LoginSuccessBean(bean.getMember().isAddAdvisor()));
                OpenInstall.reportRegister();
                // Closes this screen and LoginActivity, leaving the login flow behind once the
                // user is signed in.
                AppManager.getInstance().finish(BindPhoneActivity.this);
                AppManager.getInstance().finishActivity(LoginActivity.class);

                /** begin 新手任务 **/
                TaskHelper.getInstance().getNewTaskStatus(BindPhoneActivity.this);
                LauncherApplication.getInstance().BeginLotteryTask();
            }

            @Override
            public void onFail(int code, String msg) {
                // On failure the dialog is closed and the server message is shown; the entered
                // text stays in place for a retry.
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    @OnClick({R.id.bind_phone_del, R.id.bind_sms_send, R.id.btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_del:
                bindPhone.setText("");
                break;
            case R.id.bind_sms_send:
                // Proceeds only with an 11-character phone. The SMS itself is requested in
                // JiYanSmsActivity, and the countdown starts only when that screen reports
                // success.
                if (bindPhone.getPhoneNumberText().trim().length() != 11) {
                    ToastUtil.showToast(Tools.getString(R.string.error_phone_str));
                    return;
                }
                JiYanSmsActivity.startAct(BindPhoneActivity.this, bindPhone.getPhoneNumberText().trim(), false);
                break;
            case R.id.btn_bind:
                loginByPhone();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks no longer touch views of a destroyed activity.
        if (countTimer != null) {
            countTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * 极验获取验证码成功通知
     *
     * @param event JiYanSmsEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JiYanSmsEvent event) {
        // A null or unsuccessful event changes nothing, so the send button keeps its current
        // state.
        if (event != null && event.isSuc()) {
            if (countTimer != null) {
                countTimer.start();
                bindSmsSend.setEnabled(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Recomputes the UI from both fields. The delete icon shows for any phone text, and the
     * send-code text turns blue at exactly 11 characters. The bind button turns orange only when
     * the phone has 11 characters and the trimmed SMS code has 6, matching the checks in
     * loginByPhone.
     */
    @Override
    public void afterTextChanged(Editable s) {
        String phoneString = bindPhone.getPhoneNumberText();
        if (phoneString.length() > 0) {
            bindPhoneDel.setVisibility(View.VISIBLE);
        } else {
            bindPhoneDel.setVisibility(View.INVISIBLE);
        }
        if (phoneString.length() == 11) {
            bindSmsSend.setTextColor(Tools.getColor(R.color.color1492E6));
        } else {
            bindSmsSend.setTextColor(Tools.getColor(R.color.colorCCCCCC));
        }
        if (phoneString.length() == 11 && bindSms.getText().toString().trim().length() == 6) {
            btnBind.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_orange_));
        } else {
            btnBind.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_gray));
        }
    }
}
