/*
 * Holds one notification as a Realm row filled by Gson; the client reads its sender, receiver,
 * photo and text, and changes only notificationRead through a setter. No field carries
 * @PrimaryKey, so Realm cannot update a stored notification in place by notificationId.
 */
package com.belvemex.models;

import io.realm.RealmObject;

/**
 * Realm model for one notification in the list. Gson builds it from the server reply.
 */
public class Notification extends RealmObject {

    private Integer notificationId;
    private String userName;
    private String userPhoto;
    private Integer senderId;
    private Integer receiverId;
    private String notificationDate;
    private Integer userVerification;
    private String notificationText;
    private String notificationType;
    private Integer notificationTypeId;
    private Integer notificationRead;

    public String getUserPhoto() {
        return userPhoto;
    }

    public Integer getSenderId() {
        return senderId;
    }

    public Integer getReceiverId() {
        return receiverId;
    }

    public String getNotificationText() {
        return notificationText;
    }

    /**
     * Boxed: null when the reply omits the read flag, so unboxing it directly throws
     * NullPointerException.
     */
    public Integer getNotificationRead() {
        return notificationRead;
    }

    public void setNotificationRead(Integer notificationRead) {
        this.notificationRead = notificationRead;
    }
}
