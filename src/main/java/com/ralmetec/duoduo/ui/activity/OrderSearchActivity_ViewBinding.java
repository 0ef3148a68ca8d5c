/*
 * Binds OrderSearchActivity's fields and click handler to its views. The constructor looks up each
 * required view by id under the source view, which is the window decor view when only the activity
 * is passed, and casts it into the matching activity field. The back, delete and search-text views
 * also get a DebouncingOnClickListener that forwards to onViewClicked. Those three views are kept
 * so unbind can detach their listeners, and unbind works only once because it clears target.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class OrderSearchActivity_ViewBinding implements Unbinder {
  private OrderSearchActivity target;

  /**
   * These three references exist only so unbind can remove the click listeners. The activity's own
   * fields are nulled separately.
   */
  private View searchBackView;

  private View searchDelView;

  private View searchTextView;

  @UiThread
  public OrderSearchActivity_ViewBinding(OrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSearchActivity_ViewBinding(final OrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and is used in the error raised when the
    // id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.search_back, "field 'searchBack' and method 'onViewClicked'");
    target.searchBack = Utils.castView(view, R.id.search_back, "field 'searchBack'", ImageView.class);
    searchBackView = view;
    // The debouncing listener drops a click that arrives right after another, so a rapid double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.search_edit_text, "field 'searchEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_del, "field 'searchDel' and method 'onViewClicked'");
    target.searchDel = Utils.castView(view, R.id.search_del, "field 'searchDel'", ImageView.class);
    searchDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_text, "field 'searchText' and method 'onViewClicked'");
    target.searchText = Utils.castView(view, R.id.search_text, "field 'searchText'", TextView.class);
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvOrderSearch = Utils.findRequiredViewAsType(source, R.id.rv_order_search, "field 'rvOrderSearch'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSearchActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchBack = null;
    target.searchEditText = null;
    target.searchDel = null;
    target.searchText = null;
    target.rvOrderSearch = null;

    searchBackView.setOnClickListener(null);
    searchBackView = null;
    searchDelView.setOnClickListener(null);
    searchDelView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
  }
}
