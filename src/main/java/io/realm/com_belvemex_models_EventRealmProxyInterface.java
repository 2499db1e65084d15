/*
 * Declares the accessor pairs Realm uses for an event: identity, text details, a date string, a
 * participant count and the owner's user id. It also holds a location as coordinates plus a name,
 * image metadata, moderation and join flags, a list of favorite photo strings and a linked
 * conversation id.
 */
package io.realm;

public interface com_belvemex_models_EventRealmProxyInterface {
    public Integer realmGet$eventId();
    public void realmSet$eventId(Integer value);
    public String realmGet$eventName();
    public void realmSet$eventName(String value);
    public String realmGet$eventDetails();
    public void realmSet$eventDetails(String value);
    public String realmGet$eventDate();
    public void realmSet$eventDate(String value);
    public Integer realmGet$participants();
    public void realmSet$participants(Integer value);
    public Integer realmGet$userId();
    public void realmSet$userId(Integer value);
    /**
     * Latitude and longitude are boxed Double, so an event may have no location. Either coordinate
     * can be null on its own.
     */
    public Double realmGet$eventLocationLat();
    public void realmSet$eventLocationLat(Double value);
    public Double realmGet$eventLocationLng();
    public void realmSet$eventLocationLng(Double value);
    public String realmGet$eventLocationName();
    public void realmSet$eventLocationName(String value);
    public String realmGet$eventImage();
    public void realmSet$eventImage(String value);
    public Integer realmGet$eventImageWidth();
    public void realmSet$eventImageWidth(Integer value);
    public Integer realmGet$eventImageHeight();
    public void realmSet$eventImageHeight(Integer value);
    /**
     * Boxed Boolean flags allow null as a third state alongside true and false.
     */
    public Boolean realmGet$eventModeration();
    public void realmSet$eventModeration(Boolean value);
    public Boolean realmGet$isJoin();
    public void realmSet$isJoin(Boolean value);
    /**
     * A list of plain strings held directly, not as wrapper objects, unlike the RealmString lists
     * on the dating profile.
     */
    public RealmList<String> realmGet$favoritePhotos();
    public void realmSet$favoritePhotos(RealmList<String> value);
    /**
     * Long, matching the conversationId type on dialogs, chat hints and messages.
     */
    public Long realmGet$conversationId();
    public void realmSet$conversationId(Long value);
}
