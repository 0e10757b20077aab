/*
 * Scales a bitmap to a target width, keeping its aspect ratio, with filtering; e.g. 200x100 at
 * width 50 gives 50x25.
 */
package com.pridenia.justsimplenotepad.helper;

import android.graphics.Bitmap;

public class BitmapHelper {
    public static Bitmap scale(Bitmap source, double newWidth) {
        double percent = newWidth / source.getWidth();
        int newHeight = (int) (percent * source.getHeight());

        return Bitmap.createScaledBitmap(source, (int) newWidth, newHeight, true);
    }
}
