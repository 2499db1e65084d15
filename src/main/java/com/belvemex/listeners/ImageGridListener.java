/*
 * Callback receiving the int position of a clicked grid image.
 */
package com.belvemex.listeners;

public interface ImageGridListener {
    void onClick(int position);
}
