package com.ralmetec.duoduo.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Card pager effect: while swiping, the card coming into focus rises to the full elevation
 * (base x MAX_ELEVATION_FACTOR) and, with scaling on, grows to 110%; the card leaving sinks back.
 */
public class ShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {

    private static final float SCALE = 0.1f;
    private final ViewPager viewPager;
    private final CardAdapter adapter;
    private float lastOffset;
    private boolean scalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        this.viewPager = viewPager;
        this.adapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    public void enableScaling(boolean enable) {
        int position = viewPager.getCurrentItem();
        CardView current = position < adapter.getCount() ? adapter.getCardViewAt(position) : null;
        if (current != null && scalingEnabled != enable) {
            float scale = enable ? 1 + SCALE : 1;
            current.animate().scaleX(scale).scaleY(scale);
        }
        scalingEnabled = enable;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        // The page being left and the page being approached, and how far along the swipe is.
        int realCurrent;
        int nextPosition;
        float realOffset;
        boolean goingLeft = lastOffset > positionOffset;
        if (goingLeft) {
            realCurrent = position + 1;
            nextPosition = position;
            realOffset = 1 - positionOffset;
        } else {
            nextPosition = position + 1;
            realCurrent = position;
            realOffset = positionOffset;
        }
        if (nextPosition > count - 1 || realCurrent > count - 1) {
            lastOffset = positionOffset;
            return;
        }
        float base = adapter.getBaseElevation();
        float lift = base * (CardAdapter.MAX_ELEVATION_FACTOR - 1);
        CardView current = adapter.getCardViewAt(realCurrent);
        if (current != null) {
            if (scalingEnabled) {
                current.setScaleX(1 + SCALE * (1 - realOffset));
                current.setScaleY(1 + SCALE * (1 - realOffset));
            }
            current.setCardElevation(base + lift * (1 - realOffset));
        }
        CardView next = adapter.getCardViewAt(nextPosition);
        if (next != null) {
            if (scalingEnabled) {
                next.setScaleX(1 + SCALE * realOffset);
                next.setScaleY(1 + SCALE * realOffset);
            }
            next.setCardElevation(base + lift * realOffset);
        }
        lastOffset = positionOffset;
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
