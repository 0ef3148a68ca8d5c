// Stand-in for HappyBubble's (com.github.xujiaji:happy-bubble) BubbleDialog: a dialog that shows its content
// in a BubbleLayout next to the clicked view, on the first side from setPosition that has room.
package com.xujiaji.happybubble;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class BubbleDialog extends Dialog {

    public enum Position {
        TOP, BOTTOM
    }

    private View contentView;
    private View clickedView;
    private Position[] positions = {Position.TOP};
    private int offsetY;
    private BubbleLayout bubbleLayout;

    public BubbleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCanceledOnTouchOutside(true);
    }

    public BubbleDialog addContentView(View view) {
        contentView = view;
        return this;
    }

    public BubbleDialog setClickedView(View view) {
        clickedView = view;
        return this;
    }

    public BubbleDialog setPosition(Position... positions) {
        if (positions != null && positions.length > 0) {
            this.positions = positions;
        }
        return this;
    }

    public BubbleDialog setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return this;
    }

    public BubbleDialog setBubbleLayout(BubbleLayout layout) {
        bubbleLayout = layout;
        return this;
    }

    @Override
    public void show() {
        if (bubbleLayout == null) {
            bubbleLayout = new BubbleLayout(getContext());
        }
        if (contentView != null && contentView.getParent() == null) {
            bubbleLayout.addView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        if (bubbleLayout.getParent() == null) {
            setContentView(bubbleLayout);
        }
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            place(window);
        }
        super.show();
    }

    private void place(Window window) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        int screenW = metrics.widthPixels;
        int screenH = metrics.heightPixels;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP | Gravity.START;
        if (clickedView == null) {
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            return;
        }
        int[] loc = new int[2];
        clickedView.getLocationOnScreen(loc);
        int anchorTop = loc[1];
        int anchorBottom = loc[1] + clickedView.getHeight();
        int anchorCenterX = loc[0] + clickedView.getWidth() / 2;

        Position chosen = positions[0];
        for (Position position : positions) {
            bubbleLayout.setLook(position == Position.BOTTOM, -1);
            int h = measure(screenW, screenH)[1];
            boolean fits = position == Position.BOTTOM ? anchorBottom + h + offsetY <= screenH
                    : anchorTop - h + offsetY >= 0;
            if (fits) {
                chosen = position;
                break;
            }
        }
        bubbleLayout.setLook(chosen == Position.BOTTOM, -1);
        int[] size = measure(screenW, screenH);
        int x = Math.max(0, Math.min(screenW - size[0], anchorCenterX - size[0] / 2));
        bubbleLayout.setLook(chosen == Position.BOTTOM, anchorCenterX - x);
        params.width = size[0];
        params.height = size[1];
        params.x = x;
        params.y = chosen == Position.BOTTOM ? anchorBottom + offsetY : anchorTop - size[1] + offsetY;
        window.setAttributes(params);
    }

    private int[] measure(int maxW, int maxH) {
        bubbleLayout.measure(View.MeasureSpec.makeMeasureSpec(maxW, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(maxH, View.MeasureSpec.AT_MOST));
        return new int[]{bubbleLayout.getMeasuredWidth(), bubbleLayout.getMeasuredHeight()};
    }
}
