/*
 * ButterKnife binding for TeamFragment. The constructor looks up team_hint_text and stores it in
 * the fragment's field, and unbind sets that field back to null. A second unbind throws.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class TeamFragment_ViewBinding implements Unbinder {
  private TeamFragment target;

  @UiThread
  public TeamFragment_ViewBinding(TeamFragment target, View source) {
    this.target = target;

    target.teamHintText = Utils.findRequiredViewAsType(source, R.id.team_hint_text, "field 'teamHintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamFragment target = this.target;
    // Guards against unbinding twice; this.target is cleared first so a later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamHintText = null;
  }
}
