package com.ralmetec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.ralmetec.duoduo.UserWalk;
import com.ralmetec.duoduo.ui.activity.LoginActivity;
import com.ralmetec.duoduo.ui.activity.MainActivity;
import com.ralmetec.sdk.manager.SPManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The tracking SDK as the app runs it: the aspects woven into the app's classes report launch, page and click events
 * through SlSUtil to the log service (its stand-in keeps what it was sent), each under the header HeadManager builds;
 * the event list stored in the SDK's preferences switches them on and off.
 */
public class TrackingEventsTest extends UserWalk {

    private static final String MAIN = MainActivity.class.getName();

    /** The header and event of each log this run of the app sent (its session), from the index given on. */
    private static List<JSONObject[]> sentSince(int from) {
        String session = SPManager.getValue(RuntimeEnvironment.getApplication(), SPManager.sessionId);
        List<Map<String, String>> sent = LogProducerClient.sent();
        List<JSONObject[]> logs = new ArrayList<>();
        for (Map<String, String> log : sent.subList(from, sent.size())) {
            JSONObject head = JSON.parseObject(log.get("baseInfo"));
            if (session.equals(head.getString("sessionId"))) {
                logs.add(new JSONObject[]{head, JSON.parseObject(log.get("eventList"))});
            }
        }
        return logs;
    }

    private static JSONObject find(List<JSONObject[]> logs, String eventId, String pageName, String widgetId) {
        for (JSONObject[] log : logs) {
            JSONObject event = log[1];
            if (eventId.equals(event.getString("eventId")) && (pageName == null || pageName.equals(event.getString("pageName")))
                    && (widgetId == null || widgetId.equals(event.getString("widgetId")))) {
                return event;
            }
        }
        return null;
    }

    private static int count(List<JSONObject[]> logs, String eventId) {
        int n = 0;
        for (JSONObject[] log : logs) {
            n += eventId.equals(log[1].getString("eventId")) ? 1 : 0;
        }
        return n;
    }

    private static void storeEventList(String json) {
        SPManager.putValue(RuntimeEnvironment.getApplication(), SPManager.eventList, json);
    }

    /**
     * From the launcher to the main screen, which the closed splash leaves on the SDK's page stack, then the task
     * tab, which sends a guest to the login page; the activity advice has put the login page on the SDK's page stack,
     * whatever the event list says.
     */
    private void walkToTheLoginPage() {
        toMain();
        assertEquals(MAIN, SPManager.getThisClassName(RuntimeEnvironment.getApplication(), SPManager.className));
        app.tap("radio_button_task_1");
        app.top(LoginActivity.class);
        assertEquals(LoginActivity.class.getName(),
                SPManager.getThisClassName(RuntimeEnvironment.getApplication(), SPManager.className));
    }

    /**
     * J1 (the tracking running under every job): the start sends the launch event; the consent dialog's and the
     * overlay hint's buttons send clicks whose page is the dialog; the task tab sends its click and, as the login page
     * covers the main screen, the main screen's page time; every log carries the SDK's header.
     */
    @Test
    public void startDialogsAndTabSendTheirEventsWithTheHeader() {
        int before = LogProducerClient.sent().size();
        walkToTheLoginPage();

        List<JSONObject[]> logs = sentSince(0);
        assertTrue(find(logs, TLEvent.EventId_Launch, null, null) != null);
        List<JSONObject[]> walk = sentSince(before);
        assertTrue(find(walk, TLEvent.EventId_Click, "com.ralmetec.duoduo.ui.dialog.ConfirmHintDialog", "hint_right_btn+同意") != null);
        assertTrue(find(walk, TLEvent.EventId_Click, "com.ralmetec.duoduo.ui.dialog.HintDialog", "hint_left_btn+下次再说") != null);
        JSONObject tab = find(walk, TLEvent.EventId_Click, MAIN, "main_radio_group+radio_button_task_1+任务");
        assertEquals(MAIN, tab.getString("widgetName"));
        JSONObject page = find(walk, TLEvent.EventId_Browse, MAIN, null);
        assertTrue(page.getLongValue("curTime") > 0 && page.getLongValue("outTime") >= page.getLongValue("curTime"));

        for (JSONObject[] log : logs) {
            JSONObject head = log[0];
            assertEquals("YOUR_APP_ID", head.getString("appId"));
            assertEquals("com.ralmetec.duoduo", head.getString("bundleId"));
            assertEquals(TLSDK.sdkVersion, head.getString("sdkVersion"));
            assertEquals("android", head.getString("os"));
            assertTrue(head.getIntValue("screenWidth") > 0);
        }
    }

    /** J1: a stored event list without the click id stops click events while page events go on. */
    @Test
    public void aListWithoutTheClickIdStopsClicksButNotPageTime() {
        storeEventList("{\"data\":{\"start\":true,\"total\":false,\"events\":[\"10000000\"]}}");
        int before = LogProducerClient.sent().size();
        walkToTheLoginPage();

        List<JSONObject[]> logs = sentSince(before);
        assertEquals(0, count(logs, TLEvent.EventId_Click));
        assertTrue(find(logs, TLEvent.EventId_Browse, MAIN, null) != null);
    }

    /** J1: start=false stops every event, though total is on. */
    @Test
    public void aListNotStartedStopsEveryEvent() {
        storeEventList("{\"data\":{\"start\":false,\"total\":true,\"events\":[\"10000000\",\"10000001\"]}}");
        int before = LogProducerClient.sent().size();
        walkToTheLoginPage();

        List<JSONObject[]> logs = sentSince(before);
        assertEquals(0, count(logs, TLEvent.EventId_Click));
        assertEquals(0, count(logs, TLEvent.EventId_Browse));
    }

    /** J1: total=true sends every event though the list names none. */
    @Test
    public void aTotalListSendsEveryEvent() {
        storeEventList("{\"data\":{\"start\":true,\"total\":true,\"events\":[]}}");
        int before = LogProducerClient.sent().size();
        walkToTheLoginPage();

        List<JSONObject[]> logs = sentSince(before);
        assertTrue(find(logs, TLEvent.EventId_Click, MAIN, "main_radio_group+radio_button_task_1+任务") != null);
        assertTrue(find(logs, TLEvent.EventId_Browse, MAIN, null) != null);
    }

    /**
     * J1: a list that names no events at all (the field left out) drops each event in the advice, and the app goes
     * on: the taps still open their screens.
     */
    @Test
    public void aListWithoutEventsDropsThemAndTheAppGoesOn() {
        storeEventList("{\"data\":{\"start\":true,\"total\":false}}");
        int before = LogProducerClient.sent().size();
        walkToTheLoginPage();

        List<JSONObject[]> logs = sentSince(before);
        assertFalse(logs.stream().anyMatch(log -> !TLEvent.EventId_Launch.equals(log[1].getString("eventId"))));
    }
}
