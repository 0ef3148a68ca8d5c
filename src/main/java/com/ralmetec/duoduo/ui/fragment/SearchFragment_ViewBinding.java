/*
 * Connects a SearchFragment to its inflated layout and routes its clicks. The constructor looks up
 * each required view by id in source and writes fifteen of them into the fragment's fields. It
 * also attaches debounced click listeners to ten views: nine call onViewClicked(View) with the
 * clicked view, and the back-to-top image calls the no-argument onViewClicked(). Every clickable
 * view is also kept in a private field, so unbind() can detach its listener after clearing the
 * fragment's fields.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Each of these private references holds a view that received a click listener, so unbind() can
   * still reach it after the fragment's fields are nulled. Two of them, couponCheckBoxHintView and
   * llSynthesizeView, have no matching fragment field.
   */
  private View goodsOrderbySalesView;

  private View goodsOrderbyNewView;

  private View goodsOrderbyPriceView;

  private View backtopImgView;

  private View llDiscountView;

  private View rlPopView;

  private View totalOrderView;

  private View yongjinOrderView;

  private View couponCheckBoxHintView;

  private View llSynthesizeView;

  /**
   * Must run on the main thread, with source as a root that contains every id below. A missing id
   * or a view of the wrong class makes Utils throw, naming the field or method from the
   * description string. Binding then stops, with the earlier fields already set.
   */
  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    // Bound only as a field; clicks on the synthesize sort arrive through ll_synthesize further
    // down, which has a listener but no field.
    target.goodsOrderbySynthesize = Utils.findRequiredViewAsType(source, R.id.goods_orderby_synthesize, "field 'goodsOrderbySynthesize'", TextView.class);
    // findRequiredView returns a plain View, so the same object can be cast into the field and
    // also receive the listener. The description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.goods_orderby_sales, "field 'goodsOrderbySales' and method 'onViewClicked'");
    target.goodsOrderbySales = Utils.castView(view, R.id.goods_orderby_sales, "field 'goodsOrderbySales'", TextView.class);
    goodsOrderbySalesView = view;
    // Passing clickedView lets the one onViewClicked(View) handler serve all nine views that use
    // this form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_orderby_new, "field 'goodsOrderbyNew' and method 'onViewClicked'");
    target.goodsOrderbyNew = Utils.castView(view, R.id.goods_orderby_new, "field 'goodsOrderbyNew'", TextView.class);
    goodsOrderbyNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_orderby_price, "field 'goodsOrderbyPrice' and method 'onViewClicked'");
    target.goodsOrderbyPrice = Utils.castView(view, R.id.goods_orderby_price, "field 'goodsOrderbyPrice'", TextView.class);
    goodsOrderbyPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.couponCheckBox = Utils.findRequiredViewAsType(source, R.id.coupon_check_box, "field 'couponCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.backtop_img, "field 'backtopImg' and method 'onViewClicked'");
    target.backtopImg = Utils.castView(view, R.id.backtop_img, "field 'backtopImg'", ImageView.class);
    backtopImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls the no-argument onViewClicked(), a separate overload from the one the sort buttons
        // use.
        target.onViewClicked();
      }
    });
    target.llSaleName = Utils.findRequiredViewAsType(source, R.id.ll_sale_name, "field 'llSaleName'", LinearLayout.class);
    target.llWithoutCoupon = Utils.findRequiredViewAsType(source, R.id.ll_without_coupon, "field 'llWithoutCoupon'", LinearLayout.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    // llSaleName, llWithoutCoupon and llNew above are field-only; llDiscount here is both a field
    // and a click target.
    view = Utils.findRequiredView(source, R.id.ll_diacount, "field 'llDiscount' and method 'onViewClicked'");
    target.llDiscount = Utils.castView(view, R.id.ll_diacount, "field 'llDiscount'", LinearLayout.class);
    llDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.goodsOrderByDiscount = Utils.findRequiredViewAsType(source, R.id.goods_orderby_discount, "field 'goodsOrderByDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pop, "field 'rl_pop' and method 'onViewClicked'");
    target.rl_pop = Utils.castView(view, R.id.rl_pop, "field 'rl_pop'", RelativeLayout.class);
    rlPopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.total_order, "field 'totalOrder' and method 'onViewClicked'");
    target.totalOrder = Utils.castView(view, R.id.total_order, "field 'totalOrder'", TextView.class);
    totalOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.yongjin_order, "field 'yongjinOrder' and method 'onViewClicked'");
    target.yongjinOrder = Utils.castView(view, R.id.yongjin_order, "field 'yongjinOrder'", TextView.class);
    yongjinOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    // Bound for clicks only, so the description mentions just the method and no fragment field is
    // written.
    view = Utils.findRequiredView(source, R.id.coupon_check_box_hint, "method 'onViewClicked'");
    couponCheckBoxHintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_synthesize, "method 'onViewClicked'");
    llSynthesizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Nulls this.target first, so a second call hits the IllegalStateException instead of repeating
   * the work. It then clears every fragment field and detaches and drops each listener view, so
   * the fragment and this binding stop holding the old view tree.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsOrderbySynthesize = null;
    target.goodsOrderbySales = null;
    target.goodsOrderbyNew = null;
    target.goodsOrderbyPrice = null;
    target.couponCheckBox = null;
    target.backtopImg = null;
    target.llSaleName = null;
    target.llWithoutCoupon = null;
    target.llNew = null;
    target.llDiscount = null;
    target.goodsOrderByDiscount = null;
    target.rl_pop = null;
    target.totalOrder = null;
    target.yongjinOrder = null;
    target.ivArrow = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target, which would otherwise keep the fragment reachable from the views.
    goodsOrderbySalesView.setOnClickListener(null);
    goodsOrderbySalesView = null;
    goodsOrderbyNewView.setOnClickListener(null);
    goodsOrderbyNewView = null;
    goodsOrderbyPriceView.setOnClickListener(null);
    goodsOrderbyPriceView = null;
    backtopImgView.setOnClickListener(null);
    backtopImgView = null;
    llDiscountView.setOnClickListener(null);
    llDiscountView = null;
    rlPopView.setOnClickListener(null);
    rlPopView = null;
    totalOrderView.setOnClickListener(null);
    totalOrderView = null;
    yongjinOrderView.setOnClickListener(null);
    yongjinOrderView = null;
    couponCheckBoxHintView.setOnClickListener(null);
    couponCheckBoxHintView = null;
    llSynthesizeView.setOnClickListener(null);
    llSynthesizeView = null;
  }
}
