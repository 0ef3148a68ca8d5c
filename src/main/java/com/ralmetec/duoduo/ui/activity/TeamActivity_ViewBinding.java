/*
 * Connects TeamActivity's annotated fields to views found by id under a root view and sends clicks
 * on the add control to onViewClicked. The constructor must run after the activity's layout is in
 * place, because every lookup is required and throws if the id is absent or the view has the wrong
 * type. unbind undoes this once: it nulls the fields, detaches the click listener and rejects a
 * second call.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.ralmetec.duoduo.R;

public class TeamActivity_ViewBinding implements Unbinder {
  private TeamActivity target;

  /**
   * Kept separately so unbind can still remove the listener after it has nulled
   * target.myinviteAdd.
   */
  private View myinviteAddView;

  @UiThread
  public TeamActivity_ViewBinding(TeamActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamActivity_ViewBinding(final TeamActivity target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.myinviteHint = Utils.findRequiredViewAsType(source, R.id.myinvite_hint, "field 'myinviteHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myinvite_add, "field 'myinviteAdd' and method 'onViewClicked'");
    target.myinviteAdd = Utils.castView(view, R.id.myinvite_add, "field 'myinviteAdd'", TextView.class);
    myinviteAddView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open two dialogs
    // or two login screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.myinviteInfo = Utils.findRequiredViewAsType(source, R.id.myinvite_info, "field 'myinviteInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamActivity target = this.target;
    // target is cleared first, so a later unbind fails fast instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.myinviteHint = null;
    target.myinviteAdd = null;
    target.myinviteInfo = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    myinviteAddView.setOnClickListener(null);
    myinviteAddView = null;
  }
}
