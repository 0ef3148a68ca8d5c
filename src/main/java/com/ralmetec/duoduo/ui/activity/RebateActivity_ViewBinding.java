/*
 * Binds RebateActivity's title TextView, banner view, TabLayout and ViewPager by id from a source
 * view. Each lookup fails when the id is absent or the view has another type. unbind sets those
 * four fields back to null and may be called only once. No listeners are installed here, so the
 * page-change and banner listeners that RebateActivity adds are left untouched by unbind.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lib.common.view.custombanner.CustomBannerView;
import com.ralmetec.duoduo.R;

public class RebateActivity_ViewBinding implements Unbinder {
    private RebateActivity target;

    @UiThread
    public RebateActivity_ViewBinding(RebateActivity target) {
        // The decor view is the search root, so the layout must already be inflated into the
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RebateActivity_ViewBinding(RebateActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.rebateBannerView = Utils.findRequiredViewAsType(source, R.id.rebate_banner_view, "field 'rebateBannerView'", CustomBannerView.class);
        target.rebateTabLayout = Utils.findRequiredViewAsType(source, R.id.rebate_tab_layout, "field 'rebateTabLayout'", TabLayout.class);
        target.rebateViewPager = Utils.findRequiredViewAsType(source, R.id.rebate_view_pager, "field 'rebateViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RebateActivity target = this.target;
        // Guards against a second unbind; target is cleared before the fields, so the binding
        // keeps no reference to the activity afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.rebateBannerView = null;
        target.rebateTabLayout = null;
        target.rebateViewPager = null;
    }
}
