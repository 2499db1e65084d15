/*
 * Callback receiving the int position of a clicked item.
 */
package com.belvemex.listeners;

public interface ClickListener {
    void onClick(int position);
}
