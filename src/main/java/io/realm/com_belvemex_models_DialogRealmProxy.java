/*
 * Stores the Dialog model in a Realm table. The proxy subclass reads and writes each of the 24
 * persisted properties directly on a native row, and the static methods create, copy, insert,
 * upsert and detach Dialog objects. Column indices come from DialogColumnInfo, which is built per
 * schema and shared by the accessors and static helpers, and every access goes through proxyState,
 * which holds the Realm, the row and the construction flags. A proxy must be constructed between a
 * set and a clear of the thread-local object context, because realm$injectObjectContext pulls its
 * state from there. Dialogs are keyed by the nullable integer conversationId, and their
 * participants column is a list of links to User rows that is handled by calling the User proxy
 * with the same cache, so a user reached twice is written once.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance wraps one Dialog row. The three instance fields stay null until
 * realm$injectObjectContext runs, and participantsRealmList is filled only on the first read of
 * participants.
 */
@SuppressWarnings("all")
public class com_belvemex_models_DialogRealmProxy extends com.belvemex.models.Dialog
    implements RealmObjectProxy, com_belvemex_models_DialogRealmProxyInterface {

    /**
     * Holds the column index of every Dialog property in the current table layout, so the
     * accessors do not look columns up by name on each call. Its fields must stay in step with
     * createExpectedObjectSchemaInfo and with both copy methods below.
     */
    static final class DialogColumnInfo extends ColumnInfo {
        long conversationIdIndex;
        long userIdIndex;
        long participantsIndex;
        long eventConversationImageIndex;
        long eventIdIndex;
        long eventNameIndex;
        long eventImageIndex;
        long messageTimeIndex;
        long messageTimeStrIndex;
        long messageTimeLongIndex;
        long messageTextIndex;
        long typeIndex;
        long linkIndex;
        long userPhotoIndex;
        long userRoleIndex;
        long userActiveIndex;
        long userLastActiveIndex;
        long favoriteIndex;
        long totalUnreadIndex;
        long userNameIndex;
        long dialogUserIdIndex;
        long dialogUserPhotoIndex;
        long dialogUserNameIndex;
        long dialogUserVerificationIndex;
        /**
         * Highest column index reported by the object schema. copy and update pass it to
         * OsObjectBuilder as the column bound for the values they queue.
         */
        long maxColumnIndexValue;

        DialogColumnInfo(OsSchemaInfo schemaInfo) {
            // 24 is the number of column entries reserved, one for each addColumnDetails call
            // below; adding a persisted property means raising this count as well.
            super(24);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Dialog");
            // Each call pairs the Java field name with the column name in the schema (identical
            // here) and returns that column's index, which the accessors later pass to Row and
            // Table.
            this.conversationIdIndex = addColumnDetails("conversationId", "conversationId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.participantsIndex = addColumnDetails("participants", "participants", objectSchemaInfo);
            this.eventConversationImageIndex = addColumnDetails("eventConversationImage", "eventConversationImage", objectSchemaInfo);
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.eventNameIndex = addColumnDetails("eventName", "eventName", objectSchemaInfo);
            this.eventImageIndex = addColumnDetails("eventImage", "eventImage", objectSchemaInfo);
            this.messageTimeIndex = addColumnDetails("messageTime", "messageTime", objectSchemaInfo);
            this.messageTimeStrIndex = addColumnDetails("messageTimeStr", "messageTimeStr", objectSchemaInfo);
            this.messageTimeLongIndex = addColumnDetails("messageTimeLong", "messageTimeLong", objectSchemaInfo);
            this.messageTextIndex = addColumnDetails("messageText", "messageText", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.linkIndex = addColumnDetails("link", "link", objectSchemaInfo);
            this.userPhotoIndex = addColumnDetails("userPhoto", "userPhoto", objectSchemaInfo);
            this.userRoleIndex = addColumnDetails("userRole", "userRole", objectSchemaInfo);
            this.userActiveIndex = addColumnDetails("userActive", "userActive", objectSchemaInfo);
            this.userLastActiveIndex = addColumnDetails("userLastActive", "userLastActive", objectSchemaInfo);
            this.favoriteIndex = addColumnDetails("favorite", "favorite", objectSchemaInfo);
            this.totalUnreadIndex = addColumnDetails("totalUnread", "totalUnread", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.dialogUserIdIndex = addColumnDetails("dialogUserId", "dialogUserId", objectSchemaInfo);
            this.dialogUserPhotoIndex = addColumnDetails("dialogUserPhoto", "dialogUserPhoto", objectSchemaInfo);
            this.dialogUserNameIndex = addColumnDetails("dialogUserName", "dialogUserName", objectSchemaInfo);
            this.dialogUserVerificationIndex = addColumnDetails("dialogUserVerification", "dialogUserVerification", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean). The base constructor receives the
         * mutability flag, and copy(src, this) then fills in the Dialog-specific indices.
         */
        DialogColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DialogColumnInfo(this, mutable);
        }

        /**
         * Transfers every index field, maxColumnIndexValue included, from src to dst. Both casts
         * throw ClassCastException if either argument is not a DialogColumnInfo, and a field
         * missed here would keep Java's default of 0 in the copy, which is itself a valid column
         * index.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DialogColumnInfo src = (DialogColumnInfo) rawSrc;
            final DialogColumnInfo dst = (DialogColumnInfo) rawDst;
            dst.conversationIdIndex = src.conversationIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.participantsIndex = src.participantsIndex;
            dst.eventConversationImageIndex = src.eventConversationImageIndex;
            dst.eventIdIndex = src.eventIdIndex;
            dst.eventNameIndex = src.eventNameIndex;
            dst.eventImageIndex = src.eventImageIndex;
            dst.messageTimeIndex = src.messageTimeIndex;
            dst.messageTimeStrIndex = src.messageTimeStrIndex;
            dst.messageTimeLongIndex = src.messageTimeLongIndex;
            dst.messageTextIndex = src.messageTextIndex;
            dst.typeIndex = src.typeIndex;
            dst.linkIndex = src.linkIndex;
            dst.userPhotoIndex = src.userPhotoIndex;
            dst.userRoleIndex = src.userRoleIndex;
            dst.userActiveIndex = src.userActiveIndex;
            dst.userLastActiveIndex = src.userLastActiveIndex;
            dst.favoriteIndex = src.favoriteIndex;
            dst.totalUnreadIndex = src.totalUnreadIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.dialogUserIdIndex = src.dialogUserIdIndex;
            dst.dialogUserPhotoIndex = src.dialogUserPhotoIndex;
            dst.dialogUserNameIndex = src.dialogUserNameIndex;
            dst.dialogUserVerificationIndex = src.dialogUserVerificationIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads; getExpectedObjectSchemaInfo hands out this same instance on
     * every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Taken from the thread-local context in realm$injectObjectContext; every accessor indexes the
     * row through it.
     */
    private DialogColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs. That method uses this null check so it binds the
     * proxy only once.
     */
    private ProxyState<com.belvemex.models.Dialog> proxyState;
    /**
     * Caches the RealmList wrapper built on the first realmGet$participants call, so later calls
     * return the same object.
     */
    private RealmList<com.belvemex.models.User> participantsRealmList;

    /**
     * Assumes proxyState is already non-null when this body runs. Each creation site in this class
     * therefore sets BaseRealm.objectContext before new and clears it afterwards, so the proxy can
     * bind to that row before construction is marked finished.
     */
    com_belvemex_models_DialogRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so a proxy that is already bound keeps its Realm and row.
        if (this.proxyState != null) {
            return;
        }

        // Reads whatever the current thread's context holds. Callers in this class set it right
        // before construction and clear it right after, so the proxy binds to the row that was set
        // there.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (DialogColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<com.belvemex.models.Dialog>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue and excludeFields steer the setters while the proxy is under
        // construction, deciding whether the model's field initializers are written into the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The primary key column allows null, so a null cell is returned as null; any other value is
     * the stored long, boxed.
     */
    @SuppressWarnings("cast")
    public Long realmGet$conversationId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.conversationIdIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.conversationIdIndex);
    }

    /**
     * During construction the call does nothing, so a field default never replaces the key already
     * given to createObjectInternal or to the builder. After construction it checks the Realm and
     * then throws.
     */
    public void realmSet$conversationId(Long value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key property, it can only be set the first time.
        proxyState.getRealm$realm().checkIfValid();
        // Reached for any value, even the current key, so a different conversationId always
        // requires a new object.
        throw new RealmException("Primary key field 'conversationId' cannot be changed after object was created.");
    }

    /**
     * Stored as a 64-bit integer but returned as an Integer. The (int) cast keeps only the low 32
     * bits, so a stored 4294967297 would come back as 1.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Calls made while the proxy is under construction come from the model's field initializers.
     * They are dropped unless acceptDefaultValue is set, and when they are kept they are written
     * through Table with a trailing true that marks them as defaults. After construction the Realm
     * is checked first, and then the value or null goes straight to the row.
     */
    public void realmSet$userId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userIdIndex, row$realm.getIndex(), true);
            } else {
                // Unboxing to long is lossless. Null takes its own branch above, because unboxing
                // null would throw NullPointerException.
                row$realm.getTable().setLong(columnInfo.userIdIndex, row$realm.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userIdIndex, (long) value);
        }
    }

    /**
     * Builds the managed RealmList over the row's link list on the first call and reuses it
     * afterwards; only a null cache triggers a rebuild. The Realm is checked for validity on every
     * call, even when the cached list is returned.
     */
    public RealmList<com.belvemex.models.User> realmGet$participants() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (participantsRealmList != null) {
            return participantsRealmList;
        } else {
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.participantsIndex);
            participantsRealmList = new RealmList<com.belvemex.models.User>(com.belvemex.models.User.class, osList, proxyState.getRealm$realm());
            return participantsRealmList;
        }
    }

    /**
     * Replaces the links to User rows with the given list. During construction it can be skipped
     * entirely or first turn an unmanaged list into managed items. It then either overwrites the
     * existing links in place or clears them and adds the new ones.
     */
    public void realmSet$participants(RealmList<com.belvemex.models.User> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject excludes "participants" when the JSON carries that
            // key, so the model's default list is not written only to be replaced by the imported
            // one.
            if (proxyState.getExcludeFields$realm().contains("participants")) {
                return;
            }
            // An unmanaged list cannot be linked directly. It is rebuilt so that each unmanaged
            // User is first copied into this Realm, while null items and items that are already
            // managed are kept as they are.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<com.belvemex.models.User> original = value;
                value = new RealmList<com.belvemex.models.User>();
                for (com.belvemex.models.User item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        // copyToRealm runs on the Realm that owns this row, so the copied user
                        // lands in the same file as the link list that will point to it.
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList links = proxyState.getRow$realm().getModelList(columnInfo.participantsIndex);
        // When the lengths match, the links are overwritten slot by slot with setRow instead of
        // being cleared and added again. Example: a list of three links set to three other users
        // changes slots 0, 1 and 2 in place.
        if (value != null && value.size() == links.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                com.belvemex.models.User linkedObject = value.get(i);
                // Runs before the cast on the next line, which needs each item to be a proxy bound
                // to a row.
                proxyState.checkValidObject(linkedObject);
                links.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            // Remove all links and add new ones
            links.removeAll();
            // A null value leaves the link list empty, because removeAll has already run. A list
            // of a different length, for example two items over three stored links, is cleared and
            // then added in order.
            if (value == null) {
                return;
            }
            for (com.belvemex.models.User linkedObject : value) {
                proxyState.checkValidObject(linkedObject);
                links.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    /**
     * Strings need no isNull branch here: the value from getString is returned as it is, null
     * included, after the Realm validity check.
     */
    @SuppressWarnings("cast")
    public String realmGet$eventConversationImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventConversationImageIndex);
    }

    /**
     * Follows the same pattern as the userId setter: defaults are written only when accepted, and
     * null clears the cell through setNull instead of setString.
     */
    public void realmSet$eventConversationImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventConversationImageIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.eventConversationImageIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        // This check is on the post-construction path only; writes made under construction go
        // through the Table directly.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventConversationImageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventConversationImageIndex, value);
        }
    }

    /**
     * Null is checked first so that a null cell returns null instead of going through getLong and
     * the narrowing int cast.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$eventId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.eventIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIdIndex);
    }

    /**
     * Same pattern as userId: null and non-null values take separate Table or Row calls, and
     * defaults are dropped unless the context accepts them.
     */
    public void realmSet$eventId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.eventIdIndex, row$realm.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.eventIdIndex, (long) value);
        }
    }

    /**
     * Returns the eventName cell as stored; no conversion happens between the column and the
     * returned String.
     */
    @SuppressWarnings("cast")
    public String realmGet$eventName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventNameIndex);
    }

    /**
     * A construction-time default is kept only when acceptDefaultValue is true. Unlike
     * participants, this setter does not consult excludeFields.
     */
    public void realmSet$eventName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventNameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.eventNameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventNameIndex, value);
        }
    }

    /**
     * Reads eventImage after confirming the Realm is still valid; a closed or invalid Realm makes
     * checkIfValid throw before the row is touched.
     */
    @SuppressWarnings("cast")
    public String realmGet$eventImage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventImageIndex);
    }

    /**
     * Writes eventImage; a null value always clears the cell, both during construction and
     * afterwards.
     */
    public void realmSet$eventImage(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.eventImageIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.eventImageIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.eventImageIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.eventImageIndex, value);
        }
    }

    /**
     * messageTime is kept as a plain string column, separate from the numeric messageTimeLong; no
     * conversion between them happens in this class.
     */
    @SuppressWarnings("cast")
    public String realmGet$messageTime() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageTimeIndex);
    }

    /**
     * Same pattern as the other nullable string setters; the under-construction branch writes
     * through row$realm.getTable() with the row's index instead of through the Row.
     */
    public void realmSet$messageTime(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.messageTimeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.messageTimeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageTimeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageTimeIndex, value);
        }
    }

    /**
     * Returns the messageTimeStr cell unchanged, null included.
     */
    @SuppressWarnings("cast")
    public String realmGet$messageTimeStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageTimeStrIndex);
    }

    /**
     * Writes messageTimeStr; under construction the value is marked as a default by the trailing
     * true passed to setString.
     */
    public void realmSet$messageTimeStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.messageTimeStrIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.messageTimeStrIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageTimeStrIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageTimeStrIndex, value);
        }
    }

    /**
     * Backed by the one column the schema marks as required, so there is no null branch and the
     * long is returned without narrowing.
     */
    @SuppressWarnings("cast")
    public long realmGet$messageTimeLong() {
        proxyState.getRealm$realm().checkIfValid();
        return (long) proxyState.getRow$realm().getLong(columnInfo.messageTimeLongIndex);
    }

    /**
     * The primitive parameter cannot be null, so each path is a single setLong. During
     * construction the model's initial value is written only when defaults are accepted.
     */
    public void realmSet$messageTimeLong(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            row$realm.getTable().setLong(columnInfo.messageTimeLongIndex, row$realm.getIndex(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.messageTimeLongIndex, value);
    }

    /**
     * Returns the messageText cell, or null when the cell holds no value.
     */
    @SuppressWarnings("cast")
    public String realmGet$messageText() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageTextIndex);
    }

    /**
     * Same pattern as the other nullable string setters: setNull for null, setString otherwise,
     * with the construction flag deciding between Table and Row writes.
     */
    public void realmSet$messageText(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.messageTextIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.messageTextIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.messageTextIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.messageTextIndex, value);
        }
    }

    /**
     * Returns the type cell as a String with no mapping or validation applied.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Any string, including an empty one, is stored as given; only null takes the setNull branch.
     */
    public void realmSet$type(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.typeIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.typeIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    /**
     * Returns the link cell as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$link() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.linkIndex);
    }

    /**
     * Writes the link column. Outside construction, checkIfValid runs before the write, so an
     * invalid Realm throws without changing the row.
     */
    public void realmSet$link(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.linkIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.linkIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.linkIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.linkIndex, value);
        }
    }

    /**
     * Returns the userPhoto cell as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$userPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userPhotoIndex);
    }

    /**
     * Same pattern as the other nullable string setters; defaults are skipped when
     * acceptDefaultValue is false, as when a proxy wraps an existing row.
     */
    public void realmSet$userPhoto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userPhotoIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.userPhotoIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userPhotoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userPhotoIndex, value);
        }
    }

    /**
     * Nullable integer read back as Integer; values outside the int range are narrowed by the
     * (int) cast, as in the userId getter.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$userRole() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userRoleIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userRoleIndex);
    }

    /**
     * Writes userRole as a long after widening, or null through setNull.
     */
    public void realmSet$userRole(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userRoleIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.userRoleIndex, row$realm.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userRoleIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userRoleIndex, (long) value);
        }
    }

    /**
     * Nullable integer column read as Integer; a null cell returns null before getLong is reached.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$userActive() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userActiveIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userActiveIndex);
    }

    /**
     * Same nullable-integer pattern as the userId setter.
     */
    public void realmSet$userActive(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userActiveIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.userActiveIndex, row$realm.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userActiveIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userActiveIndex, (long) value);
        }
    }

    /**
     * Returns userLastActive as a string; the column holds text, not a numeric time.
     */
    @SuppressWarnings("cast")
    public String realmGet$userLastActive() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userLastActiveIndex);
    }

    /**
     * Same pattern as the other nullable string setters.
     */
    public void realmSet$userLastActive(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userLastActiveIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.userLastActiveIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userLastActiveIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userLastActiveIndex, value);
        }
    }

    /**
     * favorite is stored as a nullable integer rather than a boolean, so null, 0 and other values
     * stay distinct when read back.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$favorite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.favoriteIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.favoriteIndex);
    }

    /**
     * Writes favorite as a long or as null; under construction, only when defaults are accepted.
     */
    public void realmSet$favorite(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.favoriteIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.favoriteIndex, row$realm.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favoriteIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.favoriteIndex, (long) value);
        }
    }

    /**
     * Returns totalUnread as Integer, or null when the cell is null; a stored 0 comes back as 0,
     * not as null.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$totalUnread() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalUnreadIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalUnreadIndex);
    }

    /**
     * Same nullable-integer pattern as the userId setter.
     */
    public void realmSet$totalUnread(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.totalUnreadIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.totalUnreadIndex, row$realm.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalUnreadIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.totalUnreadIndex, (long) value);
        }
    }

    /**
     * Returns the userName cell as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Same pattern as the other nullable string setters.
     */
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.userNameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.userNameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
        }
    }

    /**
     * Nullable integer read as Integer. This column is independent of userId; nothing in this
     * class keeps the two in step.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$dialogUserId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dialogUserIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.dialogUserIdIndex);
    }

    /**
     * Same nullable-integer pattern as the userId setter.
     */
    public void realmSet$dialogUserId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dialogUserIdIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.dialogUserIdIndex, row$realm.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dialogUserIdIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.dialogUserIdIndex, (long) value);
        }
    }

    /**
     * Returns the dialogUserPhoto cell as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$dialogUserPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dialogUserPhotoIndex);
    }

    /**
     * Same pattern as the other nullable string setters.
     */
    public void realmSet$dialogUserPhoto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dialogUserPhotoIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.dialogUserPhotoIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dialogUserPhotoIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dialogUserPhotoIndex, value);
        }
    }

    /**
     * Returns the dialogUserName cell as stored.
     */
    @SuppressWarnings("cast")
    public String realmGet$dialogUserName() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.dialogUserNameIndex);
    }

    /**
     * Same pattern as the other nullable string setters.
     */
    public void realmSet$dialogUserName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dialogUserNameIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setString(columnInfo.dialogUserNameIndex, row$realm.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dialogUserNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.dialogUserNameIndex, value);
        }
    }

    /**
     * dialogUserVerification is a nullable integer, read the same way as userId, including the int
     * narrowing.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$dialogUserVerification() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dialogUserVerificationIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.dialogUserVerificationIndex);
    }

    /**
     * Last of the accessors; same nullable-integer pattern as the userId setter.
     */
    public void realmSet$dialogUserVerification(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row$realm = proxyState.getRow$realm();
            if (value == null) {
                row$realm.getTable().setNull(columnInfo.dialogUserVerificationIndex, row$realm.getIndex(), true);
            } else {
                row$realm.getTable().setLong(columnInfo.dialogUserVerificationIndex, row$realm.getIndex(), (long) value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dialogUserVerificationIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.dialogUserVerificationIndex, (long) value);
        }
    }

    /**
     * Describes the table shape this class expects: 24 persisted properties and no computed ones.
     * The three booleans after the type mark primary key, indexed and required, so conversationId
     * is an indexed primary key that still allows null, and messageTimeLong is the only required
     * property. participants is declared as a list of links to the User class.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Dialog", 24, 0);
        builder.addPersistedProperty("conversationId", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, false);
        // The link property takes no flags; its target must match the internal class name of the
        // User schema.
        builder.addPersistedLinkProperty("participants", RealmFieldType.LIST, "User");
        builder.addPersistedProperty("eventConversationImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("eventName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("eventImage", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("messageTime", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("messageTimeStr", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("messageTimeLong", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("messageText", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("type", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("link", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userPhoto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userRole", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userActive", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userLastActive", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("favorite", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("totalUnread", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dialogUserId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("dialogUserPhoto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dialogUserName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("dialogUserVerification", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class load; it is never rebuilt.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a fresh DialogColumnInfo; its constructor looks up the "Dialog" object schema in the
     * given schema info.
     */
    public static DialogColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new DialogColumnInfo(schemaInfo);
    }

    /**
     * Returns the internal class name, the same value as ClassNameHelper.INTERNAL_CLASS_NAME and
     * as the name used when building the schema.
     */
    public static String getSimpleClassName() {
        return "Dialog";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Dialog";
    }

    /**
     * Imports one JSON object. With update set, it first looks for an existing row by
     * conversationId and wraps it; otherwise, or when no row matches, it creates a new row for the
     * key taken from the JSON. Fields are then written only for keys that are present, so an
     * absent key keeps the row's value on update or the default on create. Example: with update
     * true and row 7 present, {"conversationId":7,"userId":3} changes only userId.
     */
    public static com.belvemex.models.Dialog createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 1 because participants is the only field this method can exclude.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_belvemex_models_DialogRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(com.belvemex.models.Dialog.class);
            DialogColumnInfo columnInfo = (DialogColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Dialog.class);
            long pkColumnIndex = columnInfo.conversationIdIndex;
            long rowIndex = Table.NO_MATCH;
            // A JSON null key looks up the row whose key cell is null, because the key column
            // allows null; getLong would throw JSONException on a null value.
            if (json.isNull("conversationId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("conversationId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The proxy binds to the found row through the thread-local context, and the
                    // finally block clears that context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.belvemex.models.Dialog.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_belvemex_models_DialogRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or when no row matched the key.
        if (obj == null) {
            if (json.has("participants")) {
                excludeFields.add("participants");
            }
            // The key must be present, even if its value is null; a missing key aborts the import
            // before any row is created.
            if (json.has("conversationId")) {
                if (json.isNull("conversationId")) {
                    // The true argument lets field defaults be written when the proxy is
                    // constructed, except for the fields named in excludeFields.
                    obj = (io.realm.com_belvemex_models_DialogRealmProxy) realm.createObjectInternal(com.belvemex.models.Dialog.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_belvemex_models_DialogRealmProxy) realm.createObjectInternal(com.belvemex.models.Dialog.class, json.getLong("conversationId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'conversationId'.");
            }
        }
        final com_belvemex_models_DialogRealmProxyInterface objProxy = (com_belvemex_models_DialogRealmProxyInterface) obj;
        // Integer fields are read with getInt, which also accepts numeric strings and truncates
        // fractions, so both "3" and 3.9 store 3.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        // A JSON null clears the link list. An array replaces the list: it is emptied, then each
        // element is passed to the User proxy's JSON import with the same update flag and the
        // result is appended in array order.
        if (json.has("participants")) {
            if (json.isNull("participants")) {
                objProxy.realmSet$participants(null);
            } else {
                // Clearing first matters on update; without it the imported users would be
                // appended after the row's existing links.
                objProxy.realmGet$participants().clear();
                JSONArray array = json.getJSONArray("participants");
                for (int i = 0; i < array.length(); i++) {
                    com.belvemex.models.User item = com_belvemex_models_UserRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$participants().add(item);
                }
            }
        }
        if (json.has("eventConversationImage")) {
            if (json.isNull("eventConversationImage")) {
                objProxy.realmSet$eventConversationImage(null);
            } else {
                objProxy.realmSet$eventConversationImage((String) json.getString("eventConversationImage"));
            }
        }
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                objProxy.realmSet$eventId(null);
            } else {
                objProxy.realmSet$eventId((int) json.getInt("eventId"));
            }
        }
        if (json.has("eventName")) {
            if (json.isNull("eventName")) {
                objProxy.realmSet$eventName(null);
            } else {
                objProxy.realmSet$eventName((String) json.getString("eventName"));
            }
        }
        if (json.has("eventImage")) {
            if (json.isNull("eventImage")) {
                objProxy.realmSet$eventImage(null);
            } else {
                objProxy.realmSet$eventImage((String) json.getString("eventImage"));
            }
        }
        if (json.has("messageTime")) {
            if (json.isNull("messageTime")) {
                objProxy.realmSet$messageTime(null);
            } else {
                objProxy.realmSet$messageTime((String) json.getString("messageTime"));
            }
        }
        if (json.has("messageTimeStr")) {
            if (json.isNull("messageTimeStr")) {
                objProxy.realmSet$messageTimeStr(null);
            } else {
                objProxy.realmSet$messageTimeStr((String) json.getString("messageTimeStr"));
            }
        }
        // messageTimeLong is a required primitive, so a JSON null is rejected with
        // IllegalArgumentException rather than stored, while an absent key keeps the current
        // value.
        if (json.has("messageTimeLong")) {
            if (json.isNull("messageTimeLong")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'messageTimeLong' to null.");
            } else {
                objProxy.realmSet$messageTimeLong((long) json.getLong("messageTimeLong"));
            }
        }
        if (json.has("messageText")) {
            if (json.isNull("messageText")) {
                objProxy.realmSet$messageText(null);
            } else {
                objProxy.realmSet$messageText((String) json.getString("messageText"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                objProxy.realmSet$type(null);
            } else {
                objProxy.realmSet$type((String) json.getString("type"));
            }
        }
        if (json.has("link")) {
            if (json.isNull("link")) {
                objProxy.realmSet$link(null);
            } else {
                objProxy.realmSet$link((String) json.getString("link"));
            }
        }
        if (json.has("userPhoto")) {
            if (json.isNull("userPhoto")) {
                objProxy.realmSet$userPhoto(null);
            } else {
                objProxy.realmSet$userPhoto((String) json.getString("userPhoto"));
            }
        }
        if (json.has("userRole")) {
            if (json.isNull("userRole")) {
                objProxy.realmSet$userRole(null);
            } else {
                objProxy.realmSet$userRole((int) json.getInt("userRole"));
            }
        }
        if (json.has("userActive")) {
            if (json.isNull("userActive")) {
                objProxy.realmSet$userActive(null);
            } else {
                objProxy.realmSet$userActive((int) json.getInt("userActive"));
            }
        }
        if (json.has("userLastActive")) {
            if (json.isNull("userLastActive")) {
                objProxy.realmSet$userLastActive(null);
            } else {
                objProxy.realmSet$userLastActive((String) json.getString("userLastActive"));
            }
        }
        if (json.has("favorite")) {
            if (json.isNull("favorite")) {
                objProxy.realmSet$favorite(null);
            } else {
                objProxy.realmSet$favorite((int) json.getInt("favorite"));
            }
        }
        if (json.has("totalUnread")) {
            if (json.isNull("totalUnread")) {
                objProxy.realmSet$totalUnread(null);
            } else {
                objProxy.realmSet$totalUnread((int) json.getInt("totalUnread"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("dialogUserId")) {
            if (json.isNull("dialogUserId")) {
                objProxy.realmSet$dialogUserId(null);
            } else {
                objProxy.realmSet$dialogUserId((int) json.getInt("dialogUserId"));
            }
        }
        if (json.has("dialogUserPhoto")) {
            if (json.isNull("dialogUserPhoto")) {
                objProxy.realmSet$dialogUserPhoto(null);
            } else {
                objProxy.realmSet$dialogUserPhoto((String) json.getString("dialogUserPhoto"));
            }
        }
        if (json.has("dialogUserName")) {
            if (json.isNull("dialogUserName")) {
                objProxy.realmSet$dialogUserName(null);
            } else {
                objProxy.realmSet$dialogUserName((String) json.getString("dialogUserName"));
            }
        }
        if (json.has("dialogUserVerification")) {
            if (json.isNull("dialogUserVerification")) {
                objProxy.realmSet$dialogUserVerification(null);
            } else {
                objProxy.realmSet$dialogUserVerification((int) json.getInt("dialogUserVerification"));
            }
        }
        // Returns the managed proxy, whether it was found by key or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Dialog and copies it into the Realm only at the
     * end, so the Dialog row is written only after the whole object has been read. Unlike the
     * JSONObject path it has no update mode: the result always goes through copyToRealm.
     */
    public static com.belvemex.models.Dialog createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether the key appeared at all; an explicit null key also counts as present.
        boolean jsonHasPrimaryKey = false;
        final com.belvemex.models.Dialog obj = new com.belvemex.models.Dialog();
        final com_belvemex_models_DialogRealmProxyInterface objProxy = (com_belvemex_models_DialogRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("conversationId")) {
                // peek lets a JSON null be consumed with skipValue, because nextLong does not
                // accept a null token.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$conversationId((long) reader.nextLong());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$conversationId(null);
                }
                jsonHasPrimaryKey = true;
            } else if (name.equals("userId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
            } else if (name.equals("participants")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$participants(null);
                } else {
                    // The list is set empty first so items are appended in stream order. The loop
                    // relies on each User proxy call consuming exactly one array element from the
                    // reader.
                    objProxy.realmSet$participants(new RealmList<com.belvemex.models.User>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        com.belvemex.models.User item = com_belvemex_models_UserRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$participants().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("eventConversationImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventConversationImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventConversationImage(null);
                }
            } else if (name.equals("eventId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventId(null);
                }
            } else if (name.equals("eventName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventName(null);
                }
            } else if (name.equals("eventImage")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$eventImage((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$eventImage(null);
                }
            } else if (name.equals("messageTime")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageTime((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageTime(null);
                }
            } else if (name.equals("messageTimeStr")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageTimeStr((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageTimeStr(null);
                }
            } else if (name.equals("messageTimeLong")) {
                // The null is consumed before the throw; an explicit null for this required field
                // aborts the whole import.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'messageTimeLong' to null.");
                } else {
                    objProxy.realmSet$messageTimeLong((long) reader.nextLong());
                }
            } else if (name.equals("messageText")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$messageText((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$messageText(null);
                }
            } else if (name.equals("type")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$type((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$type(null);
                }
            } else if (name.equals("link")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$link((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$link(null);
                }
            } else if (name.equals("userPhoto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userPhoto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userPhoto(null);
                }
            } else if (name.equals("userRole")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userRole((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userRole(null);
                }
            } else if (name.equals("userActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userActive((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userActive(null);
                }
            } else if (name.equals("userLastActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userLastActive((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userLastActive(null);
                }
            } else if (name.equals("favorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$favorite((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$favorite(null);
                }
            } else if (name.equals("totalUnread")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$totalUnread((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$totalUnread(null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
            } else if (name.equals("dialogUserId")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dialogUserId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dialogUserId(null);
                }
            } else if (name.equals("dialogUserPhoto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dialogUserPhoto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dialogUserPhoto(null);
                }
            } else if (name.equals("dialogUserName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dialogUserName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dialogUserName(null);
                }
            } else if (name.equals("dialogUserVerification")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$dialogUserVerification((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$dialogUserVerification(null);
                }
            } else {
                // An unknown name is skipped together with its whole value, nested objects and
                // arrays included, so extra fields do not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object has been consumed, so a missing key is reported with
        // the reader already past the object's closing brace.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'conversationId'.");
        }
        // The unmanaged graph, including the participants collected above, is copied in one call;
        // the returned managed copy is what callers get, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Binds a new proxy to an existing row by loading the thread-local context, constructing, and
     * clearing. The context uses the schema's Dialog column info, acceptDefaultValue false so the
     * model's field initializers do not overwrite the row, and no excluded fields.
     */
    private static com_belvemex_models_DialogRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.belvemex.models.Dialog.class), false, Collections.<String>emptyList());
        io.realm.com_belvemex_models_DialogRealmProxy obj = new io.realm.com_belvemex_models_DialogRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for copying a Dialog into this Realm. A managed object from a Realm at the same
     * path is returned as it is, an object from another thread's Realm is rejected, and an object
     * already in cache returns its earlier copy. With update set, an existing row with the same
     * conversationId is wrapped and overwritten by update; otherwise, or when no row matches, copy
     * creates a new row.
     */
    public static com.belvemex.models.Dialog copyOrUpdate(Realm realm, DialogColumnInfo columnInfo, com.belvemex.models.Dialog object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Threads are compared before paths, so a managed object from the same file but
                // another thread is still rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file means the object is already stored, so no copy is made; a managed
                // object from a different file falls through and is copied like an unmanaged one.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed copies for one whole copy operation, so
        // an object reached twice through links is written once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.belvemex.models.Dialog) cachedRealmObject;
        } else {
            com.belvemex.models.Dialog realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(com.belvemex.models.Dialog.class);
                long pkColumnIndex = columnInfo.conversationIdIndex;
                long rowIndex = Table.NO_MATCH;
                // Reads the key from the source object; a null key looks up the row whose key cell
                // is null.
                Object value = ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId();
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstLong(pkColumnIndex, ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    // No existing row: copy runs instead, even though an update was requested.
                    // copy still receives the original update flag and passes it on to each
                    // participant's copyOrUpdate.
                    canUpdate = false;
                } else {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new io.realm.com_belvemex_models_DialogRealmProxy();
                        // Cached before update runs, so any later reference to the same source
                        // object in this operation resolves to this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                }
            }
            return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row. The key and all plain fields go into an OsObjectBuilder and are committed
     * together by createNewObject, and the participants list is filled on the new row afterwards.
     * The caller's flags are handed to the builder, which applies them when writing.
     */
    public static com.belvemex.models.Dialog copy(Realm realm, DialogColumnInfo columnInfo, com.belvemex.models.Dialog newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.belvemex.models.Dialog) cachedRealmObject;
        }

        com_belvemex_models_DialogRealmProxyInterface realmObjectSource = (com_belvemex_models_DialogRealmProxyInterface) newObject;

        Table table = realm.getTable(com.belvemex.models.Dialog.class);
        // maxColumnIndexValue bounds the column indices the builder may receive for this table.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Plain fields first; the list of linked objects follows once the row exists
        builder.addInteger(columnInfo.conversationIdIndex, realmObjectSource.realmGet$conversationId());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.eventConversationImageIndex, realmObjectSource.realmGet$eventConversationImage());
        builder.addInteger(columnInfo.eventIdIndex, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.eventNameIndex, realmObjectSource.realmGet$eventName());
        builder.addString(columnInfo.eventImageIndex, realmObjectSource.realmGet$eventImage());
        builder.addString(columnInfo.messageTimeIndex, realmObjectSource.realmGet$messageTime());
        builder.addString(columnInfo.messageTimeStrIndex, realmObjectSource.realmGet$messageTimeStr());
        builder.addInteger(columnInfo.messageTimeLongIndex, realmObjectSource.realmGet$messageTimeLong());
        builder.addString(columnInfo.messageTextIndex, realmObjectSource.realmGet$messageText());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.linkIndex, realmObjectSource.realmGet$link());
        builder.addString(columnInfo.userPhotoIndex, realmObjectSource.realmGet$userPhoto());
        builder.addInteger(columnInfo.userRoleIndex, realmObjectSource.realmGet$userRole());
        builder.addInteger(columnInfo.userActiveIndex, realmObjectSource.realmGet$userActive());
        builder.addString(columnInfo.userLastActiveIndex, realmObjectSource.realmGet$userLastActive());
        builder.addInteger(columnInfo.favoriteIndex, realmObjectSource.realmGet$favorite());
        builder.addInteger(columnInfo.totalUnreadIndex, realmObjectSource.realmGet$totalUnread());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addInteger(columnInfo.dialogUserIdIndex, realmObjectSource.realmGet$dialogUserId());
        builder.addString(columnInfo.dialogUserPhotoIndex, realmObjectSource.realmGet$dialogUserPhoto());
        builder.addString(columnInfo.dialogUserNameIndex, realmObjectSource.realmGet$dialogUserName());
        builder.addInteger(columnInfo.dialogUserVerificationIndex, realmObjectSource.realmGet$dialogUserVerification());

        // createNewObject inserts the row with all queued values, and newProxyInstance wraps it in
        // a proxy bound to that row.
        io.realm.com_belvemex_models_DialogRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Registered before the participants are copied, so a link path that leads back to
        // newObject ends at this copy instead of creating a second row.
        cache.put(newObject, realmObjectCopy);

        // A null source list leaves the new row's list as it was created.
        RealmList<com.belvemex.models.User> participantsList = realmObjectSource.realmGet$participants();
        if (participantsList != null) {
            RealmList<com.belvemex.models.User> participantsRealmList = realmObjectCopy.realmGet$participants();
            // The list is cleared and then filled in source order. Each item comes from the cache
            // when it was already copied, or otherwise from the User proxy's copyOrUpdate with the
            // same update flag, cache and flags.
            participantsRealmList.clear();
            for (int i = 0; i < participantsList.size(); i++) {
                com.belvemex.models.User participantsItem = participantsList.get(i);
                com.belvemex.models.User cacheparticipants = (com.belvemex.models.User) cache.get(participantsItem);
                if (cacheparticipants != null) {
                    participantsRealmList.add(cacheparticipants);
                } else {
                    participantsRealmList.add(com_belvemex_models_UserRealmProxy.copyOrUpdate(realm, (com_belvemex_models_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.User.class), participantsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one Dialog without creating a proxy and returns its row index, and it rejects
     * duplicate keys. A managed object from the same file returns its current row index without
     * any write. Otherwise a row is created for the key, and then only non-null values are
     * written, because the fresh row's cells keep their initial values otherwise.
     */
    public static long insert(Realm realm, com.belvemex.models.Dialog object, Map<RealmModel,Long> cache) {
        // Only the file path is compared here; unlike copyOrUpdate, the owning thread is not
        // checked.
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.belvemex.models.Dialog.class);
        // The native pointer lets the static Table.native* calls write cells directly, without
        // building Row objects.
        long tableNativePtr = table.getNativePtr();
        DialogColumnInfo columnInfo = (DialogColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Dialog.class);
        long pkColumnIndex = columnInfo.conversationIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId());
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId());
        } else {
            // An existing key is reported as a duplicate rather than merged; this is the
            // difference from insertOrUpdate.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the links are written, so any later occurrence of the same object in this
        // operation maps to this row instead of being inserted again.
        cache.put(object, rowIndex);
        Number realmGet$userId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            // The final false marks the write as a regular value, not a default.
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        }
        RealmList<com.belvemex.models.User> participantsList = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$participants();
        // Each participant becomes a row index, either from the cache or by inserting it through
        // the User proxy with the same cache, and is then appended. Only addRow is used because
        // the list on the freshly created row is not cleared first.
        if (participantsList != null) {
            OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsIndex);
            for (com.belvemex.models.User participantsItem : participantsList) {
                Long cacheItemIndexparticipants = cache.get(participantsItem);
                if (cacheItemIndexparticipants == null) {
                    cacheItemIndexparticipants = com_belvemex_models_UserRealmProxy.insert(realm, participantsItem, cache);
                }
                participantsOsList.addRow(cacheItemIndexparticipants);
            }
        }
        String realmGet$eventConversationImage = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventConversationImage();
        if (realmGet$eventConversationImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventConversationImageIndex, rowIndex, realmGet$eventConversationImage, false);
        }
        Number realmGet$eventId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId.longValue(), false);
        }
        String realmGet$eventName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventName();
        if (realmGet$eventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        }
        String realmGet$eventImage = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventImage();
        if (realmGet$eventImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventImageIndex, rowIndex, realmGet$eventImage, false);
        }
        String realmGet$messageTime = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTime();
        if (realmGet$messageTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTimeIndex, rowIndex, realmGet$messageTime, false);
        }
        String realmGet$messageTimeStr = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTimeStr();
        if (realmGet$messageTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTimeStrIndex, rowIndex, realmGet$messageTimeStr, false);
        }
        // Written unconditionally, because the primitive getter cannot return null.
        Table.nativeSetLong(tableNativePtr, columnInfo.messageTimeLongIndex, rowIndex, ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTimeLong(), false);
        String realmGet$messageText = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageText();
        if (realmGet$messageText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTextIndex, rowIndex, realmGet$messageText, false);
        }
        String realmGet$type = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        String realmGet$link = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
        }
        String realmGet$userPhoto = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userPhoto();
        if (realmGet$userPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
        }
        Number realmGet$userRole = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userRole();
        if (realmGet$userRole != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userRoleIndex, rowIndex, realmGet$userRole.longValue(), false);
        }
        Number realmGet$userActive = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userActive();
        if (realmGet$userActive != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userActiveIndex, rowIndex, realmGet$userActive.longValue(), false);
        }
        String realmGet$userLastActive = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userLastActive();
        if (realmGet$userLastActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
        }
        Number realmGet$favorite = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$favorite();
        if (realmGet$favorite != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite.longValue(), false);
        }
        Number realmGet$totalUnread = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$totalUnread();
        if (realmGet$totalUnread != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalUnreadIndex, rowIndex, realmGet$totalUnread.longValue(), false);
        }
        String realmGet$userName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        Number realmGet$dialogUserId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserId();
        if (realmGet$dialogUserId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dialogUserIdIndex, rowIndex, realmGet$dialogUserId.longValue(), false);
        }
        String realmGet$dialogUserPhoto = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserPhoto();
        if (realmGet$dialogUserPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dialogUserPhotoIndex, rowIndex, realmGet$dialogUserPhoto, false);
        }
        String realmGet$dialogUserName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserName();
        if (realmGet$dialogUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dialogUserNameIndex, rowIndex, realmGet$dialogUserName, false);
        }
        Number realmGet$dialogUserVerification = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserVerification();
        if (realmGet$dialogUserVerification != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dialogUserVerificationIndex, rowIndex, realmGet$dialogUserVerification.longValue(), false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, its pointer and the column info are fetched once for the
     * whole iterator. Objects already in cache are skipped, so the same Dialog appearing twice is
     * written once instead of raising a duplicate error. A managed object from the same file only
     * records its row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.belvemex.models.Dialog.class);
        long tableNativePtr = table.getNativePtr();
        DialogColumnInfo columnInfo = (DialogColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Dialog.class);
        long pkColumnIndex = columnInfo.conversationIdIndex;
        com.belvemex.models.Dialog object = null;
        while (objects.hasNext()) {
            object = (com.belvemex.models.Dialog) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // The continue skips all writes; only the mapping to the existing row is kept
                    // for links that refer to it.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$conversationId());
                } else {
                    // Two distinct objects with the same key still fail here, because the cache is
                    // keyed by object identity, not by key value.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Number realmGet$userId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
                }
                RealmList<com.belvemex.models.User> participantsList = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$participants();
                if (participantsList != null) {
                    OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsIndex);
                    for (com.belvemex.models.User participantsItem : participantsList) {
                        Long cacheItemIndexparticipants = cache.get(participantsItem);
                        if (cacheItemIndexparticipants == null) {
                            // Participants not yet in cache are inserted through the User proxy
                            // with the shared cache, which then also holds their row indices for
                            // later dialogs in the batch.
                            cacheItemIndexparticipants = com_belvemex_models_UserRealmProxy.insert(realm, participantsItem, cache);
                        }
                        participantsOsList.addRow(cacheItemIndexparticipants);
                    }
                }
                String realmGet$eventConversationImage = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventConversationImage();
                if (realmGet$eventConversationImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventConversationImageIndex, rowIndex, realmGet$eventConversationImage, false);
                }
                Number realmGet$eventId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventId();
                if (realmGet$eventId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId.longValue(), false);
                }
                String realmGet$eventName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventName();
                if (realmGet$eventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
                }
                String realmGet$eventImage = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventImage();
                if (realmGet$eventImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventImageIndex, rowIndex, realmGet$eventImage, false);
                }
                String realmGet$messageTime = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTime();
                if (realmGet$messageTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageTimeIndex, rowIndex, realmGet$messageTime, false);
                }
                String realmGet$messageTimeStr = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTimeStr();
                if (realmGet$messageTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageTimeStrIndex, rowIndex, realmGet$messageTimeStr, false);
                }
                // Written unconditionally, as in the single-object insert.
                Table.nativeSetLong(tableNativePtr, columnInfo.messageTimeLongIndex, rowIndex, ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTimeLong(), false);
                String realmGet$messageText = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageText();
                if (realmGet$messageText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageTextIndex, rowIndex, realmGet$messageText, false);
                }
                String realmGet$type = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                String realmGet$link = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
                }
                String realmGet$userPhoto = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userPhoto();
                if (realmGet$userPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
                }
                Number realmGet$userRole = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userRole();
                if (realmGet$userRole != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userRoleIndex, rowIndex, realmGet$userRole.longValue(), false);
                }
                Number realmGet$userActive = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userActive();
                if (realmGet$userActive != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userActiveIndex, rowIndex, realmGet$userActive.longValue(), false);
                }
                String realmGet$userLastActive = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userLastActive();
                if (realmGet$userLastActive != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
                }
                Number realmGet$favorite = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$favorite();
                if (realmGet$favorite != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite.longValue(), false);
                }
                Number realmGet$totalUnread = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$totalUnread();
                if (realmGet$totalUnread != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.totalUnreadIndex, rowIndex, realmGet$totalUnread.longValue(), false);
                }
                String realmGet$userName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                Number realmGet$dialogUserId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserId();
                if (realmGet$dialogUserId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dialogUserIdIndex, rowIndex, realmGet$dialogUserId.longValue(), false);
                }
                String realmGet$dialogUserPhoto = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserPhoto();
                if (realmGet$dialogUserPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dialogUserPhotoIndex, rowIndex, realmGet$dialogUserPhoto, false);
                }
                String realmGet$dialogUserName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserName();
                if (realmGet$dialogUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dialogUserNameIndex, rowIndex, realmGet$dialogUserName, false);
                }
                Number realmGet$dialogUserVerification = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserVerification();
                if (realmGet$dialogUserVerification != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dialogUserVerificationIndex, rowIndex, realmGet$dialogUserVerification.longValue(), false);
                }
            }
        }
    }

    /**
     * Upserts one Dialog without proxies: it finds the row by conversationId or creates one, and
     * never reports a duplicate. Every column is written, with explicit nulls for null values,
     * because a reused row may still hold older values. Returns the index of the row that was
     * written.
     */
    public static long insertOrUpdate(Realm realm, com.belvemex.models.Dialog object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.belvemex.models.Dialog.class);
        long tableNativePtr = table.getNativePtr();
        DialogColumnInfo columnInfo = (DialogColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Dialog.class);
        long pkColumnIndex = columnInfo.conversationIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // Only a missing key creates a row; a found row is reused as it is.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$conversationId());
        }
        cache.put(object, rowIndex);
        Number realmGet$userId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
        } else {
            // Without this write the old value would remain: upserting a null userId onto a row
            // that holds 12 must leave null, not 12.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        // The OsList is built before the size comparison so the existing link count can be read.
        OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsIndex);
        RealmList<com.belvemex.models.User> participantsList = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$participants();
        // Equal lengths are overwritten in place with setRow; otherwise the list is cleared and
        // rebuilt, and a null list leaves it empty. Example: three stored links and a new list of
        // four users cause removeAll followed by four addRow calls.
        if (participantsList != null && participantsList.size() == participantsOsList.size()) {
            int objects = participantsList.size();
            for (int i = 0; i < objects; i++) {
                com.belvemex.models.User participantsItem = participantsList.get(i);
                Long cacheItemIndexparticipants = cache.get(participantsItem);
                if (cacheItemIndexparticipants == null) {
                    // Nested users go through the User proxy's insertOrUpdate and share this
                    // cache.
                    cacheItemIndexparticipants = com_belvemex_models_UserRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                }
                participantsOsList.setRow(i, cacheItemIndexparticipants);
            }
        } else {
            participantsOsList.removeAll();
            if (participantsList != null) {
                for (com.belvemex.models.User participantsItem : participantsList) {
                    Long cacheItemIndexparticipants = cache.get(participantsItem);
                    if (cacheItemIndexparticipants == null) {
                        cacheItemIndexparticipants = com_belvemex_models_UserRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                    }
                    participantsOsList.addRow(cacheItemIndexparticipants);
                }
            }
        }
        String realmGet$eventConversationImage = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventConversationImage();
        if (realmGet$eventConversationImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventConversationImageIndex, rowIndex, realmGet$eventConversationImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventConversationImageIndex, rowIndex, false);
        }
        Number realmGet$eventId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventId();
        if (realmGet$eventId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
        }
        String realmGet$eventName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventName();
        if (realmGet$eventName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
        }
        String realmGet$eventImage = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventImage();
        if (realmGet$eventImage != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventImageIndex, rowIndex, realmGet$eventImage, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventImageIndex, rowIndex, false);
        }
        String realmGet$messageTime = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTime();
        if (realmGet$messageTime != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTimeIndex, rowIndex, realmGet$messageTime, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageTimeIndex, rowIndex, false);
        }
        String realmGet$messageTimeStr = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTimeStr();
        if (realmGet$messageTimeStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTimeStrIndex, rowIndex, realmGet$messageTimeStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageTimeStrIndex, rowIndex, false);
        }
        // Always written, like every other column in the upsert; the primitive has no null case.
        Table.nativeSetLong(tableNativePtr, columnInfo.messageTimeLongIndex, rowIndex, ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTimeLong(), false);
        String realmGet$messageText = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageText();
        if (realmGet$messageText != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTextIndex, rowIndex, realmGet$messageText, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageTextIndex, rowIndex, false);
        }
        String realmGet$type = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        String realmGet$link = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$link();
        if (realmGet$link != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
        }
        String realmGet$userPhoto = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userPhoto();
        if (realmGet$userPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
        }
        Number realmGet$userRole = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userRole();
        if (realmGet$userRole != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userRoleIndex, rowIndex, realmGet$userRole.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userRoleIndex, rowIndex, false);
        }
        Number realmGet$userActive = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userActive();
        if (realmGet$userActive != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userActiveIndex, rowIndex, realmGet$userActive.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userActiveIndex, rowIndex, false);
        }
        String realmGet$userLastActive = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userLastActive();
        if (realmGet$userLastActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, false);
        }
        Number realmGet$favorite = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$favorite();
        if (realmGet$favorite != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIndex, rowIndex, false);
        }
        Number realmGet$totalUnread = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$totalUnread();
        if (realmGet$totalUnread != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.totalUnreadIndex, rowIndex, realmGet$totalUnread.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.totalUnreadIndex, rowIndex, false);
        }
        String realmGet$userName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        Number realmGet$dialogUserId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserId();
        if (realmGet$dialogUserId != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dialogUserIdIndex, rowIndex, realmGet$dialogUserId.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dialogUserIdIndex, rowIndex, false);
        }
        String realmGet$dialogUserPhoto = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserPhoto();
        if (realmGet$dialogUserPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dialogUserPhotoIndex, rowIndex, realmGet$dialogUserPhoto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dialogUserPhotoIndex, rowIndex, false);
        }
        String realmGet$dialogUserName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserName();
        if (realmGet$dialogUserName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dialogUserNameIndex, rowIndex, realmGet$dialogUserName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dialogUserNameIndex, rowIndex, false);
        }
        Number realmGet$dialogUserVerification = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserVerification();
        if (realmGet$dialogUserVerification != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.dialogUserVerificationIndex, rowIndex, realmGet$dialogUserVerification.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dialogUserVerificationIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch upsert with the same steps as the single-object form; the lookups are done once per
     * batch, and objects already in cache are skipped. With no duplicate check, two distinct
     * objects with the same key both write to one row, and the later one wins for every column.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(com.belvemex.models.Dialog.class);
        long tableNativePtr = table.getNativePtr();
        DialogColumnInfo columnInfo = (DialogColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Dialog.class);
        long pkColumnIndex = columnInfo.conversationIdIndex;
        com.belvemex.models.Dialog object = null;
        while (objects.hasNext()) {
            object = (com.belvemex.models.Dialog) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                        && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from the same file is only mapped to its current row; its
                    // values are not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_DialogRealmProxyInterface) object).realmGet$conversationId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$conversationId());
                }
                cache.put(object, rowIndex);
                Number realmGet$userId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                OsList participantsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.participantsIndex);
                RealmList<com.belvemex.models.User> participantsList = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$participants();
                if (participantsList != null && participantsList.size() == participantsOsList.size()) {
                    // Named objectsCount so it does not shadow the iterator parameter called
                    // objects.
                    int objectsCount = participantsList.size();
                    for (int i = 0; i < objectsCount; i++) {
                        com.belvemex.models.User participantsItem = participantsList.get(i);
                        Long cacheItemIndexparticipants = cache.get(participantsItem);
                        if (cacheItemIndexparticipants == null) {
                            cacheItemIndexparticipants = com_belvemex_models_UserRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                        }
                        participantsOsList.setRow(i, cacheItemIndexparticipants);
                    }
                } else {
                    // Sizes differ or the list is null: the stored links are dropped first, so
                    // stale entries do not survive a shorter list.
                    participantsOsList.removeAll();
                    if (participantsList != null) {
                        for (com.belvemex.models.User participantsItem : participantsList) {
                            Long cacheItemIndexparticipants = cache.get(participantsItem);
                            if (cacheItemIndexparticipants == null) {
                                cacheItemIndexparticipants = com_belvemex_models_UserRealmProxy.insertOrUpdate(realm, participantsItem, cache);
                            }
                            participantsOsList.addRow(cacheItemIndexparticipants);
                        }
                    }
                }
                String realmGet$eventConversationImage = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventConversationImage();
                if (realmGet$eventConversationImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventConversationImageIndex, rowIndex, realmGet$eventConversationImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventConversationImageIndex, rowIndex, false);
                }
                Number realmGet$eventId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventId();
                if (realmGet$eventId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, rowIndex, false);
                }
                String realmGet$eventName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventName();
                if (realmGet$eventName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventNameIndex, rowIndex, realmGet$eventName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventNameIndex, rowIndex, false);
                }
                String realmGet$eventImage = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$eventImage();
                if (realmGet$eventImage != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventImageIndex, rowIndex, realmGet$eventImage, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventImageIndex, rowIndex, false);
                }
                String realmGet$messageTime = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTime();
                if (realmGet$messageTime != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageTimeIndex, rowIndex, realmGet$messageTime, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageTimeIndex, rowIndex, false);
                }
                String realmGet$messageTimeStr = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTimeStr();
                if (realmGet$messageTimeStr != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageTimeStrIndex, rowIndex, realmGet$messageTimeStr, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageTimeStrIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.messageTimeLongIndex, rowIndex, ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageTimeLong(), false);
                String realmGet$messageText = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$messageText();
                if (realmGet$messageText != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageTextIndex, rowIndex, realmGet$messageText, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageTextIndex, rowIndex, false);
                }
                String realmGet$type = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                String realmGet$link = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$link();
                if (realmGet$link != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.linkIndex, rowIndex, realmGet$link, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.linkIndex, rowIndex, false);
                }
                String realmGet$userPhoto = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userPhoto();
                if (realmGet$userPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
                }
                Number realmGet$userRole = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userRole();
                if (realmGet$userRole != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userRoleIndex, rowIndex, realmGet$userRole.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userRoleIndex, rowIndex, false);
                }
                Number realmGet$userActive = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userActive();
                if (realmGet$userActive != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userActiveIndex, rowIndex, realmGet$userActive.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userActiveIndex, rowIndex, false);
                }
                String realmGet$userLastActive = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userLastActive();
                if (realmGet$userLastActive != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, false);
                }
                Number realmGet$favorite = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$favorite();
                if (realmGet$favorite != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIndex, rowIndex, false);
                }
                Number realmGet$totalUnread = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$totalUnread();
                if (realmGet$totalUnread != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.totalUnreadIndex, rowIndex, realmGet$totalUnread.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.totalUnreadIndex, rowIndex, false);
                }
                String realmGet$userName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                Number realmGet$dialogUserId = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserId();
                if (realmGet$dialogUserId != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dialogUserIdIndex, rowIndex, realmGet$dialogUserId.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dialogUserIdIndex, rowIndex, false);
                }
                String realmGet$dialogUserPhoto = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserPhoto();
                if (realmGet$dialogUserPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dialogUserPhotoIndex, rowIndex, realmGet$dialogUserPhoto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dialogUserPhotoIndex, rowIndex, false);
                }
                String realmGet$dialogUserName = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserName();
                if (realmGet$dialogUserName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.dialogUserNameIndex, rowIndex, realmGet$dialogUserName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dialogUserNameIndex, rowIndex, false);
                }
                Number realmGet$dialogUserVerification = ((com_belvemex_models_DialogRealmProxyInterface)object).realmGet$dialogUserVerification();
                if (realmGet$dialogUserVerification != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.dialogUserVerificationIndex, rowIndex, realmGet$dialogUserVerification.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dialogUserVerificationIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Dialog, following participant links down to maxDepth.
     * It returns null for a null object or when called beyond maxDepth. The cache keeps the
     * shallowest depth at which each source was copied, so one source maps to one unmanaged object
     * even when several paths reach it.
     */
    public static com.belvemex.models.Dialog createDetachedCopy(com.belvemex.models.Dialog realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.belvemex.models.Dialog unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new com.belvemex.models.Dialog();
            // A first visit records the current depth as the source's minimum.
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // Already copied at this depth or shallower, so its links reach at least as deep;
                // it is reused unchanged. Example: copied first at depth 1 and seen again at depth
                // 2, it returns the depth-1 copy.
                return (com.belvemex.models.Dialog)cachedObject.object;
            } else {
                // Seen before only at a deeper level, so its links were cut shorter than needed;
                // the same object is refilled from here with more depth left. Example with
                // maxDepth 2: copied at depth 2 with participants null, then reached at depth 1,
                // it now gets its participants copied at depth 2.
                unmanagedObject = (com.belvemex.models.Dialog)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        com_belvemex_models_DialogRealmProxyInterface unmanagedCopy = (com_belvemex_models_DialogRealmProxyInterface) unmanagedObject;
        com_belvemex_models_DialogRealmProxyInterface realmSource = (com_belvemex_models_DialogRealmProxyInterface) realmObject;
        // Scalar fields are copied at every depth; only the link list depends on the depth limit.
        unmanagedCopy.realmSet$conversationId(realmSource.realmGet$conversationId());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());

        // Deep copy of participants
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than to an empty list.
            unmanagedCopy.realmSet$participants(null);
        } else {
            // Each item is copied one level deeper by the User proxy's createDetachedCopy with the
            // same cache. The new list is attached to the copy before it is filled.
            RealmList<com.belvemex.models.User> managedlistparticipants = realmSource.realmGet$participants();
            RealmList<com.belvemex.models.User> listparticipants = new RealmList<com.belvemex.models.User>();
            unmanagedCopy.realmSet$participants(listparticipants);
            int nextDepth = currentDepth + 1;
            int size = managedlistparticipants.size();
            for (int i = 0; i < size; i++) {
                com.belvemex.models.User item = com_belvemex_models_UserRealmProxy.createDetachedCopy(managedlistparticipants.get(i), nextDepth, maxDepth, cache);
                listparticipants.add(item);
            }
        }

        unmanagedCopy.realmSet$eventConversationImage(realmSource.realmGet$eventConversationImage());
        unmanagedCopy.realmSet$eventId(realmSource.realmGet$eventId());
        unmanagedCopy.realmSet$eventName(realmSource.realmGet$eventName());
        unmanagedCopy.realmSet$eventImage(realmSource.realmGet$eventImage());
        unmanagedCopy.realmSet$messageTime(realmSource.realmGet$messageTime());
        unmanagedCopy.realmSet$messageTimeStr(realmSource.realmGet$messageTimeStr());
        unmanagedCopy.realmSet$messageTimeLong(realmSource.realmGet$messageTimeLong());
        unmanagedCopy.realmSet$messageText(realmSource.realmGet$messageText());
        unmanagedCopy.realmSet$type(realmSource.realmGet$type());
        unmanagedCopy.realmSet$link(realmSource.realmGet$link());
        unmanagedCopy.realmSet$userPhoto(realmSource.realmGet$userPhoto());
        unmanagedCopy.realmSet$userRole(realmSource.realmGet$userRole());
        unmanagedCopy.realmSet$userActive(realmSource.realmGet$userActive());
        unmanagedCopy.realmSet$userLastActive(realmSource.realmGet$userLastActive());
        unmanagedCopy.realmSet$favorite(realmSource.realmGet$favorite());
        unmanagedCopy.realmSet$totalUnread(realmSource.realmGet$totalUnread());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$dialogUserId(realmSource.realmGet$dialogUserId());
        unmanagedCopy.realmSet$dialogUserPhoto(realmSource.realmGet$dialogUserPhoto());
        unmanagedCopy.realmSet$dialogUserName(realmSource.realmGet$dialogUserName());
        unmanagedCopy.realmSet$dialogUserVerification(realmSource.realmGet$dialogUserVerification());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing managed row behind realmObject with every value of newObject in one
     * updateExistingObject call, then returns realmObject. The key and all other columns are sent
     * to the builder, so null source values overwrite stored ones.
     */
    static com.belvemex.models.Dialog update(Realm realm, DialogColumnInfo columnInfo, com.belvemex.models.Dialog realmObject, com.belvemex.models.Dialog newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_belvemex_models_DialogRealmProxyInterface realmObjectTarget = (com_belvemex_models_DialogRealmProxyInterface) realmObject;
        com_belvemex_models_DialogRealmProxyInterface realmObjectSource = (com_belvemex_models_DialogRealmProxyInterface) newObject;
        Table table = realm.getTable(com.belvemex.models.Dialog.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // The key is sent again with the same value, since copyOrUpdate found this row by it.
        builder.addInteger(columnInfo.conversationIdIndex, realmObjectSource.realmGet$conversationId());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());

        // Participants are resolved before the builder commits: cached copies are reused, and the
        // others go through the User proxy's copyOrUpdate with update forced to true.
        RealmList<com.belvemex.models.User> participantsList = realmObjectSource.realmGet$participants();
        if (participantsList != null) {
            RealmList<com.belvemex.models.User> participantsManagedCopy = new RealmList<com.belvemex.models.User>();
            for (int i = 0; i < participantsList.size(); i++) {
                com.belvemex.models.User participantsItem = participantsList.get(i);
                com.belvemex.models.User cacheparticipants = (com.belvemex.models.User) cache.get(participantsItem);
                if (cacheparticipants != null) {
                    participantsManagedCopy.add(cacheparticipants);
                } else {
                    participantsManagedCopy.add(com_belvemex_models_UserRealmProxy.copyOrUpdate(realm, (com_belvemex_models_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.User.class), participantsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.participantsIndex, participantsManagedCopy);
        } else {
            // A null source list is written as an empty list, so the row's existing links are
            // removed rather than kept.
            builder.addObjectList(columnInfo.participantsIndex, new RealmList<com.belvemex.models.User>());
        }

        builder.addString(columnInfo.eventConversationImageIndex, realmObjectSource.realmGet$eventConversationImage());
        builder.addInteger(columnInfo.eventIdIndex, realmObjectSource.realmGet$eventId());
        builder.addString(columnInfo.eventNameIndex, realmObjectSource.realmGet$eventName());
        builder.addString(columnInfo.eventImageIndex, realmObjectSource.realmGet$eventImage());
        builder.addString(columnInfo.messageTimeIndex, realmObjectSource.realmGet$messageTime());
        builder.addString(columnInfo.messageTimeStrIndex, realmObjectSource.realmGet$messageTimeStr());
        builder.addInteger(columnInfo.messageTimeLongIndex, realmObjectSource.realmGet$messageTimeLong());
        builder.addString(columnInfo.messageTextIndex, realmObjectSource.realmGet$messageText());
        builder.addString(columnInfo.typeIndex, realmObjectSource.realmGet$type());
        builder.addString(columnInfo.linkIndex, realmObjectSource.realmGet$link());
        builder.addString(columnInfo.userPhotoIndex, realmObjectSource.realmGet$userPhoto());
        builder.addInteger(columnInfo.userRoleIndex, realmObjectSource.realmGet$userRole());
        builder.addInteger(columnInfo.userActiveIndex, realmObjectSource.realmGet$userActive());
        builder.addString(columnInfo.userLastActiveIndex, realmObjectSource.realmGet$userLastActive());
        builder.addInteger(columnInfo.favoriteIndex, realmObjectSource.realmGet$favorite());
        builder.addInteger(columnInfo.totalUnreadIndex, realmObjectSource.realmGet$totalUnread());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addInteger(columnInfo.dialogUserIdIndex, realmObjectSource.realmGet$dialogUserId());
        builder.addString(columnInfo.dialogUserPhotoIndex, realmObjectSource.realmGet$dialogUserPhoto());
        builder.addString(columnInfo.dialogUserNameIndex, realmObjectSource.realmGet$dialogUserName());
        builder.addInteger(columnInfo.dialogUserVerificationIndex, realmObjectSource.realmGet$dialogUserVerification());

        // Commits all queued values to the existing row in one step; the flags given to the
        // builder apply here.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Lets library code reach the Realm and row behind any Dialog proxy through the
     * RealmObjectProxy interface.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
