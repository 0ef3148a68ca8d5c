/*
 * Shows the payment password entry screen, titled "支付密码". Its labels depend on whether the member
 * already has a payment password. Taps either open PasswordPaySettingActivity with true, or open
 * CommonActivity with code 21, and then close this screen.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.manager.MemberManager;

public class PayPasswordActivity extends BaseActivity {

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.btn_goto_set)
    Button btnGotoSet;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startAct(Context context) {
        Intent intent = new Intent(context, PayPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        titleTextView.setText("支付密码");
        // The flag is read once here; onViewClicked reads it again, so the label and the action
        // match only if it has not changed in between.
        if (MemberManager.getInstance().getMemberData().isHasPayPassword()) {
            btnGotoSet.setText("修改密码");
            tvForgetPassword.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the tip's layout space, unlike GONE. In the else branch the tip
            // stays visible.
            tvTip.setVisibility(View.INVISIBLE);
        } else {
            btnGotoSet.setText("前往设置");
            tvForgetPassword.setVisibility(View.GONE);
        }

    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_pay_password;
    }

    @OnClick({R.id.btn_goto_set, R.id.tv_forget_password})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_goto_set:
                if (MemberManager.getInstance().getMemberData().isHasPayPassword()) {
                    PasswordPaySettingActivity.startAct(this, true);
                } else {
                    // With no password set yet, the button leads to the same destination as the
                    // forgot-password link.
                    CommonActivity.startAct(this, 21);
                }
                // finish removes this screen from the back stack, so returning from the next
                // screen skips it.
                finish();
                break;
            case R.id.tv_forget_password:
                CommonActivity.startAct(this, 21);
                finish();
                break;
        }
    }
}
