/*
 * Binds the radio group and its four radio buttons into an OrderSourceFragment's fields. Each
 * lookup throws, naming the field, if the id is missing or the view has the wrong type. No
 * listeners are set here, since the fragment adds its own change listener to the group in
 * initView. unbind, allowed only once, just nulls the five fields.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class OrderSourceFragment_ViewBinding implements Unbinder {
  private OrderSourceFragment target;

  @UiThread
  public OrderSourceFragment_ViewBinding(OrderSourceFragment target, View source) {
    this.target = target;

    target.orderSourceRadioGroup = Utils.findRequiredViewAsType(source, R.id.order_source_radio_group, "field 'orderSourceRadioGroup'", RadioGroup.class);
    target.radioButtonAll = Utils.findRequiredViewAsType(source, R.id.radio_button_all, "field 'radioButtonAll'", RadioButton.class);
    target.radioButtonPrepare = Utils.findRequiredViewAsType(source, R.id.radio_button_prepare, "field 'radioButtonPrepare'", RadioButton.class);
    target.radioButtonComplete = Utils.findRequiredViewAsType(source, R.id.radio_button_complete, "field 'radioButtonComplete'", RadioButton.class);
    target.radioButtonInvalid = Utils.findRequiredViewAsType(source, R.id.radio_button_invalid, "field 'radioButtonInvalid'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSourceFragment target = this.target;
    // A second unbind throws here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderSourceRadioGroup = null;
    target.radioButtonAll = null;
    target.radioButtonPrepare = null;
    target.radioButtonComplete = null;
    target.radioButtonInvalid = null;
  }
}
