package com.ralmetec.duoduo.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that reports its vertical scroll offset (px from the top) to an
 * OnAnimationScrollChangeListener, which the hosts use to animate their title bar.
 */
public class MyScrollView extends NestedScrollView {

    private OnAnimationScrollChangeListener listener;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnAnimationScrollListener(OnAnimationScrollChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(t);
        }
    }

    public interface OnAnimationScrollChangeListener {
        void onScrollChanged(float dy);
    }
}
