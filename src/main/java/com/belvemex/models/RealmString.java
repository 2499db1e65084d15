package com.belvemex.models;

import io.realm.RealmObject;

/**
 * Realm model wrapping one String, so that a list of ids can be stored.
 */
public class RealmString extends RealmObject {

    private String s;

    public String getS() {
        return s;
    }

    public void setS(String s) {
        this.s = s;
    }
}
