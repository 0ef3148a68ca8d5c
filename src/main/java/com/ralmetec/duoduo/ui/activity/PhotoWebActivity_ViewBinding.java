/*
 * Binds the view pager and the dot layout from a root view into PhotoWebActivity's fields. unbind
 * clears both fields once, and a second call throws IllegalStateException. No click listeners are
 * wired here, so unbinding only nulls the fields.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class PhotoWebActivity_ViewBinding implements Unbinder {
    private PhotoWebActivity target;

    @UiThread
    public PhotoWebActivity_ViewBinding(PhotoWebActivity target) {
        // Uses the window's decor view, so the content view must already be set before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoWebActivity_ViewBinding(PhotoWebActivity target, View source) {
        this.target = target;

        target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.photo_view_pager, "field 'photoViewPager'", ViewPager.class);
        target.photoPointLayout = Utils.findRequiredViewAsType(source, R.id.photo_point_layout, "field 'photoPointLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PhotoWebActivity target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoViewPager = null;
        target.photoPointLayout = null;
    }
}
