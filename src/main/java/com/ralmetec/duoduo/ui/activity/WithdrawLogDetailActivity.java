/*
 * Shows the details of one withdrawal log entry that arrives through the launching Intent.
 * startAct stores a WithdrawLogBean extra under "withdrawLogBean", and obtainArgs reads it back
 * into a field. initView then fills the bound views from the bean: the withdrawal method row, the
 * name and amount coloring chosen by change type, the status text with any failure reason, and the
 * creation time. initView dereferences the bean, so it relies on obtainArgs having stored one.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.WithdrawLogBean;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.Tools;

public class WithdrawLogDetailActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.log_name)
    TextView logName;
    @BindView(R.id.order_rebate)
    TextView orderRebate;
    @BindView(R.id.order_rebate_unit)
    TextView orderRebateUnit;
    @BindView(R.id.log_status)
    TextView logStatus;
    @BindView(R.id.log_status_layout)
    RelativeLayout logStatusLayout;
    @BindView(R.id.log_time_text)
    TextView logTimeText;
    @BindView(R.id.log_time)
    TextView logTime;
    @BindView(R.id.log_fail)
    TextView logFail;
    @BindView(R.id.log_fail_layout)
    RelativeLayout logFailLayout;
    @BindView(R.id.log_withdraw_method)
    TextView logWithdrawMethod;
    @BindView(R.id.rl_withdraw_method)
    RelativeLayout rlWithdrawMethod;

    /**
     * Set only in obtainArgs. It stays null if the activity is started without that extra.
     */
    private WithdrawLogBean withdrawLogBean;

    public static void startAct(Context context, WithdrawLogBean withdrawLogBean) {
        Intent intent = new Intent(context, WithdrawLogDetailActivity.class);
        // The key must match the one read in obtainArgs.
        intent.putExtra("withdrawLogBean", withdrawLogBean);
        context.startActivity(intent);
    }


    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // The cast assumes the extra really is a WithdrawLogBean. Any other stored type throws
        // ClassCastException here.
        withdrawLogBean = (WithdrawLogBean) getIntent().getSerializableExtra("withdrawLogBean");
    }


    /**
     * 初始化控件
     */
    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        titleTextView.setText("提现详情");
        // The method row is filled before the type switch and does not depend on the change type.
        setWithDrawMethod();
        //类型
        switch (withdrawLogBean.getChangeType()) {
            case 4://提现
                logName.setText("提现");
                // The amount is shown as an absolute value, so a change amount of -50.0 or 50.0 is
                // shown from 50.0. The two types are told apart by colorBase or color29AD38.
                orderRebate.setText(Tools.doubleToString2(Math.abs(withdrawLogBean.getChangeAmount())));
                orderRebateUnit.setTextColor(Tools.getColor(R.color.colorBase));
                orderRebate.setTextColor(Tools.getColor(R.color.colorBase));
                break;
            case 5://提现返还
                // A return hides the whole status row and relabels the time as the return time, so
                // the status text set below is not visible for it.
                logStatusLayout.setVisibility(View.GONE);
                logName.setText("提现返还");
                logTimeText.setText("返还时间");
                orderRebate.setText(Tools.doubleToString2(Math.abs(withdrawLogBean.getChangeAmount())));
                orderRebateUnit.setTextColor(Tools.getColor(R.color.color29AD38));
                orderRebate.setTextColor(Tools.getColor(R.color.color29AD38));
                break;
            default:
                break;
        }

        //状态
        switch (withdrawLogBean.getStatus()) {
            case 1://待审核
                logStatus.setText("待审核");
                break;
            case 2://成功
                logStatus.setText("成功");
                break;
            case 3://失败
                logStatus.setText("失败");
                // Both branches make the failure row visible and differ only in its text. The
                // fallback message is used when the reason is null or empty.
                if (TextUtils.isEmpty(withdrawLogBean.getFailReason())) {
                    logFailLayout.setVisibility(View.VISIBLE);
                    logFail.setText("暂无失败原因，请联系客服");
                } else {
                    logFailLayout.setVisibility(View.VISIBLE);
                    logFail.setText(withdrawLogBean.getFailReason());
                }
                break;
            default:
                break;
        }
        // The creation time is shown for every change type, including returns, where the label
        // reads as the return time.
        logTime.setText(DateUtils.formPreciseDate(withdrawLogBean.getCreateTime()));
    }

    private void setWithDrawMethod() {
        // TextUtils.isEmpty is true for both null and "". The early return hides the row and also
        // keeps a null string away from the switch, which would throw on it.
        if (TextUtils.isEmpty(withdrawLogBean.getWithdrawMethod())) {
            rlWithdrawMethod.setVisibility(View.GONE);
            return;
        }
        //提现方式
        switch (withdrawLogBean.getWithdrawMethod()) {
            case "wxpay"://微信
                logWithdrawMethod.setText("微信");
                break;
            case "alipay"://支付宝
                // The account is appended in parentheses. For example, account "123" gives
                // "支付宝(123)".
                logWithdrawMethod.setText("支付宝(" + withdrawLogBean.getWithdrawAccount() + ")");
                break;
            case "bank"://银行卡
                logWithdrawMethod.setText("银行卡(" + withdrawLogBean.getWithdrawAccount() + ")");
                break;
            default:
                break;
        }
    }


    @Override
    protected int getContentViewLayout() {
        // This layout must contain every id bound above, because each binding lookup is required.
        return R.layout.activity_withdraw_log_detail;
    }
}
