/*
 * Attaches NoticeDialog to its layout. It stores the three text views and the right button in the
 * dialog's fields and routes clicks on both buttons to onViewClicked through debouncing listeners.
 * The left button is kept only in this class, for removing its listener, because the dialog has no
 * field for it. unbind clears the fields and listeners and throws if it is called twice.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class NoticeDialog_ViewBinding implements Unbinder {

    private NoticeDialog target;

    /**
     * Kept only so unbind can detach the listeners.
     */
    private View hintRightBtnView;
    private View hintLeftBtnView;

    @UiThread
    public NoticeDialog_ViewBinding(NoticeDialog target, View source) {
        this.target = target;

        target.noticeTitle = Utils.findRequiredViewAsType(source, R.id.notice_title, "field 'noticeTitle'", TextView.class);
        target.noticeTime = Utils.findRequiredViewAsType(source, R.id.notice_time, "field 'noticeTime'", TextView.class);
        target.noticeContent = Utils.findRequiredViewAsType(source, R.id.notice_content, "field 'noticeContent'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.hint_right_btn, "field 'hintRightBtn' and method 'onViewClicked'");
        target.hintRightBtn = Utils.castView(view, R.id.hint_right_btn, "field 'hintRightBtn'", Button.class);
        hintRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only a method is bound here, so the description names no field; a missing view still
        // throws.
        view = Utils.findRequiredView(source, R.id.hint_left_btn, "method 'onViewClicked'");
        hintLeftBtnView = view;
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
        NoticeDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind call fail at the check above.
        this.target = null;

        target.noticeTitle = null;
        target.noticeTime = null;
        target.noticeContent = null;
        target.hintRightBtn = null;

        // Clearing the listeners releases the anonymous classes that reference the dialog through
        // target.
        hintRightBtnView.setOnClickListener(null);
        hintRightBtnView = null;
        hintLeftBtnView.setOnClickListener(null);
        hintLeftBtnView = null;
    }
}
