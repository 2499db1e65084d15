/*
 * Holds one event record as a Realm model and lets it be passed between Android components as a
 * Parcelable. Each public getter and setter only forwards to its realmGet$ or realmSet$ accessor.
 * On a plain object those accessors read and write the fields directly, while a Realm-managed
 * proxy subclass overrides them to reach the database. The Parcel constructor and writeToParcel
 * must keep the same field order. toString reads through the same accessors, so it also shows
 * managed values.
 */
package com.belvemex.models;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_belvemex_models_EventRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class Event extends RealmObject implements Parcelable, com_belvemex_models_EventRealmProxyInterface {
    /**
     * eventId is the primary key, so stored Events must have distinct ids. It is boxed, so a new
     * unmanaged Event has it null until setEventId is called.
     */
    @PrimaryKey
    private Integer eventId;
    private String eventName;
    private String eventDetails;
    private String eventImage;
    /**
     * eventImageWidth and eventImageHeight are boxed Integers that writeToParcel unboxes. Both
     * must be non-null before the Event is parcelled.
     */
    private Integer eventImageWidth;
    private Integer eventImageHeight;
    private Integer userId;
    /**
     * The coordinates are boxed Doubles. A null in either makes writeDouble in writeToParcel throw
     * NullPointerException on unboxing.
     */
    private Double eventLocationLat;
    private Double eventLocationLng;
    private String eventLocationName;
    private String eventDate;
    /**
     * The public accessors for this field are getJoin and setJoin. The parcel stores it as one
     * byte, 1 for true and 0 for false.
     */
    private Boolean isJoin;
    private Integer participants;
    /**
     * Neither written to nor read from the parcel, so an Event rebuilt from a Parcel has
     * eventModeration null.
     */
    private Boolean eventModeration;
    private Long conversationId;
    /**
     * Not carried by the parcel either. After a round trip through Parcel the list is null, not
     * empty.
     */
    private RealmList<String> favoritePhotos;

    /**
     * Realm instantiates its proxy subclasses through this constructor. The instanceof check runs
     * realm$injectObjectContext only for those, so a plain new Event() stays unmanaged with every
     * field null.
     */
    public Event() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them. A Parcel carries no field names,
     * so moving one read or write shifts every later value into the wrong field. The last two
     * fields of the class are never read here.
     */
    protected Event(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$eventId(in.readInt());
        realmSet$eventName(in.readString());
        realmSet$eventDetails(in.readString());
        realmSet$eventImage(in.readString());
        realmSet$eventImageWidth(in.readInt());
        realmSet$eventImageHeight(in.readInt());
        realmSet$userId(in.readInt());
        realmSet$eventLocationLat(in.readDouble());
        realmSet$eventLocationLng(in.readDouble());
        realmSet$eventLocationName(in.readString());
        realmSet$eventDate(in.readString());
        // Any non-zero byte becomes true, matching the 1 or 0 written in writeToParcel.
        realmSet$isJoin(in.readByte() != 0);
        realmSet$participants(in.readInt());
        realmSet$conversationId(in.readLong());
    }

    /**
     * Android finds this static field by its name CREATOR to rebuild Events from a Parcel.
     * newArray only allocates an array of nulls of the requested size.
     */
    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public Integer getEventId() {
        return realmGet$eventId();
    }

    public void setEventId(Integer eventId) {
        realmSet$eventId(eventId);
    }

    public String getEventName() {
        return realmGet$eventName();
    }

    public void setEventName(String eventName) {
        realmSet$eventName(eventName);
    }

    public String getEventDetails() {
        return realmGet$eventDetails();
    }

    public void setEventDetails(String eventDetails) {
        realmSet$eventDetails(eventDetails);
    }

    public String getEventImage() {
        return realmGet$eventImage();
    }

    public void setEventImage(String eventImage) {
        realmSet$eventImage(eventImage);
    }

    public Integer getEventImageWidth() {
        return realmGet$eventImageWidth();
    }

    public void setEventImageWidth(Integer eventImageWidth) {
        realmSet$eventImageWidth(eventImageWidth);
    }

    public Integer getEventImageHeight() {
        return realmGet$eventImageHeight();
    }

    public void setEventImageHeight(Integer eventImageHeight) {
        realmSet$eventImageHeight(eventImageHeight);
    }

    public Integer getUserId() {
        return realmGet$userId();
    }

    public void setUserId(Integer userId) {
        realmSet$userId(userId);
    }

    public Double getEventLocationLat() {
        return realmGet$eventLocationLat();
    }

    public void setEventLocationLat(Double eventLocationLat) {
        realmSet$eventLocationLat(eventLocationLat);
    }

    public Double getEventLocationLng() {
        return realmGet$eventLocationLng();
    }

    public void setEventLocationLng(Double eventLocationLng) {
        realmSet$eventLocationLng(eventLocationLng);
    }

    public String getEventLocationName() {
        return realmGet$eventLocationName();
    }

    public void setEventLocationName(String eventLocationName) {
        realmSet$eventLocationName(eventLocationName);
    }

    public String getEventDate() {
        return realmGet$eventDate();
    }

    public void setEventDate(String eventDate) {
        realmSet$eventDate(eventDate);
    }

    /**
     * getJoin returns the boxed value, so a caller that unboxes it into a boolean throws
     * NullPointerException when isJoin was never set.
     */
    public Boolean getJoin() {
        return realmGet$isJoin();
    }

    public void setJoin(Boolean join) {
        realmSet$isJoin(join);
    }

    public Integer getParticipants() {
        return realmGet$participants();
    }

    public void setParticipants(Integer participants) {
        realmSet$participants(participants);
    }

    public Boolean getEventModeration() {
        return realmGet$eventModeration();
    }

    public void setEventModeration(Boolean eventModeration) {
        realmSet$eventModeration(eventModeration);
    }

    /**
     * On an unmanaged Event this returns the stored list object itself, so changes made by the
     * caller alter this Event's list.
     */
    public RealmList<String> getFavoritePhotos() {
        return realmGet$favoritePhotos();
    }

    public void setFavoritePhotos(RealmList<String> favoritePhotos) {
        realmSet$favoritePhotos(favoritePhotos);
    }

    public Long getConversationId() {
        return realmGet$conversationId();
    }

    public void setConversationId(Long conversationId) {
        realmSet$conversationId(conversationId);
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeString accepts null, so the string fields may be null. Every boxed Integer, Double,
     * Long and Boolean is unboxed, so a null in any of them throws NullPointerException.
     * eventModeration and favoritePhotos are skipped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(realmGet$eventId());
        dest.writeString(realmGet$eventName());
        dest.writeString(realmGet$eventDetails());
        dest.writeString(realmGet$eventImage());
        dest.writeInt(realmGet$eventImageWidth());
        dest.writeInt(realmGet$eventImageHeight());
        dest.writeInt(realmGet$userId());
        dest.writeDouble(realmGet$eventLocationLat());
        dest.writeDouble(realmGet$eventLocationLng());
        dest.writeString(realmGet$eventLocationName());
        dest.writeString(realmGet$eventDate());
        // For example, isJoin true writes byte 1, and the constructor's != 0 test turns it back
        // into true.
        dest.writeByte((byte) (realmGet$isJoin() ? 1 : 0));
        dest.writeInt(realmGet$participants());
        // conversationId is written last, after participants, to mirror the constructor's final
        // read of a long.
        dest.writeLong(realmGet$conversationId());

    }

    /**
     * Uses the realmGet$ accessors instead of the fields, so a managed proxy prints database
     * values. The output includes eventModeration and favoritePhotos, which the parcel drops.
     */
    @Override
    public String toString() {
        return "Event{" +
                "eventId=" + realmGet$eventId() +
                ", eventName='" + realmGet$eventName() + '\'' +
                ", eventDetails='" + realmGet$eventDetails() + '\'' +
                ", eventImage='" + realmGet$eventImage() + '\'' +
                ", eventImageWidth=" + realmGet$eventImageWidth() +
                ", eventImageHeight=" + realmGet$eventImageHeight() +
                ", userId=" + realmGet$userId() +
                ", eventLocationLat=" + realmGet$eventLocationLat() +
                ", eventLocationLng=" + realmGet$eventLocationLng() +
                ", eventLocationName='" + realmGet$eventLocationName() + '\'' +
                ", eventDate='" + realmGet$eventDate() + '\'' +
                ", conversationId=" + realmGet$conversationId() +
                ", isJoin=" + realmGet$isJoin() +
                ", participants=" + realmGet$participants() +
                ", eventModeration=" + realmGet$eventModeration() +
                ", favoritePhotos=" + realmGet$favoritePhotos() +
                '}';
    }

    /**
     * Each realmGet$ below returns its raw field with no default. On an unmanaged Event the fields
     * are the only storage, and a managed proxy subclass overrides every one of these.
     */
    @Override
    public Long realmGet$conversationId() {
        return conversationId;
    }

    @Override
    public String realmGet$eventDate() {
        return eventDate;
    }

    @Override
    public String realmGet$eventDetails() {
        return eventDetails;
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
    public Integer realmGet$eventImageHeight() {
        return eventImageHeight;
    }

    @Override
    public Integer realmGet$eventImageWidth() {
        return eventImageWidth;
    }

    @Override
    public Double realmGet$eventLocationLat() {
        return eventLocationLat;
    }

    @Override
    public Double realmGet$eventLocationLng() {
        return eventLocationLng;
    }

    @Override
    public String realmGet$eventLocationName() {
        return eventLocationName;
    }

    @Override
    public Boolean realmGet$eventModeration() {
        return eventModeration;
    }

    @Override
    public String realmGet$eventName() {
        return eventName;
    }

    /**
     * Declared with the raw RealmList type, while the setter and the public getter use
     * RealmList<String>. The element type is therefore not checked on this path.
     */
    @Override
    public RealmList realmGet$favoritePhotos() {
        return favoritePhotos;
    }

    @Override
    public Boolean realmGet$isJoin() {
        return isJoin;
    }

    @Override
    public Integer realmGet$participants() {
        return participants;
    }

    @Override
    public Integer realmGet$userId() {
        return userId;
    }

    /**
     * Each realmSet$ below stores the value as given, with no null check or validation. A null
     * only causes a failure later, when writeToParcel unboxes it.
     */
    @Override
    public void realmSet$conversationId(Long value) {
        conversationId = value;
    }

    @Override
    public void realmSet$eventDate(String value) {
        eventDate = value;
    }

    @Override
    public void realmSet$eventDetails(String value) {
        eventDetails = value;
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
    public void realmSet$eventImageHeight(Integer value) {
        eventImageHeight = value;
    }

    @Override
    public void realmSet$eventImageWidth(Integer value) {
        eventImageWidth = value;
    }

    @Override
    public void realmSet$eventLocationLat(Double value) {
        eventLocationLat = value;
    }

    @Override
    public void realmSet$eventLocationLng(Double value) {
        eventLocationLng = value;
    }

    @Override
    public void realmSet$eventLocationName(String value) {
        eventLocationName = value;
    }

    @Override
    public void realmSet$eventModeration(Boolean value) {
        eventModeration = value;
    }

    @Override
    public void realmSet$eventName(String value) {
        eventName = value;
    }

    /**
     * Keeps the passed list reference itself, so later changes to that list by the caller show up
     * in this Event.
     */
    @Override
    public void realmSet$favoritePhotos(RealmList<String> value) {
        favoritePhotos = value;
    }

    @Override
    public void realmSet$isJoin(Boolean value) {
        isJoin = value;
    }

    @Override
    public void realmSet$participants(Integer value) {
        participants = value;
    }

    @Override
    public void realmSet$userId(Integer value) {
        userId = value;
    }
}
