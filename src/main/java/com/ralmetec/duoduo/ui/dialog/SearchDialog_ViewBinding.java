/*
 * Connects SearchDialog to its layout. The constructor looks up the text view by id into
 * hintContent and gives each of the two buttons a debouncing click listener that forwards to
 * onViewClicked. unbind undoes all of this and may be called only once per binding.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class SearchDialog_ViewBinding implements Unbinder {
  private SearchDialog target;

  private View hintLeftBtnView;
  private View hintRightBtnView;

  @UiThread
  public SearchDialog_ViewBinding(final SearchDialog target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from the layout or the view has another type,
    // and the exception names the description string.
    target.hintContent = Utils.findRequiredViewAsType(source, R.id.hint_content, "field 'hintContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hint_left_btn, "method 'onViewClicked'");
    hintLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hint_right_btn, "method 'onViewClicked'");
    hintRightBtnView = view;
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
    SearchDialog target = this.target;
    // this.target is nulled before anything else, so a second unbind throws here instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.hintContent = null;

    // Removing the listeners drops the references to the dialog that the anonymous listener
    // classes hold.
    hintLeftBtnView.setOnClickListener(null);
    hintLeftBtnView = null;
    hintRightBtnView.setOnClickListener(null);
    hintRightBtnView = null;
  }
}
