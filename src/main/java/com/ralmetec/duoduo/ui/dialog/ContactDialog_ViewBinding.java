/*
 * Binds ContactDialog's ID text view by id and attaches a debouncing click listener to the copy
 * control, which calls onViewClicked with no arguments. The copy control has no field in the
 * dialog; its view is held here only so unbind can remove the listener. unbind clears both and
 * throws if called a second time.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class ContactDialog_ViewBinding implements Unbinder {
    private ContactDialog target;

    private View viewWechatCopy;

    @UiThread
    public ContactDialog_ViewBinding(final ContactDialog target, View source) {
        this.target = target;

        target.wechatText = Utils.findRequiredViewAsType(source, R.id.wechat_text, "field 'wechatText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.wechat_copy, "method 'onViewClicked'");
        viewWechatCopy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ContactDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.wechatText = null;

        viewWechatCopy.setOnClickListener(null);
        viewWechatCopy = null;
    }
}
