/*
 * Keeps an observable list of item view models for deleted notes, loaded from the note repository
 * in pages of 10. findFirst resets to page 1 and clears the list once it is subscribed, and
 * findNext moves to the next page. Items are appended only as notes flow through the returned
 * Observable, so nothing loads until a caller subscribes.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.databinding.ObservableArrayList;

import com.pridenia.justsimplenotepad.helper.EditorHelper;
import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.repositories.NoteRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ArchivedListViewModel extends ObservableArrayList<NoteListItemViewModel> {

    private final NoteRepository noteRepository;
    private final BaseActivity activity;
    private final int LIMIT = 10;
    private int currentPage = 1;

    @Inject
    public ArchivedListViewModel(NoteRepository noteRepository, BaseActivity activity) {
        this.noteRepository = noteRepository;
        this.activity = activity;
    }

    /**
     * The page counter goes up before the query, so findNext after findFirst asks for page 2; it
     * goes up even if the result is never subscribed.
     */
    public Observable<Note> findNext() {
        currentPage++;

        return noteRepository.findDeletedWithPagination(currentPage, LIMIT).doOnNext(note -> {
            addItem(note);
        });
    }

    public Observable<Note> findFirst() {
        currentPage = 1;

        return noteRepository.findDeletedWithPagination(currentPage, LIMIT)
                .doOnSubscribe((disposable) -> {
                    // Clearing on subscribe rather than on call keeps the old items until the
                    // reload actually starts.
                    clear();
                })
                .doOnNext(note -> {
                    addItem(note);
                });
    }

    private void addItem(Note data) {
        NoteListItemViewModel itemViewModel = new NoteListItemViewModel(activity);
        itemViewModel.id = data.id;
        itemViewModel.title = data.title;
        itemViewModel.body = data.body;
        itemViewModel.deletedAt = data.deleted_at;
        itemViewModel.images = EditorHelper.getImageFromBody(data.body);
        // Created and updated times both come from the note's single date field.
        itemViewModel.createdAt = data.date;
        itemViewModel.updatedAt = data.date;

        add(itemViewModel);
    }
}
