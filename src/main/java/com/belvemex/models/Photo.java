package com.belvemex.models;

import io.realm.RealmObject;

/**
 * Realm model for one image of a user or place.
 */
public class Photo extends RealmObject {

    private String path;

    public String getPath() {
        return path;
    }
}
