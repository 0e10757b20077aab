/*
 * Declares the typed binding for the note_edit_tag_list_dialog layout. It has two variables, a
 * NoteTagDialogFragment presenter and a TagDialogViewModel, and exposes two views as fields: the
 * edit text and the tag list RecyclerView. The constructor receives those views already located by
 * the subclass and stores them once, so callers reach them without findViewById. The inflate
 * overloads all go through DataBindingUtil.inflate with this layout, and the bind overloads wrap a
 * view that was already inflated.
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
import android.widget.EditText;

public abstract class NoteEditTagListDialogBinding extends ViewDataBinding {
    protected NoteEditTagListDialogBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , EditText editText
        , android.support.v7.widget.RecyclerView tagListRecyclerview
) {
        super(bindingComponent, root, localFieldCount);
        // Both view fields are final and non-null, so the subclass must hand in views that the
        // layout actually contains.
        this.editText = editText;
        this.tagListRecyclerview = tagListRecyclerview;
    }
    /**
     * The subclass in this document stores the presenter without observing it. Changes inside the
     * fragment cause no rebind; only replacing the presenter does.
     */
    public abstract void setPresenter(@Nullable com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment presenter);

    @Nullable
    public com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment getPresenter() {
        return mPresenter;
    }

    @Bindable
    protected com.pridenia.justsimplenotepad.views.fragments.NoteTagDialogFragment mPresenter;
    /**
     * Unlike the presenter, the view model is registered by the subclass for change callbacks.
     */
    public abstract void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel viewModel);

    @Nullable
    public com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel mViewModel;
    @NonNull
    public final EditText editText;
    @NonNull
    public final android.support.v7.widget.RecyclerView tagListRecyclerview;

    @NonNull
    public static NoteEditTagListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so any custom adapters set globally apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteEditTagListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoteEditTagListDialogBinding>inflate(inflater, com.pridenia.justsimplenotepad.R.layout.note_edit_tag_list_dialog, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NoteEditTagListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteEditTagListDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent with attachToRoot false returns the dialog root detached, ready to be
        // placed by the caller.
        return DataBindingUtil.<NoteEditTagListDialogBinding>inflate(inflater, com.pridenia.justsimplenotepad.R.layout.note_edit_tag_list_dialog, null, false, bindingComponent);
    }
    public static NoteEditTagListDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NoteEditTagListDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Casts the library's result; the view must be the root of this dialog layout.
        return (NoteEditTagListDialogBinding)bind(bindingComponent, view, com.pridenia.justsimplenotepad.R.layout.note_edit_tag_list_dialog);
    }
}
