/*
 * Screen for entering the user's WeChat ID and saving it to the server. startAct passes the
 * current ID as the "wx" extra, and initView reads it back to prefill the edit box. When that
 * extra is non-empty, initView also gives the commit button its orange background. Tapping commit
 * posts the typed text to API.SET_WECHAT_ACCOUNT. On success the activity closes and the member
 * record held by MemberManager is updated with the same value.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.MemberData;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 描述 ：微信号设置
 */
public class SettingWechatActivity extends BaseActivity {

    /**
     * The extra key "wx" must match the one read in initView. A null or empty wx leaves the box
     * blank and the button on its layout's default background.
     */
    public static void startAct(Context context, String wx) {
        Intent intent = new Intent(context, SettingWechatActivity.class);
        intent.putExtra("wx", wx);
        context.startActivity(intent);
    }

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_setting_wechat;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        String wx = getIntent().getStringExtra("wx");
        titleTextView.setText("微信号设置");
        // TextUtils.isEmpty treats null and the empty string alike, so both skip the prefill and
        // the background change.
        if (!TextUtils.isEmpty(wx)) {
            etWechat.setText(wx);
            btnCommit.setBackground(Tools.getDrawable(R.drawable.round_btn_orange_));
        }
        setEdit();
    }

    private void setEdit() {
        etWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        saveData();
    }

    private void saveData() {
        // The text is read here and captured by the callback, so the member record is updated with
        // the value that was sent.
        String wx = etWechat.getText().toString();
        Map<String, Object> hashMap = new HashMap<>();
        // The server receives the value under the key "wechat", sent exactly as typed, so an empty
        // box sends an empty string.
        hashMap.put("wechat", etWechat.getText().toString());
        RequestUtils.basePostRequest(hashMap, API.SET_WECHAT_ACCOUNT, this, new ResponseNullDataListener() {
            @Override
            public void onFail(int i, String s) {
                // On failure the server's message is shown and the screen stays open, so the user
                // can edit and commit again.
                ToastUtil.showToast(s);
            }

            @Override
            public void onSuccess(int i, String s) {
                ToastUtil.showToast("设置成功");
                finish();
                // Fetches the member held by MemberManager, sets the new ID on it and saves it
                // back through saveMemberInfo.
                MemberData memberData = MemberManager.getInstance().getMemberBean().getMember();
                memberData.setWechat(wx);
                MemberManager.getInstance().saveMemberInfo(memberData);
            }
        });
    }
}
