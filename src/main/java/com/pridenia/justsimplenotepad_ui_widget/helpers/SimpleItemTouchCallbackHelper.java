/*
 * Turns ItemTouchHelper gestures into calls on an ItemTouchHelperAdapter. A vertical drag becomes
 * onItemMove with the dragged and target adapter positions, and a horizontal swipe becomes
 * onItemDismiss. The callback only forwards these calls; the adapter changes its data and
 * notifies.
 */
package com.pridenia.justsimplenotepad_ui_widget.helpers;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag up and down to move a row, swipe left or right to dismiss it. Drags are started by the
 * caller (ItemTouchHelper.startDrag), not by long press.
 */
public class SimpleItemTouchCallbackHelper extends ItemTouchHelper.Callback {

    public interface ItemTouchHelperAdapter {
        void onItemMove(int fromPosition, int toPosition);

        void onItemDismiss(int position);
    }

    private final ItemTouchHelperAdapter adapter;

    public SimpleItemTouchCallbackHelper(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
                ItemTouchHelper.START | ItemTouchHelper.END);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        // Returning true tells ItemTouchHelper the move took place, so dragging continues from the
        // target position; onItemMove has to have moved the item for that to hold.
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }
}
