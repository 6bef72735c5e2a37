package com.ralvilia.imagetopdf.converter.helpers;

/**
 * Reports the position tapped in a horizontal strip (filters, pages, colours, picked images).
 */
public interface FilterClick {
    void clickFilter(int pos);
}
