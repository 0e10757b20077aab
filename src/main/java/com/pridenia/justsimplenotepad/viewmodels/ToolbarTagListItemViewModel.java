/*
 * Holds one toolbar tag row: a display name, the tag (null for the 'All' row built by
 * ToolbarTagListViewModel) and a bindable selected flag.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.pridenia.justsimplenotepad_database.models.Tag;

public class ToolbarTagListItemViewModel extends BaseObservable {

    public String name;
    @Bindable public boolean selected = false;
    public Tag tag = null;

}
