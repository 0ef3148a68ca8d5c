package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.fragment.ChannelProfitFragment;
import com.ralmetec.duoduo.ui.fragment.MyProfitFragment;

import org.json.JSONObject;
import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Profit: the figures, their history and day or month detail, and a channel agent's income. */
public class ProfitActivityTest extends UserWalk {

    private static final String PROFIT = "{\"accumulatedIncome\":123456,\"thisMonthIncome\":2345,\"lastMonthIncome\":3456,"
            + "\"unconfirmedIncome\":789,\"todayEstimateIncome\":120,\"todayOwnEstimateIncome\":100,"
            + "\"todayTeamEstimateIncome\":20,\"todayPaymentCount\":3,\"thisMonthEstimateIncome\":5000}";

    /** The start's data for this path with these fields changed, as the server's reply from now on. */
    private void replyChanged(String path, Object... fields) throws Exception {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/replies.json")), "UTF-8"))
                .getJSONObject(path);
        for (int i = 0; i < fields.length; i += 2) {
            data.put((String) fields[i], fields[i + 1]);
        }
        backend.reply(path, data.toString());
    }

    private String text(String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    private void toUserPage() {
        toMain();
        logIn();
        app.tap("radio_button_user");
    }

    /** J49: the profit figures come in fen and show in yuan; the explanation is the H5 income statement. */
    @Test
    public void profitShowsTheServersFiguresInYuan() {
        backend.reply(API.PROFIT_DATA_URL, PROFIT);
        toUserPage();
        app.tap("我的收益");

        app.top(ProfitActivity.class);
        assertEquals("1234.56", text("profit_total"));
        assertEquals("23.45", text("profit_curmonth"));
        assertEquals("1.20", text("profit_today_total"));
        assertEquals("3", text("count_today_total"));

        app.tap("收益说明");
        app.top(CommonWebTitleActivity.class);
        assertTrue(app.screenText().contains("#/public/incomeStatement?token=token-1024&"));
    }

    /** J50: the daily history lists days; a day opens its detail by platform; a month asks from its first day. */
    @Test
    public void historyRowsOpenTheirDayOrMonthDetail() throws Exception {
        backend.reply(API.PROFIT_DATA_URL, PROFIT);
        backend.reply(API.QUERY_HISTORY_RECORD, "[{\"day\":\"2024-05-02\",\"todayEstimateIncome\":450,\"todayPaymentCount\":4},"
                + "{\"day\":\"2024-05-01\",\"todayEstimateIncome\":90,\"todayPaymentCount\":1}]");
        backend.reply(API.PROFIT_DAY_URL, "{\"estimateTotalIncome\":450,\"paymentTotalCount\":4,"
                + "\"ownIncomeDayDetailsList\":[{\"platformType\":3,\"estimateIncome\":300,\"paymentCount\":3}],"
                + "\"teamIncomeDayDetailsList\":[{\"platformType\":1,\"estimateIncome\":150,\"paymentCount\":1}]}");
        toUserPage();
        app.tap("我的收益").tap("历史日收益");

        assertEquals(1, backend.last(API.QUERY_HISTORY_RECORD).params().getInt("type"));
        assertTrue(app.screenText().contains("2024-05-01\n"));
        app.tap("2024-05-02");
        app.top(ProfitDetailActivity.class);
        assertEquals("2024-05-02", backend.last(API.PROFIT_DAY_URL).params().getString("Day"));
        assertEquals("4.50", text("profit_today_total"));
        assertEquals("3.00", text("order_taobao_profit"));
        assertEquals("1.50", text("team_pinduduo_profit"));

        backend.reply(API.QUERY_HISTORY_RECORD, "[{\"day\":\"2024-04\",\"todayEstimateIncome\":5000,\"todayPaymentCount\":9}]");
        backend.reply(API.PROFIT_MONTH_URL, "{\"estimateTotalIncome\":5000,\"paymentTotalCount\":9}");
        app.back().back().tap("历史月收益");
        assertEquals(2, backend.last(API.QUERY_HISTORY_RECORD).params().getInt("type"));
        app.tap("2024-04");
        assertEquals("2024-04-01", backend.last(API.PROFIT_MONTH_URL).params().getString("Day"));
        assertEquals("50.00", text("profit_today_total"));
    }

    /**
     * J51: a channel agent's profit shows their own figures and the H5 channel revenue page, whose bridge opens the
     * withdrawal; the user page's channel income entry opens the H5 income page.
     */
    @Test
    public void channelAgentSeesBothIncomes() throws Exception {
        replyChanged("/funcSwitch/getAll.json", "showAgentIncome", true);
        replyChanged("/personnel/index.json", "isChannelIncome", true);
        backend.reply(API.get_income_state, "{\"isChannelIncome\":true}");
        backend.reply(API.PROFIT_DATA_URL, PROFIT);
        toUserPage();

        app.tap("我的收益");
        app.top(ChannelProfitActivity.class);
        assertTrue(app.fragment(MyProfitFragment.class) != null);
        assertEquals("1234.56", text("profit_total"));
        app.tap("渠道收益");
        assertTrue(app.fragment(ChannelProfitFragment.class) != null);
        assertTrue(app.screenText().contains("#/channelRevenue/index?token=token-1024&"));
        app.page("{\"type\":10055}");
        app.top(WithdrawActivity.class);

        app.back().back().tap("渠道收益");
        app.top(CommonWebActivity.class);
        assertTrue(app.screenText().contains("#/easyToEarn/promotion/income?token=token-1024&"));
    }

    /** J51: the channel income entry stays hidden while the agent-income switch is off, whatever the server says. */
    @Test
    public void channelIncomeEntryNeedsTheSwitch() {
        backend.reply(API.get_income_state, "{\"isChannelIncome\":true}");
        toUserPage();
        assertEquals(1, backend.calls(API.get_income_state).size());
        assertFalse(app.has("渠道收益"));
    }
}
