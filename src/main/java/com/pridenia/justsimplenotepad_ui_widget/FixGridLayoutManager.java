package com.pridenia.justsimplenotepad_ui_widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * GridLayoutManager that skips a layout pass instead of crashing when the list changed under it
 * without a matching notification.
 */
public class FixGridLayoutManager extends GridLayoutManager {
    public FixGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("FixGridLayoutManager", "onLayoutChildren", e);
        }
    }

    @Override
    public boolean supportsPredictiveItemAnimations() {
        return false;
    }
}
