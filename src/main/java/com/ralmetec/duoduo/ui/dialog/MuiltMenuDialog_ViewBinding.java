/*
 * Fills the four view fields of MuiltMenuDialog from the inflated layout by id and clears them
 * again in unbind. It attaches no click listeners, because item clicks go through the adapter.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class MuiltMenuDialog_ViewBinding implements Unbinder {

    private MuiltMenuDialog target;

    @UiThread
    public MuiltMenuDialog_ViewBinding(MuiltMenuDialog target, View source) {
        this.target = target;

        target.rebateTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'rebateTitle'", TextView.class);
        target.rvMainTab = Utils.findRequiredViewAsType(source, R.id.rv_main_tab, "field 'rvMainTab'", RecyclerView.class);
        // main_line is fetched as a plain View, so any view type is accepted for it.
        target.mIndicatorView = Utils.findRequiredView(source, R.id.main_line, "field 'mIndicatorView'");
        target.mIndicatorLayout = Utils.findRequiredViewAsType(source, R.id.parent_layout, "field 'mIndicatorLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MuiltMenuDialog target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rebateTitle = null;
        target.rvMainTab = null;
        target.mIndicatorView = null;
        target.mIndicatorLayout = null;
    }
}
