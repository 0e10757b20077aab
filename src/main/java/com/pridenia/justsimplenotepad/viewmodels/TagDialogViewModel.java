/*
 * Backs a dialog that creates, renames or deletes one tag, keeping id, name and order as state.
 * setViewModel or empty fill the fields and notify bound views, setName follows edits, and save or
 * delete build a Tag from the fields and hand it to the repository.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.widget.Toast;

import com.pridenia.justsimplenotepad.BR;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class TagDialogViewModel extends BaseObservable {
    @Bindable
    public int id = 0;
    @Bindable
    public String name = "";
    public int order = 0;

    private final BaseActivity activity;
    private final TagRepository repository;

    // @formatter:off
    @Inject public TagDialogViewModel(BaseActivity activity, TagRepository repository) {this.activity = activity; this.repository = repository;}
    // @formatter:on

    public TagDialogViewModel empty() {
        // Resets all three fields to zero or empty, notifies the views, and returns this for
        // chaining.
        setViewModel(0, "", 0);
        return this;
    }

    public Completable save() {

        // An empty name shows a toast and returns an already completed Completable, so a
        // subscriber sees completion though nothing was stored.
        if (this.name.isEmpty()) {
            Toast.makeText(this.activity, R.string.tag_dialog_empty_name, Toast.LENGTH_SHORT).show();
            return Completable.complete();
        }

        Tag tag = new Tag();
        tag.name = this.name;
        tag.id = this.id;
        tag.order = this.order;

        return this.repository.save(tag);
    }

    public void setViewModel(int id, String name, int order) {
        this.id = id;
        this.name = name;
        this.order = order;
        // Only id and name are bindable, so order is not notified.
        this.notifyPropertyChanged(BR.id);
        this.notifyPropertyChanged(BR.name);
    }

    public Completable delete() {
        Tag tag = new Tag();
        tag.name = this.name;
        tag.id = this.id;
        tag.order = this.order;
        return this.repository.delete(tag);
    }

    /**
     * Notifies name so bound views and property listeners see the edit.
     */
    public void setName(String name) {
        this.name = name;
        this.notifyPropertyChanged(BR.name);
    }
}
