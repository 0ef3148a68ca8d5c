/*
 * ButterKnife binding for TeQuanFragment. The constructor finds each bound view in the inflated
 * layout by id, casts it and stores it in the fragment's field. It also attaches a debounced click
 * listener that forwards search-bar taps to onViewClicked. unbind clears those fields and the
 * listener; it may be called only once.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class TeQuanFragment_ViewBinding implements Unbinder {
  private TeQuanFragment target;

  /**
   * Kept so unbind can detach the click listener after the fragment's field has been cleared.
   */
  private View searchLlSearchView;

  @UiThread
  public TeQuanFragment_ViewBinding(final TeQuanFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.searchTvSearch = Utils.findRequiredViewAsType(source, R.id.search_tv_search, "field 'searchTvSearch'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.search_ll_search, "field 'searchLlSearch' and method 'onViewClicked'");
    target.searchLlSearch = Utils.castView(view, R.id.search_ll_search, "field 'searchLlSearch'", LinearLayout.class);
    searchLlSearchView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a fast double tap
    // opens SearchActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
    target.llSearchTop = Utils.findRequiredViewAsType(source, R.id.ll_search_top, "field 'llSearchTop'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeQuanFragment target = this.target;
    // A second call finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchTvSearch = null;
    target.searchLlSearch = null;
    target.infoLinearLayout = null;
    target.llSearchTop = null;

    searchLlSearchView.setOnClickListener(null);
    searchLlSearchView = null;
  }
}
