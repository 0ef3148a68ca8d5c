/*
 * Drives phone-number plus SMS-code login: the user types an 11-digit number, asks
 * JiYanSmsActivity for a code, and submits a 6-digit code to the login endpoint. At start-up it
 * asks the Umeng link SDK for install attribution and falls back to OpenInstall when a link
 * carries no query parameters or the lookup fails; whichever answers stores channel and pid in
 * openInstallBean. A successful JiYanSmsEvent on the EventBus starts the 60-second resend
 * countdown. A successful login saves the member, registers push, reports registration and closes
 * both login screens.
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

/**
 * Acts as the TextWatcher for both inputs, so afterTextChanged re-evaluates the whole form
 * whichever field changed.
 */
public class LoginPhoneActivity extends BaseActivity implements TextWatcher {

    public static void startAct(Context context) {
        context.startActivity(new Intent(context, LoginPhoneActivity.class));
    }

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
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Filled only when the login button is pressed; typing does not update them.
     */
    private String smsString,phoneString;
    /**
     * Stays null until an attribution callback delivers data; each later callback that builds a
     * bean replaces the earlier one.
     */
    private OpenInstallBean openInstallBean;
    /**
     * Created once in initView, started only by a successful JiYanSmsEvent and cancelled in
     * onDestroy.
     */
    private CountTimer countTimer;

    @Override
    protected void initView() {
        super.initView();
        // Paired with the unregister in onDestroy; without it onMessageEvent never receives the
        // SMS result.
        EventBus.getDefault().register(this);
        initImmersionBarWhite();
        bindPhone.addTextChangedListener(this);
        bindSms.addTextChangedListener(this);
        initCountTime();
        getULink();
        // Hidden from the start; updateInvitationView also leaves it hidden and only fills its
        // text.
        bindInvitationOpeninstallLayout.setVisibility(View.GONE);
    }

    /*********************************** 友盟 *****************************************************/
    private void getULink() {
        // Results arrive later in umlinkAdapter, which is also the only place OpenInstall is
        // queried from.
        MobclickLink.getInstallParams(this, true, umlinkAdapter);
    }

    private UMLinkListener umlinkAdapter = new UMLinkListener() {
        @Override
        public void onInstall(HashMap<String, String> params, Uri uri) {
            // 如果安装自动上报码不为空或者有uri，解析自动上报码和uri
            Tools.Log("ulink onInstall", "install_params=" + params.toString() + "   uri=" + uri.toString());
            // Runs when either the params or the uri is non-empty; with both empty nothing is
            // stored and no OpenInstall fallback runs.
            if (!params.isEmpty() || !uri.toString().isEmpty()) {
                //安装自动上报码解析
                if (!params.isEmpty()) {
                    // Example: params {channel=a, pid=123} give a bean with channel "a" and pid
                    // "123"; scene is never set here, so the login sends whatever getScene
                    // returns.
                    openInstallBean = new OpenInstallBean();
                    openInstallBean.setChannel(params.get("channel"));
                    openInstallBean.setPid(params.get("pid"));
                }

                //uri解析
                if (!uri.toString().isEmpty()) {
                    // Passing the same listener makes the parsed link come back through onLink
                    // below.
                    MobclickLink.handleUMLinkURI(LoginPhoneActivity.this, uri, umlinkAdapter);
                }
            }
        }

        @Override
        public void onLink(String path, HashMap<String, String> params) {
            // 如果query不为空,解析query信息，否则改用OpenInstall
            Tools.Log("ulink onLink", "path=" + path + "   query_params=" + params.toString());
            if (!params.isEmpty()) {
                // Only a query with _scene_ equal to "install" replaces the bean; any other
                // non-empty query is ignored and OpenInstall is not asked.
                if ("install".equals(params.get("_scene_"))) {
                    openInstallBean = new OpenInstallBean();
                    openInstallBean.setChannel(params.get("channel"));
                    openInstallBean.setPid(params.get("pid"));
                }
            } else {
                // An empty query is the only onLink case that falls back to OpenInstall.
                getOpenInstall();
            }
        }

        @Override
        public void onError(String error) {
            Tools.Log("ulink onError", "error=" + error);
            getOpenInstall();
        }
    };


