/*
 * Verifies the bound phone number by SMS code before opening the pay password setting screen.
 * Tapping the send text opens JiYanSmsActivity. A successful JiYanSmsEvent received over EventBus
 * starts a 60-second countdown that keeps the send text disabled. A text watcher enables the next
 * button only at six characters, and tapping next posts the code to
 * API.PAY_PASSWORD_CHECK_SMS_URL. Registration in initView is paired with unregistration and timer
 * cancellation in onDestroy.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.lib.common.utils.CountTimer;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.event.JiYanSmsEvent;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.JiYanSmsActivity;
import com.ralmetec.duoduo.ui.activity.PasswordPaySettingActivity;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PasswordPayVerifyFragment extends BaseFragment {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.verify_phone)
    TextView verifyPhone;
    @BindView(R.id.verify_sms_edit_text)
    EditText verifySmsEditText;
    @BindView(R.id.verify_sms_text)
    TextView verifySmsText;
    @BindView(R.id.verify_next)
    Button verifyNext;


    /**
     * Countdown for the send text; created in initView and started only from onMessageEvent.
     */
    private CountTimer mCountTimer;

    public static PasswordPayVerifyFragment newInstance() {
        Bundle args = new Bundle();
        PasswordPayVerifyFragment fragment = new PasswordPayVerifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_password_pay_verify;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be registered before the SMS screen is opened, so that its result event is
        // delivered here.
        EventBus.getDefault().register(this);
        titleTextView.setText("验证手机号");
        // Reads the phone through MemberManager's member chain without null checks, so a member
        // must already be loaded.
        verifyPhone.setText("验证绑定手机号：" + MemberManager.getInstance().getMemberBean().getMember().getPhone());
        // Starts disabled until checkInput sees six characters.
        verifyNext.setEnabled(false);
        initCountTime();
        initEditText();
    }


    private void initEditText() {
        verifySmsEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkInput();
            }
        });
    }

    /**
     * Counts trimmed characters only: " 123456 " trims to 6 and enables the button, while "12345"
     * disables it; digits are not checked.
     */
    private void checkInput() {
        if (verifySmsEditText.getText().toString().trim().length() == 6) {
            verifyNext.setBackground(Tools.getDrawable(R.drawable.round_btn_orange_));
            verifyNext.setEnabled(true);
        } else {
            verifyNext.setBackground(Tools.getDrawable(R.drawable.round_btn_gray));
            verifyNext.setEnabled(false);
        }
    }

    private void initCountTime() {
        // 60000 ms total with 1000 ms ticks; integer division shows 59999 ms as "59s".
        mCountTimer = new CountTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick disables the text again, so it cannot be tapped until onFinish enables
                // it.
                verifySmsText.setEnabled(false);
                verifySmsText.setText(millisUntilFinished / 1000 + "s");
                verifySmsText.setBackground(Tools.getDrawable(R.drawable.round_btn_gray));
            }

            @Override
            public void onFinish() {
                verifySmsText.setEnabled(true);
                verifySmsText.setText(Tools.getString(R.string.sms_send));
                verifySmsText.setBackground(Tools.getDrawable(R.drawable.round_btn_orange_));
            }
        };
    }

    @OnClick({R.id.verify_sms_text, R.id.verify_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.verify_sms_text:
                // The true flag is passed through to JiYanSmsActivity; the countdown waits for its
                // success event rather than starting here.
                JiYanSmsActivity.startAct(getContext(), MemberManager.getInstance().getMemberBean().getMember().getPhone(),true);
                break;
            case R.id.verify_next:
                String code = verifySmsEditText.getText().toString().trim();
                // Repeats the length check, so a short code shows the error toast instead of
                // sending a request.
                if (code.length() == 6) {
                    checkCode(code);
                } else {
                    ToastUtil.showToast(Tools.getString(R.string.error_sms_str));
                }
                break;
        }
    }


    private void checkCode(String smsCode) {
        // The progress dialog is stopped in both callbacks.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("smsCode", smsCode);
        RequestUtils.basePostRequest(map, API.PAY_PASSWORD_CHECK_SMS_URL, getContext(), new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String message) {
                stopProgressDialog();
                // On success the setting screen opens with false, and the current activity is
                // finished through AppManager, so the user does not return to this step.
                PasswordPaySettingActivity.startAct(getContext(),false);
                AppManager.getInstance().finish(getActivity());
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                stopProgressDialog();
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views after destruction.
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(JiYanSmsEvent event) {
        // Null or unsuccessful events are ignored, leaving the send text as it was.
        if (event == null || !event.isSuc()) {
            return;
        }
        if (mCountTimer != null) {
            mCountTimer.start();
        }
        // The null check covers a view field that unbind has already cleared.
        if (verifySmsText != null) {
            verifySmsText.setEnabled(false);
        }
    }

}
