package com.ralmetec.duoduo;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The click targets that ChoiceGoodsFragment and EasyEarnFragment name by number resolve to their views' ids. */
@RunWith(RobolectricTestRunner.class)
public class PinnedIdsTest {

    @Test
    public void literalIdsNameTheirViews() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        assertEquals(2131231623, R.id.iv_new_teach);
        assertEquals("iv_new_teach", res.getResourceEntryName(2131231623));
        assertEquals("iv_yanxuan", res.getResourceEntryName(2131231678));
        assertEquals("iv_home_ip", res.getResourceEntryName(2131231616));
        assertEquals("tv_shop", res.getResourceEntryName(2131233615));
    }
}
