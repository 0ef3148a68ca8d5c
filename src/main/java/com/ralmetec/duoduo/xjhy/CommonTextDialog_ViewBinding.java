/*
 * Connects the four annotated TextView fields of a CommonTextDialog to views found in an inflated
 * layout, and clears them again through the Unbinder contract.
 */
package com.ralmetec.duoduo.xjhy;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class CommonTextDialog_ViewBinding implements Unbinder {
    private CommonTextDialog target;

    @UiThread
    public CommonTextDialog_ViewBinding(CommonTextDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView; the quoted text
        // names the field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnTop = Utils.findRequiredViewAsType(source, R.id.btn_top, "field 'btnTop'", TextView.class);
        target.btnBottom = Utils.findRequiredViewAsType(source, R.id.btn_bottom, "field 'btnBottom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonTextDialog target = this.target;
        // Nulling target first makes a second unbind call throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.btnTop = null;
        target.btnBottom = null;
    }
}
