/*
 * Binds FQAActivity's title text, web container and loading spinner to views in its layout and
 * routes clicks on the back view to the activity's onViewClicked. The constructor looks each
 * required view up by id under a root view; unbind clears the three fields and the click listener
 * and may be called only once.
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

public class FQAActivity_ViewBinding implements Unbinder {
  private FQAActivity target;

  private View webviewBackView;

  @UiThread
  public FQAActivity_ViewBinding(FQAActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FQAActivity_ViewBinding(final FQAActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
    target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
    // The back view has no matching field; it is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.webview_back, "method 'onViewClicked'");
    webviewBackView = view;
    // The debouncing listener drops repeat clicks before they reach onViewClicked, which adds its
    // own double-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FQAActivity target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.infoLinearLayout = null;
    target.spinKitView = null;

    webviewBackView.setOnClickListener(null);
    webviewBackView = null;
  }
}
