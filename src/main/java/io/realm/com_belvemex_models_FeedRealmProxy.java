/*
 * Backs the Feed model with a Realm database row: a proxy subclass overrides every Feed accessor
 * so that reads and writes go to the row through ProxyState, using column indexes resolved once
 * into FeedColumnInfo. Static helpers move Feed data into a Realm from org.json objects, from a
 * streaming JsonReader, by copying unmanaged objects (copyOrUpdate, copy, update) or by writing
 * native table cells directly (insert, insertOrUpdate). createDetachedCopy goes the other way and
 * builds unmanaged Feed graphs down to a depth limit. These paths locate rows by the integer
 * primary key postId, which may be null, and pass a cache map so that shared or cyclic UserLike
 * and Attachment children are handled once per operation. A proxy can only be built while
 * BaseRealm's thread-local object context holds the realm, row and column info, which
 * realm$injectObjectContext reads and the callers here clear afterwards.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belvemex.models.Attachment;
import com.belvemex.models.Feed;
import com.belvemex.models.UserLike;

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
 * Managed counterpart of Feed: each instance is bound to one row of the "Feed" table, and its
 * overridden accessors read and write that row instead of the inherited fields.
 */
@SuppressWarnings("all")
public class com_belvemex_models_FeedRealmProxy extends Feed
    implements RealmObjectProxy, com_belvemex_models_FeedRealmProxyInterface {

    /**
     * Holds the column index of each of the 14 Feed properties in the opened schema, so accessors
     * never look columns up by name at run time. A property added to this class has to appear in
     * the schema constructor and in copy(src, dst) as well; a field missed in copy(src, dst) stays
     * 0 in every copy of the column info.
     */
    static final class FeedColumnInfo extends ColumnInfo {
        long postIdIndex;
        long sortIndex;
        long isProfileIndex;
        long textIndex;
        long timeIndex;
        long userIdIndex;
        long userPhotoIndex;
        long userNameIndex;
        long likesIndex;
        long userOwnLikeIndex;
        long userVerificationIndex;
        long userLikesIndex;
        long hashTagsIndex;
        long attachmentsIndex;
        /**
         * Read from the schema rather than counted from the fields above, and passed to
         * OsObjectBuilder by copy and update together with the table.
         */
        long maxColumnIndexValue;

        FeedColumnInfo(OsSchemaInfo schemaInfo) {
            // 14 matches the number of properties registered below and in
            // createExpectedObjectSchemaInfo.
            super(14);
            // Properties are looked up under the internal class name "Feed". The same name appears
            // in createExpectedObjectSchemaInfo, getSimpleClassName and ClassNameHelper, and all
            // of them must agree.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Feed");
            // Each call pairs a Java field name with its stored property name (identical here) and
            // returns the column index kept in the matching field.
            this.postIdIndex = addColumnDetails("postId", "postId", objectSchemaInfo);
            this.sortIndex = addColumnDetails("sort", "sort", objectSchemaInfo);
            this.isProfileIndex = addColumnDetails("isProfile", "isProfile", objectSchemaInfo);
            this.textIndex = addColumnDetails("text", "text", objectSchemaInfo);
            this.timeIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.userPhotoIndex = addColumnDetails("userPhoto", "userPhoto", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.likesIndex = addColumnDetails("likes", "likes", objectSchemaInfo);
            this.userOwnLikeIndex = addColumnDetails("userOwnLike", "userOwnLike", objectSchemaInfo);
            this.userVerificationIndex = addColumnDetails("userVerification", "userVerification", objectSchemaInfo);
            this.userLikesIndex = addColumnDetails("userLikes", "userLikes", objectSchemaInfo);
            this.hashTagsIndex = addColumnDetails("hashTags", "hashTags", objectSchemaInfo);
            this.attachmentsIndex = addColumnDetails("attachments", "attachments", objectSchemaInfo);
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean): the base class receives the source and the
         * mutable flag, then copy(src, this) transfers every index field.
         */
        FeedColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new object, so changes to the copy's indexes do not reach this instance.
            return new FeedColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both sides are cast to FeedColumnInfo, so passing the column info of another model
            // throws ClassCastException. maxColumnIndexValue is copied as well because copy and
            // update hand it to OsObjectBuilder.
            final FeedColumnInfo src = (FeedColumnInfo) rawSrc;
            final FeedColumnInfo dst = (FeedColumnInfo) rawDst;
            dst.postIdIndex = src.postIdIndex;
            dst.sortIndex = src.sortIndex;
            dst.isProfileIndex = src.isProfileIndex;
            dst.textIndex = src.textIndex;
            dst.timeIndex = src.timeIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.userPhotoIndex = src.userPhotoIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.likesIndex = src.likesIndex;
            dst.userOwnLikeIndex = src.userOwnLikeIndex;
            dst.userVerificationIndex = src.userVerificationIndex;
            dst.userLikesIndex = src.userLikesIndex;
            dst.hashTagsIndex = src.hashTagsIndex;
            dst.attachmentsIndex = src.attachmentsIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and returned as-is by getExpectedObjectSchemaInfo, so every
     * caller shares one schema description.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext. On a proxy whose context was never injected it stays
     * null, and every accessor below dereferences it.
     */
    private FeedColumnInfo columnInfo;
    /**
     * Carries the owning realm, the row, the default-value flag and the excluded field names. Its
     * under-construction flag is what makes the setters take their construction branch.
     */
    private ProxyState<Feed> proxyState;
    /**
     * Created lazily by realmGet$userLikes and returned on every later call, so callers share one
     * RealmList over the row's link list.
     */
    private RealmList<UserLike> userLikesRealmList;
    /**
     * Cache for realmGet$hashTags, with the same lazy pattern as the userLikes cache.
     */
    private RealmList<String> hashTagsRealmList;
    /**
     * Cache for realmGet$attachments, with the same lazy pattern as the userLikes cache.
     */
    private RealmList<Attachment> attachmentsRealmList;

    /**
     * proxyState must already be non-null when this line runs. It is filled by
     * realm$injectObjectContext from the thread-local context that the callers in this file set
     * just before calling new and clear just after; setConstructionFinished ends the phase in
     * which setters only apply defaults.
     */
    com_belvemex_models_FeedRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection run at most once per proxy: a second call keeps the
        // first row and column info instead of reading whatever context the thread holds at that
        // moment.
        if (this.proxyState != null) {
            return;
        }

        // The context is per thread, so objectContext.set must have run on this thread with this
        // realm, the target row and Feed's column info. Otherwise the cast below fails or the
        // proxy is bound to the wrong data.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (FeedColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Feed>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether values assigned during construction reach the row.
        // excludeFields names the list properties that the construction-time setters must leave
        // alone.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$postId() {
        // checkIfValid throws when the realm is closed or used from another thread, before any row
        // access happens.
        proxyState.getRealm$realm().checkIfValid();
        // Tested first so that a stored null comes back as null rather than as a number. Otherwise
        // the long cell is narrowed to int, which keeps only the low 32 bits of a larger stored
        // value.
        if (proxyState.getRow$realm().isNull(columnInfo.postIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.postIdIndex);
    }

    @Override
    public void realmSet$postId(Integer value) {
        // Calls made while the proxy is being built are dropped: the key was already fixed when
        // the row was created through createObjectInternal or createRowWithPrimaryKey.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field.
            return;
        }

        // This is a primary key field, it cannot be changed.
        proxyState.getRealm$realm().checkIfValid();
        // Any later call throws, even one that passes the value already stored. The validity check
        // first makes a closed realm or a wrong thread fail with that error instead.
        throw new RealmException("Primary key field 'postId' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$sort() {
        // Same null-aware read as postId; sort is optional, so a null stays distinguishable from
        // 0.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sortIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.sortIndex);
    }

    @Override
    public void realmSet$sort(Integer value) {
        // Construction branch: values assigned while the proxy is built are written only when the
        // creator asked for defaults. They go to the table with the final true argument, which
        // marks them as default values, instead of going through the row accessor.
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as when copyOrUpdate, newProxyInstance or the JSON
            // update path wrap an existing row, the stored value is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sortIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.sortIndex, row.getIndex(), value, true);
            }
            return;
        }

        // Outside construction, writes need a valid realm. A null goes through setNull so that the
        // column stores null rather than 0.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sortIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.sortIndex, value);
        }
    }

    @Override
    public Boolean realmGet$isProfile() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isProfileIndex)) {
            return null;
        }
        // The row holds a real boolean here; null is only returned when the cell is null.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.isProfileIndex);
    }

    @Override
    public void realmSet$isProfile(Boolean value) {
        // Same two-phase pattern as realmSet$sort, for the nullable boolean column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isProfileIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isProfileIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isProfileIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isProfileIndex, value);
        }
    }

    @Override
    public String realmGet$text() {
        proxyState.getRealm$realm().checkIfValid();
        // No isNull test is needed for string columns: getString yields null for a null cell.
        return proxyState.getRow$realm().getString(columnInfo.textIndex);
    }

    @Override
    public void realmSet$text(String value) {
        // Same two-phase pattern as the other optional columns; an empty string is stored as-is
        // and is not turned into null.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.textIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textIndex, value);
        }
    }

    @Override
    public String realmGet$time() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.timeIndex);
    }

    @Override
    public void realmSet$time(String value) {
        // time is stored as a plain string; nothing here parses or checks its format.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.timeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        // Narrowed from long like postId, so the int range is the effective range of this column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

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
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userIdIndex, value);
        }
    }

    @Override
    public String realmGet$userPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userPhotoIndex);
    }

    @Override
    public void realmSet$userPhoto(String value) {
        // Same two-phase pattern as text, for the userPhoto string column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userPhotoIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userPhotoIndex, row.getIndex(), value, true);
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

    @Override
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    @Override
    public void realmSet$userName(String value) {
        // Same two-phase pattern as text, for the userName string column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.userNameIndex, row.getIndex(), value, true);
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

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$likes() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.likesIndex)) {
            return null;
        }
        // The count is stored as long and narrowed to int on read.
        return (int) proxyState.getRow$realm().getLong(columnInfo.likesIndex);
    }

    @Override
    public void realmSet$likes(Integer value) {
        // Same two-phase pattern as sort; a negative value is stored as given, since nothing here
        // checks ranges.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.likesIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.likesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.likesIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.likesIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$userOwnLike() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userOwnLikeIndex)) {
            return null;
        }
        // Same null-aware int read as sort, for the userOwnLike column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userOwnLikeIndex);
    }

    @Override
    public void realmSet$userOwnLike(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userOwnLikeIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.userOwnLikeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userOwnLikeIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userOwnLikeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public Integer realmGet$userVerification() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userVerificationIndex)) {
            return null;
        }
        // Same null-aware int read as sort, for the userVerification column.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userVerificationIndex);
    }

    @Override
    public void realmSet$userVerification(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userVerificationIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.userVerificationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userVerificationIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userVerificationIndex, value);
        }
    }

    @Override
    public RealmList<UserLike> realmGet$userLikes() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (userLikesRealmList != null) {
            return userLikesRealmList;
        } else {
            // getModelList returns the native link list for this row's column. The RealmList built
            // over it is cached in userLikesRealmList, so the lookup happens once per proxy.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userLikesIndex);
            userLikesRealmList = new RealmList<UserLike>(UserLike.class, osList, proxyState.getRealm$realm());
            return userLikesRealmList;
        }
    }

    @Override
    public void realmSet$userLikes(RealmList<UserLike> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The field is excluded when createOrUpdateUsingJsonObject is about to fill this list
            // from its JSON, so a list assigned during construction is not written first.
            if (proxyState.getExcludeFields$realm().contains("userLikes")) {
                return;
            }
            // A list assigned during construction is rebuilt with managed items: nulls and already
            // managed items are kept, and the others are copied in with copyToRealm. Outside
            // construction no copying happens, so every item must already be managed by this
            // realm.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<UserLike> original = value;
                value = new RealmList<UserLike>();
                for (UserLike item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.userLikesIndex);
        // Matching sizes overwrite each slot in place; otherwise the list is cleared and rebuilt.
        // Example: stored [a,b,c] and new [d,e,f] give three setRow calls; new [d,e] gives
        // removeAll and then two addRow calls; null only empties the list.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                // checkValidObject rejects an item that is not a valid object of this realm before
                // its row index is read.
                proxyState.checkValidObject(linkedObject);
                // A link is stored as the target's row index, taken from the item's own proxy
                // state.
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    @Override
    public RealmList<String> realmGet$hashTags() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (hashTagsRealmList != null) {
            return hashTagsRealmList;
        } else {
            // hashTags is a list of strings rather than of links, so it is fetched with
            // getValueList and the STRING_LIST type.
            OsList osList = proxyState.getRow$realm().getValueList(columnInfo.hashTagsIndex, RealmFieldType.STRING_LIST);
            hashTagsRealmList = new RealmList<String>(String.class, osList, proxyState.getRealm$realm());
            return hashTagsRealmList;
        }
    }

    @Override
    public void realmSet$hashTags(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Excluded for the same reason as userLikes. Unlike the link lists, strings need no
            // copying into the realm.
            if (proxyState.getExcludeFields$realm().contains("hashTags")) {
                return;
            }
        }

        // There is no in-place path for this list: it is always emptied and refilled, and null
        // entries are kept as null elements.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.hashTagsIndex, RealmFieldType.STRING_LIST);
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (String item : value) {
            if (item == null) {
                osList.addNull();
            } else {
                osList.addString(item);
            }
        }
    }

    @Override
    public RealmList<Attachment> realmGet$attachments() {
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (attachmentsRealmList != null) {
            return attachmentsRealmList;
        } else {
            // Same lazy, cached wrapper as userLikes, over the attachments link column.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsIndex);
            attachmentsRealmList = new RealmList<Attachment>(Attachment.class, osList, proxyState.getRealm$realm());
            return attachmentsRealmList;
        }
    }

    @Override
    public void realmSet$attachments(RealmList<Attachment> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("attachments")) {
                return;
            }
            // Same construction handling as userLikes: unmanaged attachments are copied with
            // copyToRealm, while nulls and managed items are kept.
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Attachment> original = value;
                value = new RealmList<Attachment>();
                for (Attachment item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.attachmentsIndex);
        // Same rule as userLikes: equal sizes overwrite each slot in place; any other size, or
        // null, clears the list first.
        if (value != null && value.size() == osList.size()) {
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.setRow(i, ((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        } else {
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                osList.addRow(((RealmObjectProxy) linkedObject).realmGet$proxyState().getRow$realm().getIndex());
            }
        }
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 14 persisted properties and 0 computed ones; the count must match
        // FeedColumnInfo.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Feed", 14, 0);
        // The three flags read primary key, indexed and required: postId is the indexed primary
        // key and, because it is not required, may be null. Every other scalar column is optional
        // and not indexed.
        builder.addPersistedProperty("postId", RealmFieldType.INTEGER, true, true, false);
        builder.addPersistedProperty("sort", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("isProfile", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userPhoto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("likes", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userOwnLike", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userVerification", RealmFieldType.INTEGER, false, false, false);
        // userLikes and attachments link to rows of the UserLike and Attachment tables. hashTags
        // holds strings, and the false flag allows null elements.
        builder.addPersistedLinkProperty("userLikes", RealmFieldType.LIST, "UserLike");
        builder.addPersistedValueListProperty("hashTags", RealmFieldType.STRING_LIST, false);
        builder.addPersistedLinkProperty("attachments", RealmFieldType.LIST, "Attachment");
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the instance built at class load instead of building a new one.
        return expectedObjectSchemaInfo;
    }

    public static FeedColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Each call builds a fresh FeedColumnInfo by resolving the Feed properties in the given
        // schema.
        return new FeedColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        // Must equal the table name used by getTable, the schema info and ClassNameHelper.
        return "Feed";
    }

    public static final class ClassNameHelper {
        /**
         * Same internal name, exposed as a constant.
         */
        public static final String INTERNAL_CLASS_NAME = "Feed";
    }

    /**
     * Creates or updates one managed Feed from a JSONObject and returns the managed proxy. Only
     * keys present in the JSON are written, and nested UserLike and Attachment objects go through
     * their own proxies with the same update flag.
     */
    @SuppressWarnings("cast")
    public static Feed createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects the list properties present in the JSON. Passing them to createObjectInternal
        // keeps construction from writing those lists, since this method fills them afterwards.
        final List<String> excludeFields = new ArrayList<String>(3);
        com_belvemex_models_FeedRealmProxy obj = null;
        // With update, an existing row with the same postId is reused. org.json's isNull is also
        // true when the key is absent, so JSON without postId searches for the row whose key is
        // null.
        if (update) {
            Table table = realm.getTable(Feed.class);
            FeedColumnInfo columnInfo = (FeedColumnInfo) realm.getSchema().getColumnInfo(Feed.class);
            long pkColumnIndex = columnInfo.postIdIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("postId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getLong throws JSONException when the value is not numeric; findFirstLong yields
                // NO_MATCH when no row has the key.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("postId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The row is wrapped with acceptDefaultValue false, so construction cannot
                    // overwrite stored values. The finally clears the thread-local context even if
                    // construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Feed.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_belvemex_models_FeedRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is off or when no row matched.
        if (obj == null) {
            if (json.has("userLikes")) {
                excludeFields.add("userLikes");
            }
            if (json.has("hashTags")) {
                excludeFields.add("hashTags");
            }
            if (json.has("attachments")) {
                excludeFields.add("attachments");
            }
            // A key present with JSON null creates a row with a null key; a missing key is
            // rejected. In update mode a missing key first tries the null-key row and ends here
            // only if there is none.
            if (json.has("postId")) {
                if (json.isNull("postId")) {
                    obj = (io.realm.com_belvemex_models_FeedRealmProxy) realm.createObjectInternal(Feed.class, null, true, excludeFields);
                } else {
                    // acceptDefaultValue is true for a new row, so values assigned during
                    // construction are written to it, except for the excluded lists.
                    obj = (io.realm.com_belvemex_models_FeedRealmProxy) realm.createObjectInternal(Feed.class, json.getInt("postId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'postId'.");
            }
        }
        // From here both paths write through the proxy setters. Absent keys are left untouched, so
        // on update they keep their stored values, while an explicit null clears the column.
        // Example: {"postId":5,"likes":null} against a stored row 5 sets likes to null and leaves
        // text as stored.
        final com_belvemex_models_FeedRealmProxyInterface objProxy = (com_belvemex_models_FeedRealmProxyInterface) obj;
        if (json.has("sort")) {
            if (json.isNull("sort")) {
                objProxy.realmSet$sort(null);
            } else {
                objProxy.realmSet$sort((int) json.getInt("sort"));
            }
        }
        if (json.has("isProfile")) {
            if (json.isNull("isProfile")) {
                objProxy.realmSet$isProfile(null);
            } else {
                objProxy.realmSet$isProfile((boolean) json.getBoolean("isProfile"));
            }
        }
        if (json.has("text")) {
            if (json.isNull("text")) {
                objProxy.realmSet$text(null);
            } else {
                objProxy.realmSet$text((String) json.getString("text"));
            }
        }
        if (json.has("time")) {
            if (json.isNull("time")) {
                objProxy.realmSet$time(null);
            } else {
                objProxy.realmSet$time((String) json.getString("time"));
            }
        }
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                objProxy.realmSet$userId(null);
            } else {
                objProxy.realmSet$userId((int) json.getInt("userId"));
            }
        }
        if (json.has("userPhoto")) {
            if (json.isNull("userPhoto")) {
                objProxy.realmSet$userPhoto(null);
            } else {
                objProxy.realmSet$userPhoto((String) json.getString("userPhoto"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("likes")) {
            if (json.isNull("likes")) {
                objProxy.realmSet$likes(null);
            } else {
                objProxy.realmSet$likes((int) json.getInt("likes"));
            }
        }
        if (json.has("userOwnLike")) {
            if (json.isNull("userOwnLike")) {
                objProxy.realmSet$userOwnLike(null);
            } else {
                objProxy.realmSet$userOwnLike((int) json.getInt("userOwnLike"));
            }
        }
        if (json.has("userVerification")) {
            if (json.isNull("userVerification")) {
                objProxy.realmSet$userVerification(null);
            } else {
                objProxy.realmSet$userVerification((int) json.getInt("userVerification"));
            }
        }
        if (json.has("userLikes")) {
            if (json.isNull("userLikes")) {
                objProxy.realmSet$userLikes(null);
            } else {
                // The managed list is cleared, then each array element is created or updated
                // through the UserLike proxy and appended in array order. An empty array leaves
                // the list empty, and JSON null empties it through the setter.
                objProxy.realmGet$userLikes().clear();
                JSONArray array = json.getJSONArray("userLikes");
                for (int i = 0; i < array.length(); i++) {
                    // getJSONObject throws JSONException when an element is not an object, after
                    // the list has already been cleared.
                    UserLike item = com_belvemex_models_UserLikeRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$userLikes().add(item);
                }
            }
        }
        // hashTags is handed to ProxyUtils together with the key name and the managed list, rather
        // than being checked here like the other properties.
        ProxyUtils.setRealmListWithJsonObject(objProxy.realmGet$hashTags(), json, "hashTags");
        if (json.has("attachments")) {
            if (json.isNull("attachments")) {
                objProxy.realmSet$attachments(null);
            } else {
                // Same clear-then-append handling as userLikes, through the Attachment proxy.
                objProxy.realmGet$attachments().clear();
                JSONArray array = json.getJSONArray("attachments");
                for (int i = 0; i < array.length(); i++) {
                    Attachment item = com_belvemex_models_AttachmentRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$attachments().add(item);
                }
            }
        }
        // Always the managed proxy, either the matched row or the newly created one.
        return obj;
    }

    /**
     * Reads one JSON object token by token into an unmanaged Feed and only copies it into the
     * realm after the closing brace.
     */
    @SuppressWarnings("cast")
    public static Feed createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether a postId key appeared at all, whether it held null or a number.
        boolean jsonHasPrimaryKey = false;
        // A plain Feed, not a proxy, so the setters below are Feed's own and nothing reaches the
        // database until copyToRealm.
        final Feed obj = new Feed();
        final com_belvemex_models_FeedRealmProxyInterface objProxy = (com_belvemex_models_FeedRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("postId")) {
                // A JSON null has to be consumed with skipValue so that the reader moves on to the
                // next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$postId(null);
                } else {
                    // nextInt fails when the token cannot be read as an int, which ends the whole
                    // import.
                    objProxy.realmSet$postId((int) reader.nextInt());
                }
                // Set for both branches, so {"postId":null} passes the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("sort")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$sort(null);
                } else {
                    objProxy.realmSet$sort((int) reader.nextInt());
                }
            } else if (name.equals("isProfile")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isProfile(null);
                } else {
                    objProxy.realmSet$isProfile((boolean) reader.nextBoolean());
                }
            } else if (name.equals("text")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$text(null);
                } else {
                    objProxy.realmSet$text((String) reader.nextString());
                }
            } else if (name.equals("time")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$time(null);
                } else {
                    objProxy.realmSet$time((String) reader.nextString());
                }
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                } else {
                    objProxy.realmSet$userId((int) reader.nextInt());
                }
            } else if (name.equals("userPhoto")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userPhoto(null);
                } else {
                    objProxy.realmSet$userPhoto((String) reader.nextString());
                }
            } else if (name.equals("userName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                } else {
                    objProxy.realmSet$userName((String) reader.nextString());
                }
            } else if (name.equals("likes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$likes(null);
                } else {
                    objProxy.realmSet$likes((int) reader.nextInt());
                }
            } else if (name.equals("userOwnLike")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userOwnLike(null);
                } else {
                    objProxy.realmSet$userOwnLike((int) reader.nextInt());
                }
            } else if (name.equals("userVerification")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userVerification(null);
                } else {
                    objProxy.realmSet$userVerification((int) reader.nextInt());
                }
            } else if (name.equals("userLikes")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userLikes(null);
                } else {
                    // A fresh unmanaged list is set first so that the loop can append through
                    // realmGet$userLikes.
                    objProxy.realmSet$userLikes(new RealmList<UserLike>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        // The UserLike proxy reads from the same reader and has to consume exactly
                        // one array element, or the array and object bookkeeping here goes out of
                        // step.
                        UserLike item = com_belvemex_models_UserLikeRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$userLikes().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("hashTags")) {
                // The whole hashTags value, whether null or an array, is consumed by ProxyUtils,
                // so there is no peek here.
                objProxy.realmSet$hashTags(ProxyUtils.createRealmListWithJsonStream(String.class, reader));
            } else if (name.equals("attachments")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$attachments(null);
                } else {
                    // Same pattern as userLikes, with the Attachment proxy reading each array
                    // element.
                    objProxy.realmSet$attachments(new RealmList<Attachment>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Attachment item = com_belvemex_models_AttachmentRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$attachments().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Unknown keys are skipped, nested objects and arrays included, so extra fields do
                // not break parsing.
                reader.skipValue();
            }
        }
        reader.endObject();
        // The check comes after endObject, so a missing key fails only once the whole object has
        // been consumed.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'postId'.");
        }
        // The returned object is the managed copy made by copyToRealm, not the local unmanaged
        // obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy: it fills the thread-local context, constructs the proxy
     * and clears the context. acceptDefaultValue is false, so the row's stored values are kept.
     */
    private static com_belvemex_models_FeedRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Feed.class), false, Collections.<String> emptyList());
        io.realm.com_belvemex_models_FeedRealmProxy obj = new io.realm.com_belvemex_models_FeedRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Entry point for putting an unmanaged or foreign Feed into this realm. It returns an existing
     * managed object where possible and otherwise chooses between update and copy.
     */
    public static Feed copyOrUpdate(Realm realm, FeedColumnInfo columnInfo, Feed object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A proxy managed by a realm on another thread is rejected; one from this same realm file
        // is returned unchanged; one from a different file falls through and is copied.
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their managed results within one operation. A hit means
        // this Feed was already handled, for instance when it is reached again through a cycle.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Feed) cachedRealmObject;
        }

        com_belvemex_models_FeedRealmProxy realmObject = null;
        boolean canUpdate = update;
        // With update, the primary key decides: a matching row is wrapped and updated, with a null
        // key matching the null-key row, and no match switches to a plain copy. Example: source
        // postId 42 and a stored row 42 lead to update; no row 42 leads to copy.
        if (canUpdate) {
            Table table = realm.getTable(Feed.class);
            long pkColumnIndex = columnInfo.postIdIndex;
            Number value = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$postId();
            long rowIndex = Table.NO_MATCH;
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_belvemex_models_FeedRealmProxy();
                    // The wrapper is cached before update runs, so a child that links back to this
                    // Feed resolves to it instead of recursing.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // copy receives the original update flag, so children are still upserted even when this
        // Feed itself is new.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged Feed. Scalars and hashTags are written first, and links
     * only after the new object is in the cache.
     */
    public static Feed copy(Realm realm, FeedColumnInfo columnInfo, Feed newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Feed) cachedRealmObject;
        }

        final com_belvemex_models_FeedRealmProxyInterface realmObjectSource = (com_belvemex_models_FeedRealmProxyInterface) newObject;

        Table table = realm.getTable(Feed.class);
        // flags are the caller's ImportFlag options, passed through unchanged to the builder and
        // to the child copies.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.postIdIndex, realmObjectSource.realmGet$postId());
        builder.addInteger(columnInfo.sortIndex, realmObjectSource.realmGet$sort());
        builder.addBoolean(columnInfo.isProfileIndex, realmObjectSource.realmGet$isProfile());
        builder.addString(columnInfo.textIndex, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.timeIndex, realmObjectSource.realmGet$time());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userPhotoIndex, realmObjectSource.realmGet$userPhoto());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addInteger(columnInfo.likesIndex, realmObjectSource.realmGet$likes());
        builder.addInteger(columnInfo.userOwnLikeIndex, realmObjectSource.realmGet$userOwnLike());
        builder.addInteger(columnInfo.userVerificationIndex, realmObjectSource.realmGet$userVerification());
        // hashTags goes into the builder with the scalars because it holds values, not references
        // to other objects.
        builder.addStringList(columnInfo.hashTagsIndex, realmObjectSource.realmGet$hashTags());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        com_belvemex_models_FeedRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<UserLike> userLikesList = realmObjectSource.realmGet$userLikes();
        // A null source list leaves the new row's list untouched. Otherwise the list is cleared
        // and refilled in source order, each item taken from the cache or passed to the UserLike
        // proxy's copyOrUpdate with the same update flag.
        if (userLikesList != null) {
            RealmList<UserLike> userLikesRealmList = realmObjectCopy.realmGet$userLikes();
            userLikesRealmList.clear();
            for (int i = 0; i < userLikesList.size(); i++) {
                UserLike userLikesItem = userLikesList.get(i);
                UserLike cacheuserLikes = (UserLike) cache.get(userLikesItem);
                if (cacheuserLikes != null) {
                    userLikesRealmList.add(cacheuserLikes);
                } else {
                    userLikesRealmList.add(com_belvemex_models_UserLikeRealmProxy.copyOrUpdate(realm, (com_belvemex_models_UserLikeRealmProxy.UserLikeColumnInfo) realm.getSchema().getColumnInfo(UserLike.class), userLikesItem, update, cache, flags));
                }
            }
        }

        RealmList<Attachment> attachmentsList = realmObjectSource.realmGet$attachments();
        // Same handling as userLikes, through the Attachment proxy's copyOrUpdate.
        if (attachmentsList != null) {
            RealmList<Attachment> attachmentsRealmList = realmObjectCopy.realmGet$attachments();
            attachmentsRealmList.clear();
            for (int i = 0; i < attachmentsList.size(); i++) {
                Attachment attachmentsItem = attachmentsList.get(i);
                Attachment cacheattachments = (Attachment) cache.get(attachmentsItem);
                if (cacheattachments != null) {
                    attachmentsRealmList.add(cacheattachments);
                } else {
                    attachmentsRealmList.add(com_belvemex_models_AttachmentRealmProxy.copyOrUpdate(realm, (com_belvemex_models_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(Attachment.class), attachmentsItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes an unmanaged Feed straight into the table through native setters, without creating a
     * proxy, and returns its row index. Child objects are inserted the same way through their own
     * proxies.
     */
    public static long insert(Realm realm, Feed object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // An object already managed by this realm file is not written again; only its row
            // index is returned. Unlike copyOrUpdate, there is no thread check here.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Feed.class);
        long tableNativePtr = table.getNativePtr();
        FeedColumnInfo columnInfo = (FeedColumnInfo) realm.getSchema().getColumnInfo(Feed.class);
        long pkColumnIndex = columnInfo.postIdIndex;
        com_belvemex_models_FeedRealmProxyInterface objectWithProxyInterface = (com_belvemex_models_FeedRealmProxyInterface) object;
        Integer primaryKeyValue = objectWithProxyInterface.realmGet$postId();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            // A null key searches for the row whose key is null.
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectWithProxyInterface.realmGet$postId());
        }
        // A key that is already stored makes throwDuplicatePrimaryKeyException throw, so insert
        // never overwrites. Example: inserting postId 7 twice into one realm fails on the second
        // call.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectWithProxyInterface.realmGet$postId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The index is recorded before the children are processed, so a child that links back
        // resolves to this row instead of inserting it again.
        cache.put(object, rowIndex);
        // Null values are not written: the row was just created, so those columns keep their
        // initial contents. The false argument means the values are not marked as defaults.
        Integer sortValue = objectWithProxyInterface.realmGet$sort();
        if (sortValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, sortValue, false);
        }
        Boolean isProfileValue = objectWithProxyInterface.realmGet$isProfile();
        if (isProfileValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isProfileIndex, rowIndex, isProfileValue, false);
        }
        String textValue = objectWithProxyInterface.realmGet$text();
        if (textValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, textValue, false);
        }
        String timeValue = objectWithProxyInterface.realmGet$time();
        if (timeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, timeValue, false);
        }
        Integer userIdValue = objectWithProxyInterface.realmGet$userId();
        if (userIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, userIdValue, false);
        }
        String userPhotoValue = objectWithProxyInterface.realmGet$userPhoto();
        if (userPhotoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, userPhotoValue, false);
        }
        String userNameValue = objectWithProxyInterface.realmGet$userName();
        if (userNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, userNameValue, false);
        }
        Integer likesValue = objectWithProxyInterface.realmGet$likes();
        if (likesValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, likesValue, false);
        }
        Integer userOwnLikeValue = objectWithProxyInterface.realmGet$userOwnLike();
        if (userOwnLikeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userOwnLikeIndex, rowIndex, userOwnLikeValue, false);
        }
        Integer userVerificationValue = objectWithProxyInterface.realmGet$userVerification();
        if (userVerificationValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, userVerificationValue, false);
        }

        RealmList<UserLike> userLikesList = objectWithProxyInterface.realmGet$userLikes();
        // Items are appended to the new row's list. A child missing from the cache is inserted
        // through the UserLike proxy, which returns its row index, so a child shared by several
        // Feeds is inserted only once.
        if (userLikesList != null) {
            OsList userLikesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userLikesIndex);
            for (UserLike userLikesItem : userLikesList) {
                Long cacheItemIndexuserLikes = cache.get(userLikesItem);
                if (cacheItemIndexuserLikes == null) {
                    cacheItemIndexuserLikes = com_belvemex_models_UserLikeRealmProxy.insert(realm, userLikesItem, cache);
                }
                userLikesOsList.addRow(cacheItemIndexuserLikes);
            }
        }

        RealmList<String> hashTagsList = objectWithProxyInterface.realmGet$hashTags();
        // Null elements are stored as null entries rather than dropped.
        if (hashTagsList != null) {
            OsList hashTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hashTagsIndex);
            for (String hashTagsItem : hashTagsList) {
                if (hashTagsItem == null) {
                    hashTagsOsList.addNull();
                } else {
                    hashTagsOsList.addString(hashTagsItem);
                }
            }
        }

        RealmList<Attachment> attachmentsList = objectWithProxyInterface.realmGet$attachments();
        // Same append-with-cache handling as userLikes, through the Attachment proxy's insert.
        if (attachmentsList != null) {
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsIndex);
            for (Attachment attachmentsItem : attachmentsList) {
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = com_belvemex_models_AttachmentRealmProxy.insert(realm, attachmentsItem, cache);
                }
                attachmentsOsList.addRow(cacheItemIndexattachments);
            }
        }
        return rowIndex;
    }

    /**
     * Batch form of insert: the table, the column info and the key column are resolved once, and
     * each object then goes through the same steps as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Feed.class);
        long tableNativePtr = table.getNativePtr();
        FeedColumnInfo columnInfo = (FeedColumnInfo) realm.getSchema().getColumnInfo(Feed.class);
        long pkColumnIndex = columnInfo.postIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already in the cache, because they were inserted earlier in this batch or as
            // someone's child, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Objects already managed by this realm are only recorded with their row
                    // index, so later links to them resolve without a write.
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$postId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$postId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$postId());
            } else {
                // A duplicate key throws in the middle of the batch; rows written for earlier
                // objects in this call are not undone here.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Integer sortValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$sort();
            if (sortValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, sortValue, false);
            }
            Boolean isProfileValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$isProfile();
            if (isProfileValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isProfileIndex, rowIndex, isProfileValue, false);
            }
            String textValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$text();
            if (textValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, textValue, false);
            }
            String timeValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$time();
            if (timeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, timeValue, false);
            }
            Integer userIdValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userId();
            if (userIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, userIdValue, false);
            }
            String userPhotoValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userPhoto();
            if (userPhotoValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, userPhotoValue, false);
            }
            String userNameValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userName();
            if (userNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, userNameValue, false);
            }
            Integer likesValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$likes();
            if (likesValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, likesValue, false);
            }
            Integer userOwnLikeValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userOwnLike();
            if (userOwnLikeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userOwnLikeIndex, rowIndex, userOwnLikeValue, false);
            }
            Integer userVerificationValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userVerification();
            if (userVerificationValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, userVerificationValue, false);
            }

            RealmList<UserLike> userLikesList = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userLikes();
            if (userLikesList != null) {
                OsList userLikesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userLikesIndex);
                for (UserLike userLikesItem : userLikesList) {
                    Long cacheItemIndexuserLikes = cache.get(userLikesItem);
                    if (cacheItemIndexuserLikes == null) {
                        cacheItemIndexuserLikes = com_belvemex_models_UserLikeRealmProxy.insert(realm, userLikesItem, cache);
                    }
                    userLikesOsList.addRow(cacheItemIndexuserLikes);
                }
            }

            RealmList<String> hashTagsList = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$hashTags();
            if (hashTagsList != null) {
                OsList hashTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hashTagsIndex);
                for (String hashTagsItem : hashTagsList) {
                    if (hashTagsItem == null) {
                        hashTagsOsList.addNull();
                    } else {
                        hashTagsOsList.addString(hashTagsItem);
                    }
                }
            }

            RealmList<Attachment> attachmentsList = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$attachments();
            if (attachmentsList != null) {
                OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsIndex);
                for (Attachment attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = com_belvemex_models_AttachmentRealmProxy.insert(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }
        }
    }

    /**
     * Like insert, except that an existing row with the same key is overwritten instead of
     * rejected; the row index is returned either way.
     */
    public static long insertOrUpdate(Realm realm, Feed object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Feed.class);
        long tableNativePtr = table.getNativePtr();
        FeedColumnInfo columnInfo = (FeedColumnInfo) realm.getSchema().getColumnInfo(Feed.class);
        long pkColumnIndex = columnInfo.postIdIndex;
        com_belvemex_models_FeedRealmProxyInterface objectWithProxyInterface = (com_belvemex_models_FeedRealmProxyInterface) object;
        long rowIndex = Table.NO_MATCH;
        if (objectWithProxyInterface.realmGet$postId() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, objectWithProxyInterface.realmGet$postId());
        }
        // There is no duplicate check: a matching row is reused and every column below is
        // rewritten.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, objectWithProxyInterface.realmGet$postId());
        }
        cache.put(object, rowIndex);
        // Nulls are written explicitly with nativeSetNull, so an update clears stale values,
        // whereas insert skipped them. Example: stored likes 10 and object likes null leave likes
        // stored as null.
        Integer sortValue = objectWithProxyInterface.realmGet$sort();
        if (sortValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, sortValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sortIndex, rowIndex, false);
        }
        Boolean isProfileValue = objectWithProxyInterface.realmGet$isProfile();
        if (isProfileValue != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isProfileIndex, rowIndex, isProfileValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isProfileIndex, rowIndex, false);
        }
        String textValue = objectWithProxyInterface.realmGet$text();
        if (textValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, textValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
        }
        String timeValue = objectWithProxyInterface.realmGet$time();
        if (timeValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, timeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
        }
        Integer userIdValue = objectWithProxyInterface.realmGet$userId();
        if (userIdValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, userIdValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String userPhotoValue = objectWithProxyInterface.realmGet$userPhoto();
        if (userPhotoValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, userPhotoValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
        }
        String userNameValue = objectWithProxyInterface.realmGet$userName();
        if (userNameValue != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, userNameValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        Integer likesValue = objectWithProxyInterface.realmGet$likes();
        if (likesValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, likesValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.likesIndex, rowIndex, false);
        }
        Integer userOwnLikeValue = objectWithProxyInterface.realmGet$userOwnLike();
        if (userOwnLikeValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userOwnLikeIndex, rowIndex, userOwnLikeValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userOwnLikeIndex, rowIndex, false);
        }
        Integer userVerificationValue = objectWithProxyInterface.realmGet$userVerification();
        if (userVerificationValue != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, userVerificationValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, false);
        }

        // Same size overwrites slots in place; otherwise the list is cleared and rebuilt, and a
        // null source list leaves it empty. Children are upserted through the UserLike proxy
        // unless they are already cached.
        OsList userLikesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userLikesIndex);
        RealmList<UserLike> userLikesList = objectWithProxyInterface.realmGet$userLikes();
        if (userLikesList != null && userLikesList.size() == userLikesOsList.size()) {
            int objectsCount = userLikesList.size();
            for (int i = 0; i < objectsCount; i++) {
                UserLike userLikesItem = userLikesList.get(i);
                Long cacheItemIndexuserLikes = cache.get(userLikesItem);
                if (cacheItemIndexuserLikes == null) {
                    cacheItemIndexuserLikes = com_belvemex_models_UserLikeRealmProxy.insertOrUpdate(realm, userLikesItem, cache);
                }
                userLikesOsList.setRow(i, cacheItemIndexuserLikes);
            }
        } else {
            userLikesOsList.removeAll();
            if (userLikesList != null) {
                for (UserLike userLikesItem : userLikesList) {
                    Long cacheItemIndexuserLikes = cache.get(userLikesItem);
                    if (cacheItemIndexuserLikes == null) {
                        cacheItemIndexuserLikes = com_belvemex_models_UserLikeRealmProxy.insertOrUpdate(realm, userLikesItem, cache);
                    }
                    userLikesOsList.addRow(cacheItemIndexuserLikes);
                }
            }
        }

        OsList hashTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hashTagsIndex);
        // hashTags is always emptied and refilled, whatever its previous length.
        hashTagsOsList.removeAll();
        RealmList<String> hashTagsList = objectWithProxyInterface.realmGet$hashTags();
        if (hashTagsList != null) {
            for (String hashTagsItem : hashTagsList) {
                if (hashTagsItem == null) {
                    hashTagsOsList.addNull();
                } else {
                    hashTagsOsList.addString(hashTagsItem);
                }
            }
        }

        // Same in-place-or-rebuild rule as userLikes, with children upserted through the
        // Attachment proxy.
        OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsIndex);
        RealmList<Attachment> attachmentsList = objectWithProxyInterface.realmGet$attachments();
        if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
            int objectsCount = attachmentsList.size();
            for (int i = 0; i < objectsCount; i++) {
                Attachment attachmentsItem = attachmentsList.get(i);
                Long cacheItemIndexattachments = cache.get(attachmentsItem);
                if (cacheItemIndexattachments == null) {
                    cacheItemIndexattachments = com_belvemex_models_AttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                }
                attachmentsOsList.setRow(i, cacheItemIndexattachments);
            }
        } else {
            attachmentsOsList.removeAll();
            if (attachmentsList != null) {
                for (Attachment attachmentsItem : attachmentsList) {
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = com_belvemex_models_AttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.addRow(cacheItemIndexattachments);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate: shared lookups happen once, then each object is upserted
     * exactly as in the single-object version.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Feed.class);
        long tableNativePtr = table.getNativePtr();
        FeedColumnInfo columnInfo = (FeedColumnInfo) realm.getSchema().getColumnInfo(Feed.class);
        long pkColumnIndex = columnInfo.postIdIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already processed in this batch, including children, are skipped.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
                if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null && cachedRealmObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, cachedRealmObject.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$postId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$postId());
            }
            // A missing key creates a row; a present one is reused without error.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$postId());
            }
            cache.put(object, rowIndex);
            // As in the single version, nulls overwrite stored values.
            Integer sortValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$sort();
            if (sortValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.sortIndex, rowIndex, sortValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.sortIndex, rowIndex, false);
            }
            Boolean isProfileValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$isProfile();
            if (isProfileValue != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isProfileIndex, rowIndex, isProfileValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isProfileIndex, rowIndex, false);
            }
            String textValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$text();
            if (textValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, textValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
            }
            String timeValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$time();
            if (timeValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, timeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
            }
            Integer userIdValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userId();
            if (userIdValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userIdIndex, rowIndex, userIdValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
            }
            String userPhotoValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userPhoto();
            if (userPhotoValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, userPhotoValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
            }
            String userNameValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userName();
            if (userNameValue != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, userNameValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
            }
            Integer likesValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$likes();
            if (likesValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.likesIndex, rowIndex, likesValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.likesIndex, rowIndex, false);
            }
            Integer userOwnLikeValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userOwnLike();
            if (userOwnLikeValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userOwnLikeIndex, rowIndex, userOwnLikeValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userOwnLikeIndex, rowIndex, false);
            }
            Integer userVerificationValue = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userVerification();
            if (userVerificationValue != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, userVerificationValue, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, false);
            }

            // Link lists follow the same in-place-or-rebuild rule, with children upserted through
            // the cache.
            OsList userLikesOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.userLikesIndex);
            RealmList<UserLike> userLikesList = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$userLikes();
            if (userLikesList != null && userLikesList.size() == userLikesOsList.size()) {
                int objectsCount = userLikesList.size();
                for (int i = 0; i < objectsCount; i++) {
                    UserLike userLikesItem = userLikesList.get(i);
                    Long cacheItemIndexuserLikes = cache.get(userLikesItem);
                    if (cacheItemIndexuserLikes == null) {
                        cacheItemIndexuserLikes = com_belvemex_models_UserLikeRealmProxy.insertOrUpdate(realm, userLikesItem, cache);
                    }
                    userLikesOsList.setRow(i, cacheItemIndexuserLikes);
                }
            } else {
                userLikesOsList.removeAll();
                if (userLikesList != null) {
                    for (UserLike userLikesItem : userLikesList) {
                        Long cacheItemIndexuserLikes = cache.get(userLikesItem);
                        if (cacheItemIndexuserLikes == null) {
                            cacheItemIndexuserLikes = com_belvemex_models_UserLikeRealmProxy.insertOrUpdate(realm, userLikesItem, cache);
                        }
                        userLikesOsList.addRow(cacheItemIndexuserLikes);
                    }
                }
            }

            OsList hashTagsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.hashTagsIndex);
            // hashTags is always replaced in full.
            hashTagsOsList.removeAll();
            RealmList<String> hashTagsList = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$hashTags();
            if (hashTagsList != null) {
                for (String hashTagsItem : hashTagsList) {
                    if (hashTagsItem == null) {
                        hashTagsOsList.addNull();
                    } else {
                        hashTagsOsList.addString(hashTagsItem);
                    }
                }
            }

            // Same rule for attachments.
            OsList attachmentsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.attachmentsIndex);
            RealmList<Attachment> attachmentsList = ((com_belvemex_models_FeedRealmProxyInterface) object).realmGet$attachments();
            if (attachmentsList != null && attachmentsList.size() == attachmentsOsList.size()) {
                int objectsCount = attachmentsList.size();
                for (int i = 0; i < objectsCount; i++) {
                    Attachment attachmentsItem = attachmentsList.get(i);
                    Long cacheItemIndexattachments = cache.get(attachmentsItem);
                    if (cacheItemIndexattachments == null) {
                        cacheItemIndexattachments = com_belvemex_models_AttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                    }
                    attachmentsOsList.setRow(i, cacheItemIndexattachments);
                }
            } else {
                attachmentsOsList.removeAll();
                if (attachmentsList != null) {
                    for (Attachment attachmentsItem : attachmentsList) {
                        Long cacheItemIndexattachments = cache.get(attachmentsItem);
                        if (cacheItemIndexattachments == null) {
                            cacheItemIndexattachments = com_belvemex_models_AttachmentRealmProxy.insertOrUpdate(realm, attachmentsItem, cache);
                        }
                        attachmentsOsList.addRow(cacheItemIndexattachments);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Feed, following links at most maxDepth levels deep.
     * The cache, shared across the recursion, maps each managed object to its copy and the
     * smallest depth at which it was reached.
     */
    public static Feed createDetachedCopy(Feed realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Past the depth limit, or for null input, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Feed unmanagedObject;
        // On a first visit the new Feed is cached with its depth before its fields are filled, so
        // cycles find it.
        if (cachedObject == null) {
            unmanagedObject = new Feed();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // A copy reached again at the same or a deeper level is reused as it is.
                return (Feed)cachedObject.object;
            }
            // A copy reached again at a shallower level is refilled in place so that it gets more
            // levels of links. Example: with maxDepth 2, a Feed first met at depth 2 has null
            // lists; met later at depth 0, the same object is refilled with its lists.
            unmanagedObject = (Feed)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_belvemex_models_FeedRealmProxyInterface unmanagedCopy = (com_belvemex_models_FeedRealmProxyInterface) unmanagedObject;
        com_belvemex_models_FeedRealmProxyInterface realmSource = (com_belvemex_models_FeedRealmProxyInterface) realmObject;
        // Scalars are copied through the unmanaged setters at every depth.
        unmanagedCopy.realmSet$postId(realmSource.realmGet$postId());
        unmanagedCopy.realmSet$sort(realmSource.realmGet$sort());
        unmanagedCopy.realmSet$isProfile(realmSource.realmGet$isProfile());
        unmanagedCopy.realmSet$text(realmSource.realmGet$text());
        unmanagedCopy.realmSet$time(realmSource.realmGet$time());
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$userPhoto(realmSource.realmGet$userPhoto());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$likes(realmSource.realmGet$likes());
        unmanagedCopy.realmSet$userOwnLike(realmSource.realmGet$userOwnLike());
        unmanagedCopy.realmSet$userVerification(realmSource.realmGet$userVerification());

        // Deep copy of userLikes
        if (currentDepth == maxDepth) {
            // At the depth limit links are not followed, and the list is left null rather than
            // empty.
            unmanagedCopy.realmSet$userLikes(null);
        } else {
            RealmList<UserLike> manageduserLikesList = realmSource.realmGet$userLikes();
            RealmList<UserLike> unmanageduserLikesList = new RealmList<UserLike>();
            unmanagedCopy.realmSet$userLikes(unmanageduserLikesList);
            int nextDepth = currentDepth + 1;
            int size = manageduserLikesList.size();
            for (int i = 0; i < size; i++) {
                // Each child is copied one level deeper with the same cache, so shared children
                // map to one copy.
                UserLike item = com_belvemex_models_UserLikeRealmProxy.createDetachedCopy(manageduserLikesList.get(i), nextDepth, maxDepth, cache);
                unmanageduserLikesList.add(item);
            }
        }

        // hashTags are plain strings and are copied at every depth, the limit included.
        unmanagedCopy.realmSet$hashTags(new RealmList<String>());
        unmanagedCopy.realmGet$hashTags().addAll(realmSource.realmGet$hashTags());

        // Deep copy of attachments
        if (currentDepth == maxDepth) {
            // Same depth cutoff as userLikes.
            unmanagedCopy.realmSet$attachments(null);
        } else {
            RealmList<Attachment> managedattachmentsList = realmSource.realmGet$attachments();
            RealmList<Attachment> unmanagedattachmentsList = new RealmList<Attachment>();
            unmanagedCopy.realmSet$attachments(unmanagedattachmentsList);
            int nextDepth = currentDepth + 1;
            int size = managedattachmentsList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied one level deeper through the Attachment proxy with the
                // shared cache.
                Attachment item = com_belvemex_models_AttachmentRealmProxy.createDetachedCopy(managedattachmentsList.get(i), nextDepth, maxDepth, cache);
                unmanagedattachmentsList.add(item);
            }
        }

        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every property of an unmanaged source through
     * OsObjectBuilder and returns the same managed object.
     */
    static Feed update(Realm realm, FeedColumnInfo columnInfo, Feed realmObject, Feed newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_belvemex_models_FeedRealmProxyInterface realmObjectTarget = (com_belvemex_models_FeedRealmProxyInterface) realmObject;
        com_belvemex_models_FeedRealmProxyInterface realmObjectSource = (com_belvemex_models_FeedRealmProxyInterface) newObject;
        Table table = realm.getTable(Feed.class);
        // The target row is not passed to the builder; the postId value added below is the same
        // key that located realmObject in copyOrUpdate.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.postIdIndex, realmObjectSource.realmGet$postId());
        builder.addInteger(columnInfo.sortIndex, realmObjectSource.realmGet$sort());
        builder.addBoolean(columnInfo.isProfileIndex, realmObjectSource.realmGet$isProfile());
        builder.addString(columnInfo.textIndex, realmObjectSource.realmGet$text());
        builder.addString(columnInfo.timeIndex, realmObjectSource.realmGet$time());
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userPhotoIndex, realmObjectSource.realmGet$userPhoto());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addInteger(columnInfo.likesIndex, realmObjectSource.realmGet$likes());
        builder.addInteger(columnInfo.userOwnLikeIndex, realmObjectSource.realmGet$userOwnLike());
        builder.addInteger(columnInfo.userVerificationIndex, realmObjectSource.realmGet$userVerification());

        // Children are copied or updated with update forced to true, whatever the caller passed. A
        // null source list is written as an empty list, so update always replaces both link lists.
        // Example: source attachments null and 3 stored attachments leave the list empty.
        RealmList<UserLike> userLikesList = realmObjectSource.realmGet$userLikes();
        if (userLikesList != null) {
            RealmList<UserLike> userLikesManagedCopy = new RealmList<UserLike>();
            for (int i = 0; i < userLikesList.size(); i++) {
                UserLike userLikesItem = userLikesList.get(i);
                UserLike cacheuserLikes = (UserLike) cache.get(userLikesItem);
                if (cacheuserLikes != null) {
                    userLikesManagedCopy.add(cacheuserLikes);
                } else {
                    userLikesManagedCopy.add(com_belvemex_models_UserLikeRealmProxy.copyOrUpdate(realm, (com_belvemex_models_UserLikeRealmProxy.UserLikeColumnInfo) realm.getSchema().getColumnInfo(UserLike.class), userLikesItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.userLikesIndex, userLikesManagedCopy);
        } else {
            builder.addObjectList(columnInfo.userLikesIndex, new RealmList<UserLike>());
        }

        // hashTags is passed as it is; the builder writes it with the other values.
        builder.addStringList(columnInfo.hashTagsIndex, realmObjectSource.realmGet$hashTags());

        RealmList<Attachment> attachmentsList = realmObjectSource.realmGet$attachments();
        if (attachmentsList != null) {
            RealmList<Attachment> attachmentsManagedCopy = new RealmList<Attachment>();
            for (int i = 0; i < attachmentsList.size(); i++) {
                Attachment attachmentsItem = attachmentsList.get(i);
                Attachment cacheattachments = (Attachment) cache.get(attachmentsItem);
                if (cacheattachments != null) {
                    attachmentsManagedCopy.add(cacheattachments);
                } else {
                    attachmentsManagedCopy.add(com_belvemex_models_AttachmentRealmProxy.copyOrUpdate(realm, (com_belvemex_models_AttachmentRealmProxy.AttachmentColumnInfo) realm.getSchema().getColumnInfo(Attachment.class), attachmentsItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.attachmentsIndex, attachmentsManagedCopy);
        } else {
            builder.addObjectList(columnInfo.attachmentsIndex, new RealmList<Attachment>());
        }

        // All collected values are written to the existing row in one step. realmObject is
        // returned because it is already bound to that row.
        builder.updateExistingObject();
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

}
