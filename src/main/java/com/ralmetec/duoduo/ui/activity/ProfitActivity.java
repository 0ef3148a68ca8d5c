/*
 * Shows an earnings summary. initView sends a request with no parameters to the profit endpoint
 * while a progress dialog is up. On success the returned ProfitBean fills sixteen text views:
 * all-time, this-month, last-month and unconfirmed amounts, plus today's and this month's
 * estimates and payment counts, each given as a total, own orders and team. Amounts are formatted
 * with NumUtil.fenToYuanString and counts with String.valueOf. A failure closes the dialog and
 * shows the error text as a toast. Five clickable views open the rules web page, the today or
 * month detail screen, or the today or month history screen.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.ProfitBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;

public class ProfitActivity extends BaseActivity {

    public static void startAct(Context context) {
        Intent intent = new Intent(context, ProfitActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_profit_new;
    }

    @BindView(R.id.profit_total)
    TextView profitTotal;
    @BindView(R.id.profit_curmonth)
    TextView profitCurmonth;
    @BindView(R.id.profit_lastmonth)
    TextView profitLastmonth;
    @BindView(R.id.profit_unconfirm)
    TextView profitUnconfirm;
    /*今日收益统计*/
    @BindView(R.id.profit_today_total)
    TextView profitTodayTotal;
    @BindView(R.id.count_today_total)
    TextView countTodayTotal;
    @BindView(R.id.profit_today_order)
    TextView profitTodayOrder;
    @BindView(R.id.count_today_order)
    TextView countTodayOrder;
    @BindView(R.id.profit_today_team)
    TextView profitTodayTeam;
    @BindView(R.id.count_today_team)
    TextView countTodayTeam;
    /*本月收益统计*/
    @BindView(R.id.profit_month_total)
    TextView profitMonthTotal;
    @BindView(R.id.count_month_total)
    TextView countMonthTotal;
    @BindView(R.id.profit_month_order)
    TextView profitMonthOrder;
    @BindView(R.id.count_month_order)
    TextView countMonthOrder;
    @BindView(R.id.profit_month_team)
    TextView profitMonthTeam;
    @BindView(R.id.count_month_team)
    TextView countMonthTeam;


    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        getProfitData();
    }

    private void getProfitData() {
        // The dialog opens before the request is sent, and both callbacks close it.
        startProgressDialog(true);
        // An empty map, so the request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        RequestUtils.basePostRequest(params, API.PROFIT_DATA_URL, this, ProfitBean.class, new ResponseBeanListener<ProfitBean>() {
            @Override
            public void onSuccess(ProfitBean data, String msg) {
                stopProgressDialog();
                // A null payload still closes the dialog but leaves every text view at its layout
                // default.
                if (data != null) {
                    updateView(data);
                }
            }

            @Override
            public void onFail(int code, String error) {
                stopProgressDialog();
                ToastUtil.showToast(error);
            }
        });
    }

    /**
     * Every amount goes through fenToYuanString and every count through String.valueOf; each
     * "Order" view shows the own-order figure and each "Team" view shows the team figure.
     */
    private void updateView(ProfitBean data) {
        profitTotal.setText(NumUtil.fenToYuanString(data.getAccumulatedIncome()));
        profitCurmonth.setText(NumUtil.fenToYuanString(data.getThisMonthIncome()));
        profitLastmonth.setText(NumUtil.fenToYuanString(data.getLastMonthIncome()));
        profitUnconfirm.setText(NumUtil.fenToYuanString(data.getUnconfirmedIncome()));
        profitTodayTotal.setText(NumUtil.fenToYuanString(data.getTodayEstimateIncome()));
        profitTodayOrder.setText(NumUtil.fenToYuanString(data.getTodayOwnEstimateIncome()));
        profitTodayTeam.setText(NumUtil.fenToYuanString(data.getTodayTeamEstimateIncome()));
        countTodayTotal.setText(String.valueOf(data.getTodayPaymentCount()));
        countTodayOrder.setText(String.valueOf(data.getTodayOwnPaymentCount()));
        countTodayTeam.setText(String.valueOf(data.getTodayTeamPaymentCount()));
        profitMonthTotal.setText(NumUtil.fenToYuanString(data.getThisMonthEstimateIncome()));
        profitMonthOrder.setText(NumUtil.fenToYuanString(data.getThisMonthOwnOrderIncome()));
        profitMonthTeam.setText(NumUtil.fenToYuanString(data.getThisMonthTeamOrderIncome()));
        countMonthTotal.setText(String.valueOf(data.getThisMonthPaymentCount()));
        countMonthOrder.setText(String.valueOf(data.getThisMonthOwnOrderCount()));
        countMonthTeam.setText(String.valueOf(data.getThisMonthTeamOrderCount()));
    }

    /**
     * Each of the five bound ids maps to exactly one case, so the switch needs no default.
     */
    @OnClick({R.id.profit_month_title, R.id.profit_today_title, R.id.profit_rule, R.id.rl_history_month, R.id.rl_history_today})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profit_rule:
                CommonWebTitleActivity.startAct(ProfitActivity.this, API.PROFIT_EXPLAIN_URL);
                break;
            case R.id.profit_today_title:
                // Today's detail gets formDate of the current time with true, while the month
                // detail gets formDates with false.
                ProfitDetailActivity.startAct(ProfitActivity.this, DateUtils.formDate(System.currentTimeMillis()), true);
                break;
            case R.id.profit_month_title:
                ProfitDetailActivity.startAct(ProfitActivity.this, DateUtils.formDates(System.currentTimeMillis()), false);
                break;
            // The history screen takes true for the daily history and false for the monthly
            // history.
            case R.id.rl_history_today:
                ProfitHistoryActivity.startAct(this, true);
                break;
            case R.id.rl_history_month:
                ProfitHistoryActivity.startAct(this, false);
                break;
        }
    }
}
