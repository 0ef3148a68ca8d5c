/*
 * Lets a card pager expose its page count, base elevation and each page's card view.
 */
package com.ralmetec.duoduo.adapter;

import androidx.cardview.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    int getCount();

    float getBaseElevation();

    CardView getCardViewAt(int position);
}
