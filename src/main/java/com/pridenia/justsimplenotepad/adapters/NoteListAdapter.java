/*
 * Feeds a RecyclerView of note rows built from NoteRepository pages of ten notes. findFirst,
 * findNext and updateSingleWithoutRearrangeOrder each return an Rx source that does nothing until
 * subscribed; it loads and converts notes on one shared single-thread scheduler, then changes list
 * and notifies the adapter on the main thread. transformNote turns a Note into a
 * NoteListItemViewModel, blocking until its tags are collected. currentPage links findFirst, which
 * resets it to 1, with findNext, which advances it. The filter methods only change the
 * repository's filter, so list keeps its rows until findFirst reloads them.
 */
package com.pridenia.justsimplenotepad.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.crashlytics.android.Crashlytics;
import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.databinding.NoteListItemBinding;
import com.pridenia.justsimplenotepad.helper.EditorHelper;
import com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel;
import com.pridenia.justsimplenotepad.views.activities.BaseActivity;
import com.pridenia.justsimplenotepad_database.models.Note;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_database.repositories.NoteRepository;
import com.pridenia.justsimplenotepad_database.repositories.TagRepository;
import com.pridenia.justsimplenotepad_ui_widget.helpers.BindingHolder;

import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class NoteListAdapter extends RecyclerView.Adapter<BindingHolder<NoteListItemBinding>> {

    /**
     * Schedulers.single() is one shared background thread, so the loads queue up and run one after
     * another instead of overlapping.
     */
    private final Scheduler scheduler;
    private final BaseActivity activity;
    private final NoteRepository noteRepository;
    private final TagRepository tagRepository;
    private ArrayList<NoteListItemViewModel> list;
    private NoteListItemViewModel.ItemClickListener listener;
    private RecyclerView recyclerView;
    /**
     * Page size for every findWithPagination call.
     */
    private final int LIMIT = 10;
    /**
     * 1-based page number; volatile because findFirst writes it on the calling thread while
     * findNext reads and increments it on the scheduler thread.
     */
    private volatile int currentPage = 1;

    @Inject
    public NoteListAdapter(BaseActivity activity, NoteRepository noteRepository, TagRepository tagRepository) {
        this.noteRepository = noteRepository;
        this.activity = activity;
        this.tagRepository = tagRepository;
        list = new ArrayList<>();
        scheduler = Schedulers.single();
    }

    public void setItemClickListener(NoteListItemViewModel.ItemClickListener listener){
        this.listener = listener;
    }

    public void filterWithKeywords(String keywords){
        noteRepository.filterWithKeywords(keywords);
    }

    public void filterWithTag(Tag tag){
        noteRepository.filterWithTag(tag);
    }

    public Single<List<NoteListItemViewModel>> findFirst(){
        Crashlytics.log("NoteListAdapter findFirst");

        // Reset before the query, so the next findNext continues from page 2.
        currentPage = 1;

        return noteRepository.findWithPagination( this.currentPage, LIMIT )
                .map(note -> transformNote(note))
                .toList()
                .subscribeOn(this.scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(list -> {
                    this.list.clear();
                    this.list.addAll(list);
                    // setRecyclerView must be called before this runs, since recyclerView is used
                    // here without a null check; clearing the pool drops the recycled holders.
                    recyclerView.getRecycledViewPool().clear();
                    notifyDataSetChanged();
                })
                .doOnError(throwable -> {
                    Crashlytics.logException(throwable);
                    throwable.printStackTrace();
                });
    }

    public Observable<?>findNext() {
        Crashlytics.log("NoteListAdapter findNext " + getCurrentPage() );

        // The count query and the page load run on the scheduler, because subscribeOn affects create
        // no matter where it sits in the chain. An item whose id is already in list is skipped, so
        // a note from an earlier page is never added twice. The view is redrawn once, on
        // completion.
        return Observable.<Integer>create(e -> {
            int count = noteRepository.countAsBlocking();
            // no further page to load
            if (count <= (currentPage * LIMIT)) {
                e.onComplete();
                return;
            }
            // The page is advanced before it is loaded, so a failed load still leaves currentPage
            // moved forward.
            currentPage += 1;
            e.onNext(currentPage);
            e.onComplete();
        }).flatMap(page -> noteRepository.findWithPagination(page, LIMIT))
                .map(note -> transformNote(note))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(scheduler)
                .filter(item -> !Observable.fromIterable(list)
                        .map(model -> model.id)
                        .contains(item.id)
                        .blockingGet())
                .doOnNext(note -> list.add(note))
                .doOnComplete(this::notifyDataSetChanged)
                .doOnError(e -> {
                    Crashlytics.logException(e);
                    e.printStackTrace();
                });
    }

    /**
     * Runs on whichever thread subscribes, which is the scheduler thread in these chains, because
     * blockingSubscribe waits for the whole tag stream. createdAt and updatedAt both come from
     * note.date.
     */
    private NoteListItemViewModel transformNote(Note note){
        final NoteListItemViewModel model = new NoteListItemViewModel(this.activity);
        model.id = note.id;
        model.title = note.title;
        model.body = note.body;
        model.createdAt = note.date;
        model.updatedAt = note.date;
        model.deletedAt = note.deleted_at;
        model.images = EditorHelper.getImageFromBody(note.body);
        // Cleared first so the model holds only this note's tags.
        model.tags.clear();

        noteRepository.tags(note)
                .doOnNext(tag -> model.tags.add(tag))
                .blockingSubscribe();

        return model;
    }

    /**
     * A linear scan by note id; -1 means the note is not in list, and callers treat that as "not
     * shown".
     */
    public int getIndexByNoteId(long id){
        for(int i=0; i<list.size(); i++){
            if( list.get(i).id == id){
                return i;
            }
        }

        return -1;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Reconciles one note with list after a change. A deleted note is removed if it is shown; a
     * new note goes to the top and is scrolled to; a note already shown is replaced at its index,
     * so the order is kept; a note the repository no longer finds is removed. The returned
     * Observable emits once, after 600 ms.
     */
    public Observable<?> updateSingleWithoutRearrangeOrder(int noteId){

        Maybe<?> source = this.noteRepository.find(noteId)
                .map(note -> transformNote(note))
                .subscribeOn(scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(model -> {
                    int index = getIndexByNoteId(model.id);
                    // A deleted note that isn't shown needs no change, and returning here keeps
                    // the removal below from getting index -1.
                    if( model.deletedAt != null && index < 0 ){
                        return;
                    }
                    if( model.deletedAt != null ){
                        Crashlytics.log("NoteListAdapter remove");
                        list.remove(index);
                        notifyItemRemoved(index);
                    }
                    else if( index < 0) {
                        Crashlytics.log("NoteListAdapter insert");

                        list.add(0, model);
                        notifyItemInserted(0);
                        if (recyclerView != null) {
                            recyclerView.scrollToPosition(0);
                        }
                    }
                    else {
                        Crashlytics.log("NoteListAdapter update");
                        list.set(index, model);
                        notifyItemChanged(index);
                    }
                })
                .doOnError(throwable -> {
                    Crashlytics.logException(throwable);
                    throwable.printStackTrace();
                })
                .doOnComplete(() -> {
                    // Runs only when find emits no note; if the id is not shown, list stays
                    // unchanged.
                    int index = getIndexByNoteId(noteId);
                    if( index >= 0 ){
                        Crashlytics.log("NoteListAdapter remove");
                        list.remove(index);
                        notifyItemRemoved(index);
                    }
                });

        // The lookup is subscribed on its own when the timer fires. Its result and errors are not
        // delivered through the returned Observable; an error is logged by doOnError and ends
        // there.
        return Observable.timer(600, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .doOnNext( val -> source.subscribe(model -> {}, throwable -> {}));
    }

    @Override
    public BindingHolder<NoteListItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<NoteListItemBinding>(activity, parent, R.layout.note_list_item );
    }

    @Override
    public long getItemId(int position) {
        // The row's id is the note's id.
        return list.get(position).id;
    }

    @Override
    public void onBindViewHolder(BindingHolder<NoteListItemBinding> holder, int position) {
        NoteListItemViewModel item = list.get(position);
        holder.binding.setViewModel(item);
        // The listener is passed as it is, which is null if setItemClickListener was never called.
        holder.binding.setPresenter(this.listener);
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public Tag getFilteredTag() {
        return this.noteRepository.getFilteredTag();
    }
}
