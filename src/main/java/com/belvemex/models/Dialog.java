/*
 * Stores one chat conversation as a Realm row. Its public getters and setters never touch the
 * fields directly; they go through the realmGet$/realmSet$ accessors. On a plain new Dialog()
 * those accessors read and write the Java fields, while on a managed object Realm's proxy subclass
 * overrides them to read and write the database row, so the same getter works in both cases.
 * Fields without a public getter or setter, such as eventName or userRole, are reached only
 * through the realm accessors. The message time is kept in three separate forms, and nothing here
 * derives one form from another.
 */
package com.belvemex.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_belvemex_models_DialogRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Realm model for one chat conversation, keyed by conversationId. Gson builds it from the
 * server's chat list; the dialogUser* fields are filled by the client from the participants.
 */
public class Dialog extends RealmObject implements com_belvemex_models_DialogRealmProxyInterface {

    /**
     * Primary key: Realm keeps at most one Dialog row per conversationId, so a reply that lists
     * the same chat again has to update that row rather than insert a second one.
     */
    @PrimaryKey
    private Long conversationId;
    private Integer userId;
    /**
     * Not initialised, so on a new unmanaged Dialog getParticipants returns null until something
     * assigns a list; on a managed object Realm returns the row's live list.
     */
    private RealmList<User> participants;
    private String eventConversationImage;
    private Integer eventId;
    private String eventName;
    private String eventImage;
    /**
     * messageTime is the raw string, messageTimeStr a display form and messageTimeLong a number;
     * whoever changes the time must call each setter, because none of them updates the others.
     */
    private String messageTime;
    private String messageTimeStr;
    /**
     * A primitive long, so it is 0 when never set, whereas the boxed fields stay null.
     */
    private long messageTimeLong;
    private String messageText;
    private String type;
    private String link;
    private String userPhoto;
    private Integer userRole;
    private Integer userActive;
    private String userLastActive;
    private Integer favorite;
    private Integer totalUnread;
    private String userName;
    /**
     * These are separate from userId, userName and userPhoto; writing the dialogUser* group leaves
     * those server values as they were.
     */
    private Integer dialogUserId;
    private String dialogUserPhoto;
    private String dialogUserName;
    private Integer dialogUserVerification;

    /**
     * The instanceof check is true only for Realm's generated proxy subclass, whose object context
     * must be injected before its accessors run; a plain new Dialog() skips it and behaves as an
     * ordinary Java object.
     */
    public Dialog() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Delegates to realmGet$ rather than reading the field so that a managed proxy returns the
     * stored column; reading the field directly on a managed object would give its default value
     * instead.
     */
    public Long getConversationId() {
        return realmGet$conversationId();
    }

