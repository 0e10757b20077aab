package com.pridenia.justsimplenotepad_ui_widget.helpers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Calls onScrollEnd once each time the last item comes into view; scrolling away from it, or the
 * list growing, arms it again.
 */
public abstract class RecyclerViewOnScrollEndListener extends RecyclerView.OnScrollListener {
    private final LinearLayoutManager layoutManager;
    private boolean atEnd = false;

    public RecyclerViewOnScrollEndListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = layoutManager.findLastVisibleItemPosition();
        if (last == RecyclerView.NO_POSITION || last < layoutManager.getItemCount() - 1) {
            atEnd = false;
            return;
        }
        if (atEnd) return;
        atEnd = true;
        onScrollEnd();
    }

    public abstract void onScrollEnd();
}
