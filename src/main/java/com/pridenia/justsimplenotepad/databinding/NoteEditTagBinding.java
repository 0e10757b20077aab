/*
 * Declares the typed binding for the note_edit_tag layout, which has a single NoteTagViewModel
 * variable, and offers static factories that either inflate the layout or wrap a view that was
 * already inflated. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.note_edit_tag, and every bind overload ends in ViewDataBinding.bind. In both cases the
 * data binding library chooses the concrete subclass that is returned, not this class.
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

public abstract class NoteEditTagBinding extends ViewDataBinding {
    protected NoteEditTagBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
    /**
     * The subclass in this document stores the model in mViewModel, registers for its changes and
     * schedules a rebind; the getter below only reads that field.
     */
    public abstract void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.NoteTagViewModel viewModel);

    @Nullable
    public com.pridenia.justsimplenotepad.viewmodels.NoteTagViewModel getViewModel() {
        return mViewModel;
    }

    @Bindable
    protected com.pridenia.justsimplenotepad.viewmodels.NoteTagViewModel mViewModel;

    @NonNull
    public static NoteEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, so any custom binding adapters set through
        // DataBindingUtil.setDefaultComponent apply here too.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoteEditTagBinding>inflate(inflater, com.pridenia.justsimplenotepad.R.layout.note_edit_tag, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NoteEditTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NoteEditTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes a null parent with attachToRoot false, so the root view comes back unattached and
        // its layout_ attributes are not applied by any parent.
        return DataBindingUtil.<NoteEditTagBinding>inflate(inflater, com.pridenia.justsimplenotepad.R.layout.note_edit_tag, null, false, bindingComponent);
    }
    public static NoteEditTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static NoteEditTagBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a note_edit_tag layout; the library's result is cast to
        // this type.
        return (NoteEditTagBinding)bind(bindingComponent, view, com.pridenia.justsimplenotepad.R.layout.note_edit_tag);
    }
}
