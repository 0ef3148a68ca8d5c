/*
 * Shows one income record that arrives through the launching intent. startAct packs a
 * ProfitLogBean as a serializable extra, obtainArgs reads it back, and initView fills the title,
 * description, amount, creation time and one linked item. The linked item depends on the change
 * type: an order number for type 1, otherwise a friend's nickname and phone. initView reads
 * profitLogBean without a null check, so the extra has to be present.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.ProfitLogBean;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.Tools;

public class ProfitLogDetailActivity extends BaseActivity {

    @BindView(R.id.title_text_view)
    TextView titleTextView;
    @BindView(R.id.log_name)
    TextView logName;
    @BindView(R.id.order_rebate)
    TextView orderRebate;
    @BindView(R.id.order_no)
    TextView orderNo;
    @BindView(R.id.order_no_hint)
    TextView orderNoHint;
    @BindView(R.id.order_time)
    TextView orderTime;

    private ProfitLogBean profitLogBean;

    /**
     * The key "profitLogBean" must match the one read back in obtainArgs.
     */
    public static void startAct(Context context, ProfitLogBean profitLogBean) {
        Intent intent = new Intent(context, ProfitLogDetailActivity.class);
        intent.putExtra("profitLogBean", profitLogBean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_profit_log_detail;
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);

        // Cast back from the serializable extra written by startAct.
        profitLogBean = (ProfitLogBean) getIntent().getSerializableExtra("profitLogBean");
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        titleTextView.setText("收入详情");

        logName.setText(profitLogBean.getDescription());
        // Only change type 1 links to an order; every other value is shown as a friend record,
        // e.g. nickname "abc" and phone "138" display as abc(138).
        if (profitLogBean.getChangeType() == 1) {
            orderNo.setText(profitLogBean.getOrderNo());
            orderNoHint.setText("关联订单号");
        } else {
            orderNo.setText(profitLogBean.getNickname() + "(" + profitLogBean.getPhone() + ")");
            orderNoHint.setText("关联好友");
        }

        // Amount and time are formatted by Tools.doubleToString2 and DateUtils.formPreciseDate, so
        // their display rules live there.
        orderRebate.setText(Tools.doubleToString2(profitLogBean.getChangeAmount()));
        orderTime.setText(DateUtils.formPreciseDate(profitLogBean.getCreateTime()));
    }
}
