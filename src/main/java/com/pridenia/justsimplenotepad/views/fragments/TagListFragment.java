/*
 * Shows every tag in a list that can be reordered by dragging a handle and shortened by dismissing
 * items, with a create dialog and a modify-or-delete dialog. onCreateView wires the adapter to
 * listViewModel, attaches an ItemTouchHelper that is started from each row's drag button, and
 * builds both dialogs once. The two dialogs share one TagDialogViewModel: onClickItem fills it
 * from a row before the modify dialog opens, and onClickFloatButton resets it before the create
 * dialog opens. Each save or delete finishes by calling updateList, which reloads all tags and
 * redraws the rows, and onStart reloads the same way.
 */
package com.pridenia.justsimplenotepad.views.fragments;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.databinding.TagListItemBinding;
import com.pridenia.justsimplenotepad.databinding.TagModifyDialogBinding;
import com.pridenia.justsimplenotepad.helper.PromptDialog;
import com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel;
import com.pridenia.justsimplenotepad.viewmodels.TagListItemViewModel;
import com.pridenia.justsimplenotepad.viewmodels.TagListViewModel;
import com.pridenia.justsimplenotepad_ui_widget.helpers.ArrayRecyclerAdapter;
import com.pridenia.justsimplenotepad_ui_widget.helpers.BindingHolder;
import com.pridenia.justsimplenotepad_ui_widget.helpers.SimpleItemTouchCallbackHelper;

import java.util.Collections;

import javax.inject.Inject;

public class TagListFragment extends BaseFragment {

    /**
     * Forwards a touch on a row's drag button to the fragment, which turns it into a drag on the
     * ItemTouchHelper.
     */
    private interface ViewHolderOnTouchListener {
        void dragButtonOnTouch(View view, RecyclerView.ViewHolder viewHolder);
    }

    /**
     * One instance backs both dialogs, so its contents must be set by onClickItem or
     * onClickFloatButton before each dialog is shown.
     */
    @Inject
    TagDialogViewModel dialogViewModel;
    @Inject
    TagListViewModel listViewModel;

