/*
 * Maps the UserPopular model onto a Realm table: a proxy subclass whose getters and setters read
 * and write one table row instead of Java fields, plus static helpers that create, copy, insert,
 * update and detach such objects. UserPopularColumnInfo resolves each of the ten persisted
 * properties to a column index from the live schema, and every accessor and bulk writer finds its
 * columns through it. A proxy is bound to its row through the thread-local
 * BaseRealm.objectContext: a caller fills it with set, constructs the proxy, whose
 * realm$injectObjectContext copies realm, row, column info and flags into proxyState, and then
 * clears it. userId is the nullable integer primary key, every lookup of an existing row searches
 * it, and once construction finishes this proxy refuses to change it. The other nine properties
 * are nullable strings or integers with no links to other objects.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belvemex.models.UserPopular;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance stands for one managed row: every realmGet$/realmSet$ override goes through
 * proxyState and columnInfo rather than the inherited fields, so both must be set before any
 * accessor is called.
 */
public class com_belvemex_models_UserPopularRealmProxy extends UserPopular
    implements RealmObjectProxy, com_belvemex_models_UserPopularRealmProxyInterface {

    /**
     * Column positions for the UserPopular table, resolved by property name against the schema in
     * use, so accessors never assume a fixed column order.
     */
    static final class UserPopularColumnInfo extends ColumnInfo {
        /**
         * Each index below is the column position returned by addColumnDetails for the property of
         * the same name; accessors only read them, and the copy method is the one place that
         * overwrites them.
         */
        long userIdIndex;
        long userPhotoIndex;
        long userNameIndex;
        long userAgeIndex;
        long userGenderIndex;
        long userCityIndex;
        long userCountryIndex;
        long inFavoriteIndex;
        long userResidenceIndex;
        long userVerificationIndex;
        /**
         * Largest column index taken from the schema, not a property column; copy and update size
         * their OsObjectBuilder with it.
         */
        long maxColumnIndexValue;

        /**
         * Resolves all ten properties against the 'UserPopular' object schema; the name must match
         * the one used by createExpectedObjectSchemaInfo and getSimpleClassName, since all three
         * refer to the same table.
         */
        UserPopularColumnInfo(OsSchemaInfo schemaInfo) {
            // 10 is the number of column entries this info will hold, one for each
            // addColumnDetails call below.
            super(10);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserPopular");
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.userPhotoIndex = addColumnDetails("userPhoto", "userPhoto", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.userAgeIndex = addColumnDetails("userAge", "userAge", objectSchemaInfo);
            this.userGenderIndex = addColumnDetails("userGender", "userGender", objectSchemaInfo);
            this.userCityIndex = addColumnDetails("userCity", "userCity", objectSchemaInfo);
            this.userCountryIndex = addColumnDetails("userCountry", "userCountry", objectSchemaInfo);
            this.inFavoriteIndex = addColumnDetails("inFavorite", "inFavorite", objectSchemaInfo);
            this.userResidenceIndex = addColumnDetails("userResidence", "userResidence", objectSchemaInfo);
            this.userVerificationIndex = addColumnDetails("userVerification", "userVerification", objectSchemaInfo);
            // Taken from the schema itself rather than counted here, and kept alongside the
            // indices so that copies carry it too.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor behind copy(boolean): the base class copies its own state with the
         * requested mutability, then copy(src, this) transfers the eleven long fields declared in
         * this class.
         */
        UserPopularColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new info carrying the same indices; the mutable flag is passed to the base
         * class unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserPopularColumnInfo(this, mutable);
        }

        /**
         * Casts both sides to this type, so it must only be given UserPopularColumnInfo instances;
         * any other ColumnInfo subtype raises ClassCastException. Every field, maxColumnIndexValue
         * included, is copied, so a field added to the class must be added here as well.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final UserPopularColumnInfo src = (UserPopularColumnInfo) rawSrc;
            final UserPopularColumnInfo dst = (UserPopularColumnInfo) rawDst;
            dst.userIdIndex = src.userIdIndex;
            dst.userPhotoIndex = src.userPhotoIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.userAgeIndex = src.userAgeIndex;
            dst.userGenderIndex = src.userGenderIndex;
            dst.userCityIndex = src.userCityIndex;
            dst.userCountryIndex = src.userCountryIndex;
            dst.inFavoriteIndex = src.inFavoriteIndex;
            dst.userResidenceIndex = src.userResidenceIndex;
            dst.userVerificationIndex = src.userVerificationIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when the class loads and shared by every caller; describes the table layout this
     * proxy expects to find.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Ten persisted properties and zero computed ones, matching the ten addPersistedProperty
        // calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("UserPopular", 10, 0);
        // The boolean arguments mark userId as primary key and indexed but not required, so the
        // key column accepts null; this is why every key lookup elsewhere branches to a null
        // search when the key is null.
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, true, true, false);
        // The nine remaining properties are neither key, indexed nor required, so each column
        // accepts null; the STRING or INTEGER type given here must agree with the
        // getString/getLong and setString/setLong calls in the accessors.
        builder.addPersistedProperty("userPhoto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, false);
        // userAge is declared as a STRING column, so it is stored, read and written as text, never
        // as a number.
        builder.addPersistedProperty("userAge", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userGender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userCity", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userCountry", RealmFieldType.STRING, false, false, false);
        // inFavorite and userVerification are INTEGER columns surfaced as Integer, so every read
        // narrows a stored long to int.
        builder.addPersistedProperty("inFavorite", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userResidence", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userVerification", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Hands out the shared static instance built at class load, not a fresh schema per call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-index map for the given schema; each call resolves the indices again.
     */
    public static UserPopularColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new UserPopularColumnInfo(schemaInfo);
    }

    /**
     * Assigned only in realm$injectObjectContext; every accessor dereferences it without a null
     * check.
     */
    private UserPopularColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy, also assigned only in
     * realm$injectObjectContext; while it reports isUnderConstruction, setters take the
     * default-value path instead of writing through the row.
     */
    private ProxyState<UserPopular> proxyState;

    /**
     * proxyState must already be non-null when this body runs, or this line throws
     * NullPointerException; the only assignment in this class is in realm$injectObjectContext,
     * which needs BaseRealm.objectContext filled beforehand, as newProxyInstance and the update
     * branches do.
     */
    com_belvemex_models_UserPopularRealmProxy() {
        // Ends the construction phase: from here on setters write through the row without
        // consulting acceptDefaultValue, and realmSet$userId throws instead of returning quietly.
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the row currently described by this thread's object context, copying
     * realm, row, column info, default-value flag and excluded fields into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the call idempotent: a second call keeps the first binding even if the context has
        // changed since.
        if (proxyState != null) {
            return;
        }
        // The context is per thread, so it must be set on the same thread that constructs the
        // proxy.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast requires the context to hold a UserPopularColumnInfo; each caller in this class
        // passes the info obtained for UserPopular.class.
        columnInfo = (UserPopularColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<UserPopular>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Every objectContext.set call in this class passes false here, so setters invoked on
        // these proxies during construction skip their writes.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Every objectContext.set call in this class passes an empty list here.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the key cell is null, which the nullable key column allows; otherwise
     * returns the stored value narrowed to int.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$userId() {
        // Verifies the owning Realm before the row is touched; the same check precedes every read
        // and every post-construction write in this proxy.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        // The (int) cast keeps only the low 32 bits of the stored long, so a stored 4294967297
        // would read back as 1, while any value within int range reads back unchanged.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * The key is fixed once the row exists: during construction this setter returns without
     * writing, whatever the value, and afterwards it always throws a RealmException.
     */
    @Override
    public void realmSet$userId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key field, ignoring
            return;
        }
        // Checked before throwing, so an unusable Realm reports its own error rather than the
        // key-change message.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    /**
     * Reads the userPhoto string cell after the Realm check; there is no isNull branch, unlike the
     * Integer getters.
     */
    @Override
    public String realmGet$userPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userPhotoIndex);
    }

    /**
     * Two paths: during construction, writes go straight to the table with the default-value flag
     * set, and only when acceptDefaultValue is true; afterwards, writes go through the row after
     * the Realm check. In both, null clears the cell instead of storing a string.
     */
    @Override
    public void realmSet$userPhoto(String value) {
        if (proxyState.isUnderConstruction()) {
            // With acceptDefaultValue false, as every context set in this class passes, values
            // assigned while the proxy is being built are dropped.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes go through the Table using the row's index rather than the Row setters, and
            // the trailing true marks each value as a default.
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userPhotoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userPhotoIndex, row.getIndex(), value, true);
            return;
        }
        // Only reached once setConstructionFinished has run.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // null is routed to setNull; the schema marks this column nullable, so clearing it is
            // allowed.
            proxyState.getRow$realm().setNull(columnInfo.userPhotoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userPhotoIndex, value);
    }

    /**
     * Plain read of the userName string column after the Realm check.
     */
    @Override
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Same construction and null handling as realmSet$userPhoto, applied to the userName column.
     */
    @Override
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userNameIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userNameIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userNameIndex, value);
    }

    /**
     * Returns the age exactly as stored text; no numeric conversion happens here.
     */
    @Override
    public String realmGet$userAge() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userAgeIndex);
    }

    /**
     * Same construction and null handling as realmSet$userPhoto, applied to the userAge column;
     * any string is accepted, numeric or not.
     */
    @Override
    public void realmSet$userAge(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userAgeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userAgeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userAgeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userAgeIndex, value);
    }

    /**
     * Plain read of the userGender string column after the Realm check.
     */
    @Override
    public String realmGet$userGender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userGenderIndex);
    }

    /**
     * Same construction and null handling as realmSet$userPhoto, applied to the userGender column.
     */
    @Override
    public void realmSet$userGender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userGenderIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userGenderIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userGenderIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userGenderIndex, value);
    }

    /**
     * Plain read of the userCity string column after the Realm check.
     */
    @Override
    public String realmGet$userCity() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userCityIndex);
    }

    /**
     * Same construction and null handling as realmSet$userPhoto, applied to the userCity column.
     */
    @Override
    public void realmSet$userCity(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userCityIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userCityIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userCityIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userCityIndex, value);
    }

    /**
     * Plain read of the userCountry string column after the Realm check.
     */
    @Override
    public String realmGet$userCountry() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userCountryIndex);
    }

    /**
     * Same construction and null handling as realmSet$userPhoto, applied to the userCountry
     * column.
     */
    @Override
    public void realmSet$userCountry(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userCountryIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userCountryIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userCountryIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userCountryIndex, value);
    }

    /**
     * Same null check and int narrowing as realmGet$userId; a stored -1 reads back as -1, since
     * narrowing leaves any value within int range unchanged.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$inFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.inFavoriteIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.inFavoriteIndex);
    }

    /**
     * Mirrors the string setters but writes through setLong; the Integer is unboxed and widened to
     * long, so every int value fits the column.
     */
    @Override
    public void realmSet$inFavorite(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inFavoriteIndex, row.getIndex(), true);
                return;
            }
            // The null branch above runs first, so unboxing here never meets a null Integer.
            row.getTable().setLong(columnInfo.inFavoriteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inFavoriteIndex);
            return;
        }
        // The explicit (long) widening matches the construction path; for example 1 is stored as
        // 1L.
        proxyState.getRow$realm().setLong(columnInfo.inFavoriteIndex, (long) value);
    }

    /**
     * Plain read of the userResidence string column after the Realm check.
     */
    @Override
    public String realmGet$userResidence() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userResidenceIndex);
    }

    /**
     * Same construction and null handling as realmSet$userPhoto, applied to the userResidence
     * column.
     */
    @Override
    public void realmSet$userResidence(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userResidenceIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userResidenceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userResidenceIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userResidenceIndex, value);
    }

    /**
     * Same null check and int narrowing as realmGet$userId, applied to the userVerification
     * column.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer realmGet$userVerification() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userVerificationIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userVerificationIndex);
    }

    /**
     * Same construction, default-value and null handling as realmSet$inFavorite, applied to the
     * userVerification column.
     */
    @Override
    public void realmSet$userVerification(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userVerificationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setLong(columnInfo.userVerificationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userVerificationIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.userVerificationIndex, (long) value);
    }

    /**
     * Applies a JSON object to a managed UserPopular: with update true it first tries to bind a
     * proxy to the row whose userId matches; otherwise, or on no match, it creates a row keyed by
     * the JSON userId. Then each listed property present in the JSON is set through the proxy, so
     * an absent key leaves the column as it was while an explicit JSON null clears it.
     */
    public static UserPopular createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Empty, so no field names are passed as excluded when a new row is created below.
        final List<String> excludeFields = Collections.<String> emptyList();
        com_belvemex_models_UserPopularRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(UserPopular.class);
            long pkColumnIndex = ((UserPopularColumnInfo) realm.getSchema().getColumnInfo(UserPopular.class)).userIdIndex;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so with update true and no
            // userId at all the search looks for a row whose key is null.
            if (json.isNull("userId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // Read with getLong for the search but with getInt at creation below; for
                // {"userId": 5} both give 5.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("userId"));
            }
            // NO_MATCH leaves obj null, so the code below falls through to creating a new row.
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just for the constructor call and cleared in finally, so a
                // failed construction does not leave this thread's context populated.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(UserPopular.class), false, Collections.<String> emptyList());
                    // Built with acceptDefaultValue false, so no default writes happen during
                    // construction; the JSON values are applied afterwards through the ordinary
                    // setters.
                    obj = new io.realm.com_belvemex_models_UserPopularRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Reached when update is false or no row matched: a new row needs the userId key to be
            // present, even with a null value.
            if (!json.has("userId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
            if (json.isNull("userId")) {
                // A JSON null key creates the row with a null primary key.
                obj = (io.realm.com_belvemex_models_UserPopularRealmProxy) realm.createObjectInternal(UserPopular.class, null, true, excludeFields);
            } else {
                // Example: {"userId": 5, "userName": "A"} with no row keyed 5 creates row 5, then
                // the blocks below set userName to "A" and leave every other column as created.
                obj = (io.realm.com_belvemex_models_UserPopularRealmProxy) realm.createObjectInternal(UserPopular.class, json.getInt("userId"), true, excludeFields);
            }
        }

        // Each block runs only when its key is present; presence combined with isNull separates
        // clearing a column from leaving it alone.
        if (json.has("userPhoto")) {
            if (json.isNull("userPhoto")) {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userPhoto(null);
            } else {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userPhoto((String) json.getString("userPhoto"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("userAge")) {
            if (json.isNull("userAge")) {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userAge(null);
            } else {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userAge((String) json.getString("userAge"));
            }
        }
        if (json.has("userGender")) {
            if (json.isNull("userGender")) {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userGender(null);
            } else {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userGender((String) json.getString("userGender"));
            }
        }
        if (json.has("userCity")) {
            if (json.isNull("userCity")) {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userCity(null);
            } else {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userCity((String) json.getString("userCity"));
            }
        }
        if (json.has("userCountry")) {
            if (json.isNull("userCountry")) {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userCountry(null);
            } else {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userCountry((String) json.getString("userCountry"));
            }
        }
        // getInt throws JSONException when the value cannot be read as an int, and columns set by
        // earlier blocks stay written.
        if (json.has("inFavorite")) {
            if (json.isNull("inFavorite")) {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$inFavorite(null);
            } else {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$inFavorite((int) json.getInt("inFavorite"));
            }
        }
        if (json.has("userResidence")) {
            if (json.isNull("userResidence")) {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userResidence(null);
            } else {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userResidence((String) json.getString("userResidence"));
            }
        }
        if (json.has("userVerification")) {
            if (json.isNull("userVerification")) {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userVerification(null);
            } else {
                ((com_belvemex_models_UserPopularRealmProxyInterface) obj).realmSet$userVerification((int) json.getInt("userVerification"));
            }
        }
        // Returns the proxy whether it was bound to an existing row or created here, so the caller
        // gets the managed object either way.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged UserPopular and copies it into the Realm in a
     * single step at the end. It never looks up existing rows itself, and nothing reaches the
     * Realm until the closing brace has been read and the key check has passed.
     */
    public static UserPopular createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A plain model instance, so the realmSet$ calls below run the model's own methods and
        // touch no table; the cast requires UserPopular to implement the proxy interface.
        UserPopular obj = new UserPopular();
        final com_belvemex_models_UserPopularRealmProxyInterface objProxy = (com_belvemex_models_UserPopularRealmProxyInterface) obj;
        reader.beginObject();
        // Records whether the key appeared at all; a JSON null key still counts as present.
        boolean hasUserId = false;
        while (reader.hasNext()) {
            // Keys are handled in stream order, so a repeated key overwrites the value set by its
            // earlier occurrence.
            String name = reader.nextName();
            if (name.equals("userId")) {
                // Null tokens are consumed with skipValue so the reader stays positioned on the
                // next name; nextInt cannot read them.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
                hasUserId = true;
            } else if (name.equals("userPhoto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userPhoto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userPhoto(null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userName(null);
                }
            } else if (name.equals("userAge")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userAge((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userAge(null);
                }
            } else if (name.equals("userGender")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userGender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userGender(null);
                }
            } else if (name.equals("userCity")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userCity((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userCity(null);
                }
            } else if (name.equals("userCountry")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userCountry((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userCountry(null);
                }
            } else if (name.equals("inFavorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$inFavorite((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$inFavorite(null);
                }
            } else if (name.equals("userResidence")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userResidence((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userResidence(null);
                }
            } else if (name.equals("userVerification")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userVerification((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userVerification(null);
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested or not.
                reader.skipValue();
            }
        }
        // The whole object is consumed before the key check, so a missing userId is reported only
        // after reading to the closing brace.
        reader.endObject();
        if (!hasUserId) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // The only write to the Realm in this method; a parse error or missing key before this
        // point leaves the Realm untouched.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps a row just created by copy in a proxy: the context is filled with the row and this
     * class's column info, the constructor reads it, and it is cleared so the next construction on
     * this thread starts empty.
     */
    private static com_belvemex_models_UserPopularRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserPopular.class), false, Collections.<String>emptyList());
        com_belvemex_models_UserPopularRealmProxy obj = new com_belvemex_models_UserPopularRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed UserPopular for object. A managed proxy from another thread is rejected
     * and one already in a Realm with the same path is returned as is; otherwise the cache is
     * consulted, then with update true the row keyed by object's userId is reused and overwritten
     * by update, and with no such row, or update false, copy creates a new one.
     */
    public static UserPopular copyOrUpdate(Realm realm, UserPopularColumnInfo columnInfo, UserPopular object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // An unmanaged model has no realm, so only managed proxies go through the thread and
            // path checks.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // The thread test comes first, so a same-path object from another thread is still
                // rejected.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so no copy is made
                // and the cache is left untouched.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed results within one operation, so an object
        // reached twice is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (UserPopular) cachedRealmObject;
        }

        UserPopular realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserPopular.class);
            long pkColumnIndex = columnInfo.userIdIndex;
            long rowIndex = Table.NO_MATCH;
            // Read through the proxy interface, which works for unmanaged and managed sources
            // alike; a Number allows the null branch.
            Number value = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_belvemex_models_UserPopularRealmProxy();
                    // Cached before update runs, so later visits to the same source map to this
                    // proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                // No row has this key, so control falls to copy, which still receives update as
                // given.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            // copy creates a new row even when update was requested, because the key lookup found
            // nothing.
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row from newObject's ten property values in one builder call, wraps it with
     * newProxyInstance and caches it against newObject. It does not look for an existing row with
     * the same key.
     */
    public static UserPopular copy(Realm realm, UserPopularColumnInfo columnInfo, UserPopular newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (UserPopular) cachedRealmObject;
        }

        com_belvemex_models_UserPopularRealmProxyInterface unmanagedSource = (com_belvemex_models_UserPopularRealmProxyInterface) newObject;

        Table table = realm.getTable(UserPopular.class);
        // Values are staged by column index and written together when the row is created; flags
        // are handed to the builder as received.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.userIdIndex, unmanagedSource.realmGet$userId());
        // Null values are handed to the builder as they are; every column in this table is
        // nullable.
        builder.addString(columnInfo.userPhotoIndex, unmanagedSource.realmGet$userPhoto());
        builder.addString(columnInfo.userNameIndex, unmanagedSource.realmGet$userName());
        builder.addString(columnInfo.userAgeIndex, unmanagedSource.realmGet$userAge());
        builder.addString(columnInfo.userGenderIndex, unmanagedSource.realmGet$userGender());
        builder.addString(columnInfo.userCityIndex, unmanagedSource.realmGet$userCity());
        builder.addString(columnInfo.userCountryIndex, unmanagedSource.realmGet$userCountry());
        builder.addInteger(columnInfo.inFavoriteIndex, unmanagedSource.realmGet$inFavorite());
        builder.addString(columnInfo.userResidenceIndex, unmanagedSource.realmGet$userResidence());
        builder.addInteger(columnInfo.userVerificationIndex, unmanagedSource.realmGet$userVerification());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Binds a fresh proxy to the row the builder returned.
        com_belvemex_models_UserPopularRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Cached after creation; copyOrUpdate and copy both consult this map before doing any
        // work.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes object as a new row with low-level table calls and returns the row index, without
     * creating a proxy. A managed object already in a Realm with this path returns its own row
     * index, and a key that already exists raises a duplicate-primary-key exception, so this
     * method never overwrites a row.
     */
    public static long insert(Realm realm, UserPopular object, Map<RealmModel,Long> cache) {
        // Compares by file path only, with no thread check, unlike copyOrUpdate.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserPopular.class);
        long tableNativePtr = table.getNativePtr();
        UserPopularColumnInfo columnInfo = (UserPopularColumnInfo) realm.getSchema().getColumnInfo(UserPopular.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        long rowIndex = Table.NO_MATCH;
        // Boxed as Number so the null-key case can select the null search.
        Number primaryKeyValue = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId());
        }
        // Example: for userId 7 with no row keyed 7, a new row keyed 7 is created; if one exists,
        // the else branch throws before any field is written.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded as soon as the row index is known, before the field writes.
        cache.put(object, rowIndex);
        // Only non-null values are written, so null fields leave the new row's columns as created;
        // the trailing false marks each write as not a default value.
        String realmGet$userPhoto = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userPhoto();
        if (realmGet$userPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
        }
        String realmGet$userName = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$userAge = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userAge();
        if (realmGet$userAge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
        }
        String realmGet$userGender = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userGender();
        if (realmGet$userGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
        }
        String realmGet$userCity = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userCity();
        if (realmGet$userCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCityIndex, rowIndex, realmGet$userCity, false);
        }
        String realmGet$userCountry = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userCountry();
        if (realmGet$userCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCountryIndex, rowIndex, realmGet$userCountry, false);
        }
        // The Integer is unboxed only after the null check, so nativeSetLong never receives null.
        Integer realmGet$inFavorite = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$inFavorite();
        if (realmGet$inFavorite != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
        }
        String realmGet$userResidence = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userResidence();
        if (realmGet$userResidence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userResidenceIndex, rowIndex, realmGet$userResidence, false);
        }
        Integer realmGet$userVerification = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userVerification();
        if (realmGet$userVerification != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
        }
        // Row index of the newly created row.
        return rowIndex;
    }

    /**
     * Batch form of insert: table, native pointer and column info are fetched once, then each
     * object not yet in cache is handled like the single-object insert. A key collision throws and
     * stops the remaining iteration.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserPopular.class);
        long tableNativePtr = table.getNativePtr();
        UserPopularColumnInfo columnInfo = (UserPopularColumnInfo) realm.getSchema().getColumnInfo(UserPopular.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        UserPopular object = null;
        while (objects.hasNext()) {
            // Every element must be a UserPopular, or this cast throws ClassCastException.
            object = (UserPopular) objects.next();
            // Objects already recorded, by this call or an earlier one sharing the map, are
            // skipped entirely.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A managed object from a Realm with this path is recorded with its existing
                    // row index and not rewritten.
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId());
                } else {
                    // Unlike insertOrUpdate, an existing key is a failure here rather than a row
                    // to reuse.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // As in the single insert, null values are skipped rather than written.
                String realmGet$userPhoto = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userPhoto();
                if (realmGet$userPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
                }
                String realmGet$userName = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                String realmGet$userAge = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userAge();
                if (realmGet$userAge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
                }
                String realmGet$userGender = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userGender();
                if (realmGet$userGender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
                }
                String realmGet$userCity = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userCity();
                if (realmGet$userCity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCityIndex, rowIndex, realmGet$userCity, false);
                }
                String realmGet$userCountry = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userCountry();
                if (realmGet$userCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCountryIndex, rowIndex, realmGet$userCountry, false);
                }
                Integer realmGet$inFavorite = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$inFavorite();
                if (realmGet$inFavorite != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
                }
                String realmGet$userResidence = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userResidence();
                if (realmGet$userResidence != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userResidenceIndex, rowIndex, realmGet$userResidence, false);
                }
                Integer realmGet$userVerification = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userVerification();
                if (realmGet$userVerification != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same userId is reused instead of rejected, and every column
     * is written, nulls included. Example: an existing row keyed 3 with userCity "X", written from
     * an object keyed 3 whose userCity is null, ends with a null userCity.
     */
    public static long insertOrUpdate(Realm realm, UserPopular object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(UserPopular.class);
        long tableNativePtr = table.getNativePtr();
        UserPopularColumnInfo columnInfo = (UserPopularColumnInfo) realm.getSchema().getColumnInfo(UserPopular.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        long rowIndex = Table.NO_MATCH;
        Number primaryKeyValue = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId());
        }
        // No else branch: a found row is overwritten in place rather than treated as a duplicate.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId());
        }
        // Recorded before the column writes, as in insert.
        cache.put(object, rowIndex);
        String realmGet$userPhoto = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userPhoto();
        if (realmGet$userPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
        } else {
            // Unlike insert, null is written explicitly so a value left from the row's previous
            // state is cleared.
            Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
        }
        String realmGet$userName = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$userAge = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userAge();
        if (realmGet$userAge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userAgeIndex, rowIndex, false);
        }
        String realmGet$userGender = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userGender();
        if (realmGet$userGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userGenderIndex, rowIndex, false);
        }
        String realmGet$userCity = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userCity();
        if (realmGet$userCity != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCityIndex, rowIndex, realmGet$userCity, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userCityIndex, rowIndex, false);
        }
        String realmGet$userCountry = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userCountry();
        if (realmGet$userCountry != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCountryIndex, rowIndex, realmGet$userCountry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userCountryIndex, rowIndex, false);
        }
        Integer realmGet$inFavorite = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$inFavorite();
        if (realmGet$inFavorite != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, false);
        }
        String realmGet$userResidence = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userResidence();
        if (realmGet$userResidence != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userResidenceIndex, rowIndex, realmGet$userResidence, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userResidenceIndex, rowIndex, false);
        }
        Integer realmGet$userVerification = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userVerification();
        if (realmGet$userVerification != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same cache skipping as the batch insert; each
     * object's row is found or created by userId and all nine non-key columns are rewritten.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(UserPopular.class);
        long tableNativePtr = table.getNativePtr();
        UserPopularColumnInfo columnInfo = (UserPopularColumnInfo) realm.getSchema().getColumnInfo(UserPopular.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        UserPopular object = null;
        while (objects.hasNext()) {
            object = (UserPopular) objects.next();
            if(!cache.containsKey(object)) {
                // Same path check as the single-object form; such objects keep their row and are
                // only recorded in the cache.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Number primaryKeyValue = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId());
                }
                // A found row is reused silently; only a missing key creates a row.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userId());
                }
                cache.put(object, rowIndex);
                // Every non-key column is written on each pass, null values included, so nothing
                // from a reused row's previous state survives.
                String realmGet$userPhoto = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userPhoto();
                if (realmGet$userPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
                }
                String realmGet$userName = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                String realmGet$userAge = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userAge();
                if (realmGet$userAge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userAgeIndex, rowIndex, false);
                }
                String realmGet$userGender = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userGender();
                if (realmGet$userGender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userGenderIndex, rowIndex, false);
                }
                String realmGet$userCity = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userCity();
                if (realmGet$userCity != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCityIndex, rowIndex, realmGet$userCity, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userCityIndex, rowIndex, false);
                }
                String realmGet$userCountry = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userCountry();
                if (realmGet$userCountry != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCountryIndex, rowIndex, realmGet$userCountry, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userCountryIndex, rowIndex, false);
                }
                Integer realmGet$inFavorite = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$inFavorite();
                if (realmGet$inFavorite != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, false);
                }
                String realmGet$userResidence = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userResidence();
                if (realmGet$userResidence != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userResidenceIndex, rowIndex, realmGet$userResidence, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userResidenceIndex, rowIndex, false);
                }
                Integer realmGet$userVerification = ((com_belvemex_models_UserPopularRealmProxyInterface) object).realmGet$userVerification();
                if (realmGet$userVerification != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Fills an unmanaged UserPopular from realmObject's ten values, using cache to hand back the
     * same copy for an object reached more than once. A null source or a currentDepth beyond
     * maxDepth yields null; for example with maxDepth 0, a call at depth 0 copies and a call at
     * depth 1 returns null.
     */
    public static UserPopular createDetachedCopy(UserPopular realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        UserPopular unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserPopular();
            // Recorded with the depth it was first reached at, before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (UserPopular)cachedObject.object;
            }
            // A visit at a smaller depth reuses the same instance but refills it; for example,
            // first reached at depth 2 and then at depth 1, it is rewritten and minDepth becomes
            // 1, while a later visit at depth 3 returns it untouched.
            unmanagedObject = (UserPopular)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_belvemex_models_UserPopularRealmProxyInterface unmanagedCopy = (com_belvemex_models_UserPopularRealmProxyInterface) unmanagedObject;
        com_belvemex_models_UserPopularRealmProxyInterface realmSource = (com_belvemex_models_UserPopularRealmProxyInterface) realmObject;
        // The model's own setters run on the unmanaged copy, and every value is copied, the key
        // included, so the copy keeps the row's userId.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$userPhoto(realmSource.realmGet$userPhoto());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$userAge(realmSource.realmGet$userAge());
        unmanagedCopy.realmSet$userGender(realmSource.realmGet$userGender());
        unmanagedCopy.realmSet$userCity(realmSource.realmGet$userCity());
        unmanagedCopy.realmSet$userCountry(realmSource.realmGet$userCountry());
        unmanagedCopy.realmSet$inFavorite(realmSource.realmGet$inFavorite());
        unmanagedCopy.realmSet$userResidence(realmSource.realmGet$userResidence());
        unmanagedCopy.realmSet$userVerification(realmSource.realmGet$userVerification());

        // The copy holds no realm or row, so later changes to it do not touch the table.
        return unmanagedObject;
    }

    /**
     * Overwrites the managed realmObject's row with all ten values from newObject through one
     * builder pass and returns realmObject itself. copyOrUpdate calls it only after finding a row
     * whose key equals newObject's userId.
     */
    static UserPopular update(Realm realm, UserPopularColumnInfo columnInfo, UserPopular realmObject, UserPopular newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_belvemex_models_UserPopularRealmProxyInterface realmObjectTarget = (com_belvemex_models_UserPopularRealmProxyInterface) realmObject;
        com_belvemex_models_UserPopularRealmProxyInterface realmObjectSource = (com_belvemex_models_UserPopularRealmProxyInterface) newObject;
        Table table = realm.getTable(UserPopular.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key is staged with the other values; it equals the target row's key because
        // copyOrUpdate found the row by it.
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userPhotoIndex, realmObjectSource.realmGet$userPhoto());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.userAgeIndex, realmObjectSource.realmGet$userAge());
        builder.addString(columnInfo.userGenderIndex, realmObjectSource.realmGet$userGender());
        builder.addString(columnInfo.userCityIndex, realmObjectSource.realmGet$userCity());
        builder.addString(columnInfo.userCountryIndex, realmObjectSource.realmGet$userCountry());
        builder.addInteger(columnInfo.inFavoriteIndex, realmObjectSource.realmGet$inFavorite());
        builder.addString(columnInfo.userResidenceIndex, realmObjectSource.realmGet$userResidence());
        builder.addInteger(columnInfo.userVerificationIndex, realmObjectSource.realmGet$userVerification());
        // Applies the staged values to the existing object rather than creating a row; no new
        // proxy is made.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Exposes this proxy's binding; the same-Realm checks in copyOrUpdate, insert and
     * insertOrUpdate read realm and row through it.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Must match the schema class name used in createExpectedObjectSchemaInfo and
     * UserPopularColumnInfo.
     */
    public static String getSimpleClassName() {
        return "UserPopular";
    }

    /**
     * Carries the same table name as a compile-time constant for code that needs it without a
     * method call.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "UserPopular";
    }
}
