/*
 * Looks up every view the home screen's HomeFragment uses inside the given root view and stores
 * most of them in the fragment's fields. It also routes taps on nineteen controls to the
 * fragment's single onViewClicked method. The constructor must run once on the UI thread after the
 * layout has been inflated, because each lookup is required and fails when an id is absent or the
 * view has the wrong type. Each clickable view is also kept in a private field of this object so
 * that unbind can later detach its listener. unbind reverses both steps and can be called only
 * once per binding.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lib.common.view.custombanner.CustomBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.RoundImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private HomeFragment target;

  /**
   * One field per clicked view, kept only so unbind can remove the listener. Several of these
   * views, such as homeSearchView and homeTaobaoView, have no matching field on the fragment, so
   * this is the only reference to them.
   */
  private View backtopImgView;
  private View homeNewuserView;
  private View llSignView;
  private View llCollectionTlbcView;
  private View ivSignView;
  private View homeSearchView;
  private View homeSearchTextView;
  private View homeSearchImgView;
  private View homeRebateView;
  private View homeRechargeView;
  private View homeTaobaoView;
  private View homePinduoduoView;
  private View homeJingdongView;
  private View superRedpocketView;
  private View homeElemeView;
  private View homeEverydayHotView;
  private View home9SaleView;
  private View homeCashGuaView;
  private View testView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view: it holds the found view just long enough to
    // cast it, store it and attach a listener.
    View view;
    // Plain fields use findRequiredViewAsType, which throws IllegalStateException naming the
    // quoted field if the id is missing from the layout or the view is not of the given class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBar'", AppBarLayout.class);
    target.homeTabLayout = Utils.findRequiredViewAsType(source, R.id.home_tab_layout, "field 'homeTabLayout'", TabLayout.class);
    target.homeViewPager = Utils.findRequiredViewAsType(source, R.id.home_view_pager, "field 'homeViewPager'", ViewPager.class);
    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", CustomBannerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // For views that are both a field and a click target the lookup is split in two.
    // findRequiredView gets the view with a message naming both the field and the method, then
    // castView checks its type for the field.
    view = Utils.findRequiredView(source, R.id.backtop_img, "field 'backtopImg' and method 'onViewClicked'");
    target.backtopImg = Utils.castView(view, R.id.backtop_img, "field 'backtopImg'", ImageView.class);
    backtopImgView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks on any such
    // listener until it re-enables itself on the next main-thread pass. A fast double tap, even
    // across two of these views, therefore reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same onViewClicked with the tapped view, so
        // the fragment has to tell the controls apart from v, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_newuser, "field 'homeNewuser' and method 'onViewClicked'");
    target.homeNewuser = Utils.castView(view, R.id.home_newuser, "field 'homeNewuser'", RoundImageView.class);
    homeNewuserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as a plain View with no listener, so it needs no entry among the private view fields.
    target.homeNewuserDiv = Utils.findRequiredView(source, R.id.home_newuser_div, "field 'homeNewuserDiv'");
    view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
    target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection_tlbc, "field 'llCollectionTlbc' and method 'onViewClicked'");
    target.llCollectionTlbc = Utils.castView(view, R.id.ll_collection_tlbc, "field 'llCollectionTlbc'", LinearLayout.class);
    llCollectionTlbcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here on the views are click targets only. Nothing is stored on the fragment, and the
    // private field is the sole reference this binding keeps.
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'onViewClicked'");
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_text, "method 'onViewClicked'");
    homeSearchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_search_img, "method 'onViewClicked'");
    homeSearchImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_rebate, "method 'onViewClicked'");
    homeRebateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_recharge, "method 'onViewClicked'");
    homeRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_taobao, "method 'onViewClicked'");
    homeTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_pinduoduo, "method 'onViewClicked'");
    homePinduoduoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_jingdong, "method 'onViewClicked'");
    homeJingdongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.super_redpocket, "method 'onViewClicked'");
    superRedpocketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_eleme, "method 'onViewClicked'");
    homeElemeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_everyday_hot, "method 'onViewClicked'");
    homeEverydayHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_9_sale, "method 'onViewClicked'");
    home9SaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_cash_gua, "method 'onViewClicked'");
    homeCashGuaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view with id test is required like the others: inflating a layout without it makes this
    // constructor throw.
    view = Utils.findRequiredView(source, R.id.test, "method 'onViewClicked'");
    testView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Any subclass overriding unbind must call this version so the fields and listeners below are
   * still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a repeated call fail fast with
    // IllegalStateException instead of clearing an already-cleared binding.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fragment fields assigned in the constructor are reset. After unbind every one of
    // them is null, so the fragment must not touch these views.
    target.toolbar = null;
    target.view = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.homeTabLayout = null;
    target.homeViewPager = null;
    target.homeBannerView = null;
    target.smartRefreshLayout = null;
    target.backtopImg = null;
    target.homeNewuser = null;
    target.homeNewuserDiv = null;
    target.llSign = null;
    target.llCollectionTlbc = null;

    // Each anonymous listener holds the final target parameter, so removing it drops the view's
    // reference to the fragment; nulling the field then lets this binding release the view as
    // well. setOnClickListener has to run while the field is still set.
    backtopImgView.setOnClickListener(null);
    backtopImgView = null;
    homeNewuserView.setOnClickListener(null);
    homeNewuserView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    llCollectionTlbcView.setOnClickListener(null);
    llCollectionTlbcView = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    homeSearchTextView.setOnClickListener(null);
    homeSearchTextView = null;
    homeSearchImgView.setOnClickListener(null);
    homeSearchImgView = null;
    homeRebateView.setOnClickListener(null);
    homeRebateView = null;
    homeRechargeView.setOnClickListener(null);
    homeRechargeView = null;
    homeTaobaoView.setOnClickListener(null);
    homeTaobaoView = null;
    homePinduoduoView.setOnClickListener(null);
    homePinduoduoView = null;
    homeJingdongView.setOnClickListener(null);
    homeJingdongView = null;
    superRedpocketView.setOnClickListener(null);
    superRedpocketView = null;
    homeElemeView.setOnClickListener(null);
    homeElemeView = null;
    homeEverydayHotView.setOnClickListener(null);
    homeEverydayHotView = null;
    home9SaleView.setOnClickListener(null);
    home9SaleView = null;
    homeCashGuaView.setOnClickListener(null);
    homeCashGuaView = null;
    testView.setOnClickListener(null);
    testView = null;
  }
}
