package com.ralmetec.duoduo.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.ybq.android.spinkit.SpinKitView;
import com.ralmetec.duoduo.R;

public class CommonWebTitleActivity_ViewBinding implements Unbinder {
    private CommonWebTitleActivity target;

    private View webviewBackView;

    @UiThread
    public CommonWebTitleActivity_ViewBinding(CommonWebTitleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommonWebTitleActivity_ViewBinding(final CommonWebTitleActivity target, View source) {
        this.target = target;

        target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_text_view, "field 'titleTextView'", TextView.class);
        target.infoLinearLayout = Utils.findRequiredViewAsType(source, R.id.info_linear_layout, "field 'infoLinearLayout'", RelativeLayout.class);
        target.spinKitView = Utils.findRequiredViewAsType(source, R.id.spin_kit_view, "field 'spinKitView'", SpinKitView.class);
        target.llRecommendPoster = Utils.findRequiredViewAsType(source, R.id.ll_recommend_poster, "field 'llRecommendPoster'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.webview_back, "method 'onViewClicked'");
        webviewBackView = view;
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
        CommonWebTitleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTextView = null;
        target.infoLinearLayout = null;
        target.spinKitView = null;
        target.llRecommendPoster = null;

        webviewBackView.setOnClickListener(null);
        webviewBackView = null;
    }
}
