package com.ralmetec.duoduo.ui.activity;

import com.lib.common.utils.NoDoubleClickUtils;
import com.ralmetec.duoduo.UserWalk;

import org.junit.Before;

import java.lang.reflect.Field;

/** What the shop tests share: a fresh process for the app, and a page of goods as the server lists them. */
public abstract class ShopWalk extends UserWalk {

    /**
     * Each test is a new start of the app, whose process would begin with its static fields unset; the host keeps
     * its classes loaded between tests, and its clock starts again. The double-tap guard's last tap time is one
     * such field: left over, it takes the first taps of the next test for double taps.
     */
    @Before
    public void freshProcess() throws ReflectiveOperationException {
        Field lastClick = NoDoubleClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE);
    }

    /** One page of a list reply holding these items. */
    static String page(String... items) {
        return "{\"hasNextPage\":false,\"totalRows\":" + items.length + ",\"result\":[" + String.join(",", items) + "]}";
    }
}
