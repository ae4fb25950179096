/*
 * Contract for a pager adapter that exposes its card views, base elevation and count.
 */
package com.norrivik.senior.iitjeeprevious.CardView;

import android.support.v7.widget.CardView;

public interface CardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
