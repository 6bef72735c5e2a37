package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;

/**
 * Stand-in for Zomato photofilters' SubFilter (the library is not served here): one step of a
 * Filter, changing the pixels of a mutable bitmap in place.
 */
public interface SubFilter {
    Bitmap process(Bitmap inputImage);
}
