/*
 * Butter Knife binding for HotGoodFragment. It assigns the tab bar and pager from the root view
 * and clears them again in unbind.
 */
package com.ralmetec.duoduo.circle.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralmetec.duoduo.R;

public class HotGoodFragment_ViewBinding implements Unbinder {
    private HotGoodFragment target;

    @UiThread
    public HotGoodFragment_ViewBinding(HotGoodFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the field if either id is absent or is of another
        // class.
        target.tabSubCircle = Utils.findRequiredViewAsType(source, R.id.tab_sub_circle, "field 'tabSubCircle'", TabLayout.class);
        target.vpSubCircle = Utils.findRequiredViewAsType(source, R.id.vp_sub_circle, "field 'vpSubCircle'", ViewPager.class);

    }



    @Override
    @CallSuper
    public void unbind() {
        HotGoodFragment target = this.target;
        // A repeated unbind throws, because target is nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabSubCircle = null;
        target.vpSubCircle = null;
    }
}
