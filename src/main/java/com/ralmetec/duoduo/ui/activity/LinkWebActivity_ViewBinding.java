/*
 * Binds three views from LinkWebActivity's window into its fields and routes debounced clicks on
 * webview_back to the activity's onViewClicked. Unbind nulls those fields, removes the listener
 * and marks the binding cleared, so a repeat call throws.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralmetec.duoduo.R;

public class LinkWebActivity_ViewBinding implements Unbinder
{
    private LinkWebActivity target;
    /**
     * Kept only so unbind can detach its click listener; webview_back has no field on the
     * activity.
     */
    private View webviewBackView;

    @UiThread
    public LinkWebActivity_ViewBinding(LinkWebActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LinkWebActivity_ViewBinding(final LinkWebActivity target, View source)
    {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        // info_linear_layout must be a RelativeLayout in the layout, otherwise this typed lookup
        // throws.
        target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
        view = Utils.findRequiredView(source, R.id.webview_back, "method 'onViewClicked'");
        webviewBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View v)
            {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind()
    {
        LinkWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Because target is nulled before the fields are cleared, a second call hits the check
        // above and throws.
        this.target = null;

        target.titleTextView = null;
        target.infoLinearLayout = null;
        target.spinKitView = null;

        webviewBackView.setOnClickListener(null);
        webviewBackView = null;
    }
}
