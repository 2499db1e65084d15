/*
 * Declares the accessor pairs Realm uses for a conversation entry. The entry carries a
 * conversation id, the other user's identity and role, the latest message in several time forms,
 * an unread count, event details and a list of participant User objects.
 */
package io.realm;

import com.belvemex.models.User;

public interface com_belvemex_models_DialogRealmProxyInterface {
    /**
     * Boxed Long, so a dialog may exist with no conversation id set.
     */
    public Long realmGet$conversationId();
    public void realmSet$conversationId(Long value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userPhoto();
    public void realmSet$userPhoto(String value);
    public Integer realmGet$userRole();
    public void realmSet$userRole(Integer value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * The message time is stored three ways: as a display string, as a long and as another string.
     * Each has its own setter, so all three are set separately.
     */
    public String realmGet$messageTimeStr();
    public void realmSet$messageTimeStr(String value);
    /**
     * The only primitive here: messageTimeLong cannot hold null and defaults to zero when never
     * set, unlike the boxed Long version on the message type.
     */
    public long realmGet$messageTimeLong();
    public void realmSet$messageTimeLong(long value);
    public String realmGet$messageText();
    public void realmSet$messageText(String value);
    public String realmGet$messageTime();
    public void realmSet$messageTime(String value);
    public String realmGet$userLastActive();
    public void realmSet$userLastActive(String value);
    public Integer realmGet$totalUnread();
    public void realmSet$totalUnread(Integer value);
    public Integer realmGet$favorite();
    public void realmSet$favorite(Integer value);
    public Integer realmGet$userActive();
    public void realmSet$userActive(Integer value);
    public String realmGet$link();
    public void realmSet$link(String value);
    /**
     * A second set of user fields, under the dialogUser names, sits beside the userId, userName
     * and userPhoto fields above. They are independent columns.
     */
    public Integer realmGet$dialogUserId();
    public void realmSet$dialogUserId(Integer value);
    public String realmGet$dialogUserName();
    public void realmSet$dialogUserName(String value);
    public String realmGet$dialogUserPhoto();
    public void realmSet$dialogUserPhoto(String value);
    public Integer realmGet$dialogUserVerification();
    public void realmSet$dialogUserVerification(Integer value);
    /**
     * Event fields let a dialog also describe an event conversation, with its own event and
     * conversation images.
     */
    public Integer realmGet$eventId();
    public void realmSet$eventId(Integer value);
    public String realmGet$eventName();
    public void realmSet$eventName(String value);
    public String realmGet$eventImage();
    public void realmSet$eventImage(String value);
    public String realmGet$eventConversationImage();
    public void realmSet$eventConversationImage(String value);
    /**
     * A to-many link to User objects. Changing the list returned by a managed object writes
     * through to the database.
     */
    public RealmList<User> realmGet$participants();
    public void realmSet$participants(RealmList<User> value);
}
