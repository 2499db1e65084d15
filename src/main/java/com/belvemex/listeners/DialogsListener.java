/*
 * Callbacks for a filter int, a search query, position clicks, and join or hide by dialog id.
 */
package com.belvemex.listeners;

public interface DialogsListener {
    void onFilter(int filter);
    void onSearch(String query);
    void onJoin(int dialog_id);
    void onHide(int dialog_id);
    void onClick(int position);
}
