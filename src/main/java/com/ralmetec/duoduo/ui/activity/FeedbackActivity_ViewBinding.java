/*
 * Connects FeedbackActivity's annotated fields to views in its layout and routes clicks on the
 * back, submit and guide views to its onClick method. The constructor looks up each view by id and
 * throws if a required view is missing or has the wrong type. It keeps the three clickable views
 * so unbind can detach their listeners. unbind clears the activity's view fields and these
 * listeners, and it may run only once.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private FeedbackActivity target;

  private View normalToolbarIcBackView;
  private View tvCommitView;
  /**
   * The guide view has no field on the activity, so this is the only reference unbind has for
   * removing its listener.
   */
  private View tvTousuView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // The window's decor view is the search root, so every id must be in the layout the activity
    // has already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description if the id is absent. The view is then cast to ImageView for the
    // field and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack' and method 'onClick'");
    target.normalToolbarIcBack = Utils.castView(view, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
    normalToolbarIcBackView = view;
    // DebouncingOnClickListener ignores a click that arrives in the same main-thread frame as one
    // it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
    target.rvFeedback = Utils.findRequiredViewAsType(source, R.id.rv_feedback, "field 'rvFeedback'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_tousu, "method 'onClick'");
    tvTousuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalToolbarIcBack = null;
    target.titleTextView = null;
    target.normalToolbar = null;
    target.rvFeedback = null;
    target.tvCommit = null;
    target.et_content = null;

    // Removing the listeners means the views no longer reach the activity through the anonymous
    // listener classes.
    normalToolbarIcBackView.setOnClickListener(null);
    normalToolbarIcBackView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvTousuView.setOnClickListener(null);
    tvTousuView = null;
  }
}
