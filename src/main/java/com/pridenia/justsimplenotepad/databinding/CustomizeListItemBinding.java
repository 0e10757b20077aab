/*
 * Declares the binding for one customize_list_item row. It exposes the row's drag button and
 * switch and holds a single view model variable, which the concrete class turns into the switch
 * state, the icon and the title. Its inflate and bind overloads all go through DataBindingUtil or
 * ViewDataBinding with R.layout.customize_list_item, and they pass the default binding component
 * when the caller gives none.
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
import android.widget.Switch;

import com.pridenia.justsimplenotepad.R;
import com.pridenia.justsimplenotepad.viewmodels.CustomizeItemViewModel;

public abstract class CustomizeListItemBinding extends ViewDataBinding {
  /**
   * Taken from slot 4 of the subclass's bindings array, which is located through
   * R.id.customize_list_item_drag_button. No binding expression writes to it. It is exposed so
   * that outside code can reach it.
   */
  @NonNull
  public final ImageButton customizeListItemDragButton;

  /**
   * Taken from slot 3. The subclass sets its checked state and visibility from the view model.
   */
  @NonNull
  public final Switch customizeListItemSwitch;

  @Bindable
  protected CustomizeItemViewModel mViewModel;

  /**
   * The subclass passes 1 for _localFieldCount, one observed slot for the view model.
   */
  protected CustomizeListItemBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageButton customizeListItemDragButton, Switch customizeListItemSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customizeListItemDragButton = customizeListItemDragButton;
    this.customizeListItemSwitch = customizeListItemSwitch;
  }

  /**
   * Abstract because the subclass must also register the view model for change notifications and
   * mark the row dirty.
   */
  public abstract void setViewModel(@Nullable CustomizeItemViewModel viewModel);

  @Nullable
  public CustomizeItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static CustomizeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomizeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds because the binding class is chosen from the customize_list_item layout id.
    return ((CustomizeListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.customize_list_item, root, attachToRoot, bindingComponent));
  }

  @NonNull
  public static CustomizeListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CustomizeListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates unattached, so the caller must add the returned root to a parent.
    return ((CustomizeListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.customize_list_item, null, false, bindingComponent));
  }

  public static CustomizeListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CustomizeListItemBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // Uses ViewDataBinding's protected static bind on a view that already holds this layout.
    return (CustomizeListItemBinding)bind(bindingComponent, view, R.layout.customize_list_item);
  }
}
