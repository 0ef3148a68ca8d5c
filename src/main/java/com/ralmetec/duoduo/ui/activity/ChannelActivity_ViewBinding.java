/*
 * Connects ChannelActivity's views to its fields and click handler. The constructor looks up the
 * title text and the back-to-top image under a root view, and routes taps on the back-to-top image
 * and the search view to onViewClicked through debouncing listeners. unbind reverses this once,
 * nulling the fields and detaching both listeners.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ChannelActivity_ViewBinding implements Unbinder {
    private ChannelActivity target;

    private View view7f0801ae;
    private View view7f0801fe;

    @UiThread
    public ChannelActivity_ViewBinding(ChannelActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChannelActivity_ViewBinding(final ChannelActivity target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        // The back-to-top view is both a bound field and a click target, so it is found once and
        // reused for both.
        view = Utils.findRequiredView(source, R.id.backtop_img, "field 'backtopImg' and method 'onViewClicked'");
        target.backtopImg = Utils.castView(view, R.id.backtop_img, "field 'backtopImg'", ImageView.class);
        view7f0801ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.channel_search, "method 'onViewClicked'");
        view7f0801fe = view;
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
        ChannelActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.backtopImg = null;

        view7f0801ae.setOnClickListener(null);
        view7f0801ae = null;
        view7f0801fe.setOnClickListener(null);
        view7f0801fe = null;
    }
}
