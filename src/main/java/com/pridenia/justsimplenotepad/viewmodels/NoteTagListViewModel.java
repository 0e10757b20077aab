/*
 * Keeps an observable list of tag rows with a checked flag for a tag picker, backed by the tag
 * repository. findAll refills the list from storage, setCheckedItem marks rows whose ids match
 * given tags, checkedTags reads the marked rows back as Tag objects, and create inserts a new tag
 * and appends its row.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.databinding.ObservableArrayList;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class NoteTagListViewModel extends ObservableArrayList<NoteTagViewModel> {

    private final TagRepository repository;
    private final BaseActivity activity;

    @Inject
    public NoteTagListViewModel(final BaseActivity activity, TagRepository repository) {
        this.repository = repository;
        this.activity = activity;
    }

    public Observable<Tag> findAll() {
        return repository.findAll()
            .doOnSubscribe(disposable -> clear())
            .doOnNext(this::addItem);
    }

    public void addItem(Tag tag) {
        add(new NoteTagViewModel(tag, false));
    }

    public List<Tag> checkedTags() {
        // Runs synchronously over the in-memory list through blockingGet; the resulting Tags carry
        // only id and name.
        return Observable.fromIterable(this)
            .filter(noteTagViewModel -> noteTagViewModel.checked)
            .map(noteTagViewModel -> new Tag(noteTagViewModel.id, noteTagViewModel.name))
            .toList()
            .blockingGet();
    }

    /**
     * Matches by id alone, scanning every row for every tag, so rows sharing an id all change and
     * tags with no matching row are ignored.
     */
    public void setCheckedItem(List<Tag> tags, final boolean checked) {
        for (Tag tag : tags) {
            for (NoteTagViewModel itemViewModel : this) {
                if (itemViewModel.id == tag.id) {
                    itemViewModel.checked = checked;
                }
            }
        }
    }

    /**
     * An empty name fails with the localized message and never reaches the repository. Otherwise
     * the inserted tag is appended on the main thread, where the views read this list, and then
     * completion is delivered there.
     */
    public Completable create(String tagName) {
        if (tagName.isEmpty())
            return Completable.error(new Exception(this.activity.getResources().getString(R.string.tag_dialog_empty_name)));

        // Id 0 and order 0 go to the insert; the appended row is built from the tag the repository
        // returns, not from this one.
        Tag tag = new Tag(0, tagName, 0);
        return Completable.create(emitter -> {
            Tag inserted = repository.blockingInsert(tag);
            AndroidSchedulers.mainThread().scheduleDirect(() -> addItem(inserted));
            emitter.onComplete();
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            ;
    }

}
