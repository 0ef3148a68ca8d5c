/*
 * Binds ContactTutorActivity's annotated fields to views in its layout and routes clicks on the
 * phone and WeChat views to the activity's onViewClicked. The constructor looks each view up by id
 * under a root view and assigns it to the activity; unbind later clears those fields and
 * listeners. unbind may be called only once per binding.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.CircleImageView;
import com.ralmetec.duoduo.ui.view.CustomListView;

public class ContactTutorActivity_ViewBinding implements Unbinder {
  private ContactTutorActivity target;

  private View parentPhoneView;

  private View parentWechatView;

  @UiThread
  public ContactTutorActivity_ViewBinding(ContactTutorActivity target) {
    // The one-argument form uses the window's decor view as the root, so the layout must already
    // be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactTutorActivity_ViewBinding(final ContactTutorActivity target, View source) {
    this.target = target;

    View view;
    // The quoted string only names the field in the error raised if the id is missing or the view
    // has the wrong type.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.tutorListView = Utils.findRequiredViewAsType(source, R.id.tutor_list_view, "field 'tutorListView'", CustomListView.class);
    target.parentAvatar = Utils.findRequiredViewAsType(source, R.id.parent_avatar, "field 'parentAvatar'", CircleImageView.class);
    target.parentNickname = Utils.findRequiredViewAsType(source, R.id.parent_nickname, "field 'parentNickname'", TextView.class);
    // The plain view is kept in a field so unbind can detach the listener set here.
    view = Utils.findRequiredView(source, R.id.parent_phone, "field 'parentPhone' and method 'onViewClicked'");
    target.parentPhone = Utils.castView(view, R.id.parent_phone, "field 'parentPhone'", TextView.class);
    parentPhoneView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.parent_wechat, "field 'parentWechat' and method 'onViewClicked'");
    target.parentWechat = Utils.castView(view, R.id.parent_wechat, "field 'parentWechat'", TextView.class);
    parentWechatView = view;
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
    ContactTutorActivity target = this.target;
    // Clearing target first makes a second unbind throw rather than touch already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.tutorListView = null;
    target.parentAvatar = null;
    target.parentNickname = null;
    target.parentPhone = null;
    target.parentWechat = null;

    // Detaching listeners stops the views from calling into the activity after unbinding.
    parentPhoneView.setOnClickListener(null);
    parentPhoneView = null;
    parentWechatView.setOnClickListener(null);
    parentWechatView = null;
  }
}
