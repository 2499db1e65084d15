/*
 * Callback receiving the int position of a clicked smile.
 */
package com.belvemex.listeners;

public interface SmilesListener {
    void onClick(int position);
}
