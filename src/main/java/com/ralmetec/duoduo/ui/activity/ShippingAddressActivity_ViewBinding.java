/*
 * Binds ShippingAddressActivity's view fields to views found by id, and routes clicks on the back
 * icon and the add-address row to onViewClicked. The constructor looks up each required view,
 * casting where a type is declared, and keeps the two clickable views so unbind can later detach
 * their listeners. unbind works only once: it clears the target first, nulls every bound field,
 * then removes and drops the click listeners, and a second call throws.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ShippingAddressActivity_ViewBinding implements Unbinder {
    private ShippingAddressActivity target;

    /**
     * Kept only so unbind can remove the click listeners from these two views.
     */
    private View view7f0807f4;
    private View view7f080652;

    @UiThread
    public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail instead of returning null when the id is absent, and the quoted
        // text names the field in that failure.
        target.rvShippingAddress = Utils.findRequiredViewAsType(source, R.id.rv_shipping_address, "field 'rvShippingAddress'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack' and method 'onViewClicked'");
        target.normalToolbarIcBack = Utils.castView(view, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
        view7f0807f4 = view;
        // DebouncingOnClickListener drops clicks that follow one another too closely, so a double
        // tap reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress' and method 'onViewClicked'");
        target.llAddAddress = Utils.castView(view, R.id.ll_add_address, "field 'llAddAddress'", LinearLayout.class);
        view7f080652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShippingAddressActivity target = this.target;
        // Fails fast on a second unbind instead of touching fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvShippingAddress = null;
        target.normalToolbarIcBack = null;
        target.titleTextView = null;
        target.normalToolbar = null;
        target.llAddAddress = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the released activity.
        view7f0807f4.setOnClickListener(null);
        view7f0807f4 = null;
        view7f080652.setOnClickListener(null);
        view7f080652 = null;
    }
}
