/*
 * Static binding adapters that layouts call to set a right margin given in dp, color the time
 * prefix of a time-and-summary line, apply a text style and load an image URL through Picasso.
 * Each adapter gets the bound view and the attribute value and changes that view directly.
 */
package com.pridenia.justsimplenotepad.helper;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.BindingAdapter;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridenia.justsimplenotepad.R;
import com.squareup.picasso.Picasso;

import org.jsoup.Jsoup;

/**
 * Binding adapters used by DataBinding layouts
 */
public class DataBindingHelper {
    @BindingAdapter("android:layout_marginRight")
    public static void setLayoutMarginRight(View v, int margin) {
        // The bound value is taken as dp and multiplied by the system display density; e.g. 8 at
        // density 2.0 becomes 16 px.
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        margin = (int) (margin * scale);

        // The cast assumes the parent gives this view margin layout params, which are changed in
        // place.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        marginLayoutParams.rightMargin = margin;
    }

    @BindingAdapter(value={"time", "summary"}, requireAll=true)
    public static void setSpannableDateTimeAndSummary(TextView textView, String time, String summary) {
        Context context = textView.getContext();
        ForegroundColorSpan timeSpan =
                new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));

        // HTML in the summary is reduced to its plain body text; a null summary becomes empty,
        // leaving the time and a trailing space.
        String summaryRendered = summary != null ? Jsoup.parse(summary).body().text() : "";
        SpannableString dateTimeAndSummary = new SpannableString(time + " " + summaryRendered);
        // Only the first time.length() characters get the primary color, so time must not be null.
        dateTimeAndSummary.setSpan(timeSpan, 0, time.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(dateTimeAndSummary);
    }

    @BindingAdapter("android:textStyle")
    public static void setTypeface(TextView textView, int style) {
        textView.setTypeface(null, style);
    }

    @BindingAdapter("imageUrl")
    public static void setImageUrl(ImageView imageView, String url) {
        if (url == null) return;

        Uri imageUri = Uri.parse(url);
        // Together with the null check above, this returns without loading anything when there is
        // no usable URI.
        if (imageUri == null) return;

        Picasso.with(imageView.getContext()).load(imageUri).fit().centerCrop().into(imageView);
    }
}
