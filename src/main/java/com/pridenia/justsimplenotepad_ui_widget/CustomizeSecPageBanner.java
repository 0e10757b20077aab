package com.pridenia.justsimplenotepad_ui_widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

/**
 * Customize preview of the edit toolbar: the tool icons in a row. They come last tool first and
 * are laid right to left, as the edit toolbar lines its tools up from the right.
 */
public class CustomizeSecPageBanner extends LinearLayout {

    public CustomizeSecPageBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIcons(List<Bitmap> icons) {
        removeAllViews();
        int padding = Math.round(8 * getResources().getDisplayMetrics().density);
        for (Bitmap icon : icons) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageBitmap(icon);
            imageView.setPadding(padding, padding, padding, padding);
            addView(imageView, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }
}
