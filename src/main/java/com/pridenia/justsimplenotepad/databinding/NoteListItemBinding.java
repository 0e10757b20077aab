/*
 * Declares the typed binding for one row of the note list layout. It has a NoteListItemViewModel
 * and an ItemClickListener presenter as variables and exposes the body text view as a field. The
 * setters are abstract, so storing values and rebinding are left to the concrete subclass the data
 * binding library returns from inflate or bind. All inflate overloads go through
 * DataBindingUtil.inflate with R.layout.note_list_item. Passing a parent with attachToRoot false
 * lets the row take its layout params from that parent without being added to it.
 */
package com.pridenia.justsimplenotepad.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class NoteListItemBinding extends ViewDataBinding {
    protected NoteListItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , android.widget.TextView noteListItemBody
) {
        super(bindingComponent, root, localFieldCount);
        // noteListItemBody is the only view kept as a field; it is fixed at construction and never
        // replaced.
        this.noteListItemBody = noteListItemBody;
    }
    /**
     * Both setters are abstract, so whether a new value triggers a rebind depends on the concrete
     * binding; the getters only return the stored fields.
     */
    public abstract void setPresenter(@Nullable com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel.ItemClickListener presenter);

    @Nullable
    public com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel.ItemClickListener getPresenter() {
        return mPresenter;
    }

    @Bindable
    protected com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel.ItemClickListener mPresenter;
    public abstract void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel viewModel);

    @Nullable
    public com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel mViewModel;
    @NonNull
    public final android.widget.TextView noteListItemBody;

    @NonNull
    public static NoteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload lets a caller supply its own
        // adapters instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoteListItemBinding>inflate(inflater, com.pridenia.justsimplenotepad.R.layout.note_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NoteListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null root, LayoutInflater ignores the layout_ attributes of the row's root
        // element.
        return DataBindingUtil.<NoteListItemBinding>inflate(inflater, com.pridenia.justsimplenotepad.R.layout.note_list_item, null, false, bindingComponent);
    }
    public static NoteListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NoteListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a note_list_item layout; the library's result is cast to
        // this type.
        return (NoteListItemBinding)bind(bindingComponent, view, com.pridenia.justsimplenotepad.R.layout.note_list_item);
    }
}
