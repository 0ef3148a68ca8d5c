/*
 * Finds four required LinearLayout views under a root view and assigns them to fields of an
 * UpgradeFragment; unbind later nulls those same fields. The stored target marks the binding as
 * live, so a second unbind throws IllegalStateException.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class UpgradeFragment_ViewBinding implements Unbinder {
  private UpgradeFragment target;

  @UiThread
  public UpgradeFragment_ViewBinding(UpgradeFragment target, View source) {
    this.target = target;

    // A missing id, or a view that is not a LinearLayout, throws here and leaves the fields
    // assigned before it still set.
    target.layoutNow1 = Utils.findRequiredViewAsType(source, R.id.layout_now1, "field 'layoutNow1'", LinearLayout.class);
    target.layoutNow2 = Utils.findRequiredViewAsType(source, R.id.layout_now2, "field 'layoutNow2'", LinearLayout.class);
    target.layoutTeam1 = Utils.findRequiredViewAsType(source, R.id.layout_team1, "field 'layoutTeam1'", LinearLayout.class);
    target.layoutTeam2 = Utils.findRequiredViewAsType(source, R.id.layout_team2, "field 'layoutTeam2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above instead of clearing
    // twice.
    this.target = null;

    target.layoutNow1 = null;
    target.layoutNow2 = null;
    target.layoutTeam1 = null;
    target.layoutTeam2 = null;
  }
}
