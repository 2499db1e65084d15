/*
 * Callback receiving the Filter of a clicked thumbnail.
 */
package com.belvemex.listeners;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter);
}
