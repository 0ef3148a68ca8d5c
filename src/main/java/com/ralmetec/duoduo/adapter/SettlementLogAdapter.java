/*
 * Renders each settlement log entry as a row showing the rebate amount, a label built from the
 * commission source and settlement state, and the formatted order creation time.
 */
package com.ralmetec.duoduo.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.SettlementLogBean;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.NumUtil;

public class SettlementLogAdapter extends BaseQuickAdapter<SettlementLogBean, BaseViewHolder> {
    public SettlementLogAdapter() {
        super(R.layout.view_holder_profit_log);
    }
    @Override
    protected void convert(BaseViewHolder helper, SettlementLogBean item) {

        // An unlisted status or grade code leaves its part as an empty string, so the label can be
        // only the source text, only the state text, or blank. For example, grade 1 with status 2
        // joins the case-1 type text to the case-2 state text.
        String state="";
        switch (item.getIncomeStatus()){
            case 1:
                state="(待结算)";
                break;
            case 2:
                state="(已结算)";
                break;
            case 3:
                state="(结算失败)";
                break;
        }
        String type="";
        switch (item.getPartnerGrade()){
            case 0:
                type = "自购返佣";
                break;
            case 1:
                type = "一级合伙人返佣";
                break;
            case 2:
                type = "二级合伙人返佣";
                break;
        }
        // The amount always gets a leading plus sign, whatever the settlement status.
        helper.setText(R.id.walletlog_money,"+"+NumUtil.fenToYuanString(item.getRebate()))
                .setText(R.id.walletlog_name,type+state)
                .setText(R.id.walletlog_time, DateUtils.formPreciseDate(item.getOrderCreateTime()));
    }
}
