/*
 * Declares the typed binding for the archived_edit_fragment layout. It exposes the rich editor
 * view and holds the presenter and view model variables, while the concrete subclass decides what
 * setting them does to the views. Every inflate and bind overload ends in DataBindingUtil or
 * ViewDataBinding with R.layout.archived_edit_fragment, fills in the default binding component
 * when none is given, and casts the result to this type.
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

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.viewmodels.NoteEditViewModel;
import com.pridenia.justsimplenotepad.views.fragments.ArchivedEditFragment;
import com.pridenia.justsimplenotepad_ui_widget.RichEditor;

public abstract class ArchivedEditFragmentBinding extends ViewDataBinding {
  /**
   * Filled by the subclass from slot 3 of its bindings array, which it locates through
   * R.id.editor. It is the only view of the layout exposed publicly.
   */
  @NonNull
  public final RichEditor editor;

  /**
   * Stored by the subclass's setPresenter and returned as is by getPresenter.
   */
  @Bindable
  protected ArchivedEditFragment mPresenter;

  @Bindable
  protected NoteEditViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed objects. The subclass passes 1, a
   * single slot for the view model.
   */
  protected ArchivedEditFragmentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RichEditor editor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editor = editor;
  }

  /**
   * Abstract so that the subclass chooses whether a new presenter marks views dirty. The edit
   * implementation only stores it.
   */
  public abstract void setPresenter(@Nullable ArchivedEditFragment presenter);

  @Nullable
  public ArchivedEditFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable NoteEditViewModel viewModel);

  @Nullable
  public NoteEditViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent(), so callers without a custom component get the
   * default one.
   */
  @NonNull
  public static ArchivedEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchivedEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because DataBindingUtil picks the binding class from the layout id, and that
    // id is always archived_edit_fragment here.
    return ((ArchivedEditFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.archived_edit_fragment, root, attachToRoot, bindingComponent));
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must attach the returned root
   * view itself.
   */
  @NonNull
  public static ArchivedEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchivedEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    return ((ArchivedEditFragmentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.archived_edit_fragment, null, false, bindingComponent));
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static ArchivedEditFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ArchivedEditFragmentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // This is ViewDataBinding's protected static bind, which takes the component first and the
    // layout id last.
    return (ArchivedEditFragmentBinding)bind(bindingComponent, view, R.layout.archived_edit_fragment);
  }
}
