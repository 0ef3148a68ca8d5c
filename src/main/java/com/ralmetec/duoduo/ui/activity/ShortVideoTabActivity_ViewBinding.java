/*
 * Binds ShortVideoTabActivity's views: the constructor finds each required view by id in the
 * source view, stores it in the matching activity field and routes clicks on the back icon to
 * onViewClicked. unbind reverses all of this and may run only once.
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

import com.google.android.material.tabs.TabLayout;
import com.ralmetec.duoduo.R;

public class ShortVideoTabActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ShortVideoTabActivity target;

  /**
   * Kept separately so unbind can detach the click listener after the activity's own field has
   * been nulled.
   */
  private View normalToolbarIcBackView;

  @UiThread
  public ShortVideoTabActivity_ViewBinding(ShortVideoTabActivity target) {
    // Uses the window's decor view as the root, so the search covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShortVideoTabActivity_ViewBinding(final ShortVideoTabActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent, with a message naming both the field and the click method that
    // depend on it.
    view = Utils.findRequiredView(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack' and method 'onViewClicked'");
    target.normalToolbarIcBack = Utils.castView(view, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
    normalToolbarIcBackView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive before the first one is handled,
    // so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // Each lookup throws if the view is missing or not of the given class, so a layout mismatch
    // fails here rather than later with a null field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'homeTabLayout'", TabLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShortVideoTabActivity target = this.target;
    // A second unbind fails loudly instead of silently touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalToolbarIcBack = null;
    target.titleTextView = null;
    target.normalToolbar = null;
    target.homeTabLayout = null;
    target.homeViewPager = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    normalToolbarIcBackView.setOnClickListener(null);
    normalToolbarIcBackView = null;
  }
}
