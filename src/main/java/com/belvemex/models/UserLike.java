package com.belvemex.models;

import io.realm.RealmObject;

/**
 * Realm model for a user who liked a post. Gson builds it from the server reply.
 */
public class UserLike extends RealmObject {

    private Integer userId;
    private String userName;
    private String userPhoto;

    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhoto() {
        return userPhoto;
    }
}
