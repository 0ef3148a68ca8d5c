package com.ralmetec.duoduo.ui.view;

/**
 * Page events of a ViewPagerLayoutManager.
 */
public interface OnViewPagerListener {

    /** The first page of a (re)filled list is in place. */
    void onInitComplete();

    /** A page left the screen; isNext tells whether the user moved on to the following page. */
    void onPageRelease(boolean isNext, int position);

    /** A page settled on screen; isBottom is true for the last page. */
    void onPageSelected(int position, boolean isBottom);
}
