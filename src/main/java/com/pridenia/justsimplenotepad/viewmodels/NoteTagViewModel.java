/*
 * One selectable tag row that copies id, name and order from a Tag when built and holds the
 * checked state the picker reads and sets; later changes to that Tag do not reach it.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.databinding.BaseObservable;

import com.pridenia.justsimplenotepad_database.models.Tag;

public class NoteTagViewModel extends BaseObservable {

    public int id = 0;

    public String name = "Test";

    public int order = 0;

    public boolean checked = true;

    public NoteTagViewModel(Tag tag, boolean checked) {
        this.id = tag.id;
        this.name = tag.name;
        this.order = tag.order;
        this.checked = checked;
    }
}
