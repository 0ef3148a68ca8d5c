// Stand-in for ClearScreenLayout's (com.lmx.library) SlideDirection: the swipe direction that clears the
// screen (the opposite swipe brings the views back).
package com.lmx.library.widget;

public enum SlideDirection {
    LEFT, RIGHT
}
