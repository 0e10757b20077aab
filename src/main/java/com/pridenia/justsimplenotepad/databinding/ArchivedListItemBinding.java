/*
 * Declares the binding for one archived_list_item row. It exposes the title view and holds the
 * presenter, which handles row clicks, and the row's view model. The concrete subclass fills the
 * row from these variables. Its inflate and bind overloads all go through DataBindingUtil or
 * ViewDataBinding with R.layout.archived_list_item, and they supply the default binding component
 * where the caller gives none.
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
import android.widget.TextView;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.viewmodels.NoteListItemViewModel;
import com.pridenia.justsimplenotepad.views.fragments.ArchivedListFragment;

public abstract class ArchivedListItemBinding extends ViewDataBinding {
  /**
   * Passed in by the subclass from slot 1 of its bindings array. The subclass writes the note
   * title into it.
   */
  @NonNull
  public final TextView itemTitle;

  /**
   * The subclass reads this field each time the row is clicked and calls its onClickItem.
   */
  @Bindable
  protected ArchivedListFragment mPresenter;

  @Bindable
  protected NoteListItemViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, one observed slot for the view model.
   */
  protected ArchivedListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemTitle = itemTitle;
  }

  public abstract void setPresenter(@Nullable ArchivedListFragment presenter);

  @Nullable
  public ArchivedListFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable NoteListItemViewModel viewModel);

  @Nullable
  public NoteListItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ArchivedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchivedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the binding class is chosen from the archived_list_item layout id.
    return ((ArchivedListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.archived_list_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static ArchivedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ArchivedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent and no attaching, the caller must add the returned root, for example from a
    // list adapter.
    return ((ArchivedListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.archived_list_item, null, false, bindingComponent));
  }

  public static ArchivedListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ArchivedListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's protected static bind on a view that already holds this layout.
    return (ArchivedListItemBinding)bind(bindingComponent, view, R.layout.archived_list_item);
  }
}
