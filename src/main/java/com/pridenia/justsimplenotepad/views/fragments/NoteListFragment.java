/*
 * Shows a paged list of notes from the injected NoteListAdapter, with pull-to-refresh reloading
 * the first page and scrolling to the end loading the next. Tapping a note, or calling
 * startCreateNoteIntent, opens NoteEditActivity for a result; a successful return refreshes just
 * the edited note. Every RxJava subscription goes into compositeDisposable, which is cleared in
 * onDestroy. The scroll position is saved in onSaveInstanceState and restored in
 * onActivityCreated; the first page is loaded only when there is no saved position.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.adapters.NoteListAdapter;
import com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel;
import com.pridenia.justsimplenotepad.views.activities.NoteEditActivity;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_ui_widget.FixGridLayoutManager;
import com.pridenia.justsimplenotepad_ui_widget.helpers.RecyclerViewOnScrollEndListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class NoteListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, NoteListItemViewModel.ItemClickListener {
    /**
     * Both edit launches use this request code, and onActivityResult checks it.
     */
    public static final int ACTIVITY_RESULT_FROM_NOTE_EDIT = 3;

    private static final String STATE_RECYCLER_VIEW = "STATE_RECYCLER_VIEW";


    private GridLayoutManager layoutManager;

    private RecyclerView recyclerView;
    @Inject NoteListAdapter adapter;
    CompositeDisposable compositeDisposable;
    SwipeRefreshLayout swipeRefreshView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getDaggerComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.notelist_fragment, container, false);
        view.requestFocus();

        recyclerView = view.findViewById(R.id.notelist_recyclerview);

        adapter.setRecyclerView(recyclerView);
        // This must come before setAdapter, because RecyclerView does not allow stable ids to be
        // changed once the adapter has observers.
        adapter.setHasStableIds(true);
        adapter.setItemClickListener(this);


        layoutManager = new FixGridLayoutManager(getActivity(), 1);
        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerViewOnScrollEndListener(layoutManager) {
            @Override
            public void onScrollEnd() {
                // Paging is skipped while a refresh is running, so a next page is not appended to
                // a list that is being reloaded. Observing the empty stream on the main thread
                // defers nextData to a later main-thread message instead of running it inside the
                // scroll callback.
                if (swipeRefreshView.isRefreshing()) return;
                final Disposable disposable = Observable.empty()
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(() -> NoteListFragment.this.nextData())
                        .subscribe();
                compositeDisposable.add(disposable);
            }
        });

        // It is created after the scroll listener is added, but scroll callbacks and updateData
        // only run after onCreateView returns, so it exists by then.
        compositeDisposable = new CompositeDisposable();
        swipeRefreshView = view.findViewById(R.id.swipe_refresh_view);
        swipeRefreshView.setOnRefreshListener(this);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the layout manager's scroll state is saved, not the loaded notes.
        outState.putParcelable(STATE_RECYCLER_VIEW, layoutManager.onSaveInstanceState());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes and edits that did not return RESULT_OK.
        if (requestCode != ACTIVITY_RESULT_FROM_NOTE_EDIT || resultCode != Activity.RESULT_OK)
            return;

        // The id comes back under the same key onClickItem sends; it falls back to 0 when the
        // extra is missing.
        int noteId = data.getIntExtra("INTENT_KEY_NOTEID", 0);

        final Disposable disposable = adapter.updateSingleWithoutRearrangeOrder(noteId).subscribe();
        compositeDisposable.add(disposable);
    }

    public void startCreateNoteIntent() {
        // When the list is filtered by a tag, the new note starts with that tag.
        final Tag tag = adapter.getFilteredTag();
        final Intent intent = new Intent(getActivity(), NoteEditActivity.class);
        if (tag != null)
            intent.putExtra("INTENT_KEY_TAG", tag);
        startActivityForResult(intent, ACTIVITY_RESULT_FROM_NOTE_EDIT);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With a saved scroll state, the position is restored and no data is reloaded; otherwise,
        // including on a first start, the first page is loaded.
        if (savedInstanceState != null) {
            final Parcelable parcelable = savedInstanceState.getParcelable(STATE_RECYCLER_VIEW);
            if (parcelable != null)
                layoutManager.onRestoreInstanceState(parcelable);
            else
                updateData();
        } else updateData();
    }


    public void filterWithKeywords(String keyWords) {
        adapter.filterWithKeywords(keyWords);
    }

    public void filterWithTag(Tag tag) {
        adapter.filterWithTag(tag);
    }


    /**
     * doOnSubscribe adds the subscription to compositeDisposable, so onDestroy can cancel it. Only
     * on success is the list scrolled to the top and the refresh spinner stopped.
     */
    @SuppressLint("CheckResult")
    public void updateData() {
        adapter.findFirst()
                .doOnSubscribe(compositeDisposable::add)
                .doOnSuccess(list -> {
                    recyclerView.scrollToPosition(0);
                    swipeRefreshView.setRefreshing(false);
                }).subscribe();
    }

    public void nextData() {
        Disposable disposable = adapter.findNext()
                .subscribe();

        compositeDisposable.add(disposable);
    }

    @Override
    public void onResume() {
        super.onResume();


    }

    @Override
    public void onClickItem(NoteListItemViewModel viewModel) {
        Intent intent = new Intent(getActivity(), NoteEditActivity.class);
        intent.putExtra("INTENT_KEY_NOTEID", viewModel.id);
        startActivityForResult(intent, ACTIVITY_RESULT_FROM_NOTE_EDIT);
    }


    @Override
    public void onRefresh() {
        updateData();
    }

    public NoteListFragment getFragmentContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        // The check covers onDestroy running without onCreateView having created the container.
        // Clearing it cancels pending loads, so their callbacks cannot touch views after the
        // fragment is gone.
        if (compositeDisposable != null)
            compositeDisposable.clear();
        super.onDestroy();
    }
}
