/*
 * Puts the ad image and skip label of a SelfAdActivity into its fields and routes clicks on both
 * to onViewClicked through ButterKnife's debouncing listener. The constructor looks the views up
 * under a given root and keeps them so unbind can detach their listeners. unbind may run once; it
 * clears the target's fields and its own view references.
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

public class SelfAdActivity_ViewBinding implements Unbinder {

    private SelfAdActivity target;

    @UiThread
    public SelfAdActivity_ViewBinding(SelfAdActivity gift) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(gift, gift.getWindow().getDecorView());
    }

    @UiThread
    public SelfAdActivity_ViewBinding(final SelfAdActivity target, View source) {
        this.target = target;

        // findRequiredView throws, quoting this description, if the layout has no view with this
        // id.
        View view = Utils.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'onViewClicked'");
        target.ivAd = Utils.castView(view, R.id.iv_ad, "field 'ivAd'", ImageView.class);
        ivAdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_ship, "field 'tvShip' and method 'onViewClicked'");
        target.tvShip = Utils.castView(view, R.id.tv_ship, "field 'tvShip'", TextView.class);
        tvShipView = view;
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
        SelfAdActivity target = this.target;
        // A second call throws, since the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAd = null;
        target.tvShip = null;

        // Removing the listeners releases their hold on the activity passed to the constructor.
        ivAdView.setOnClickListener(null);
        ivAdView = null;
        tvShipView.setOnClickListener(null);
        tvShipView = null;
    }

    private View ivAdView;
    private View tvShipView;
}
