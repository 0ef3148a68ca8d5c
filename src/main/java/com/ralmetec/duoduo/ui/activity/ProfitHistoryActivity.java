/*
 * Shows a list of past profit records, either per day or per month depending on the isDay flag
 * read from the launching intent. getData posts a query whose type comes from that flag and fills
 * dateList, the list the RecyclerView adapter displays. Tapping a row opens ProfitDetailActivity
 * for that row's day in the same mode. The rule icon opens a date picker whose choice is sent back
 * through getData as a specific day to query.
 */
package com.ralmetec.duoduo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lib.common.requestcallback.ResponseListListener;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.adapter.ProfitHistoryAdapter;
import com.ralmetec.duoduo.base.BaseActivity;
import com.ralmetec.duoduo.bean.HistoryProfitBean;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.request.RequestUtils;
import com.ralmetec.duoduo.util.DateUtils;
import com.ralmetec.duoduo.util.ToastUtil;
import com.ralmetec.duoduo.util.Tools;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layout comes from getContentViewLayout, and initView sets up the list after the base class
 * has run.
 */
public class ProfitHistoryActivity extends BaseActivity {

    @BindView(R.id.normal_toolbar_ic_back)
    ImageView normalToolbarIcBack;
    @BindView(R.id.profit_rule)
    ImageView profitRule;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;

    /**
     * This same list instance is handed to the adapter, and getData only clears and refills it.
     * Assigning a new list here would leave the adapter showing the old one.
     */
    private List<HistoryProfitBean> dateList = new ArrayList<>();
    private ProfitHistoryAdapter adapter;
    private boolean isDay;

    @Override
    protected int getContentViewLayout() {
        return R.layout.activity_profit_history;
    }

    /**
     * The extra key "isDay" must match the key initView reads. When the key is absent, initView
     * falls back to true, which means daily mode.
     */
    public static void startAct(Context context, boolean isDay) {
        Intent intent = new Intent(context, ProfitHistoryActivity.class);
        intent.putExtra("isDay", isDay);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        initImmersionBarWhite();
        isDay = getIntent().getBooleanExtra("isDay", true);
        // INVISIBLE hides the icon but keeps its space in the toolbar, so the layout does not
        // shift in monthly mode.
        if (!isDay) {
            profitRule.setVisibility(View.INVISIBLE);
        }

        // This request starts before the adapter is created below. The adapter null check inside
        // getData is what keeps this first call from touching an unassigned adapter.
        getData(isDay, false, "");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        adapter = new ProfitHistoryAdapter(R.layout.item_profit_history, dateList);
        rvHistory.setLayoutManager(manager);
        rvHistory.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row object is read from the adapter's data, which is dateList. Its day value
                // and the current mode are passed on, so the detail screen opens in the same daily
                // or monthly mode as this list.
                HistoryProfitBean dataBean = (HistoryProfitBean) adapter.getData().get(position);
                ProfitDetailActivity.startAct(ProfitHistoryActivity.this, dataBean.getDay(), isDay);
            }
        });
    }

    /**
     * daily maps to request type 1 (daily) or 2 (monthly). time is sent as "day" only when isSel is
     * true. The list is cleared before the request, so a successful response replaces the rows
     * rather than appending to them.
     */
    private void getData(boolean daily, boolean isSel, String time) {
        dateList.clear();
        // The check lets getData run both before initView creates the adapter and on every later
        // call.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        Map<String, Object> paramObj = new HashMap<>();
        if (daily) {
            paramObj.put("type", 1);
        } else {
            paramObj.put("type", 2);
        }
        if (isSel) {
            paramObj.put("day", time);
        }
        // The response is parsed into HistoryProfitBean items. Because the list was cleared at the
        // start, a failed request leaves the screen empty and only shows the error text as a
        // toast.
        RequestUtils.basePostListRequest(paramObj, API.QUERY_HISTORY_RECORD, this, HistoryProfitBean.class, new ResponseListListener<HistoryProfitBean>() {
            @Override
            public void onSuccess(List<HistoryProfitBean> list, String msg) {
                // Rows are appended, not replaced. The clearing happens only when a request
                // starts, so each successful response adds its rows to whatever is in the list at
                // that moment.
                dateList.addAll(list);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                ToastUtil.showToast(errorMsg);
            }
        });
    }

    @OnClick({R.id.normal_toolbar_ic_back, R.id.profit_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.normal_toolbar_ic_back:
                finish();
                break;
            case R.id.profit_rule:
                if (isDay) {
                    showTimePickDay(true);
                } else {
                    showTimePickDay(false);
                }
                break;
        }
    }

    /**
     * showDay controls whether the day column is shown. The picker's selectable range runs from 365
     * days before now up to today.
     */
    private void showTimePickDay(boolean showDay) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        long time = System.currentTimeMillis();
        // The literal 365L makes the product a long. The value, 31,536,000,000 ms, is larger than
        // an int can hold, so int arithmetic would overflow.
        long oneYearMillis = 365L * 24 * 3600 * 1000;
        // The formatted date is split on "-" and its parts are read as year, month and day. The
        // month part has 1 subtracted because Calendar months start at 0, so "03" becomes 2.
        String[] split = DateUtils.formDate(time).split("-");
        String[] split2 = DateUtils.formDate(time - oneYearMillis).split("-");
        // set changes only year, month and day, so both bounds keep the current time of day from
        // Calendar.getInstance.
        startDate.set(Integer.parseInt(split2[0]), Integer.parseInt(split2[1]) - 1, Integer.parseInt(split2[2]));
        endDate.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        Tools.Log(startDate.getTime().toString());
        Tools.Log(endDate.getTime().toString());
        TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked date is formatted the same way as the range bounds. It is sent as the
                // day parameter, while isDay still chooses the request type.
                String timeQuery = DateUtils.formDate(date.getTime());
                getData(isDay, true, timeQuery);
            }
        }).setType(new boolean[]{true, true, showDay, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确认")//确认按钮文字
                .setContentTextSize(18)//滚轮文字大小
                .setTitleText("选择日期")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)//是否循环滚动
                .setTitleColor(Tools.getColor(R.color.base_1D1E2C))//标题文字颜色
                .setSubmitColor(Tools.getColor(R.color.common_orange))//确定按钮文字颜色
                .setSubCalSize(14)//确定和取消文字大小
                .setCancelColor(Tools.getColor(R.color.base_9b9b9b))//取消按钮文字颜色
                .setTitleBgColor(0xFFFFFFFF)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setDate(selectedDate)// 如果不设置的话，默认是系统时间
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabel("", "", "", "", "", "")
                .isDialog(false)//是否显示为对话框样式
                .build();
        // A new picker is built on each click. The selected date starts at now, inside the range
        // set above.
        pvTime.show();
    }
}
