/*
 * Lets the member edit a nickname. initView fills the text box with the nickname held by
 * MemberManager. It keeps the save button enabled only while the text, with spaces removed, is
 * non-empty. Pressing save sends the new nickname in a POST request; on success it updates
 * MemberManager and closes the activity. A nickname that has not changed closes the activity
 * without any request.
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
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

public class NicknameModifyFragment extends BaseFragment {
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.nickname_edit_text)
    EditText nicknameEditText;
    @BindView(R.id.nickname_save)
    Button nicknameSave;

    /**
     * Holds the last cleaned text; both the text watcher and modifyNickname write it, and the
     * success callback reads it when the callback runs.
     */
    private String nickname;

    public static NicknameModifyFragment newInstance() {
        Bundle args = new Bundle();
        NicknameModifyFragment fragment = new NicknameModifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_modify_nickname;
    }

    @Override
    protected void initView() {
        super.initView();
        titleTextView.setText("修改昵称");
        nicknameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // trim removes leading and trailing whitespace, then replace drops every inner
                // space, so "  ab c " becomes "abc"; text made only of spaces becomes empty and
                // disables save.
                nickname = nicknameEditText.getText().toString().trim().replace(" ", "");
                if (TextUtils.isEmpty(nickname)) {
                    nicknameSave.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_gray));
                    nicknameSave.setEnabled(false);
                } else {
                    nicknameSave.setBackgroundDrawable(Tools.getDrawable(R.drawable.round_btn_orange_));
                    nicknameSave.setEnabled(true);
                }
            }
        });
        // The watcher is added before this setText so that it runs for the loaded nickname and
        // sets the button state; swapping the two lines would leave the button in its layout
        // default until the first edit.
        nicknameEditText.setText(MemberManager.getInstance().getMemberData().getNickname());
    }

    @OnClick(R.id.nickname_save)
    public void onViewClicked() {
        modifyNickname();
    }

    private void modifyNickname() {
        // Recomputed from the text box with the same cleaning as the watcher rather than relying
        // on the field.
        nickname = nicknameEditText.getText().toString().trim().replace(" ", "");
        if (TextUtils.isEmpty(nickname)) {
            return;
        }
        // Comparing the cleaned text with the stored nickname skips the request when nothing
        // changed. For example, if the stored nickname has no spaces, typing only extra spaces
        // still matches it.
        if (nickname.equals(MemberManager.getInstance().getMemberData().getNickname())) {
            finishActivity();
            return;
        }
        startProgressDialog(true);
        Map<String, Object> params = new HashMap<>();
        params.put("nickname", nickname);
        RequestUtils.basePostRequest(params, API.MODIFY_NICKNAME_URL, getContext(), new ResponseNullDataListener() {

            @Override
            public void onSuccess(int code, String msg) {
                // The dialog is closed in both callbacks so it does not stay up after the request
                // ends.
                stopProgressDialog();
                ToastUtil.showToast("修改昵称成功");
                // MemberManager is updated only after the server reports success, so on failure it
                // keeps the old nickname.
                MemberManager.getInstance().modifyNickname(nickname);
                finishActivity();
            }

            @Override
            public void onFail(int code, String reason) {
                stopProgressDialog();
                ToastUtil.showToast(reason);
            }
        });
    }

    @Override
    public void initImmersionBar() {

    }
}