    public void setConversationId(Long conversationId) {
        realmSet$conversationId(conversationId);
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public RealmList<User> getParticipants() {
        return realmGet$participants();
    }

    public String getMessageTime() {
        return realmGet$messageTime();
    }

    public void setMessageTime(String messageTime) {
        realmSet$messageTime(messageTime);
    }

    public String getMessageTimeStr() {
        return realmGet$messageTimeStr();
    }

    public void setMessageTimeStr(String messageTimeStr) {
        realmSet$messageTimeStr(messageTimeStr);
    }

    /**
     * This setter has no public getter; the value is read back only through
     * realmGet$messageTimeLong.
     */
    public void setMessageTimeLong(long messageTimeLong) {
        realmSet$messageTimeLong(messageTimeLong);
    }

    public String getMessageText() {
        return realmGet$messageText();
    }

    public void setMessageText(String messageText) {
        realmSet$messageText(messageText);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getLink() {
        return realmGet$link();
    }

    /**
     * Boxed, so this returns null rather than 0 when the server leaves the count out, and any
     * arithmetic on it needs a null check first.
     */
    public Integer getTotalUnread() {
        return realmGet$totalUnread();
    }

    public void setTotalUnread(Integer totalUnread) {
        realmSet$totalUnread(totalUnread);
    }

    public Integer getDialogUserId() {
        return realmGet$dialogUserId();
    }

    public void setDialogUserId(Integer dialogUserId) {
        realmSet$dialogUserId(dialogUserId);
    }

    public String getDialogUserName() {
        return realmGet$dialogUserName();
    }

    public void setDialogUserName(String dialogUserName) {
        realmSet$dialogUserName(dialogUserName);
    }

    public String getDialogUserPhoto() {
        return realmGet$dialogUserPhoto();
    }

    public void setDialogUserPhoto(String dialogUserPhoto) {
        realmSet$dialogUserPhoto(dialogUserPhoto);
    }

    /**
     * Write-only in the public API; the stored value is read back through
     * realmGet$dialogUserVerification.
     */
    public void setDialogUserVerification(Integer dialogUserVerification) {
        realmSet$dialogUserVerification(dialogUserVerification);
    }

    /**
     * These overrides are the unmanaged path: each one only returns or assigns its field. Realm's
     * proxy replaces them for managed objects, so any logic added here would not run on dialogs
     * read from the database.
     */
    @Override
    public Long realmGet$conversationId() {
        return conversationId;
    }

    @Override
    public Integer realmGet$dialogUserId() {
        return dialogUserId;
    }

    @Override
    public String realmGet$dialogUserName() {
        return dialogUserName;
    }

    @Override
    public String realmGet$dialogUserPhoto() {
        return dialogUserPhoto;
    }

    @Override
    public Integer realmGet$dialogUserVerification() {
        return dialogUserVerification;
    }

    @Override
    public String realmGet$eventConversationImage() {
        return eventConversationImage;
    }

    @Override
    public Integer realmGet$eventId() {
        return eventId;
    }

    @Override
    public String realmGet$eventImage() {
        return eventImage;
    }

    @Override
    public String realmGet$eventName() {
        return eventName;
    }

    @Override
    public Integer realmGet$favorite() {
        return favorite;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$messageText() {
        return messageText;
    }

    @Override
    public String realmGet$messageTime() {
        return messageTime;
    }

    /**
     * Returns 0 for a dialog whose numeric time was never set.
     */
    @Override
    public long realmGet$messageTimeLong() {
        return messageTimeLong;
    }

    @Override
    public String realmGet$messageTimeStr() {
        return messageTimeStr;
    }

    /**
     * Returns the field itself, so on an unmanaged Dialog the caller and this object share one
     * list, and a change made through either reference is seen by both.
     */
    @Override
    public RealmList<User> realmGet$participants() {
        return participants;
    }

    @Override
    public Integer realmGet$totalUnread() {
        return totalUnread;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public Integer realmGet$userActive() {
        return userActive;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    @Override
    public String realmGet$userLastActive() {
        return userLastActive;
    }

    @Override
    public String realmGet$userName() {
        return userName;
    }

    @Override
    public String realmGet$userPhoto() {
        return userPhoto;
    }

    @Override
    public Integer realmGet$userRole() {
        return userRole;
    }

    @Override
    public void realmSet$conversationId(Long value) {
        conversationId = value;
    }

    @Override
    public void realmSet$dialogUserId(Integer value) {
        dialogUserId = value;
    }

    @Override
    public void realmSet$dialogUserName(String value) {
        dialogUserName = value;
    }

    @Override
    public void realmSet$dialogUserPhoto(String value) {
        dialogUserPhoto = value;
    }

    @Override
    public void realmSet$dialogUserVerification(Integer value) {
        dialogUserVerification = value;
    }

    @Override
    public void realmSet$eventConversationImage(String value) {
        eventConversationImage = value;
    }

    @Override
    public void realmSet$eventId(Integer value) {
        eventId = value;
    }

    @Override
    public void realmSet$eventImage(String value) {
        eventImage = value;
    }

    @Override
    public void realmSet$eventName(String value) {
        eventName = value;
    }

    @Override
    public void realmSet$favorite(Integer value) {
        favorite = value;
    }

    @Override
    public void realmSet$link(String value) {
        link = value;
    }

    @Override
    public void realmSet$messageText(String value) {
        messageText = value;
    }

    @Override
    public void realmSet$messageTime(String value) {
        messageTime = value;
    }

    @Override
    public void realmSet$messageTimeLong(long value) {
        messageTimeLong = value;
    }

    @Override
    public void realmSet$messageTimeStr(String value) {
        messageTimeStr = value;
    }

    /**
     * Keeps the reference it is given, without copying it, and accepts null.
     */
    @Override
    public void realmSet$participants(RealmList<User> value) {
        participants = value;
    }

    @Override
    public void realmSet$totalUnread(Integer value) {
        totalUnread = value;
    }

    @Override
    public void realmSet$type(String value) {
        type = value;
    }

    @Override
    public void realmSet$userActive(Integer value) {
        userActive = value;
    }

    @Override
    public void realmSet$userId(Integer value) {
        userId = value;
    }

    @Override
    public void realmSet$userLastActive(String value) {
        userLastActive = value;
    }

    @Override
    public void realmSet$userName(String value) {
        userName = value;
    }

    @Override
    public void realmSet$userPhoto(String value) {
        userPhoto = value;
    }

    @Override
    public void realmSet$userRole(Integer value) {
        userRole = value;
    }
}
