/*
 * Read-only screen showing one settlement record passed in by the caller. startAct puts the
 * SettlementLogBean into the intent, and obtainArgs reads it back into settlementLogBean. initView
 * then turns the bean's numeric status and partner-grade codes into labels and fills in the rebate
 * amount, order time and order number.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.SettlementLogBean;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.NumUtil;

/**
 * 结算记录详情
 */
public class SettlementLogDetailActivity extends BaseActivity {

    /**
     * The bean travels as a Serializable extra, so it and everything it holds must be
     * serialisable, and the key must match the one read in obtainArgs.
     */
    public static void startAct(Context context, SettlementLogBean settlementLogBean) {
        Intent intent = new Intent(context, SettlementLogDetailActivity.class);
        intent.putExtra("settlementLogBean", settlementLogBean);
        context.startActivity(intent);
    }

    private SettlementLogBean settlementLogBean;

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // initView reads this field, so it relies on obtainArgs having stored the bean first.
        settlementLogBean = (SettlementLogBean) getIntent().getSerializableExtra("settlementLogBean");
    }

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.log_name)
    TextView logName;
    @BindView(R.id.order_rebate)
    TextView orderRebate;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.order_status)
    TextView orderStatus;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_settlement_log_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        titleTextView.setText("记录详情");
        String status = "";
        // Status 1 maps to pending, 2 to settled and 3 to failed; any other code leaves the status
        // label empty.
        switch (settlementLogBean.getIncomeStatus()) {
            case 1:
                status = "待结算";
                break;
            case 2:
                status = "已结算";
                break;
            case 3:
                status = "结算失败";
                break;
            default:
                break;
        }
        String grade = "";
        // Grade 0 is a rebate on the user's own purchase, and 1 or 2 is a first- or second-level
        // partner rebate. For example, grade 1 with status 2 shows "一级合伙人返佣" and "已结算". Any other
        // grade leaves the name empty.
        switch (settlementLogBean.getPartnerGrade()) {
            case 0:
                grade = "自购返佣";
                break;
            case 1:
                grade = "一级合伙人返佣";
                break;
            case 2:
                grade = "二级合伙人返佣";
                break;
            default:
                break;
        }
        logName.setText(grade);
        orderStatus.setText(status);
        // The stored rebate goes through NumUtil.fenToYuanString before display, and the order
        // creation time goes through DateUtils.formPreciseDate.
        orderRebate.setText(NumUtil.fenToYuanString(settlementLogBean.getRebate()));
        orderTime.setText(DateUtils.formPreciseDate(settlementLogBean.getOrderCreateTime()));
        orderNo.setText(settlementLogBean.getOrderSn());
    }
}
