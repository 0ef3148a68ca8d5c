/*
 * Binds the required geetest_button view from the activity's window into
 * JiYanSmsActivity.geetestButton and clears that field on unbind; a second unbind throws because
 * target is already null.
 */
package com.ralmetec.duoduo.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.geetest.sdk.views.GT3GeetestButton;
import com.ralmetec.duoduo.R;

public class JiYanSmsActivity_ViewBinding implements Unbinder
{
    private JiYanSmsActivity target;

    @UiThread
    public JiYanSmsActivity_ViewBinding(JiYanSmsActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public JiYanSmsActivity_ViewBinding(JiYanSmsActivity target, View source)
    {
        this.target = target;

        // Throws if the layout has no geetest_button or if that view is not a GT3GeetestButton.
        target.geetestButton = Utils.findRequiredViewAsType(source, R.id.geetest_button, "field 'geetestButton'", GT3GeetestButton.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        JiYanSmsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.geetestButton = null;
    }
}
