// Stand-in for SmartRefreshHeader 1.1.x (com.scwang.smartrefresh.header.MaterialHeader): a refresh header
// showing a spinning progress circle; no bezier wave is drawn, whatever setShowBezierWave says.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class MaterialHeader extends ViewGroup implements RefreshHeader {

    private static final int DEFAULT_HEIGHT_DP = 60;
    private static final int SPINNER_DP = 36;

    private final ProgressBar mProgress;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        addView(mProgress);
    }

    /** The wave is never drawn, so there is nothing to switch. */
    public MaterialHeader setShowBezierWave(boolean show) {
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? dp(DEFAULT_HEIGHT_DP) : MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : dp(DEFAULT_HEIGHT_DP);
        int spinner = MeasureSpec.makeMeasureSpec(Math.min(dp(SPINNER_DP), height), MeasureSpec.EXACTLY);
        mProgress.measure(spinner, spinner);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = (getMeasuredWidth() - mProgress.getMeasuredWidth()) / 2;
        int top = (getMeasuredHeight() - mProgress.getMeasuredHeight()) / 2;
        mProgress.layout(left, top, left + mProgress.getMeasuredWidth(), top + mProgress.getMeasuredHeight());
    }
}
