/*
 * Holds one editable page as two bitmaps plus its source uri. Each setter only reassigns the
 * reference, without copying or checking it, and the selected flag starts false until setSelected
 * changes it.
 */
package com.ralvilia.imagetopdf.converter.models;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One page being edited: the bitmap shown, the original that filters start from, and the image
 * uri it came from.
 */
public class BitmapModel {
    private Bitmap bitmap;
    /**
     * setBitmap never touches this field, so replacing the shown image leaves this one as it was.
     */
    private Bitmap originalBitmap;
    private Uri uri;
    private boolean selected;

    public BitmapModel(Bitmap bitmap, Bitmap originalBitmap, Uri uri) {
        this.bitmap = bitmap;
        this.originalBitmap = originalBitmap;
        this.uri = uri;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getOriginalBitmap() {
        return originalBitmap;
    }

    public void setOriginalBitmap(Bitmap originalBitmap) {
        this.originalBitmap = originalBitmap;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
