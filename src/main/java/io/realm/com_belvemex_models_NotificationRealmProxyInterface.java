/*
 * Declares the accessor pairs Realm uses for a notification. It holds an id, the sender's name,
 * photo and verification, sender and receiver user ids, a date string, text, a type as both a
 * string and an integer, and a read marker.
 */
package io.realm;

public interface com_belvemex_models_NotificationRealmProxyInterface {
    public Integer realmGet$notificationId();
    public void realmSet$notificationId(Integer value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userPhoto();
    public void realmSet$userPhoto(String value);
    /**
     * Sender and receiver are separate nullable Integer ids, so a notification records both sides.
     */
    public Integer realmGet$senderId();
    public void realmSet$senderId(Integer value);
    public Integer realmGet$receiverId();
    public void realmSet$receiverId(Integer value);
    public String realmGet$notificationDate();
    public void realmSet$notificationDate(String value);
    public Integer realmGet$userVerification();
    public void realmSet$userVerification(Integer value);
    public String realmGet$notificationText();
    public void realmSet$notificationText(String value);
    public String realmGet$notificationType();
    public void realmSet$notificationType(String value);
    /**
     * The type is stored twice, as text above and as this integer. The two are written by separate
     * setters.
     */
    public Integer realmGet$notificationTypeId();
    public void realmSet$notificationTypeId(Integer value);
    /**
     * notificationRead is a boxed Integer code rather than a Boolean, so it can be null when
     * unset.
     */
    public Integer realmGet$notificationRead();
    public void realmSet$notificationRead(Integer value);
}
