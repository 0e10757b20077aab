package com.pridenia.justsimplenotepad_ui_widget.helpers;

import android.databinding.ObservableArrayList;
import android.support.v7.widget.RecyclerView;

/**
 * Adapter over the given list. It does not listen to the list: callers notify after they change
 * it.
 */
public abstract class ArrayRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final ObservableArrayList<T> list;

    public ArrayRecyclerAdapter(ObservableArrayList<T> list) {
        this.list = list;
    }

    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
