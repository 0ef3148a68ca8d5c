package com.lib.common.view.custombanner;

import android.content.Context;
import android.view.View;

/**
 * One page of a CustomBannerView: makes the page view once and fills it for each item.
 */
public interface CustomBannerViewHolder<T> {

    View createView(Context context);

    void onBind(Context context, int position, T data);
}
