/*
 * Connects AboutFragment to its inflated layout. The constructor looks up the two text views and
 * assigns them to the fragment, and sends taps on the two agreement rows to onViewClicked. unbind
 * reverses all of this. The row views are kept in private fields because the fragment has no field
 * for them, and unbind needs them to remove the listeners.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  private View viewAgreementMemberLayout;

  private View viewAgreementPrivacyLayout;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. The message names the field that failed.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.textVersion = Utils.findRequiredViewAsType(source, R.id.text_version, "field 'textVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement_member_layout, "method 'onViewClicked'");
    viewAgreementMemberLayout = view;
    // The debouncing listener drops a click that comes too soon after another one. It passes the
    // tapped view through, so the fragment's switch can tell which row was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_privacy_layout, "method 'onViewClicked'");
    viewAgreementPrivacyLayout = view;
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
    AboutFragment target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.textVersion = null;

    // Removing the listeners lets go of the anonymous listeners, which hold the fragment.
    viewAgreementMemberLayout.setOnClickListener(null);
    viewAgreementMemberLayout = null;
    viewAgreementPrivacyLayout.setOnClickListener(null);
    viewAgreementPrivacyLayout = null;
  }
}
