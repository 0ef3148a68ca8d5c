/*
 * Connects UpdateDialog to its inflated layout. The constructor finds each view by id, checks its
 * type and writes it into the dialog's fields. It also attaches debounced click listeners that
 * send the three buttons to onViewClicked. unbind reverses all of this, and it may run only once.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.NumberProgressBar;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * These button views are kept so unbind can remove their click listeners after the dialog's own
   * fields have been nulled.
   */
  private View btnIgnoreView;

  private View btnOkView;

  private View btnInstallView;

  @UiThread
  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is missing or the view has the wrong type, so a layout
    // change fails here rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUpdateInfo = Utils.findRequiredViewAsType(source, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ignore, "field 'btnIgnore' and method 'onViewClicked'");
    target.btnIgnore = Utils.castView(view, R.id.btn_ignore, "field 'btnIgnore'", TextView.class);
    btnIgnoreView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap on
    // OK cannot start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.downloadHint = Utils.findRequiredViewAsType(source, R.id.download_hint, "field 'downloadHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onViewClicked'");
    target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.npb = Utils.findRequiredViewAsType(source, R.id.npb, "field 'npb'", NumberProgressBar.class);
    view = Utils.findRequiredView(source, R.id.btn_install, "field 'btnInstall' and method 'onViewClicked'");
    target.btnInstall = Utils.castView(view, R.id.btn_install, "field 'btnInstall'", Button.class);
    btnInstallView = view;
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
    UpdateDialog target = this.target;
    // A second call to unbind finds target already null and throws, so each binding must be
    // released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields is what the download callbacks rely on to detect that the views are gone.
    target.tvTitle = null;
    target.tvUpdateInfo = null;
    target.btnIgnore = null;
    target.downloadHint = null;
    target.btnOk = null;
    target.npb = null;
    target.btnInstall = null;

    btnIgnoreView.setOnClickListener(null);
    btnIgnoreView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    btnInstallView.setOnClickListener(null);
    btnInstallView = null;
  }
}
