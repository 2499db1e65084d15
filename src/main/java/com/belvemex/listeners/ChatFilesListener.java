/*
 * Generic callback pair for opening and closing an item of type T.
 */
package com.belvemex.listeners;

public interface ChatFilesListener<T> {
    void onOpen(T item);
    void onClose(T item);
}
