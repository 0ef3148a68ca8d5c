/*
 * Connects HomeFragmentV2's annotated fields to the views in its layout by id and routes taps on
 * five of those views to its onViewClicked through debouncing listeners. unbind reverses this: it
 * clears the fields and detaches the listeners.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class HomeFragmentV2_ViewBinding implements Unbinder {
  private HomeFragmentV2 target;

  /**
   * The five views with click listeners are kept in these fields so unbind can remove each
   * listener later.
   */
  private View view7f080380;

  private View view7f080363;

  private View view7f0803a4;

  private View view7f080946;

  private View view7f0801ae;

  /**
   * Each lookup fails with an error naming the field if its id is missing from the layout or has
   * the wrong type. The error text names both the field and the click method.
   */
  @UiThread
  public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_home_ip, "field 'ivHomeIp' and method 'onViewClicked'");
    target.ivHomeIp = Utils.castView(view, R.id.iv_home_ip, "field 'ivHomeIp'", ImageView.class);
    view7f080380 = view;
    // The debouncing listener drops taps that arrive too close together, then passes the tapped
    // view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_collection_tlbc, "field 'ivCollectionTlbc' and method 'onViewClicked'");
    target.ivCollectionTlbc = Utils.castView(view, R.id.iv_collection_tlbc, "field 'ivCollectionTlbc'", ImageView.class);
    view7f080363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
    target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    view7f0803a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_search, "field 'searchTvSearch' and method 'onViewClicked'");
    target.searchTvSearch = Utils.castView(view, R.id.search_tv_search, "field 'searchTvSearch'", TextView.class);
    view7f080946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.search_ll_search, "field 'll_search'", LinearLayout.class);
    target.rlSearchTop = Utils.findRequiredViewAsType(source, R.id.rl_search_top, "field 'rlSearchTop'", RelativeLayout.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'homeTabLayout'", TabLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.backtop_img, "field 'backtopImg' and method 'onViewClicked'");
    target.backtopImg = Utils.castView(view, R.id.backtop_img, "field 'backtopImg'", ImageView.class);
    view7f0801ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_outside = Utils.findRequiredViewAsType(source, R.id.ll_outside, "field 'll_outside'", LinearLayout.class);
  }

  /**
   * May be called only once: a second call finds target already null and throws. The target is
   * dropped before its fields are cleared, and each click listener is removed so the views no
   * longer reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHomeIp = null;
    target.ivCollectionTlbc = null;
    target.ivSign = null;
    target.searchTvSearch = null;
    target.ll_search = null;
    target.rlSearchTop = null;
    target.homeTabLayout = null;
    target.homeViewPager = null;
    target.backtopImg = null;
    target.ll_outside = null;

    view7f080380.setOnClickListener(null);
    view7f080380 = null;
    view7f080363.setOnClickListener(null);
    view7f080363 = null;
    view7f0803a4.setOnClickListener(null);
    view7f0803a4 = null;
    view7f080946.setOnClickListener(null);
    view7f080946 = null;
    view7f0801ae.setOnClickListener(null);
    view7f0801ae = null;
  }
}
