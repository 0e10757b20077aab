/*
 * Provides the typed binding for the note_edit layout. It exposes the four views a caller reaches
 * by id (the rich editor, the frame, the title field and the toolbar) plus presenter and
 * view-model variables. Its static methods inflate or bind that layout through DataBindingUtil.
 * NoteEditBindingImpl supplies the setters and the binding logic. A caller inflates or binds
 * first, then sets the variables, and reads the views through these final fields.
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
import com.pridenia.justsimplenotepad.views.activities.NoteEditActivity;

public abstract class NoteEditBinding extends android.databinding.ViewDataBinding {

    @NonNull
    public final com.pridenia.justsimplenotepad_ui_widget.RichEditor editor;
    @NonNull
    public final android.widget.FrameLayout frameLayout;
    @NonNull
    public final android.widget.EditText noteEditTitle;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @Bindable
    protected NoteEditActivity mPresenter;
    @Bindable
    protected NoteEditViewModel mViewModel;

    /**
     * localFieldCount is how many observable slots the subclass watches; the view arguments are
     * taken from the subclass's mapped bindings array.
     */
    protected NoteEditBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, com.pridenia.justsimplenotepad_ui_widget.RichEditor editor, android.widget.FrameLayout frameLayout, android.widget.EditText noteEditTitle, android.support.v7.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.editor = editor;
        this.frameLayout = frameLayout;
        this.noteEditTitle = noteEditTitle;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(@Nullable NoteEditActivity presenter);

    @Nullable
    public NoteEditActivity getPresenter() {
        return mPresenter;
    }

    public abstract void setViewModel(@Nullable NoteEditViewModel viewModel);

    @Nullable
    public NoteEditViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot behave as in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static NoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoteEditBinding>inflate(inflater, R.layout.note_edit, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static NoteEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root to a
     * hierarchy itself.
     */
    @NonNull
    public static NoteEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<NoteEditBinding>inflate(inflater, R.layout.note_edit, null, false, bindingComponent);
    }

    /**
     * Binds a view already inflated from note_edit, using the default component; the two-argument
     * overload lets the caller pass its own.
     */
    public static NoteEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NoteEditBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (NoteEditBinding)bind(bindingComponent, view, R.layout.note_edit);
    }
}
