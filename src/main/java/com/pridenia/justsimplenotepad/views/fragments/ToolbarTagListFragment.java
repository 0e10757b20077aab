/*
 * Shows tags as a horizontal strip, reports each tapped tag to a listener and records it as the
 * selected tag in the list view model. onAttach injects the view model and requires the host
 * context to be the listener. onStart reloads the tags each time, and the selected tag is saved in
 * onSaveInstanceState and put back in onActivityCreated, so a recreated fragment keeps its
 * selection.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.databinding.ToolbarTagListItemBinding;
import com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel;
import com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListViewModel;
import com.pridenia.justsimplenotepad_database.models.Tag;
import com.pridenia.justsimplenotepad_ui_widget.helpers.ArrayRecyclerAdapter;
import com.pridenia.justsimplenotepad_ui_widget.helpers.BindingHolder;

import javax.inject.Inject;

public class ToolbarTagListFragment extends BaseFragment {

    /**
     * Implemented by the host context; onAttach fails if the context does not implement it.
     */
    public interface OnTagClickListener {
        void onTagClick(Tag tag);
    }

    /**
     * Bundle key for the selected tag across instance-state saves.
     */
    private static final String STATE_SELECTED_TAG = "STATE_SELECTED_TAG";

    @Inject
    ToolbarTagListViewModel listViewModel;

    private Adapter adapter;
    /**
     * Set in onAttach from the context, and can be replaced later through setOnTagClickListener.
     */
    private OnTagClickListener onTagClickListener = null;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getDaggerComponent().inject(this);

        try {
            onTagClickListener = (OnTagClickListener) context;
        } catch (ClassCastException ex) {
            throw new ClassCastException(context.toString() + " must implement OnTagClickListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.toolbar_tag_list_fragment, container, false);

        adapter = new Adapter(listViewModel);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // A horizontal, non-reversed layout puts the tags in a single scrolling row.
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Tags are reloaded on every start, and rows refresh only when loading completes. A failed
        // load is printed and leaves the strip as it is.
        listViewModel.loadTagList()
                .doOnComplete(() -> adapter.notifyDataSetChanged())
                .subscribe(() -> {}, Throwable::printStackTrace);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A null bundle means the fragment is starting fresh, and a missing saved tag leaves the
        // current selection as it is.
        if (savedInstanceState != null) {
            Tag tag = savedInstanceState.getParcelable(STATE_SELECTED_TAG);
            if (tag != null) {
                listViewModel.setSelectedTag(tag);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Stores whatever the view model reports as selected; the restore step above skips a null
        // value.
        outState.putParcelable(STATE_SELECTED_TAG, listViewModel.getSelectedTag());
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public void onTagClick(ToolbarTagListItemViewModel adapterItem) {
        // The listener is told about the tag before the selection is recorded in the view model.
        onTagClickListener.onTagClick(adapterItem.tag);
        listViewModel.setSelectedTag(adapterItem.tag);
    }

    /**
     * Lets the inner Adapter pass the fragment, not itself, as each row's presenter, so row clicks
     * reach onTagClick.
     */
    public ToolbarTagListFragment getFragmentContext() {
        return this;
    }

    public class Adapter extends ArrayRecyclerAdapter<ToolbarTagListItemViewModel, BindingHolder<ToolbarTagListItemBinding>> {

        /**
         * The view model is itself the list of item view models that backs the adapter.
         */
        private Adapter(ToolbarTagListViewModel viewModels) {
            super(viewModels);
        }

        @Override
        public BindingHolder<ToolbarTagListItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BindingHolder<ToolbarTagListItemBinding>(getContext(), parent, R.layout.toolbar_tag_list_item);
        }

        @Override
        public void onBindViewHolder(BindingHolder<ToolbarTagListItemBinding> holder, int position) {
            ToolbarTagListItemViewModel viewModel = getItem(position);

            // The row's binding receives both its item and the fragment, and
            // executePendingBindings applies them at once so recycled rows show the new tag right
            // away.
            holder.binding.setViewModel(viewModel);
            holder.binding.setPresenter(getFragmentContext());
            holder.binding.executePendingBindings();
        }

    }

}
