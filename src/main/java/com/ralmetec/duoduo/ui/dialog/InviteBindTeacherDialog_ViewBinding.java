/*
 * Connects InviteBindTeacherDialog to its inflated layout. The constructor looks up each required
 * view by id, stores it in the dialog's fields, and routes clicks on the two buttons and the close
 * icon to onViewClicked. unbind reverses this by nulling the dialog's fields and detaching the
 * listeners, so the views no longer reference the dialog.
 */
package com.ralmetec.duoduo.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;
import com.ralmetec.duoduo.ui.view.CircleImageView;

public class InviteBindTeacherDialog_ViewBinding implements Unbinder {

    /**
     * Set in the constructor and nulled by unbind; a null value marks the bindings as already
     * cleared.
     */
    private InviteBindTeacherDialog target;

    /**
     * The clickable views are kept here only so unbind can remove their listeners.
     */
    private View hintLeftBtnView;
    private View hintRightBtnView;
    private View ivCancelView;

    @UiThread
    public InviteBindTeacherDialog_ViewBinding(InviteBindTeacherDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and names the field in the message.
        target.ivUserPic = Utils.findRequiredViewAsType(source, R.id.iv_user_pic, "field 'ivUserPic'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.hint_left_btn, "field 'hintLeftBtn' and method 'onViewClicked'");
        target.hintLeftBtn = Utils.castView(view, R.id.hint_left_btn, "field 'hintLeftBtn'", Button.class);
        hintLeftBtnView = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier one is still being
        // handled, so a double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The same pattern as the left button: look the view up, cast it for the field, and keep
        // the untyped view for unbind.
        view = Utils.findRequiredView(source, R.id.hint_right_btn, "field 'hintRightBtn' and method 'onViewClicked'");
        target.hintRightBtn = Utils.castView(view, R.id.hint_right_btn, "field 'hintRightBtn'", Button.class);
        hintRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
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
        InviteBindTeacherDialog target = this.target;
        // A second call fails fast rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserPic = null;
        target.tvName = null;
        target.tvDescription = null;
        target.hintLeftBtn = null;
        target.hintRightBtn = null;
        target.ivCancel = null;

        // Listeners are cleared because the anonymous classes hold the dialog through target.
        hintLeftBtnView.setOnClickListener(null);
        hintLeftBtnView = null;
        hintRightBtnView.setOnClickListener(null);
        hintRightBtnView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
