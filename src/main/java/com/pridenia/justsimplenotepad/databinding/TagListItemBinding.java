/*
 * Declares the abstract binding for the tag_list_item layout. It holds the dragButton and title
 * views plus the bindable view model and presenter fields, while TagListItemBindingImpl supplies
 * the setters. The static inflate overloads inflate R.layout.tag_list_item through
 * DataBindingUtil, and the bind overloads attach to a view that is already inflated. Overloads
 * without a DataBindingComponent fall back to DataBindingUtil.getDefaultComponent().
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
import android.widget.ImageButton;
import android.widget.TextView;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.viewmodels.TagListItemViewModel;
import com.pridenia.justsimplenotepad.views.fragments.TagListFragment;

public abstract class TagListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton dragButton;

  @NonNull
  public final TextView title;

  @Bindable
  protected TagListItemViewModel mViewModel;

  @Bindable
  protected TagListFragment mPresenter;

  /**
   * _localFieldCount is the number of observed slots; TagListItemBindingImpl passes 1, for the
   * view model.
   */
  protected TagListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      ImageButton dragButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dragButton = dragButton;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable TagListItemViewModel viewModel);

  @Nullable
  public TagListItemViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setPresenter(@Nullable TagListFragment presenter);

  @Nullable
  public TagListFragment getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static TagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the layout produces a TagListItemBinding; any other binding type throws
    // ClassCastException.
    return (TagListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.tag_list_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TagListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return (TagListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.tag_list_item, null, false, bindingComponent);
  }

  public static TagListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TagListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view against R.layout.tag_list_item; the cast fails the same way as in
    // inflate if another binding type results.
    return (TagListItemBinding)bind(bindingComponent, view, R.layout.tag_list_item);
  }
}
