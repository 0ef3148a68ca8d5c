package com.ralmetec.duoduo.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.lib.common.requestcallback.ResponseNullDataListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.bean.MemberData;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定邀请人弹框: the member enters the inviter's invitation code, it is bound through
 * BIND_INVITER_URL, the member info is reloaded so isHaveInviter() turns true, and then the
 * caller's refresh() runs. The cancel button calls cancel().
 */
public class BindInviterDialog extends BaseDialogFragment implements View.OnClickListener {

    private EditText etInviterCode;
    private RefreshCallBack refreshCallBack;

    public static BindInviterDialog newInstance() {
        Bundle args = new Bundle();
        BindInviterDialog fragment = new BindInviterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Base);
        // Only the two buttons close it, so every close reaches the callback.
        setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // No ButterKnife binding class exists for this dialog, so the views are looked up here.
        etInviterCode = view.findViewById(R.id.et_inviter_code);
        view.findViewById(R.id.hint_left_btn).setOnClickListener(this);
        view.findViewById(R.id.hint_right_btn).setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = Tools.getScreenWidth() * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_bind_inviter;
    }

    @Override
    protected void initView() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.hint_left_btn:
                if (refreshCallBack != null) {
                    refreshCallBack.cancel();
                }
                dismissAllowingStateLoss();
                break;
            case R.id.hint_right_btn:
                bindInviter();
                break;
            default:
                break;
        }
    }

    /**
     * 绑定邀请人. The code goes out under "pid", the key that carries the inviter's code at
     * registration (BindPhoneActivity).
     */
    private void bindInviter() {
        String code = etInviterCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请输入邀请码");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("pid", code);
        RequestUtils.basePostRequest(params, API.BIND_INVITER_URL, getContext(), new ResponseNullDataListener() {
            @Override
            public void onSuccess(int status, String message) {
                ToastUtil.showToast("绑定成功");
                updateMemberInfo();
            }

            @Override
            public void onFail(int status, String message) {
                ToastUtil.showToast(message);
            }
        });
    }

    /**
     * Reloads the member so the stored myInviter is the one just bound; refresh() runs either way.
     */
    private void updateMemberInfo() {
        RequestUtils.basePostRequest(new HashMap<String, Object>(), API.MEMBER_INDEX_URL, getContext(), MemberData.class, new ResponseBeanListener<MemberData>() {
            @Override
            public void onSuccess(MemberData memberData, String msg) {
                if (memberData != null) {
                    MemberManager.getInstance().saveMemberInfo(memberData);
                }
                onBound();
            }

            @Override
            public void onFail(int code, String msg) {
                onBound();
            }
        });
    }

    private void onBound() {
        if (refreshCallBack != null) {
            refreshCallBack.refresh();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Callers set this right after show(), before the view exists.
     */
    public void setRefreshCallBack(RefreshCallBack refreshCallBack) {
        this.refreshCallBack = refreshCallBack;
    }

    public interface RefreshCallBack {
        void refresh();

        void cancel();
    }
}
