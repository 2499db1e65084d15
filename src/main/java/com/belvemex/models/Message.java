/*
 * Holds one chat message as a Realm row that Gson fills from the server reply, while setters let
 * the client change its id, read and edit flags, text, time, link, type, attachments and
 * conversation afterwards. Identity works in two ways: Realm stores and finds rows by messageId,
 * but equals and hashCode ignore the id and compare content instead. Every field is boxed, so any
 * of them is null when the reply leaves it out.
 */
package com.belvemex.models;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Objects;

/**
 * Realm model for one chat message, keyed by messageId. Gson builds it from the server reply;
 * a message not yet confirmed by the server has a negative id.
 */
public class Message extends RealmObject {

    @PrimaryKey
    private Long messageId;
    private Integer userId;
    private Integer userRole;
    private Integer userVerification;
    private String userName;
    private String userPhoto;
    private String messageText;
    private String messageTime;
    private String messageTimeStr;
    private Integer messageRead;
    private Long messageTimeLong;
    private RealmList<Attachment> attachments;
    private String link;
    private String type;
    private Integer isEdited;
    private String conversationType;
    private Long conversationId;

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    public String getMessageTime() {
        return messageTime;
    }

    public String getMessageTimeStr() {
        return messageTimeStr;
    }

    public void setMessageTimeStr(String messageTimeStr) {
        this.messageTimeStr = messageTimeStr;
    }

    public Integer getMessageRead() {
        return messageRead;
    }

    public void setMessageRead(Integer messageRead) {
        this.messageRead = messageRead;
    }

    public Long getMessageTimeLong() {
        return messageTimeLong;
    }

    public void setMessageTimeLong(Long messageTimeLong) {
        this.messageTimeLong = messageTimeLong;
    }

    public RealmList<Attachment> getAttachments() {
        return attachments;
    }

    public void setAttachments(RealmList<Attachment> attachments) {
        this.attachments = attachments;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getIsEdited() {
        return isEdited;
    }

    public void setIsEdited(Integer isEdited) {
        this.isEdited = isEdited;
    }

    public Long getConversationId() {
        return conversationId;
    }

    public void setConversationId(Long conversationId) {
        this.conversationId = conversationId;
    }

    /**
     * Matches a pending local message with its server echo, which has another id: the same sender,
     * conversation, type and text.
     */
    @Override
    public boolean equals(Object o) {
        // Null fields match each other through Objects.equals, so two messages with a null type
        // and the same sender, conversation and text are equal. Time, read flag and attachments
        // are not compared either, so two sends of one text by one user in one conversation also
        // count as equal.
        if (this == o) return true;
        if (!(o instanceof Message)) return false;
        Message message = (Message) o;
        return Objects.equals(userId, message.userId)
                && Objects.equals(conversationId, message.conversationId)
                && Objects.equals(type, message.type)
                && Objects.equals(messageText, message.messageText);
    }

    @Override
    public int hashCode() {
        // Hashes exactly the four fields equals compares, so equal messages get equal hashes;
        // setUserId, setConversationId, setType or setMessageText change the hash, so a message
        // should not be changed while it is a HashMap key or in a HashSet.
        return Objects.hash(userId, conversationId, type, messageText);
    }
}
