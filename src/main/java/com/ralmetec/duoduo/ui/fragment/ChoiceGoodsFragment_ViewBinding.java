/*
 * Binds the views of a ChoiceGoodsFragment layout to that fragment's fields and sends taps on
 * eight image views to its onViewClicked. The constructor looks up each view under the supplied
 * root. It stores typed views on the target and keeps every clickable view in a private field so
 * its listener can be removed later. unbind clears the fragment's view fields, then detaches and
 * forgets each listener. One binding object is built per inflated view and must be unbound exactly
 * once.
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

public class ChoiceGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to detect a second call.
   */
  private ChoiceGoodsFragment target;

  /**
   * These references exist so unbind can reach each clicked view even after the matching fragment
   * field is set to null.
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
   * Call on the UI thread with the inflated root as source. Any required id that is missing, or a
   * view whose class does not match, makes Utils throw IllegalStateException. The message quotes
   * the field or method description given here.
   */
  @UiThread
  public ChoiceGoodsFragment_ViewBinding(final ChoiceGoodsFragment target, View source) {
    this.target = target;

    target.homeBannerView = Utils.findRequiredViewAsType(source, R.id.home_banner_view, "field 'homeBannerView'", CustomBannerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_new_teach, "field 'ivNewTeach' and method 'onViewClicked'");
    target.ivNewTeach = Utils.castView(view, R.id.iv_new_teach, "field 'ivNewTeach'", ImageView.class);
    newTeachClickView = view;
    // Every listener forwards to the single onViewClicked with the tapped view. The debouncing
    // base class discards a tap that arrives while a previous one is still pending.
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
    // Non-clickable views: each is found, type-checked against the given class and stored, with no
    // private copy kept.
    target.rvYanxuan = Utils.findRequiredViewAsType(source, R.id.rv_yanxuan, "field 'rvYanxuan'", RecyclerView.class);
    target.rvGuessLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_like, "field 'rvGuessLike'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.svHome = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'svHome'", MyScrollView.class);
    target.rvMainTab = Utils.findRequiredViewAsType(source, R.id.rv_main_tab, "field 'rvMainTab'", RecyclerView.class);
    // findRequiredView returns a plain View, so these two fields get no cast or class check.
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
    // Only a click handler is bound for iv_yanxuan; without yanxuanClickView nothing would keep a
    // reference to detach it.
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
   * Throws IllegalStateException when called after a previous unbind, because target is already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ChoiceGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second call stops at the check rather than failing later on an
    // already nulled click view.
    this.target = null;

    // Releases all sixteen view references the constructor set on the fragment.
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

    // Removing each listener also drops its captured fragment reference; the field is then nulled
    // so the binding holds no view.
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
