package com.ralvilia.imagetopdf.converter.interfaces;

/**
 * Row callbacks of the saved PDF list: the menu icon, a tap on the row and a long press.
 */
public interface RecyclerItemClick {
    void onItemCLicked(int pos);

    void onCiickedRecyclerItem(int pos);

    void onLongClick(int pos);
}
