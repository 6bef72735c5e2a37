/*
 * Pairs a colour string with a select flag. The string is stored as given, without a format check,
 * and the flag can only be written after construction.
 */
package com.ralvilia.imagetopdf.converter.models;

/**
 * A brush colour as "#RRGGBB".
 */
public class ColorModel {
    private String color;
    private boolean select;

    public ColorModel(String color, boolean select) {
        this.color = color;
        this.select = select;
    }

    public String getColor() {
        return color;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
