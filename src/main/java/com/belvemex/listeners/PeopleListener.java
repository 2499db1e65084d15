/*
 * Callbacks for a row click and a button click, each by position.
 */
package com.belvemex.listeners;

public interface PeopleListener {
    void onClick(int position);
    void onButton(int position);
}
