/*
 * Declares the abstract binding for the tag_modify_dialog layout. It exposes no view fields and
 * has two bindable fields, a TagListFragment presenter and a TagDialogViewModel.
 * TagModifyDialogBindingImpl supplies the setters. The static inflate and bind overloads create or
 * attach the binding for R.layout.tag_modify_dialog through DataBindingUtil, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
import com.pridenia.justsimplenotepad.viewmodels.TagDialogViewModel;
import com.pridenia.justsimplenotepad.views.fragments.TagListFragment;

public abstract class TagModifyDialogBinding extends ViewDataBinding {
  @Bindable
  protected TagListFragment mPresenter;

  @Bindable
  protected TagDialogViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots; TagModifyDialogBindingImpl passes 1, for the
   * view model.
   */
  protected TagModifyDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPresenter(@Nullable TagListFragment presenter);

  @Nullable
  public TagListFragment getPresenter() {
    return mPresenter;
  }

  public abstract void setViewModel(@Nullable TagDialogViewModel viewModel);

  @Nullable
  public TagDialogViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TagModifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagModifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast fails with ClassCastException if the layout yields another binding type.
    return (TagModifyDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.tag_modify_dialog, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TagModifyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TagModifyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attaching, so the caller must place the returned root view.
    return (TagModifyDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.tag_modify_dialog, null, false, bindingComponent);
  }

  public static TagModifyDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TagModifyDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Binds an existing view against R.layout.tag_modify_dialog, with the same cast as inflate.
    return (TagModifyDialogBinding)bind(bindingComponent, view, R.layout.tag_modify_dialog);
  }
}
