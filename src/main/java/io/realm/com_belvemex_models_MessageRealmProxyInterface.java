/*
 * Declares the accessor pairs through which Realm reads and writes a chat message. A message holds
 * a Long id, its author's id, role, verification, name and photo, its text, and three time forms.
 * It also has a read marker, a list of attachments, a link, a type, an edit marker and the
 * conversation type and id it belongs to. On a managed message, setters need an open write
 * transaction.
 */
package io.realm;

import com.belvemex.models.Attachment;

public interface com_belvemex_models_MessageRealmProxyInterface {
    /**
     * The message id is a boxed Long, wider than the Integer ids used for users and posts.
     */
    public Long realmGet$messageId();
    public void realmSet$messageId(Long value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public Integer realmGet$userRole();
    public void realmSet$userRole(Integer value);
    public Integer realmGet$userVerification();
    public void realmSet$userVerification(Integer value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userPhoto();
    public void realmSet$userPhoto(String value);
    public String realmGet$messageText();
    public void realmSet$messageText(String value);
    /**
     * messageTime and messageTimeStr are both strings and are stored separately from the numeric
     * messageTimeLong.
     */
    public String realmGet$messageTime();
    public void realmSet$messageTime(String value);
    public String realmGet$messageTimeStr();
    public void realmSet$messageTimeStr(String value);
    /**
     * Read and edit states are boxed Integer codes, not Booleans, so callers compare them to
     * numbers and handle null.
     */
    public Integer realmGet$messageRead();
    public void realmSet$messageRead(Integer value);
    /**
     * Boxed Long, so a message's numeric time can be null, unlike the primitive long on dialogs.
     */
    public Long realmGet$messageTimeLong();
    public void realmSet$messageTimeLong(Long value);
    /**
     * A to-many link to Attachment objects. The list returned for a managed message writes changes
     * through.
     */
    public RealmList<Attachment> realmGet$attachments();
    public void realmSet$attachments(RealmList<Attachment> value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public Integer realmGet$isEdited();
    public void realmSet$isEdited(Integer value);
    public String realmGet$conversationType();
    public void realmSet$conversationType(String value);
    /**
     * The owning conversation is given by this id plus the conversationType string. Both are
     * stored on every message.
     */
    public Long realmGet$conversationId();
    public void realmSet$conversationId(Long value);
}
