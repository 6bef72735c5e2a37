/*
 * Carries a picked image's uri, size, modification time and selected flag, and moves all four
 * through a Parcel. Equality and hashing rest on the uri alone.
 */
package com.ralvilia.imagetopdf.converter.models;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A picked image. getSize holds the file size in bytes. Two models are equal when their uris
 * are, which is how the gallery matches selections across its lists.
 */
public class ImagePickerModel implements Parcelable {
    private Uri uri;
    private long size;
    private long dateModified;
    private boolean selected;

    /**
     * size and dateModified stay at zero, so a model built from a uri alone reports a size of 0.
     */
    public ImagePickerModel(Uri uri) {
        this.uri = uri;
    }

    public ImagePickerModel(Uri uri, long size, long dateModified) {
        this.uri = uri;
        this.size = size;
        this.dateModified = dateModified;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: uri, size, dateModified, then
     * one byte for selected. Changing one order without the other misreads every field after the
     * change.
     */
    protected ImagePickerModel(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        size = in.readLong();
        dateModified = in.readLong();
        selected = in.readByte() != 0;
    }

    public static final Creator<ImagePickerModel> CREATOR = new Creator<ImagePickerModel>() {
        @Override
        public ImagePickerModel createFromParcel(Parcel in) {
            return new ImagePickerModel(in);
        }

        @Override
        public ImagePickerModel[] newArray(int size) {
            return new ImagePickerModel[size];
        }
    };

    public Uri getUri() {
        return uri;
    }

    public long getSize() {
        return size;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImagePickerModel)) return false;
        // Only the uri is compared, so size, date and the selected flag are ignored, and two
        // models with null uris are equal.
        return Objects.equals(uri, ((ImagePickerModel) o).uri);
    }

    @Override
    public int hashCode() {
        // Hashes the uri alone to agree with equals; a null uri hashes to 0.
        return Objects.hashCode(uri);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeLong(size);
        dest.writeLong(dateModified);
        // selected goes out as a single byte, 1 or 0, because the Parcel constructor tests that
        // byte against 0.
        dest.writeByte((byte) (selected ? 1 : 0));
    }
}
