/*
 * Callbacks for position clicks, a user id, login and profile actions.
 */
package com.belvemex.listeners;

public interface MenuListener {
    void onClick(int position);
    void onUser(int userID);
    void onLogin();
    void onProfile();
}
