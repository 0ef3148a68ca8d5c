/*
 * Butter Knife binding for TBShopWebActivity. It finds the title text, web container and spinner
 * under the given root, stores them in the activity's fields, and sends back button clicks to
 * onViewClicked. unbind nulls those fields and removes the listener, and a second call throws.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralmetec.duoduo.R;

public class TBShopWebActivity_ViewBinding implements Unbinder {
  private TBShopWebActivity target;

  /**
   * Held only so unbind can clear its listener.
   */
  private View webviewBackView;

  @UiThread
  public TBShopWebActivity_ViewBinding(TBShopWebActivity target) {
    // The decor view serves as the root, so all views of the window are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TBShopWebActivity_ViewBinding(final TBShopWebActivity target, View source) {
    this.target = target;

    View view;
    // A missing or mistyped view fails here with a message naming the field.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
    view = Utils.findRequiredView(source, R.id.webview_back, "method 'onViewClicked'");
    webviewBackView = view;
    // Taps in rapid succession are debounced before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TBShopWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.infoLinearLayout = null;
    target.spinKitView = null;

    webviewBackView.setOnClickListener(null);
    webviewBackView = null;
  }
}
