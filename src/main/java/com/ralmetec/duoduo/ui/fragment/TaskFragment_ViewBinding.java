/*
 * Connects TaskFragment's fields and click handlers to a layout root, and later disconnects them.
 * The constructor looks up each view by id, assigns six fields, and sends clicks on four views to
 * onViewClicked through DebouncingOnClickListener. It keeps those four views so unbind can remove
 * their listeners, and unbind clears the fragment's fields; a second unbind call throws.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.RatioImageView;

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a repeated call.
   */
  private TaskFragment target;

  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View view7f080386;

  private View view7f080bf7;

  private View view7f0806a4;

  private View view7f080697;

  @UiThread
  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type causes an exception here instead of a null field.
    target.tvTlbc = Utils.findRequiredViewAsType(source, R.id.tv_tlbc, "field 'tvTlbc'", TextView.class);
    target.tvSuanli = Utils.findRequiredViewAsType(source, R.id.tv_suanli, "field 'tvSuanli'", TextView.class);
    // One lookup serves both the field and the click handler; the description text names both for
    // error messages.
    view = Utils.findRequiredView(source, R.id.iv_new_task, "field 'ivNewTask' and method 'onViewClicked'");
    target.ivNewTask = Utils.castView(view, R.id.iv_new_task, "field 'ivNewTask'", RatioImageView.class);
    view7f080386 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smr_task, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.webview_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.webview_back, "field 'iv_back'", ImageView.class);
    view7f080bf7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_tlbc and ll_suanli get no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.ll_tlbc, "method 'onViewClicked'");
    view7f0806a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_suanli, "method 'onViewClicked'");
    view7f080697 = view;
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
    TaskFragment target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so any later unbind call hits the check above.
    this.target = null;

    target.tvTlbc = null;
    target.tvSuanli = null;
    target.ivNewTask = null;
    target.rvTask = null;
    target.smartRefreshLayout = null;
    target.iv_back = null;

    // Removing the listeners drops the views' references to the fragment.
    view7f080386.setOnClickListener(null);
    view7f080386 = null;
    view7f080bf7.setOnClickListener(null);
    view7f080bf7 = null;
    view7f0806a4.setOnClickListener(null);
    view7f0806a4 = null;
    view7f080697.setOnClickListener(null);
    view7f080697 = null;
  }
}
