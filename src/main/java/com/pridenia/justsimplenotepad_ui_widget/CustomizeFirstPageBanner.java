package com.pridenia.justsimplenotepad_ui_widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Customize preview: a picture with the tag line drawn over its top.
 */
public class CustomizeFirstPageBanner extends FrameLayout {
    private final ImageView imageView;
    private final TextView tagTextView;

    public CustomizeFirstPageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        tagTextView = new TextView(context);
        tagTextView.setSingleLine(true);
        tagTextView.setTextColor(Color.WHITE);
        tagTextView.setShadowLayer(2, 1, 1, Color.BLACK);
        tagTextView.setPadding(padding, padding, padding, padding);
        addView(tagTextView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setImageResource(int resId) {
        imageView.setImageResource(resId);
    }

    public void setTagText(String text) {
        tagTextView.setText(text);
    }
}
