/*
 * Shows the account and security screen. It displays the phone number, WeChat authorization,
 * real-name status and pay-password status taken from MemberManager's member data. Each row tap
 * leads to a hint dialog, a follow-up activity or a rebind dialog. The member data is read again
 * on every onResume and cached in memberData. onViewClicked then reads that cache to choose the
 * branch for the real-name row and the WeChat row.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.MemberData;
import com.ralmetec.duoduo.manager.FuncSwitchManager;
import com.ralmetec.duoduo.manager.MemberManager;
import com.ralmetec.duoduo.ui.activity.CloseAccountActivity;
import com.ralmetec.duoduo.ui.activity.CommonActivity;
import com.ralmetec.duoduo.ui.activity.PayPasswordActivity;
import com.ralmetec.duoduo.ui.dialog.HintDialog;
import com.ralmetec.duoduo.ui.dialog.RebindWechatDialog;

public class AccountSafetyFragment extends BaseFragment {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.user_phone)
    TextView userPhone;
    @BindView(R.id.user_wechat_bind)
    TextView userWechatBind;
    @BindView(R.id.user_auth)
    TextView userAuth;
    @BindView(R.id.user_auth_next)
    ImageView userAuthNext;
    @BindView(R.id.rl_bind_wx)
    RelativeLayout rlBindWx;
    @BindView(R.id.user_auth_layout)
    RelativeLayout userAuthLayout;
    @BindView(R.id.pay_password_next)
    ImageView payPasswordNext;
    @BindView(R.id.pay_password)
    TextView payPassword;
    @BindView(R.id.pay_password_layout)
    RelativeLayout payPasswordLayout;

    /**
     * Holds the most recently created hint dialog. Each tap that shows a hint replaces it.
     */
    private HintDialog hintDialog;
    /**
     * A snapshot set in onResume. It stays null until the first resume.
     */
    private MemberData memberData;

    public static AccountSafetyFragment newInstance() {
        Bundle args = new Bundle();
        AccountSafetyFragment fragment = new AccountSafetyFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_accountsafety;
    }

    @Override
    protected void initView() {
        super.initView();
        titleTextView.setText("账号与安全");

        // Hiding the row also removes its tap target, so the rl_bind_wx case in onViewClicked can
        // only run when this switch is on.
        if(!FuncSwitchManager.getInstance().getFuncSwitchInfo().isWeChatauthorization()){
            rlBindWx.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is read again on every resume. Changes made on screens started from here then
        // show up on return, for example the verified flag that AuthFragment sets through
        // MemberManager.
        memberData = MemberManager.getInstance().getMemberData();
        userPhone.setText(memberData.getPhone());
        // Each boolean maps to one of two fixed labels.
        userWechatBind.setText(memberData.isIsBindWechat() ? "已授权" : "未授权");
        userAuth.setText(memberData.isIsVerified() ? "已实名" : "未实名");
        payPassword.setText(memberData.isHasPayPassword() ? "已设置" : "未设置");
    }


    @Override
    public void initImmersionBar() {
    }

    @OnClick({R.id.rl_user_phone, R.id.user_auth_layout, R.id.pay_password_layout, R.id.close_account, R.id.rl_bind_wx})
    public void onViewClicked(View view) {
        // Ids that are not listed in the switch are ignored.
        switch (view.getId()) {
            // The phone row only ever shows the hint dialog. Nothing on this screen edits the
            // phone number.
            case R.id.rl_user_phone:
                hintDialog = HintDialog.newInstance("温馨提示",
                        "如需修改手机号或实名信息，请在“我的”-“在线客服”，选择人工服务并向客服人员说明问题后，完成信息更正登记;\n" +
                                "工作人员确认无误后将会尽快完成您的信息更正",
                        "", "我知道了", true, false);
                hintDialog.show(getFragmentManager(), "hint");
                break;
            case R.id.user_auth_layout:
                // When the data is missing or the member is already verified, this shows the same
                // hint as the phone row. Only an unverified member goes on to CommonActivity,
                // which is started with the value 1.
                if (memberData == null || memberData.isIsVerified()) {
                    hintDialog = HintDialog.newInstance("温馨提示",
                            "如需修改手机号或实名信息，请在“我的”-“在线客服”，选择人工服务并向客服人员说明问题后，完成信息更正登记;\n" +
                                    "工作人员确认无误后将会尽快完成您的信息更正",
                            "", "我知道了", true, false);
                    hintDialog.show(getFragmentManager(), "hint");
                } else {
                    CommonActivity.startAct(getContext(), 1);
                }
                break;
            case R.id.pay_password_layout:
                PayPasswordActivity.startAct(getContext());
                break;
            case R.id.close_account:
                CloseAccountActivity.startAct(getContext());
                break;
            case R.id.rl_bind_wx:
                // A member who is bound gets the rebind dialog. For a member who is not bound, the
                // tap does nothing.
                if (memberData.isIsBindWechat()) {
                    RebindWechatDialog.newInstance().show(getFragmentManager(), "rebindWechat");
                }
                break;
        }
    }

}