    /*********************************** OpenInstall 获取邀请码 ***********************************************************/
    private void getOpenInstall() {
        OpenInstall.getInstall(new AppInstallAdapter() {
            @Override
            public void onInstall(AppData appData) {
                //获取渠道数据
                String channelCode = appData.getChannel();
                //获取自定义数据
                String bindData = appData.getData();
                //判断有效数据
                if (!TextUtils.isEmpty(bindData)) {
                    // The custom data is parsed as JSON and replaces any bean Umeng produced, even
                    // one that turns out to have no pid.
                    openInstallBean = JSON.parseObject(bindData, OpenInstallBean.class);
                    //存在pid时更新邀请人
                    if (openInstallBean != null && !TextUtils.isEmpty(openInstallBean.getPid())) {
                        // Only a bean with a non-empty pid fills the invitation text.
                        updateInvitationView();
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
        // Example: pid "123" shows as "您的邀请人：123".
        bindInvitationOpeninstall.setText("您的邀请人：" + openInstallBean.getPid());
    }


    private void initCountTime() {
        // 60 000 ms in total with 1 000 ms ticks; with 42 500 ms left the label reads "重新获取(42s)"
        // because integer division drops the fraction.
        countTimer = new CountTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                bindSmsSend.setText("重新获取(" + millisUntilFinished / 1000 + "s)");
                bindSmsSend.setEnabled(false);
            }

            @Override
            public void onFinish() {
                bindSmsSend.setText("获取验证码");
                // The send button is only re-enabled here, when the full minute has run out.
                bindSmsSend.setEnabled(true);
            }
        };
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_login_phone;
    }

    private void loginByPhone() {
        phoneString = bindPhone.getPhoneNumberText();
        smsString = bindSms.getText().toString().trim();
        // Checked in order, so a bad number is reported before a bad code; the request is sent
        // only when the lengths are exactly 11 and 6.
        if (phoneString.length() != 11) {
            ToastUtil.showToast(Tools.getString(R.string.error_phone_str));
        } else if (smsString.length() != 6) {
            ToastUtil.showToast(Tools.getString(R.string.error_sms_str));
        } else {
            startProgressDialog(true);
            Map<String, Object> map = new HashMap<>();
            map.put("smsCode", smsString);
            map.put("phone", phoneString);
            // Device info is left out only when the channel name equals "7".
            if(!Tools.getChannelName().equals("7")){
                map.put("deviceInfo", DeviceHelper.getDeviceInfoMap(LoginPhoneActivity.this));
            }
            // Attribution fields go out only on the first open and only when a bean exists; a
            // successful login calls updateIsFirstUseOpeninstall.
            if (Tools.isFirstOpenApp(LoginPhoneActivity.this) && openInstallBean != null) {
                map.put("pid", openInstallBean.getPid());
                map.put("channel",openInstallBean.getChannel());
                map.put("scene", openInstallBean.getScene());
            }
            RequestUtils.wechatLoginPostRequest(map, API.LOGIN_LOCAL_DIRECT_URL, this, MemberBean.class, new ResponseBeanListener<MemberBean>() {
                @Override
                public void onSuccess(MemberBean responseBean, String data) {
                    // The dialog is stopped first in both branches, so it never stays up after the
                    // request answers.
                    stopProgressDialog();
                    // The member is saved before push registration, the attribution bookkeeping
                    // and the OpenInstall register report.
                    MemberManager.getInstance().saveUserInfo(responseBean);
                    PushHelper.register(responseBean.getJpushAlias());
                    Tools.updateIsFirstUseOpeninstall();
                    OpenInstall.reportRegister();
                    AppManager.getInstance().finish(LoginPhoneActivity.this);
                    AppManager.getInstance().finishActivity(LoginActivity.class);
                    // Posted sticky, so a subscriber that registers after this screen closes still
                    // receives the isAddAdvisor flag.
                    EventBus.getDefault().postSticky(new LoginSuccessBean(responseBean.getMember().isAddAdvisor()));
                    TaskHelper.getInstance().getNewTaskStatus(LoginPhoneActivity.this);
                    LauncherApplication.getInstance().BeginLotteryTask();
                }

                @Override
                public void onFail(int errorCode, String msg) {
                    stopProgressDialog();
                    // On failure only the server message is shown; both inputs keep their text for
                    // a retry.
                    ToastUtil.showToast(msg);
                }
            });
        }

    }

    @OnClick({R.id.bind_phone_del, R.id.bind_sms_send, R.id.btn_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bind_phone_del:
                // Clearing fires afterTextChanged, which hides this delete icon again.
                bindPhone.setText("");
                break;
            case R.id.bind_sms_send:
                // Numbers that are not 11 digits never reach the code screen; the countdown does
                // not start here but in onMessageEvent.
                if (bindPhone.getPhoneNumberText().trim().length() != 11) {
                    ToastUtil.showToast(Tools.getString(R.string.error_phone_str));
                    return;
                }
                JiYanSmsActivity.startAct(this, bindPhone.getPhoneNumberText().trim(), false);
                break;
            case R.id.btn_login:
                loginByPhone();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JiYanSmsEvent event) {
        // A null or failed event leaves the send button as it was, so the user can ask again at
        // once.
        if (event != null && event.isSuc()) {
            if (countTimer != null) {
                countTimer.start();
                // Disabled at once rather than waiting for the first tick.
                bindSmsSend.setEnabled(false);
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
        // Cancelling stops further ticks from writing to the views of a destroyed screen.
        if (countTimer != null) {
            countTimer.cancel();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Both fields are read on every change, whichever one was edited.
        String mobile = bindPhone.getPhoneNumberText();
        String sms = bindSms.getText().toString().trim();
        if (mobile.length() > 0) {
            bindPhoneDel.setVisibility(View.VISIBLE);
        } else {
            bindPhoneDel.setVisibility(View.INVISIBLE);
        }
        if (mobile.length() == 11) {
            bindSmsSend.setTextColor(Tools.getColor(R.color.color1492E6));
        } else {
            bindSmsSend.setTextColor(Tools.getColor(R.color.colorCCCCCC));
        }
        // Only the background changes; the button stays clickable and loginByPhone checks the
        // lengths again. Example: an 11-digit number with code "12345" shows the blue send text
        // but a grey login button.
        if (mobile.length() == 11 && sms.length() == 6) {
            btnLogin.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_orange_));
        } else {
            btnLogin.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_gray));

        }
    }
}
