// Stand-in for ClearScreenLayout (com.lmx.library): a frame in which a horizontal swipe in the slide
// direction moves the registered "clear" views off screen, and the opposite swipe brings them back.
package com.lmx.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ClearScreenLayout extends FrameLayout {

    private static final int ANIM_DURATION = 200;

    private final List<View> clearViews = new ArrayList<>();
    private final int touchSlop;
    private SlideDirection direction = SlideDirection.RIGHT;
    private boolean cleared;
    private float downX;
    private float downY;
    private boolean dragging;

    public ClearScreenLayout(Context context) {
        this(context, null);
    }

    public ClearScreenLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void addClearViews(View... views) {
        for (View view : views) {
            if (!clearViews.contains(view)) {
                clearViews.add(view);
            }
        }
    }

    public void setSlideDirection(SlideDirection direction) {
        this.direction = direction;
    }

    /** Brings the clear views back at once. */
    public void restoreWithoutAnim() {
        cleared = false;
        for (View view : clearViews) {
            view.animate().cancel();
            view.setTranslationX(0);
        }
    }

    /** Translation of the clear views when cleared. */
    private float clearedOffset() {
        return direction == SlideDirection.LEFT ? -getWidth() : getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    ViewParent parent = getParent();
                    if (parent != null) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float base = cleared ? clearedOffset() : 0;
        float offset = clamp(base + event.getX() - downX);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                for (View view : clearViews) {
                    view.setTranslationX(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                cleared = Math.abs(offset) > getWidth() / 3f;
                float target = cleared ? clearedOffset() : 0;
                for (View view : clearViews) {
                    view.animate().translationX(target).setDuration(ANIM_DURATION).start();
                }
                return true;
            default:
                return true;
        }
    }

    private float clamp(float offset) {
        float end = clearedOffset();
        return end < 0 ? Math.max(end, Math.min(0, offset)) : Math.min(end, Math.max(0, offset));
    }
}
