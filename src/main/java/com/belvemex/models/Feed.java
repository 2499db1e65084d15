/*
 * Stores one feed post as a Realm row. Public getters and setters go through realmGet$/realmSet$
 * accessors, which read the Java fields on an unmanaged object and the database row when Realm's
 * proxy overrides them. A post carries three lists, UserLike entries, hash tag strings and
 * Attachment objects, and each setter replaces its list as a whole. fullText is outside this
 * scheme: it is transient, is read and written directly, and starts false on every new or
 * re-queried instance.
 */
package com.belvemex.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_belvemex_models_FeedRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for one feed post, keyed by postId. Gson builds it from the server reply; the
 * attachments and hash tags are parsed by hand. fullText is view state only and is not stored.
 */
public class Feed extends RealmObject implements com_belvemex_models_FeedRealmProxyInterface {

    /**
     * Primary key: Realm keeps at most one Feed row per postId.
     */
    @PrimaryKey
    private Integer postId;
    /**
     * sort and isProfile have no public accessor; they are reached only through the realm
     * accessors.
     */
    private Integer sort;
    private Boolean isProfile;
    private String text;
    private String time;
    private Integer userId;
    private String userPhoto;
    private String userName;
    /**
     * likes is a count kept apart from userLikes and userOwnLike, so setLikes changes neither of
     * them and updating a like means setting each field.
     */
    private Integer likes;
    private Integer userOwnLike;
    private Integer userVerification;
    private RealmList<UserLike> userLikes;
    /**
     * Realm stores a list of Strings directly; on an unmanaged Feed this is null until setHashTags
     * is called.
     */
    private RealmList<String> hashTags;
    private RealmList<Attachment> attachments;
    /**
     * Transient, so Realm does not store it and Gson leaves it alone by default; the flag lives
     * only on this Java instance and starts as false.
     */
    private transient boolean fullText;

    public Feed() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Named getId but returns the postId key, read through realmGet$ so that a managed Feed gives
     * the stored column.
     */
    public Integer getId() {
        return realmGet$postId();
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public String getUserName() {
        return realmGet$userName();
    }

    public String getUserPhoto() {
        return realmGet$userPhoto();
    }

    /**
     * Returns the time string unchanged; no parsing or formatting is done here.
     */
    public String getDate() {
        return realmGet$time();
    }

    public String getText() {
        return realmGet$text();
    }

    public RealmList<Attachment> getAttachments() {
        return realmGet$attachments();
    }

    /**
     * On a managed Feed, this setter and every other one must run inside a Realm write
     * transaction, or Realm throws.
     */
    public void setAttachments(RealmList<Attachment> attachments) {
        realmSet$attachments(attachments);
    }

    public Integer getLikes() {
        return realmGet$likes();
    }

    public void setLikes(Integer likes) {
        realmSet$likes(likes);
    }

    public RealmList<UserLike> getUserLikes() {
        return realmGet$userLikes();
    }

    public void setUserLikes(RealmList<UserLike> userLikes) {
        realmSet$userLikes(userLikes);
    }

    public Integer getUserOwnLike() {
        return realmGet$userOwnLike();
    }

    public void setUserOwnLike(Integer userOwnLike) {
        realmSet$userOwnLike(userOwnLike);
    }

    public RealmList<String> getHashTags() {
        return realmGet$hashTags();
    }

    public void setHashTags(RealmList<String> hashTags) {
        realmSet$hashTags(hashTags);
    }

    /**
     * Reads the field directly, so a Feed fetched again from Realm returns false even if the text
     * was expanded on an earlier instance.
     */
    public boolean isFullText() {
        return fullText;
    }

    public void setFullText(boolean fullText) {
        this.fullText = fullText;
    }

    /**
     * Unmanaged path only: Realm's proxy replaces these overrides for stored posts, so logic added
     * here would not run on them.
     */
    @Override
    public RealmList<Attachment> realmGet$attachments() {
        return attachments;
    }

    @Override
    public RealmList<String> realmGet$hashTags() {
        return hashTags;
    }

    @Override
    public Boolean realmGet$isProfile() {
        return isProfile;
    }

    @Override
    public Integer realmGet$likes() {
        return likes;
    }

    @Override
    public Integer realmGet$postId() {
        return postId;
    }

    @Override
    public Integer realmGet$sort() {
        return sort;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public RealmList<UserLike> realmGet$userLikes() {
        return userLikes;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public Integer realmGet$userOwnLike() {
        return userOwnLike;
    }

    @Override
    public String realmGet$userPhoto() {
        return userPhoto;
    }

    @Override
    public Integer realmGet$userVerification() {
        return userVerification;
    }

    @Override
    public void realmSet$attachments(RealmList<Attachment> value) {
        attachments = value;
    }

    @Override
    public void realmSet$hashTags(RealmList<String> value) {
        hashTags = value;
    }

    @Override
    public void realmSet$isProfile(Boolean value) {
        isProfile = value;
    }

    @Override
    public void realmSet$likes(Integer value) {
        likes = value;
    }

    @Override
    public void realmSet$postId(Integer value) {
        postId = value;
    }

    @Override
    public void realmSet$sort(Integer value) {
        sort = value;
    }

    @Override
    public void realmSet$text(String value) {
        text = value;
    }

    @Override
    public void realmSet$time(String value) {
        time = value;
    }

    @Override
    public void realmSet$userId(Integer value) {
        userId = value;
    }

    /**
     * A plain assignment on the unmanaged path that keeps the given list reference without copying
     * it.
     */
    @Override
    public void realmSet$userLikes(RealmList<UserLike> value) {
        userLikes = value;
    }

    @Override
    public void realmSet$userName(String value) {
        userName = value;
    }

    @Override
    public void realmSet$userOwnLike(Integer value) {
        userOwnLike = value;
    }

    @Override
    public void realmSet$userPhoto(String value) {
        userPhoto = value;
    }

    @Override
    public void realmSet$userVerification(Integer value) {
        userVerification = value;
    }
}
