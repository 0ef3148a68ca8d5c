/*
 * Connects MainActivity's 13 annotated fields to views found under a root view and sends clicks on
 * 8 of them to its single onViewClicked, which receives the clicked view and so must tell them
 * apart by id. Every lookup is required, so a missing id or a view of the wrong type stops binding
 * with a message naming the field. The eight clicked views are kept in their own fields, named
 * differently from the activity's fields, so unbind can detach their listeners after clearing the
 * activity.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.MarqueeTextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Holds the same view as radioButtonHome; it is kept here only for unbind.
   */
  private View homeView;

  private View circleView;

  private View userView;

  private View tequanView;

  private View taskView;

  private View suanliDoubleView;

  private View easyEarnView;

  private View task1View;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // The group itself gets no listener; clicks are handled on each radio button separately.
    target.mainRadioGroup = Utils.findRequiredViewAsType(source, R.id.main_radio_group, "field 'mainRadioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.radio_button_home, "field 'radioButtonHome' and method 'onViewClicked'");
    target.radioButtonHome = Utils.castView(view, R.id.radio_button_home, "field 'radioButtonHome'", RadioButton.class);
    homeView = view;
    // Ignores further clicks until the main thread re-enables it, so a fast double tap gives one
    // onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_circle, "field 'radioButtonCircle' and method 'onViewClicked'");
    target.radioButtonCircle = Utils.castView(view, R.id.radio_button_circle, "field 'radioButtonCircle'", RadioButton.class);
    circleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_user, "field 'radioButtonUser' and method 'onViewClicked'");
    target.radioButtonUser = Utils.castView(view, R.id.radio_button_user, "field 'radioButtonUser'", RadioButton.class);
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // loopText and mainContainer are found and type-checked in one call and get no click handler.
    target.loopText = Utils.findRequiredViewAsType(source, R.id.loop_text, "field 'loopText'", MarqueeTextView.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.radio_button_tequan, "field 'radioButtonTequan' and method 'onViewClicked'");
    target.radioButtonTequan = Utils.castView(view, R.id.radio_button_tequan, "field 'radioButtonTequan'", RadioButton.class);
    tequanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_button_task, "field 'radioButtonTask' and method 'onViewClicked'");
    target.radioButtonTask = Utils.castView(view, R.id.radio_button_task, "field 'radioButtonTask'", RadioButton.class);
    taskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_suanli_double, "field 'ivSuanliDouble' and method 'onViewClicked'");
    target.ivSuanliDouble = Utils.castView(view, R.id.iv_suanli_double, "field 'ivSuanliDouble'", ImageView.class);
    suanliDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id img_easy_earn fills the field iv_easy_earn; error messages use the field name, not
    // the id.
    view = Utils.findRequiredView(source, R.id.img_easy_earn, "field 'iv_easy_earn' and method 'onViewClicked'");
    target.iv_easy_earn = Utils.castView(view, R.id.img_easy_earn, "field 'iv_easy_earn'", ImageView.class);
    easyEarnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The easy-earn container is bound without a listener; only the image inside it responds to
    // clicks.
    target.rl_easy_earn = Utils.findRequiredViewAsType(source, R.id.rl_easy_earn, "field 'rl_easy_earn'", RelativeLayout.class);
    // Like radioButtonTask, this button routes to the same onViewClicked, so both ids have to be
    // handled there.
    view = Utils.findRequiredView(source, R.id.radio_button_task_1, "field 'radioButtonTask1' and method 'onViewClicked'");
    target.radioButtonTask1 = Utils.castView(view, R.id.radio_button_task_1, "field 'radioButtonTask1'", RadioButton.class);
    task1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last lookup; if any earlier required view was missing, binding has already thrown before
    // this point.
    target.rl_task = Utils.findRequiredViewAsType(source, R.id.rl_task, "field 'rl_task'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so the binding no longer holds the activity.
    this.target = null;

    target.mainRadioGroup = null;
    target.radioButtonHome = null;
    target.radioButtonCircle = null;
    target.radioButtonUser = null;
    target.loopText = null;
    target.mainContainer = null;
    target.radioButtonTequan = null;
    target.radioButtonTask = null;
    target.ivSuanliDouble = null;
    target.iv_easy_earn = null;
    target.rl_easy_earn = null;
    target.radioButtonTask1 = null;
    target.rl_task = null;

    // Listeners are removed from the kept views, since the activity's own fields are already null
    // at this point.
    homeView.setOnClickListener(null);
    homeView = null;
    circleView.setOnClickListener(null);
    circleView = null;
    userView.setOnClickListener(null);
    userView = null;
    tequanView.setOnClickListener(null);
    tequanView = null;
    taskView.setOnClickListener(null);
    taskView = null;
    suanliDoubleView.setOnClickListener(null);
    suanliDoubleView = null;
    easyEarnView.setOnClickListener(null);
    easyEarnView = null;
    task1View.setOnClickListener(null);
    task1View = null;
  }
}
