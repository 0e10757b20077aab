/*
 * Holds one note's display data for a list row and turns it into text: a relative or calendar date
 * from createdAt, content URIs for images, and a span string of tag names. The bound fields are
 * filled from outside, and the activity supplies resources for localized strings and the context
 * for the TagView spans.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.helper.DateTimeHelper;
import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_ui_widget.TagView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NoteListItemViewModel extends BaseObservable {
    public int id = 0;
    @Bindable
    public String title = "Test";

    @Bindable
    public String body = "It is body";

    @Bindable
    public List<String> images = new ArrayList<>();

    @Bindable
    public ArrayList<Tag> tags = new ArrayList<>();

    public String deletedAt = null;

    public String createdAt = "2017-01-01 00:00:00";
    public String updatedAt;
    private final BaseActivity activity;

    public NoteListItemViewModel(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * True only when the index is below the list size and that entry is non-null; the index is
     * expected to be non-negative.
     */
    public boolean hasImage(int index) {
        return this.images.size() > index && this.images.get(index) != null;
    }

    public boolean emptyImage() {
        return this.images.size() == 0;
    }

    public String getImage(int index) {
        if (!hasImage(index)) return null;
        return this.images.get(index).replace("image://", "content://");
    }

    /**
     * Takes the first bucket that matches the age of createdAt: under a minute, under an hour,
     * exactly one whole day, under a day, otherwise the locale's date format. Example: 90 minutes
     * ago gives minutes 90, hours 1, days 0, so the hours string with 1; 36 hours ago gives days
     * 1, so yesterday.
     */
    public String date() {
        try {
            Date current = new Date();
            Date date = DateTimeHelper.getLocalDate(this.createdAt);
            long diffFromNowSeconds = (current.getTime() - date.getTime()) / 1000;
            long minutes = diffFromNowSeconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;

            // A createdAt in the future makes minutes negative and so also lands here.
            if (minutes < 1) {
                return this.activity.getResources().getString(R.string.time_just_now);
            }
            if (minutes < 60) {
                return this.activity.getResources().getString(R.string.time_minutes, minutes);
            }
            if (days == 1) {
                return this.activity.getResources().getString(R.string.time_yesterday);
            }
            if (days == 0 && hours < 24) {
                return this.activity.getResources().getString(R.string.time_hours, hours);
            }
            return SimpleDateFormat.getDateInstance().format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when createdAt cannot be parsed.
        return "";
    }

    public boolean isEmptyTag() {
        return this.tags.size() == 0;
    }

    public SpannableStringBuilder tags() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int pos = 0;
        for (Tag tag : this.tags) {
            builder.append(tag.name).append(" ");
            builder.setSpan(new TagView(this.activity),
                pos,
                pos + tag.name.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            pos += tag.name.length() + " ".length();
        }
        return builder;
    }

    public interface ItemClickListener {
        void onClickItem(NoteListItemViewModel noteListItemViewModel);
    }
}
