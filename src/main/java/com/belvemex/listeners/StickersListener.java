/*
 * Callback receiving the int position of a clicked sticker.
 */
package com.belvemex.listeners;

public interface StickersListener {
    void onClick(int position);
}
