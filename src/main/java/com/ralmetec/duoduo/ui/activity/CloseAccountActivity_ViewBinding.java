/*
 * Binds CloseAccountActivity's title text to tv_title and routes taps on the close_account view to
 * onViewClicked through a debouncing listener. unbind clears the field and the listener once.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class CloseAccountActivity_ViewBinding implements Unbinder {
    private CloseAccountActivity target;

    /**
     * Holds the clicked view so that unbind can remove its listener; the view itself is not a
     * field on the activity.
     */
    private View view7f08021a;

    @UiThread
    public CloseAccountActivity_ViewBinding(CloseAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CloseAccountActivity_ViewBinding(final CloseAccountActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_account, "method 'onViewClicked'");
        view7f08021a = view;
        // The debouncing listener ignores a repeat tap in the same frame, which limits duplicate
        // close-account requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CloseAccountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;

        view7f08021a.setOnClickListener(null);
        view7f08021a = null;
    }
}
