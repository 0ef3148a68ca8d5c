// Stand-in for MarqueeView's (com.gongwen:marquee) OnItemClickListener: a tap on one marquee item.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener<V extends View, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
