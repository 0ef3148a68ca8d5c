/*
 * Connects DianQIanDialog's two buttons: the constructor finds each one by id, casts it to Button
 * for the dialog's fields and attaches a debouncing listener that forwards the tapped view to
 * onViewClicked. The raw views are also kept here so unbind can remove those listeners after
 * clearing the dialog's fields. unbind throws IllegalStateException if the binding was already
 * cleared.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class DianQIanDialog_ViewBinding implements Unbinder {
    private DianQIanDialog target;

    private View viewHintLeftBtn;

    private View viewHintRightBtn;

    @UiThread
    public DianQIanDialog_ViewBinding(final DianQIanDialog target, View source) {
        this.target = target;

        View view;
        // The description string goes into the exception text if the id is missing from the
        // layout, naming the field and method that needed it.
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
        DianQIanDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.hintLeftBtn = null;
        target.hintRightBtn = null;

        // Listeners are removed through the stored views, since the dialog's button fields were
        // set to null just above.
        viewHintLeftBtn.setOnClickListener(null);
        viewHintLeftBtn = null;
        viewHintRightBtn.setOnClickListener(null);
        viewHintRightBtn = null;
    }
}
