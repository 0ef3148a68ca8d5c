/*
 * Binds FindOrderActivity's title and input fields to views in its layout and sends clicks on the
 * order_find view to onViewClicked, which takes no View argument. unbind clears those fields and
 * the listener, and it throws if called twice.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class FindOrderActivity_ViewBinding implements Unbinder {
  private FindOrderActivity target;

  /**
   * The search button has no activity field, so this is the only handle unbind has for removing
   * its listener.
   */
  private View orderFindView;

  @UiThread
  public FindOrderActivity_ViewBinding(FindOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindOrderActivity_ViewBinding(final FindOrderActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.orderInput = Utils.findRequiredViewAsType(source, R.id.order_input, "field 'orderInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.order_find, "method 'onViewClicked'");
    orderFindView = view;
    // A tap that falls in the same frame as the one just handled is dropped rather than calling
    // onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind reaches the exception above.
    this.target = null;

    target.titleTextView = null;
    target.orderInput = null;

    orderFindView.setOnClickListener(null);
    orderFindView = null;
  }
}
