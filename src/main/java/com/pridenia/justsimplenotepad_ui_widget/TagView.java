package com.pridenia.justsimplenotepad_ui_widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Span that draws its text in white inside a rounded, filled tag shape.
 */
public class TagView extends ReplacementSpan {
    private static final int TAG_COLOR = 0xFF607D8B;
    private final float padding;
    private final float radius;

    public TagView(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        padding = 6 * density;
        radius = 4 * density;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) paint.getFontMetricsInt(fm);
        return Math.round(paint.measureText(text, start, end) + 2 * padding);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int color = paint.getColor();
        RectF rect = new RectF(x, top, x + paint.measureText(text, start, end) + 2 * padding, bottom);
        paint.setColor(TAG_COLOR);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, start, end, x + padding, y, paint);
        paint.setColor(color);
    }
}
