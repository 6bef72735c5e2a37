package com.ralvilia.imagetopdf.converter.models;

/**
 * A named filter; type picks the image function in FilterImageActivity (0 is the original).
 */
public class FilterModel {
    private String name;
    private int type;
    private boolean select;

    public FilterModel(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
