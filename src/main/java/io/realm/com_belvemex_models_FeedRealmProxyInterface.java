/*
 * Declares the accessor pairs through which Realm reads and writes a feed post. A post has an id,
 * author name, photo, id and verification, a time string and text. It also holds attachments, a
 * like count with the list of users who liked it, the viewer's own like marker, a profile flag,
 * hashtags and a sort value.
 */
package io.realm;

import com.belvemex.models.Attachment;
import com.belvemex.models.UserLike;

public interface com_belvemex_models_FeedRealmProxyInterface {
    public Integer realmGet$postId();
    public void realmSet$postId(Integer value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userPhoto();
    public void realmSet$userPhoto(String value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public Integer realmGet$userVerification();
    public void realmSet$userVerification(Integer value);
    public String realmGet$text();
    public void realmSet$text(String value);
    /**
     * A to-many link to Attachment objects. The list from a managed post is live, so edits to it
     * are persisted.
     */
    public RealmList<Attachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<Attachment> value);
    /**
     * likes is a stored count kept apart from the userLikes list. Changing the list does not
     * update this number.
     */
    public Integer realmGet$likes();
    public void realmSet$likes(Integer value);
    public RealmList<UserLike> realmGet$userLikes();
    public void realmSet$userLikes(RealmList<UserLike> value);
    public Integer realmGet$userOwnLike();
    public void realmSet$userOwnLike(Integer value);
    public Boolean realmGet$isProfile();
    public void realmSet$isProfile(Boolean value);
    /**
     * Hashtags are held as a list of plain strings.
     */
    public RealmList<String> realmGet$hashTags();
    public void realmSet$hashTags(RealmList<String> value);
    /**
     * sort is a boxed Integer column, so posts with a null sort value are possible.
     */
    public Integer realmGet$sort();
    public void realmSet$sort(Integer value);
}
