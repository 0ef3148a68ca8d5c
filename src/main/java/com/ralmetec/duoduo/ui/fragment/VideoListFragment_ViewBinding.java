/*
 * Binds VideoListFragment's grid and refresh layout by view id, and throws if either view is
 * missing or has the wrong type. unbind clears the target reference first and then both fields, so
 * a second call throws IllegalStateException. The fragment's network callbacks test smrVideoList
 * for null to notice that its views are gone.
 */
package com.ralmetec.duoduo.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralmetec.duoduo.R;

public class VideoListFragment_ViewBinding implements Unbinder {

    private VideoListFragment target;

    @UiThread
    public VideoListFragment_ViewBinding(VideoListFragment target, View source) {
        this.target = target;
        target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rv_video_list, "field 'rvVideoList'", RecyclerView.class);
        target.smrVideoList = Utils.findRequiredViewAsType(source, R.id.smr_video_list, "field 'smrVideoList'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VideoListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.rvVideoList = null;
        target.smrVideoList = null;
    }
}
