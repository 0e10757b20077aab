/*
 * Declares the binding type for the toolbar tag list item layout. It holds a tag view model and a
 * ToolbarTagListFragment presenter, and offers static inflate and bind entry points that tie the
 * layout to a binding object. The setters are abstract, so a concrete subclass decides how a new
 * value marks the views for refresh. Callers inflate or bind first, then set the presenter and
 * view model; the views show nothing from the model until those setters run.
 */
package com.pridenia.justsimplenotepad.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.pridenia.justsimplenotepad.views.fragments.ToolbarTagListFragment;

abstract public class ToolbarTagListItemBinding extends ViewDataBinding {
    protected ToolbarTagListItemBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @Bindable
    protected com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel mViewModel;
    /**
     * Returns null until setViewModel has been called.
     */
    public @Nullable com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel getViewModel() { return mViewModel; }
    @Bindable
    protected ToolbarTagListFragment mPresenter;
    public @Nullable ToolbarTagListFragment getPresenter() { return mPresenter; }
    public abstract void setPresenter(@Nullable ToolbarTagListFragment presenter);
    public abstract void setViewModel(@Nullable com.pridenia.justsimplenotepad.viewmodels.ToolbarTagListItemViewModel viewModel);
    /**
     * Uses the default binding component; attachToRoot true adds the inflated view to root, while
     * false only uses root for layout parameters.
     */
    @NonNull
    public static ToolbarTagListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ToolbarTagListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ToolbarTagListItemBinding>inflate(inflater, com.pridenia.justsimplenotepad.R.layout.toolbar_tag_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ToolbarTagListItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so no container's layout parameters are applied and the view is
     * attached nowhere.
     */
    @NonNull
    public static ToolbarTagListItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ToolbarTagListItemBinding>inflate(inflater, com.pridenia.justsimplenotepad.R.layout.toolbar_tag_list_item, null, false, bindingComponent);
    }
    public static ToolbarTagListItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a view already inflated from toolbar_tag_list_item; the cast assumes the view carries
     * that layout.
     */
    public static ToolbarTagListItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (ToolbarTagListItemBinding)bind(bindingComponent, view, com.pridenia.justsimplenotepad.R.layout.toolbar_tag_list_item);
    }
}
