/*
 * Inflates a data binding layout through DataBindingUtil and passes its root view to
 * RecyclerView.ViewHolder. It keeps the binding so an adapter can set variables on it for each
 * row.
 */
package com.pridenia.justsimplenotepad_ui_widget.helpers;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * ViewHolder that inflates a data binding layout and keeps its binding.
 */
public class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final B binding;

    public BindingHolder(Context context, ViewGroup parent, @LayoutRes int layoutResId) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        this(DataBindingUtil.<B>inflate(LayoutInflater.from(context), layoutResId, parent, false));
    }

    private BindingHolder(B binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
