/*
 * Lists archived notes in a single-column RecyclerView with pull-to-refresh and paging. The
 * injected ArchivedListViewModel is itself the observable list that the Adapter displays, and it
 * loads data in pages. findFirst runs on start and on refresh, and findNext runs when the scroll
 * listener reports the end of the list; each is followed by notifyDataSetChanged once the load
 * completes. Each row binds a NoteListItemViewModel with this fragment as presenter, and
 * onClickItem opens ArchivedEditActivity for a row's note id.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.databinding.NoteListItemBinding;
import com.pridenia.justsimplenotepad.viewmodels.ArchivedListViewModel;
import com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel;
import com.pridenia.justsimplenotepad.views.activities.ArchivedEditActivity;
import com.pridenia.justsimplenotepad_ui_widget.FixGridLayoutManager;
import com.pridenia.justsimplenotepad_ui_widget.helpers.ArrayRecyclerAdapter;
import com.pridenia.justsimplenotepad_ui_widget.helpers.BindingHolder;
import com.pridenia.justsimplenotepad_ui_widget.helpers.RecyclerViewOnScrollEndListener;

import javax.inject.Inject;

public class ArchivedListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener , NoteListItemViewModel.ItemClickListener {

    @Inject ArchivedListViewModel listViewModel;

    /**
     * A one-column grid layout manager. The divider orientation and the scroll-end listener both
     * take it.
     */
    private GridLayoutManager layoutManager;
    /**
     * Created in onCreateView. The load callbacks call notifyDataSetChanged on it, so they rely on
     * the view having been built first.
     */
    Adapter adapter;

    //UI
    private SwipeRefreshLayout swipeRefreshView;

    public ArchivedListFragment() {
        super();
    }

    @Override
    public void onAttach(Context c) {
        super.onAttach(c);
        getDaggerComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.archived_list_fragment, container, false);
        layout.requestFocus();

        RecyclerView recyclerView = layout.findViewById(R.id.archived_list_recyclerview);
        // The adapter is given listViewModel itself, which type-checks because
        // ArchivedListViewModel is an ObservableArrayList of NoteListItemViewModel rows.
        adapter = new Adapter(listViewModel);
        this.layoutManager = new FixGridLayoutManager(getActivity(),1);

        RecyclerView.ItemDecoration itemDecoration =
                new DividerItemDecoration(recyclerView.getContext(), this.layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(this.layoutManager);
        recyclerView.setAdapter(adapter);
        // Tells RecyclerView that adapter changes do not resize the RecyclerView itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(
                new RecyclerViewOnScrollEndListener(this.layoutManager) {
                    @Override
                    public void onScrollEnd() {
                        // Load next page
                        listViewModel.findNext()
                                .doOnComplete(() -> {
                                    adapter.notifyDataSetChanged();
                                })
                                .subscribe();
                    }
                }
        );

        swipeRefreshView = layout.findViewById(R.id.swipe_refresh_view);
        swipeRefreshView.setOnRefreshListener(this);


        return layout;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Load first page
        listViewModel.findFirst()
                .doOnComplete(() -> {
                    adapter.notifyDataSetChanged();
                })
                .subscribe();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClickItem(NoteListItemViewModel item) {

        Intent intent = new Intent(getActivity(), ArchivedEditActivity.class);
        // noteId is the same key that ArchivedEditFragment reads from its arguments.
        intent.putExtra("noteId", item.id);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {

        // Load first page
        listViewModel.findFirst()
                .doOnComplete(() -> {
                    adapter.notifyDataSetChanged();
                    swipeRefreshView.setRefreshing(false);
                })
                .subscribe();
    }


    /**
     * Binds each row by position through getItem, giving it the row's view model and this fragment
     * as presenter. It then executes the bindings at once so a recycled view shows its new row
     * immediately.
     */
    public class Adapter extends ArrayRecyclerAdapter<NoteListItemViewModel, BindingHolder<NoteListItemBinding>> {
        public Adapter(final ObservableArrayList<NoteListItemViewModel> observableArrayList) {
            super(observableArrayList);
        }

        @Override
        public BindingHolder<NoteListItemBinding> onCreateViewHolder(ViewGroup parent, final int viewType) {
            return new BindingHolder<NoteListItemBinding>(getContext(), parent, R.layout.note_list_item);
        }

        @Override
        public void onBindViewHolder(BindingHolder<NoteListItemBinding> holder, final int position) {
            NoteListItemViewModel model = getItem(position);
            holder.binding.setViewModel(model);
            holder.binding.setPresenter(getFragmentContext());
            holder.binding.executePendingBindings();
        }
    }

    /**
     * Returns the outer fragment, because inside Adapter the keyword this would be the adapter.
     * The row binding receives it as presenter.
     */
    public ArchivedListFragment getFragmentContext() { return this; }
}
