/*
 * Connects ShopTBWebActivity to its layout: the constructor looks up three views by id into the
 * activity's fields and sends clicks on the back control to onViewClicked through a debouncing
 * listener. unbind undoes both, clearing the fields and the listener, and can run once per
 * binding.
 */
package com.ralmetec.duoduo.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralmetec.duoduo.R;

public class ShopTBWebActivity_ViewBinding implements Unbinder {
  private ShopTBWebActivity target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View view2131231625;

  @UiThread
  public ShopTBWebActivity_ViewBinding(ShopTBWebActivity target) {
    // Searches from the window's decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopTBWebActivity_ViewBinding(final ShopTBWebActivity target, View source) {
    this.target = target;

    View view;
    // The description strings name the field or method in the error raised when a required view is
    // missing.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.webview_back, "method 'onViewClicked'");
    view2131231625 = view;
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
    ShopTBWebActivity target = this.target;
    // A second unbind throws, since the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.infoLinearLayout = null;
    target.spinKitView = null;

    view2131231625.setOnClickListener(null);
    view2131231625 = null;
  }
}
