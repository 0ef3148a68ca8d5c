/*
 * Binds the six TextViews of ProfitLogDetailActivity by id and clears them again. The constructor
 * looks each id up under the source view and casts it to TextView, failing if a view is missing or
 * of another type. unbind nulls the same six fields and can be called only once per binding. No
 * click listeners are installed, so nothing else needs detaching.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ProfitLogDetailActivity_ViewBinding implements Unbinder {
    private ProfitLogDetailActivity target;

    @UiThread
    public ProfitLogDetailActivity_ViewBinding(ProfitLogDetailActivity target) {
        // Searches from the window decor view, so the layout must already be set on the window
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfitLogDetailActivity_ViewBinding(ProfitLogDetailActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.logName = Utils.findRequiredViewAsType(source, R.id.log_name, "field 'logName'", TextView.class);
        target.orderRebate = Utils.findRequiredViewAsType(source, R.id.order_rebate, "field 'orderRebate'", TextView.class);
        target.orderNo = Utils.findRequiredViewAsType(source, R.id.order_no, "field 'orderNo'", TextView.class);
        target.orderNoHint = Utils.findRequiredViewAsType(source, R.id.order_no_hint, "field 'orderNoHint'", TextView.class);
        target.orderTime = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'orderTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProfitLogDetailActivity target = this.target;
        // Clearing this.target first makes a repeated unbind throw instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here, so adding a bound view means adding it
        // in both places.
        target.titleTextView = null;
        target.logName = null;
        target.orderRebate = null;
        target.orderNo = null;
        target.orderNoHint = null;
        target.orderTime = null;
    }
}
