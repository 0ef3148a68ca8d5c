/*
 * Binds WaiMaiFragment's web container by id, and fails if the view is absent or is not a
 * RelativeLayout. unbind releases the target first and then nulls the field, so a second call
 * throws IllegalStateException instead of clearing again.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmetec.duoduo.R;

public class WaiMaiFragment_ViewBinding implements Unbinder {

    private WaiMaiFragment target;

    @UiThread
    public WaiMaiFragment_ViewBinding(WaiMaiFragment target, View source) {
        this.target = target;
        target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WaiMaiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.infoLinearLayout = null;
    }
}
