/*
 * Fills MsgNotifyActivity's annotated view fields and routes its click handler using ButterKnife's
 * Utils helpers. The constructor looks up each view by id inside source. The required lookups fail
 * with an exception naming the field when a view is missing or has the wrong type. Five switches
 * get a DebouncingOnClickListener that forwards to onViewClicked. Those views are also kept here
 * so unbind can detach their listeners after clearing the activity's fields. A binding can be
 * unbound only once.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class MsgNotifyActivity_ViewBinding implements Unbinder {
  private MsgNotifyActivity target;

  private View swMainMsgView;
  private View swMsgOneView;
  private View swMsgTwoView;
  private View swMsgThreeView;
  private View swMsgFourView;

  @UiThread
  public MsgNotifyActivity_ViewBinding(MsgNotifyActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgNotifyActivity_ViewBinding(final MsgNotifyActivity target, View source) {
    this.target = target;

    target.normalToolbarIcBack = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normalToolbarIcBack'", ImageView.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.normalToolbar = Utils.findRequiredViewAsType(source, R.id.normal_toolbar, "field 'normalToolbar'", RelativeLayout.class);
    View view;
    // The description names both the field and the click method, so a missing view reports both in
    // the exception.
    view = Utils.findRequiredView(source, R.id.sw_main_msg, "field 'swMainMsg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it.
    target.swMainMsg = Utils.castView(view, R.id.sw_main_msg, "field 'swMainMsg'", ImageView.class);
    swMainMsgView = view;
    // The debouncing listener drops extra clicks that arrive before the first one has been
    // handled, so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This label has no click handler, so a typed lookup is enough and no view is kept for unbind.
    target.tvAlreadyOpen = Utils.findRequiredViewAsType(source, R.id.tv_already_open, "field 'tvAlreadyOpen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sw_msg_one, "field 'swMsgOne' and method 'onViewClicked'");
    target.swMsgOne = Utils.castView(view, R.id.sw_msg_one, "field 'swMsgOne'", ImageView.class);
    swMsgOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_msg_two, "field 'swMsgTwo' and method 'onViewClicked'");
    target.swMsgTwo = Utils.castView(view, R.id.sw_msg_two, "field 'swMsgTwo'", ImageView.class);
    swMsgTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_msg_three, "field 'swMsgThree' and method 'onViewClicked'");
    target.swMsgThree = Utils.castView(view, R.id.sw_msg_three, "field 'swMsgThree'", ImageView.class);
    swMsgThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_msg_four, "field 'swMsgFour' and method 'onViewClicked'");
    target.swMsgFour = Utils.castView(view, R.id.sw_msg_four, "field 'swMsgFour'", ImageView.class);
    swMsgFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgNotifyActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.normalToolbarIcBack = null;
    target.titleTextView = null;
    target.normalToolbar = null;
    target.swMainMsg = null;
    target.tvAlreadyOpen = null;
    target.swMsgOne = null;
    target.swMsgTwo = null;
    target.swMsgThree = null;
    target.swMsgFour = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    swMainMsgView.setOnClickListener(null);
    swMainMsgView = null;
    swMsgOneView.setOnClickListener(null);
    swMsgOneView = null;
    swMsgTwoView.setOnClickListener(null);
    swMsgTwoView = null;
    swMsgThreeView.setOnClickListener(null);
    swMsgThreeView = null;
    swMsgFourView.setOnClickListener(null);
    swMsgFourView = null;
  }
}
