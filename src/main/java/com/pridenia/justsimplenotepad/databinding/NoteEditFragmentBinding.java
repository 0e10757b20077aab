/*
 * Provides the typed binding for the note_edit_fragment layout. It exposes no views by id, only
 * three variables: the customize repository, the fragment presenter and the view model. Its static
 * methods inflate or bind that layout through DataBindingUtil, using the default
 * DataBindingComponent when none is given. NoteEditFragmentBindingImpl implements the setters and
 * decides which variables lead to a rebind.
 */
package com.pridenia.justsimplenotepad.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;
import com.pridenia.justsimplenotepad.views.fragments.NoteEditFragment;
import com.pridenia.justsimplenotepad_database.repositories.CustomizeRepository;

public abstract class NoteEditFragmentBinding extends android.databinding.ViewDataBinding {

    @Bindable
    protected CustomizeRepository mCustomize;
    @Bindable
    protected NoteEditFragment mPresenter;
    @Bindable
    protected NoteEditViewModel mViewModel;

    /**
     * Takes no view arguments, because the layout's views have no ids and are held only inside the
     * subclass.
     */
    protected NoteEditFragmentBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCustomize(@Nullable CustomizeRepository customize);

    @Nullable
    public CustomizeRepository getCustomize() {
        return mCustomize;
    }

    public abstract void setPresenter(@Nullable NoteEditFragment presenter);

    @Nullable
    public NoteEditFragment getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable NoteEditViewModel viewModel);

    @Nullable
    public NoteEditViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static NoteEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoteEditFragmentBinding>inflate(inflater, R.layout.note_edit_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoteEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes no parent and false for attachToRoot, so the caller places the returned root in a
     * hierarchy.
     */
    @NonNull
    public static NoteEditFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoteEditFragmentBinding>inflate(inflater, R.layout.note_edit_fragment, null, false, bindingComponent);
    }

    public static NoteEditFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view already inflated from note_edit_fragment, using the supplied component, or the
     * default one when called through the one-argument overload.
     */
    public static NoteEditFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NoteEditFragmentBinding)bind(bindingComponent, view, R.layout.note_edit_fragment);
    }
}
