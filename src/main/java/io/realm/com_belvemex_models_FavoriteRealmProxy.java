/*
 * Binds the Favorite model to a Realm table, so that a managed object reads and writes its 29
 * columns through a table row instead of Java fields. Each instance keeps its realm, row and flags
 * in proxyState, and finds columns by the indexes cached in FavoriteColumnInfo. The static methods
 * move data in and out of the table. JSON objects and streams become rows. Unmanaged objects are
 * copied or merged by their userId primary key through copyOrUpdate, copy and update. The two
 * insert and two insertOrUpdate methods write straight to the native table, and createDetachedCopy
 * reads a row back into a plain Favorite. A proxy only works after realm$injectObjectContext has
 * taken its realm, row and column info from the thread-local object context, which every creation
 * path here sets just before constructing the proxy and clears right after.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belvemex.models.Favorite;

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
 * Managed subclass of Favorite that implements the accessor interface, so that each realmGet$ and
 * realmSet$ call on a managed object goes to the bound row. Instances are only made for rows that
 * exist in a table. The rest of the class is static conversion code that works on the whole
 * Favorite table rather than on one proxy.
 */
public class com_belvemex_models_FavoriteRealmProxy extends Favorite
        implements RealmObjectProxy, com_belvemex_models_FavoriteRealmProxyInterface {

    /**
     * Built once, when the class loads, from createExpectedObjectSchemaInfo. It describes the
     * table this class expects: 29 persisted columns, userId as the primary key, and every column
     * nullable. Any change to the model's fields has to appear in that builder too, or the
     * expected schema and the Java accessors will disagree.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indexes for this proxy's table, taken from the object context in
     * realm$injectObjectContext. It stays null until that call, and every accessor dereferences
     * it, so a proxy must be injected before any getter or setter runs.
     */
    private FavoriteColumnInfo columnInfo;
    /**
     * Holds the realm, row, acceptDefaultValue flag and exclude list for this proxy.
     * realm$injectObjectContext uses the null test on this field to decide whether the proxy is
     * already set up, so the object is bound only once.
     */
    private ProxyState<Favorite> proxyState;

    /**
     * Maps each Favorite property name to its column index in the live schema, so that accessors
     * never depend on the order of fields in the Java class. Adding a persisted field means adding
     * a long here, a line in the schema constructor, a line in copy(ColumnInfo, ColumnInfo), and
     * matching code in every static writer below.
     */
    static final class FavoriteColumnInfo extends ColumnInfo {
        /**
         * Column index of the primary key. The JSON update path, copyOrUpdate and the insert
         * methods all look up existing rows through this index.
         */
        long userIdIndex;
        /**
         * Index of the userBirthday string column, read and written by the userBirthday accessors
         * and by the bulk insert methods through the native table pointer.
         */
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
        /**
         * Index of the favorite string column. Like the user* string columns it is nullable, so
         * its accessors treat null as a normal value.
         */
        long favoriteIndex;
        /**
         * Index of one of the three integer columns. The accessors convert the Integer held in
         * Java to and from the long stored in the row.
         */
        long inFavoriteIndex;
        long userVerificationIndex;
        /**
         * Highest column index in the table's schema. copy and update pass it to OsObjectBuilder,
         * so the builder can take a value for every column up to this index.
         */
        long maxColumnIndexValue;

        /**
         * Resolves every column index from the live schema by property name. The capacity of 29
         * passed to super matches the number of addColumnDetails calls below. Each call passes the
         * same name twice, as the Java name and the internal name, because no property is stored
         * under another name.
         */
        FavoriteColumnInfo(OsSchemaInfo schemaInfo) {
            super(29);
            // Looks up the object schema under the internal name "Favorite", the same string
            // returned by getSimpleClassName and ClassNameHelper. Renaming the table in one place
            // but not the others would break this lookup.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Favorite");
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
            // Read last, after all columns are registered. The schema reports the highest index in
            // use, which copy and update later use to size their OsObjectBuilder.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor used by copy(boolean). super copies the base class's column details
         * under the given mutability. The call to copy(src, this) then fills the 30 long fields
         * that the base class does not know about.
         */
        FavoriteColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new FavoriteColumnInfo with the same indexes. The mutable flag is passed down
         * to ColumnInfo unchanged.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new FavoriteColumnInfo(this, mutable);
        }

        /**
         * Copies every index field from rawSrc to rawDst. Both arguments must really be
         * FavoriteColumnInfo instances, or the casts throw ClassCastException before anything is
         * copied.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final FavoriteColumnInfo src = (FavoriteColumnInfo) rawSrc;
            final FavoriteColumnInfo dst = (FavoriteColumnInfo) rawDst;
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
            // maxColumnIndexValue is copied along with the indexes, so that a copied ColumnInfo
            // sizes builders exactly as the original does.
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * Package-private, so proxies are built only by the static factory code in this class. The
     * line dereferences proxyState and therefore depends on realm$injectObjectContext having
     * already set it. Marking construction finished switches every setter from the default-value
     * path to the live write path.
     */
    com_belvemex_models_FavoriteRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds this proxy to the realm, row and ColumnInfo left in the thread-local object context by
     * whoever is constructing it, as newProxyInstance does. The context must have been filled on
     * this same thread before the proxy is created, or the values read here belong to nothing.
     */
    @Override
    public void realm$injectObjectContext() {
        // Makes the method idempotent: once proxyState exists, later calls keep the first binding
        // instead of replacing it with whatever the context holds now.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast assumes the context was set with this table's ColumnInfo. Every set call here
        // passes the Favorite entry from the schema or the columnInfo argument of copyOrUpdate.
        columnInfo = (FavoriteColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<Favorite>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Copies the acceptDefaultValue flag. The setters check it during construction to decide
        // whether a value assigned by the model's own initialisation is written or dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // The exclude list is stored with the rest of the state. Every set call shown in this
        // class passes an empty list.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns the primary key of the bound row. The isNull test is needed because the column is
     * nullable: a null key comes back as null rather than as a number. The cast to int keeps only
     * the low 32 bits of the stored long; values written through this class start as Integer, so
     * they fit.
     */
    @Override
    public Integer realmGet$userId() {
        // checkIfValid runs first in every accessor. It throws if the Realm instance has been
        // closed or is used from another thread, so a stale proxy fails loudly instead of reading
        // its row.
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userIdIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userIdIndex);
    }

    /**
     * The primary key is fixed once a row exists. The key is given when the row is created
     * (createObjectInternal, createRowWithPrimaryKey or OsObjectBuilder), so this setter never
     * writes it. Any call after construction throws, which is why copy and update pass userId
     * through the builder instead of calling this method.
     */
    @Override
    public void realmSet$userId(Integer value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // The validity check comes before the throw, so a closed Realm or a wrong thread is
        // reported before the primary key error.
        proxyState.getRealm$realm().checkIfValid();

        // Changing the primary key of an existing object is not supported.
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    /**
     * Reads the birthday string from the bound row. Unlike the three Integer columns there is no
     * isNull test, because the stored value, null included, is returned by getString as it is.
     */
    @Override
    public String realmGet$userBirthday() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userBirthdayIndex);
    }

    /**
     * Writes userBirthday along one of two paths, chosen by proxyState.isUnderConstruction().
     * While the proxy is still being built, a value assigned during the model's own setup is
     * treated as a default. Once construction has finished, the write is a normal change to the
     * live row. Null is legal on both paths because the schema registers userBirthday as not
     * required.
     */
    @Override
    public void realmSet$userBirthday(String value) {
        // Construction phase: the constructor has not yet reached setConstructionFinished, so the
        // row is being wrapped, not edited by a caller.
        if (proxyState.isUnderConstruction()) {
            // Proxies for rows that already exist are set up with acceptDefaultValue false
            // (newProxyInstance, copyOrUpdate and the JSON update branch), so a default is dropped
            // here. Writing it would overwrite the birthday already stored in that row.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Writes through the table by row index rather than through the Row, with the trailing
            // flag set to true so that the store records the value as a default and not as an
            // ordinary edit.
            final Row row = proxyState.getRow$realm();
            // Null needs its own call, setNull, because setString is given a value to store rather
            // than an absence.
            if (value == null) {
                row.getTable().setNull(columnInfo.userBirthdayIndex, row.getIndex(), true);
                return;
            }
            row.getTable().setString(columnInfo.userBirthdayIndex, row.getIndex(), value, true);
            return;
        }
        // Live phase: the Realm must still be open and on its own thread before the cell is
        // changed.
        proxyState.getRealm$realm().checkIfValid();
        // An explicit null clears the cell with setNull. Any other string replaces the stored one,
        // including the empty string.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userBirthdayIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.userBirthdayIndex, value);
    }

    /**
     * Returns the stored userPhoto string or null. createUsingJsonStream,
     * createOrUpdateUsingJsonObject and copy all end up reading or writing this same column index.
     */
    @Override
    public String realmGet$userPhoto() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userPhotoIndex);
    }

    /**
     * Same split as realmSet$userBirthday, aimed at userPhotoIndex. A default is written only for
     * a new row that accepts defaults, and a live write first checks that the Realm is valid.
     * Passing null clears the cell, which the nullable schema allows.
     */
    @Override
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

    /**
     * Returns the userStatus string from the row. A null here means the cell is empty, either
     * never written or cleared by a setter or by insertOrUpdate.
     */
    @Override
    public String realmGet$userStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userStatusIndex);
    }

    /**
     * Writes userStatus with the same two phases as the other string setters. During construction
     * a value is kept only when acceptDefaultValue is true; afterwards a null clears the cell and
     * a string overwrites it.
     */
    @Override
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

    /**
     * Returns userLastActive as stored text; the column type is STRING, so no parsing or
     * conversion happens here.
     */
    @Override
    public String realmGet$userLastActive() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userLastActiveIndex);
    }

    /**
     * Sets userLastActive. The string is stored as given, with no parsing, so whatever text the
     * caller passes is what the getter returns. Null is handled first on both paths, so setString
     * is never asked to store one.
     */
    @Override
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

    /**
     * Returns the stored userName. toString calls this twice per call, once for the null test and
     * once for the value.
     */
    @Override
    public String realmGet$userName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userNameIndex);
    }

    /**
     * Sets userName on the row. Under construction a value is written only for a new row that
     * accepts defaults; on the live path a null clears the name. insertOrUpdate reaches the same
     * column through nativeSetNull and nativeSetString instead of this setter.
     */
    @Override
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
     * Returns userAge exactly as stored. The column is a string in both the schema and the
     * accessors, so a number stays as text, for example "30", and nothing here converts it.
     */
    @Override
    public String realmGet$userAge() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userAgeIndex);
    }

    /**
     * Writes userAge as text. In createOrUpdateUsingJsonObject the value comes from getString,
     * which turns a JSON number into its text form, so 30 is stored as "30".
     */
    @Override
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

    /**
     * Returns the stored userGender string, or null when the cell is empty.
     */
    @Override
    public String realmGet$userGender() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userGenderIndex);
    }

    /**
     * Sets userGender. The construction branch writes through the table with the default flag only
     * when acceptDefaultValue is true, while the live branch validates the Realm before changing
     * the cell.
     */
    @Override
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

    /**
     * Returns the userEyes text from the bound row after the usual validity check.
     */
    @Override
    public String realmGet$userEyes() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userEyesIndex);
    }

    /**
     * Sets userEyes. A null reaches setNull on whichever path is active, so an empty value is
     * stored as a null cell rather than as text.
     */
    @Override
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

    /**
     * Returns the userHair string, read from the row at the index resolved from the live schema
     * rather than at a fixed position.
     */
    @Override
    public String realmGet$userHair() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userHairIndex);
    }

    /**
     * Writes userHair with the same default-versus-live rules; only the column index differs from
     * the other string setters.
     */
    @Override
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

    /**
     * Returns userBody from the row. On a closed Realm this getter throws from checkIfValid rather
     * than returning null.
     */
    @Override
    public String realmGet$userBody() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userBodyIndex);
    }

    /**
     * Sets userBody. During construction the write depends on acceptDefaultValue; afterwards it
     * needs a valid Realm, and null clears the cell.
     */
    @Override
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

    /**
     * Returns userWeight as stored text; the column is a string, so a value such as "70.5" comes
     * back unchanged.
     */
    @Override
    public String realmGet$userWeight() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userWeightIndex);
    }

    /**
     * Writes userWeight as a string. Nothing checks its format, so any text, including an empty
     * string, is stored.
     */
    @Override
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

    /**
     * Returns the userHeight string, or null if the cell holds no value.
     */
    @Override
    public String realmGet$userHeight() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userHeightIndex);
    }

    /**
     * Sets userHeight through the construction or live path. A null clears the column on both,
     * because the column is not required.
     */
    @Override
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

    /**
     * Returns the stored userReligion text after checking that the Realm is still usable.
     */
    @Override
    public String realmGet$userReligion() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userReligionIndex);
    }

    /**
     * Sets userReligion. Values arriving during construction count as defaults and are written
     * only when the context accepts them; later writes go straight to the row.
     */
    @Override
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

    /**
     * Returns the userEducation string, read directly from the bound row.
     */
    @Override
    public String realmGet$userEducation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userEducationIndex);
    }

    /**
     * Writes userEducation. createDetachedCopy and the JSON importers feed values here, and each
     * null becomes a setNull on the column.
     */
    @Override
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

    /**
     * Returns the stored userOccupation string.
     */
    @Override
    public String realmGet$userOccupation() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userOccupationIndex);
    }

    /**
     * Sets userOccupation using the two-phase logic shared by the string setters; only the target
     * index is specific to this field.
     */
    @Override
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

    /**
     * Returns userSmoke as text. Any coded value is kept as a string and never converted.
     */
    @Override
    public String realmGet$userSmoke() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userSmokeIndex);
    }

    /**
     * Writes userSmoke. On the live path checkIfValid must pass before setString or setNull
     * touches the row.
     */
    @Override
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

    /**
     * Returns the userDrink string, or null for an empty cell.
     */
    @Override
    public String realmGet$userDrink() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userDrinkIndex);
    }

    /**
     * Sets userDrink. A default is ignored for a proxy of an existing row, so wrapping a stored
     * object cannot reset this value.
     */
    @Override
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

    /**
     * Returns the stored userHobbies text as one string. The column type is STRING, not a list.
     */
    @Override
    public String realmGet$userHobbies() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userHobbiesIndex);
    }

    /**
     * Writes userHobbies as a single string. Any list the caller has in mind must already be
     * encoded into that text, since the column holds one value.
     */
    @Override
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

    /**
     * Returns userFavoriteColor from the row after the validity check.
     */
    @Override
    public String realmGet$userFavoriteColor() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userFavoriteColorIndex);
    }

    /**
     * Sets userFavoriteColor. The construction branch marks the write as a default through the
     * trailing true flag; the live branch changes the cell as a normal edit.
     */
    @Override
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

    /**
     * Returns the stored userSport text.
     */
    @Override
    public String realmGet$userSport() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userSportIndex);
    }

    /**
     * Sets userSport. A null clears the cell on both paths and any other string replaces the old
     * value.
     */
    @Override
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

    /**
     * Returns userBeenAbroad as a string. The column is STRING, not boolean, so the getter returns
     * whatever text was stored.
     */
    @Override
    public String realmGet$userBeenAbroad() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userBeenAbroadIndex);
    }

    /**
     * Writes userBeenAbroad as text. Values such as "yes" or "true" are stored as they are.
     */
    @Override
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

    /**
     * Returns the userInterest string from the bound row.
     */
    @Override
    public String realmGet$userInterest() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userInterestIndex);
    }

    /**
     * Sets userInterest through the shared default and live logic; the Realm has to be valid for a
     * live write.
     */
    @Override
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

    /**
     * Returns the stored userCharacter text, or null.
     */
    @Override
    public String realmGet$userCharacter() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userCharacterIndex);
    }

    /**
     * Sets userCharacter. Under construction with acceptDefaultValue false the call returns
     * without writing, leaving the stored value as it was.
     */
    @Override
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

    /**
     * Returns userMaritalStatus as stored text.
     */
    @Override
    public String realmGet$userMaritalStatus() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userMaritalStatusIndex);
    }

    /**
     * Writes userMaritalStatus. Null goes to setNull, any string to setString, on the path that
     * matches the construction state.
     */
    @Override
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

    /**
     * Returns the userChildren string. The column is text, so a count such as "2" is returned as a
     * string.
     */
    @Override
    public String realmGet$userChildren() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userChildrenIndex);
    }

    /**
     * Sets userChildren as a string. It is the last of the user* string columns handled by this
     * two-phase pattern.
     */
    @Override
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
     * Returns the favorite string column. This is separate from the integer column inFavorite; the
     * two are stored and read independently.
     */
    @Override
    public String realmGet$favorite() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.favoriteIndex);
    }

    /**
     * Sets the favorite string. It follows the same construction and live rules as the other
     * string setters, and null clears the cell.
     */
    @Override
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
     * Returns inFavorite. The column is an integer, so isNull must be checked before getLong;
     * otherwise an empty cell would have no Integer to return. The cast to int keeps the low 32
     * bits, so a stored 4294967297 would read as 1. Values written through this class start as
     * Integer, so they stay in range.
     */
    @Override
    public Integer realmGet$inFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.inFavoriteIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.inFavoriteIndex);
    }

    /**
     * Writes inFavorite. On both paths null has to be caught before setLong, because unboxing a
     * null Integer would throw NullPointerException.
     */
    @Override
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
            // The Integer is unboxed to int and widened to long here. Any int, for example -1, is
            // stored exactly.
            row.getTable().setLong(columnInfo.inFavoriteIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.inFavoriteIndex);
            return;
        }
        // The explicit (long) cast unboxes the Integer and widens it. It is safe to do because
        // null has already been handled above.
        proxyState.getRow$realm().setLong(columnInfo.inFavoriteIndex, (long) value);
    }

    /**
     * Returns userVerification with the same null test and int narrowing as realmGet$inFavorite. A
     * cleared cell therefore reads back as null, not 0.
     */
    @Override
    public Integer realmGet$userVerification() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userVerificationIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userVerificationIndex);
    }

    /**
     * Sets userVerification. Null clears the cell; any other Integer is stored as a long, on the
     * table with the default flag during construction or on the row once the proxy is live.
     */
    @Override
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
        proxyState.getRow$realm().setLong(columnInfo.userVerificationIndex, (long) value);
    }

    /**
     * Describes the table this class expects. Each addPersistedProperty call gives the name, field
     * type, then three flags: primary key, indexed, and required. Every required flag is false, so
     * every column, the key included, accepts null.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Names the class "Favorite" and declares 29 persisted and 0 computed properties. The 29
        // must match the number of addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Favorite", 29, 0);
        // userId is the only column with primary key and indexed set to true. Because required is
        // false, a single row may use null as its key, which is why every lookup below also has a
        // findFirstNull branch.
        builder.addPersistedProperty("userId", RealmFieldType.INTEGER, true, true, false);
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
        // inFavorite and userVerification are plain nullable integer columns, neither key nor
        // indexed, read back through isNull and getLong.
        builder.addPersistedProperty("inFavorite", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("userVerification", RealmFieldType.INTEGER, false, false, false);
        return builder.build();
    }

    /**
     * Returns the schema built once in the static field, so every caller gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds column indexes from the schema actually open, not from the expected one, so the
     * indexes match the real table layout.
     */
    public static FavoriteColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new FavoriteColumnInfo(schemaInfo);
    }

    /**
     * Creates or merges one Favorite row from a JSONObject. With update true it first looks for a
     * row with the same userId and reuses it. Otherwise it creates a new row keyed by the JSON
     * userId. It then copies every other key that is present, and returns a managed object. The
     * key userId must be present, though it may be null; a missing key throws
     * IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static Favorite createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded. The empty list is passed on to createObjectInternal.
        final List<String> excludeFields = Collections.<String> emptyList();
        Favorite obj = null;
        // Only the update mode searches the table. In create mode obj stays null and a new row is
        // made below.
        if (update) {
            Table table = realm.getTable(Favorite.class);
            final FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
            long pkColumnIndex = columnInfo.userIdIndex;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is missing entirely. So in update mode a
            // JSON object without userId searches for the row whose key is null, and reuses it if
            // one exists.
            if (json.isNull("userId")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // The lookup reads the key as a long, while creation below reads it as an int. For
                // a key of 42, findFirstLong searches for 42L.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("userId"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // acceptDefaultValue is false because this row already holds data: defaults
                    // the model assigns while the proxy is built must not overwrite it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Favorite.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_belvemex_models_FavoriteRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null in create mode, or when the update search found no match; in both
        // cases a new row is made.
        if (obj == null) {
            // has is true even for an explicit JSON null, so {"userId":null} creates a row with a
            // null key, while an object without the key falls through to the exception.
            if (json.has("userId")) {
                if (json.isNull("userId")) {
                    // The third argument, true, lets the new row accept the model's defaults,
                    // unlike the existing-row path above.
                    obj = (io.realm.com_belvemex_models_FavoriteRealmProxy) realm.createObjectInternal(Favorite.class, null, true, excludeFields);
                } else {
                    // getInt converts the JSON value to an int, and throws JSONException if it
                    // cannot. The key is passed to createObjectInternal, which makes the row with
                    // it, because realmSet$userId cannot be used afterwards.
                    obj = (io.realm.com_belvemex_models_FavoriteRealmProxy) realm.createObjectInternal(Favorite.class, json.getInt("userId"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
            }
        }
        // The cast lets the same realmSet$ calls work whether obj came from the update lookup or
        // from createObjectInternal; in both cases it is a managed proxy bound to a row.
        final com_belvemex_models_FavoriteRealmProxyInterface objProxy = (com_belvemex_models_FavoriteRealmProxyInterface) obj;
        // Each field is written only when its key is present, so a missing key leaves the stored
        // or default value as it was. An explicit null clears the cell. For example,
        // {"userId":7,"userName":null} on an existing row 7 clears userName and leaves userPhoto
        // untouched.
        if (json.has("userBirthday")) {
            if (json.isNull("userBirthday")) {
                objProxy.realmSet$userBirthday(null);
            } else {
                // JSONObject.getString turns a non-string value into text, so a JSON number 30 for
                // userBirthday would be stored as "30".
                objProxy.realmSet$userBirthday((String) json.getString("userBirthday"));
            }
        }
        if (json.has("userPhoto")) {
            if (json.isNull("userPhoto")) {
                objProxy.realmSet$userPhoto(null);
            } else {
                objProxy.realmSet$userPhoto((String) json.getString("userPhoto"));
            }
        }
        if (json.has("userStatus")) {
            if (json.isNull("userStatus")) {
                objProxy.realmSet$userStatus(null);
            } else {
                objProxy.realmSet$userStatus((String) json.getString("userStatus"));
            }
        }
        if (json.has("userLastActive")) {
            if (json.isNull("userLastActive")) {
                objProxy.realmSet$userLastActive(null);
            } else {
                objProxy.realmSet$userLastActive((String) json.getString("userLastActive"));
            }
        }
        if (json.has("userName")) {
            if (json.isNull("userName")) {
                objProxy.realmSet$userName(null);
            } else {
                objProxy.realmSet$userName((String) json.getString("userName"));
            }
        }
        if (json.has("userAge")) {
            if (json.isNull("userAge")) {
                objProxy.realmSet$userAge(null);
            } else {
                objProxy.realmSet$userAge((String) json.getString("userAge"));
            }
        }
        if (json.has("userGender")) {
            if (json.isNull("userGender")) {
                objProxy.realmSet$userGender(null);
            } else {
                objProxy.realmSet$userGender((String) json.getString("userGender"));
            }
        }
        if (json.has("userEyes")) {
            if (json.isNull("userEyes")) {
                objProxy.realmSet$userEyes(null);
            } else {
                objProxy.realmSet$userEyes((String) json.getString("userEyes"));
            }
        }
        if (json.has("userHair")) {
            if (json.isNull("userHair")) {
                objProxy.realmSet$userHair(null);
            } else {
                objProxy.realmSet$userHair((String) json.getString("userHair"));
            }
        }
        if (json.has("userBody")) {
            if (json.isNull("userBody")) {
                objProxy.realmSet$userBody(null);
            } else {
                objProxy.realmSet$userBody((String) json.getString("userBody"));
            }
        }
        if (json.has("userWeight")) {
            if (json.isNull("userWeight")) {
                objProxy.realmSet$userWeight(null);
            } else {
                objProxy.realmSet$userWeight((String) json.getString("userWeight"));
            }
        }
        if (json.has("userHeight")) {
            if (json.isNull("userHeight")) {
                objProxy.realmSet$userHeight(null);
            } else {
                objProxy.realmSet$userHeight((String) json.getString("userHeight"));
            }
        }
        if (json.has("userReligion")) {
            if (json.isNull("userReligion")) {
                objProxy.realmSet$userReligion(null);
            } else {
                objProxy.realmSet$userReligion((String) json.getString("userReligion"));
            }
        }
        if (json.has("userEducation")) {
            if (json.isNull("userEducation")) {
                objProxy.realmSet$userEducation(null);
            } else {
                objProxy.realmSet$userEducation((String) json.getString("userEducation"));
            }
        }
        if (json.has("userOccupation")) {
            if (json.isNull("userOccupation")) {
                objProxy.realmSet$userOccupation(null);
            } else {
                objProxy.realmSet$userOccupation((String) json.getString("userOccupation"));
            }
        }
        if (json.has("userSmoke")) {
            if (json.isNull("userSmoke")) {
                objProxy.realmSet$userSmoke(null);
            } else {
                objProxy.realmSet$userSmoke((String) json.getString("userSmoke"));
            }
        }
        if (json.has("userDrink")) {
            if (json.isNull("userDrink")) {
                objProxy.realmSet$userDrink(null);
            } else {
                objProxy.realmSet$userDrink((String) json.getString("userDrink"));
            }
        }
        if (json.has("userHobbies")) {
            if (json.isNull("userHobbies")) {
                objProxy.realmSet$userHobbies(null);
            } else {
                objProxy.realmSet$userHobbies((String) json.getString("userHobbies"));
            }
        }
        if (json.has("userFavoriteColor")) {
            if (json.isNull("userFavoriteColor")) {
                objProxy.realmSet$userFavoriteColor(null);
            } else {
                objProxy.realmSet$userFavoriteColor((String) json.getString("userFavoriteColor"));
            }
        }
        if (json.has("userSport")) {
            if (json.isNull("userSport")) {
                objProxy.realmSet$userSport(null);
            } else {
                objProxy.realmSet$userSport((String) json.getString("userSport"));
            }
        }
        if (json.has("userBeenAbroad")) {
            if (json.isNull("userBeenAbroad")) {
                objProxy.realmSet$userBeenAbroad(null);
            } else {
                objProxy.realmSet$userBeenAbroad((String) json.getString("userBeenAbroad"));
            }
        }
        if (json.has("userInterest")) {
            if (json.isNull("userInterest")) {
                objProxy.realmSet$userInterest(null);
            } else {
                objProxy.realmSet$userInterest((String) json.getString("userInterest"));
            }
        }
        if (json.has("userCharacter")) {
            if (json.isNull("userCharacter")) {
                objProxy.realmSet$userCharacter(null);
            } else {
                objProxy.realmSet$userCharacter((String) json.getString("userCharacter"));
            }
        }
        if (json.has("userMaritalStatus")) {
            if (json.isNull("userMaritalStatus")) {
                objProxy.realmSet$userMaritalStatus(null);
            } else {
                objProxy.realmSet$userMaritalStatus((String) json.getString("userMaritalStatus"));
            }
        }
        if (json.has("userChildren")) {
            if (json.isNull("userChildren")) {
                objProxy.realmSet$userChildren(null);
            } else {
                objProxy.realmSet$userChildren((String) json.getString("userChildren"));
            }
        }
        if (json.has("favorite")) {
            if (json.isNull("favorite")) {
                objProxy.realmSet$favorite(null);
            } else {
                objProxy.realmSet$favorite((String) json.getString("favorite"));
            }
        }
        if (json.has("inFavorite")) {
            if (json.isNull("inFavorite")) {
                objProxy.realmSet$inFavorite(null);
            } else {
                // getInt converts numbers and numeric strings, and a double is truncated by
                // intValue, so 2.9 becomes 2. A value that cannot be converted throws
                // JSONException and leaves the fields already written in place.
                objProxy.realmSet$inFavorite((int) json.getInt("inFavorite"));
            }
        }
        if (json.has("userVerification")) {
            if (json.isNull("userVerification")) {
                objProxy.realmSet$userVerification(null);
            } else {
                objProxy.realmSet$userVerification((int) json.getInt("userVerification"));
            }
        }
        // Returns the managed object. Its row now holds the key plus every field found in the
        // JSON.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Favorite, then copies it into the
     * Realm. Keys may come in any order and unknown keys are skipped. The object must contain
     * userId, even as null, or IllegalArgumentException is thrown after the whole object has been
     * read.
     */
    @SuppressWarnings("cast")
    public static Favorite createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // A flag is needed because the unmanaged object cannot tell whether its userId was set to
        // null or never set at all.
        boolean jsonHasPrimaryKey = false;
        // Values are collected on a plain Favorite, not on a proxy, so nothing touches the table
        // until copyToRealm at the end.
        final Favorite obj = new Favorite();
        final com_belvemex_models_FavoriteRealmProxyInterface objProxy = (com_belvemex_models_FavoriteRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userId")) {
                // peek checks for a JSON null before reading. A null token has to be consumed with
                // skipValue, because nextInt and nextString do not accept it.
                if (reader.peek() != JsonToken.NULL) {
                    // JsonReader.nextInt throws NumberFormatException for a number it cannot
                    // represent as an int, such as 1.5, and the import stops there.
                    objProxy.realmSet$userId((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userId(null);
                }
                // The flag is set for both branches, so an explicit null key still counts as
                // present.
                jsonHasPrimaryKey = true;
            } else if (name.equals("userBirthday")) {
                if (reader.peek() != JsonToken.NULL) {
                    // nextString also accepts a number token and returns its text, so 30 would be
                    // stored as "30".
                    objProxy.realmSet$userBirthday((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userBirthday(null);
                }
            } else if (name.equals("userPhoto")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userPhoto((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userPhoto(null);
                }
            } else if (name.equals("userStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userStatus(null);
                }
            } else if (name.equals("userLastActive")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userLastActive((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userLastActive(null);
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
            } else if (name.equals("userEyes")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userEyes((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userEyes(null);
                }
            } else if (name.equals("userHair")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userHair((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userHair(null);
                }
            } else if (name.equals("userBody")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userBody((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userBody(null);
                }
            } else if (name.equals("userWeight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userWeight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userWeight(null);
                }
            } else if (name.equals("userHeight")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userHeight((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userHeight(null);
                }
            } else if (name.equals("userReligion")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userReligion((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userReligion(null);
                }
            } else if (name.equals("userEducation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userEducation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userEducation(null);
                }
            } else if (name.equals("userOccupation")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userOccupation((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userOccupation(null);
                }
            } else if (name.equals("userSmoke")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userSmoke((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userSmoke(null);
                }
            } else if (name.equals("userDrink")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userDrink((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userDrink(null);
                }
            } else if (name.equals("userHobbies")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userHobbies((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userHobbies(null);
                }
            } else if (name.equals("userFavoriteColor")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userFavoriteColor((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userFavoriteColor(null);
                }
            } else if (name.equals("userSport")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userSport((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userSport(null);
                }
            } else if (name.equals("userBeenAbroad")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userBeenAbroad((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userBeenAbroad(null);
                }
            } else if (name.equals("userInterest")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userInterest((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userInterest(null);
                }
            } else if (name.equals("userCharacter")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userCharacter((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userCharacter(null);
                }
            } else if (name.equals("userMaritalStatus")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userMaritalStatus((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userMaritalStatus(null);
                }
            } else if (name.equals("userChildren")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userChildren((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userChildren(null);
                }
            } else if (name.equals("favorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$favorite((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$favorite(null);
                }
            } else if (name.equals("inFavorite")) {
                if (reader.peek() != JsonToken.NULL) {
                    // inFavorite is read with nextInt, like the key; a value with a fraction stops
                    // the import with NumberFormatException.
                    objProxy.realmSet$inFavorite((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$inFavorite(null);
                }
            } else if (name.equals("userVerification")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$userVerification((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$userVerification(null);
                }
            } else {
                // Keys not in the model are skipped, including nested objects or arrays, which
                // skipValue consumes whole.
                reader.skipValue();
            }
        }
        // endObject must match the beginObject above; the reader throws if the stream is not at
        // the end of the object.
        reader.endObject();
        // The check runs only after the whole object is consumed, so the reader is left after the
        // object even when the import fails.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userId'.");
        }
        // copyToRealm turns the unmanaged Favorite into a managed row and returns the managed
        // object.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a new proxy. It fills the thread-local context, constructs the
     * proxy so realm$injectObjectContext reads that context, then clears it. copy uses it for rows
     * that builder.createNewObject has just made.
     */
    private static com_belvemex_models_FavoriteRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Default values are not accepted for proxies of existing rows
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // acceptDefaultValue false: the row's values came from the builder, so defaults assigned
        // while the proxy is built must not replace them.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Favorite.class), false, Collections.<String>emptyList());
        io.realm.com_belvemex_models_FavoriteRealmProxy obj = new io.realm.com_belvemex_models_FavoriteRealmProxy();
        // Clearing right after construction keeps the next proxy made on this thread from
        // inheriting this row.
        objectContext.clear();
        return obj;
    }

    /**
     * Copies an unmanaged Favorite into the Realm, or merges it into the row with the same userId
     * when update is true, and returns the managed result. An object already managed by a Realm at
     * the same path is returned as it is. One managed by a Realm on another thread is rejected.
     * The cache maps source objects to the proxies already produced, so an object reached twice is
     * copied once.
     */
    public static Favorite copyOrUpdate(Realm realm, FavoriteColumnInfo columnInfo, Favorite object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            // Only managed objects have a realm in their proxyState; an unmanaged Favorite skips
            // straight to the cache and the copy.
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // Managed objects are confined to their thread, so one from another thread's Realm
                // is rejected with IllegalArgumentException instead of being read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same file path means the object already lives in this Realm, so it is returned
                // with no copy. A managed object from another file on this thread falls through
                // and is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source already handled in this call graph maps to its proxy and is returned directly,
        // so shared references end up pointing to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Favorite) cachedRealmObject;
        }
        Favorite realmObject = null;
        // canUpdate starts as the caller's wish and turns false when no row has the key, so a
        // merge request for a new key becomes a plain copy.
        boolean canUpdate = update;
        if (update) {
            Table table = realm.getTable(Favorite.class);
            long pkColumnIndex = columnInfo.userIdIndex;
            long rowIndex = Table.NO_MATCH;
            // The key is read from the source object. If it is null, the null-key row is searched
            // for; otherwise, for a key of 42, findFirstLong looks for 42L.
            Number value = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId();
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex != Table.NO_MATCH) {
                try {
                    // The proxy is bound to the found row with defaults disabled, then cached
                    // before update runs, so references back to this source reuse it.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_belvemex_models_FavoriteRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            } else {
                canUpdate = false;
            }
        }

        // update overwrites the found row from the source; copy builds a new row. Both receive the
        // same cache and flags.
        if (canUpdate) {
            return update(realm, columnInfo, realmObject, object, cache, flags);
        } else {
            return copy(realm, columnInfo, object, update, cache, flags);
        }
    }

    /**
     * Creates a new row holding every field of newObject and returns a proxy for it. The whole row
     * is written in one builder operation, key included, so the proxy's realmSet$userId is never
     * needed. The cache is checked first and updated last, so calling this twice for one source
     * makes one row.
     */
    public static Favorite copy(Realm realm, FavoriteColumnInfo columnInfo, Favorite newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Favorite) cachedRealmObject;
        }

        com_belvemex_models_FavoriteRealmProxyInterface realmObjectSource = (com_belvemex_models_FavoriteRealmProxyInterface) newObject;
        Table table = realm.getTable(Favorite.class);
        // The builder is sized from maxColumnIndexValue, and receives the caller's ImportFlag set,
        // which it applies to the values written.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.userIdIndex, realmObjectSource.realmGet$userId());
        // Values are read through the source's realmGet$ methods. For an unmanaged source these
        // are its own fields; for a managed source from another Realm they read that Realm's row.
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
        // The Integer columns go through addInteger like the key, so null stays null in the new
        // row.
        builder.addInteger(columnInfo.inFavoriteIndex, realmObjectSource.realmGet$inFavorite());
        builder.addInteger(columnInfo.userVerificationIndex, realmObjectSource.realmGet$userVerification());

        // Create the underlying object and cache its proxy
        Row row = builder.createNewObject();
        // newProxyInstance binds a proxy to the row just created. Caching it under the source lets
        // later references to the same object reuse this row.
        io.realm.com_belvemex_models_FavoriteRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);
        return realmObjectCopy;
    }

    /**
     * Writes one object straight to the native table without making a proxy, and returns its row
     * index. An object already managed in this Realm only returns its index. A key already present
     * throws through throwDuplicatePrimaryKeyException, so this call adds rows and never merges
     * them. Null fields are skipped, because a freshly created row already holds no value for
     * them.
     */
    public static long insert(Realm realm, Favorite object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object managed by this same Realm file is not written again; its existing row
            // index is the result.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Favorite.class);
        // The raw table pointer lets the static nativeSet methods write cells without making a Row
        // object for each field.
        long tableNativePtr = table.getNativePtr();
        FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        long rowIndex = Table.NO_MATCH;
        // The key is kept as Object so the null case can pick findFirstNull, and so it can be
        // handed to the duplicate exception as it is.
        Object primaryKeyValue = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId());
        }
        // A new row is created with the key already set. On a match the exception is thrown, so
        // rowIndex is never used for an existing row.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId());
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The row index is cached before the fields are written. A later lookup of the same
        // object, for example from the iterator version, then finds this row instead of inserting
        // again.
        cache.put(object, rowIndex);
        // Each string field is written only when non-null. The trailing false marks the write as
        // an ordinary value, not a default.
        String realmGet$userBirthday = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBirthday();
        if (realmGet$userBirthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, realmGet$userBirthday, false);
        }
        String realmGet$userPhoto = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userPhoto();
        if (realmGet$userPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
        }
        String realmGet$userStatus = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userStatus();
        if (realmGet$userStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, realmGet$userStatus, false);
        }
        String realmGet$userLastActive = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userLastActive();
        if (realmGet$userLastActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
        }
        String realmGet$userName = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        }
        String realmGet$userAge = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userAge();
        if (realmGet$userAge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
        }
        String realmGet$userGender = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userGender();
        if (realmGet$userGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
        }
        String realmGet$userEyes = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userEyes();
        if (realmGet$userEyes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEyesIndex, rowIndex, realmGet$userEyes, false);
        }
        String realmGet$userHair = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHair();
        if (realmGet$userHair != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHairIndex, rowIndex, realmGet$userHair, false);
        }
        String realmGet$userBody = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBody();
        if (realmGet$userBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBodyIndex, rowIndex, realmGet$userBody, false);
        }
        String realmGet$userWeight = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userWeight();
        if (realmGet$userWeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userWeightIndex, rowIndex, realmGet$userWeight, false);
        }
        String realmGet$userHeight = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHeight();
        if (realmGet$userHeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHeightIndex, rowIndex, realmGet$userHeight, false);
        }
        String realmGet$userReligion = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userReligion();
        if (realmGet$userReligion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userReligionIndex, rowIndex, realmGet$userReligion, false);
        }
        String realmGet$userEducation = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userEducation();
        if (realmGet$userEducation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEducationIndex, rowIndex, realmGet$userEducation, false);
        }
        String realmGet$userOccupation = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userOccupation();
        if (realmGet$userOccupation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, realmGet$userOccupation, false);
        }
        String realmGet$userSmoke = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userSmoke();
        if (realmGet$userSmoke != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, realmGet$userSmoke, false);
        }
        String realmGet$userDrink = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userDrink();
        if (realmGet$userDrink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, realmGet$userDrink, false);
        }
        String realmGet$userHobbies = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHobbies();
        if (realmGet$userHobbies != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, realmGet$userHobbies, false);
        }
        String realmGet$userFavoriteColor = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userFavoriteColor();
        if (realmGet$userFavoriteColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, realmGet$userFavoriteColor, false);
        }
        String realmGet$userSport = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userSport();
        if (realmGet$userSport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSportIndex, rowIndex, realmGet$userSport, false);
        }
        String realmGet$userBeenAbroad = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBeenAbroad();
        if (realmGet$userBeenAbroad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, realmGet$userBeenAbroad, false);
        }
        String realmGet$userInterest = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userInterest();
        if (realmGet$userInterest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userInterestIndex, rowIndex, realmGet$userInterest, false);
        }
        String realmGet$userCharacter = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userCharacter();
        if (realmGet$userCharacter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, realmGet$userCharacter, false);
        }
        String realmGet$userMaritalStatus = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userMaritalStatus();
        if (realmGet$userMaritalStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, realmGet$userMaritalStatus, false);
        }
        String realmGet$userChildren = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userChildren();
        if (realmGet$userChildren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, realmGet$userChildren, false);
        }
        String realmGet$favorite = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$favorite();
        if (realmGet$favorite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
        }
        Integer realmGet$inFavorite = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$inFavorite();
        if (realmGet$inFavorite != null) {
            // The Integer is unboxed only after the null test, so an empty inFavorite never
            // reaches nativeSetLong.
            Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
        }
        Integer realmGet$userVerification = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userVerification();
        if (realmGet$userVerification != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
        }
        // Returns the index of the new row, the same value stored in the cache for this object.
        return rowIndex;
    }

    /**
     * Inserts many objects with the same rules as the single insert. The table pointer, ColumnInfo
     * and key index are fetched once before the loop. Objects already in the cache are skipped,
     * and two different objects with the same key make the second one throw as a duplicate.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Favorite.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        Favorite object = null;
        while (objects.hasNext()) {
            object = (Favorite) objects.next();
            // An object seen earlier in this iterator, or in an earlier call that shared the
            // cache, is not written twice.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // Objects already managed in this Realm only record their row index in the cache,
                // so callers can still find where they live.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId());
            } else {
                // A key that is already present stops the whole batch here. Rows written by
                // earlier iterations stay in place.
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before its fields are set, matching the single-object insert.
            cache.put(object, rowIndex);
            String realmGet$userBirthday = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBirthday();
            if (realmGet$userBirthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, realmGet$userBirthday, false);
            }
            String realmGet$userPhoto = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userPhoto();
            if (realmGet$userPhoto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
            }
            String realmGet$userStatus = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userStatus();
            if (realmGet$userStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, realmGet$userStatus, false);
            }
            String realmGet$userLastActive = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userLastActive();
            if (realmGet$userLastActive != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
            }
            String realmGet$userName = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            }
            String realmGet$userAge = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userAge();
            if (realmGet$userAge != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
            }
            String realmGet$userGender = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userGender();
            if (realmGet$userGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
            }
            String realmGet$userEyes = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userEyes();
            if (realmGet$userEyes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userEyesIndex, rowIndex, realmGet$userEyes, false);
            }
            String realmGet$userHair = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHair();
            if (realmGet$userHair != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userHairIndex, rowIndex, realmGet$userHair, false);
            }
            String realmGet$userBody = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBody();
            if (realmGet$userBody != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userBodyIndex, rowIndex, realmGet$userBody, false);
            }
            String realmGet$userWeight = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userWeight();
            if (realmGet$userWeight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userWeightIndex, rowIndex, realmGet$userWeight, false);
            }
            String realmGet$userHeight = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHeight();
            if (realmGet$userHeight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userHeightIndex, rowIndex, realmGet$userHeight, false);
            }
            String realmGet$userReligion = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userReligion();
            if (realmGet$userReligion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userReligionIndex, rowIndex, realmGet$userReligion, false);
            }
            String realmGet$userEducation = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userEducation();
            if (realmGet$userEducation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userEducationIndex, rowIndex, realmGet$userEducation, false);
            }
            String realmGet$userOccupation = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userOccupation();
            if (realmGet$userOccupation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, realmGet$userOccupation, false);
            }
            String realmGet$userSmoke = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userSmoke();
            if (realmGet$userSmoke != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, realmGet$userSmoke, false);
            }
            String realmGet$userDrink = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userDrink();
            if (realmGet$userDrink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, realmGet$userDrink, false);
            }
            String realmGet$userHobbies = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHobbies();
            if (realmGet$userHobbies != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, realmGet$userHobbies, false);
            }
            String realmGet$userFavoriteColor = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userFavoriteColor();
            if (realmGet$userFavoriteColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, realmGet$userFavoriteColor, false);
            }
            String realmGet$userSport = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userSport();
            if (realmGet$userSport != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userSportIndex, rowIndex, realmGet$userSport, false);
            }
            String realmGet$userBeenAbroad = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBeenAbroad();
            if (realmGet$userBeenAbroad != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, realmGet$userBeenAbroad, false);
            }
            String realmGet$userInterest = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userInterest();
            if (realmGet$userInterest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userInterestIndex, rowIndex, realmGet$userInterest, false);
            }
            String realmGet$userCharacter = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userCharacter();
            if (realmGet$userCharacter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, realmGet$userCharacter, false);
            }
            String realmGet$userMaritalStatus = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userMaritalStatus();
            if (realmGet$userMaritalStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, realmGet$userMaritalStatus, false);
            }
            String realmGet$userChildren = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userChildren();
            if (realmGet$userChildren != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, realmGet$userChildren, false);
            }
            String realmGet$favorite = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$favorite();
            if (realmGet$favorite != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
            }
            Integer realmGet$inFavorite = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$inFavorite();
            if (realmGet$inFavorite != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
            }
            Integer realmGet$userVerification = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userVerification();
            if (realmGet$userVerification != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
            }
        }
    }

    /**
     * Writes one object to the row with its key, creating the row if none exists, and returns the
     * row index. Unlike insert, a matching key is not an error: the existing row is reused and
     * every column is overwritten, including with null. For example, row 7 holding userName "A"
     * given an object with userId 7 and a null name ends with an empty userName.
     */
    public static long insertOrUpdate(Realm realm, Favorite object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            // An object already managed by this Realm file is left unchanged, and its row index is
            // returned.
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Favorite.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId());
        }
        // The row is created only when the key is missing. On a match the search result is kept
        // and the existing row is updated in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId());
        }
        // Cached before the fields are written, like insert, so repeated references resolve to
        // this row.
        cache.put(object, rowIndex);
        String realmGet$userBirthday = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBirthday();
        if (realmGet$userBirthday != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, realmGet$userBirthday, false);
        } else {
            // Null is written explicitly so that a reused row loses values the new object does not
            // have; skipping it, as insert does, would leave old data behind.
            Table.nativeSetNull(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, false);
        }
        String realmGet$userPhoto = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userPhoto();
        if (realmGet$userPhoto != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
        }
        String realmGet$userStatus = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userStatus();
        if (realmGet$userStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, realmGet$userStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userStatusIndex, rowIndex, false);
        }
        String realmGet$userLastActive = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userLastActive();
        if (realmGet$userLastActive != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, false);
        }
        String realmGet$userName = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userName();
        if (realmGet$userName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
        }
        String realmGet$userAge = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userAge();
        if (realmGet$userAge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userAgeIndex, rowIndex, false);
        }
        String realmGet$userGender = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userGender();
        if (realmGet$userGender != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userGenderIndex, rowIndex, false);
        }
        String realmGet$userEyes = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userEyes();
        if (realmGet$userEyes != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEyesIndex, rowIndex, realmGet$userEyes, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userEyesIndex, rowIndex, false);
        }
        String realmGet$userHair = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHair();
        if (realmGet$userHair != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHairIndex, rowIndex, realmGet$userHair, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userHairIndex, rowIndex, false);
        }
        String realmGet$userBody = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBody();
        if (realmGet$userBody != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBodyIndex, rowIndex, realmGet$userBody, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userBodyIndex, rowIndex, false);
        }
        String realmGet$userWeight = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userWeight();
        if (realmGet$userWeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userWeightIndex, rowIndex, realmGet$userWeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userWeightIndex, rowIndex, false);
        }
        String realmGet$userHeight = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHeight();
        if (realmGet$userHeight != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHeightIndex, rowIndex, realmGet$userHeight, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userHeightIndex, rowIndex, false);
        }
        String realmGet$userReligion = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userReligion();
        if (realmGet$userReligion != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userReligionIndex, rowIndex, realmGet$userReligion, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userReligionIndex, rowIndex, false);
        }
        String realmGet$userEducation = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userEducation();
        if (realmGet$userEducation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userEducationIndex, rowIndex, realmGet$userEducation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userEducationIndex, rowIndex, false);
        }
        String realmGet$userOccupation = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userOccupation();
        if (realmGet$userOccupation != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, realmGet$userOccupation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, false);
        }
        String realmGet$userSmoke = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userSmoke();
        if (realmGet$userSmoke != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, realmGet$userSmoke, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, false);
        }
        String realmGet$userDrink = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userDrink();
        if (realmGet$userDrink != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, realmGet$userDrink, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, false);
        }
        String realmGet$userHobbies = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHobbies();
        if (realmGet$userHobbies != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, realmGet$userHobbies, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, false);
        }
        String realmGet$userFavoriteColor = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userFavoriteColor();
        if (realmGet$userFavoriteColor != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, realmGet$userFavoriteColor, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, false);
        }
        String realmGet$userSport = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userSport();
        if (realmGet$userSport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userSportIndex, rowIndex, realmGet$userSport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userSportIndex, rowIndex, false);
        }
        String realmGet$userBeenAbroad = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBeenAbroad();
        if (realmGet$userBeenAbroad != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, realmGet$userBeenAbroad, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, false);
        }
        String realmGet$userInterest = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userInterest();
        if (realmGet$userInterest != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userInterestIndex, rowIndex, realmGet$userInterest, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userInterestIndex, rowIndex, false);
        }
        String realmGet$userCharacter = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userCharacter();
        if (realmGet$userCharacter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, realmGet$userCharacter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, false);
        }
        String realmGet$userMaritalStatus = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userMaritalStatus();
        if (realmGet$userMaritalStatus != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, realmGet$userMaritalStatus, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, false);
        }
        String realmGet$userChildren = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userChildren();
        if (realmGet$userChildren != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, realmGet$userChildren, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, false);
        }
        String realmGet$favorite = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$favorite();
        if (realmGet$favorite != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIndex, rowIndex, false);
        }
        Integer realmGet$inFavorite = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$inFavorite();
        if (realmGet$inFavorite != null) {
            // The Integer is unboxed after the null test, and null clears the cell through
            // nativeSetNull in the else branch.
            Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, false);
        }
        Integer realmGet$userVerification = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userVerification();
        if (realmGet$userVerification != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, false);
        }
        // Returns the row index, which is either a new row or the existing row with the same key.
        return rowIndex;
    }

    /**
     * Batch version of insertOrUpdate. For each object it reuses or creates the row for its key,
     * then overwrites every column, nulls included. Cached objects are skipped and managed objects
     * from this Realm are only recorded. If two objects share a key, both write to the same row
     * and the later object's values win.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(Favorite.class);
        long tableNativePtr = table.getNativePtr();
        FavoriteColumnInfo columnInfo = (FavoriteColumnInfo) realm.getSchema().getColumnInfo(Favorite.class);
        long pkColumnIndex = columnInfo.userIdIndex;
        Favorite object = null;
        while (objects.hasNext()) {
            object = (Favorite) objects.next();
            // Skipping cached objects means an object repeated in the iterator is written only
            // once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                    && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // A managed object of this Realm records its own row index and is not written
                // again.
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getIndex());
                continue;
            }
            long rowIndex = Table.NO_MATCH;
            Object primaryKeyValue = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId());
            }
            if (rowIndex == Table.NO_MATCH) {
                // No duplicate check: a second object with the same key lands on the row found by
                // nativeFindFirstInt.
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userId());
            }
            // Cached before any column write, so the mapping exists for each object handled in
            // this loop.
            cache.put(object, rowIndex);
            String realmGet$userBirthday = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBirthday();
            if (realmGet$userBirthday != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, realmGet$userBirthday, false);
            } else {
                // Nulls are written on purpose so the row mirrors the current object exactly, even
                // when it existed before this call.
                Table.nativeSetNull(tableNativePtr, columnInfo.userBirthdayIndex, rowIndex, false);
            }
            String realmGet$userPhoto = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userPhoto();
            if (realmGet$userPhoto != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, realmGet$userPhoto, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userPhotoIndex, rowIndex, false);
            }
            String realmGet$userStatus = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userStatus();
            if (realmGet$userStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userStatusIndex, rowIndex, realmGet$userStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userStatusIndex, rowIndex, false);
            }
            String realmGet$userLastActive = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userLastActive();
            if (realmGet$userLastActive != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, realmGet$userLastActive, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userLastActiveIndex, rowIndex, false);
            }
            String realmGet$userName = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userName();
            if (realmGet$userName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userNameIndex, rowIndex, realmGet$userName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userNameIndex, rowIndex, false);
            }
            String realmGet$userAge = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userAge();
            if (realmGet$userAge != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userAgeIndex, rowIndex, realmGet$userAge, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userAgeIndex, rowIndex, false);
            }
            String realmGet$userGender = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userGender();
            if (realmGet$userGender != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userGenderIndex, rowIndex, realmGet$userGender, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userGenderIndex, rowIndex, false);
            }
            String realmGet$userEyes = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userEyes();
            if (realmGet$userEyes != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userEyesIndex, rowIndex, realmGet$userEyes, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userEyesIndex, rowIndex, false);
            }
            String realmGet$userHair = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHair();
            if (realmGet$userHair != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userHairIndex, rowIndex, realmGet$userHair, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userHairIndex, rowIndex, false);
            }
            String realmGet$userBody = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBody();
            if (realmGet$userBody != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userBodyIndex, rowIndex, realmGet$userBody, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userBodyIndex, rowIndex, false);
            }
            String realmGet$userWeight = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userWeight();
            if (realmGet$userWeight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userWeightIndex, rowIndex, realmGet$userWeight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userWeightIndex, rowIndex, false);
            }
            String realmGet$userHeight = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHeight();
            if (realmGet$userHeight != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userHeightIndex, rowIndex, realmGet$userHeight, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userHeightIndex, rowIndex, false);
            }
            String realmGet$userReligion = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userReligion();
            if (realmGet$userReligion != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userReligionIndex, rowIndex, realmGet$userReligion, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userReligionIndex, rowIndex, false);
            }
            String realmGet$userEducation = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userEducation();
            if (realmGet$userEducation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userEducationIndex, rowIndex, realmGet$userEducation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userEducationIndex, rowIndex, false);
            }
            String realmGet$userOccupation = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userOccupation();
            if (realmGet$userOccupation != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, realmGet$userOccupation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userOccupationIndex, rowIndex, false);
            }
            String realmGet$userSmoke = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userSmoke();
            if (realmGet$userSmoke != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, realmGet$userSmoke, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userSmokeIndex, rowIndex, false);
            }
            String realmGet$userDrink = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userDrink();
            if (realmGet$userDrink != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, realmGet$userDrink, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userDrinkIndex, rowIndex, false);
            }
            String realmGet$userHobbies = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userHobbies();
            if (realmGet$userHobbies != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, realmGet$userHobbies, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userHobbiesIndex, rowIndex, false);
            }
            String realmGet$userFavoriteColor = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userFavoriteColor();
            if (realmGet$userFavoriteColor != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, realmGet$userFavoriteColor, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userFavoriteColorIndex, rowIndex, false);
            }
            String realmGet$userSport = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userSport();
            if (realmGet$userSport != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userSportIndex, rowIndex, realmGet$userSport, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userSportIndex, rowIndex, false);
            }
            String realmGet$userBeenAbroad = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userBeenAbroad();
            if (realmGet$userBeenAbroad != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, realmGet$userBeenAbroad, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userBeenAbroadIndex, rowIndex, false);
            }
            String realmGet$userInterest = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userInterest();
            if (realmGet$userInterest != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userInterestIndex, rowIndex, realmGet$userInterest, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userInterestIndex, rowIndex, false);
            }
            String realmGet$userCharacter = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userCharacter();
            if (realmGet$userCharacter != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, realmGet$userCharacter, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userCharacterIndex, rowIndex, false);
            }
            String realmGet$userMaritalStatus = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userMaritalStatus();
            if (realmGet$userMaritalStatus != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, realmGet$userMaritalStatus, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userMaritalStatusIndex, rowIndex, false);
            }
            String realmGet$userChildren = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userChildren();
            if (realmGet$userChildren != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, realmGet$userChildren, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userChildrenIndex, rowIndex, false);
            }
            String realmGet$favorite = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$favorite();
            if (realmGet$favorite != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.favoriteIndex, rowIndex, realmGet$favorite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.favoriteIndex, rowIndex, false);
            }
            Integer realmGet$inFavorite = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$inFavorite();
            if (realmGet$inFavorite != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, realmGet$inFavorite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.inFavoriteIndex, rowIndex, false);
            }
            Integer realmGet$userVerification = ((com_belvemex_models_FavoriteRealmProxyInterface) object).realmGet$userVerification();
            if (realmGet$userVerification != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, realmGet$userVerification, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userVerificationIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged Favorite holding the values of a managed one, limited by depth for
     * object graphs. The cache maps each managed source to its copy and the shallowest depth at
     * which it was copied. An object reached again deeper returns the existing copy, while one
     * reached at a shallower depth is filled again. With maxDepth 0, a call at depth 0 copies and
     * a call at depth 1 returns null.
     */
    public static Favorite createDetachedCopy(Favorite realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or one beyond the depth limit, gives null; callers treat that as the end
        // of the copied graph.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The raw cast is needed because the cache holds CacheData of RealmModel under a
        // wildcard-free map type.
        CacheData<RealmModel> cachedObject = (CacheData) cache.get(realmObject);
        Favorite unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new Favorite();
            // The first visit records the depth it was copied at, so a later visit can compare
            // against it.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (Favorite) cachedObject.object;
        } else {
            // Reached at a shallower depth than before, for example 1 after 2: the same object is
            // reused and minDepth lowered, and the fields are copied again below.
            unmanagedObject = (Favorite) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_belvemex_models_FavoriteRealmProxyInterface unmanagedCopy = (com_belvemex_models_FavoriteRealmProxyInterface) unmanagedObject;
        com_belvemex_models_FavoriteRealmProxyInterface realmSource = (com_belvemex_models_FavoriteRealmProxyInterface) realmObject;
        // unmanagedObject was made with new Favorite(), not as this proxy, so this call runs the
        // model's own setter rather than the proxy setter that rejects key changes.
        unmanagedCopy.realmSet$userId(realmSource.realmGet$userId());
        unmanagedCopy.realmSet$userBirthday(realmSource.realmGet$userBirthday());
        unmanagedCopy.realmSet$userPhoto(realmSource.realmGet$userPhoto());
        unmanagedCopy.realmSet$userStatus(realmSource.realmGet$userStatus());
        unmanagedCopy.realmSet$userLastActive(realmSource.realmGet$userLastActive());
        unmanagedCopy.realmSet$userName(realmSource.realmGet$userName());
        unmanagedCopy.realmSet$userAge(realmSource.realmGet$userAge());
        unmanagedCopy.realmSet$userGender(realmSource.realmGet$userGender());
        unmanagedCopy.realmSet$userEyes(realmSource.realmGet$userEyes());
        unmanagedCopy.realmSet$userHair(realmSource.realmGet$userHair());
        unmanagedCopy.realmSet$userBody(realmSource.realmGet$userBody());
        unmanagedCopy.realmSet$userWeight(realmSource.realmGet$userWeight());
        unmanagedCopy.realmSet$userHeight(realmSource.realmGet$userHeight());
        unmanagedCopy.realmSet$userReligion(realmSource.realmGet$userReligion());
        unmanagedCopy.realmSet$userEducation(realmSource.realmGet$userEducation());
        unmanagedCopy.realmSet$userOccupation(realmSource.realmGet$userOccupation());
        unmanagedCopy.realmSet$userSmoke(realmSource.realmGet$userSmoke());
        unmanagedCopy.realmSet$userDrink(realmSource.realmGet$userDrink());
        unmanagedCopy.realmSet$userHobbies(realmSource.realmGet$userHobbies());
        unmanagedCopy.realmSet$userFavoriteColor(realmSource.realmGet$userFavoriteColor());
        unmanagedCopy.realmSet$userSport(realmSource.realmGet$userSport());
        unmanagedCopy.realmSet$userBeenAbroad(realmSource.realmGet$userBeenAbroad());
        unmanagedCopy.realmSet$userInterest(realmSource.realmGet$userInterest());
        unmanagedCopy.realmSet$userCharacter(realmSource.realmGet$userCharacter());
        unmanagedCopy.realmSet$userMaritalStatus(realmSource.realmGet$userMaritalStatus());
        unmanagedCopy.realmSet$userChildren(realmSource.realmGet$userChildren());
        unmanagedCopy.realmSet$favorite(realmSource.realmGet$favorite());
        unmanagedCopy.realmSet$inFavorite(realmSource.realmGet$inFavorite());
        unmanagedCopy.realmSet$userVerification(realmSource.realmGet$userVerification());
        // Returns the unmanaged copy. Changes to it do not reach the Realm until it is copied back
        // in.
        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject itself. All 29 values go into one builder, nulls included, so the row ends up
     * matching the source exactly. The caller, copyOrUpdate, has already found the row by key and
     * cached its proxy.
     */
    static Favorite update(Realm realm, FavoriteColumnInfo columnInfo, Favorite realmObject, Favorite newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_belvemex_models_FavoriteRealmProxyInterface realmObjectTarget = (com_belvemex_models_FavoriteRealmProxyInterface) realmObject;
        com_belvemex_models_FavoriteRealmProxyInterface realmObjectSource = (com_belvemex_models_FavoriteRealmProxyInterface) newObject;
        Table table = realm.getTable(Favorite.class);
        // Sized and flagged like the builder in copy, so that both paths treat values in the same
        // way.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key goes in first, like every other value. updateExistingObject uses the whole set
        // of values, key included, to apply the change to the row with that userId.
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
        // Applies the collected values to the existing row in one operation, instead of 29
        // separate setter calls on the proxy.
        builder.updateExistingObject();
        return realmObject;
    }

    /**
     * Builds text of the form Favorite =
     * proxy[{userId:7},{userBirthday:null},...,{userVerification:1}], one brace pair per column in
     * schema order. Each getter is called twice, once for the null test and once for the value.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checked first because every getter throws on an invalid object, for example a deleted
        // row or a closed Realm; this way toString still returns text.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Favorite = proxy[");
        stringBuilder.append("{userId:");
        // A null is shown as the word null, so an empty cell and a missing value look the same in
        // the output.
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
        stringBuilder.append(realmGet$inFavorite() != null ? realmGet$inFavorite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userVerification:");
        stringBuilder.append(realmGet$userVerification() != null ? realmGet$userVerification() : "null");
        stringBuilder.append("}");
        // Only the closing bracket follows the last field, so the list has no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the realm and row binding. copyOrUpdate and the insert methods read it to tell
     * whether an object is already managed, and where.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Hashes identity, not content: the Realm file path, the table name and the row index. Two
     * proxies for the same row therefore hash alike even if their values change, which matches
     * equals. It starts from 17, and each part is mixed in as result = 31 * result + part.
     */
    @Override
    public int hashCode() {
        // The path and table name are read without a validity check, so hashing does not depend on
        // checkIfValid.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into 32 bits by XOR-ing the high half onto the low half. Index 5
        // gives 5, and index 4294967299 gives 4294967299 ^ 1 = 4294967298, which narrows to 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point to the same row of the same table in the same Realm
     * file, whatever their field values. This matches hashCode, which uses the same three parts.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain Favorite, even one with the same values, never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        com_belvemex_models_FavoriteRealmProxy aFavorite = (com_belvemex_models_FavoriteRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aFavorite.proxyState.getRealm$realm().getPath();
        // Compares the paths with null taken into account: both null counts as a match, and
        // exactly one null counts as different.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aFavorite.proxyState.getRow$realm().getTable().getName();
        // Compared like the paths, so two tables with null names also count as a match.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indexes are compared as longs, so no bits are lost here, unlike in the folded hash.
        if (proxyState.getRow$realm().getIndex() != aFavorite.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Returns the internal class name used for the schema lookup in FavoriteColumnInfo and in
     * createExpectedObjectSchemaInfo.
     */
    public static String getSimpleClassName() {
        return "Favorite";
    }

    /**
     * Holds the internal name as a compile-time constant, so it can be used where a constant
     * expression is required; it must stay equal to the name used in the schema.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Favorite";
    }
}
