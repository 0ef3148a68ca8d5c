/*
 * Runs the real-name verification form. Both text fields report edits to afterTextChanged. It
 * enables the confirm button only when the trimmed name is not empty and the trimmed ID number is
 * 18 characters long. Tapping confirm posts both values to the member auth endpoint. On success it
 * marks the member verified in MemberManager, posts an AuthEvent and finishes the host activity.
 * On failure it shows the server message and leaves the form open.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.event.AuthEvent;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AuthFragment extends BaseFragment implements TextWatcher {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.truename_edit_text)
    EditText truenameEditText;
    @BindView(R.id.identity_edit_text)
    EditText identityEditText;
    @BindView(R.id.auth_confirm)
    Button authConfirm;

    /**
     * Both afterTextChanged and authConfirm overwrite these from the current field text. The
     * request always uses the values read at tap time.
     */
    private String realName;
    private String idCard;
    public static AuthFragment newInstance() {
        Bundle args = new Bundle();
        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_auth;
    }

    @Override
    protected void initView() {
        super.initView();
        titleTextView.setText("实名认证");
        // One watcher serves both fields. afterTextChanged reads both fields, so it does not
        // matter which one changed.
        identityEditText.addTextChangedListener(this);
        truenameEditText.addTextChangedListener(this);
    }

    @Override
    public void initImmersionBar() {
    }

    @OnClick(R.id.auth_confirm)
    public void onViewClicked() {
        authConfirm();
    }

    private void authConfirm() {
        // The progress dialog is shown before the request, and both callbacks close it.
        startProgressDialog(true);
        idCard = identityEditText.getText().toString().trim();
        realName = truenameEditText.getText().toString().trim();
        // The keys idCard and realName are the request parameter names.
        Map<String,Object> map = new HashMap<>();
        map.put("idCard",idCard);
        map.put("realName",realName);
        RequestUtils.basePostRequest( map,API.MEMBER_AUTH_URL,getContext(), new ResponseNullDataListener() {
            @Override
            public void onSuccess(int code, String msg) {
                stopProgressDialog();
                ToastUtil.showToast("实名认证成功！");
                // Updating the local cache lets AccountSafetyFragment's onResume show the verified
                // label without reloading member data.
                MemberManager.getInstance().setIsVerified(true);
                EventBus.getDefault().post(new AuthEvent(true));
                finishActivity();
            }

            @Override
            public void onFail(int code, String msg) {
                stopProgressDialog();
                // On failure the form stays open, and the toast shows the server's message.
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        idCard = identityEditText.getText().toString().trim();
        realName = truenameEditText.getText().toString().trim();
        // The check is length only, with no check of the characters. For example, "Li" with an ID
        // of 18 characters plus a trailing space trims to 18 and enables the button. An ID of 17
        // characters, or a name made only of spaces, disables it.
        if (!TextUtils.isEmpty(realName) && idCard.length() == 18) {
            authConfirm.setEnabled(true);
            authConfirm.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_orange_));
        } else {
            authConfirm.setEnabled(false);
            authConfirm.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_gray));
        }
    }
}
