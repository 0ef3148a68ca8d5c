/*
 * Binds a RebindWechatDialog to its inflated view. The title, content and both buttons are looked
 * up by id and stored in the dialog's fields, and each button's clicks are forwarded to
 * onViewClicked(View). unbind nulls those fields and detaches the listeners, after which this
 * binding cannot be used again.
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

public class RebindWechatDialog_ViewBinding implements Unbinder {
    private RebindWechatDialog target;

    /**
     * Kept so unbind can detach the listeners separately from clearing the dialog's button fields.
     */
    private View hintLeftBtnView;
    private View hintRightBtnView;

    @UiThread
    public RebindWechatDialog_ViewBinding(final RebindWechatDialog target, View source) {
        this.target = target;

        target.hintTitle = Utils.findRequiredViewAsType(source, R.id.hint_title, "field 'hintTitle'", TextView.class);
        target.hintContent = Utils.findRequiredViewAsType(source, R.id.hint_content, "field 'hintContent'", TextView.class);
        hintLeftBtnView = Utils.findRequiredView(source, R.id.hint_left_btn, "field 'hintLeftBtn' and method 'onViewClicked'");
        target.hintLeftBtn = Utils.castView(hintLeftBtnView, R.id.hint_left_btn, "field 'hintLeftBtn'", Button.class);
        // Debounced, so a fast double tap on the left button does not send two unbind requests.
        hintLeftBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        hintRightBtnView = Utils.findRequiredView(source, R.id.hint_right_btn, "field 'hintRightBtn' and method 'onViewClicked'");
        target.hintRightBtn = Utils.castView(hintRightBtnView, R.id.hint_right_btn, "field 'hintRightBtn'", Button.class);
        hintRightBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RebindWechatDialog target = this.target;
        // Throws on a second call, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the views so the dialog no longer holds them after its view is torn down.
        target.hintTitle = null;
        target.hintContent = null;
        target.hintLeftBtn = null;
        target.hintRightBtn = null;

        hintLeftBtnView.setOnClickListener(null);
        hintLeftBtnView = null;
        hintRightBtnView.setOnClickListener(null);
        hintRightBtnView = null;
    }
}
