/*
 * Assigns each of UpgradeExplainActivity's eighteen bound fields from a view looked up by id under
 * a root view. Clicks on the contact and invitation views go to the single onViewClicked handler,
 * which tells them apart by id. The lookups throw if a view is missing or has the wrong type, so
 * the layout must already be set. unbind clears the fields and both listeners once and fails on a
 * second call.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.CircleImageView;

public class UpgradeExplainActivity_ViewBinding implements Unbinder {
  private UpgradeExplainActivity target;

  /**
   * The two clickable views have no field on the activity, so the binding keeps its own references
   * to them for unbind.
   */
  private View parentContactView;

  private View btnInvitationView;

  @UiThread
  public UpgradeExplainActivity_ViewBinding(UpgradeExplainActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeExplainActivity_ViewBinding(final UpgradeExplainActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    // The avatar must be the app's CircleImageView; a plain ImageView with this id would fail the
    // type check.
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userPartner = Utils.findRequiredViewAsType(source, R.id.user_partner, "field 'userPartner'", TextView.class);
    target.directCount = Utils.findRequiredViewAsType(source, R.id.direct_count, "field 'directCount'", TextView.class);
    target.directProgressBar = Utils.findRequiredViewAsType(source, R.id.direct_progress_bar, "field 'directProgressBar'", ProgressBar.class);
    target.directProgress = Utils.findRequiredViewAsType(source, R.id.direct_progress, "field 'directProgress'", TextView.class);
    target.allinviteCount = Utils.findRequiredViewAsType(source, R.id.allinvite_count, "field 'allinviteCount'", TextView.class);
    target.allinviteProgressBar = Utils.findRequiredViewAsType(source, R.id.allinvite_progress_bar, "field 'allinviteProgressBar'", ProgressBar.class);
    target.allinviteProgress = Utils.findRequiredViewAsType(source, R.id.allinvite_progress, "field 'allinviteProgress'", TextView.class);
    target.profitRebate = Utils.findRequiredViewAsType(source, R.id.profit_rebate, "field 'profitRebate'", TextView.class);
    target.profitProgressBar = Utils.findRequiredViewAsType(source, R.id.profit_progress_bar, "field 'profitProgressBar'", ProgressBar.class);
    target.profitProgress = Utils.findRequiredViewAsType(source, R.id.profit_progress, "field 'profitProgress'", TextView.class);
    target.upgradeTabLayout = Utils.findRequiredViewAsType(source, R.id.upgrade_tab_layout, "field 'upgradeTabLayout'", TabLayout.class);
    target.layoutNow1 = Utils.findRequiredViewAsType(source, R.id.layout_now1, "field 'layoutNow1'", LinearLayout.class);
    target.layoutNow2 = Utils.findRequiredViewAsType(source, R.id.layout_now2, "field 'layoutNow2'", LinearLayout.class);
    target.layoutTeam1 = Utils.findRequiredViewAsType(source, R.id.layout_team1, "field 'layoutTeam1'", LinearLayout.class);
    target.layoutTeam2 = Utils.findRequiredViewAsType(source, R.id.layout_team2, "field 'layoutTeam2'", LinearLayout.class);
    // The description names only the method because no field is bound to this view; it appears in
    // the exception if the id is missing.
    view = Utils.findRequiredView(source, R.id.parent_contact, "method 'onViewClicked'");
    parentContactView = view;
    // Both listeners pass the clicked view through so onViewClicked can switch on its id. The
    // debouncing base class drops rapid repeat taps, which prevents duplicate dialogs or poster
    // screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invitation, "method 'onViewClicked'");
    btnInvitationView = view;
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
    UpgradeExplainActivity target = this.target;
    // target is cleared before the fields, so a repeat call fails here instead of running on a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.userAvatar = null;
    target.userNickname = null;
    target.userPartner = null;
    target.directCount = null;
    target.directProgressBar = null;
    target.directProgress = null;
    target.allinviteCount = null;
    target.allinviteProgressBar = null;
    target.allinviteProgress = null;
    target.profitRebate = null;
    target.profitProgressBar = null;
    target.profitProgress = null;
    target.upgradeTabLayout = null;
    target.layoutNow1 = null;
    target.layoutNow2 = null;
    target.layoutTeam1 = null;
    target.layoutTeam2 = null;

    // Detaching the listeners drops the views' references to the activity held by the anonymous
    // listener classes.
    parentContactView.setOnClickListener(null);
    parentContactView = null;
    btnInvitationView.setOnClickListener(null);
    btnInvitationView = null;
  }
}
