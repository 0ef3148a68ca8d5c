package com.ralmetec.duoduo.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;

/**
 * Span that paints its text with an orange-to-red gradient: left to right for orientation 1,
 * top to bottom otherwise.
 */
public class GradientTextView extends ReplacementSpan {

    private static final int START_COLOR = Color.parseColor("#FF8A00");
    private static final int END_COLOR = Color.parseColor("#FF2E2E");
    private final int orientation;

    public GradientTextView(int orientation) {
        this.orientation = orientation;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            paint.getFontMetricsInt(fm);
        }
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        float width = paint.measureText(text, start, end);
        Shader old = paint.getShader();
        if (orientation == 1) {
            paint.setShader(new LinearGradient(x, 0, x + width, 0, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        } else {
            paint.setShader(new LinearGradient(0, top, 0, bottom, START_COLOR, END_COLOR, Shader.TileMode.CLAMP));
        }
        canvas.drawText(text, start, end, x, y, paint);
        paint.setShader(old);
    }
}
