/*
 * One row of the tag list with id, name, order and a count that TagListViewModel fills from the
 * repository; countText formats the count with a localized resource string, which is what the
 * activity is kept for.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.app.Activity;
import android.databinding.BaseObservable;

import com.pridenia.justsimplenotepad.R;

public class TagListItemViewModel extends BaseObservable {
    public int id = 0;
    public String name = "Test";
    public int order = 0;
    public int count = 0;
    private final Activity activity;

    public TagListItemViewModel(Activity activity) {
        this.activity = activity;
    }

    public String countText() {
        return this.activity.getResources().getString(R.string.tag_list_item_count, this.count);
    }
}
