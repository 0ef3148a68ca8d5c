/*
 * Offers a button that opens another app by its package name, plus a close icon. Both clicks go to
 * onViewClicked, which tells them apart by view id. Every path ends by dismissing the dialog.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseDialogFragment;
import com.ralmetec.duoduo.util.IsInstall;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

public class GoWechatDialog extends BaseDialogFragment {

    @BindView(R.id.hint_content)
    TextView hintContent;
    @BindView(R.id.hint_left_btn)
    Button hintLeftBtn;
    @BindView(R.id.iv_close)
    ImageView ivClose;


    public GoWechatDialog() {
    }

    public static GoWechatDialog newInstance() {
        Bundle args = new Bundle();
        GoWechatDialog dialog = new GoWechatDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.dialog_go_wechat;
    }

    @Override
    protected void initView() {

    }

    @OnClick({R.id.hint_left_btn, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hint_left_btn:
                // If the install check fails, a toast tells the user the app is missing and the
                // dialog still closes, instead of leaving a button that does nothing.
                if (IsInstall.isWeixinAvilible(getContext())) {
                    Tools.openPackage(getContext(), "com.tencent.mm");
                    dismissAllowingStateLoss();
                } else {
                    ToastUtil.showToast("您还没安装微信");
                    dismissAllowingStateLoss();
                }

                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }
    }
}
