// Stand-in for SwipeRevealLayout (com.chauthai.swipereveallayout): a row of two children, the secondary
// (action) view first and the main view second. Dragging the main view to the left uncovers the secondary
// view at the right edge; released, it settles open or closed.
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

public class SwipeRevealLayout extends ViewGroup {

    interface OnStateChangeListener {
        void onStateChanged(boolean opened);
    }

    private final ViewDragHelper dragHelper;
    private boolean opened;
    private OnStateChangeListener stateListener;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1f, new DragCallback());
    }

    private View mainView() {
        return getChildAt(getChildCount() - 1);
    }

    private int revealWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animation) {
        moveTo(true, animation);
    }

    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private void moveTo(boolean open, boolean animation) {
        setOpened(open);
        View main = mainView();
        if (main == null) {
            return;
        }
        int left = open ? -revealWidth() : 0;
        if (animation && isLaidOut()) {
            dragHelper.smoothSlideViewTo(main, left, main.getTop());
            ViewCompat.postInvalidateOnAnimation(this);
        } else {
            dragHelper.abort();
            requestLayout();
        }
    }

    private void setOpened(boolean open) {
        if (opened != open) {
            opened = open;
            if (stateListener != null) {
                stateListener.onStateChanged(open);
            }
        }
    }

    void setOnStateChangeListener(OnStateChangeListener listener) {
        stateListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            width = Math.max(width, child.getMeasuredWidth());
            height = Math.max(height, child.getMeasuredHeight());
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int right = r - l - getPaddingRight();
        int top = getPaddingTop();
        View main = mainView();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child == main ? right - left : child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == main) {
                int x = left + (opened ? -revealWidthOf(i) : 0);
                child.layout(x, top, x + w, top + h);
            } else {
                child.layout(right - w, top, right, top + h);
            }
        }
    }

    private int revealWidthOf(int mainIndex) {
        return mainIndex == 0 ? 0 : getChildAt(0).getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mainView() && getChildCount() > 1;
        }

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            ViewParent parent = getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return Math.max(getPaddingLeft() - revealWidth(), Math.min(getPaddingLeft(), left));
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return revealWidth();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int shown = getPaddingLeft() - releasedChild.getLeft();
            boolean open = xvel < -dragHelper.getMinVelocity() || (xvel <= dragHelper.getMinVelocity()
                    && shown > revealWidth() / 2);
            setOpened(open);
            dragHelper.settleCapturedViewAt(getPaddingLeft() - (open ? revealWidth() : 0), releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeRevealLayout.this);
        }
    }
}
