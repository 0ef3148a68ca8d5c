/*
 * Wires ConfirmHintDialog to its layout: the constructor looks up the four views by id and stores
 * them in the dialog's fields. It routes clicks on both buttons through debouncing listeners to
 * the single onViewClicked, which tells the buttons apart by view id. unbind reverses this and may
 * run only once per binding; a second call throws.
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

public class ConfirmHintDialog_ViewBinding implements Unbinder {
    private ConfirmHintDialog target;

    /**
     * Kept only so unbind can detach the click listener; the dialog's own button field is cleared
     * separately.
     */
    private View viewHintLeftBtn;

    private View viewHintRightBtn;

    @UiThread
    public ConfirmHintDialog_ViewBinding(final ConfirmHintDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or has the wrong type, so the layout
        // must contain every bound view.
        target.hintTitle = Utils.findRequiredViewAsType(source, R.id.hint_title, "field 'hintTitle'", TextView.class);
        target.hintContent = Utils.findRequiredViewAsType(source, R.id.hint_content, "field 'hintContent'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.hint_left_btn, "field 'hintLeftBtn' and method 'onViewClicked'");
        target.hintLeftBtn = Utils.castView(view, R.id.hint_left_btn, "field 'hintLeftBtn'", Button.class);
        viewHintLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.hint_right_btn, "field 'hintRightBtn' and method 'onViewClicked'");
        target.hintRightBtn = Utils.castView(view, R.id.hint_right_btn, "field 'hintRightBtn'", Button.class);
        viewHintRightBtn = view;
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
        ConfirmHintDialog target = this.target;
        // target doubles as the bound marker: nulling it first makes a repeat call fail fast
        // instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintTitle = null;
        target.hintContent = null;
        target.hintLeftBtn = null;
        target.hintRightBtn = null;

        viewHintLeftBtn.setOnClickListener(null);
        viewHintLeftBtn = null;
        viewHintRightBtn.setOnClickListener(null);
        viewHintRightBtn = null;
    }
}
