package com.ralmetec.duoduo.ui.view.likeview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Layout that answers a double tap with a like mark (a red disc) that pops up where the finger was
 * and floats away. Taps still reach the children.
 */
public class LikeLayout extends FrameLayout {

    private GestureDetector detector;

    public LikeLayout(Context context) {
        super(context);
        init();
    }

    public LikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        detector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                showLike(e.getX(), e.getY());
                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        detector.onTouchEvent(ev);
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Keep receiving the gesture when no child takes it, so a double tap can be seen.
        return true;
    }

    private void showLike(float x, float y) {
        int size = Math.round(80 * getResources().getDisplayMetrics().density);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.parseColor("#FF2E4D"));
        final View mark = new View(getContext());
        mark.setBackground(disc);
        addView(mark, new LayoutParams(size, size));
        mark.setX(x - size / 2f);
        mark.setY(y - size / 2f);
        mark.setScaleX(0.5f);
        mark.setScaleY(0.5f);
        mark.animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).translationYBy(-size).setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(mark);
                    }
                }).start();
    }
}
