/*
 * Binds wallet-log rows into the fixed view_holder_profit_log layout, showing the signed change
 * amount, its description and the settle time string.
 */
package com.ralmetec.duoduo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.ProfitLogBean;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.Tools;

public class ProfitLogAdapter extends BaseQuickAdapter<ProfitLogBean, BaseViewHolder> {
    public ProfitLogAdapter() {
        super(R.layout.view_holder_profit_log);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitLogBean bean) {
        DateUtils.formPreciseDateSEX(DateUtils.getStringToDate1(bean.getMonthTime()));
        // Only amounts above zero get a leading "+". Zero and negative values are shown exactly as
        // Tools.doubleToString2 formats them, so 3.5 becomes "+" followed by its formatted text.
        helper.setText(R.id.walletlog_money, bean.getChangeAmount()>0?"+"+ Tools.doubleToString2(bean.getChangeAmount()):Tools.doubleToString2(bean.getChangeAmount()))
                .setText(R.id.walletlog_name, bean.getTxDescription())
                .setText(R.id.walletlog_time, bean.getSettleTime());

    }
}
