/*
 * Connects DownLoadDialog's progress bar, finish button and count text to its inflated layout, and
 * sends finish-button clicks to onViewClicked. Each lookup throws if its id is missing or has the
 * wrong type. unbind nulls those fields and detaches the click listener, and may run only once.
 */
package com.ralmetec.duoduo.circle.view;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class DownLoadDialog_ViewBinding implements Unbinder {
  private DownLoadDialog target;

  private View downloadFinishClickView;

  @UiThread
  public DownLoadDialog_ViewBinding(DownLoadDialog target, View source) {
    this.target = target;

    target.pbDownload = Utils.findRequiredViewAsType(source, R.id.pb_download, "field 'pbDownload'", ProgressBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.download_finish, "field 'downloadFinish' and method 'onViewClicked'");
    target.downloadFinish = Utils.castView(view, R.id.download_finish, "field 'downloadFinish'", Button.class);
    downloadFinishClickView = view;
    // Debounced so a quick double tap on the finish button dismisses only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownLoadDialog target = this.target;
    // Same guard as the constructor's counterpart: target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbDownload = null;
    target.downloadFinish = null;
    target.tvNum = null;

    downloadFinishClickView.setOnClickListener(null);
    downloadFinishClickView = null;
  }
}
