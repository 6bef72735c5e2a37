package com.ralvilia.imagetopdf.converter.models;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter list of the filter screen. Types: 0 original, 1 gray, 2 lighten, 3 bright,
 * 4 black and white (gray), 5 sharp black, 6 magic color.
 */
public class EnhanceModel {

    public List<FilterModel> getFilterModels() {
        List<FilterModel> list = new ArrayList<>();
        list.add(new FilterModel("Original", 0));
        list.add(new FilterModel("Gray", 1));
        list.add(new FilterModel("Lighten", 2));
        list.add(new FilterModel("Bright", 3));
        list.add(new FilterModel("B & W", 4));
        list.add(new FilterModel("Sharp Black", 5));
        list.add(new FilterModel("Magic Color", 6));
        list.get(0).setSelect(true);
        return list;
    }
}
