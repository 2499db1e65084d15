/*
 * Callbacks for tab position, follow and following, chat, city, onPayFor, map, and removal of a
 * City with an int first_city.
 */
package com.belvemex.listeners;

import com.belvemex.models.City;

public interface ProfileListener {
    void onTab(int position);
    void onFollow();
    void onFollowing();
    void onChat();
    void onCity();
    void onPayFor();
    void onMap();
    void onRemovedCity(City city, int first_city);
}
