package com.ralvilia.imagetopdf.converter.interfaces;

/**
 * Row callbacks of the saved PDF list: the menu icon, a tap on the row and a long press.
 */
public interface RecyclerItemClick {
    void onMenuClicked(int pos);

    void onItemClicked(int pos);

    void onLongClick(int pos);
}
