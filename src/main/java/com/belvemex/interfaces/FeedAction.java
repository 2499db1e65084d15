/*
 * Callbacks delivering a RealmList of UserLike objects or one like String.
 */
package com.belvemex.interfaces;

import com.belvemex.models.UserLike;

import io.realm.RealmList;

public interface FeedAction {
    void setProfileFeedLikes(RealmList<UserLike> likes);
    void setProfileFeedLike(String like);
}
