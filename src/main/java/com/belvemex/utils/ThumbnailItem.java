/*
 * Pairs a bitmap with a photo filter; a new item has no image and a fresh default Filter.
 */
package com.belvemex.utils;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;

    public ThumbnailItem() {
        image = null;
        filter = new Filter();
    }
}
