/*
 * Callbacks carrying a user id for a profile or a link String.
 */
package com.belvemex.listeners;

public interface NotificationsListener {
    void onProfile(int userID);
    void onLink(String link);
}
