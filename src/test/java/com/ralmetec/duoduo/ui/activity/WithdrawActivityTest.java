package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.dialog.RebindAlipayDialog;
import com.ralmetec.duoduo.ui.fragment.WithdrawLogFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Withdrawal from the user page: amount rules, the real-name and e-signing gates, binding an account, the wallet log. */
public class WithdrawActivityTest extends UserWalk {

    private static final String ALIPAY_BOUND = "{\"allowAliPay\":true,\"allowBankCard\":true,\"aliPayAccount\":\"lin@example.com\","
            + "\"bankCardNo\":\"\",\"realName\":\"Lin Yi\"}";

    /** The member's data the server gives, the start's with these fields changed. */
    private void member(Object... fields) throws Exception {
        JSONObject member = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/backend/replies.json")), "UTF-8"))
                .getJSONObject("/personnel/index.json");
        for (int i = 0; i < fields.length; i += 2) {
            member.put((String) fields[i], fields[i + 1]);
        }
        backend.reply(API.MEMBER_INDEX_URL, member.toString());
    }

    /** The withdraw screen, opened from the user page of a logged-in member. */
    private void toWithdraw() {
        backend.reply(API.WITHDRAW_DATA_URL, "{\"availableBalance\":12.5,\"lowestWithdrawAmount\":1}");
        toMain();
        logIn();
        app.tap("radio_button_user").tap("提现");
        app.top(WithdrawActivity.class);
    }

    /** J52: an amount within the balance goes out with the chosen method; the balance is asked for again. */
    @Test
    public void withdrawalIsAppliedForWithTheChosenMethod() throws Exception {
        backend.reply(API.WITHDRAW_METHOD, ALIPAY_BOUND);
        backend.reply(API.WITHDRAW_APPLY_URL, "{}");
        toWithdraw();
        assertEquals("12.50", ((TextView) app.find("user_balance")).getText().toString());
        assertTrue(app.has("lin@example.com"));

        app.type("withdraw_edit_text", "30");
        assertEquals("12.5", ((TextView) app.find("withdraw_edit_text")).getText().toString());
        app.type("withdraw_edit_text", "10").tap("确认提现");
        JSONObject sent = backend.last(API.WITHDRAW_APPLY_URL).params();
        assertEquals(10.0, sent.getDouble("withdrawAmount"), 0);
        assertEquals("alipay", sent.getString("payMethod"));
        assertEquals("提现申请已提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.calls(API.WITHDRAW_DATA_URL).size());

        app.tap("提现说明");
        assertTrue(app.screenText().contains("#/public/explain?token=token-1024&"));
    }

    /** J52: below the minimum nothing is sent; a refused application shows the server's reason. */
    @Test
    public void minimumAmountAndRefusal() throws Exception {
        backend.reply(API.WITHDRAW_METHOD, ALIPAY_BOUND);
        backend.fail(API.WITHDRAW_APPLY_URL, 3001, "本月已提现");
        toWithdraw();
        app.type("withdraw_edit_text", "0.5").tap("确认提现");
        assertEquals("提现金额不能小于1.0元", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.calls(API.WITHDRAW_APPLY_URL).isEmpty());

        app.type("withdraw_edit_text", "5").tap("确认提现");
        assertEquals("本月已提现", ShadowToast.getTextOfLatestToast());
    }

    /** J52: with no Alipay account the confirm asks to bind one; the bound account shows after the refresh event. */
    @Test
    public void bindingAlipayRefreshesTheMethods() throws Exception {
        backend.reply(API.WITHDRAW_METHOD, "{\"allowAliPay\":true,\"aliPayAccount\":\"\",\"realName\":\"Lin Yi\"}");
        backend.reply(API.CHANGE_ALIPAY, "{}");
        toWithdraw();
        app.type("withdraw_edit_text", "5").tap("确认提现");
        assertTrue(app.dialogFragment() instanceof RebindAlipayDialog);
        assertTrue(app.has("姓名: Lin Yi"));

        app.tap("确定");
        assertTrue(backend.calls(API.CHANGE_ALIPAY).isEmpty());

        backend.reply(API.WITHDRAW_METHOD, ALIPAY_BOUND);
        int before = backend.calls(API.WITHDRAW_METHOD).size();
        app.type("et_alipay_num", "lin@example.com").tap("确定");
        assertEquals("lin@example.com", backend.last(API.CHANGE_ALIPAY).params().getString("accountNo"));
        assertEquals(before + 1, backend.calls(API.WITHDRAW_METHOD).size());
        assertEquals(null, app.dialog());
        assertTrue(app.has("lin@example.com"));
        assertTrue(backend.calls(API.WITHDRAW_APPLY_URL).isEmpty());
    }

    /** J52: a method that needs e-signing opens the signing page the server names instead of applying. */
    @Test
    public void eSigningComesBeforeTheWithdrawal() throws Exception {
        backend.reply(API.WITHDRAW_METHOD, "{\"allowAliPay\":true,\"aliPayAccount\":\"lin@example.com\",\"needSignAliPay\":true}");
        backend.reply(API.GET_SIGN_ADDRESS, "{\"silentSignUrl\":\"https://sign.example/s?id=9\"}");
        toWithdraw();
        app.type("withdraw_edit_text", "5").tap("确认提现");
        app.waitFor(1).tap("去电签");
        app.top(CommonWebTitleActivity.class);
        assertTrue(app.screenText().contains("https://sign.example/s?id=9&token=token-1024"));
        assertTrue(backend.calls(API.WITHDRAW_APPLY_URL).isEmpty());
    }

    /** J52: a member without real-name verification is sent from the user page to verify first. */
    @Test
    public void realNameComesFirst() throws Exception {
        member("isVerified", false);
        toMain();
        logIn();
        app.tap("radio_button_user").tap("提现");
        app.top(CommonActivity.class);
        assertTrue(backend.calls(API.WITHDRAW_DATA_URL).isEmpty());
    }

    /** J53: the wallet log lists profit records and withdrawals; a withdrawal opens its detail. */
    @Test
    public void walletLogListsProfitAndWithdrawals() throws Exception {
        backend.reply(API.WITHDRAW_METHOD, ALIPAY_BOUND);
        backend.reply(API.PROFIT_LOG_URL, "{\"hasNextPage\":false,\"totalRows\":1,\"result\":[{\"changeAmount\":3.5,"
                + "\"txDescription\":\"订单结算\",\"monthTime\":\"2024-05\",\"settleTime\":\"2024-05-25 10:00\"}]}");
        backend.reply(API.WITHDERAW_LOG_URL, "{\"hasNextPage\":false,\"totalRows\":1,\"result\":[{\"changeAmount\":-10,"
                + "\"changeType\":4,\"status\":3,\"createTime\":1714000000000,\"withdrawMethod\":\"alipay\","
                + "\"withdrawAccount\":\"lin@example.com\",\"failReason\":\"账号不存在\"}]}");
        toWithdraw();
        app.tap("提现记录");
        app.top(WalletLogActivity.class);
        assertTrue(app.has("+3.50") && app.has("订单结算"));

        app.tap("提现记录");
        assertTrue(app.fragment(WithdrawLogFragment.class) != null);
        assertEquals(1, backend.last(API.WITHDERAW_LOG_URL).params().getInt("pageNum"));
        app.tap("失败");
        app.top(WithdrawLogDetailActivity.class);
        assertTrue(app.has("账号不存在") && app.has("支付宝(lin@example.com)"));
    }
}
