/*
 * Connects SearchActivity's annotated fields to views found by id under a root view and routes
 * clicks on five views to onViewClicked. The one-argument constructor uses the activity window's
 * decor view as that root. Each clicked view is kept in its own field so that unbind can remove
 * its listener. unbind also nulls every bound field and the target, and a second call throws
 * IllegalStateException.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralmetec.duoduo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View searchDelView;

  private View ivClearView;

  /**
   * Kept only so unbind can detach listeners. search_del and iv_clear also fill activity fields;
   * search_text, search_back and iv_video_teach do not.
   */
  private View searchTextView;

  private View searchBackView;

  private View ivVideoTeachView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw, naming the field, when the id is absent or the view has another
    // type, so a layout mismatch fails at bind time.
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    target.searchTabLayout = Utils.findRequiredViewAsType(source, R.id.search_tab_layout, "field 'searchTabLayout'", TabLayout.class);
    target.searcheFlowLayout = Utils.findRequiredViewAsType(source, R.id.searche_flow_layout, "field 'searcheFlowLayout'", TagFlowLayout.class);
    target.searchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'searchHistoryLayout'", LinearLayout.class);
    target.searchViewPager = Utils.findRequiredViewAsType(source, R.id.search_view_pager, "field 'searchViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search_del, "field 'searchDel' and method 'onViewClicked'");
    target.searchDel = Utils.castView(view, R.id.search_del, "field 'searchDel'", ImageView.class);
    searchDelView = view;
    // DebouncingOnClickListener ignores further clicks on every view using it until a re-enabling
    // message posted to the main thread runs, then passes p0 to onViewClicked, which switches on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'rvSearch'", RecyclerView.class);
    target.recommendFlowLayout = Utils.findRequiredViewAsType(source, R.id.recommend_flow_layout, "field 'recommendFlowLayout'", TagFlowLayout.class);
    // Method-only binding: the view gets a click listener but no field in the activity.
    view = Utils.findRequiredView(source, R.id.search_text, "method 'onViewClicked'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_back, "method 'onViewClicked'");
    searchBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video_teach, "method 'onViewClicked'");
    ivVideoTeachView = view;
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
    SearchActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEditText = null;
    target.searchTabLayout = null;
    target.searcheFlowLayout = null;
    target.searchHistoryLayout = null;
    target.searchViewPager = null;
    target.searchDel = null;
    target.ivClear = null;
    target.rvSearch = null;
    target.recommendFlowLayout = null;

    // Removing the listeners drops the references the anonymous classes hold to the activity.
    searchDelView.setOnClickListener(null);
    searchDelView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    searchBackView.setOnClickListener(null);
    searchBackView = null;
    ivVideoTeachView.setOnClickListener(null);
    ivVideoTeachView = null;
  }
}
