/*
 * Binds TeacherQualificationDialog's title, content, right button and close icon, and sends clicks
 * on the last two to onViewClicked. unbind later clears the four fields and detaches both
 * listeners.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class TeacherQualificationDialog_ViewBinding implements Unbinder {
  private TeacherQualificationDialog target;

  /**
   * These references are kept only so unbind can remove the listeners set in the constructor.
   */
  private View hintRightBtnClickView;
  private View icCloseClickView;

  @UiThread
  public TeacherQualificationDialog_ViewBinding(final TeacherQualificationDialog target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    View view;
    // The view is fetched untyped, then cast to Button; castView throws if the layout puts another
    // view type at this id.
    view = Utils.findRequiredView(source, R.id.hint_right_btn, "field 'hintRightBtn' and method 'onViewClicked'");
    target.hintRightBtn = Utils.castView(view, R.id.hint_right_btn, "field 'hintRightBtn'", Button.class);
    hintRightBtnClickView = view;
    // The listener captures the dialog through target, so it is removed in unbind for the views to
    // stop referencing the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ic_close, "field 'icClose' and method 'onViewClicked'");
    target.icClose = Utils.castView(view, R.id.ic_close, "field 'icClose'", ImageView.class);
    icCloseClickView = view;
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
    TeacherQualificationDialog target = this.target;
    // Clearing this.target right after the check means any later call throws instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.content = null;
    target.hintRightBtn = null;
    target.icClose = null;

    hintRightBtnClickView.setOnClickListener(null);
    hintRightBtnClickView = null;
    icCloseClickView.setOnClickListener(null);
    icCloseClickView = null;
  }
}
