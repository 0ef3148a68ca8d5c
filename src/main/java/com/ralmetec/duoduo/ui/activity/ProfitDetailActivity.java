/*
 * Shows one day's or one month's income split by platform. startAct puts a time string and a
 * day/month flag into the Intent, and obtainArgs copies them into fields that initView then reads.
 * initView calls getDetailData, which posts the time under the key "Day" to either the day or the
 * month endpoint. On success, updateView writes the overall estimated income and payment count. It
 * then fills a count and an income view for each platform code, once from the own-income list (the
 * order* views) and once from the team-income list (the team* views).
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.lib.common.requestcallback.ResponseBeanListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.ProfitDetailBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.NumUtil;
import com.ralmetec.duoduo.util.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfitDetailActivity extends BaseActivity {


    /**
     * Views bound through ButterKnife annotations to ids in the layout that getContentViewLayout
     * returns. For each platform there is a pair of count and profit TextViews in the order* group
     * and another pair in the team* group. updateView writes only those count/profit pairs plus
     * the two totals, so the other bound views keep whatever the layout gives them.
     */
    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;

    @BindView(R.id.title_text_view)
    TextView titleTextView;

    @BindView(R.id.normal_toolbar)
    RelativeLayout normalToolbar;

    @BindView(R.id.ll_yugu)
    LinearLayout llYugu;
    @BindView(R.id.profit_time)
    TextView profitTime;
    @BindView(R.id.profit_today_total)
    TextView profitTodayTotal;
    @BindView(R.id.count_today_total)
    TextView countTodayTotal;
    @BindView(R.id.order_vip)
    TextView orderVip;
    @BindView(R.id.order_vip_count)
    TextView orderVipCount;
    @BindView(R.id.order_vip_profit)
    TextView orderVipProfit;
    @BindView(R.id.order_jingdong)
    TextView orderJingdong;
    @BindView(R.id.order_jingdong_count)
    TextView orderJingdongCount;
    @BindView(R.id.order_jingdong_profit)
    TextView orderJingdongProfit;
    @BindView(R.id.order_jingdong_profit_layout)
    LinearLayout orderJingdongProfitLayout;
    @BindView(R.id.order_kaola_profit_count)
    LinearLayout orderKaolaProfitCount;
    @BindView(R.id.order_vip_profit_count)
    LinearLayout orderVipProfitCount;
    @BindView(R.id.order_meituan_profit_count)
    LinearLayout orderMeituanProfitCount;
    @BindView(R.id.order_oil_profit_count)
    LinearLayout orderOilProfitCount;

    @BindView(R.id.order_eleme_profit_count)
    LinearLayout orderElemeProfitCount;
    @BindView(R.id.order_taobao_profit_layout)
    LinearLayout orderTaobaoProfitLayout;

    @BindView(R.id.order_pdd_profit_layout)
    LinearLayout orderPddProfitLayout;

    @BindView(R.id.order_taobao)
    TextView orderTaobao;
    @BindView(R.id.order_taobao_count)
    TextView orderTaobaoCount;
    @BindView(R.id.order_taobao_profit)
    TextView orderTaobaoProfit;
    @BindView(R.id.order_laola)
    TextView orderLaola;
    @BindView(R.id.order_kaola_count)
    TextView orderKaolaCount;
    @BindView(R.id.order_kaola_profit)
    TextView orderKaolaProfit;
    @BindView(R.id.order_meituan)
    TextView orderMeituan;
    @BindView(R.id.order_meituan_count)
    TextView orderMeituanCount;
    @BindView(R.id.order_meituan_profit)
    TextView orderMeituanProfit;
    @BindView(R.id.order_oil)
    TextView orderOil;
    @BindView(R.id.order_oil_count)
    TextView orderOilCount;
    @BindView(R.id.order_oil_profit)
    TextView orderOilProfit;
    @BindView(R.id.order_pinduduo)
    TextView orderPinduduo;
    @BindView(R.id.order_pinduduo_count)
    TextView orderPinduduoCount;
    @BindView(R.id.order_pinduduo_profit)
    TextView orderPinduduoProfit;

    @BindView(R.id.order_eleme)
    TextView orderEleme;
    @BindView(R.id.order_eleme_count)
    TextView orderElemeCount;
    @BindView(R.id.order_eleme_profit)
    TextView orderElemeProfit;
    @BindView(R.id.order_type)
    TextView orderType;
    @BindView(R.id.order_count)
    TextView orderCount;
    @BindView(R.id.order_profit)
    TextView orderProfit;

    @BindView(R.id.team_taobao)
    TextView teamTaobao;
    @BindView(R.id.team_taobao_count)
    TextView teamTaobaoCount;
    @BindView(R.id.team_taobao_profit)
    TextView teamTaobaoProfit;
    @BindView(R.id.team_taobao_profit_layout)
    LinearLayout teamTaobaoProfitLayout;
    @BindView(R.id.team_type)
    TextView teamType;
    @BindView(R.id.team_count)
    TextView teamCount;
    @BindView(R.id.team_profit)
    TextView teamProfit;
    @BindView(R.id.team_jingdong)
    TextView teamJingdong;
    @BindView(R.id.team_jingdong_count)
    TextView teamJingdongCount;
    @BindView(R.id.team_jingdong_profit)
    TextView teamJingdongProfit;
    @BindView(R.id.team_jingdong_profit_layout)
    LinearLayout teamJingdongProfitLayout;
    @BindView(R.id.team_kaola)
    TextView teamKaola;
    @BindView(R.id.team_kaola_count)
    TextView teamKaolaCount;
    @BindView(R.id.team_kaola_profit)
    TextView teamKaolaProfit;
    @BindView(R.id.team_kaola_profit_layout)
    LinearLayout teamKaolaProfitLayout;
    @BindView(R.id.team_meituan)
    TextView teamMeituan;
    @BindView(R.id.team_meituan_count)
    TextView teamMeituanCount;
    @BindView(R.id.team_meituan_profit)
    TextView teamMeituanProfit;
    @BindView(R.id.team_meituan_profit_layout)
    LinearLayout teamMeituanProfitLayout;
    @BindView(R.id.team_oil)
    TextView teamOil;
    @BindView(R.id.team_oil_count)
    TextView teamOilCount;
    @BindView(R.id.team_oil_profit)
    TextView teamOilProfit;
    @BindView(R.id.team_oil_profit_layout)
    LinearLayout teamOilProfitLayout;
    @BindView(R.id.team_pinduduo)
    TextView teamPinduduo;
    @BindView(R.id.team_pinduduo_count)
    TextView teamPinduduoCount;
    @BindView(R.id.team_pinduduo_profit)
    TextView teamPinduduoProfit;
    @BindView(R.id.team_pinduoduo_profit_layout)
    LinearLayout teamPinduoduoProfitLayout;
    @BindView(R.id.team_vip)
    TextView teamVip;
    @BindView(R.id.team_vip_count)
    TextView teamVipCount;
    @BindView(R.id.team_vip_profit)
    TextView teamVipProfit;
    @BindView(R.id.team_vip_profit_layout)
    LinearLayout teamVipProfitLayout;
    @BindView(R.id.team_eleme)
    TextView teamEleme;
    @BindView(R.id.team_eleme_count)
    TextView teamElemeCount;
    @BindView(R.id.team_eleme_profit)
    TextView teamElemeProfit;
    @BindView(R.id.team_eleme_profit_layout)
    LinearLayout teamElemeProfitLayout;
    /**
     * Holds the period as the caller passed it. It is shown unchanged in profitTime, but the
     * request value depends on isDay: in day mode it is sent as is, and in month mode "-01" is
     * appended. A month string shaped like "yyyy-MM" therefore goes out as "yyyy-MM-01".
     */
    private String time;
    /**
     * Chooses between the day and month endpoints and decides whether the "-01" suffix is added.
     * If the extra is missing, obtainArgs reads false, so the screen runs in month mode.
     */
    private boolean isDay;

    /**
     * The extra keys "time" and "isDay" must match the keys read in obtainArgs. If one side
     * changes without the other, the screen opens with no time and in month mode.
     */
    public static void startAct(Context context, String time,boolean isDay) {
        Intent intent = new Intent(context, ProfitDetailActivity.class);
        intent.putExtra("time",time);
        intent.putExtra("isDay",isDay);
        context.startActivity(intent);
    }

    @Override
    public void obtainArgs(@NonNull Intent intent) {
        super.obtainArgs(intent);
        // Reads both extras from getIntent() instead of the intent parameter. initView uses these
        // fields, so they must already be set by the time initView runs.
        time = getIntent().getStringExtra("time");
        isDay = getIntent().getBooleanExtra("isDay",false);
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        // Starts the network request. The title and the time label below are set from local values
        // only, so they do not depend on the response.
        getDetailData();
        titleTextView.setText("收入详情");
        profitTime.setText(time);
    }


    private void getDetailData(){
        // Shows the progress dialog. Both onSuccess and onFail stop it first thing, so whichever
        // callback arrives closes it, including a success with a null bean.
        startProgressDialog(true);
        Map<String, Object> map = new HashMap<>();
        // Builds a single-entry body. The server key is "Day" in both modes; only the value and
        // the endpoint change with the mode.
        if (isDay){
            map.put("Day", time);
        }else {
            map.put("Day", time+ "-01");
        }

        // Picks PROFIT_DAY_URL when isDay is true and PROFIT_MONTH_URL otherwise. The same
        // ProfitDetailBean shape is parsed from either response and passed to the same listener.
        RequestUtils.basePostRequest(map, isDay?API.PROFIT_DAY_URL:API.PROFIT_MONTH_URL, this,
                ProfitDetailBean.class, new ResponseBeanListener<ProfitDetailBean>() {
                    @Override
                    public void onSuccess(ProfitDetailBean profitDetail, String result) {
                        stopProgressDialog();
                        // When the parsed bean is null, the dialog is closed but no view is
                        // touched, so every field keeps its layout text.
                        if (profitDetail != null) {
                            updateView(profitDetail);
                        }
                    }

                    @Override
                    public void onFail(int status, String result) {
                        stopProgressDialog();
                        // On failure, the server's result string is shown as a toast. The views
                        // are left as they were.
                        ToastUtil.showToast(result);
                    }
                });

    }

    /**
     * Fills the totals first and then the two per-platform groups. Each amount goes through
     * NumUtil.fenToYuanString and each count through String.valueOf. Nothing is cleared
     * beforehand, so a platform absent from a list keeps the text it had before.
     */
    private void updateView(ProfitDetailBean result) {
        profitTodayTotal.setText(NumUtil.fenToYuanString(result.getEstimateTotalIncome()));
        countTodayTotal.setText(String.valueOf(result.getPaymentTotalCount()));
        // A null own-income list skips this group only; the team group below is still processed.
        if (result.getOwnIncomeDayDetailsList() != null) {
            List<ProfitDetailBean.OwnIncomeDayDetailsListBean> list = result.getOwnIncomeDayDetailsList();
            for (ProfitDetailBean.OwnIncomeDayDetailsListBean bean : list) {
                // Maps platform codes to view pairs: 1 to orderPinduduo*, 2 to orderJingdong*, 3
                // to orderTaobao*, 4 to orderVip*, 5 to orderMeituan*, 6 to orderOil*, 7 to
                // orderEleme* and 11 to orderKaola*. Any other code matches no case and is
                // ignored. If a code appears twice, the later entry overwrites the earlier one.
                // The order of the case labels has no effect, since each case ends with break.
                switch (bean.getPlatformType()) {
                    case 1:
                        orderPinduduoProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        orderPinduduoCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 2:
                        orderJingdongProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        orderJingdongCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 4:
                        orderVipProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        orderVipCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 3:
                        orderTaobaoProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        orderTaobaoCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 5:
                        orderMeituanProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        orderMeituanCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 6:
                        orderOilProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        orderOilCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 7:
                        orderElemeProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        orderElemeCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 11:
                        orderKaolaProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        orderKaolaCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;

                }
            }
        }

        // Handled independently of the own-income list. A null team list leaves all team* views
        // unchanged, even when the own-income list was present.
        if (result.getTeamIncomeDayDetailsList() != null) {
            List<ProfitDetailBean.TeamIncomeDayDetailsListBean> teamList = result.getTeamIncomeDayDetailsList();
            for (ProfitDetailBean.TeamIncomeDayDetailsListBean bean : teamList) {
                // Uses the same code-to-platform mapping as the own-income switch, writing into
                // the team* pairs (for example, 11 goes to teamKaolaCount and teamKaolaProfit). A
                // new platform code needs a case in both switches and views in both groups, or its
                // data is dropped silently.
                switch (bean.getPlatformType()) {
                    case 1:
                        teamPinduduoProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        teamPinduduoCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 2:
                        teamJingdongProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        teamJingdongCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 4:
                        teamVipProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        teamVipCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 3:
                        teamTaobaoProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        teamTaobaoCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 5:
                        teamMeituanProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        teamMeituanCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 6:
                        teamOilProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        teamOilCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 7:
                        teamElemeProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        teamElemeCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                    case 11:
                        teamKaolaProfit.setText(NumUtil.fenToYuanString(bean.getEstimateIncome()));
                        teamKaolaCount.setText(String.valueOf(bean.getPaymentCount()));
                        break;
                }
            }
        }

    }

    @Override
    protected int getContentViewLayout() {
        // This layout must contain every id bound above. Without one of them, the binding has no
        // view to assign, and the setText calls in updateView that use that view cannot work.
        return R.layout.activity_profit_detail;
    }
}
