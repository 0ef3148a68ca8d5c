/*
 * Connects GoodsFragment's four sort labels to its fields and its click handler. The constructor
 * finds each required view in source, casts it into the matching TextView field and keeps the View
 * in its own field. It then attaches a DebouncingOnClickListener that forwards the click to
 * onViewClicked. unbind reverses this by clearing the fragment's fields and every listener, and it
 * can run only once per instance.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  private View view7f0802ce;

  private View view7f0802cd;

  private View view7f0802cb;

  private View view7f0802cc;

  /**
   * Must be called on the UI thread; findRequiredView fails with the descriptive message when an
   * id is missing from source.
   */
  @UiThread
  public GoodsFragment_ViewBinding(final GoodsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goods_orderby_synthesize, "field 'goodsOrderbySynthesize' and method 'onViewClicked'");
    target.goodsOrderbySynthesize = Utils.castView(view, R.id.goods_orderby_synthesize, "field 'goodsOrderbySynthesize'", TextView.class);
    // Kept only so that unbind can remove the listener from this exact view.
    view7f0802ce = view;
    // Every label forwards the clicked view itself, so onViewClicked tells the labels apart by
    // getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_orderby_sales, "field 'goodsOrderbySales' and method 'onViewClicked'");
    target.goodsOrderbySales = Utils.castView(view, R.id.goods_orderby_sales, "field 'goodsOrderbySales'", TextView.class);
    view7f0802cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_orderby_new, "field 'goodsOrderbyNew' and method 'onViewClicked'");
    target.goodsOrderbyNew = Utils.castView(view, R.id.goods_orderby_new, "field 'goodsOrderbyNew'", TextView.class);
    view7f0802cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_orderby_price, "field 'goodsOrderbyPrice' and method 'onViewClicked'");
    target.goodsOrderbyPrice = Utils.castView(view, R.id.goods_orderby_price, "field 'goodsOrderbyPrice'", TextView.class);
    view7f0802cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goodsOrderbySynthesize = null;
    target.goodsOrderbySales = null;
    target.goodsOrderbyNew = null;
    target.goodsOrderbyPrice = null;

    // Detaching the listeners drops the references to the fragment that the anonymous listener
    // classes hold.
    view7f0802ce.setOnClickListener(null);
    view7f0802ce = null;
    view7f0802cd.setOnClickListener(null);
    view7f0802cd = null;
    view7f0802cb.setOnClickListener(null);
    view7f0802cb = null;
    view7f0802cc.setOnClickListener(null);
    view7f0802cc = null;
  }
}
