/*
 * ButterKnife binding for TeamOtherFragment. It looks up team_hint_text in the inflated view and
 * assigns it to the fragment, and unbind sets the field back to null. Calling unbind twice throws.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class TeamOtherFragment_ViewBinding implements Unbinder {
  private TeamOtherFragment target;

  @UiThread
  public TeamOtherFragment_ViewBinding(TeamOtherFragment target, View source) {
    this.target = target;

    // Throws if team_hint_text is absent from the layout or is not a TextView.
    target.teamHintText = Utils.findRequiredViewAsType(source, R.id.team_hint_text, "field 'teamHintText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamOtherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teamHintText = null;
  }
}
