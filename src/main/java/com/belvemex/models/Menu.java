package com.belvemex.models;

/**
 * One entry of the side menu: which item it is, its title (or the user for the profile entry), its
 * badge count and whether it is the screen shown at start.
 */
public class Menu {

    public enum MenuItem {PROFILE, FEED, DATING, CHAT, FOLLOWING, NOTIFICATIONS, LOCATOR, SETTINGS, LOGOUT, LOGIN}

    public MenuItem id;
    public Object object;
    public Integer badge;
    public boolean selected;

    public Menu(MenuItem id, Object object, Integer badge, boolean selected) {
        this.id = id;
        this.object = object;
        this.badge = badge;
        this.selected = selected;
    }
}
