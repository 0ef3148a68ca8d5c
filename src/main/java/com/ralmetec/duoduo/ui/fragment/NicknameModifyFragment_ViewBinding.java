/*
 * Binds a NicknameModifyFragment to its layout. The constructor fills the title, text box and save
 * button fields and routes clicks on the save button to onViewClicked. unbind, callable only once,
 * clears those fields and the listener.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class NicknameModifyFragment_ViewBinding implements Unbinder {
  private NicknameModifyFragment target;

  private View nicknameSaveView;

  @UiThread
  public NicknameModifyFragment_ViewBinding(final NicknameModifyFragment target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
    target.nicknameEditText = Utils.findRequiredViewAsType(source, R.id.nickname_edit_text, "field 'nicknameEditText'", EditText.class);
    // One lookup serves both the nicknameSave field and the click listener; castView then checks
    // the type, and the quoted text names both uses in any error.
    view = Utils.findRequiredView(source, R.id.nickname_save, "field 'nicknameSave' and method 'onViewClicked'");
    target.nicknameSave = Utils.castView(view, R.id.nickname_save, "field 'nicknameSave'", Button.class);
    nicknameSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // No view is passed because onViewClicked takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NicknameModifyFragment target = this.target;
    // A second unbind throws rather than running on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.nicknameEditText = null;
    target.nicknameSave = null;

    nicknameSaveView.setOnClickListener(null);
    nicknameSaveView = null;
  }
}
