/*
 * Sets or changes the pay password on a single screen, in steps driven by typing, with the mode
 * taken from the isChange extra. In change mode the old password is checked with the server once
 * it has six characters, and status 0 reveals the new-password field; in set mode that field shows
 * at once. Six characters in the new field switch to a confirmation field and the confirm button,
 * which is enabled only while the confirmation holds exactly six characters. A match posts the
 * password, updates the cached member, closes this screen and PayPasswordActivity, and posts
 * SetPasswordSuccessEvent.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.lib.common.utils.ThreadUtil;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.CheckPasswordBean;
import com.ralmetec.duoduo.bean.MemberBean;
import com.ralmetec.duoduo.event.SetPasswordSuccessEvent;
import com.ralmetec.duoduo.manager.AppManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.view.CEditText;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PasswordPaySettingActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.setting_hint)
    TextView settingHint;
    @BindView(R.id.setting_edit_text)
    CEditText settingEditText;
    @BindView(R.id.setting_edit_text_again)
    CEditText settingEditTextAgain;
    @BindView(R.id.setting_confirm)
    Button settingConfirm;
    @BindView(R.id.check_old_edit_text)
    CEditText checkOldEditText;

    //判断是否是新密码的二次输入
    private boolean isInputAgain;

    /**
     * Read once from the intent in initView. It defaults to false, which means setting a password
     * rather than changing one.
     */
    private boolean isChange;

    public static void startAct(Context context, boolean isChange) {
        Intent intent = new Intent(context, PasswordPaySettingActivity.class);
        intent.putExtra("isChange", isChange);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_password_pay_setting;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        isChange = getIntent().getBooleanExtra("isChange", false);
        if (isChange) {
            checkOldEditText.setVisibility(View.VISIBLE);
            settingEditText.setVisibility(View.GONE);
            titleTextView.setText("修改支付密码");
            tvTitle.setText("修改支付密码");

            settingHint.setText("请输入您的旧密码");
        } else {
            titleTextView.setText("设置支付密码");
            tvTitle.setText("设置支付密码");
            checkOldEditText.setVisibility(View.GONE);
            settingEditText.setVisibility(View.VISIBLE);
        }

        // Each field's watcher drives the next step as the user types; there is no submit for
        // these steps.
        checkOldEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkOldPassword();
            }
        });


        settingEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is scheduled through ThreadUtil with 1000 as its delay argument and is
                // skipped if the activity is finishing by then. Every edit schedules its own
                // check, and earlier ones are not cancelled.
                ThreadUtil.runInUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isFinishing()) {
                            checkInput();
                        }

                    }
                }, 1000);

            }
        });

        settingEditTextAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkInputAgain();
            }
        });
    }

    /**
     * Entries shorter than six trimmed characters are ignored. The server is asked once the sixth
     * character is typed and again on any later edit that leaves six or more. Status 0 hides the
     * old field and moves focus to the new one. Status 1 clears the field, which fires this
     * watcher again but returns early at length zero. Status 2 only shows a wait message, and any
     * other status changes nothing.
     */
    private void checkOldPassword() {
        String oldPwd = checkOldEditText.getText().toString().trim();
        if (oldPwd.length() < 6) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("payPassword", oldPwd);
        RequestUtils.basePostRequest(map, API.CHECK_PAY_PASSWORD, this, CheckPasswordBean.class, new ResponseBeanListener<CheckPasswordBean>() {
            @Override
            public void onSuccess(CheckPasswordBean data, String msg) {
                int status = data.getStatus();
                switch (status) {
                    case 0:
                        checkOldEditText.setVisibility(View.GONE);
                        settingEditText.setVisibility(View.VISIBLE);
                        settingEditText.requestFocus();
                        settingHint.setText("请输入您的新密码");
                        break;

                    case 1:
                        checkOldEditText.setText("");
                        ToastUtil.showToast("密码错误，请重新输入");
                        break;
                    case 2:
                        ToastUtil.showToast("输入次数过多,请15分钟后再试");
                        break;
                }
            }

            @Override
            public void onFail(int status, String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }


    /**
     * 第二次输入满6位时开放确认按钮，否则禁用
     */
    private void checkInputAgain() {
        String trim = settingEditTextAgain.getText().toString().trim();
        int length = trim.length();
        // Exactly six characters; a seventh disables the button again.
        if (length == 6) {
            settingConfirm.setEnabled(true);
            settingConfirm.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_orange_));
        } else {
            settingConfirm.setEnabled(false);
            settingConfirm.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_gray));
        }
    }

    /**
     * Moves to the confirmation step only at exactly six characters, so shorter input leaves the
     * first field showing. Setting isInputAgain here makes back return to the first step instead
     * of closing the screen.
     */
    private void checkInput() {
        String trim = settingEditText.getText().toString().trim();
        int length = trim.length();
        if (length == 6) {
            isInputAgain = true;
            settingHint.setText("请再次填写以确认");
            settingEditText.setVisibility(View.GONE);
            settingEditTextAgain.setVisibility(View.VISIBLE);
            settingConfirm.setVisibility(View.VISIBLE);
            settingEditTextAgain.requestFocus();
        }

    }


    /**
     * Both toolbar back controls share one branch, and the same logic is repeated for the hardware
     * back key in onKeyDown.
     */
    @OnClick({R.id.normal_toolbar_ic_back_setting, R.id.normal_toolbar_text_back_setting, R.id.setting_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.normal_toolbar_text_back_setting:
            case R.id.normal_toolbar_ic_back_setting:
                if (isInputAgain) {
                    initViewFirst();
                } else {
                    AppManager.getInstance().finish(this);
                }

                break;
            case R.id.setting_confirm:
                // Compares the trimmed texts of both fields. The first field is hidden but keeps
                // its text, so its value can still be read here.
                if (settingEditText.getText().toString().trim().equals(settingEditTextAgain.getText().toString().trim())) {
                    settingPayPassword(settingEditTextAgain.getText().toString().trim());
                } else {
                    ToastUtil.showToast("两次输入的支付密码不一致");
                }

                break;
        }
    }

    /**
     * 设置支付密码
     *
     * @param payPassword 新的支付密码
     */
    private void settingPayPassword(String payPassword) {
        // The progress dialog is stopped in both callbacks, so a failure does not leave it
        // showing.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        map.put("payPassword", payPassword);
        RequestUtils.basePostRequest(map, API.PAY_PASSWORD_SETTING_URL, this, new ResponseNullDataListener() {
            @Override
            public void onSuccess(int status, String msg) {
                stopProgressDialog();
                // Marks the locally cached member as having a pay password and saves it, so later
                // reads from MemberManager see hasPayPassword set to true.
                MemberBean memberBean = MemberManager.getInstance().getMemberBean();
                memberBean.getMember().setHasPayPassword(true);
                MemberManager.getInstance().saveUserInfo(memberBean);
                AppManager.getInstance().finish(PasswordPaySettingActivity.this);
                // PayPasswordActivity is finished as well, and the event is posted only after both
                // finish calls.
                AppManager.getInstance().finishActivity(PayPasswordActivity.class);
                EventBus.getDefault().post(new SetPasswordSuccessEvent());
            }

            @Override
            public void onFail(int status, String msg) {
                stopProgressDialog();
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN of the back key is consumed. Returning true stops the default finish,
        // so during confirmation back steps to the first entry instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (isInputAgain) {
                initViewFirst();
            } else {
                AppManager.getInstance().finish(this);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Resets to the first new-password entry by clearing both fields and hiding the confirmation
     * field and button. Clearing settingEditText fires its watcher, whose delayed checkInput then
     * sees length zero and does nothing. It shows settingEditText even in change mode, so the
     * old-password check is not repeated.
     */
    private void initViewFirst() {
        isInputAgain = false;
        settingHint.setText("请设置支付密码，用于发红包验证");
        settingEditText.setVisibility(View.VISIBLE);
        settingEditText.setText("");
        settingEditTextAgain.setText("");
        settingEditTextAgain.setVisibility(View.GONE);
        settingConfirm.setVisibility(View.GONE);
    }


}
