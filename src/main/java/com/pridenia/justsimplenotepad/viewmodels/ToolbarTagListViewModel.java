/*
 * Keeps the toolbar's tag filter as an observable list of row view models. loadTagList() rebuilds
 * the rows from the repository, and setSelectedTag() and getSelectedTag() move and read the
 * highlighted row. After a load, the first row has a null tag and stands for the 'All' choice, so
 * a null selection means that row. A reload keeps the previous selection by matching tag ids, so
 * callers can refresh the list without losing the user's choice.
 */
package com.pridenia.justsimplenotepad.viewmodels;

import android.databinding.ObservableArrayList;

import com.pridenia.justsimplenotepad.BR;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;

import io.reactivex.Completable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * View Model for Base Activity -> Toolbar -> Tag List
 */
public class ToolbarTagListViewModel extends ObservableArrayList<ToolbarTagListItemViewModel> {

    public TagRepository repository;
    public BaseActivity activity;

    /** For loadTagList() */
    private Scheduler scheduler;

    @Inject
    public ToolbarTagListViewModel(BaseActivity activity, TagRepository repository) {
        this.repository = repository;
        this.activity = activity;
        this.scheduler = Schedulers.io();
    }

    /**
     * Nothing runs until the Completable is subscribed. The current selection is then captured and
     * the rows are cleared. The 'All' row is added on the subscribing thread and is selected only
     * when no tag was selected. Each tag the repository emits becomes a row that is selected if
     * its id equals the captured tag's id. Example: with tag id 3 selected, a reload gives an
     * unselected 'All' row and a selected row for tag 3.
     */
    public Completable loadTagList() {
        return Completable.create(emitter -> {
            // Must be read before clear(), because afterwards no row is selected and the previous
            // choice would be lost.
            Tag curtag = getSelectedTag();

            clear();
            addTagItem(activity.getResources().getString(R.string.all), curtag == null);
            // Items are added on the main thread; the Completable finishes when findAll completes
            // or fails.
            repository.findAll()
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(tag -> addTagItem(tag,
                            curtag != null && curtag.id == tag.id))
                    .doOnComplete(() -> emitter.onComplete())
                    .subscribe(tag -> {}, emitter::onError);
        });
    }

    /**
     * Set tag that has been selected by user.
     */
    public void setSelectedTag(Tag tag)
    {
        // A null argument selects the row whose tag is null, which is the 'All' row. Otherwise the
        // rows whose tag id matches are selected and every other row is deselected.
        for (ToolbarTagListItemViewModel vm : this) {
            if (tag == null && vm.tag == null) {
                vm.selected = true;
            } else if (tag != null && vm.tag != null && vm.tag.id == tag.id) {
                vm.selected = true;
            } else {
                vm.selected = false;
            }

            // Sent for every row, changed or not, so bound views redraw their selection state.
            vm.notifyPropertyChanged(BR.selected);
        }
    }

    /**
     * Get tag that has been selected by user.
     *
     * @return selected tag;
     */
    public Tag getSelectedTag()
    {
        // Returns the tag of the first selected row in list order. A null result means either that
        // the 'All' row is selected or that nothing is, and callers cannot tell these cases apart.
        for (ToolbarTagListItemViewModel vm : this) {
            if (vm.selected) {
                return vm.tag;
            }
        }
        return null;
    }

    /**
     * Adds a row with no tag, used for the 'All' entry. Its label comes from the caller instead of
     * a tag.
     */
    private void addTagItem(String name, boolean selected) {
        ToolbarTagListItemViewModel toolbarVM = new ToolbarTagListItemViewModel();
        toolbarVM.name = name;
        toolbarVM.tag = null;
        toolbarVM.selected = selected;
        add(toolbarVM);
    }

    /**
     * Adds a row backed by a repository tag, labelled with tag.name as it is when the row is
     * built.
     */
    private void addTagItem(Tag tag, boolean selected) {
        ToolbarTagListItemViewModel toolbarVM = new ToolbarTagListItemViewModel();
        toolbarVM.name = tag.name;
        toolbarVM.tag = tag;
        toolbarVM.selected = selected;
        add(toolbarVM);
    }
}
