/*
 * Stores and reads Event objects in a Realm table named "Event" that has sixteen persisted
 * properties, with eventId as a nullable integer primary key. EventColumnInfo looks up each
 * property's column index from the schema once. Every accessor then pairs those indexes with the
 * row held in a ProxyState, which realm$injectObjectContext fills from BaseRealm.objectContext.
 * The static methods create or update rows from a JSONObject, from a JsonReader stream, from
 * unmanaged objects (copyOrUpdate, copy, update) and through direct native writes (insert,
 * insertOrUpdate), and createDetachedCopy reads a row back into a plain Event. Each construction
 * site in this file calls set() on the object context before building a proxy and clears it
 * afterwards. Setters check whether the proxy is still under construction to choose between a
 * default write, dropping the value, or a normal checked write.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belvemex.models.Event;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance is a view onto one row of the Event table rather than a holder of its own values:
 * every realmGet$ and realmSet$ override reads or writes the row in proxyState through the column
 * indexes in columnInfo. Instances are built only through the package-private constructor, and the
 * static methods below are the entry points for importing, copying and inserting Events.
 */
public class com_belvemex_models_EventRealmProxy extends Event
    implements RealmObjectProxy, com_belvemex_models_EventRealmProxyInterface {

    /**
     * Column indexes for each persisted Event property, looked up by name from the schema, plus
     * the highest column index. Accessors and the static copy methods address cells with these
     * numbers, so they must come from the schema of the table the row belongs to.
     */
    static final class EventColumnInfo extends ColumnInfo {
        long eventIdIndex;
        long eventNameIndex;
        long eventDetailsIndex;
        long eventImageIndex;
        long eventImageWidthIndex;
        long eventImageHeightIndex;
        long userIdIndex;
        long eventLocationLatIndex;
        long eventLocationLngIndex;
        long eventLocationNameIndex;
        long eventDateIndex;
        long conversationIdIndex;
        long isJoinIndex;
        long participantsIndex;
        long eventModerationIndex;
        long favoritePhotosIndex;
        /**
         * Highest column index of the Event object schema; copy and update pass it to
         * OsObjectBuilder when they collect values for a whole row.
         */
        long maxColumnIndexValue;

        /**
         * Resolves the indexes from the live schema. super(16) sizes the base for the sixteen
         * properties, and each addColumnDetails call maps a Java field name to the column of the
         * same name and returns that column's index, so the accessors never assume a fixed column
         * position.
         */
        EventColumnInfo(OsSchemaInfo schemaInfo) {
            super(16);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Event");
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.eventNameIndex = addColumnDetails("eventName", "eventName", objectSchemaInfo);
            this.eventDetailsIndex = addColumnDetails("eventDetails", "eventDetails", objectSchemaInfo);
            this.eventImageIndex = addColumnDetails("eventImage", "eventImage", objectSchemaInfo);
            this.eventImageWidthIndex = addColumnDetails("eventImageWidth", "eventImageWidth", objectSchemaInfo);
            this.eventImageHeightIndex = addColumnDetails("eventImageHeight", "eventImageHeight", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.eventLocationLatIndex = addColumnDetails("eventLocationLat", "eventLocationLat", objectSchemaInfo);
            this.eventLocationLngIndex = addColumnDetails("eventLocationLng", "eventLocationLng", objectSchemaInfo);
            this.eventLocationNameIndex = addColumnDetails("eventLocationName", "eventLocationName", objectSchemaInfo);
            this.eventDateIndex = addColumnDetails("eventDate", "eventDate", objectSchemaInfo);
            this.conversationIdIndex = addColumnDetails("conversationId", "conversationId", objectSchemaInfo);
            this.isJoinIndex = addColumnDetails("isJoin", "isJoin", objectSchemaInfo);
            this.participantsIndex = addColumnDetails("participants", "participants", objectSchemaInfo);
            this.eventModerationIndex = addColumnDetails("eventModeration", "eventModeration", objectSchemaInfo);
            this.favoritePhotosIndex = addColumnDetails("favoritePhotos", "favoritePhotos", objectSchemaInfo);
            // Taken from the object schema itself rather than computed from the indexes registered
            // above.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Snapshot constructor: the base constructor copies its own state with the requested
         * mutability, then copy(src, this) fills the index fields. A property added to this class
         * needs a field, a line in the schema constructor and a line in copy, or snapshots would
         * keep Java's default 0 for that index.
         */
        EventColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new EventColumnInfo that starts with this instance's indexes and the requested
         * mutability.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from src to dst. Both arguments are cast to EventColumnInfo, so
         * column info for any other model class throws ClassCastException here.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EventColumnInfo src = (EventColumnInfo) rawSrc;
            final EventColumnInfo dst = (EventColumnInfo) rawDst;
            dst.eventIdIndex = src.eventIdIndex;
            dst.eventNameIndex = src.eventNameIndex;
            dst.eventDetailsIndex = src.eventDetailsIndex;
            dst.eventImageIndex = src.eventImageIndex;
            dst.eventImageWidthIndex = src.eventImageWidthIndex;
            dst.eventImageHeightIndex = src.eventImageHeightIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.eventLocationLatIndex = src.eventLocationLatIndex;
            dst.eventLocationLngIndex = src.eventLocationLngIndex;
            dst.eventLocationNameIndex = src.eventLocationNameIndex;
            dst.eventDateIndex = src.eventDateIndex;
            dst.conversationIdIndex = src.conversationIdIndex;
            dst.isJoinIndex = src.isJoinIndex;
            dst.participantsIndex = src.participantsIndex;
            dst.eventModerationIndex = src.eventModerationIndex;
            dst.favoritePhotosIndex = src.favoritePhotosIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class is initialised; every call to getExpectedObjectSchemaInfo returns
     * this same instance.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Assigned only in realm$injectObjectContext from the object context, so every accessor
     * depends on injection having happened.
     */
    private EventColumnInfo columnInfo;
    /**
     * Lazily created wrapper around the favoritePhotos list column, reused by later
     * realmGet$favoritePhotos calls on the same proxy.
     */
    private RealmList<String> favoritePhotosRealmList;
    /**
     * Holds the Realm, the Row, the accept-default flag and the excluded field names for this
     * proxy; realm$injectObjectContext creates it and the constructor marks construction finished.
     */
    private ProxyState<Event> proxyState;

    /**
     * Package-private, so only io.realm code can build proxies. The body dereferences proxyState,
     * which only realm$injectObjectContext assigns. Each construction site in this file calls
     * set() on BaseRealm.objectContext before calling new.
     */
    com_belvemex_models_EventRealmProxy() {
        // From here on isUnderConstruction is false, so setters stop taking their construction
        // branch and perform checked writes.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the realm, row, column info and construction options out of the current object
     * context into this proxy.
     */
    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the existing state instead of rebinding the proxy to whatever the
        // context holds at that moment.
        if (proxyState != null) {
            return;
        }
        // The caller must have called set() on this context. The callers in this file call clear()
        // once the proxy is built.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (EventColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Event>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write their values as defaults or
        // drop them.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names in this list are skipped during construction; realmSet$favoritePhotos checks it
        // for its own property name.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key. checkIfValid makes the call fail first if the Realm can't be used
     * from here. A null cell gives null; otherwise the stored long is narrowed to int, keeping
     * only its low 32 bits, so a stored 4294967297 would read as 1.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$eventId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eventIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIdIndex);
    }

    /**
     * The primary key is fixed when the row is created. During construction the call does nothing,
     * because the key was already passed to row creation. After construction any call throws
     * RealmException, even one that passes the current value.
     */
    @Override
    public void realmSet$eventId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }

        // Validity is checked before throwing, so a call on an unusable Realm fails with the
        // validity error rather than the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'eventId' cannot be changed after object was created.");
    }

    /**
     * Unlike the numeric getters, no isNull check comes before the read; whatever getString gives
     * for the cell is returned as is.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventNameIndex);
    }

    /**
     * Setter pattern shared by every scalar property. During construction with defaults refused,
     * the value is dropped. With defaults accepted, it is written straight to the table, with the
     * trailing true marking it as a default value and no validity check. After construction the
     * Realm is checked, and null or the string goes through the Row.
     */
    @Override
    public void realmSet$eventName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Construction-time writes address the cell through the table and the row index rather
            // than through the Row setters.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Normal path, reached only once construction has finished.
        proxyState.getRealm$realm().checkIfValid();
        // The nullable column takes a null cell. The early return keeps setString from ever
        // receiving null.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventNameIndex, value);
    }

    /**
     * Same read rule as eventName, against the eventDetails column.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventDetails() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventDetailsIndex);
    }

    /**
     * Same three-way rule as realmSet$eventName (drop, default write or checked write); null
     * clears the eventDetails cell.
     */
    @Override
    public void realmSet$eventDetails(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventDetailsIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventDetailsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventDetailsIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventDetailsIndex, value);
    }

    /**
     * Plain string read of the eventImage column; no check on what the string contains.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventImageIndex);
    }

    /**
     * Drops, default-writes or checked-writes the eventImage string exactly like the other string
     * setters; null leaves the cell null.
     */
    @Override
    public void realmSet$eventImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventImageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventImageIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventImageIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventImageIndex, value);
    }

    /**
     * Nullable integer read: isNull is checked first so an empty cell yields null rather than a
     * number, then the long is narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$eventImageWidth() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eventImageWidthIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventImageWidthIndex);
    }

    /**
     * Same construction rules as the string setters. A non-null Integer is unboxed and widened to
     * long, so a width of 640 is stored as 640L, while null stores a null cell.
     */
    @Override
    public void realmSet$eventImageWidth(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventImageWidthIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.eventImageWidthIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventImageWidthIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.eventImageWidthIndex, value);
    }

    /**
     * Mirrors the width getter for the eventImageHeight column, including the narrowing to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$eventImageHeight() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eventImageHeightIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventImageHeightIndex);
    }

    /**
     * Height follows the width setter: default write during construction if accepted, otherwise a
     * checked setLong or setNull.
     */
    @Override
    public void realmSet$eventImageHeight(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventImageHeightIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.eventImageHeightIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventImageHeightIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.eventImageHeightIndex, value);
    }

    /**
     * userId is a plain nullable integer column here, not a key; the same null check and int
     * narrowing apply.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Stores userId with the shared setter rules; the value is widened to long before it reaches
     * the column.
     */
    @Override
    public void realmSet$userId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.userIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
    }

    /**
     * getDouble yields a primitive that is boxed into Double. The preceding isNull check is what
     * lets a missing latitude come back as null instead of a number.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$eventLocationLat() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eventLocationLatIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.eventLocationLatIndex);
    }

    /**
     * Doubles are stored unchanged, so a latitude of -33.45 written here reads back as -33.45;
     * null clears the cell.
     */
    @Override
    public void realmSet$eventLocationLat(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventLocationLatIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.eventLocationLatIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventLocationLatIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.eventLocationLatIndex, value);
    }

    /**
     * Longitude read with the same null handling as latitude.
     */
    @Override
    @SuppressWarnings("cast")
    public Double realmGet$eventLocationLng() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eventLocationLngIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.eventLocationLngIndex);
    }

    /**
     * Longitude setter, identical in behaviour to the latitude setter but on the eventLocationLng
     * column.
     */
    @Override
    public void realmSet$eventLocationLng(Double value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventLocationLngIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.eventLocationLngIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventLocationLngIndex);
            return;
        }
        proxyState.getRow$realm().setDouble(columnInfo.eventLocationLngIndex, value);
    }

    /**
     * Location name is read back as stored, with no isNull step before it.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventLocationName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventLocationNameIndex);
    }

    /**
     * Writes the location name with the shared string-setter rules.
     */
    @Override
    public void realmSet$eventLocationName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventLocationNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventLocationNameIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventLocationNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventLocationNameIndex, value);
    }

    /**
     * The date is kept as a plain string column; nothing here parses it or checks its format on
     * read.
     */
    @Override
    @SuppressWarnings("cast")
    public String realmGet$eventDate() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventDateIndex);
    }

    /**
     * Stores the date string as given, so any text, such as an empty string, is accepted
     * unchanged.
     */
    @Override
    public void realmSet$eventDate(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventDateIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.eventDateIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventDateIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.eventDateIndex, value);
    }

    /**
     * A Long column read without narrowing, unlike the Integer getters, so the full 64-bit value
     * survives.
     */
    @Override
    @SuppressWarnings("cast")
    public Long realmGet$conversationId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.conversationIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.conversationIdIndex);
    }

    /**
     * conversationId is stored as a full long; null stores a null cell, which is distinct from 0.
     */
    @Override
    public void realmSet$conversationId(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.conversationIdIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.conversationIdIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.conversationIdIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.conversationIdIndex, value);
    }

    /**
     * Boolean read; isNull comes first so an unset flag reads as null, distinct from false.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$isJoin() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isJoinIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isJoinIndex);
    }

    /**
     * Writes isJoin with the shared rules; a null Boolean stores a null cell rather than false.
     */
    @Override
    public void realmSet$isJoin(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isJoinIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isJoinIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isJoinIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.isJoinIndex, value);
    }

    /**
     * participants is read as a nullable int, narrowed from the stored long like the other Integer
     * fields.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$participants() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.participantsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.participantsIndex);
    }

    /**
     * Stores participants after widening to long; construction-time calls follow the
     * accept-default flag.
     */
    @Override
    public void realmSet$participants(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.participantsIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.participantsIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.participantsIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.participantsIndex, value);
    }

    /**
     * Same nullable Boolean read as isJoin, on the eventModeration column.
     */
    @Override
    @SuppressWarnings("cast")
    public Boolean realmGet$eventModeration() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eventModerationIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.eventModerationIndex);
    }

    /**
     * Writes eventModeration with the shared setter rules; null and false stay distinguishable in
     * the column.
     */
    @Override
    public void realmSet$eventModeration(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventModerationIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.eventModerationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventModerationIndex);
            return;
        }
        proxyState.getRow$realm().setBoolean(columnInfo.eventModerationIndex, value);
    }

    /**
     * Returns a live RealmList bound to the row's string list column. The first call wraps the
     * OsList and caches it. Later calls return that same instance, so changes made through it go
     * to the row.
     */
    @Override
    public RealmList<String> realmGet$favoritePhotos() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (favoritePhotosRealmList != null) {
            return favoritePhotosRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.favoritePhotosIndex, RealmFieldType.STRING_LIST);
            favoritePhotosRealmList = new RealmList<String>(java.lang.String.class, osList, proxyState.getRealm$realm());
            return favoritePhotosRealmList;
        }
    }

    /**
     * Replaces the whole string list. During construction it does nothing when defaults are
     * refused or favoritePhotos is among the excluded names. Otherwise the stored list is cleared
     * and each element is appended in order, with null elements kept as null entries. A null
     * argument leaves the list empty rather than null.
     */
    @Override
    public void realmSet$favoritePhotos(RealmList<java.lang.String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds favoritePhotos to the excluded names when its
            // JSON has that key, so construction does not write the list before the JSON values
            // arrive.
            if (proxyState.getExcludeFields$realm().contains("favoritePhotos")) {
                return;
            }
        }
        // Unlike the scalar setters, a construction-time call that gets past the checks above
        // falls through to this checked write path.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.favoritePhotosIndex, RealmFieldType.STRING_LIST);
        // Clearing first makes this a replacement, not an append: setting [a, b] on a row holding
        // [x] leaves [a, b].
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Elements are copied one by one into the column; the RealmList passed in is not itself
        // stored.
        for (java.lang.String linkedObject : (RealmList<java.lang.String>) value) {
            if (linkedObject == null) {
                osList.addNull();
            } else {
                osList.addString(linkedObject);
            }
        }
    }

    /**
     * Describes the schema this class expects: class "Event" with sixteen persisted properties and
     * no computed ones. The three flags of addPersistedProperty are primary key, indexed and
     * required. eventId is the indexed primary key, and since no property is required, every
     * column, eventId included, accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Event", 16, 0);
        builder.addPersistedProperty("eventId", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("eventName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventDetails", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventImageWidth", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("eventImageHeight", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("eventLocationLat", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("eventLocationLng", RealmFieldType.DOUBLE, false, false, false);
        builder.addPersistedProperty("eventLocationName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventDate", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("conversationId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("isJoin", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("participants", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("eventModeration", RealmFieldType.BOOLEAN, false, false, false);
        // A string list whose elements are not required, which is why the setters and inserts can
        // append null entries.
        builder.addPersistedValueListProperty("favoritePhotos", RealmFieldType.STRING_LIST, false);
        return builder.build();
    }

    /**
     * Gives the schema description built at class initialisation.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Called with the live schema info. The constructor resolves every index at that point, so the
     * result belongs to that schema.
     */
    public static EventColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new EventColumnInfo(schemaInfo);
    }

    /**
     * Builds or updates an Event from a JSONObject. With update true, it first looks for an
     * existing row by eventId; if one is found, that row is bound to a proxy and only keys present
     * in the JSON are written, so absent keys keep their stored values. Otherwise a new row is
     * created with the JSON's eventId, and an IllegalArgumentException is thrown if the key is
     * missing. JSONException comes from values that can't be read as the field's type.
     */
    @SuppressWarnings("cast")
    public static Event createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = new ArrayList<String>(1);
        com_belvemex_models_EventRealmProxy obj = null;
        // Only the update path searches for an existing row; with update false a new object is
        // always created.
        if (update) {
            Table table = realm.getTable(Event.class);
            // The index comes from the Realm's own schema, not from the caller.
            long pkColumnIndex = ((EventColumnInfo) realm.getSchema().getColumnInfo(Event.class)).eventIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON number matches by value, so {"eventId": 12} finds the row keyed 12. isNull is
            // also true when the key is absent, so with update true an object without eventId
            // matches the first row with a null key, and only when no such row exists does the
            // create path below reject it.
            if (json.isNull("eventId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("eventId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // false and an empty list make construction-time setters drop their values, so
                    // binding the proxy leaves the found row untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Event.class), false, Collections.<String> emptyList());
                    obj = new com_belvemex_models_EventRealmProxy();
                } finally {
                    // Cleared in finally so a failed construction doesn't leave this row in the
                    // context for the next proxy.
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched the key.
        if (obj == null) {
            if (json.has("favoritePhotos")) {
                excludeFields.add("favoritePhotos");
            }
            if (json.has("eventId")) {
                if (json.isNull("eventId")) {
                    // A null key is allowed because eventId is nullable. The true argument asks
                    // for default values to be written while the new object is built, except for
                    // the excluded names.
                    obj = (io.realm.com_belvemex_models_EventRealmProxy) realm.createObjectInternal(Event.class, null, true, excludeFields);
                } else {
                    // getInt converts the JSON value to int before it becomes the new row's key.
                    obj = (io.realm.com_belvemex_models_EventRealmProxy) realm.createObjectInternal(Event.class, json.getInt("eventId"), true, excludeFields);
                }
            } else {
                // Thrown only on the create path; an update that matched an existing row never
                // gets here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'eventId'.");
            }
        }
        // Construction has finished, so every setter below takes the checked path and writes at
        // once.
        final com_belvemex_models_EventRealmProxyInterface objProxy = (com_belvemex_models_EventRealmProxyInterface) obj;
        // Each field follows the same rule: an absent key leaves the field as is, JSON null stores
        // null, and any other value is converted by the JSONObject getter.
        if (json.has("eventName")) {
            if (json.isNull("eventName")) {
                objProxy.realmSet$eventName(null);
            } else {
                objProxy.realmSet$eventName((String) json.getString("eventName"));
            }
        }
        if (json.has("eventDetails")) {
            if (json.isNull("eventDetails")) {
                objProxy.realmSet$eventDetails(null);
            } else {
                objProxy.realmSet$eventDetails((String) json.getString("eventDetails"));
            }
        }
        if (json.has("eventImage")) {
            if (json.isNull("eventImage")) {
                objProxy.realmSet$eventImage(null);
            } else {
                objProxy.realmSet$eventImage((String) json.getString("eventImage"));
            }
        }
        if (json.has("eventImageWidth")) {
            if (json.isNull("eventImageWidth")) {
                objProxy.realmSet$eventImageWidth(null);
            } else {
                // getInt coerces numbers and numeric strings, so 640, 640.7 and "640" all store
                // 640. A value it can't convert throws JSONException.
                objProxy.realmSet$eventImageWidth((int) json.getInt("eventImageWidth"));
            }
        }
        if (json.has("eventImageHeight")) {
            if (json.isNull("eventImageHeight")) {
                objProxy.realmSet$eventImageHeight(null);
            } else {
                objProxy.realmSet$eventImageHeight((int) json.getInt("eventImageHeight"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("eventLocationLat")) {
            if (json.isNull("eventLocationLat")) {
                objProxy.realmSet$eventLocationLat(null);
            } else {
                // getDouble coerces the same way, so the string "19.43" stores 19.43.
                objProxy.realmSet$eventLocationLat((double) json.getDouble("eventLocationLat"));
            }
        }
        if (json.has("eventLocationLng")) {
            if (json.isNull("eventLocationLng")) {
                objProxy.realmSet$eventLocationLng(null);
            } else {
                objProxy.realmSet$eventLocationLng((double) json.getDouble("eventLocationLng"));
            }
        }
        if (json.has("eventLocationName")) {
            if (json.isNull("eventLocationName")) {
                objProxy.realmSet$eventLocationName(null);
            } else {
                objProxy.realmSet$eventLocationName((String) json.getString("eventLocationName"));
            }
        }
        if (json.has("eventDate")) {
            if (json.isNull("eventDate")) {
                objProxy.realmSet$eventDate(null);
            } else {
                objProxy.realmSet$eventDate((String) json.getString("eventDate"));
            }
        }
        if (json.has("conversationId")) {
            if (json.isNull("conversationId")) {
                objProxy.realmSet$conversationId(null);
            } else {
                // Read with getLong so conversation ids beyond the int range keep their value.
                objProxy.realmSet$conversationId((long) json.getLong("conversationId"));
            }
        }
        if (json.has("isJoin")) {
            if (json.isNull("isJoin")) {
                objProxy.realmSet$isJoin(null);
            } else {
                // getBoolean accepts true/false and the strings "true"/"false"; anything else
                // throws JSONException.
                objProxy.realmSet$isJoin((boolean) json.getBoolean("isJoin"));
            }
        }
        if (json.has("participants")) {
            if (json.isNull("participants")) {
                objProxy.realmSet$participants(null);
            } else {
                objProxy.realmSet$participants((int) json.getInt("participants"));
            }
        }
        if (json.has("eventModeration")) {
            if (json.isNull("eventModeration")) {
                objProxy.realmSet$eventModeration(null);
            } else {
                objProxy.realmSet$eventModeration((boolean) json.getBoolean("eventModeration"));
            }
        }
        // The list is handed to ProxyUtils together with its key, after all scalar fields. When
        // the JSON has the key, construction skipped the list, so this is where it gets its
        // values.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$favoritePhotos(), json, "favoritePhotos");
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain Event, then copies it into the Realm with
     * copyToRealm. Unlike createOrUpdateUsingJsonObject, it never looks up an existing row, and
     * the primary-key check happens only after the whole object has been consumed. Throws
     * IOException from the reader and IllegalArgumentException when no eventId key appeared.
     */
    @SuppressWarnings("cast")
    public static Event createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain Event, not this proxy class, so the setters below fill an object that is not
        // bound to any table.
        final Event obj = new Event();
        final com_belvemex_models_EventRealmProxyInterface objProxy = (com_belvemex_models_EventRealmProxyInterface) obj;
        // The reader must be positioned at the start of an object; endObject below consumes its
        // closing brace.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("eventId")) {
                // peek decides before reading: a NULL token is consumed with skipValue and stored
                // as null, because nextInt would fail on it.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventId(null);
                }
                // Set for a null key too; only the key's presence matters, so {"eventId": null}
                // passes the check below.
                jsonHasPrimaryKey = true;
            } else if (name.equals("eventName")) {
                // String fields use the same peek-then-read rule; a NULL token becomes a null
                // string.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventName(null);
                }
            } else if (name.equals("eventDetails")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventDetails((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventDetails(null);
                }
            } else if (name.equals("eventImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventImage(null);
                }
            } else if (name.equals("eventImageWidth")) {
                // Integer fields are read with nextInt and boxed for the nullable setter.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventImageWidth((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventImageWidth(null);
                }
            } else if (name.equals("eventImageHeight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventImageHeight((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventImageHeight(null);
                }
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("eventLocationLat")) {
                // Coordinates are read with nextDouble; a NULL token stores null rather than 0.0.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventLocationLat((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventLocationLat(null);
                }
            } else if (name.equals("eventLocationLng")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventLocationLng((double) reader.nextDouble());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventLocationLng(null);
                }
            } else if (name.equals("eventLocationName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventLocationName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventLocationName(null);
                }
            } else if (name.equals("eventDate")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventDate((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventDate(null);
                }
            } else if (name.equals("conversationId")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextLong keeps the full 64-bit conversation id.
                    objProxy.realmSet$conversationId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$conversationId(null);
                }
            } else if (name.equals("isJoin")) {
                // Booleans are read with nextBoolean; a NULL token keeps the flag null rather than
                // false.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$isJoin((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$isJoin(null);
                }
            } else if (name.equals("participants")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$participants((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$participants(null);
                }
            } else if (name.equals("eventModeration")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventModeration((boolean) reader.nextBoolean());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventModeration(null);
                }
            } else if (name.equals("favoritePhotos")) {
                // ProxyUtils consumes the whole array value from the reader and returns the list
                // to store.
                objProxy.realmSet$favoritePhotos(ProxyUtils.createRealmListWithJsonStream(java.lang.String.class, reader));
            } else {
                // An unknown name is skipped along with its whole value, nested objects and arrays
                // included, so the reader stays aligned on the next name.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the stream has moved past this object even when the import
        // is rejected.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'eventId'.");
        }
        // The Realm produces the managed copy that is returned; the plain obj is only the source
        // of the values.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy with defaults refused and no excluded names, so
     * construction writes nothing to the row. The object context is set only for the constructor
     * and cleared right after it.
     */
    private static com_belvemex_models_EventRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Event.class), false, Collections.<String>emptyList());
        com_belvemex_models_EventRealmProxy obj = new com_belvemex_models_EventRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed Event for object. Managed objects from another thread are rejected, and
     * objects already in this Realm's file come back unchanged. Otherwise the cache is consulted.
     * Then, when update is true, the primary key is used to find an existing row: a match is
     * updated in place through update. No match, or update false, falls through to copy, which
     * makes a new row.
     */
    public static Event copyOrUpdate(Realm realm, EventColumnInfo columnInfo, Event object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Thread ids are compared first, so a managed object from another thread is
                // refused even when it lives in the same file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // The same file path means the object already lives here. Objects from a different
                // file on this thread fall through and are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its result within one copy operation, so a repeated
        // source returns the first result.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }
        com_belvemex_models_EventRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Event.class);
            long pkColumnIndex = columnInfo.eventIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A null key looks for the row whose key is null, as the nullable primary-key column
            // allows.
            Number value = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // Binding the found row with defaults refused keeps its current values until
                    // update writes the new ones.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_belvemex_models_EventRealmProxy();
                    // Cached before update runs, so the mapping exists while the row is being
                    // rewritten.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so a new one is created instead.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy for it. All sixteen
     * values, nulls and the primary key included, go into an OsObjectBuilder, which writes the row
     * in one createNewObject step using the caller's flags. The result is cached against
     * newObject. A cache hit returns the earlier result without creating anything.
     */
    public static Event copy(Realm realm, EventColumnInfo columnInfo, Event newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Event) cachedRealmObject;
        }

        com_belvemex_models_EventRealmProxyInterface realmObjectSource = (com_belvemex_models_EventRealmProxyInterface) newObject;

        Table table = realm.getTable(Event.class);
        // The builder is sized by the highest column index, so every index passed below must fall
        // within the Event schema.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all fields
        builder.addInteger(columnInfo.eventIdIndex, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.eventNameIndex, realmObjectSource.realmGet$eventName());
        builder.addString(columnInfo.eventDetailsIndex, realmObjectSource.realmGet$eventDetails());
        builder.addString(columnInfo.eventImageIndex, realmObjectSource.realmGet$eventImage());
        builder.addInteger(columnInfo.eventImageWidthIndex, realmObjectSource.realmGet$eventImageWidth());
        builder.addInteger(columnInfo.eventImageHeightIndex, realmObjectSource.realmGet$eventImageHeight());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addDouble(columnInfo.eventLocationLatIndex, realmObjectSource.realmGet$eventLocationLat());
        builder.addDouble(columnInfo.eventLocationLngIndex, realmObjectSource.realmGet$eventLocationLng());
        builder.addString(columnInfo.eventLocationNameIndex, realmObjectSource.realmGet$eventLocationName());
        builder.addString(columnInfo.eventDateIndex, realmObjectSource.realmGet$eventDate());
        builder.addInteger(columnInfo.conversationIdIndex, realmObjectSource.realmGet$conversationId());
        builder.addBoolean(columnInfo.isJoinIndex, realmObjectSource.realmGet$isJoin());
        builder.addInteger(columnInfo.participantsIndex, realmObjectSource.realmGet$participants());
        builder.addBoolean(columnInfo.eventModerationIndex, realmObjectSource.realmGet$eventModeration());
        // The string list is passed whole, and its element order carries over to the row.
        builder.addStringList(columnInfo.favoritePhotosIndex, realmObjectSource.realmGet$favoritePhotos());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Bound without defaults, so building the proxy does not overwrite what the builder just
        // wrote.
        com_belvemex_models_EventRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached only after the row exists, so a failed createNewObject leaves no entry behind.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one Event straight into the table through static native setters and returns its row
     * index, without creating a proxy. An object already managed in this file returns its own row
     * index, and nothing is written. A new row is created with the object's eventId; if a row with
     * that key already exists, the method throws instead. Only non-null fields are written, and
     * the object is recorded in cache with its row index.
     */
    public static long insert(Realm realm, Event object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Event.class);
        // The raw table pointer is reused for every native setter call below.
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().getColumnInfo(Event.class);
        long pkColumnIndex = columnInfo.eventIdIndex;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId();
        if (primaryKeyValue == null) {
            // A null key finds the null-keyed row; otherwise the integer key is matched by value.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId());
        } else {
            // A match means the key is taken: inserting eventId 7 when a row keyed 7 exists throws
            // with that key.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the fields are written, once the row index is known.
        cache.put(object, rowIndex);
        String realmGet$eventName = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventName();
        if (realmGet$eventName != null) {
            // The trailing false marks an ordinary value, not a default.
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        }
        String realmGet$eventDetails = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventDetails();
        if (realmGet$eventDetails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventDetailsIndex, rowIndex, realmGet$eventDetails, false);
        }
        String realmGet$eventImage = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImage();
        if (realmGet$eventImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventImageIndex, rowIndex, realmGet$eventImage, false);
        }
        Integer realmGet$eventImageWidth = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImageWidth();
        // Null fields are skipped rather than written as null; the row was created just above with
        // only its key.
        if (realmGet$eventImageWidth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventImageWidthIndex, rowIndex, realmGet$eventImageWidth.longValue(), false);
        }
        Integer realmGet$eventImageHeight = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImageHeight();
        if (realmGet$eventImageHeight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventImageHeightIndex, rowIndex, realmGet$eventImageHeight.longValue(), false);
        }
        Integer realmGet$userId = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        }
        Double realmGet$eventLocationLat = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationLat();
        if (realmGet$eventLocationLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.eventLocationLatIndex, rowIndex, realmGet$eventLocationLat.doubleValue(), false);
        }
        Double realmGet$eventLocationLng = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationLng();
        if (realmGet$eventLocationLng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.eventLocationLngIndex, rowIndex, realmGet$eventLocationLng.doubleValue(), false);
        }
        String realmGet$eventLocationName = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationName();
        if (realmGet$eventLocationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventLocationNameIndex, rowIndex, realmGet$eventLocationName, false);
        }
        String realmGet$eventDate = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventDate();
        if (realmGet$eventDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventDateIndex, rowIndex, realmGet$eventDate, false);
        }
        Long realmGet$conversationId = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$conversationId();
        if (realmGet$conversationId != null) {
            // The Long is written as is, with no narrowing, unlike the reads of Integer fields.
            Table.nativeSetLong(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, realmGet$conversationId.longValue(), false);
        }
        Boolean realmGet$isJoin = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$isJoin();
        if (realmGet$isJoin != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isJoinIndex, rowIndex, realmGet$isJoin, false);
        }
        Integer realmGet$participants = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$participants();
        if (realmGet$participants != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.participantsIndex, rowIndex, realmGet$participants.longValue(), false);
        }
        Boolean realmGet$eventModeration = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventModeration();
        if (realmGet$eventModeration != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.eventModerationIndex, rowIndex, realmGet$eventModeration, false);
        }

        // Entries are appended to the new row's list in order, with nulls as null entries. A null
        // list writes nothing. The list is not cleared, since this branch only runs for a freshly
        // created row.
        RealmList<String> realmGet$favoritePhotos = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$favoritePhotos();
        if (realmGet$favoritePhotos != null) {
            OsList favoritePhotosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoritePhotosIndex);
            for (String favoritePhotosItem : realmGet$favoritePhotos) {
                if (favoritePhotosItem == null) {
                    favoritePhotosOsList.addNull();
                } else {
                    favoritePhotosOsList.addString(favoritePhotosItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert. The table, its pointer and its column info are fetched once, then each
     * object is handled as in the single insert. Objects already in cache are skipped, so an
     * object that appears twice in the iterator is written once. Managed objects of this file are
     * only recorded with their row index. Two different objects with the same eventId, or a key
     * already in the table, make the call throw.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().getColumnInfo(Event.class);
        long pkColumnIndex = columnInfo.eventIdIndex;
        Event object = null;
        while (objects.hasNext()) {
            object = (Event) objects.next();
            // Skipping cached objects also covers objects written earlier by the same caller with
            // this cache map.
            if(cache.containsKey(object)) {
                continue;
            }
            // Same file means the row already exists, so only its index is recorded and no fields
            // are touched.
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Number primaryKeyValue = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId());
            } else {
                // Throws in the middle of the iteration, after the earlier objects have already
                // been written.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$eventName = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventName();
            if (realmGet$eventName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
            }
            String realmGet$eventDetails = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventDetails();
            if (realmGet$eventDetails != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventDetailsIndex, rowIndex, realmGet$eventDetails, false);
            }
            String realmGet$eventImage = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImage();
            if (realmGet$eventImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventImageIndex, rowIndex, realmGet$eventImage, false);
            }
            Integer realmGet$eventImageWidth = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImageWidth();
            if (realmGet$eventImageWidth != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.eventImageWidthIndex, rowIndex, realmGet$eventImageWidth.longValue(), false);
            }
            Integer realmGet$eventImageHeight = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImageHeight();
            if (realmGet$eventImageHeight != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.eventImageHeightIndex, rowIndex, realmGet$eventImageHeight.longValue(), false);
            }
            Integer realmGet$userId = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
            }
            Double realmGet$eventLocationLat = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationLat();
            if (realmGet$eventLocationLat != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.eventLocationLatIndex, rowIndex, realmGet$eventLocationLat.doubleValue(), false);
            }
            Double realmGet$eventLocationLng = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationLng();
            if (realmGet$eventLocationLng != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.eventLocationLngIndex, rowIndex, realmGet$eventLocationLng.doubleValue(), false);
            }
            String realmGet$eventLocationName = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationName();
            if (realmGet$eventLocationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventLocationNameIndex, rowIndex, realmGet$eventLocationName, false);
            }
            String realmGet$eventDate = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventDate();
            if (realmGet$eventDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventDateIndex, rowIndex, realmGet$eventDate, false);
            }
            Long realmGet$conversationId = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$conversationId();
            if (realmGet$conversationId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, realmGet$conversationId.longValue(), false);
            }
            Boolean realmGet$isJoin = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$isJoin();
            if (realmGet$isJoin != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isJoinIndex, rowIndex, realmGet$isJoin, false);
            }
            Integer realmGet$participants = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$participants();
            if (realmGet$participants != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.participantsIndex, rowIndex, realmGet$participants.longValue(), false);
            }
            Boolean realmGet$eventModeration = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventModeration();
            if (realmGet$eventModeration != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.eventModerationIndex, rowIndex, realmGet$eventModeration, false);
            }

            RealmList<String> realmGet$favoritePhotos = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$favoritePhotos();
            if (realmGet$favoritePhotos != null) {
                OsList favoritePhotosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoritePhotosIndex);
                for (String favoritePhotosItem : realmGet$favoritePhotos) {
                    if (favoritePhotosItem == null) {
                        favoritePhotosOsList.addNull();
                    } else {
                        favoritePhotosOsList.addString(favoritePhotosItem);
                    }
                }
            }

        }
    }

    /**
     * Like insert, but an existing row with the same eventId is reused instead of rejected, and
     * every field is then overwritten so the row ends up matching the object. Null fields are
     * written as null here: a stored eventName "A" with a null eventName on the object becomes
     * null, where insert would simply have skipped it.
     */
    public static long insertOrUpdate(Realm realm, Event object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().getColumnInfo(Event.class);
        long pkColumnIndex = columnInfo.eventIdIndex;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // No row has this key yet, so one is created; a found row is reused as it is.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId());
        }
        cache.put(object, rowIndex);
        String realmGet$eventName = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventName();
        if (realmGet$eventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        } else {
            // An explicit null, so a previous value on a reused row does not survive.
            Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
        }
        String realmGet$eventDetails = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventDetails();
        if (realmGet$eventDetails != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventDetailsIndex, rowIndex, realmGet$eventDetails, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventDetailsIndex, rowIndex, false);
        }
        String realmGet$eventImage = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImage();
        if (realmGet$eventImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventImageIndex, rowIndex, realmGet$eventImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventImageIndex, rowIndex, false);
        }
        Integer realmGet$eventImageWidth = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImageWidth();
        if (realmGet$eventImageWidth != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventImageWidthIndex, rowIndex, realmGet$eventImageWidth.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventImageWidthIndex, rowIndex, false);
        }
        Integer realmGet$eventImageHeight = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImageHeight();
        if (realmGet$eventImageHeight != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventImageHeightIndex, rowIndex, realmGet$eventImageHeight.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventImageHeightIndex, rowIndex, false);
        }
        Integer realmGet$userId = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Double realmGet$eventLocationLat = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationLat();
        if (realmGet$eventLocationLat != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.eventLocationLatIndex, rowIndex, realmGet$eventLocationLat.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventLocationLatIndex, rowIndex, false);
        }
        Double realmGet$eventLocationLng = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationLng();
        if (realmGet$eventLocationLng != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.eventLocationLngIndex, rowIndex, realmGet$eventLocationLng.doubleValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventLocationLngIndex, rowIndex, false);
        }
        String realmGet$eventLocationName = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationName();
        if (realmGet$eventLocationName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventLocationNameIndex, rowIndex, realmGet$eventLocationName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventLocationNameIndex, rowIndex, false);
        }
        String realmGet$eventDate = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventDate();
        if (realmGet$eventDate != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventDateIndex, rowIndex, realmGet$eventDate, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventDateIndex, rowIndex, false);
        }
        Long realmGet$conversationId = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$conversationId();
        if (realmGet$conversationId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, realmGet$conversationId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, false);
        }
        Boolean realmGet$isJoin = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$isJoin();
        if (realmGet$isJoin != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isJoinIndex, rowIndex, realmGet$isJoin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isJoinIndex, rowIndex, false);
        }
        Integer realmGet$participants = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$participants();
        if (realmGet$participants != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.participantsIndex, rowIndex, realmGet$participants.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.participantsIndex, rowIndex, false);
        }
        Boolean realmGet$eventModeration = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventModeration();
        if (realmGet$eventModeration != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.eventModerationIndex, rowIndex, realmGet$eventModeration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventModerationIndex, rowIndex, false);
        }

        // The list is cleared first because a reused row may already hold entries; with a null
        // list it stays empty afterwards.
        OsList favoritePhotosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoritePhotosIndex);
        favoritePhotosOsList.removeAll();
        RealmList<String> realmGet$favoritePhotos = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$favoritePhotos();
        if (realmGet$favoritePhotos != null) {
            for (String favoritePhotosItem : realmGet$favoritePhotos) {
                if (favoritePhotosItem == null) {
                    favoritePhotosOsList.addNull();
                } else {
                    favoritePhotosOsList.addString(favoritePhotosItem);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate with the table lookups done once before the loop. Objects
     * already in cache are skipped, and existing keys are updated rather than rejected, so two
     * objects with the same eventId leave the row with the later one's values.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Event.class);
        long tableNativePtr = table.getNativePtr();
        EventColumnInfo columnInfo = (EventColumnInfo) realm.getSchema().getColumnInfo(Event.class);
        long pkColumnIndex = columnInfo.eventIdIndex;
        Event object = null;
        while (objects.hasNext()) {
            object = (Event) objects.next();
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Number primaryKeyValue = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId());
            }
            // A found row is reused; only a missing key creates a row.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventId());
            }
            cache.put(object, rowIndex);
            String realmGet$eventName = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventName();
            if (realmGet$eventName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
            }
            String realmGet$eventDetails = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventDetails();
            if (realmGet$eventDetails != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventDetailsIndex, rowIndex, realmGet$eventDetails, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventDetailsIndex, rowIndex, false);
            }
            String realmGet$eventImage = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImage();
            if (realmGet$eventImage != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventImageIndex, rowIndex, realmGet$eventImage, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventImageIndex, rowIndex, false);
            }
            Integer realmGet$eventImageWidth = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImageWidth();
            if (realmGet$eventImageWidth != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.eventImageWidthIndex, rowIndex, realmGet$eventImageWidth.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventImageWidthIndex, rowIndex, false);
            }
            Integer realmGet$eventImageHeight = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventImageHeight();
            if (realmGet$eventImageHeight != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.eventImageHeightIndex, rowIndex, realmGet$eventImageHeight.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventImageHeightIndex, rowIndex, false);
            }
            Integer realmGet$userId = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$userId();
            if (realmGet$userId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            Double realmGet$eventLocationLat = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationLat();
            if (realmGet$eventLocationLat != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.eventLocationLatIndex, rowIndex, realmGet$eventLocationLat.doubleValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventLocationLatIndex, rowIndex, false);
            }
            Double realmGet$eventLocationLng = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationLng();
            if (realmGet$eventLocationLng != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.eventLocationLngIndex, rowIndex, realmGet$eventLocationLng.doubleValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventLocationLngIndex, rowIndex, false);
            }
            String realmGet$eventLocationName = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventLocationName();
            if (realmGet$eventLocationName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventLocationNameIndex, rowIndex, realmGet$eventLocationName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventLocationNameIndex, rowIndex, false);
            }
            String realmGet$eventDate = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventDate();
            if (realmGet$eventDate != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.eventDateIndex, rowIndex, realmGet$eventDate, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventDateIndex, rowIndex, false);
            }
            Long realmGet$conversationId = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$conversationId();
            if (realmGet$conversationId != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, realmGet$conversationId.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.conversationIdIndex, rowIndex, false);
            }
            Boolean realmGet$isJoin = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$isJoin();
            if (realmGet$isJoin != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isJoinIndex, rowIndex, realmGet$isJoin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isJoinIndex, rowIndex, false);
            }
            Integer realmGet$participants = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$participants();
            if (realmGet$participants != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.participantsIndex, rowIndex, realmGet$participants.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.participantsIndex, rowIndex, false);
            }
            Boolean realmGet$eventModeration = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$eventModeration();
            if (realmGet$eventModeration != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.eventModerationIndex, rowIndex, realmGet$eventModeration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.eventModerationIndex, rowIndex, false);
            }

            // Cleared and refilled for each object, so the list always matches the last object
            // written to this row.
            OsList favoritePhotosOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.favoritePhotosIndex);
            favoritePhotosOsList.removeAll();
            RealmList<String> realmGet$favoritePhotos = ((com_belvemex_models_EventRealmProxyInterface) object).realmGet$favoritePhotos();
            if (realmGet$favoritePhotos != null) {
                for (String favoritePhotosItem : realmGet$favoritePhotos) {
                    if (favoritePhotosItem == null) {
                        favoritePhotosOsList.addNull();
                    } else {
                        favoritePhotosOsList.addString(favoritePhotosItem);
                    }
                }
            }

        }
    }

    /**
     * Builds an unmanaged Event holding the values of realmObject. A currentDepth above maxDepth,
     * or a null object, yields null: depth 1 with maxDepth 0 returns null, while depth 0 with
     * maxDepth 0 returns a copy. The cache remembers the shallowest depth at which each object was
     * copied, so repeated objects share one copy.
     */
    public static Event createDetachedCopy(Event realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Event unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Event();
            // Cached before the fields are copied, together with the depth at which the object was
            // first met.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (Event)cachedObject.object;
            }
            unmanagedObject = (Event)cachedObject.object;
            // The shallower depth is remembered and the fields are copied again into the same
            // object: an object first seen at depth 2 and now met at depth 1 gets minDepth 1.
            cachedObject.minDepth = currentDepth;
        }
        com_belvemex_models_EventRealmProxyInterface unmanagedCopy = (com_belvemex_models_EventRealmProxyInterface) unmanagedObject;
        com_belvemex_models_EventRealmProxyInterface realmSource = (com_belvemex_models_EventRealmProxyInterface) realmObject;
        // Writing eventId on the unmanaged Event goes through Event's own setter, not this
        // proxy's, so the primary-key rule above doesn't apply.
        unmanagedCopy.realmSet$eventId(realmSource.realmGet$eventId());
        unmanagedCopy.realmSet$eventName(realmSource.realmGet$eventName());
        unmanagedCopy.realmSet$eventDetails(realmSource.realmGet$eventDetails());
        unmanagedCopy.realmSet$eventImage(realmSource.realmGet$eventImage());
        unmanagedCopy.realmSet$eventImageWidth(realmSource.realmGet$eventImageWidth());
        unmanagedCopy.realmSet$eventImageHeight(realmSource.realmGet$eventImageHeight());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$eventLocationLat(realmSource.realmGet$eventLocationLat());
        unmanagedCopy.realmSet$eventLocationLng(realmSource.realmGet$eventLocationLng());
        unmanagedCopy.realmSet$eventLocationName(realmSource.realmGet$eventLocationName());
        unmanagedCopy.realmSet$eventDate(realmSource.realmGet$eventDate());
        unmanagedCopy.realmSet$conversationId(realmSource.realmGet$conversationId());
        unmanagedCopy.realmSet$isJoin(realmSource.realmGet$isJoin());
        unmanagedCopy.realmSet$participants(realmSource.realmGet$participants());
        unmanagedCopy.realmSet$eventModeration(realmSource.realmGet$eventModeration());

        // Deep copy of favoritePhotos
        unmanagedCopy.realmSet$favoritePhotos(new RealmList<String>());
        // addAll copies the strings out of the managed list into the new one, so the detached copy
        // does not share the managed list.
        unmanagedCopy.realmGet$favoritePhotos().addAll(realmSource.realmGet$favoritePhotos());

        return unmanagedObject;
    }

    /**
     * Writes every field of newObject onto the existing row behind realmObject and returns
     * realmObject itself. Values go through an OsObjectBuilder with the caller's flags and are
     * applied by updateExistingObject. All sixteen are passed, so nulls on newObject reach the
     * builder as nulls, and the string list is passed whole.
     */
    static Event update(Realm realm, EventColumnInfo columnInfo, Event realmObject, Event newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_belvemex_models_EventRealmProxyInterface realmObjectTarget = (com_belvemex_models_EventRealmProxyInterface) realmObject;
        com_belvemex_models_EventRealmProxyInterface realmObjectSource = (com_belvemex_models_EventRealmProxyInterface) newObject;
        Table table = realm.getTable(Event.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The primary key is passed along with the other values; it is the same key copyOrUpdate
        // used to find this row.
        builder.addInteger(columnInfo.eventIdIndex, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.eventNameIndex, realmObjectSource.realmGet$eventName());
        builder.addString(columnInfo.eventDetailsIndex, realmObjectSource.realmGet$eventDetails());
        builder.addString(columnInfo.eventImageIndex, realmObjectSource.realmGet$eventImage());
        builder.addInteger(columnInfo.eventImageWidthIndex, realmObjectSource.realmGet$eventImageWidth());
        builder.addInteger(columnInfo.eventImageHeightIndex, realmObjectSource.realmGet$eventImageHeight());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addDouble(columnInfo.eventLocationLatIndex, realmObjectSource.realmGet$eventLocationLat());
        builder.addDouble(columnInfo.eventLocationLngIndex, realmObjectSource.realmGet$eventLocationLng());
        builder.addString(columnInfo.eventLocationNameIndex, realmObjectSource.realmGet$eventLocationName());
        builder.addString(columnInfo.eventDateIndex, realmObjectSource.realmGet$eventDate());
        builder.addInteger(columnInfo.conversationIdIndex, realmObjectSource.realmGet$conversationId());
        builder.addBoolean(columnInfo.isJoinIndex, realmObjectSource.realmGet$isJoin());
        builder.addInteger(columnInfo.participantsIndex, realmObjectSource.realmGet$participants());
        builder.addBoolean(columnInfo.eventModerationIndex, realmObjectSource.realmGet$eventModeration());
        builder.addStringList(columnInfo.favoritePhotosIndex, realmObjectSource.realmGet$favoritePhotos());
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Gives other io.realm code access to the realm and row behind this proxy.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Combines the Realm file path, the table name and the row index with the usual 17/31 scheme,
     * so two proxy instances for the same row get the same hash, as equals requires.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its two halves; index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, Realm path, table name and row index. A
     * plain Event is never equal to a proxy, because the classes differ.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_belvemex_models_EventRealmProxy aEvent = (com_belvemex_models_EventRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aEvent.proxyState.getRealm$realm().getPath();
        // Comparison that tolerates null: equal if both paths are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEvent.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared last, after path and table name, so rows with the same index in
        // different files or tables stay unequal.
        if (proxyState.getRow$realm().getIndex() != aEvent.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The model name as it appears in the schema description built above.
     */
    public static String getSimpleClassName() {
        return "Event";
    }

    /**
     * Holds the internal class name "Event" as a constant, the same name used for the schema
     * lookups in this class.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Event";
    }
}
