/*
 * Binds one history-profit entry per row: the day string as given, the day's estimated income
 * formatted by NumUtil.fenToYuanString, and the payment count.
 */
package com.ralmetec.duoduo.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.bean.HistoryProfitBean;
import com.ralmetec.duoduo.util.NumUtil;

import java.util.List;

public class ProfitHistoryAdapter extends BaseQuickAdapter<HistoryProfitBean, BaseViewHolder> {

    public ProfitHistoryAdapter(int layoutResId, @Nullable List<HistoryProfitBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryProfitBean historyProfitBean) {
        // Appending an empty string turns the count into text, so the CharSequence setText
        // overload is used rather than the one taking a string resource id.
        holder.setText(R.id.tv_time, historyProfitBean.getDay())
                .setText(R.id.profit_today_total, NumUtil.fenToYuanString(historyProfitBean.getTodayEstimateIncome()))
                .setText(R.id.count_today_total, historyProfitBean.getTodayPaymentCount() + "");
    }
}
