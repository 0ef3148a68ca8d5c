/*
 * Connects the PasswordPayVerifyFragment view fields to views found in a source layout. It routes
 * clicks on the send text and the next button to the fragment's onViewClicked. The two clickable
 * views are kept in fields so unbind can remove their listeners. unbind then clears every bound
 * field and may run only once.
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

public class PasswordPayVerifyFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private PasswordPayVerifyFragment target;

    private View viewVerifySmsText;
    private View viewVerifyNext;

    @UiThread
    public PasswordPayVerifyFragment_ViewBinding(final PasswordPayVerifyFragment target, View source) {
        this.target = target;

        View view;
        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.verifyPhone = Utils.findRequiredViewAsType(source, R.id.verify_phone, "field 'verifyPhone'", TextView.class);
        target.verifySmsEditText = Utils.findRequiredViewAsType(source, R.id.verify_sms_edit_text, "field 'verifySmsEditText'", EditText.class);
        // This view serves as both a field and a click source, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.verify_sms_text, "field 'verifySmsText' and method 'onViewClicked'");
        target.verifySmsText = Utils.castView(view, R.id.verify_sms_text, "field 'verifySmsText'", TextView.class);
        viewVerifySmsText = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding them to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_next, "field 'verifyNext' and method 'onViewClicked'");
        target.verifyNext = Utils.castView(view, R.id.verify_next, "field 'verifyNext'", Button.class);
        viewVerifyNext = view;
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
        PasswordPayVerifyFragment target = this.target;
        // A second unbind throws IllegalStateException instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.verifyPhone = null;
        target.verifySmsEditText = null;
        target.verifySmsText = null;
        target.verifyNext = null;

        // Detaching the listeners drops the references the views hold back to the fragment.
        viewVerifySmsText.setOnClickListener(null);
        viewVerifySmsText = null;
        viewVerifyNext.setOnClickListener(null);
        viewVerifyNext = null;
    }
}
