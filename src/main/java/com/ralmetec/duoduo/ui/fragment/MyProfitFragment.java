/*
 * Fetches the user's income summary from the server once the view is set up and fills sixteen text
 * fields with it. It shows overall totals, then today's and this month's income and payment
 * counts, each split into total, own and team. A progress dialog covers the request and is closed
 * on both success and failure. Taps on the two period titles open a detail screen for today or the
 * current month, and taps on the two history rows open a history screen for the same period.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseFragment;
import com.ralmetec.duoduo.bean.ProfitBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.ui.activity.ProfitDetailActivity;
import com.ralmetec.duoduo.ui.activity.ProfitHistoryActivity;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;

/**
 * 更多收益
 */

public class MyProfitFragment extends BaseFragment {

    /**
     * These views keep the text the layout gives them until a successful response arrives; a
     * failed or empty response leaves them unchanged.
     */
    @BindView(R.id.profit_total)
    TextView profitTotal;
    @BindView(R.id.profit_curmonth)
    TextView profitCurmonth;
    @BindView(R.id.profit_lastmonth)
    TextView profitLastmonth;
    @BindView(R.id.profit_unconfirm)
    TextView profitUnconfirm;
    @BindView(R.id.profit_today_total)
    TextView profitTodayTotal;
    @BindView(R.id.profit_today_order)
    TextView profitTodayOrder;
    @BindView(R.id.profit_today_team)
    TextView profitTodayTeam;
    @BindView(R.id.count_today_total)
    TextView countTodayTotal;
    @BindView(R.id.count_today_order)
    TextView countTodayOrder;
    @BindView(R.id.count_today_team)
    TextView countTodayTeam;
    @BindView(R.id.profit_month_total)
    TextView profitMonthTotal;
    @BindView(R.id.profit_month_order)
    TextView profitMonthOrder;
    @BindView(R.id.profit_month_team)
    TextView profitMonthTeam;
    @BindView(R.id.count_month_total)
    TextView countMonthTotal;
    @BindView(R.id.count_month_order)
    TextView countMonthOrder;
    @BindView(R.id.count_month_team)
    TextView countMonthTeam;

    public static MyProfitFragment newInstance() {
        Bundle args = new Bundle();
        MyProfitFragment fragment = new MyProfitFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_my_profit;
    }

    @Override
    protected void initView() {
        // Loading starts here, so a new request is sent each time initView runs.
        super.initView();
        getProfitData();
    }

    @Override
    public void initImmersionBar() {

    }

    private void getProfitData() {
        startProgressDialog(true);
        // No parameters are sent; the raw HashMap is posted empty to PROFIT_DATA_URL.
        HashMap params = new HashMap();
        RequestUtils.basePostRequest(params, API.PROFIT_DATA_URL, getContext(), ProfitBean.class, new ResponseBeanListener<ProfitBean>() {
            @Override
            public void onSuccess(ProfitBean bean, String tip) {
                stopProgressDialog();
                // A null bean is treated as nothing to show: the dialog closes and the previous
                // text stays.
                if (bean != null) {
                    updateView(bean);
                }
            }

            @Override
            public void onFail(int code, String error) {
                stopProgressDialog();
                // The server's error text is shown as a toast exactly as received.
                ToastUtil.showToast(error);


            }
        });

    }

    private void updateView(ProfitBean bean) {
        // Money amounts go through NumUtil.fenToYuanString, while the payment counts are plain
        // numbers shown with String.valueOf, so a count of 12 is displayed as "12".
        profitTotal.setText(NumUtil.fenToYuanString(bean.getAccumulatedIncome()));
        profitCurmonth.setText(NumUtil.fenToYuanString(bean.getThisMonthIncome()));
        profitLastmonth.setText(NumUtil.fenToYuanString(bean.getLastMonthIncome()));
        profitUnconfirm.setText(NumUtil.fenToYuanString(bean.getUnconfirmedIncome()));

        profitTodayTotal.setText(NumUtil.fenToYuanString(bean.getTodayEstimateIncome()));
        profitTodayOrder.setText(NumUtil.fenToYuanString(bean.getTodayOwnEstimateIncome()));
        profitTodayTeam.setText(NumUtil.fenToYuanString(bean.getTodayTeamEstimateIncome()));
        countTodayTotal.setText(String.valueOf(bean.getTodayPaymentCount()));
        countTodayOrder.setText(String.valueOf(bean.getTodayOwnPaymentCount()));
        countTodayTeam.setText(String.valueOf(bean.getTodayTeamPaymentCount()));

        profitMonthTotal.setText(NumUtil.fenToYuanString(bean.getThisMonthEstimateIncome()));
        profitMonthOrder.setText(NumUtil.fenToYuanString(bean.getThisMonthOwnOrderIncome()));
        profitMonthTeam.setText(NumUtil.fenToYuanString(bean.getThisMonthTeamOrderIncome()));
        countMonthTotal.setText(String.valueOf(bean.getThisMonthPaymentCount()));
        countMonthOrder.setText(String.valueOf(bean.getThisMonthOwnOrderCount()));
        countMonthTeam.setText(String.valueOf(bean.getThisMonthTeamOrderCount()));
    }

    /**
     * Each of the four ids routed here maps to one branch. The boolean passed on is true for the
     * today entries and false for the month entries.
     */
    @OnClick({R.id.profit_month_title, R.id.profit_today_title, R.id.rl_history_month, R.id.rl_history_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profit_month_title:
                // The month detail screen gets the current time formatted by DateUtils.formDates,
                // while the today branch below uses formDate. Both format System.currentTimeMillis
                // at the moment of the tap.
                ProfitDetailActivity.startAct(getContext(), DateUtils.formDates(System.currentTimeMillis()),false);
                break;
            case R.id.profit_today_title:
                ProfitDetailActivity.startAct(getContext(), DateUtils.formDate(System.currentTimeMillis()),true);

                break;
            case R.id.rl_history_month:
                // History screens receive only the today flag and no date.
                ProfitHistoryActivity.startAct(getContext(), false);
                break;
            case R.id.rl_history_today:
                ProfitHistoryActivity.startAct(getContext(), true);

                break;
        }
    }
}
