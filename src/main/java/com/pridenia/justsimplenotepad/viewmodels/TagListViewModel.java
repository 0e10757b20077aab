/*
 * Loads every tag into an observable list of rows, then fills in each row's note count and emits
 * rows as their counts arrive; updateOrder writes the current row order back to storage. findAll
 * chains two stages inside one Observable: the tag query refills the list, and when it completes
 * countAll asks the repository for each row's count.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.databinding.ObservableArrayList;

import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

public class TagListViewModel extends ObservableArrayList<TagListItemViewModel> {

    private final TagRepository repository;
    private final BaseActivity activity;

    @Inject
    public TagListViewModel(BaseActivity activity, TagRepository repository) {
        this.repository = repository;
        this.activity = activity;
    }

    public Observable<TagListItemViewModel> findAll() {
        // The inner query clears the list on subscribe, so repeated findAll calls do not duplicate
        // rows; rows reach the subscriber only after their count is set, not as they are added.
        return Observable.create(emitter -> {
            this.repository.findAll()
                .doOnSubscribe(disposable -> this.all().clear())
                .doOnNext(this::addItem)
                .doOnComplete(() -> {
                    countAll().doOnNext(emitter::onNext)
                        .doOnComplete(() -> {
                            emitter.onComplete();
                        })
                        .subscribe();
                })
                .subscribe();
        });
    }

    private void addItem(Tag tag) {
        // Count starts at 0 and is set later by countAll.
        TagListItemViewModel itemViewModel = new TagListItemViewModel(activity);
        itemViewModel.id = tag.id;
        itemViewModel.name = tag.name;
        itemViewModel.order = tag.order;
        itemViewModel.count = 0;
        all().add(itemViewModel);
    }

    private Observable<TagListItemViewModel> countAll() {
        // Each row is emitted from the success of its own count query, and completion is signalled
        // once the loop has started a query for every row.
        return Observable.create(emitter -> {
            Observable.fromIterable(this.all())
                .doOnNext(tagListItemViewModel -> {
                    this.repository.getNoteCount(tagListItemViewModel.id)
                        .doOnSuccess(noteCount -> {
                            tagListItemViewModel.count = noteCount;
                            emitter.onNext(tagListItemViewModel);
                        })
                        .subscribe();
                })
                .doOnComplete(() -> emitter.onComplete())
                .subscribe();
        });
    }

    public void updateOrder() {
        // Orders count down from the list size: with three rows the first gets 3, then 2, then 1,
        // so the top row has the highest order.
        int order = all().size();
        ArrayList<Tag> list = new ArrayList<>();
        for (TagListItemViewModel itemViewModel : this) {
            Tag tag = new Tag();
            tag.id = itemViewModel.id;
            tag.name = itemViewModel.name;
            tag.order = order--;
            list.add(tag);
        }
        repository.updateAll(list).subscribe();
    }

    /**
     * Returns this list itself, not a copy.
     */
    public TagListViewModel all() {
        return this;
    }
}
