package com.ralvilia.imagetopdf.converter.helpers;

/**
 * Callbacks of the selected images grid: a drag step, a removal and the edit icon.
 */
public interface GridListener {
    void onItemMoved(int fromPosition, int toPosition);

    void onItemDeleted(int pos);

    void onImageEdit(int pos);
}
