package com.pridenia.justsimplenotepad_ui_widget;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the ad network's banner view: ads are not served here, so it loads none and shows
 * only a thin placeholder.
 */
public class AdvertiseBanner extends View {

    public AdvertiseBanner(Context context) {
        super(context);
        setMinimumHeight(Math.round(2 * getResources().getDisplayMetrics().density));
        setBackgroundColor(0xFFE0E0E0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without this, wrap_content would take all the height offered.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }
}
