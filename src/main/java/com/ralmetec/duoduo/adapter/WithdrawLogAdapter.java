/*
 * Binds WithdrawLogBean records into the view_holder_withdraw_log row. It turns the change type
 * into a name and signed amount, the status code into a label, and the creation time into text via
 * DateUtils.formPreciseDate.
 */
package com.ralmetec.duoduo.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.WithdrawLogBean;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.Tools;

public class WithdrawLogAdapter extends BaseQuickAdapter<WithdrawLogBean, BaseViewHolder> {
    public WithdrawLogAdapter() {
        super(R.layout.view_holder_withdraw_log);
    }

    @Override
    protected void convert(BaseViewHolder holder, WithdrawLogBean item) {
        TextView tv_money = holder.getView(R.id.walletlog_money);

        // Type 4 shows the amount with no added sign and type 5 prefixes "+"; other types leave
        // the amount and name text untouched.
        switch (item.getChangeType()) {
            case 4://提现
                holder.setText(R.id.walletlog_money, "" + Tools.doubleToString2(item.getChangeAmount())).setText(R.id.walletlog_name, "提现");
                break;
            case 5://提现返还
                holder.setText(R.id.walletlog_money, "+" + Tools.doubleToString2(item.getChangeAmount())).setText(R.id.walletlog_name, "提现返还");
                break;
        }

        //金额为正数与否决定显示颜色
        if (item.getChangeAmount() > 0) {
            tv_money.setTextColor(Tools.getColor(R.color.color29AD38));
        } else {
            tv_money.setTextColor(Tools.getColor(R.color.colorBase));
        }

        // Status 1, 2 and 3 map to pending review, success and failure; other codes set no status
        // text.
        switch (item.getStatus()) {
            case 1://待审核
                holder.setText(R.id.walletlog_status, "待审核");
                break;
            case 2://成功
                holder.setText(R.id.walletlog_status, "成功");
                break;
            case 3://失败
                holder.setText(R.id.walletlog_status, "失败");
                break;
        }


        holder.setText(R.id.walletlog_time, DateUtils.formPreciseDate(item.getCreateTime()));
    }
}
