/*
 * Assigns the four views that EasyEarnFragmentV2 declares with @BindView, finding each by id in
 * the inflated layout; unbind sets them back to null. Each lookup fails when its view is missing
 * or has the wrong type.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class EasyEarnFragmentV2_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private EasyEarnFragmentV2 target;

  @UiThread
  public EasyEarnFragmentV2_ViewBinding(EasyEarnFragmentV2 target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.title_text_view = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'title_text_view'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EasyEarnFragmentV2 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields are cleared here; no listeners were attached, so there is nothing else to
    // release.
    target.toolbar = null;
    target.infoLinearLayout = null;
    target.normal_toolbar_ic_back = null;
    target.title_text_view = null;
  }
}
