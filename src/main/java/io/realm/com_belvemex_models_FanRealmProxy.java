/*
 * Binds the Fan model to a Realm table of 29 columns: each instance of this proxy is tied to one
 * table row, and its realmGet$/realmSet$ accessors read and write that row through the column
 * indexes held in FanColumnInfo. A proxy takes its realm, row and column indexes from the
 * thread-local BaseRealm.objectContext, which every caller in this class fills just before
 * constructing a proxy and clears right after. Static entry points bring data in from a
 * JSONObject, a JsonReader stream, an unmanaged Fan (copyOrUpdate, copy, update) or the bulk
 * insert and insertOrUpdate paths, all keyed on the nullable integer primary key userId.
 * createDetachedCopy goes the other way, copying a row's values into a plain Fan.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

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
 * Extends the Fan model so a managed instance can be returned wherever a Fan is expected.
 * RealmObjectProxy exposes the row binding through realmGet$proxyState, and the field interface
 * declares the realmGet$/realmSet$ pairs. The static helpers below cast both proxies and plain Fan
 * objects to that field interface, so one code path reads values from either kind of source.
 */
public class com_belvemex_models_FanRealmProxy extends com.belvemex.models.Fan
        implements RealmObjectProxy, com_belvemex_models_FanRealmProxyInterface {

    /**
     * Holds the column index of each of the 29 persisted Fan fields, looked up once from the
     * schema. Every accessor and bulk writer in this class reads these longs instead of resolving
     * field names on each access. Because the indexes come from the schema object, code must use
     * the instance handed over by the realm (through the object context or
     * realm.getSchema().getColumnInfo) rather than assume positions from declaration order.
     */
    static final class FanColumnInfo extends ColumnInfo {
        /**
         * Column of the integer primary key. Besides the userId accessors, every lookup path in
         * this class (JSON update, copyOrUpdate, insert, insertOrUpdate) searches this column to
         * decide between reusing an existing row and creating a new one.
         */
        long userIdIndex;
        long userBirthdayIndex;
        long userPhotoIndex;
        long userStatusIndex;
        long userLastActiveIndex;
        long userNameIndex;
        long userAgeIndex;
        long userGenderIndex;
        long userEyesIndex;
        long userHairIndex;
        long userBodyIndex;
        long userWeightIndex;
        long userHeightIndex;
        long userReligionIndex;
        long userEducationIndex;
        long userOccupationIndex;
        long userSmokeIndex;
        long userDrinkIndex;
        long userHobbiesIndex;
        long userFavoriteColorIndex;
        long userSportIndex;
        long userBeenAbroadIndex;
        long userInterestIndex;
        long userCharacterIndex;
        long userMaritalStatusIndex;
        long userChildrenIndex;
        long favoriteIndex;
        long inFavoriteIndex;
        long userVerificationIndex;
        /**
         * Highest column index in the Fan object schema, not the index of any field. copy and
         * update pass it to the OsObjectBuilder constructor as its column bound, so it has to be
         * copied along with the field indexes whenever a FanColumnInfo is duplicated.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each field's column from the live schema of the class named "Fan", the same
         * name returned by getSimpleClassName and ClassNameHelper.INTERNAL_CLASS_NAME. Each
         * addColumnDetails call takes a field name and a column name, which are the same string
         * for every field here, and returns the column index that is stored in the matching field.
         */
        FanColumnInfo(OsSchemaInfo schemaInfo) {
            // The 29 passed to the base class equals the number of addColumnDetails calls below
            // and the property count given to the schema builder in
            // createExpectedObjectSchemaInfo. Adding a persisted field means raising all of these
            // counts together, along with adding its index field, its line in copy and its
            // accessors.
            super(29);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Fan");
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.userBirthdayIndex = addColumnDetails("userBirthday", "userBirthday", objectSchemaInfo);
            this.userPhotoIndex = addColumnDetails("userPhoto", "userPhoto", objectSchemaInfo);
            this.userStatusIndex = addColumnDetails("userStatus", "userStatus", objectSchemaInfo);
            this.userLastActiveIndex = addColumnDetails("userLastActive", "userLastActive", objectSchemaInfo);
            this.userNameIndex = addColumnDetails("userName", "userName", objectSchemaInfo);
            this.userAgeIndex = addColumnDetails("userAge", "userAge", objectSchemaInfo);
            this.userGenderIndex = addColumnDetails("userGender", "userGender", objectSchemaInfo);
            this.userEyesIndex = addColumnDetails("userEyes", "userEyes", objectSchemaInfo);
            this.userHairIndex = addColumnDetails("userHair", "userHair", objectSchemaInfo);
            this.userBodyIndex = addColumnDetails("userBody", "userBody", objectSchemaInfo);
            this.userWeightIndex = addColumnDetails("userWeight", "userWeight", objectSchemaInfo);
            this.userHeightIndex = addColumnDetails("userHeight", "userHeight", objectSchemaInfo);
            this.userReligionIndex = addColumnDetails("userReligion", "userReligion", objectSchemaInfo);
            this.userEducationIndex = addColumnDetails("userEducation", "userEducation", objectSchemaInfo);
            this.userOccupationIndex = addColumnDetails("userOccupation", "userOccupation", objectSchemaInfo);
            this.userSmokeIndex = addColumnDetails("userSmoke", "userSmoke", objectSchemaInfo);
            this.userDrinkIndex = addColumnDetails("userDrink", "userDrink", objectSchemaInfo);
            this.userHobbiesIndex = addColumnDetails("userHobbies", "userHobbies", objectSchemaInfo);
            this.userFavoriteColorIndex = addColumnDetails("userFavoriteColor", "userFavoriteColor", objectSchemaInfo);
            this.userSportIndex = addColumnDetails("userSport", "userSport", objectSchemaInfo);
            this.userBeenAbroadIndex = addColumnDetails("userBeenAbroad", "userBeenAbroad", objectSchemaInfo);
            this.userInterestIndex = addColumnDetails("userInterest", "userInterest", objectSchemaInfo);
            this.userCharacterIndex = addColumnDetails("userCharacter", "userCharacter", objectSchemaInfo);
            this.userMaritalStatusIndex = addColumnDetails("userMaritalStatus", "userMaritalStatus", objectSchemaInfo);
            this.userChildrenIndex = addColumnDetails("userChildren", "userChildren", objectSchemaInfo);
            this.favoriteIndex = addColumnDetails("favorite", "favorite", objectSchemaInfo);
            this.inFavoriteIndex = addColumnDetails("inFavorite", "inFavorite", objectSchemaInfo);
            this.userVerificationIndex = addColumnDetails("userVerification", "userVerification", objectSchemaInfo);
            // Read only after every column has been registered, from the same schema object, so it
            // reflects all 29 columns of this table.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Duplicates an existing column map: the base constructor receives the mutable flag, and
         * copy(src, this) then fills in every Fan-specific index, since the base class cannot know
         * about them.
         */
        FanColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Entry point the base class uses to get a duplicate of this map; it just delegates to the
         * copying constructor above, which is why that constructor must copy every field.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FanColumnInfo(this, mutable);
        }

        /**
         * Copies all field indexes and maxColumnIndexValue from one map to another. Both casts
         * throw ClassCastException if either argument is not a FanColumnInfo. A field added to the
         * class but left out here keeps its previous value in the destination, which for a fresh
         * copy made by the constructor above is 0, so that column's accessors would then address
         * column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FanColumnInfo src = (FanColumnInfo) rawSrc;
            final FanColumnInfo dst = (FanColumnInfo) rawDst;
            dst.userIdIndex = src.userIdIndex;
            dst.userBirthdayIndex = src.userBirthdayIndex;
            dst.userPhotoIndex = src.userPhotoIndex;
            dst.userStatusIndex = src.userStatusIndex;
            dst.userLastActiveIndex = src.userLastActiveIndex;
            dst.userNameIndex = src.userNameIndex;
            dst.userAgeIndex = src.userAgeIndex;
            dst.userGenderIndex = src.userGenderIndex;
            dst.userEyesIndex = src.userEyesIndex;
            dst.userHairIndex = src.userHairIndex;
            dst.userBodyIndex = src.userBodyIndex;
            dst.userWeightIndex = src.userWeightIndex;
            dst.userHeightIndex = src.userHeightIndex;
            dst.userReligionIndex = src.userReligionIndex;
            dst.userEducationIndex = src.userEducationIndex;
            dst.userOccupationIndex = src.userOccupationIndex;
            dst.userSmokeIndex = src.userSmokeIndex;
            dst.userDrinkIndex = src.userDrinkIndex;
            dst.userHobbiesIndex = src.userHobbiesIndex;
            dst.userFavoriteColorIndex = src.userFavoriteColorIndex;
            dst.userSportIndex = src.userSportIndex;
            dst.userBeenAbroadIndex = src.userBeenAbroadIndex;
            dst.userInterestIndex = src.userInterestIndex;
            dst.userCharacterIndex = src.userCharacterIndex;
            dst.userMaritalStatusIndex = src.userMaritalStatusIndex;
            dst.userChildrenIndex = src.userChildrenIndex;
            dst.favoriteIndex = src.favoriteIndex;
            dst.inFavoriteIndex = src.inFavoriteIndex;
            dst.userVerificationIndex = src.userVerificationIndex;
            // maxColumnIndexValue is copied as well because copy and update size their
            // OsObjectBuilder from it.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Built once when this class is initialised; getExpectedObjectSchemaInfo hands out the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until realm$injectObjectContext runs. Every accessor dereferences
     * them, so calling an accessor on a proxy that was never bound throws NullPointerException.
     */
    private FanColumnInfo columnInfo;
    private ProxyState<com.belvemex.models.Fan> proxyState;

    @SuppressWarnings("unused")
    com_belvemex_models_FanRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the realm, row and column info that the caller placed in the thread-local
     * object context. The callers in this class set that context just before new and clear it
     * right after, so this method only sees valid data if it runs inside that window on the same
     * thread.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the binding happen only once: a second call keeps the first realm and row instead
        // of rebinding to whatever the context holds at that moment.
        if (this.proxyState != null) {
            return;
        }
        // The context is thread-local, so a proxy constructed on another thread would not see the
        // values set by the caller here.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast works only if the context was filled with a FanColumnInfo; every caller in this
        // class passes the Fan column info from the realm schema.
        this.columnInfo = (FanColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<com.belvemex.models.Fan>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Whether setters called during construction may write to the row. Every objectContext.set
        // call in this class passes false, so for proxies made here all construction-time writes
        // are ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the nullable integer key. isNull is checked first because getLong returns a plain long
     * and cannot express null; the schema in createExpectedObjectSchemaInfo marks userId as not
     * required, so a null key is a legal stored value.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$userId() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        // The cast keeps only the low 32 bits of the stored long. For example a stored 4294967297
        // (2^32 + 1) reads back as 1, and 2147483648 reads back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * Quietly ignores the write during construction, so an assignment to userId made while the
     * object is being built does not throw. After construction any call throws, including one
     * passing the value already stored; the update path therefore writes the key only through
     * OsObjectBuilder, never through this setter.
     */
    public void realmSet$userId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The primary key can't be changed once the object exists.
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    /**
     * Each call reads the column from the bound row; nothing is cached in the proxy. The column is
     * nullable in the schema, so a null cell comes back as null and callers must allow for it.
     */
    public String realmGet$userBirthday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userBirthdayIndex);
    }

    /**
     * Writes userBirthday in one of two modes. While the proxy is still under construction the
     * write is either dropped or written through the table; after construction it goes through the
     * row once the realm has been checked. The same pattern repeats for every string field below,
     * differing only in the column index.
     */
    public void realmSet$userBirthday(String value) {
        if (proxyState.isUnderConstruction()) {
            // Construction-time writes count as default values. With acceptDefaultValue false,
            // which is what every caller in this class sets, the call returns here and the value
            // already stored in the row is kept.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The row is taken from proxyState directly; the realm validity check is not made in
            // construction mode.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Construction-time writes go through the Table with the row's index and a
                // trailing true flag; in this class that flag is set only on these
                // construction-mode writes, while the bulk writers pass false.
                row.getTable().setNull(columnInfo.userBirthdayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userBirthdayIndex, row.getIndex(), value, true);
            return;
        }
        // Validation runs before any mutation, so a failing check leaves the row unchanged.
        proxyState.getRealm$realm().checkIfValid();
        // A null value is stored with setNull rather than passed to setString, which keeps the
        // nullable column's null distinct from an empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userBirthdayIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userBirthdayIndex, value);
    }

    /**
     * Reads userPhoto from the row on each call; a null cell is returned as null, which toString
     * prints as the literal text null.
     */
    public String realmGet$userPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userPhotoIndex);
    }

    /**
     * Same two-mode write as realmSet$userBirthday, on userPhotoIndex. Traced on a managed proxy:
     * realmSet$userPhoto(null) passes checkIfValid, takes the null branch and clears the cell with
     * setNull; realmGet$userPhoto then returns null and toString prints {userPhoto:null}.
     */
    public void realmSet$userPhoto(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userPhotoIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userPhotoIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userPhotoIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userPhotoIndex, value);
    }

    public String realmGet$userStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userStatusIndex);
    }

    /**
     * Writes userStatus. An empty string is not treated as null: realmSet$userStatus("") stores ""
     * through setString, and toString then prints {userStatus:} rather than {userStatus:null}.
     */
    public void realmSet$userStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userStatusIndex, value);
    }

    public String realmGet$userLastActive() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userLastActiveIndex);
    }

    /**
     * Writes userLastActive, which is a plain string column; nothing in this class parses it as a
     * time or checks its format, so any text is stored as given.
     */
    public void realmSet$userLastActive(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userLastActiveIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userLastActiveIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userLastActiveIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userLastActiveIndex, value);
    }

    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Writes userName. In construction mode with default values refused, the only mode the callers
     * in this class set up, realmSet$userName("x") returns at once and leaves the stored name
     * untouched; only after setConstructionFinished does the same call reach setString.
     */
    public void realmSet$userName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
     * userAge is stored as text. realmGet$userAge returns exactly the string written, for example
     * "27", with no numeric conversion.
     */
    public String realmGet$userAge() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userAgeIndex);
    }

    /**
     * Writes userAge as a string: realmSet$userAge("27") stores "27" and nothing here checks that
     * it is a number, so "twenty" would be stored just the same.
     */
    public void realmSet$userAge(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    public String realmGet$userGender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userGenderIndex);
    }

    /**
     * Writes userGender. The JSONObject import calls this setter only when the key is present: a
     * JSON null reaches it as null and clears the cell, while an absent key never calls it and the
     * stored value is kept.
     */
    public void realmSet$userGender(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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

    public String realmGet$userEyes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userEyesIndex);
    }

    /**
     * Writes userEyes on a managed row. createDetachedCopy calls the same-named setter on a plain
     * Fan instance, which uses Fan's own method rather than this override, so detached copies
     * never pass through the row-writing code below.
     */
    public void realmSet$userEyes(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userEyesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userEyesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userEyesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userEyesIndex, value);
    }

    public String realmGet$userHair() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userHairIndex);
    }

    /**
     * Writes userHair. insert and insertOrUpdate do not go through this setter; they write the
     * same column with Table.nativeSetString, so the construction-mode checks here do not apply to
     * them.
     */
    public void realmSet$userHair(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userHairIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userHairIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userHairIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userHairIndex, value);
    }

    public String realmGet$userBody() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userBodyIndex);
    }

    /**
     * Writes userBody. After construction every write first calls checkIfValid on the realm, so a
     * proxy whose realm fails that check cannot change the row.
     */
    public void realmSet$userBody(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userBodyIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userBodyIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userBodyIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userBodyIndex, value);
    }

    public String realmGet$userWeight() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userWeightIndex);
    }

    /**
     * Writes userWeight as text: a value such as "72.5" is stored and returned as that string,
     * with no unit or range check in this class.
     */
    public void realmSet$userWeight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userWeightIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userWeightIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userWeightIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userWeightIndex, value);
    }

    public String realmGet$userHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userHeightIndex);
    }

    /**
     * Writes userHeight. copy and update read this value through realmGet$userHeight on the source
     * and hand it to OsObjectBuilder.addString, so whatever string the source holds, null
     * included, is what the managed row receives.
     */
    public void realmSet$userHeight(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userHeightIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userHeightIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userHeightIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userHeightIndex, value);
    }

    public String realmGet$userReligion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userReligionIndex);
    }

    /**
     * Writes userReligion. In construction mode with default values accepted, a null value goes to
     * table.setNull with the trailing true flag and returns before the string write; after
     * construction a null goes to the row's setNull instead.
     */
    public void realmSet$userReligion(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userReligionIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userReligionIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userReligionIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userReligionIndex, value);
    }

    public String realmGet$userEducation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userEducationIndex);
    }

    /**
     * Writes userEducation; the two modes mirror realmSet$userBirthday, and the column index comes
     * from the FanColumnInfo bound at injection time.
     */
    public void realmSet$userEducation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userEducationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userEducationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userEducationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userEducationIndex, value);
    }

    public String realmGet$userOccupation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userOccupationIndex);
    }

    /**
     * Writes userOccupation. Every write path in this class (this setter, the builder in copy and
     * update, and the native writes in insert and insertOrUpdate) addresses the column through
     * columnInfo.userOccupationIndex, never through a fixed position.
     */
    public void realmSet$userOccupation(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userOccupationIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userOccupationIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userOccupationIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userOccupationIndex, value);
    }

    public String realmGet$userSmoke() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userSmokeIndex);
    }

    /**
     * Writes userSmoke as a free string; values such as "no" or "sometimes" are stored as given,
     * since the column is a string and not a boolean.
     */
    public void realmSet$userSmoke(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userSmokeIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userSmokeIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userSmokeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userSmokeIndex, value);
    }

    public String realmGet$userDrink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userDrinkIndex);
    }

    /**
     * Writes userDrink; a null after construction clears the cell through setNull, after the realm
     * check has passed.
     */
    public void realmSet$userDrink(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userDrinkIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userDrinkIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userDrinkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userDrinkIndex, value);
    }

    public String realmGet$userHobbies() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userHobbiesIndex);
    }

    /**
     * Writes userHobbies into a single string column, so several hobbies can only be kept here as
     * one combined string.
     */
    public void realmSet$userHobbies(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userHobbiesIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userHobbiesIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userHobbiesIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userHobbiesIndex, value);
    }

    public String realmGet$userFavoriteColor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userFavoriteColorIndex);
    }

    /**
     * Writes userFavoriteColor; like every non-key string field it is nullable in the schema, so
     * null is accepted in both modes.
     */
    public void realmSet$userFavoriteColor(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userFavoriteColorIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userFavoriteColorIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userFavoriteColorIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userFavoriteColorIndex, value);
    }

    public String realmGet$userSport() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userSportIndex);
    }

    /**
     * Writes userSport. The JsonReader import reads this value with nextString, which on Android
     * also returns numbers in their string form, so a JSON 5 arrives here as "5".
     */
    public void realmSet$userSport(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userSportIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userSportIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userSportIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userSportIndex, value);
    }

    public String realmGet$userBeenAbroad() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userBeenAbroadIndex);
    }

    /**
     * Writes userBeenAbroad, which is a string column, not a boolean: "yes" and "true" are stored
     * as different values.
     */
    public void realmSet$userBeenAbroad(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userBeenAbroadIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userBeenAbroadIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userBeenAbroadIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userBeenAbroadIndex, value);
    }

    public String realmGet$userInterest() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userInterestIndex);
    }

    /**
     * Writes userInterest; construction-mode writes are dropped unless the object context accepted
     * default values.
     */
    public void realmSet$userInterest(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userInterestIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userInterestIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userInterestIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userInterestIndex, value);
    }

    public String realmGet$userCharacter() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userCharacterIndex);
    }

    /**
     * Writes userCharacter; on a managed proxy the write goes straight to the bound row.
     */
    public void realmSet$userCharacter(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userCharacterIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userCharacterIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userCharacterIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userCharacterIndex, value);
    }

    public String realmGet$userMaritalStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userMaritalStatusIndex);
    }

    /**
     * Writes userMaritalStatus; the null and non-null branches match those of the other string
     * setters.
     */
    public void realmSet$userMaritalStatus(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userMaritalStatusIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userMaritalStatusIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userMaritalStatusIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userMaritalStatusIndex, value);
    }

    public String realmGet$userChildren() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userChildrenIndex);
    }

    /**
     * Writes userChildren as text; a count such as "2" is stored as a string and nothing here
     * converts it.
     */
    public void realmSet$userChildren(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userChildrenIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userChildrenIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userChildrenIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userChildrenIndex, value);
    }

    /**
     * favorite is a string column while inFavorite is an integer column; the two are read and
     * written independently.
     */
    public String realmGet$favorite() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.favoriteIndex);
    }

    /**
     * Writes favorite as a string. The JSONObject import reads it with getString, which on Android
     * coerces other JSON values, so a JSON 1 under "favorite" is stored as "1".
     */
    public void realmSet$favorite(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.favoriteIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.favoriteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.favoriteIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.favoriteIndex, value);
    }

    /**
     * Reads the nullable integer inFavorite; isNull is checked first because getLong cannot
     * express null, and the cast to int keeps only the low 32 bits of the stored long.
     */
    public Integer realmGet$inFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.inFavoriteIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.inFavoriteIndex);
    }

    /**
     * Writes inFavorite as a long: the Integer is unboxed and widened, so 7 is stored as 7L, while
     * null clears the cell. The two modes match the string setters above.
     */
    public void realmSet$inFavorite(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.inFavoriteIndex, row.getIndex(), true);
                return;
            }
            // The unboxing here only happens after the null branch above has returned, so a null
            // value never reaches setLong.
            row.getTable().setLong(columnInfo.inFavoriteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inFavoriteIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.inFavoriteIndex, value);
    }

    /**
     * Same nullable-integer read as realmGet$inFavorite, on userVerificationIndex: a null cell
     * gives null, and any other value is narrowed to int.
     */
    @SuppressWarnings("cast")
    public Integer realmGet$userVerification() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userVerificationIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userVerificationIndex);
    }

    /**
     * Writes userVerification as a long or null; like every setter except realmSet$userId, it can
     * be called at any time after construction.
     */
    public void realmSet$userVerification(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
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
        proxyState.getRow$realm().setLong(columnInfo.userVerificationIndex, value);
    }

    /**
     * Describes the expected "Fan" class: 29 persisted properties and 0 computed ones, each given
     * a name, a field type and three flags for primary key, indexed and required. The property
     * list must match FanColumnInfo and the accessors field for field.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Fan", 29, 0);
        // userId is the only property with the primary-key and indexed flags set; its required
        // flag is false, which is why a null key is accepted throughout this class.
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, true, true, false);
        // All 26 string properties, from userBirthday to favorite, have every flag false: not a
        // key, not indexed and not required, so each may hold null.
        builder.addPersistedProperty("userBirthday", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userPhoto", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userLastActive", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userAge", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userGender", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userEyes", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userHair", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userBody", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userWeight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userHeight", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userReligion", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userEducation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userOccupation", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userSmoke", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userDrink", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userHobbies", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userFavoriteColor", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userSport", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userBeenAbroad", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userInterest", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userCharacter", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userMaritalStatus", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userChildren", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("favorite", RealmFieldType.STRING, false, false, false);
        // The two integer fields besides the key, inFavorite and userVerification, are likewise
        // optional, matching the Integer types used by their accessors.
        builder.addPersistedProperty("inFavorite", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userVerification", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once at class initialisation; callers receive the same object each
     * time.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a new column map from the given schema on each call; nothing is cached here.
     */
    public static FanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FanColumnInfo(schemaInfo);
    }

    /**
     * Imports one Fan from a parsed JSONObject and returns the managed proxy. With update set, it
     * first looks for a row whose userId matches and binds a proxy to it; otherwise it creates a
     * row keyed by the JSON userId. Then, field by field, a key that is absent leaves the column
     * unchanged, a JSON null clears it, and any other value is written through the proxy setters.
     */
    public static com.belvemex.models.Fan createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // An empty exclusion list, so createObjectInternal excludes no field of the new row.
        final List<String> excludeFields = Collections.<String> emptyList();
        com.belvemex.models.Fan obj = null;
        // With update false the lookup is skipped entirely and a new row is always requested
        // below.
        if (update) {
            Table table = realm.getTable(com.belvemex.models.Fan.class);
            FanColumnInfo columnInfo = (FanColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Fan.class);
            long pkColumnIndex = columnInfo.userIdIndex;
            long rowIndex;
            // org.json's isNull is true both for a JSON null and for a missing key. So with update
            // set and no "userId" key at all, the code searches for the row whose key is null; if
            // such a row exists it is updated and the missing-key check below is never reached.
            if (json.isNull("userId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // getLong is used for the search, while the create path below reads the key with
                // getInt.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("userId"));
            }
            // Table.NO_MATCH is the search result when no row has that key; only a real match gets
            // a proxy here.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                // The context is filled, the proxy constructed and the context cleared in finally,
                // so a failing constructor cannot leave this thread's object context set for the
                // next proxy.
                try {
                    // acceptDefaultValue is false, so values assigned while the proxy is built are
                    // dropped and the existing row's stored values are kept.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(com.belvemex.models.Fan.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_belvemex_models_FanRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null here when update is false or when the lookup found no row.
        if (obj == null) {
            // has checks only for presence, so {"userId":null} passes this check and creates a row
            // with a null key, while {} is rejected.
            if (!json.has("userId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
            if (json.isNull("userId")) {
                obj = (io.realm.com_belvemex_models_FanRealmProxy) realm.createObjectInternal(com.belvemex.models.Fan.class, null, true, excludeFields);
            } else {
                // The JSON key is read with getInt and passed as the primary key of the new row.
                // Because the key is fixed at creation, the field loop below never touches userId.
                obj = (io.realm.com_belvemex_models_FanRealmProxy) realm.createObjectInternal(com.belvemex.models.Fan.class, json.getInt("userId"), true, excludeFields);
            }
        }
        // has and isNull together split three cases. For {"userId":5,"userBirthday":null} the
        // setter receives null and clears the cell; for {"userId":5} the setter is not called and,
        // on an updated row, the old birthday stays.
        if (json.has("userBirthday")) {
            if (json.isNull("userBirthday")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBirthday(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBirthday((String) json.getString("userBirthday"));
            }
        }
        if (json.has("userPhoto")) {
            if (json.isNull("userPhoto")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userPhoto(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userPhoto((String) json.getString("userPhoto"));
            }
        }
        if (json.has("userStatus")) {
            if (json.isNull("userStatus")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userStatus(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userStatus((String) json.getString("userStatus"));
            }
        }
        if (json.has("userLastActive")) {
            if (json.isNull("userLastActive")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userLastActive(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userLastActive((String) json.getString("userLastActive"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userName(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("userAge")) {
            if (json.isNull("userAge")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userAge(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userAge((String) json.getString("userAge"));
            }
        }
        if (json.has("userGender")) {
            if (json.isNull("userGender")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userGender(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userGender((String) json.getString("userGender"));
            }
        }
        if (json.has("userEyes")) {
            if (json.isNull("userEyes")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userEyes(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userEyes((String) json.getString("userEyes"));
            }
        }
        if (json.has("userHair")) {
            if (json.isNull("userHair")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHair(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHair((String) json.getString("userHair"));
            }
        }
        if (json.has("userBody")) {
            if (json.isNull("userBody")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBody(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBody((String) json.getString("userBody"));
            }
        }
        if (json.has("userWeight")) {
            if (json.isNull("userWeight")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userWeight(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userWeight((String) json.getString("userWeight"));
            }
        }
        if (json.has("userHeight")) {
            if (json.isNull("userHeight")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHeight(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHeight((String) json.getString("userHeight"));
            }
        }
        if (json.has("userReligion")) {
            if (json.isNull("userReligion")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userReligion(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userReligion((String) json.getString("userReligion"));
            }
        }
        if (json.has("userEducation")) {
            if (json.isNull("userEducation")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userEducation(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userEducation((String) json.getString("userEducation"));
            }
        }
        if (json.has("userOccupation")) {
            if (json.isNull("userOccupation")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userOccupation(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userOccupation((String) json.getString("userOccupation"));
            }
        }
        if (json.has("userSmoke")) {
            if (json.isNull("userSmoke")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userSmoke(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userSmoke((String) json.getString("userSmoke"));
            }
        }
        if (json.has("userDrink")) {
            if (json.isNull("userDrink")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userDrink(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userDrink((String) json.getString("userDrink"));
            }
        }
        if (json.has("userHobbies")) {
            if (json.isNull("userHobbies")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHobbies(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHobbies((String) json.getString("userHobbies"));
            }
        }
        if (json.has("userFavoriteColor")) {
            if (json.isNull("userFavoriteColor")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userFavoriteColor(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userFavoriteColor((String) json.getString("userFavoriteColor"));
            }
        }
        if (json.has("userSport")) {
            if (json.isNull("userSport")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userSport(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userSport((String) json.getString("userSport"));
            }
        }
        if (json.has("userBeenAbroad")) {
            if (json.isNull("userBeenAbroad")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBeenAbroad(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBeenAbroad((String) json.getString("userBeenAbroad"));
            }
        }
        if (json.has("userInterest")) {
            if (json.isNull("userInterest")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userInterest(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userInterest((String) json.getString("userInterest"));
            }
        }
        if (json.has("userCharacter")) {
            if (json.isNull("userCharacter")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userCharacter(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userCharacter((String) json.getString("userCharacter"));
            }
        }
        if (json.has("userMaritalStatus")) {
            if (json.isNull("userMaritalStatus")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userMaritalStatus(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userMaritalStatus((String) json.getString("userMaritalStatus"));
            }
        }
        if (json.has("userChildren")) {
            if (json.isNull("userChildren")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userChildren(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userChildren((String) json.getString("userChildren"));
            }
        }
        if (json.has("favorite")) {
            if (json.isNull("favorite")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$favorite(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$favorite((String) json.getString("favorite"));
            }
        }
        // The integer fields use getInt, so inFavorite is written as an int value, while a JSON
        // null still goes through the null branch and clears the cell.
        if (json.has("inFavorite")) {
            if (json.isNull("inFavorite")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$inFavorite(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$inFavorite((int) json.getInt("inFavorite"));
            }
        }
        if (json.has("userVerification")) {
            if (json.isNull("userVerification")) {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userVerification(null);
            } else {
                ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userVerification((int) json.getInt("userVerification"));
            }
        }
        // The returned object is the proxy bound to the updated or newly created row, not a plain
        // Fan.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into a new unmanaged Fan, then copies it into the realm
     * with copyToRealm; unlike the JSONObject import, it never looks up an existing row. Fields
     * may appear in any order, names not listed are skipped, and a field that appears twice keeps
     * its last value.
     */
    @SuppressWarnings("cast")
    public static com.belvemex.models.Fan createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether a "userId" name was seen at all, whatever its value; the check runs only
        // after the whole object has been read.
        boolean jsonHasPrimaryKey = false;
        // A plain Fan, so every setter call below just sets a field on the unmanaged object,
        // including realmSet$userId, which here is Fan's own method and not this class's throwing
        // override.
        final com.belvemex.models.Fan obj = new com.belvemex.models.Fan();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // peek decides the branch before anything is consumed: a non-null value is read
                // with nextInt, while a NULL token must be consumed with skipValue, because the
                // next nextName call would fail if the null were still pending.
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userId(null);
                }
                // Set even when the key's value was null, so {"userId":null} passes the check
                // below and is copied into the realm with a null key.
                jsonHasPrimaryKey = true;
            } else if (name.equals("userBirthday")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBirthday((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBirthday(null);
                }
            } else if (name.equals("userPhoto")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userPhoto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userPhoto(null);
                }
            } else if (name.equals("userStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userStatus(null);
                }
            } else if (name.equals("userLastActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userLastActive((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userLastActive(null);
                }
            } else if (name.equals("userName")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userName((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userName(null);
                }
            } else if (name.equals("userAge")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userAge((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userAge(null);
                }
            } else if (name.equals("userGender")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userGender((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userGender(null);
                }
            } else if (name.equals("userEyes")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userEyes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userEyes(null);
                }
            } else if (name.equals("userHair")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHair((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHair(null);
                }
            } else if (name.equals("userBody")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBody((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBody(null);
                }
            } else if (name.equals("userWeight")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userWeight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userWeight(null);
                }
            } else if (name.equals("userHeight")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHeight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHeight(null);
                }
            } else if (name.equals("userReligion")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userReligion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userReligion(null);
                }
            } else if (name.equals("userEducation")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userEducation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userEducation(null);
                }
            } else if (name.equals("userOccupation")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userOccupation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userOccupation(null);
                }
            } else if (name.equals("userSmoke")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userSmoke((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userSmoke(null);
                }
            } else if (name.equals("userDrink")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userDrink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userDrink(null);
                }
            } else if (name.equals("userHobbies")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHobbies((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userHobbies(null);
                }
            } else if (name.equals("userFavoriteColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userFavoriteColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userFavoriteColor(null);
                }
            } else if (name.equals("userSport")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userSport((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userSport(null);
                }
            } else if (name.equals("userBeenAbroad")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBeenAbroad((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userBeenAbroad(null);
                }
            } else if (name.equals("userInterest")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userInterest((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userInterest(null);
                }
            } else if (name.equals("userCharacter")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userCharacter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userCharacter(null);
                }
            } else if (name.equals("userMaritalStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userMaritalStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userMaritalStatus(null);
                }
            } else if (name.equals("userChildren")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userChildren((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userChildren(null);
                }
            } else if (name.equals("favorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$favorite((String) reader.nextString());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$favorite(null);
                }
            } else if (name.equals("inFavorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$inFavorite((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$inFavorite(null);
                }
            } else if (name.equals("userVerification")) {
                if (reader.peek() != JsonToken.NULL) {
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userVerification((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    ((com_belvemex_models_FanRealmProxyInterface) obj).realmSet$userVerification(null);
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra fields in the input do not stop the import.
                reader.skipValue();
            }
        }
        // Closes the object opened by beginObject; the reader must be positioned at the start of
        // an object on entry, or beginObject fails.
        reader.endObject();
        // Checked after the whole object is read, so an object without "userId" is fully consumed
        // from the stream before the exception is thrown.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // The values gathered on the unmanaged Fan become a new managed row here; the returned
        // object is the managed copy, not obj.
        return realm.copyToRealm(obj);
    }

    /**
     * Creates a proxy bound to an existing row by filling the thread-local object context,
     * constructing, then clearing the context. acceptDefaultValue is false, so values assigned
     * during construction do not overwrite the row. In this class copy is its caller, right after
     * OsObjectBuilder has created the row.
     */
    private static com_belvemex_models_FanRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(com.belvemex.models.Fan.class), false, Collections.<String>emptyList());
        io.realm.com_belvemex_models_FanRealmProxy obj = new io.realm.com_belvemex_models_FanRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Brings a Fan into this realm and returns the managed object. A proxy already in this realm
     * is returned as is; a source already handled in this call is taken from the cache; with
     * update set and a matching key the existing row is overwritten through update; in every other
     * case copy makes a new row.
     */
    public static com.belvemex.models.Fan copyOrUpdate(Realm realm, FanColumnInfo columnInfo, com.belvemex.models.Fan object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedProxy = (RealmObjectProxy)object;
            // Only proxies bound to some realm are examined here; an unmanaged Fan and an unbound
            // proxy both go on to the cache and key lookup.
            if (cachedProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
                // A proxy owned by a realm instance on another thread is rejected before anything
                // is read from it.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this realm, so it is returned
                // unchanged even when update is true, and nothing is written.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps each source object to its managed counterpart, so a source reached twice
        // during one copy yields the same managed object both times.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (com.belvemex.models.Fan) cachedRealmObject;
        }

        com.belvemex.models.Fan realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(com.belvemex.models.Fan.class);
            long pkColumnIndex = columnInfo.userIdIndex;
            // Read through the field interface, so this works the same for a plain Fan and for a
            // proxy from another realm file.
            Number primaryKeyValue = ((com_belvemex_models_FanRealmProxyInterface) object).realmGet$userId();
            long rowIndex;
            if (primaryKeyValue == null) {
                // A null key is looked up as a null cell, so a source with a null userId can
                // update the row whose key is null.
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, primaryKeyValue.longValue());
            }
            // No row has this key, so the call falls back to copy, which creates the row; update
            // is still passed on to copy.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The proxy for the found row is built inside the context window, and finally
                    // clears the context even if construction fails.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_belvemex_models_FanRealmProxy();
                    // The cache entry is made before update runs, so the source maps to the same
                    // managed object from this point on.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Example: update true and a row with userId 5 exists, so update overwrites that row's
        // columns; update true and no such row, so copy inserts a new one.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row holding every value of newObject and returns a proxy bound to it, unless
     * newObject is already in the cache. Every column, including userId and any nulls, is handed
     * to OsObjectBuilder first, and the row is made in one createNewObject call.
     */
    public static com.belvemex.models.Fan copy(Realm realm, FanColumnInfo columnInfo, com.belvemex.models.Fan newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (com.belvemex.models.Fan) cachedRealmObject;
        }

        com_belvemex_models_FanRealmProxyInterface realmObjectSource = (com_belvemex_models_FanRealmProxyInterface) newObject;

        Table table = realm.getTable(com.belvemex.models.Fan.class);
        // The builder is bounded by maxColumnIndexValue and receives the caller's import flags.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        // Null strings are handed to the builder as they are, so a null on the source becomes a
        // null cell in the new row.
        builder.addString(columnInfo.userBirthdayIndex, realmObjectSource.realmGet$userBirthday());
        builder.addString(columnInfo.userPhotoIndex, realmObjectSource.realmGet$userPhoto());
        builder.addString(columnInfo.userStatusIndex, realmObjectSource.realmGet$userStatus());
        builder.addString(columnInfo.userLastActiveIndex, realmObjectSource.realmGet$userLastActive());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.userAgeIndex, realmObjectSource.realmGet$userAge());
        builder.addString(columnInfo.userGenderIndex, realmObjectSource.realmGet$userGender());
        builder.addString(columnInfo.userEyesIndex, realmObjectSource.realmGet$userEyes());
        builder.addString(columnInfo.userHairIndex, realmObjectSource.realmGet$userHair());
        builder.addString(columnInfo.userBodyIndex, realmObjectSource.realmGet$userBody());
        builder.addString(columnInfo.userWeightIndex, realmObjectSource.realmGet$userWeight());
        builder.addString(columnInfo.userHeightIndex, realmObjectSource.realmGet$userHeight());
        builder.addString(columnInfo.userReligionIndex, realmObjectSource.realmGet$userReligion());
        builder.addString(columnInfo.userEducationIndex, realmObjectSource.realmGet$userEducation());
        builder.addString(columnInfo.userOccupationIndex, realmObjectSource.realmGet$userOccupation());
        builder.addString(columnInfo.userSmokeIndex, realmObjectSource.realmGet$userSmoke());
        builder.addString(columnInfo.userDrinkIndex, realmObjectSource.realmGet$userDrink());
        builder.addString(columnInfo.userHobbiesIndex, realmObjectSource.realmGet$userHobbies());
        builder.addString(columnInfo.userFavoriteColorIndex, realmObjectSource.realmGet$userFavoriteColor());
        builder.addString(columnInfo.userSportIndex, realmObjectSource.realmGet$userSport());
        builder.addString(columnInfo.userBeenAbroadIndex, realmObjectSource.realmGet$userBeenAbroad());
        builder.addString(columnInfo.userInterestIndex, realmObjectSource.realmGet$userInterest());
        builder.addString(columnInfo.userCharacterIndex, realmObjectSource.realmGet$userCharacter());
        builder.addString(columnInfo.userMaritalStatusIndex, realmObjectSource.realmGet$userMaritalStatus());
        builder.addString(columnInfo.userChildrenIndex, realmObjectSource.realmGet$userChildren());
        builder.addString(columnInfo.favoriteIndex, realmObjectSource.realmGet$favorite());
        // The integer columns receive the Integer values, which may be null, just like the key
        // above.
        builder.addInteger(columnInfo.inFavoriteIndex, realmObjectSource.realmGet$inFavorite());
        builder.addInteger(columnInfo.userVerificationIndex, realmObjectSource.realmGet$userVerification());

        // The row is created with all values at once and then bound to a proxy through
        // newProxyInstance.
        com_belvemex_models_FanRealmProxy realmObjectCopy = newProxyInstance(realm, builder.createNewObject());
        // Cached under the source object so later references to the same source reuse this managed
        // copy.
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one Fan straight into the table with native calls and returns its row index, without
     * creating a proxy. A row that already has this key causes the duplicate-key error, and null
     * fields are skipped, so the new row keeps whatever value it was created with for those
     * columns.
     */
    public static long insert(Realm realm, com.belvemex.models.Fan object, Map<RealmModel, Long> cache) {
        // An object already managed by a realm at the same path is not written again; its current
        // row index is returned as it is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.belvemex.models.Fan.class);
        // The native pointer is taken once and used for every column write below.
        long tableNativePtr = table.getNativePtr();
        FanColumnInfo columnInfo = (FanColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Fan.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        long rowIndex;
        Object primaryKeyValue = ((com_belvemex_models_FanRealmProxyInterface) object).realmGet$userId();
        // A null key is searched for as a null cell, so only one object with a null userId can be
        // inserted this way.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            // The key is read again here and unboxed for the native search; the null case has
            // already been handled above.
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userId());
        }
        if (rowIndex == Table.NO_MATCH) {
            // A new row is created with the key set; every other column is filled in by the writes
            // below.
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userId());
        } else {
            // Called when the key already exists, to throw the duplicate-key error for
            // primaryKeyValue; no field of the existing row is written on this path.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the fields are written, keyed by the source object.
        cache.put(object, rowIndex);
        String realmGet$userBirthday = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBirthday();
        // A null userBirthday is skipped rather than written, so the new row's column keeps its
        // starting value; only insertOrUpdate writes nulls explicitly.
        if (realmGet$userBirthday != null) {
            // The trailing false marks these as ordinary writes, unlike the true used by
            // construction-time writes in the setters.
            Table.nativeSetString(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, realmGet$userBirthday, false);
        }
        String realmGet$userPhoto = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userPhoto();
        if (realmGet$userPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
        }
        String realmGet$userStatus = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userStatus();
        if (realmGet$userStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, realmGet$userStatus, false);
        }
        String realmGet$userLastActive = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userLastActive();
        if (realmGet$userLastActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
        }
        String realmGet$userName = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$userAge = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userAge();
        if (realmGet$userAge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
        }
        String realmGet$userGender = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userGender();
        if (realmGet$userGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
        }
        String realmGet$userEyes = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userEyes();
        if (realmGet$userEyes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEyesIndex, rowIndex, realmGet$userEyes, false);
        }
        String realmGet$userHair = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHair();
        if (realmGet$userHair != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHairIndex, rowIndex, realmGet$userHair, false);
        }
        String realmGet$userBody = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBody();
        if (realmGet$userBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBodyIndex, rowIndex, realmGet$userBody, false);
        }
        String realmGet$userWeight = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userWeight();
        if (realmGet$userWeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userWeightIndex, rowIndex, realmGet$userWeight, false);
        }
        String realmGet$userHeight = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHeight();
        if (realmGet$userHeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHeightIndex, rowIndex, realmGet$userHeight, false);
        }
        String realmGet$userReligion = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userReligion();
        if (realmGet$userReligion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userReligionIndex, rowIndex, realmGet$userReligion, false);
        }
        String realmGet$userEducation = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userEducation();
        if (realmGet$userEducation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEducationIndex, rowIndex, realmGet$userEducation, false);
        }
        String realmGet$userOccupation = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userOccupation();
        if (realmGet$userOccupation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, realmGet$userOccupation, false);
        }
        String realmGet$userSmoke = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userSmoke();
        if (realmGet$userSmoke != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, realmGet$userSmoke, false);
        }
        String realmGet$userDrink = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userDrink();
        if (realmGet$userDrink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, realmGet$userDrink, false);
        }
        String realmGet$userHobbies = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHobbies();
        if (realmGet$userHobbies != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, realmGet$userHobbies, false);
        }
        String realmGet$userFavoriteColor = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userFavoriteColor();
        if (realmGet$userFavoriteColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, realmGet$userFavoriteColor, false);
        }
        String realmGet$userSport = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userSport();
        if (realmGet$userSport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSportIndex, rowIndex, realmGet$userSport, false);
        }
        String realmGet$userBeenAbroad = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBeenAbroad();
        if (realmGet$userBeenAbroad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, realmGet$userBeenAbroad, false);
        }
        String realmGet$userInterest = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userInterest();
        if (realmGet$userInterest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userInterestIndex, rowIndex, realmGet$userInterest, false);
        }
        String realmGet$userCharacter = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userCharacter();
        if (realmGet$userCharacter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, realmGet$userCharacter, false);
        }
        String realmGet$userMaritalStatus = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userMaritalStatus();
        if (realmGet$userMaritalStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, realmGet$userMaritalStatus, false);
        }
        String realmGet$userChildren = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userChildren();
        if (realmGet$userChildren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, realmGet$userChildren, false);
        }
        String realmGet$favorite = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$favorite();
        if (realmGet$favorite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
        }
        // The Integer is unboxed for nativeSetLong only after the null check, so a null inFavorite
        // never reaches the native call.
        Integer realmGet$inFavorite = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$inFavorite();
        if (realmGet$inFavorite != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
        }
        Integer realmGet$userVerification = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userVerification();
        if (realmGet$userVerification != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert: the same per-object steps over an iterator, with the table, native
     * pointer and column info fetched once before the loop. The cache maps each object already
     * handled to its row index.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.belvemex.models.Fan.class);
        long tableNativePtr = table.getNativePtr();
        FanColumnInfo columnInfo = (FanColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Fan.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        com.belvemex.models.Fan object = null;
        while (objects.hasNext()) {
            object = (com.belvemex.models.Fan) objects.next();
            // An object met twice in the iterator is written once: for [a, b, a] the second a is
            // skipped because the cache already holds it.
            if(!cache.containsKey(object)) {
                // Objects already managed by a realm at the same path are only recorded with their
                // row index and not written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((com_belvemex_models_FanRealmProxyInterface) object).realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userId());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userId());
                } else {
                    // On a duplicate key the error is raised here in mid-loop; rows written for
                    // earlier objects in the iterator are not undone by this method.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                // Cached before the field writes, matching the single-object insert.
                cache.put(object, rowIndex);
                String realmGet$userBirthday = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBirthday();
                if (realmGet$userBirthday != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, realmGet$userBirthday, false);
                }
                String realmGet$userPhoto = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userPhoto();
                if (realmGet$userPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
                }
                String realmGet$userStatus = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userStatus();
                if (realmGet$userStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, realmGet$userStatus, false);
                }
                String realmGet$userLastActive = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userLastActive();
                if (realmGet$userLastActive != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
                }
                String realmGet$userName = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                }
                String realmGet$userAge = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userAge();
                if (realmGet$userAge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
                }
                String realmGet$userGender = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userGender();
                if (realmGet$userGender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
                }
                String realmGet$userEyes = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userEyes();
                if (realmGet$userEyes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userEyesIndex, rowIndex, realmGet$userEyes, false);
                }
                String realmGet$userHair = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHair();
                if (realmGet$userHair != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userHairIndex, rowIndex, realmGet$userHair, false);
                }
                String realmGet$userBody = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBody();
                if (realmGet$userBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userBodyIndex, rowIndex, realmGet$userBody, false);
                }
                String realmGet$userWeight = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userWeight();
                if (realmGet$userWeight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userWeightIndex, rowIndex, realmGet$userWeight, false);
                }
                String realmGet$userHeight = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHeight();
                if (realmGet$userHeight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userHeightIndex, rowIndex, realmGet$userHeight, false);
                }
                String realmGet$userReligion = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userReligion();
                if (realmGet$userReligion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userReligionIndex, rowIndex, realmGet$userReligion, false);
                }
                String realmGet$userEducation = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userEducation();
                if (realmGet$userEducation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userEducationIndex, rowIndex, realmGet$userEducation, false);
                }
                String realmGet$userOccupation = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userOccupation();
                if (realmGet$userOccupation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, realmGet$userOccupation, false);
                }
                String realmGet$userSmoke = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userSmoke();
                if (realmGet$userSmoke != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, realmGet$userSmoke, false);
                }
                String realmGet$userDrink = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userDrink();
                if (realmGet$userDrink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, realmGet$userDrink, false);
                }
                String realmGet$userHobbies = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHobbies();
                if (realmGet$userHobbies != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, realmGet$userHobbies, false);
                }
                String realmGet$userFavoriteColor = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userFavoriteColor();
                if (realmGet$userFavoriteColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, realmGet$userFavoriteColor, false);
                }
                String realmGet$userSport = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userSport();
                if (realmGet$userSport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userSportIndex, rowIndex, realmGet$userSport, false);
                }
                String realmGet$userBeenAbroad = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBeenAbroad();
                if (realmGet$userBeenAbroad != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, realmGet$userBeenAbroad, false);
                }
                String realmGet$userInterest = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userInterest();
                if (realmGet$userInterest != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userInterestIndex, rowIndex, realmGet$userInterest, false);
                }
                String realmGet$userCharacter = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userCharacter();
                if (realmGet$userCharacter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, realmGet$userCharacter, false);
                }
                String realmGet$userMaritalStatus = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userMaritalStatus();
                if (realmGet$userMaritalStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, realmGet$userMaritalStatus, false);
                }
                String realmGet$userChildren = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userChildren();
                if (realmGet$userChildren != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, realmGet$userChildren, false);
                }
                String realmGet$favorite = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$favorite();
                if (realmGet$favorite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
                }
                Integer realmGet$inFavorite = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$inFavorite();
                if (realmGet$inFavorite != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
                }
                Integer realmGet$userVerification = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userVerification();
                if (realmGet$userVerification != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of causing an error, and every
     * column is written, nulls included. Example: if the stored row has userName "x" and the
     * object's userName is null, the cell becomes null after this call.
     */
    public static long insertOrUpdate(Realm realm, com.belvemex.models.Fan object, Map<RealmModel, Long> cache) {
        // Same-path managed objects are returned by row index without writing, as in insert.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(com.belvemex.models.Fan.class);
        long tableNativePtr = table.getNativePtr();
        FanColumnInfo columnInfo = (FanColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Fan.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        long rowIndex;
        Object primaryKeyValue = ((com_belvemex_models_FanRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userId());
        }
        // No else branch: when the key is found, the existing row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userId());
        }
        cache.put(object, rowIndex);
        String realmGet$userBirthday = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBirthday();
        if (realmGet$userBirthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, realmGet$userBirthday, false);
        } else {
            // Writing null explicitly clears any value left from before; this is what separates
            // insertOrUpdate from insert for nulls.
            Table.nativeSetNull(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, false);
        }
        String realmGet$userPhoto = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userPhoto();
        if (realmGet$userPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
        }
        String realmGet$userStatus = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userStatus();
        if (realmGet$userStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, realmGet$userStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userStatusIndex, rowIndex, false);
        }
        String realmGet$userLastActive = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userLastActive();
        if (realmGet$userLastActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, false);
        }
        String realmGet$userName = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$userAge = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userAge();
        if (realmGet$userAge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userAgeIndex, rowIndex, false);
        }
        String realmGet$userGender = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userGender();
        if (realmGet$userGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userGenderIndex, rowIndex, false);
        }
        String realmGet$userEyes = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userEyes();
        if (realmGet$userEyes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEyesIndex, rowIndex, realmGet$userEyes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userEyesIndex, rowIndex, false);
        }
        String realmGet$userHair = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHair();
        if (realmGet$userHair != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHairIndex, rowIndex, realmGet$userHair, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userHairIndex, rowIndex, false);
        }
        String realmGet$userBody = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBody();
        if (realmGet$userBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBodyIndex, rowIndex, realmGet$userBody, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userBodyIndex, rowIndex, false);
        }
        String realmGet$userWeight = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userWeight();
        if (realmGet$userWeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userWeightIndex, rowIndex, realmGet$userWeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userWeightIndex, rowIndex, false);
        }
        String realmGet$userHeight = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHeight();
        if (realmGet$userHeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHeightIndex, rowIndex, realmGet$userHeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userHeightIndex, rowIndex, false);
        }
        String realmGet$userReligion = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userReligion();
        if (realmGet$userReligion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userReligionIndex, rowIndex, realmGet$userReligion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userReligionIndex, rowIndex, false);
        }
        String realmGet$userEducation = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userEducation();
        if (realmGet$userEducation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEducationIndex, rowIndex, realmGet$userEducation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userEducationIndex, rowIndex, false);
        }
        String realmGet$userOccupation = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userOccupation();
        if (realmGet$userOccupation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, realmGet$userOccupation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, false);
        }
        String realmGet$userSmoke = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userSmoke();
        if (realmGet$userSmoke != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, realmGet$userSmoke, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, false);
        }
        String realmGet$userDrink = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userDrink();
        if (realmGet$userDrink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, realmGet$userDrink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, false);
        }
        String realmGet$userHobbies = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHobbies();
        if (realmGet$userHobbies != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, realmGet$userHobbies, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, false);
        }
        String realmGet$userFavoriteColor = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userFavoriteColor();
        if (realmGet$userFavoriteColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, realmGet$userFavoriteColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, false);
        }
        String realmGet$userSport = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userSport();
        if (realmGet$userSport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSportIndex, rowIndex, realmGet$userSport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userSportIndex, rowIndex, false);
        }
        String realmGet$userBeenAbroad = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBeenAbroad();
        if (realmGet$userBeenAbroad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, realmGet$userBeenAbroad, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, false);
        }
        String realmGet$userInterest = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userInterest();
        if (realmGet$userInterest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userInterestIndex, rowIndex, realmGet$userInterest, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userInterestIndex, rowIndex, false);
        }
        String realmGet$userCharacter = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userCharacter();
        if (realmGet$userCharacter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, realmGet$userCharacter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, false);
        }
        String realmGet$userMaritalStatus = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userMaritalStatus();
        if (realmGet$userMaritalStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, realmGet$userMaritalStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, false);
        }
        String realmGet$userChildren = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userChildren();
        if (realmGet$userChildren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, realmGet$userChildren, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, false);
        }
        String realmGet$favorite = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$favorite();
        if (realmGet$favorite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIndex, rowIndex, false);
        }
        // Integer fields follow the same rule: a value is written with nativeSetLong, and null
        // clears the cell with nativeSetNull.
        Integer realmGet$inFavorite = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$inFavorite();
        if (realmGet$inFavorite != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, false);
        }
        Integer realmGet$userVerification = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userVerification();
        if (realmGet$userVerification != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, false);
        }
        // The index is that of the reused row or of the newly created one.
        return rowIndex;
    }

    /**
     * Bulk insertOrUpdate over an iterator: objects met again are skipped through the cache,
     * same-path managed objects are only recorded, and every other object creates or overwrites
     * the row with its key, writing all columns including nulls.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(com.belvemex.models.Fan.class);
        long tableNativePtr = table.getNativePtr();
        FanColumnInfo columnInfo = (FanColumnInfo) realm.getSchema().getColumnInfo(com.belvemex.models.Fan.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        com.belvemex.models.Fan object = null;
        while (objects.hasNext()) {
            object = (com.belvemex.models.Fan) objects.next();
            // Repeat objects are skipped, so for [a, a] the row for a is written once.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex;
                Object primaryKeyValue = ((com_belvemex_models_FanRealmProxyInterface) object).realmGet$userId();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userId());
                }
                // An existing row with the key is reused without an error, unlike the bulk insert
                // above.
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userId());
                }
                cache.put(object, rowIndex);
                String realmGet$userBirthday = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBirthday();
                if (realmGet$userBirthday != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, realmGet$userBirthday, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, false);
                }
                String realmGet$userPhoto = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userPhoto();
                if (realmGet$userPhoto != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
                }
                String realmGet$userStatus = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userStatus();
                if (realmGet$userStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, realmGet$userStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userStatusIndex, rowIndex, false);
                }
                String realmGet$userLastActive = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userLastActive();
                if (realmGet$userLastActive != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, false);
                }
                String realmGet$userName = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userName();
                if (realmGet$userName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
                }
                String realmGet$userAge = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userAge();
                if (realmGet$userAge != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userAgeIndex, rowIndex, false);
                }
                String realmGet$userGender = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userGender();
                if (realmGet$userGender != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userGenderIndex, rowIndex, false);
                }
                String realmGet$userEyes = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userEyes();
                if (realmGet$userEyes != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userEyesIndex, rowIndex, realmGet$userEyes, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userEyesIndex, rowIndex, false);
                }
                String realmGet$userHair = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHair();
                if (realmGet$userHair != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userHairIndex, rowIndex, realmGet$userHair, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userHairIndex, rowIndex, false);
                }
                String realmGet$userBody = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBody();
                if (realmGet$userBody != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userBodyIndex, rowIndex, realmGet$userBody, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userBodyIndex, rowIndex, false);
                }
                String realmGet$userWeight = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userWeight();
                if (realmGet$userWeight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userWeightIndex, rowIndex, realmGet$userWeight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userWeightIndex, rowIndex, false);
                }
                String realmGet$userHeight = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHeight();
                if (realmGet$userHeight != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userHeightIndex, rowIndex, realmGet$userHeight, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userHeightIndex, rowIndex, false);
                }
                String realmGet$userReligion = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userReligion();
                if (realmGet$userReligion != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userReligionIndex, rowIndex, realmGet$userReligion, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userReligionIndex, rowIndex, false);
                }
                String realmGet$userEducation = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userEducation();
                if (realmGet$userEducation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userEducationIndex, rowIndex, realmGet$userEducation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userEducationIndex, rowIndex, false);
                }
                String realmGet$userOccupation = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userOccupation();
                if (realmGet$userOccupation != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, realmGet$userOccupation, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, false);
                }
                String realmGet$userSmoke = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userSmoke();
                if (realmGet$userSmoke != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, realmGet$userSmoke, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, false);
                }
                String realmGet$userDrink = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userDrink();
                if (realmGet$userDrink != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, realmGet$userDrink, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, false);
                }
                String realmGet$userHobbies = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userHobbies();
                if (realmGet$userHobbies != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, realmGet$userHobbies, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, false);
                }
                String realmGet$userFavoriteColor = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userFavoriteColor();
                if (realmGet$userFavoriteColor != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, realmGet$userFavoriteColor, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, false);
                }
                String realmGet$userSport = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userSport();
                if (realmGet$userSport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userSportIndex, rowIndex, realmGet$userSport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userSportIndex, rowIndex, false);
                }
                String realmGet$userBeenAbroad = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userBeenAbroad();
                if (realmGet$userBeenAbroad != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, realmGet$userBeenAbroad, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, false);
                }
                String realmGet$userInterest = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userInterest();
                if (realmGet$userInterest != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userInterestIndex, rowIndex, realmGet$userInterest, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userInterestIndex, rowIndex, false);
                }
                String realmGet$userCharacter = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userCharacter();
                if (realmGet$userCharacter != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, realmGet$userCharacter, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, false);
                }
                String realmGet$userMaritalStatus = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userMaritalStatus();
                if (realmGet$userMaritalStatus != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, realmGet$userMaritalStatus, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, false);
                }
                String realmGet$userChildren = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userChildren();
                if (realmGet$userChildren != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, realmGet$userChildren, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, false);
                }
                String realmGet$favorite = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$favorite();
                if (realmGet$favorite != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIndex, rowIndex, false);
                }
                Integer realmGet$inFavorite = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$inFavorite();
                if (realmGet$inFavorite != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, false);
                }
                Integer realmGet$userVerification = ((com_belvemex_models_FanRealmProxyInterface)object).realmGet$userVerification();
                if (realmGet$userVerification != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed Fan's values into a new plain Fan, with a depth limit and a cache keyed by
     * the managed object. Returns null when the depth exceeds maxDepth or realmObject is null; Fan
     * has no object-link fields here, so the depth only affects this one object.
     */
    public static com.belvemex.models.Fan createDetachedCopy(com.belvemex.models.Fan realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // With maxDepth 0, a call at currentDepth 0 copies the object and a call at currentDepth 1
        // returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        com.belvemex.models.Fan unmanagedObject;
        // First visit: a new plain Fan is made and cached with the depth it was first reached at,
        // before its fields are filled.
        if (cachedObject == null) {
            unmanagedObject = new com.belvemex.models.Fan();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (com.belvemex.models.Fan)cachedObject.object;
            }
            // The cached copy was made at a deeper level, so it is refilled and its minDepth
            // lowered. Example: first reached at depth 2, now reached at depth 1, so minDepth
            // becomes 1 and the fields are copied again into the same object.
            unmanagedObject = (com.belvemex.models.Fan) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userId(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userId());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userBirthday(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userBirthday());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userPhoto(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userPhoto());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userStatus(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userStatus());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userLastActive(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userLastActive());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userName(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userName());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userAge(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userAge());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userGender(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userGender());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userEyes(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userEyes());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userHair(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userHair());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userBody(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userBody());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userWeight(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userWeight());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userHeight(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userHeight());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userReligion(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userReligion());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userEducation(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userEducation());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userOccupation(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userOccupation());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userSmoke(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userSmoke());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userDrink(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userDrink());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userHobbies(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userHobbies());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userFavoriteColor(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userFavoriteColor());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userSport(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userSport());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userBeenAbroad(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userBeenAbroad());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userInterest(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userInterest());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userCharacter(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userCharacter());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userMaritalStatus(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userMaritalStatus());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userChildren(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userChildren());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$favorite(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$favorite());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$inFavorite(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$inFavorite());
        ((com_belvemex_models_FanRealmProxyInterface) unmanagedObject).realmSet$userVerification(((com_belvemex_models_FanRealmProxyInterface) realmObject).realmGet$userVerification());
        // The returned Fan is not tied to any realm; later changes to it do not reach the row.
        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row behind realmObject with the values of newObject
     * and returns realmObject. It is reached from copyOrUpdate only after a row with the same key
     * was found, so the key written here equals the stored one.
     */
    static com.belvemex.models.Fan update(Realm realm, FanColumnInfo columnInfo, com.belvemex.models.Fan realmObject, com.belvemex.models.Fan newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_belvemex_models_FanRealmProxyInterface realmObjectTarget = (com_belvemex_models_FanRealmProxyInterface) realmObject;
        com_belvemex_models_FanRealmProxyInterface realmObjectSource = (com_belvemex_models_FanRealmProxyInterface) newObject;
        Table table = realm.getTable(com.belvemex.models.Fan.class);
        // The builder is bounded by maxColumnIndexValue and uses the caller's flags, as in copy.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key goes through the builder and not realmSet$userId, which would throw on a
        // finished proxy.
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        builder.addString(columnInfo.userBirthdayIndex, realmObjectSource.realmGet$userBirthday());
        builder.addString(columnInfo.userPhotoIndex, realmObjectSource.realmGet$userPhoto());
        builder.addString(columnInfo.userStatusIndex, realmObjectSource.realmGet$userStatus());
        builder.addString(columnInfo.userLastActiveIndex, realmObjectSource.realmGet$userLastActive());
        builder.addString(columnInfo.userNameIndex, realmObjectSource.realmGet$userName());
        builder.addString(columnInfo.userAgeIndex, realmObjectSource.realmGet$userAge());
        builder.addString(columnInfo.userGenderIndex, realmObjectSource.realmGet$userGender());
        builder.addString(columnInfo.userEyesIndex, realmObjectSource.realmGet$userEyes());
        builder.addString(columnInfo.userHairIndex, realmObjectSource.realmGet$userHair());
        builder.addString(columnInfo.userBodyIndex, realmObjectSource.realmGet$userBody());
        builder.addString(columnInfo.userWeightIndex, realmObjectSource.realmGet$userWeight());
        builder.addString(columnInfo.userHeightIndex, realmObjectSource.realmGet$userHeight());
        builder.addString(columnInfo.userReligionIndex, realmObjectSource.realmGet$userReligion());
        builder.addString(columnInfo.userEducationIndex, realmObjectSource.realmGet$userEducation());
        builder.addString(columnInfo.userOccupationIndex, realmObjectSource.realmGet$userOccupation());
        builder.addString(columnInfo.userSmokeIndex, realmObjectSource.realmGet$userSmoke());
        builder.addString(columnInfo.userDrinkIndex, realmObjectSource.realmGet$userDrink());
        builder.addString(columnInfo.userHobbiesIndex, realmObjectSource.realmGet$userHobbies());
        builder.addString(columnInfo.userFavoriteColorIndex, realmObjectSource.realmGet$userFavoriteColor());
        builder.addString(columnInfo.userSportIndex, realmObjectSource.realmGet$userSport());
        builder.addString(columnInfo.userBeenAbroadIndex, realmObjectSource.realmGet$userBeenAbroad());
        builder.addString(columnInfo.userInterestIndex, realmObjectSource.realmGet$userInterest());
        builder.addString(columnInfo.userCharacterIndex, realmObjectSource.realmGet$userCharacter());
        builder.addString(columnInfo.userMaritalStatusIndex, realmObjectSource.realmGet$userMaritalStatus());
        builder.addString(columnInfo.userChildrenIndex, realmObjectSource.realmGet$userChildren());
        builder.addString(columnInfo.favoriteIndex, realmObjectSource.realmGet$favorite());
        builder.addInteger(columnInfo.inFavoriteIndex, realmObjectSource.realmGet$inFavorite());
        builder.addInteger(columnInfo.userVerificationIndex, realmObjectSource.realmGet$userVerification());
        // Applies all collected values to the existing row in one step instead of creating a new
        // one; nulls from the source replace stored values.
        builder.updateExistingObject();
        // The proxy bound to the stored row is returned, not the source object passed in.
        return realmObject;
    }

    @Override
    public String toString() {
        // An object that fails RealmObject.isValid is described as "Invalid object" without
        // touching the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as Fan = proxy[{userId:5},{userBirthday:null},...], with one
        // {name:value} pair per field in schema order.
        StringBuilder stringBuilder = new StringBuilder("Fan = proxy[");
        stringBuilder.append("{userId:");
        // Each getter is called twice, once for the null test and once for the value; a null is
        // printed as the literal text null.
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userBirthday:");
        stringBuilder.append(realmGet$userBirthday() != null ? realmGet$userBirthday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userPhoto:");
        stringBuilder.append(realmGet$userPhoto() != null ? realmGet$userPhoto() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userStatus:");
        stringBuilder.append(realmGet$userStatus() != null ? realmGet$userStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userLastActive:");
        stringBuilder.append(realmGet$userLastActive() != null ? realmGet$userLastActive() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userName:");
        stringBuilder.append(realmGet$userName() != null ? realmGet$userName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userAge:");
        stringBuilder.append(realmGet$userAge() != null ? realmGet$userAge() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userGender:");
        stringBuilder.append(realmGet$userGender() != null ? realmGet$userGender() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userEyes:");
        stringBuilder.append(realmGet$userEyes() != null ? realmGet$userEyes() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userHair:");
        stringBuilder.append(realmGet$userHair() != null ? realmGet$userHair() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userBody:");
        stringBuilder.append(realmGet$userBody() != null ? realmGet$userBody() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userWeight:");
        stringBuilder.append(realmGet$userWeight() != null ? realmGet$userWeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userHeight:");
        stringBuilder.append(realmGet$userHeight() != null ? realmGet$userHeight() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userReligion:");
        stringBuilder.append(realmGet$userReligion() != null ? realmGet$userReligion() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userEducation:");
        stringBuilder.append(realmGet$userEducation() != null ? realmGet$userEducation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userOccupation:");
        stringBuilder.append(realmGet$userOccupation() != null ? realmGet$userOccupation() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userSmoke:");
        stringBuilder.append(realmGet$userSmoke() != null ? realmGet$userSmoke() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userDrink:");
        stringBuilder.append(realmGet$userDrink() != null ? realmGet$userDrink() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userHobbies:");
        stringBuilder.append(realmGet$userHobbies() != null ? realmGet$userHobbies() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userFavoriteColor:");
        stringBuilder.append(realmGet$userFavoriteColor() != null ? realmGet$userFavoriteColor() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userSport:");
        stringBuilder.append(realmGet$userSport() != null ? realmGet$userSport() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userBeenAbroad:");
        stringBuilder.append(realmGet$userBeenAbroad() != null ? realmGet$userBeenAbroad() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userInterest:");
        stringBuilder.append(realmGet$userInterest() != null ? realmGet$userInterest() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userCharacter:");
        stringBuilder.append(realmGet$userCharacter() != null ? realmGet$userCharacter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userMaritalStatus:");
        stringBuilder.append(realmGet$userMaritalStatus() != null ? realmGet$userMaritalStatus() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userChildren:");
        stringBuilder.append(realmGet$userChildren() != null ? realmGet$userChildren() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{favorite:");
        stringBuilder.append(realmGet$favorite() != null ? realmGet$favorite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{inFavorite:");
        // Integer fields print their numeric value, for example {inFavorite:1}.
        stringBuilder.append(realmGet$inFavorite() != null ? realmGet$inFavorite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userVerification:");
        stringBuilder.append(realmGet$userVerification() != null ? realmGet$userVerification() : "null");
        stringBuilder.append("}");
        // The closing bracket follows the last pair; no comma is written after it.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Returns null for a proxy whose context has not been injected yet; the static helpers above
     * only call it on objects they have first checked are RealmObjectProxy instances.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes the realm path, the table name and the row index, the same three values that equals
     * compares, so equal proxies get equal hashes.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and multiplies by 31 before adding each part; a null path or table name
        // adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits: for rowIndex 5 this adds 5, and for 4294967299
        // (2^32 + 3) the high half 1 is XORed in, giving 4294967298, which the cast reduces to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are of the same class and bound to the same row of the same
     * table in the same realm file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rules out a plain Fan, so a proxy never equals an unmanaged Fan even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        com_belvemex_models_FanRealmProxy aFan = (com_belvemex_models_FanRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFan.proxyState.getRealm$realm().getPath();
        // The path comparison treats two null paths as equal and a null against a non-null path as
        // different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFan.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The same path and table but different row indexes means different objects.
        if (proxyState.getRow$realm().getIndex() != aFan.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * The class name "Fan", matching the name used in the schema and in getObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Fan";
    }

    /**
     * Exposes the same "Fan" name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Fan";
    }

}
