/*
 * Binds NewUserActivity's title text and background frame to its fields by id, and clears them
 * again in unbind. Lookups throw if an id is missing. The other views the activity uses come from
 * its own inflated header and footer, not from this class.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class NewUserActivity_ViewBinding implements Unbinder {
    private NewUserActivity target;

    @UiThread
    public NewUserActivity_ViewBinding(NewUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewUserActivity_ViewBinding(NewUserActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.newuserBg = Utils.findRequiredViewAsType(source, R.id.newuser_bg, "field 'newuserBg'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewUserActivity target = this.target;
        // target is nulled by the first unbind, so a second call throws here instead of clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.newuserBg = null;
    }
}
