/*
 * Wires the views of a ChoiceGoodsFragmentV2 layout into the fragment's fields and routes taps on
 * eight image views to the fragment's onViewClicked. The constructor finds every view under the
 * given root by id and stores it on the target. It attaches a debouncing click listener to each
 * clickable view and keeps that view in a private field. unbind later reverses all of this: it
 * nulls the fragment's fields and detaches the listeners. Call it once, on the same binding
 * object, when the fragment's view is torn down.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.common.view.custombanner.CustomBannerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.MyScrollView;

public class ChoiceGoodsFragmentV2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind; a null value marks the bindings as already
   * cleared.
   */
  private ChoiceGoodsFragmentV2 target;

  /**
   * Each clickable view is kept here only so unbind can remove its listener; the fragment's own
   * field may be nulled first.
   */
  private View newTeachClickView;
  private View miaoshaClickView;
  private View tmallMarketClickView;
  private View jdFreshClickView;
  private View butieClickView;
  private View suanliDuobaoClickView;
  private View tlbcDuobaoClickView;
  private View yanxuanClickView;

  /**
   * Must run on the UI thread after the layout is inflated. Utils.findRequiredView and
   * findRequiredViewAsType throw IllegalStateException when an id is absent or the view has the
   * wrong type. The quoted description, such as "field 'ivMiaosha'", is used in that message.
   */
  @UiThread
  public ChoiceGoodsFragmentV2_ViewBinding(final ChoiceGoodsFragmentV2 target, View source) {
    this.target = target;

    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", CustomBannerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_new_teach, "field 'ivNewTeach' and method 'onViewClicked'");
    target.ivNewTeach = Utils.castView(view, R.id.iv_new_teach, "field 'ivNewTeach'", ImageView.class);
    newTeachClickView = view;
    // The debouncing listener ignores a click that comes while an earlier one is still being
    // handled. All eight listeners call the same onViewClicked, so the fragment must branch on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_miaosha, "field 'ivMiaosha' and method 'onViewClicked'");
    target.ivMiaosha = Utils.castView(view, R.id.iv_miaosha, "field 'ivMiaosha'", ImageView.class);
    miaoshaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tmall_market, "field 'ivTmallMarket' and method 'onViewClicked'");
    target.ivTmallMarket = Utils.castView(view, R.id.iv_tmall_market, "field 'ivTmallMarket'", ImageView.class);
    tmallMarketClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jd_fresh, "field 'ivJdFresh' and method 'onViewClicked'");
    target.ivJdFresh = Utils.castView(view, R.id.iv_jd_fresh, "field 'ivJdFresh'", ImageView.class);
    jdFreshClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_butie, "field 'ivButie' and method 'onViewClicked'");
    target.ivButie = Utils.castView(view, R.id.iv_butie, "field 'ivButie'", ImageView.class);
    butieClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These views only fill fields and get no listener, so unbind never touches them beyond
    // nulling the field.
    target.rvYanxuan = Utils.findRequiredViewAsType(source, R.id.rv_yanxuan, "field 'rvYanxuan'", RecyclerView.class);
    target.rvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_like, "field 'rvGuessLike'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", MyScrollView.class);
    target.rvMainTab = Utils.findRequiredViewAsType(source, R.id.rv_main_tab, "field 'rvMainTab'", RecyclerView.class);
    // Bound as plain View with no type check, unlike the typed lookups around them.
    target.mIndicatorLayout = Utils.findRequiredView(source, R.id.parent_layout, "field 'mIndicatorLayout'");
    target.mIndicatorView = Utils.findRequiredView(source, R.id.main_line, "field 'mIndicatorView'");
    view = Utils.findRequiredView(source, R.id.iv_suanli_duobao, "field 'suanliDuobao' and method 'onViewClicked'");
    target.suanliDuobao = Utils.castView(view, R.id.iv_suanli_duobao, "field 'suanliDuobao'", ImageView.class);
    suanliDuobaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tlbc_duobao, "field 'tlbcDuobao' and method 'onViewClicked'");
    target.tlbcDuobao = Utils.castView(view, R.id.iv_tlbc_duobao, "field 'tlbcDuobao'", ImageView.class);
    tlbcDuobaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.llDuobao = Utils.findRequiredViewAsType(source, R.id.ll_duobao, "field 'llDuobao'", LinearLayout.class);
    // iv_yanxuan is bound for clicks only; the fragment has no field for it, so this binding holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_yanxuan, "method 'onViewClicked'");
    yanxuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Can run only once per binding; a second call finds target null and throws
   * IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChoiceGoodsFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so a repeated call fails at the check above and does not
    // touch views again.
    this.target = null;

    // Drops the fragment's references into the old view tree, so the views can be freed while the
    // fragment itself lives on.
    target.homeBannerView = null;
    target.ivNewTeach = null;
    target.ivMiaosha = null;
    target.ivTmallMarket = null;
    target.ivJdFresh = null;
    target.ivButie = null;
    target.rvYanxuan = null;
    target.rvGuessLike = null;
    target.smartRefreshLayout = null;
    target.svHome = null;
    target.rvMainTab = null;
    target.mIndicatorLayout = null;
    target.mIndicatorView = null;
    target.suanliDuobao = null;
    target.tlbcDuobao = null;
    target.llDuobao = null;

    // Each anonymous listener captures target, so removing it keeps a surviving view from pinning
    // the fragment.
    newTeachClickView.setOnClickListener(null);
    newTeachClickView = null;
    miaoshaClickView.setOnClickListener(null);
    miaoshaClickView = null;
    tmallMarketClickView.setOnClickListener(null);
    tmallMarketClickView = null;
    jdFreshClickView.setOnClickListener(null);
    jdFreshClickView = null;
    butieClickView.setOnClickListener(null);
    butieClickView = null;
    suanliDuobaoClickView.setOnClickListener(null);
    suanliDuobaoClickView = null;
    tlbcDuobaoClickView.setOnClickListener(null);
    tlbcDuobaoClickView = null;
    yanxuanClickView.setOnClickListener(null);
    yanxuanClickView = null;
  }
}
