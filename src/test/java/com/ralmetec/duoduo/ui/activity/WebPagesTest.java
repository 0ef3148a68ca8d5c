package com.ralmetec.duoduo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.request.API;
import com.ralmetec.duoduo.ui.fragment.AuthFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** In-app web pages and the bridge (window.android) their scripts drive the app through. */
@Config(shadows = WebPagesTest.PageWebView.class)
public class WebPagesTest extends UserWalk {

    /** A WebView that keeps every script the app sent to its page, in order. */
    @Implements(WebView.class)
    public static class PageWebView extends ShadowWebView {
        public final List<String> sent = new ArrayList<>();

        @Implementation
        @Override
        protected void evaluateJavascript(String script, ValueCallback<String> callback) {
            super.evaluateJavascript(script, callback);
            sent.add(script);
        }
    }

    /** Every script the app sent to the page on the screen, in order. */
    private List<String> sent() {
        return ((PageWebView) Shadow.extract(app.webView())).sent;
    }

    /** The page's script call: {type, data} with data a JSON string (written with ' for "). */
    static String js(int type, String data) {
        try {
            JSONObject call = new JSONObject().put("type", type);
            return (data == null ? call : call.put("data", data.replace('\'', '"'))).toString();
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private String pageUrl() {
        return shadowOf(app.webView()).getLastLoadedUrl();
    }

    /** What the app last sent to the page on the screen. */
    private String answer() {
        return shadowOf(app.webView()).getLastEvaluatedJavascript();
    }

    private void settings() {
        toMain();
        logIn();
        app.tap("radio_button_user").tap("user_setting");
    }

    private Intent lastOutside() {
        return app.outside.get(app.outside.size() - 1);
    }

    /** J67: a settings page loads with the member's token, the device, the time, the version and the device id. */
    @Test
    public void pageLoadsWithTheMembersTokenAndDevice() {
        settings();
        app.tap("隐私设置");
        String url = pageUrl();
        assertTrue(url, url.startsWith(API.PRICACY_POLICE + "?token=token-1024&device=Android&t="));
        assertTrue(url, url.contains("&versionSeq=1&deviceId="));
    }

    /** J67: a page's WeChat or Alipay pay link goes to that app, or the user hears that it is not installed. */
    @Test
    public void payLinksGoToThePayApp() {
        settings();
        app.tap("关于我们");
        app.page("alipays://platformapi/startapp?saId=10000007");
        assertEquals("请先安装支付宝哦！", ShadowToast.getTextOfLatestToast());
        assertTrue(app.outside.isEmpty());

        app.install("com.tencent.mm").install("com.eg.android.AlipayGphone");
        app.page("weixin://wap/pay?prepayid=wx1");
        assertEquals("weixin://wap/pay?prepayid=wx1", lastOutside().getDataString());
        app.page("alipays://platformapi/startapp?saId=10000007");
        assertEquals(Intent.ACTION_VIEW, lastOutside().getAction());
        assertEquals("alipays://platformapi/startapp?saId=10000007", lastOutside().getDataString());
        assertTrue(pageUrl(), pageUrl().startsWith(API.ABOUT_US));
    }

    /** J74: the consent dialog's links open the agreements; settings open about us with the member's token. */
    @Test
    public void agreementsAndAboutUsOpen() {
        app.launch().waitFor(1.2).tap("《示例应用隐私政策》");
        assertTrue(pageUrl(), pageUrl().startsWith(API.AGREEMENT_PRIVACY_URL + "?token=&device=Android&t="));
        app.back().waitFor(1).tap("《用户服务协议及权益保障告知书》");
        app.top(CommonWebTitleActivity.class);
        assertTrue(pageUrl(), pageUrl().startsWith(API.AGREEMENT_SERVICE_URL + "?token=&device=Android&t="));
        app.back().waitFor(1).tap("同意").waitFor(6);
        app.tap("下次再说");
        logIn();
        app.tap("radio_button_user").tap("user_setting").tap("关于我们");
        assertEquals(API.ABOUT_US + "?token=token-1024&version=1", pageUrl());
    }

    /**
     * J68: the page's script asks the app through window.android for the safe area, a setting, a copy, a browser page,
     * the login screen and a rewarded video, hears back through nativeCallJs, and closes itself.
     */
    @Test
    public void pageDrivesTheAppThroughTheBridge() {
        settings();
        app.tap("关于我们").page(js(200000, null));
        assertEquals("nativeCallJs(" + JSONObject.quote("{\"data\":{\"bottom\":0,\"top\":24},\"type\":200000}") + ")",
                answer());
        app.page(js(10064, "{'openRecommend':true}")).page(js(10065, null));
        assertTrue(answer(), answer().contains("{\\\"openRecommend\\\":true},\\\"type\\\":100012"));

        app.page(js(10063, "{'text':'TB-8812','tips':'已复制'}"));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("TB-8812", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        app.page(js(10002, "{'type':3,'jumpUrl':'https://h5.mall.example/rules'}"));
        assertEquals("https://h5.mall.example/rules", lastOutside().getDataString());
        app.page(js(10041, null));
        app.top(LoginActivity.class);
        app.back().page(js(10011, "{'taskType':4}"));
        assertNotNull(backend.last(API.AD_COLLET_URL));
        assertTrue(sent().contains("nativeCallJs(" + JSONObject.quote("{\"type\":100011}") + ")"));

        app.page(js(10000, null));
        app.top(SettingActivity.class);
    }

    /** J68: after the page opened another page and the user came back, its answers still reach it. */
    @Test
    public void answersReachThePageThatAsked() {
        settings();
        app.tap("关于我们").page(js(10060, "{'url':'https://h5.mall.example/rules'}"));
        assertTrue(pageUrl(), pageUrl().startsWith("https://h5.mall.example/rules?token=token-1024"));
        app.back().page(js(200000, null));
        assertTrue(pageUrl(), pageUrl().startsWith(API.ABOUT_US));
        assertTrue(answer(), answer().contains("200000"));
    }

    /**
     * J73: from the help centre the page opens the customer-service chat: the kefu client logs in as the member's
     * openId and its chat page opens for the member.
     */
    @Test
    public void helpCentreOpensServiceChatAsTheMember() {
        toMain();
        logIn();
        app.tap("radio_button_user").tap("user_faq");
        assertEquals(API.FAQ_URL, pageUrl());
        app.page(js(10003, null)).tap("去授权");
        String chat = app.screenText();
        assertTrue(chat, chat.contains("YOUR_SERVICE_IM_NUMBER") && chat.contains("Lin")
                && chat.contains(API.DUODUO_OPENID + "1024"));

        app.back().page(js(10002, "{'type':1,'jumpUrl':'https://h5.mall.example/kefu'}")).page(js(10003, null));
        assertTrue(app.screenText(), app.screenText().contains("YOUR_KEFU_IM_NUMBER"));
    }

    /** J73: the help centre hears of a finished real-name check (asked for by the page) with its status. */
    @Test
    public void helpCentreHearsOfTheRealNameCheck() {
        toMain();
        logIn();
        backend.reply(API.MEMBER_AUTH_URL, "{}");
        app.tap("radio_button_user").tap("user_faq").page(js(10001, null));
        assertNotNull(app.fragment(AuthFragment.class));
        app.type("identity_edit_text", "110101199001011234").type("truename_edit_text", "林").tap("auth_confirm");
        app.top(FQAActivity.class);
        assertEquals("nativeCallJs(" + JSONObject.quote("{\"data\":{\"verified\":true},\"type\":100000}") + ")", answer());
    }
}
