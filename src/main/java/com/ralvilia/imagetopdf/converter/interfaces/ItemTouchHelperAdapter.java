package com.ralvilia.imagetopdf.converter.interfaces;

/**
 * Adapter side of a drag to reorder: each step of a move, a dismiss, and the move once the drag
 * is released.
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);

    void reallyMoved(int from, int to);
}
