package com.ralvilia.imagetopdf.converter.models;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Objects;

/**
 * A gallery folder (MediaStore bucket) with its images, its cover uri and its image count. Two
 * folders are equal when both name and bucket id match.
 */
public class ImagePickerFolderModel {
    private String dirName;
    private String bucketId;
    private Uri uri;
    private int count;
    private final ArrayList<ImagePickerModel> images = new ArrayList<>();

    public ImagePickerFolderModel(String dirName) {
        this.dirName = dirName;
    }

    /**
     * A bucket folder is created for the image that was found in it, so it starts with a count
     * of one.
     */
    public ImagePickerFolderModel(String dirName, String bucketId) {
        this.dirName = dirName;
        this.bucketId = bucketId;
        this.count = 1;
    }

    public String getDirName() {
        return dirName;
    }

    public void setBucketId(String bucketId) {
        this.bucketId = bucketId;
    }

    public Uri getUri() {
        return uri;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public ArrayList<ImagePickerModel> getImages() {
        return images;
    }

    public void addImage(ImagePickerModel model) {
        images.add(model);
    }

    /**
     * Counts one more image.
     */
    public void incrementCount() {
        count++;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ImagePickerFolderModel)) return false;
        ImagePickerFolderModel that = (ImagePickerFolderModel) o;
        return Objects.equals(dirName, that.dirName) && Objects.equals(bucketId, that.bucketId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(dirName, bucketId);
    }
}