    /**
     * Both dialogs are built once in onCreateView and reused for every click.
     */
    private AlertDialog createAlertDialog;
    private AlertDialog modifyAlertDialog;
    private Adapter adapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getDaggerComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tag_list_fragment, container, false);
        rootView.requestFocus();

        adapter = new Adapter(listViewModel);
        RecyclerView recyclerView = instanceRecyclerView(rootView);
        recyclerView.setAdapter(adapter);

        SimpleItemTouchCallbackHelper simpleItemTouchCallbackHelper = new SimpleItemTouchCallbackHelper(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(simpleItemTouchCallbackHelper);
        touchHelper.attachToRecyclerView(recyclerView);
        // A touch on the drag button starts the drag right away, instead of waiting for the long
        // press the touch helper would otherwise need.
        adapter.setOnViewHolderOnTouchListener((view, viewHolder) -> {
            touchHelper.startDrag(viewHolder);
        });

        // The dialogs have to exist before any row or button click, because onClickItem and
        // onClickFloatButton only show them.
        instanceModifyDialog(inflater);
        instanceCreateDialog(inflater);

        return rootView;
    }

    private RecyclerView instanceRecyclerView(View rootView) {
        RecyclerView recyclerView = rootView.findViewById(R.id.tag_list_recyclerview);
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation()));
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setHasFixedSize(true);

        return recyclerView;
    }

    private void instanceModifyDialog(LayoutInflater inflater) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        TagModifyDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.tag_modify_dialog, null, false);
        binding.setViewModel(dialogViewModel);
        binding.setPresenter(this);
        builder.setTitle(R.string.drawer_tag);
        builder.setView(binding.getRoot());
        // Delete first asks for confirmation through PromptDialog, and the deletion happens only
        // if the user confirms.
        builder.setNeutralButton(R.string.delete, (dialog, which) -> {
            onClickDelete(dialogViewModel);
        });
        builder.setPositiveButton(R.string.modify, (dialog, which) -> {
            // The dialog closes straight away without waiting for the save; the list is reloaded
            // when the save completes.
            dialogViewModel.save()
                    .doOnComplete(this::updateList)
                    .subscribe();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.close, (dialog, which) -> {
            dialog.dismiss();
        });
        modifyAlertDialog = builder.create();
    }

    /**
     * Uses the same layout and view model as the modify dialog but offers no delete button.
     */
    private void instanceCreateDialog(LayoutInflater inflater) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        TagModifyDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.tag_modify_dialog, null, false);
        binding.setViewModel(dialogViewModel);
        binding.setPresenter(this);
        builder.setTitle(R.string.drawer_tag);
        builder.setView(binding.getRoot());
        builder.setPositiveButton(R.string.create, (dialog, which) -> {
            dialogViewModel.save()
                    .doOnComplete(this::updateList)
                    .subscribe();
            dialog.dismiss();
        });
        builder.setNegativeButton(R.string.close, (dialog, which) -> {
            dialog.dismiss();
        });
        createAlertDialog = builder.create();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloads on every start, so tags changed elsewhere show up when the fragment comes back.
        updateList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onClickItem(TagListItemViewModel tagListItemViewModel) {
        // Copies the tapped row's id, name and order into the shared dialog view model, then opens
        // the modify dialog.
        dialogViewModel.setViewModel(tagListItemViewModel.id, tagListItemViewModel.name, tagListItemViewModel.order);
        modifyAlertDialog.show();
    }

    public void onClickFloatButton() {
        // Calls empty() on the shared dialog view model before opening the create dialog, so it
        // does not start from the values of a tag that was opened earlier.
        dialogViewModel.empty();
        createAlertDialog.show();
    }

    public void onClickDelete(TagDialogViewModel model) {
        Log.i("modal aa", "ID:" + model.id);
        PromptDialog.show(
                getActivity(),
                getResources().getString(R.string.confirm_delete),
                (dialog, which) -> {
                    // After the user confirms, the tag is deleted and the list reloaded when
                    // deletion completes; the modify dialog and the prompt are closed straight
                    // away.
                    model.delete()
                            .doOnComplete(this::updateList)
                            .subscribe();
                    modifyAlertDialog.dismiss();
                    dialog.dismiss();
                }
        );
    }

    /**
     * Refreshes the rows only once findAll completes, because the adapter reads listViewModel
     * directly.
     */
    private void updateList() {
        listViewModel.findAll()
                .doOnComplete(() -> {
                    adapter.notifyDataSetChanged();
                })
                .subscribe();
    }

    /**
     * Returns the fragment from inside the inner Adapter, where this refers to the adapter; rows
     * use it as their presenter so clicks reach onClickItem.
     */
    public TagListFragment getFragmentContext() {
        return this;
    }

    /**
     * Reads rows from listViewModel and carries the move and dismiss callbacks that
     * SimpleItemTouchCallbackHelper calls during drags and dismissals.
     */
    public class Adapter extends ArrayRecyclerAdapter<TagListItemViewModel, BindingHolder<TagListItemBinding>>
            implements SimpleItemTouchCallbackHelper.ItemTouchHelperAdapter {

        /**
         * Null until the fragment sets it; touches on the drag button are ignored until then.
         */
        private ViewHolderOnTouchListener onTouchListener;

        public Adapter(ObservableArrayList<TagListItemViewModel> viewModels) {
            super(viewModels);
        }

        @Override
        public BindingHolder<TagListItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
            final BindingHolder<TagListItemBinding> holder = new BindingHolder<>(getContext(), parent, R.layout.tag_list_item);
            ImageButton dragButton = holder.binding.getRoot().findViewById(R.id.drag_button);

            dragButton.setOnTouchListener((v, event) -> {
                if (onTouchListener == null) {
                    return false;
                }

                onTouchListener.dragButtonOnTouch(v, holder);
                // Returns false in both cases, so the touch is never consumed and the button keeps
                // its normal handling.
                return false;
            });

            return holder;
        }

        @Override
        public void onBindViewHolder(BindingHolder<TagListItemBinding> holder, int position) {
            TagListItemViewModel viewModel = listViewModel.get(position);
            holder.binding.setViewModel(viewModel);
            holder.binding.setPresenter(getFragmentContext());
        }

        @Override
        public void onItemMove(int fromPosition, int toPosition) {
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(listViewModel, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(listViewModel, i, i - 1);
                }
            }
            // Runs after all the swaps, so it sees the final arrangement before the adapter is
            // told about the move.
            listViewModel.updateOrder();
            notifyItemMoved(fromPosition, toPosition);
        }

        @Override
        public void onItemDismiss(int position) {
            // Removes the item from the backing list before notifying the adapter, so the
            // adapter's count already matches when the removal animates.
            listViewModel.remove(position);
            notifyItemRemoved(position);
        }

        public void setOnViewHolderOnTouchListener(ViewHolderOnTouchListener onTouchListener) {
            this.onTouchListener = onTouchListener;
        }

    }

}
