// Stand-in for HappyBubble's (com.github.xujiaji:happy-bubble) BubbleLayout: a frame drawn as a rounded
// bubble with a pointer ("look") towards the view it belongs to.
package com.xujiaji.happybubble;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BubbleLayout extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final int shadowSize;
    private int bubbleColor = Color.WHITE;
    private int shadowColor = Color.GRAY;
    private int lookLength;
    private int lookWidth;
    private int bubbleRadius;
    private boolean lookUp = true;
    private int lookCenterX = -1;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        shadowSize = (int) (3 * density);
        lookLength = (int) (10 * density);
        lookWidth = (int) (12 * density);
        bubbleRadius = (int) (8 * density);
        setWillNotDraw(false);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        updatePadding();
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        invalidate();
    }

    public void setShadowColor(int color) {
        shadowColor = color;
        invalidate();
    }

    public void setLookLength(int length) {
        lookLength = length;
        updatePadding();
    }

    public void setLookWidth(int width) {
        lookWidth = width;
        invalidate();
    }

    public void setBubbleRadius(int radius) {
        bubbleRadius = radius;
        updatePadding();
    }

    /** Puts the pointer on the top (bubble below its view) or bottom edge, centred at x (-1: middle). */
    void setLook(boolean up, int centerX) {
        lookUp = up;
        lookCenterX = centerX;
        updatePadding();
    }

    private void updatePadding() {
        int side = shadowSize + bubbleRadius / 2;
        setPadding(side, side + (lookUp ? lookLength : 0), side, side + (lookUp ? 0 : lookLength));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        float top = shadowSize + (lookUp ? lookLength : 0);
        float bottom = h - shadowSize - (lookUp ? 0 : lookLength);
        RectF body = new RectF(shadowSize, top, w - shadowSize, bottom);
        float half = lookWidth / 2f;
        float x = lookCenterX < 0 ? w / 2f : lookCenterX;
        x = Math.max(body.left + bubbleRadius + half, Math.min(body.right - bubbleRadius - half, x));

        path.reset();
        path.addRoundRect(body, bubbleRadius, bubbleRadius, Path.Direction.CW);
        Path look = new Path();
        if (lookUp) {
            look.moveTo(x - half, top + 1);
            look.lineTo(x, top - lookLength);
            look.lineTo(x + half, top + 1);
        } else {
            look.moveTo(x - half, bottom - 1);
            look.lineTo(x, bottom + lookLength);
            look.lineTo(x + half, bottom - 1);
        }
        look.close();
        path.op(look, Path.Op.UNION);

        paint.setStyle(Paint.Style.FILL);
        paint.setColor(bubbleColor);
        paint.setShadowLayer(shadowSize, 0, 0, shadowColor);
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
