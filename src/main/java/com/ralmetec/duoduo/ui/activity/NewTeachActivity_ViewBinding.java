/*
 * Binds the views of NewTeachActivity's layout to the activity's fields and wires three of them to
 * its onViewClicked handler; unbind undoes all of it. The constructor looks up each id under the
 * source view, casts it to the field's type and stores it on the target. The three clickable views
 * are also kept here, so unbind can detach their listeners after the activity's fields are
 * cleared. Unbind works once after binding; a second call throws.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ralmetec.duoduo.R;

public class NewTeachActivity_ViewBinding implements Unbinder {
    private NewTeachActivity target;
    /**
     * Kept apart from the activity's fields so their click listeners can still be removed after
     * those fields are nulled.
     */
    private View ivPlayView;
    private View tvSaveView;
    private View tvShareView;

    @UiThread
    public NewTeachActivity_ViewBinding(NewTeachActivity target) {
        // The window's decor view is the lookup root, so each id may sit anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewTeachActivity_ViewBinding(final NewTeachActivity target, View source) {
        this.target = target;

        // Throws an IllegalStateException that names the field if the id is absent, otherwise
        // returns the view cast to the given type.
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
        target.rebateBannerView = Utils.findRequiredViewAsType(source, R.id.rebate_banner_view, "field 'rebateBannerView'", ImageView.class);
        View view;
        // Looked up once as a plain View so one instance serves both the typed field and the
        // stored reference; the description also names the click method, for the error message if
        // the id is missing.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onViewClicked'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        this.ivPlayView = view;
        // The debouncing listener ignores a click that follows the previous one too closely, so a
        // quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // All three views share this handler, so onViewClicked must tell them apart by the
                // view it receives.
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        this.tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        this.tvShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.teachTabLayout = Utils.findRequiredViewAsType(source, R.id.teach_tab_layout, "field 'teachTabLayout'", TabLayout.class);
        target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
        target.teachViewPager = Utils.findRequiredViewAsType(source, R.id.teach_view_pager, "field 'teachViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewTeachActivity target = this.target;
        // The first unbind nulls target, so any later call ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above also rejects later calls.
        this.target = null;

        target.titleTextView = null;
        target.normalToolbar = null;
        target.rebateBannerView = null;
        target.ivPlay = null;
        target.tvSave = null;
        target.tvShare = null;
        target.toolbarLayout = null;
        target.teachTabLayout = null;
        target.appBar = null;
        target.teachViewPager = null;

        // Removing the listeners releases the anonymous classes, which hold a reference to the
        // activity.
        ivPlayView.setOnClickListener(null);
        ivPlayView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
        tvShareView.setOnClickListener(null);
        tvShareView = null;
    }
}
