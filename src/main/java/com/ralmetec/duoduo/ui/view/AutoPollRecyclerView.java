package com.ralmetec.duoduo.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that, once started, moves on by one row every two seconds (a smooth scroll, so its
 * layout manager sets the pace). Meant for adapters that repeat their rows endlessly.
 */
public class AutoPollRecyclerView extends RecyclerView {

    private static final long INTERVAL = 2000;
    private boolean running;

    private final Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            LayoutManager manager = getLayoutManager();
            if (manager instanceof LinearLayoutManager) {
                int last = ((LinearLayoutManager) manager).findLastVisibleItemPosition();
                if (last != NO_POSITION && getAdapter() != null && last + 1 < getAdapter().getItemCount()) {
                    smoothScrollToPosition(last + 1);
                }
            }
            postDelayed(this, INTERVAL);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        removeCallbacks(pollTask);
        running = true;
        postDelayed(pollTask, INTERVAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (running) {
            start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(pollTask);
        super.onDetachedFromWindow();
    }
}
