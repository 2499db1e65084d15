/*
 * Binds the Settings model to a Realm table row. A SettingsColumnInfo maps each of the 23
 * persisted properties to a column index, and the proxy's realmGet$ and realmSet$ accessors read
 * and write that row through a ProxyState that holds the Realm, the row and the construction
 * flags. Static helpers bring data in: the two JSON readers parse input, copyOrUpdate chooses
 * between copy and update for unmanaged objects, and insert and insertOrUpdate write rows through
 * native table calls without building proxies. createDetachedCopy goes the other way and produces
 * unmanaged Settings objects up to a depth limit. Proxies are built only after a per-thread object
 * context has been set, and the copy and insert paths share an identity cache, so an object met
 * twice maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.belvemex.models.Settings;
import com.belvemex.models.User;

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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("all")
public class com_belvemex_models_SettingsRealmProxy extends Settings
    implements RealmObjectProxy, com_belvemex_models_SettingsRealmProxyInterface {

    /**
     * Holds the column index of each Settings property in the opened file, looked up by name, so
     * no code here hard-codes column positions. Every field accessor and every static writer reads
     * its index from an instance of this class. The stored layout may therefore differ from
     * declaration order without breaking anything, as long as each name resolves.
     */
    static final class SettingsColumnInfo extends ColumnInfo {
        /**
         * Column of the primary key. copyOrUpdate, both insert forms and the JSON update path
         * search this column, and they use findFirstNull on it when the key is null.
         */
        long idIndex;
        /**
         * Column that holds a link to a User row rather than a value. It is written only with
         * setLink or nullifyLink, and the OsObjectBuilder paths fill it with addObject or addNull.
         */
        long userIndex;
        /**
         * Nullable string column. Like every value column, it gets its index here once and is then
         * used by the getter, the setter, copy, update and the insert paths.
         */
        long hashIndex;
        long isLoginIndex;
        /**
         * ageFrom and ageTo have separate integer columns; nothing in this class relates one to
         * the other.
         */
        long ageFromIndex;
        long ageToIndex;
        long genderIndex;
        long langFromIndex;
        long langToIndex;
        long userChatStatusIndex;
        long subscribeMessagesIndex;
        long subscribeUserFavoriteIndex;
        long subscribePostLikeIndex;
        long subscribeEmailPrivateChatMessagesIndex;
        long subscribeEmailPostLikeIndex;
        long subscribeEmailUserFavoriteIndex;
        long subscribePushPrivateChatMessagesIndex;
        long subscribePushPostLikeIndex;
        long subscribePushUserFavoriteIndex;
        long subscriptionActiveIndex;
        long userLocationIndex;
        long firstLoginIndex;
        long monetizationOffIndex;
        /**
         * Upper bound of the table's columns, taken from the schema. copy and update size their
         * OsObjectBuilder with it, so it must be carried along whenever the other indices are
         * copied.
         */
        long maxColumnIndexValue;

        /**
         * Resolves each property name to its index in the Settings object schema. The two name
         * arguments are the Java field name and the stored property name, and they are identical
         * for every column here.
         */
        SettingsColumnInfo(OsSchemaInfo schemaInfo) {
            // 23 is the number of addColumnDetails calls that follow. A persisted field that is
            // added or removed has to change this count, the field list, the copy method and
            // createExpectedObjectSchemaInfo together.
            super(23);
            // The class name has to agree with getSimpleClassName and with the name given to the
            // builder in createExpectedObjectSchemaInfo, or the lookup targets a different object
            // schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("Settings");
            this.idIndex = addColumnDetails("id", "id", objectSchemaInfo);
            this.userIndex = addColumnDetails("user", "user", objectSchemaInfo);
            this.hashIndex = addColumnDetails("hash", "hash", objectSchemaInfo);
            this.isLoginIndex = addColumnDetails("isLogin", "isLogin", objectSchemaInfo);
            this.ageFromIndex = addColumnDetails("ageFrom", "ageFrom", objectSchemaInfo);
            this.ageToIndex = addColumnDetails("ageTo", "ageTo", objectSchemaInfo);
            this.genderIndex = addColumnDetails("gender", "gender", objectSchemaInfo);
            this.langFromIndex = addColumnDetails("langFrom", "langFrom", objectSchemaInfo);
            this.langToIndex = addColumnDetails("langTo", "langTo", objectSchemaInfo);
            this.userChatStatusIndex = addColumnDetails("userChatStatus", "userChatStatus", objectSchemaInfo);
            this.subscribeMessagesIndex = addColumnDetails("subscribeMessages", "subscribeMessages", objectSchemaInfo);
            this.subscribeUserFavoriteIndex = addColumnDetails("subscribeUserFavorite", "subscribeUserFavorite", objectSchemaInfo);
            this.subscribePostLikeIndex = addColumnDetails("subscribePostLike", "subscribePostLike", objectSchemaInfo);
            this.subscribeEmailPrivateChatMessagesIndex = addColumnDetails("subscribeEmailPrivateChatMessages", "subscribeEmailPrivateChatMessages", objectSchemaInfo);
            this.subscribeEmailPostLikeIndex = addColumnDetails("subscribeEmailPostLike", "subscribeEmailPostLike", objectSchemaInfo);
            this.subscribeEmailUserFavoriteIndex = addColumnDetails("subscribeEmailUserFavorite", "subscribeEmailUserFavorite", objectSchemaInfo);
            this.subscribePushPrivateChatMessagesIndex = addColumnDetails("subscribePushPrivateChatMessages", "subscribePushPrivateChatMessages", objectSchemaInfo);
            this.subscribePushPostLikeIndex = addColumnDetails("subscribePushPostLike", "subscribePushPostLike", objectSchemaInfo);
            this.subscribePushUserFavoriteIndex = addColumnDetails("subscribePushUserFavorite", "subscribePushUserFavorite", objectSchemaInfo);
            this.subscriptionActiveIndex = addColumnDetails("subscriptionActive", "subscriptionActive", objectSchemaInfo);
            this.userLocationIndex = addColumnDetails("userLocation", "userLocation", objectSchemaInfo);
            this.firstLoginIndex = addColumnDetails("firstLogin", "firstLogin", objectSchemaInfo);
            this.monetizationOffIndex = addColumnDetails("monetizationOff", "monetizationOff", objectSchemaInfo);
            // Kept apart from the per-column indices because OsObjectBuilder needs the table-wide
            // bound, not the index of any single column.
            this.maxColumnIndexValue = objectSchemaInfo.getMaxColumnIndex();
        }

        /**
         * Copy constructor reached through copy(boolean). The base class records the mutable flag,
         * and the field-by-field copy below then fills in the indices from src.
         */
        SettingsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a snapshot of this mapping that is mutable or immutable according to the flag,
         * by routing through the copy constructor.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SettingsColumnInfo(this, mutable);
        }

        /**
         * Copies every index from one SettingsColumnInfo to another. Both arguments are cast, so
         * column info for another model makes this throw ClassCastException. A field added to the
         * class but not listed here keeps the Java default of 0 in every copy and would then point
         * at column 0.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final SettingsColumnInfo src = (SettingsColumnInfo) rawSrc;
            final SettingsColumnInfo dst = (SettingsColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.userIndex = src.userIndex;
            dst.hashIndex = src.hashIndex;
            dst.isLoginIndex = src.isLoginIndex;
            dst.ageFromIndex = src.ageFromIndex;
            dst.ageToIndex = src.ageToIndex;
            dst.genderIndex = src.genderIndex;
            dst.langFromIndex = src.langFromIndex;
            dst.langToIndex = src.langToIndex;
            dst.userChatStatusIndex = src.userChatStatusIndex;
            dst.subscribeMessagesIndex = src.subscribeMessagesIndex;
            dst.subscribeUserFavoriteIndex = src.subscribeUserFavoriteIndex;
            dst.subscribePostLikeIndex = src.subscribePostLikeIndex;
            dst.subscribeEmailPrivateChatMessagesIndex = src.subscribeEmailPrivateChatMessagesIndex;
            dst.subscribeEmailPostLikeIndex = src.subscribeEmailPostLikeIndex;
            dst.subscribeEmailUserFavoriteIndex = src.subscribeEmailUserFavoriteIndex;
            dst.subscribePushPrivateChatMessagesIndex = src.subscribePushPrivateChatMessagesIndex;
            dst.subscribePushPostLikeIndex = src.subscribePushPostLikeIndex;
            dst.subscribePushUserFavoriteIndex = src.subscribePushUserFavoriteIndex;
            dst.subscriptionActiveIndex = src.subscriptionActiveIndex;
            dst.userLocationIndex = src.userLocationIndex;
            dst.firstLoginIndex = src.firstLoginIndex;
            dst.monetizationOffIndex = src.monetizationOffIndex;
            dst.maxColumnIndexValue = src.maxColumnIndexValue;
        }
    }

    /**
     * The schema this class expects, built once when the class is initialised;
     * getExpectedObjectSchemaInfo hands out this same instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Column indices for the Realm that owns this proxy. realm$injectObjectContext assigns it from
     * the thread's object context, and every field accessor reads it.
     */
    private SettingsColumnInfo columnInfo;
    /**
     * Realm, row and construction flags for this proxy. It stays null until
     * realm$injectObjectContext runs, and that method leaves it untouched afterwards.
     */
    private ProxyState<Settings> proxyState;

    /**
     * Package-private, so only io.realm code can create a proxy. The static callers in this class
     * set the per-thread object context first: newProxyInstance, copyOrUpdate and
     * createOrUpdateUsingJsonObject.
     */
    com_belvemex_models_SettingsRealmProxy() {
        // This body dereferences proxyState, which only realm$injectObjectContext assigns, so that
        // call has to happen while the implicit super() runs. A field initializer on proxyState
        // would overwrite it after super() returns. Ending construction here switches every setter
        // from its default-value branch to its normal branch.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, default-value flag and excluded-field list out of the
     * thread-local object context into a new ProxyState. The caller must have called
     * objectContext.set beforehand, because this method reads whatever the context holds at that
     * moment.
     */
    @Override
    public void realm$injectObjectContext() {
        // Runs at most once per proxy. A second call keeps the first Realm and row instead of
        // rebinding the proxy to whatever the context now holds.
        if (this.proxyState != null) {
            return;
        }
        // The context is per thread, so the proxy has to be built on the same thread that filled
        // it.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (SettingsColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Settings>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether values assigned while Settings is still being constructed
        // reach the row. newProxyInstance, copyOrUpdate and the JSON update lookup all set it to
        // false; the JSON create path passes true.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        // Names listed here are skipped during construction. Of all the setters, only
        // realmSet$user consults this list. createOrUpdateUsingJsonObject puts user into it when
        // its JSON carries that key.
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Returns null when the key cell is null. The id column can hold null, which is why the key
     * lookups in this class also use findFirstNull.
     */
    @Override
    public Integer realmGet$id() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.idIndex)) {
            return null;
        }
        // Integers are stored as 64-bit longs and narrowed here. The cast keeps the low 32 bits,
        // so a stored 4294967301 comes back as 5. Only values inside int range survive a round
        // trip, and every value written by the Integer setters is inside that range.
        return (int) proxyState.getRow$realm().getLong(columnInfo.idIndex);
    }

    /**
     * The primary key can be given only when the row is created, through createObjectInternal,
     * OsObject.createRowWithPrimaryKey or OsObjectBuilder. This setter never writes the column.
     */
    @Override
    public void realmSet$id(Integer value) {
        // Returning here lets the model's own constructor assign id without affecting a row whose
        // key is already fixed.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // Primary key fields are not allowed to be changed after they are set.
        proxyState.getRealm$realm().checkIfValid();
        // This line is reached only after construction has finished, and checkIfValid runs before
        // it. The method therefore never returns normally once the proxy is built.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    @Override
    public User realmGet$user() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.userIndex)) {
            return null;
        }
        // Passes the same false flag and empty exclusion list that newProxyInstance puts into the
        // object context, so building the User view does not let User defaults write into the
        // linked row.
        return proxyState.getRealm$realm().get(User.class, proxyState.getRow$realm().getLink(columnInfo.userIndex), false, Collections.<String>emptyList());
    }

    /**
     * During construction the link is written only when default values are accepted and user is
     * not excluded. Afterwards the Realm is validated, and the value has to pass checkValidObject
     * before its row index is linked.
     */
    @Override
    public void realmSet$user(User value) {
        if (proxyState.isUnderConstruction()) {
            // With defaults refused, as newProxyInstance and the lookup paths arrange, a User
            // created by the Settings constructor is ignored. Binding a proxy to an existing row
            // therefore never copies a stray User into the Realm.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // When JSON import will set user itself, the constructor's default is skipped, so it
            // cannot create an extra User row that the import then replaces.
            if (proxyState.getExcludeFields$realm().contains("user")) {
                return;
            }
            // An unmanaged User is copied into the Realm first, so that a row index exists to link
            // to. The cast to Realm assumes this proxy belongs to a typed Realm instance.
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.userIndex);
            } else {
                proxyState.checkValidObject(value);
                // Links through the Table by row index. The trailing true marks this as a
                // default-value write, like the other writes made during construction.
                row.getTable().setLink(columnInfo.userIndex, row.getIndex(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getIndex(), true);
            }
            return;
        }

        // From here on the method acts as the normal managed setter. The Realm must pass
        // checkIfValid, and no write transaction is opened by this code.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Null only clears the link. The User row it pointed to stays in the table.
            proxyState.getRow$realm().nullifyLink(columnInfo.userIndex);
            return;
        }
        proxyState.checkValidObject(value);
        // Links by the User's row index, which is why the value must be a proxy with a row in this
        // Realm rather than a plain User.
        proxyState.getRow$realm().setLink(columnInfo.userIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * hash is nullable, so the string comes straight from the cell with no null check, and an
     * empty cell gives null.
     */
    @Override
    public String realmGet$hash() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.hashIndex);
    }

    /**
     * Follows the common value-setter flow. During construction the value is written only if
     * defaults are accepted; otherwise the row keeps what it holds. After construction the Realm
     * is validated and the cell is set or cleared.
     */
    @Override
    public void realmSet$hash(String value) {
        if (proxyState.isUnderConstruction()) {
            // Refusing defaults here keeps a freshly bound proxy from overwriting the stored hash
            // with whatever the Settings constructor assigns.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes made during construction go through the Table with the row index and a
                // final true, which flags them as defaults. Null is written as an explicit null
                // cell, not skipped.
                row.getTable().setNull(columnInfo.hashIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.hashIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // A null argument clears the cell rather than storing an empty string, so readers can
            // tell an absent hash from an empty one.
            proxyState.getRow$realm().setNull(columnInfo.hashIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.hashIndex, value);
        }
    }

    /**
     * Booleans are nullable here, so the getter has three possible answers: null, true or false.
     * Callers that unbox the result must handle null first.
     */
    @Override
    public Boolean realmGet$isLogin() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.isLoginIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.isLoginIndex);
    }

    /**
     * isLogin follows the same construction rule as hash: a constructor default lands in the row
     * only when the object context accepted defaults.
     */
    @Override
    public void realmSet$isLogin(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isLoginIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.isLoginIndex, row.getIndex(), value, true);
            }
            return;
        }

        // The Realm is checked first outside construction, so nothing is written to the row when
        // that check fails.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.isLoginIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.isLoginIndex, value);
        }
    }

    /**
     * ageFrom is narrowed from long in the same way as realmGet$id. A stored -1 returns -1, and
     * stored values beyond int range keep only their low 32 bits.
     */
    @Override
    public Integer realmGet$ageFrom() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ageFromIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ageFromIndex);
    }

    /**
     * Integer values widen to long on the way in, so every int is stored exactly, and the getter's
     * cast restores values that came through here.
     */
    @Override
    public void realmSet$ageFrom(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ageFromIndex, row.getIndex(), true);
            } else {
                // value is unboxed before widening; the null branch above is what keeps this
                // unboxing from throwing.
                row.getTable().setLong(columnInfo.ageFromIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ageFromIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.ageFromIndex, value);
        }
    }

    /**
     * ageTo is read independently of ageFrom. Nothing here checks their order, so an ageFrom of 40
     * and an ageTo of 18 are stored and returned as given.
     */
    @Override
    public Integer realmGet$ageTo() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.ageToIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.ageToIndex);
    }

    /**
     * Uses the same write rules as realmSet$ageFrom. During construction with defaults refused,
     * the stored ageTo stays as it was.
     */
    @Override
    public void realmSet$ageTo(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.ageToIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.ageToIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.ageToIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.ageToIndex, value);
        }
    }

    /**
     * gender is stored as a nullable integer. No range is enforced here, so any int is stored and
     * read back unchanged.
     */
    @Override
    public Integer realmGet$gender() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.genderIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.genderIndex);
    }

    /**
     * Null clears the gender cell in both branches: through the Table with the default flag during
     * construction, and through the Row afterwards.
     */
    @Override
    public void realmSet$gender(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.genderIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.genderIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.genderIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.genderIndex, value);
        }
    }

    /**
     * Returns the stored string or null. No trimming or normalisation is applied in either
     * direction.
     */
    @Override
    public String realmGet$langFrom() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.langFromIndex);
    }

    /**
     * Writes langFrom under the usual construction gate. An empty string is stored as an empty
     * string, distinct from null.
     */
    @Override
    public void realmSet$langFrom(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.langFromIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.langFromIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.langFromIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.langFromIndex, value);
        }
    }

    /**
     * langTo has its own column and its own nullability, independent of langFrom.
     */
    @Override
    public String realmGet$langTo() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.langToIndex);
    }

    /**
     * Same flow as realmSet$langFrom. With defaults refused during construction, the call changes
     * nothing.
     */
    @Override
    public void realmSet$langTo(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.langToIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.langToIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.langToIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.langToIndex, value);
        }
    }

    /**
     * userChatStatus is another nullable int, narrowed from the stored long like the other integer
     * getters.
     */
    @Override
    public Integer realmGet$userChatStatus() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userChatStatusIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.userChatStatusIndex);
    }

    /**
     * Writes userChatStatus. Both JSON readers reach this setter through the proxy interface, so
     * they share its null handling.
     */
    @Override
    public void realmSet$userChatStatus(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userChatStatusIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.userChatStatusIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userChatStatusIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.userChatStatusIndex, value);
        }
    }

    /**
     * Each subscribe* getter reads its own nullable boolean column. A null result means the flag
     * was never written or was cleared; it does not mean false.
     */
    @Override
    public Boolean realmGet$subscribeMessages() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscribeMessagesIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscribeMessagesIndex);
    }

    /**
     * insertOrUpdate writes this column through the Table instead of calling this setter, but it
     * applies the same rule: null becomes a null cell.
     */
    @Override
    public void realmSet$subscribeMessages(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscribeMessagesIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscribeMessagesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribeMessagesIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscribeMessagesIndex, value);
        }
    }

    /**
     * Reads subscribeUserFavorite; once checkIfValid has run, an isNull test decides between
     * returning null and reading the boolean.
     */
    @Override
    public Boolean realmGet$subscribeUserFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscribeUserFavoriteIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscribeUserFavoriteIndex);
    }

    /**
     * During construction with defaults accepted, a null subscribeUserFavorite is written as a
     * null default cell, exactly as a non-null value would be written.
     */
    @Override
    public void realmSet$subscribeUserFavorite(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscribeUserFavoriteIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscribeUserFavoriteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribeUserFavoriteIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscribeUserFavoriteIndex, value);
        }
    }

    /**
     * The isNull test lets a null cell reach the caller as null instead of being read as a plain
     * boolean.
     */
    @Override
    public Boolean realmGet$subscribePostLike() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscribePostLikeIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscribePostLikeIndex);
    }

    /**
     * The boxed Boolean is unboxed only in the non-null branches, so passing null never raises a
     * NullPointerException here.
     */
    @Override
    public void realmSet$subscribePostLike(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscribePostLikeIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscribePostLikeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribePostLikeIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscribePostLikeIndex, value);
        }
    }

    /**
     * One of three email flags; each has its own column index in SettingsColumnInfo.
     */
    @Override
    public Boolean realmGet$subscribeEmailPrivateChatMessages() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscribeEmailPrivateChatMessagesIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscribeEmailPrivateChatMessagesIndex);
    }

    /**
     * createOrUpdateUsingJsonObject passes the primitive from json.getBoolean, so only an explicit
     * JSON null reaches the null branch of this setter.
     */
    @Override
    public void realmSet$subscribeEmailPrivateChatMessages(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscribeEmailPrivateChatMessagesIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscribeEmailPrivateChatMessagesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribeEmailPrivateChatMessagesIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscribeEmailPrivateChatMessagesIndex, value);
        }
    }

    /**
     * Reads the email post-like flag from its own column and passes null through unchanged.
     */
    @Override
    public Boolean realmGet$subscribeEmailPostLike() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscribeEmailPostLikeIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscribeEmailPostLikeIndex);
    }

    /**
     * createDetachedCopy hands whatever this column's getter returns to the unmanaged copy, so a
     * null read from the row stays null in the copy.
     */
    @Override
    public void realmSet$subscribeEmailPostLike(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscribeEmailPostLikeIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscribeEmailPostLikeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribeEmailPostLikeIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscribeEmailPostLikeIndex, value);
        }
    }

    /**
     * The email user-favourite flag is a column separate from the general subscribeUserFavorite
     * flag; setting one does not touch the other.
     */
    @Override
    public Boolean realmGet$subscribeEmailUserFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscribeEmailUserFavoriteIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscribeEmailUserFavoriteIndex);
    }

    /**
     * Whether a write made during construction reaches the row depends on the accept-default flag
     * captured in realm$injectObjectContext, not on the value passed.
     */
    @Override
    public void realmSet$subscribeEmailUserFavorite(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscribeEmailUserFavoriteIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscribeEmailUserFavoriteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribeEmailUserFavoriteIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscribeEmailUserFavoriteIndex, value);
        }
    }

    /**
     * The push flags mirror the email flags one for one, but each is stored in its own column with
     * its own value.
     */
    @Override
    public Boolean realmGet$subscribePushPrivateChatMessages() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscribePushPrivateChatMessagesIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscribePushPrivateChatMessagesIndex);
    }

    /**
     * After construction this setter writes the Row directly and opens no transaction of its own;
     * the caller is responsible for the write context.
     */
    @Override
    public void realmSet$subscribePushPrivateChatMessages(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscribePushPrivateChatMessagesIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscribePushPrivateChatMessagesIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribePushPrivateChatMessagesIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscribePushPrivateChatMessagesIndex, value);
        }
    }

    /**
     * Push post-like getter; like every Boolean column here, it can return null, true or false.
     */
    @Override
    public Boolean realmGet$subscribePushPostLike() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscribePushPostLikeIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscribePushPostLikeIndex);
    }

    /**
     * insert writes this column only when the value is non-null and otherwise leaves the new row's
     * initial value, whereas this setter writes null explicitly.
     */
    @Override
    public void realmSet$subscribePushPostLike(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscribePushPostLikeIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscribePushPostLikeIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribePushPostLikeIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscribePushPostLikeIndex, value);
        }
    }

    /**
     * Reads the push user-favourite flag, but only after checkIfValid has run.
     */
    @Override
    public Boolean realmGet$subscribePushUserFavorite() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscribePushUserFavoriteIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscribePushUserFavoriteIndex);
    }

    /**
     * copy and update pass this field to OsObjectBuilder through the getter instead of calling
     * this setter on the target.
     */
    @Override
    public void realmSet$subscribePushUserFavorite(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscribePushUserFavoriteIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscribePushUserFavoriteIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscribePushUserFavoriteIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscribePushUserFavoriteIndex, value);
        }
    }

    /**
     * Reports only what is stored in the column; this getter makes no check against any other
     * state.
     */
    @Override
    public Boolean realmGet$subscriptionActive() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.subscriptionActiveIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.subscriptionActiveIndex);
    }

    /**
     * Follows the same write rules as the other Boolean setters, including doing nothing when
     * construction refuses defaults.
     */
    @Override
    public void realmSet$subscriptionActive(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.subscriptionActiveIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.subscriptionActiveIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.subscriptionActiveIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.subscriptionActiveIndex, value);
        }
    }

    /**
     * userLocation holds a nullable boolean, not a position.
     */
    @Override
    public Boolean realmGet$userLocation() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.userLocationIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.userLocationIndex);
    }

    /**
     * Applies the standard construction gate first; after construction it validates the Realm and
     * sets or clears the cell.
     */
    @Override
    public void realmSet$userLocation(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.userLocationIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.userLocationIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.userLocationIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.userLocationIndex, value);
        }
    }

    /**
     * firstLogin can be null, true or false, and the getter keeps null apart from false.
     */
    @Override
    public Boolean realmGet$firstLogin() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.firstLoginIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.firstLoginIndex);
    }

    /**
     * A value given to a proxy under construction is written only when the context accepts
     * defaults. createOrUpdateUsingJsonObject arranges that by passing true to
     * createObjectInternal; the lookup paths pass false.
     */
    @Override
    public void realmSet$firstLogin(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstLoginIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.firstLoginIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstLoginIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.firstLoginIndex, value);
        }
    }

    /**
     * monetizationOff is the last of the 23 columns in schema order.
     */
    @Override
    public Boolean realmGet$monetizationOff() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.monetizationOffIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getBoolean(columnInfo.monetizationOffIndex);
    }

    /**
     * As with the other setters, the normal Realm check and Row write apply only after the
     * constructor has called setConstructionFinished.
     */
    @Override
    public void realmSet$monetizationOff(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.monetizationOffIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.monetizationOffIndex, row.getIndex(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.monetizationOffIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.monetizationOffIndex, value);
        }
    }

    /**
     * Describes the Settings table this code expects, with one entry per persisted property in the
     * same order in which SettingsColumnInfo registers them.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // 23 matches the number of property entries that follow; the final 0 leaves no room for
        // computed properties, and none are added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("Settings", 23, 0);
        // id is an INTEGER primary key that is indexed but not required, so a null key is accepted
        // throughout this class.
        builder.addPersistedProperty("id", RealmFieldType.INTEGER, true, true, false);
        // user links to the User class by name, so that class has to be in the same schema.
        builder.addPersistedLinkProperty("user", RealmFieldType.OBJECT, "User");
        // This entry and every later value property is neither primary key, indexed nor required,
        // so each of them can hold null.
        builder.addPersistedProperty("hash", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isLogin", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("ageFrom", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("ageTo", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("gender", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("langFrom", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("langTo", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("userChatStatus", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("subscribeMessages", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("subscribeUserFavorite", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("subscribePostLike", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("subscribeEmailPrivateChatMessages", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("subscribeEmailPostLike", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("subscribeEmailUserFavorite", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("subscribePushPrivateChatMessages", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("subscribePushPostLike", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("subscribePushUserFavorite", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("subscriptionActive", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("userLocation", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("firstLogin", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("monetizationOff", RealmFieldType.BOOLEAN, false, false, false);
        return builder.build();
    }

    /**
     * Returns the instance created when the class was initialised instead of building a new one on
     * each call.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Column indices are resolved against whichever schema is passed in; this class keeps no
     * static copy of them.
     */
    public static SettingsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new SettingsColumnInfo(schemaInfo);
    }

    /**
     * The table name returned here, the name in ClassNameHelper and the names used by the schema
     * builder and the column lookup all have to agree.
     */
    public static String getSimpleClassName() {
        return "Settings";
    }

    /**
     * Exposes the internal table name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "Settings";
    }

    /**
     * Finds or creates the Settings row for a JSON object and copies onto it every key that is
     * present. Absent keys leave the field unchanged, and explicit nulls clear it. With update
     * false, or when no row has the JSON id, a new row is created, which requires an id key.
     */
    public static Settings createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Collects fields whose constructor defaults must be skipped when a new row is created.
        // The capacity of 1 fits the single link field.
        final List<String> excludeFields = new ArrayList<String>(1);
        com_belvemex_models_SettingsRealmProxy obj = null;
        // Update mode first looks for an existing row with the same key; a JSON null id matches
        // the row whose key is null.
        if (update) {
            Table table = realm.getTable(Settings.class);
            SettingsColumnInfo columnInfo = (SettingsColumnInfo) realm.getSchema().getColumnInfo(Settings.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            if (json.isNull("id")) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                // The lookup reads the id with getLong while creation below uses getInt. An id of
                // 5 therefore finds and creates the same key.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("id"));
            }
            // A matching row is bound to a proxy with defaults refused, so the Settings
            // constructor cannot overwrite the stored fields before the JSON values arrive.
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // set has to come right before the proxy is built, because the constructor
                    // reads the context. The finally block clears it even if construction throws,
                    // so later proxies on this thread do not pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(Settings.class), false, Collections.<String> emptyList());
                    obj = new io.realm.com_belvemex_models_SettingsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // No existing row was found, either because update is off or because nothing matched, so a
        // new one is created.
        if (obj == null) {
            // If the JSON supplies user, the constructor's default user is excluded so it is not
            // first written and then overwritten.
            if (json.has("user")) {
                excludeFields.add("user");
            }
            if (json.has("id")) {
                // A present but null id creates a row keyed by null.
                if (json.isNull("id")) {
                    obj = (io.realm.com_belvemex_models_SettingsRealmProxy) realm.createObjectInternal(Settings.class, null, true, excludeFields);
                } else {
                    // The third argument accepts defaults, so constructor values fill any field
                    // the JSON does not mention, except the excluded user.
                    obj = (io.realm.com_belvemex_models_SettingsRealmProxy) realm.createObjectInternal(Settings.class, json.getInt("id"), true, excludeFields);
                }
            } else {
                // Without an id key no row can be created. The method stops here before any
                // Settings field is written.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }

        // From here on, found rows and new rows are written through the same setters, which now
        // take their normal post-construction branch.
        final com_belvemex_models_SettingsRealmProxyInterface objProxy = (com_belvemex_models_SettingsRealmProxyInterface) obj;
        // Each key has three cases: a missing key leaves the field alone, a JSON null clears it,
        // and any other value is converted and set.
        if (json.has("user")) {
            if (json.isNull("user")) {
                objProxy.realmSet$user(null);
            } else {
                // The nested object is imported first, with the same update flag, so that it has a
                // row to link to.
                User userObj = com_belvemex_models_UserRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("user"), update);
                objProxy.realmSet$user(userObj);
            }
        }
        if (json.has("hash")) {
            if (json.isNull("hash")) {
                objProxy.realmSet$hash(null);
            } else {
                objProxy.realmSet$hash((String) json.getString("hash"));
            }
        }
        if (json.has("isLogin")) {
            if (json.isNull("isLogin")) {
                objProxy.realmSet$isLogin(null);
            } else {
                // org.json getBoolean accepts JSON true and false and the strings "true" and
                // "false" in any case; any other value throws JSONException.
                objProxy.realmSet$isLogin((boolean) json.getBoolean("isLogin"));
            }
        }
        if (json.has("ageFrom")) {
            if (json.isNull("ageFrom")) {
                objProxy.realmSet$ageFrom(null);
            } else {
                // org.json getInt also accepts numeric strings and fractional numbers; 25.9 is
                // truncated to 25 before it is stored.
                objProxy.realmSet$ageFrom((int) json.getInt("ageFrom"));
            }
        }
        if (json.has("ageTo")) {
            if (json.isNull("ageTo")) {
                objProxy.realmSet$ageTo(null);
            } else {
                objProxy.realmSet$ageTo((int) json.getInt("ageTo"));
            }
        }
        if (json.has("gender")) {
            if (json.isNull("gender")) {
                objProxy.realmSet$gender(null);
            } else {
                objProxy.realmSet$gender((int) json.getInt("gender"));
            }
        }
        if (json.has("langFrom")) {
            if (json.isNull("langFrom")) {
                objProxy.realmSet$langFrom(null);
            } else {
                // getString converts any non-null value to text, so a JSON number such as 12 is
                // stored as the string "12".
                objProxy.realmSet$langFrom((String) json.getString("langFrom"));
            }
        }
        if (json.has("langTo")) {
            if (json.isNull("langTo")) {
                objProxy.realmSet$langTo(null);
            } else {
                objProxy.realmSet$langTo((String) json.getString("langTo"));
            }
        }
        if (json.has("userChatStatus")) {
            if (json.isNull("userChatStatus")) {
                objProxy.realmSet$userChatStatus(null);
            } else {
                // Uses the same integer coercion as ageFrom, so "3" in the JSON is stored as 3.
                objProxy.realmSet$userChatStatus((int) json.getInt("userChatStatus"));
            }
        }
        if (json.has("subscribeMessages")) {
            if (json.isNull("subscribeMessages")) {
                objProxy.realmSet$subscribeMessages(null);
            } else {
                // From this key onward, every remaining key is a Boolean flag handled the same way
                // as isLogin.
                objProxy.realmSet$subscribeMessages((boolean) json.getBoolean("subscribeMessages"));
            }
        }
        if (json.has("subscribeUserFavorite")) {
            if (json.isNull("subscribeUserFavorite")) {
                objProxy.realmSet$subscribeUserFavorite(null);
            } else {
                objProxy.realmSet$subscribeUserFavorite((boolean) json.getBoolean("subscribeUserFavorite"));
            }
        }
        if (json.has("subscribePostLike")) {
            if (json.isNull("subscribePostLike")) {
                objProxy.realmSet$subscribePostLike(null);
            } else {
                objProxy.realmSet$subscribePostLike((boolean) json.getBoolean("subscribePostLike"));
            }
        }
        if (json.has("subscribeEmailPrivateChatMessages")) {
            if (json.isNull("subscribeEmailPrivateChatMessages")) {
                objProxy.realmSet$subscribeEmailPrivateChatMessages(null);
            } else {
                objProxy.realmSet$subscribeEmailPrivateChatMessages((boolean) json.getBoolean("subscribeEmailPrivateChatMessages"));
            }
        }
        if (json.has("subscribeEmailPostLike")) {
            if (json.isNull("subscribeEmailPostLike")) {
                objProxy.realmSet$subscribeEmailPostLike(null);
            } else {
                objProxy.realmSet$subscribeEmailPostLike((boolean) json.getBoolean("subscribeEmailPostLike"));
            }
        }
        if (json.has("subscribeEmailUserFavorite")) {
            if (json.isNull("subscribeEmailUserFavorite")) {
                objProxy.realmSet$subscribeEmailUserFavorite(null);
            } else {
                objProxy.realmSet$subscribeEmailUserFavorite((boolean) json.getBoolean("subscribeEmailUserFavorite"));
            }
        }
        if (json.has("subscribePushPrivateChatMessages")) {
            if (json.isNull("subscribePushPrivateChatMessages")) {
                objProxy.realmSet$subscribePushPrivateChatMessages(null);
            } else {
                objProxy.realmSet$subscribePushPrivateChatMessages((boolean) json.getBoolean("subscribePushPrivateChatMessages"));
            }
        }
        if (json.has("subscribePushPostLike")) {
            if (json.isNull("subscribePushPostLike")) {
                objProxy.realmSet$subscribePushPostLike(null);
            } else {
                objProxy.realmSet$subscribePushPostLike((boolean) json.getBoolean("subscribePushPostLike"));
            }
        }
        if (json.has("subscribePushUserFavorite")) {
            if (json.isNull("subscribePushUserFavorite")) {
                objProxy.realmSet$subscribePushUserFavorite(null);
            } else {
                objProxy.realmSet$subscribePushUserFavorite((boolean) json.getBoolean("subscribePushUserFavorite"));
            }
        }
        if (json.has("subscriptionActive")) {
            if (json.isNull("subscriptionActive")) {
                objProxy.realmSet$subscriptionActive(null);
            } else {
                objProxy.realmSet$subscriptionActive((boolean) json.getBoolean("subscriptionActive"));
            }
        }
        if (json.has("userLocation")) {
            if (json.isNull("userLocation")) {
                objProxy.realmSet$userLocation(null);
            } else {
                objProxy.realmSet$userLocation((boolean) json.getBoolean("userLocation"));
            }
        }
        if (json.has("firstLogin")) {
            if (json.isNull("firstLogin")) {
                objProxy.realmSet$firstLogin(null);
            } else {
                objProxy.realmSet$firstLogin((boolean) json.getBoolean("firstLogin"));
            }
        }
        if (json.has("monetizationOff")) {
            if (json.isNull("monetizationOff")) {
                objProxy.realmSet$monetizationOff(null);
            } else {
                objProxy.realmSet$monetizationOff((boolean) json.getBoolean("monetizationOff"));
            }
        }
        // Returns the managed proxy, whether the row was found or newly created.
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged Settings, then copies it into the Realm in a
     * single call. Unlike the JSONObject path, this method never looks for an existing row to
     * update.
     */
    @SuppressWarnings("cast")
    public static Settings createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Records whether id appeared at all; a null id still counts as present.
        boolean jsonHasPrimaryKey = false;
        // Settings fields are gathered on a plain object, so they reach the Realm only through the
        // final copyToRealm.
        final Settings obj = new Settings();
        final com_belvemex_models_SettingsRealmProxyInterface objProxy = (com_belvemex_models_SettingsRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A JSON null has to be consumed with skipValue before the field is cleared;
                // otherwise the reader would stay on the null token and the next nextName would
                // fail.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id((int) reader.nextInt());
                }
                // Set after either branch, so {"id": null} passes the check that follows the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("user")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$user(null);
                } else {
                    // The nested object is read from the same stream, so this call has to leave
                    // the reader just past that object for the loop to continue.
                    User userObj = com_belvemex_models_UserRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$user(userObj);
                }
            } else if (name.equals("hash")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$hash(null);
                } else {
                    objProxy.realmSet$hash((String) reader.nextString());
                }
            } else if (name.equals("isLogin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$isLogin(null);
                } else {
                    objProxy.realmSet$isLogin((boolean) reader.nextBoolean());
                }
            } else if (name.equals("ageFrom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ageFrom(null);
                } else {
                    // Android's JsonReader.nextInt throws on fractional or out-of-range numbers
                    // instead of truncating them, unlike getInt in the JSONObject path.
                    objProxy.realmSet$ageFrom((int) reader.nextInt());
                }
            } else if (name.equals("ageTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$ageTo(null);
                } else {
                    objProxy.realmSet$ageTo((int) reader.nextInt());
                }
            } else if (name.equals("gender")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$gender(null);
                } else {
                    objProxy.realmSet$gender((int) reader.nextInt());
                }
            } else if (name.equals("langFrom")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$langFrom(null);
                } else {
                    objProxy.realmSet$langFrom((String) reader.nextString());
                }
            } else if (name.equals("langTo")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$langTo(null);
                } else {
                    objProxy.realmSet$langTo((String) reader.nextString());
                }
            } else if (name.equals("userChatStatus")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userChatStatus(null);
                } else {
                    objProxy.realmSet$userChatStatus((int) reader.nextInt());
                }
            } else if (name.equals("subscribeMessages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribeMessages(null);
                } else {
                    objProxy.realmSet$subscribeMessages((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscribeUserFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribeUserFavorite(null);
                } else {
                    objProxy.realmSet$subscribeUserFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscribePostLike")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribePostLike(null);
                } else {
                    objProxy.realmSet$subscribePostLike((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscribeEmailPrivateChatMessages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribeEmailPrivateChatMessages(null);
                } else {
                    objProxy.realmSet$subscribeEmailPrivateChatMessages((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscribeEmailPostLike")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribeEmailPostLike(null);
                } else {
                    objProxy.realmSet$subscribeEmailPostLike((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscribeEmailUserFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribeEmailUserFavorite(null);
                } else {
                    objProxy.realmSet$subscribeEmailUserFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscribePushPrivateChatMessages")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribePushPrivateChatMessages(null);
                } else {
                    objProxy.realmSet$subscribePushPrivateChatMessages((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscribePushPostLike")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribePushPostLike(null);
                } else {
                    objProxy.realmSet$subscribePushPostLike((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscribePushUserFavorite")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscribePushUserFavorite(null);
                } else {
                    objProxy.realmSet$subscribePushUserFavorite((boolean) reader.nextBoolean());
                }
            } else if (name.equals("subscriptionActive")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$subscriptionActive(null);
                } else {
                    objProxy.realmSet$subscriptionActive((boolean) reader.nextBoolean());
                }
            } else if (name.equals("userLocation")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userLocation(null);
                } else {
                    objProxy.realmSet$userLocation((boolean) reader.nextBoolean());
                }
            } else if (name.equals("firstLogin")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$firstLogin(null);
                } else {
                    objProxy.realmSet$firstLogin((boolean) reader.nextBoolean());
                }
            } else if (name.equals("monetizationOff")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$monetizationOff(null);
                } else {
                    objProxy.realmSet$monetizationOff((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown keys are skipped together with their whole value, nested objects
                // included, so extra fields do not disturb parsing.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader positioned for whatever follows this
        // object.
        reader.endObject();
        // The check comes after endObject, so a missing id is reported only once the whole object
        // has been read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Returns the managed copy, not obj; later changes to obj do not reach the Realm.
        return realm.copyToRealm(obj);
    }

    /**
     * Wraps an existing row in a proxy with defaults refused and no excluded fields. copy uses it
     * for the row that OsObjectBuilder has just created.
     */
    private static com_belvemex_models_SettingsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The proxy's constructor pulls these values from the context, so set has to come before
        // new.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(Settings.class), false, Collections.<String>emptyList());
        io.realm.com_belvemex_models_SettingsRealmProxy obj = new io.realm.com_belvemex_models_SettingsRealmProxy();
        // Clearing after construction keeps the next proxy built on this thread from reusing this
        // row.
        objectContext.clear();
        return obj;
    }

    /**
     * Stores an object. It returns the object itself if this Realm file already manages it, and
     * the cached proxy if this call tree has already handled it. Otherwise it updates the row with
     * the same key, when update is true and such a row exists, or creates a new row.
     */
    public static Settings copyOrUpdate(Realm realm, SettingsColumnInfo columnInfo, Settings object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A managed object from another thread is refused before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object from the same file is already stored, and returning it avoids a
                // duplicate row. A managed object from a different file falls through and is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already made in this call tree, so shared
        // or cyclic references resolve to one row.
        RealmObjectProxy cachedObject = cache.get(object);
        if (cachedObject != null) {
            return (Settings) cachedObject;
        }

        Settings realmObject = null;
        // canUpdate starts as the caller's request and drops to false when no row carries the key,
        // which turns the call into a plain copy.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(Settings.class);
            long pkColumnIndex = columnInfo.idIndex;
            long rowIndex = Table.NO_MATCH;
            Number value = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id();
            // A null id searches for the row whose key is null, matching the way such rows are
            // created.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnIndex);
            } else {
                rowIndex = table.findFirstLong(pkColumnIndex, value.longValue());
            }
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // Defaults are refused here: binding to the found row must not let constructor
                    // values overwrite it before update runs.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new io.realm.com_belvemex_models_SettingsRealmProxy();
                    // The proxy is cached before update runs, so a reference back to this object
                    // met while updating user resolves to this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        // Suppose a stored row has id 7. With update true, update writes every field of object
        // onto that row. With update false, or with no row keyed 7, copy creates a new row
        // carrying id 7.
        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from a Settings source. The value columns go in through one builder, and
     * the user link is set once the row exists.
     */
    public static Settings copy(Realm realm, SettingsColumnInfo columnInfo, Settings newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A source already handled in this call tree returns its existing copy, which keeps cycles
        // from recursing forever.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Settings) cachedRealmObject;
        }

        com_belvemex_models_SettingsRealmProxyInterface realmObjectSource = (com_belvemex_models_SettingsRealmProxyInterface) newObject;
        Table table = realm.getTable(Settings.class);
        // flags are handed to the builder unchanged; this method does not look at them.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        builder.addString(columnInfo.hashIndex, realmObjectSource.realmGet$hash());
        builder.addBoolean(columnInfo.isLoginIndex, realmObjectSource.realmGet$isLogin());
        builder.addInteger(columnInfo.ageFromIndex, realmObjectSource.realmGet$ageFrom());
        builder.addInteger(columnInfo.ageToIndex, realmObjectSource.realmGet$ageTo());
        builder.addInteger(columnInfo.genderIndex, realmObjectSource.realmGet$gender());
        builder.addString(columnInfo.langFromIndex, realmObjectSource.realmGet$langFrom());
        builder.addString(columnInfo.langToIndex, realmObjectSource.realmGet$langTo());
        builder.addInteger(columnInfo.userChatStatusIndex, realmObjectSource.realmGet$userChatStatus());
        builder.addBoolean(columnInfo.subscribeMessagesIndex, realmObjectSource.realmGet$subscribeMessages());
        builder.addBoolean(columnInfo.subscribeUserFavoriteIndex, realmObjectSource.realmGet$subscribeUserFavorite());
        builder.addBoolean(columnInfo.subscribePostLikeIndex, realmObjectSource.realmGet$subscribePostLike());
        builder.addBoolean(columnInfo.subscribeEmailPrivateChatMessagesIndex, realmObjectSource.realmGet$subscribeEmailPrivateChatMessages());
        builder.addBoolean(columnInfo.subscribeEmailPostLikeIndex, realmObjectSource.realmGet$subscribeEmailPostLike());
        builder.addBoolean(columnInfo.subscribeEmailUserFavoriteIndex, realmObjectSource.realmGet$subscribeEmailUserFavorite());
        builder.addBoolean(columnInfo.subscribePushPrivateChatMessagesIndex, realmObjectSource.realmGet$subscribePushPrivateChatMessages());
        builder.addBoolean(columnInfo.subscribePushPostLikeIndex, realmObjectSource.realmGet$subscribePushPostLike());
        builder.addBoolean(columnInfo.subscribePushUserFavoriteIndex, realmObjectSource.realmGet$subscribePushUserFavorite());
        builder.addBoolean(columnInfo.subscriptionActiveIndex, realmObjectSource.realmGet$subscriptionActive());
        builder.addBoolean(columnInfo.userLocationIndex, realmObjectSource.realmGet$userLocation());
        builder.addBoolean(columnInfo.firstLoginIndex, realmObjectSource.realmGet$firstLogin());
        builder.addBoolean(columnInfo.monetizationOffIndex, realmObjectSource.realmGet$monetizationOff());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // newProxyInstance refuses defaults, so the values the builder just wrote are not
        // overwritten while the proxy is built.
        io.realm.com_belvemex_models_SettingsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Keyed by the source object, which is the key that later lookups in this call tree use.
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        User userObj = realmObjectSource.realmGet$user();
        // A null user becomes an explicit empty link, set through the managed setter.
        if (userObj == null) {
            realmObjectCopy.realmSet$user(null);
        } else {
            // A User already copied in this call tree is linked as it is.
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                realmObjectCopy.realmSet$user(cacheuser);
            } else {
                // Otherwise the User goes through its own copyOrUpdate with this call's update
                // flag, so with update true it can update an existing User row instead of adding a
                // new one.
                realmObjectCopy.realmSet$user(com_belvemex_models_UserRealmProxy.copyOrUpdate(realm, (com_belvemex_models_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, update, cache, flags));
            }
        }
        // Returns the new proxy; the source object itself stays unmanaged.
        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table without building proxies and returns its row
     * index. A key that already exists throws. Null fields are not written, so those cells keep
     * whatever value a new row starts with.
     */
    public static long insert(Realm realm, Settings object, Map<RealmModel, Long> cache) {
        // An object this file already manages is not written again; its row index is returned as
        // it is.
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Settings.class);
        long tableNativePtr = table.getNativePtr();
        SettingsColumnInfo columnInfo = (SettingsColumnInfo) realm.getSchema().getColumnInfo(Settings.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // The boxed key is kept for the null test and for the duplicate exception; the search and
        // creation calls read it again through the getter.
        Number primaryKeyValue = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id());
        }
        // A new row is created only when no row has this key.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id());
        } else {
            // A duplicate key is an error for insert; insertOrUpdate reuses the existing row
            // instead.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the user link, so a User that refers back to this object finds the row
        // index and does not insert it a second time.
        cache.put(object, rowIndex);
        User userObj = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            // In this path the cache holds row indices, not proxies, so a cache hit can be linked
            // directly.
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                cacheuser = com_belvemex_models_UserRealmProxy.insert(realm, userObj, cache);
            }
            // Links by row index through the native pointer; the trailing false marks an ordinary,
            // non-default write.
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        }
        // Value fields are written only when they are non-null; skipping a null leaves the new
        // row's initial value in place.
        String realmGet$hash = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$hash();
        if (realmGet$hash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashIndex, rowIndex, realmGet$hash, false);
        }
        Boolean realmGet$isLogin = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$isLogin();
        if (realmGet$isLogin != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoginIndex, rowIndex, realmGet$isLogin, false);
        }
        // Integer fields are read as Number and written as long, so nothing is narrowed on the way
        // in.
        Number realmGet$ageFrom = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$ageFrom();
        if (realmGet$ageFrom != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ageFromIndex, rowIndex, realmGet$ageFrom.longValue(), false);
        }
        Number realmGet$ageTo = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$ageTo();
        if (realmGet$ageTo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ageToIndex, rowIndex, realmGet$ageTo.longValue(), false);
        }
        Number realmGet$gender = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender.longValue(), false);
        }
        String realmGet$langFrom = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$langFrom();
        if (realmGet$langFrom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langFromIndex, rowIndex, realmGet$langFrom, false);
        }
        String realmGet$langTo = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$langTo();
        if (realmGet$langTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langToIndex, rowIndex, realmGet$langTo, false);
        }
        Number realmGet$userChatStatus = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$userChatStatus();
        if (realmGet$userChatStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userChatStatusIndex, rowIndex, realmGet$userChatStatus.longValue(), false);
        }
        Boolean realmGet$subscribeMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeMessages();
        if (realmGet$subscribeMessages != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeMessagesIndex, rowIndex, realmGet$subscribeMessages, false);
        }
        Boolean realmGet$subscribeUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeUserFavorite();
        if (realmGet$subscribeUserFavorite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeUserFavoriteIndex, rowIndex, realmGet$subscribeUserFavorite, false);
        }
        Boolean realmGet$subscribePostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePostLike();
        if (realmGet$subscribePostLike != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePostLikeIndex, rowIndex, realmGet$subscribePostLike, false);
        }
        Boolean realmGet$subscribeEmailPrivateChatMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailPrivateChatMessages();
        if (realmGet$subscribeEmailPrivateChatMessages != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailPrivateChatMessagesIndex, rowIndex, realmGet$subscribeEmailPrivateChatMessages, false);
        }
        Boolean realmGet$subscribeEmailPostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailPostLike();
        if (realmGet$subscribeEmailPostLike != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailPostLikeIndex, rowIndex, realmGet$subscribeEmailPostLike, false);
        }
        Boolean realmGet$subscribeEmailUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailUserFavorite();
        if (realmGet$subscribeEmailUserFavorite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailUserFavoriteIndex, rowIndex, realmGet$subscribeEmailUserFavorite, false);
        }
        Boolean realmGet$subscribePushPrivateChatMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushPrivateChatMessages();
        if (realmGet$subscribePushPrivateChatMessages != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushPrivateChatMessagesIndex, rowIndex, realmGet$subscribePushPrivateChatMessages, false);
        }
        Boolean realmGet$subscribePushPostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushPostLike();
        if (realmGet$subscribePushPostLike != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushPostLikeIndex, rowIndex, realmGet$subscribePushPostLike, false);
        }
        Boolean realmGet$subscribePushUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushUserFavorite();
        if (realmGet$subscribePushUserFavorite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushUserFavoriteIndex, rowIndex, realmGet$subscribePushUserFavorite, false);
        }
        Boolean realmGet$subscriptionActive = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscriptionActive();
        if (realmGet$subscriptionActive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscriptionActiveIndex, rowIndex, realmGet$subscriptionActive, false);
        }
        Boolean realmGet$userLocation = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$userLocation();
        if (realmGet$userLocation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userLocationIndex, rowIndex, realmGet$userLocation, false);
        }
        Boolean realmGet$firstLogin = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$firstLogin();
        if (realmGet$firstLogin != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.firstLoginIndex, rowIndex, realmGet$firstLogin, false);
        }
        Boolean realmGet$monetizationOff = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$monetizationOff();
        if (realmGet$monetizationOff != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.monetizationOffIndex, rowIndex, realmGet$monetizationOff, false);
        }
        // The returned index lets callers cache this object and link to it from a parent object.
        return rowIndex;
    }

    /**
     * Batch form of insert. It fetches the table pointer and column info once for the whole
     * iterator and applies the duplicate-key rule to each object.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Settings.class);
        long tableNativePtr = table.getNativePtr();
        SettingsColumnInfo columnInfo = (SettingsColumnInfo) realm.getSchema().getColumnInfo(Settings.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Objects already cached, by an earlier step of this batch or by a nested call, are
            // skipped, so listing the same Settings twice writes it once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                // A managed object from this file is only recorded in the cache, so later links to
                // it resolve without writing it again.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            // Rows inserted earlier in the same batch are visible to this lookup. Two different
            // objects with the same id therefore make the second one throw.
            long rowIndex = Table.NO_MATCH;
            Number primaryKeyValue = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id());
            }
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id());
            } else {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
            }
            // Cached before linking for the same reason as in the single-object insert.
            cache.put(object, rowIndex);
            User userObj = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$user();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = com_belvemex_models_UserRealmProxy.insert(realm, userObj, cache);
                }
                // Uses the Table method here rather than the native call of the single-object
                // form; both link by row index with a non-default write.
                table.setLink(columnInfo.userIndex, rowIndex, cacheuser, false);
            }
            String realmGet$hash = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$hash();
            if (realmGet$hash != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hashIndex, rowIndex, realmGet$hash, false);
            }
            Boolean realmGet$isLogin = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$isLogin();
            if (realmGet$isLogin != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoginIndex, rowIndex, realmGet$isLogin, false);
            }
            Number realmGet$ageFrom = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$ageFrom();
            if (realmGet$ageFrom != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ageFromIndex, rowIndex, realmGet$ageFrom.longValue(), false);
            }
            Number realmGet$ageTo = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$ageTo();
            if (realmGet$ageTo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ageToIndex, rowIndex, realmGet$ageTo.longValue(), false);
            }
            Number realmGet$gender = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender.longValue(), false);
            }
            String realmGet$langFrom = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$langFrom();
            if (realmGet$langFrom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langFromIndex, rowIndex, realmGet$langFrom, false);
            }
            String realmGet$langTo = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$langTo();
            if (realmGet$langTo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langToIndex, rowIndex, realmGet$langTo, false);
            }
            Number realmGet$userChatStatus = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$userChatStatus();
            if (realmGet$userChatStatus != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userChatStatusIndex, rowIndex, realmGet$userChatStatus.longValue(), false);
            }
            Boolean realmGet$subscribeMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeMessages();
            if (realmGet$subscribeMessages != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeMessagesIndex, rowIndex, realmGet$subscribeMessages, false);
            }
            Boolean realmGet$subscribeUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeUserFavorite();
            if (realmGet$subscribeUserFavorite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeUserFavoriteIndex, rowIndex, realmGet$subscribeUserFavorite, false);
            }
            Boolean realmGet$subscribePostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePostLike();
            if (realmGet$subscribePostLike != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePostLikeIndex, rowIndex, realmGet$subscribePostLike, false);
            }
            Boolean realmGet$subscribeEmailPrivateChatMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailPrivateChatMessages();
            if (realmGet$subscribeEmailPrivateChatMessages != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailPrivateChatMessagesIndex, rowIndex, realmGet$subscribeEmailPrivateChatMessages, false);
            }
            Boolean realmGet$subscribeEmailPostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailPostLike();
            if (realmGet$subscribeEmailPostLike != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailPostLikeIndex, rowIndex, realmGet$subscribeEmailPostLike, false);
            }
            Boolean realmGet$subscribeEmailUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailUserFavorite();
            if (realmGet$subscribeEmailUserFavorite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailUserFavoriteIndex, rowIndex, realmGet$subscribeEmailUserFavorite, false);
            }
            Boolean realmGet$subscribePushPrivateChatMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushPrivateChatMessages();
            if (realmGet$subscribePushPrivateChatMessages != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushPrivateChatMessagesIndex, rowIndex, realmGet$subscribePushPrivateChatMessages, false);
            }
            Boolean realmGet$subscribePushPostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushPostLike();
            if (realmGet$subscribePushPostLike != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushPostLikeIndex, rowIndex, realmGet$subscribePushPostLike, false);
            }
            Boolean realmGet$subscribePushUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushUserFavorite();
            if (realmGet$subscribePushUserFavorite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushUserFavoriteIndex, rowIndex, realmGet$subscribePushUserFavorite, false);
            }
            Boolean realmGet$subscriptionActive = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscriptionActive();
            if (realmGet$subscriptionActive != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscriptionActiveIndex, rowIndex, realmGet$subscriptionActive, false);
            }
            Boolean realmGet$userLocation = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$userLocation();
            if (realmGet$userLocation != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userLocationIndex, rowIndex, realmGet$userLocation, false);
            }
            Boolean realmGet$firstLogin = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$firstLogin();
            if (realmGet$firstLogin != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.firstLoginIndex, rowIndex, realmGet$firstLogin, false);
            }
            Boolean realmGet$monetizationOff = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$monetizationOff();
            if (realmGet$monetizationOff != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.monetizationOffIndex, rowIndex, realmGet$monetizationOff, false);
            }
        }
    }

    /**
     * Works like insert, except that an existing row with the same key is reused. Every field is
     * then overwritten, nulls included, so the row ends up matching the object.
     */
    public static long insertOrUpdate(Realm realm, Settings object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex();
            }
        }
        Table table = realm.getTable(Settings.class);
        long tableNativePtr = table.getNativePtr();
        SettingsColumnInfo columnInfo = (SettingsColumnInfo) realm.getSchema().getColumnInfo(Settings.class);
        long pkColumnIndex = columnInfo.idIndex;
        long rowIndex = Table.NO_MATCH;
        // A null key targets the row keyed by null; the key is read through the getter again for
        // each use.
        if (((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id() == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id());
        }
        // When no row matches, one is created; a matching row is reused without any duplicate
        // error.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id());
        }
        // Cached before the link is written, so cycles through User stop here.
        cache.put(object, rowIndex);
        User userObj = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$user();
        if (userObj != null) {
            Long cacheuser = cache.get(userObj);
            if (cacheuser == null) {
                // The User goes through insertOrUpdate as well, so a linked User whose key already
                // exists is updated rather than rejected.
                cacheuser = com_belvemex_models_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
        } else {
            // A null user clears any link that a reused row had. insert has no such branch because
            // its rows are always new.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
        }
        String realmGet$hash = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$hash();
        if (realmGet$hash != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.hashIndex, rowIndex, realmGet$hash, false);
        } else {
            // Null fields are written as null so that values from the row's earlier contents do
            // not remain.
            Table.nativeSetNull(tableNativePtr, columnInfo.hashIndex, rowIndex, false);
        }
        Boolean realmGet$isLogin = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$isLogin();
        if (realmGet$isLogin != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoginIndex, rowIndex, realmGet$isLogin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isLoginIndex, rowIndex, false);
        }
        Number realmGet$ageFrom = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$ageFrom();
        if (realmGet$ageFrom != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ageFromIndex, rowIndex, realmGet$ageFrom.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageFromIndex, rowIndex, false);
        }
        Number realmGet$ageTo = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$ageTo();
        if (realmGet$ageTo != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.ageToIndex, rowIndex, realmGet$ageTo.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.ageToIndex, rowIndex, false);
        }
        Number realmGet$gender = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$gender();
        if (realmGet$gender != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
        }
        String realmGet$langFrom = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$langFrom();
        if (realmGet$langFrom != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langFromIndex, rowIndex, realmGet$langFrom, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langFromIndex, rowIndex, false);
        }
        String realmGet$langTo = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$langTo();
        if (realmGet$langTo != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.langToIndex, rowIndex, realmGet$langTo, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.langToIndex, rowIndex, false);
        }
        Number realmGet$userChatStatus = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$userChatStatus();
        if (realmGet$userChatStatus != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.userChatStatusIndex, rowIndex, realmGet$userChatStatus.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userChatStatusIndex, rowIndex, false);
        }
        Boolean realmGet$subscribeMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeMessages();
        if (realmGet$subscribeMessages != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeMessagesIndex, rowIndex, realmGet$subscribeMessages, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribeMessagesIndex, rowIndex, false);
        }
        Boolean realmGet$subscribeUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeUserFavorite();
        if (realmGet$subscribeUserFavorite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeUserFavoriteIndex, rowIndex, realmGet$subscribeUserFavorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribeUserFavoriteIndex, rowIndex, false);
        }
        Boolean realmGet$subscribePostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePostLike();
        if (realmGet$subscribePostLike != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePostLikeIndex, rowIndex, realmGet$subscribePostLike, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribePostLikeIndex, rowIndex, false);
        }
        Boolean realmGet$subscribeEmailPrivateChatMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailPrivateChatMessages();
        if (realmGet$subscribeEmailPrivateChatMessages != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailPrivateChatMessagesIndex, rowIndex, realmGet$subscribeEmailPrivateChatMessages, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribeEmailPrivateChatMessagesIndex, rowIndex, false);
        }
        Boolean realmGet$subscribeEmailPostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailPostLike();
        if (realmGet$subscribeEmailPostLike != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailPostLikeIndex, rowIndex, realmGet$subscribeEmailPostLike, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribeEmailPostLikeIndex, rowIndex, false);
        }
        Boolean realmGet$subscribeEmailUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailUserFavorite();
        if (realmGet$subscribeEmailUserFavorite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailUserFavoriteIndex, rowIndex, realmGet$subscribeEmailUserFavorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribeEmailUserFavoriteIndex, rowIndex, false);
        }
        Boolean realmGet$subscribePushPrivateChatMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushPrivateChatMessages();
        if (realmGet$subscribePushPrivateChatMessages != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushPrivateChatMessagesIndex, rowIndex, realmGet$subscribePushPrivateChatMessages, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribePushPrivateChatMessagesIndex, rowIndex, false);
        }
        Boolean realmGet$subscribePushPostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushPostLike();
        if (realmGet$subscribePushPostLike != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushPostLikeIndex, rowIndex, realmGet$subscribePushPostLike, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribePushPostLikeIndex, rowIndex, false);
        }
        Boolean realmGet$subscribePushUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushUserFavorite();
        if (realmGet$subscribePushUserFavorite != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushUserFavoriteIndex, rowIndex, realmGet$subscribePushUserFavorite, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscribePushUserFavoriteIndex, rowIndex, false);
        }
        Boolean realmGet$subscriptionActive = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscriptionActive();
        if (realmGet$subscriptionActive != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.subscriptionActiveIndex, rowIndex, realmGet$subscriptionActive, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.subscriptionActiveIndex, rowIndex, false);
        }
        Boolean realmGet$userLocation = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$userLocation();
        if (realmGet$userLocation != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.userLocationIndex, rowIndex, realmGet$userLocation, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userLocationIndex, rowIndex, false);
        }
        Boolean realmGet$firstLogin = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$firstLogin();
        if (realmGet$firstLogin != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.firstLoginIndex, rowIndex, realmGet$firstLogin, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.firstLoginIndex, rowIndex, false);
        }
        Boolean realmGet$monetizationOff = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$monetizationOff();
        if (realmGet$monetizationOff != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.monetizationOffIndex, rowIndex, realmGet$monetizationOff, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.monetizationOffIndex, rowIndex, false);
        }
        // Returns the row index for the caller's cache and for any link from a parent object.
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate. It follows the same rules for each object as the single form,
     * with the table pointer and column info fetched once.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Settings.class);
        long tableNativePtr = table.getNativePtr();
        SettingsColumnInfo columnInfo = (SettingsColumnInfo) realm.getSchema().getColumnInfo(Settings.class);
        long pkColumnIndex = columnInfo.idIndex;
        RealmModel object = null;
        while (objects.hasNext()) {
            object = (RealmModel) objects.next();
            // Skips objects that this batch or a nested call has already written.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy) {
                RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                // A managed object from this file is cached under its row index and not rewritten,
                // so its current row contents are kept.
                if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, realmObjectProxy.realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
            }
            long rowIndex = Table.NO_MATCH;
            if (((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id() == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id());
            }
            // If two objects in the batch share an id, both map to one row, and the values of the
            // later object win.
            if (rowIndex == Table.NO_MATCH) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$id());
            }
            cache.put(object, rowIndex);
            User userObj = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$user();
            if (userObj != null) {
                Long cacheuser = cache.get(userObj);
                if (cacheuser == null) {
                    cacheuser = com_belvemex_models_UserRealmProxy.insertOrUpdate(realm, userObj, cache);
                }

                // Links the reused or new row to the User's row index.
                Table.nativeSetLink(tableNativePtr, columnInfo.userIndex, rowIndex, cacheuser, false);
            } else {
                // A null user empties the link on a reused row.
                Table.nativeNullifyLink(tableNativePtr, columnInfo.userIndex, rowIndex);
            }
            String realmGet$hash = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$hash();
            if (realmGet$hash != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.hashIndex, rowIndex, realmGet$hash, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.hashIndex, rowIndex, false);
            }
            Boolean realmGet$isLogin = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$isLogin();
            if (realmGet$isLogin != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLoginIndex, rowIndex, realmGet$isLogin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.isLoginIndex, rowIndex, false);
            }
            Number realmGet$ageFrom = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$ageFrom();
            if (realmGet$ageFrom != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ageFromIndex, rowIndex, realmGet$ageFrom.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ageFromIndex, rowIndex, false);
            }
            Number realmGet$ageTo = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$ageTo();
            if (realmGet$ageTo != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.ageToIndex, rowIndex, realmGet$ageTo.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.ageToIndex, rowIndex, false);
            }
            Number realmGet$gender = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$gender();
            if (realmGet$gender != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.genderIndex, rowIndex, realmGet$gender.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.genderIndex, rowIndex, false);
            }
            String realmGet$langFrom = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$langFrom();
            if (realmGet$langFrom != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langFromIndex, rowIndex, realmGet$langFrom, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.langFromIndex, rowIndex, false);
            }
            String realmGet$langTo = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$langTo();
            if (realmGet$langTo != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.langToIndex, rowIndex, realmGet$langTo, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.langToIndex, rowIndex, false);
            }
            Number realmGet$userChatStatus = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$userChatStatus();
            if (realmGet$userChatStatus != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.userChatStatusIndex, rowIndex, realmGet$userChatStatus.longValue(), false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userChatStatusIndex, rowIndex, false);
            }
            Boolean realmGet$subscribeMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeMessages();
            if (realmGet$subscribeMessages != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeMessagesIndex, rowIndex, realmGet$subscribeMessages, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscribeMessagesIndex, rowIndex, false);
            }
            Boolean realmGet$subscribeUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeUserFavorite();
            if (realmGet$subscribeUserFavorite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeUserFavoriteIndex, rowIndex, realmGet$subscribeUserFavorite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscribeUserFavoriteIndex, rowIndex, false);
            }
            Boolean realmGet$subscribePostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePostLike();
            if (realmGet$subscribePostLike != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePostLikeIndex, rowIndex, realmGet$subscribePostLike, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscribePostLikeIndex, rowIndex, false);
            }
            Boolean realmGet$subscribeEmailPrivateChatMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailPrivateChatMessages();
            if (realmGet$subscribeEmailPrivateChatMessages != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailPrivateChatMessagesIndex, rowIndex, realmGet$subscribeEmailPrivateChatMessages, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscribeEmailPrivateChatMessagesIndex, rowIndex, false);
            }
            Boolean realmGet$subscribeEmailPostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailPostLike();
            if (realmGet$subscribeEmailPostLike != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailPostLikeIndex, rowIndex, realmGet$subscribeEmailPostLike, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscribeEmailPostLikeIndex, rowIndex, false);
            }
            Boolean realmGet$subscribeEmailUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribeEmailUserFavorite();
            if (realmGet$subscribeEmailUserFavorite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribeEmailUserFavoriteIndex, rowIndex, realmGet$subscribeEmailUserFavorite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscribeEmailUserFavoriteIndex, rowIndex, false);
            }
            Boolean realmGet$subscribePushPrivateChatMessages = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushPrivateChatMessages();
            if (realmGet$subscribePushPrivateChatMessages != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushPrivateChatMessagesIndex, rowIndex, realmGet$subscribePushPrivateChatMessages, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscribePushPrivateChatMessagesIndex, rowIndex, false);
            }
            Boolean realmGet$subscribePushPostLike = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushPostLike();
            if (realmGet$subscribePushPostLike != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushPostLikeIndex, rowIndex, realmGet$subscribePushPostLike, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscribePushPostLikeIndex, rowIndex, false);
            }
            Boolean realmGet$subscribePushUserFavorite = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscribePushUserFavorite();
            if (realmGet$subscribePushUserFavorite != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscribePushUserFavoriteIndex, rowIndex, realmGet$subscribePushUserFavorite, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscribePushUserFavoriteIndex, rowIndex, false);
            }
            Boolean realmGet$subscriptionActive = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$subscriptionActive();
            if (realmGet$subscriptionActive != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.subscriptionActiveIndex, rowIndex, realmGet$subscriptionActive, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.subscriptionActiveIndex, rowIndex, false);
            }
            Boolean realmGet$userLocation = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$userLocation();
            if (realmGet$userLocation != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.userLocationIndex, rowIndex, realmGet$userLocation, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.userLocationIndex, rowIndex, false);
            }
            Boolean realmGet$firstLogin = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$firstLogin();
            if (realmGet$firstLogin != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.firstLoginIndex, rowIndex, realmGet$firstLogin, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.firstLoginIndex, rowIndex, false);
            }
            Boolean realmGet$monetizationOff = ((com_belvemex_models_SettingsRealmProxyInterface) object).realmGet$monetizationOff();
            if (realmGet$monetizationOff != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.monetizationOffIndex, rowIndex, realmGet$monetizationOff, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.monetizationOffIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed Settings and follows the user link down to depth
     * maxDepth; links deeper than that come back null. The cache keeps one copy per source object
     * and records the shallowest depth at which that copy was filled.
     */
    public static Settings createDetachedCopy(Settings realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // With maxDepth 0, this object's values are copied, but the User call at depth 1 returns
        // null. With maxDepth 1, the User copy is called at depth 1, which is within the limit.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // Check if object is already cached
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        // The lookup is keyed by the managed object, so the same row reached twice in the graph
        // yields the same unmanaged instance.
        Settings unmanagedObject;
        // On the first visit, the depth stored with the copy lets a later visit from a shallower
        // depth see that the copy must be refilled.
        if (cachedObject == null) {
            unmanagedObject = new Settings();
            // Reference the Settings instance in the cache so it can be referenced while building the unmanaged graph
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Check if the object in the cache should be updated and if so, update it
            if (currentDepth >= cachedObject.minDepth) {
                // Seen before at the same or a shallower depth: its links already reach at least
                // as deep, so it is returned unchanged.
                return (Settings) cachedObject.object;
            }
            // Seen before only at a deeper level, where its user may have been cut off. The same
            // instance is refilled from this shallower depth, and the recorded depth is lowered to
            // match.
            unmanagedObject = (Settings) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_belvemex_models_SettingsRealmProxyInterface unmanagedCopy = (com_belvemex_models_SettingsRealmProxyInterface) unmanagedObject;
        com_belvemex_models_SettingsRealmProxyInterface realmSource = (com_belvemex_models_SettingsRealmProxyInterface) realmObject;
        // Value fields are copied straight across, and nulls stay null.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());

        // Deep copy of user
        unmanagedCopy.realmSet$user(com_belvemex_models_UserRealmProxy.createDetachedCopy(realmSource.realmGet$user(), currentDepth + 1, maxDepth, cache));
        // Strings and boxed values are passed by reference; they are immutable, so the copy cannot
        // change the source through them.
        unmanagedCopy.realmSet$hash(realmSource.realmGet$hash());
        unmanagedCopy.realmSet$isLogin(realmSource.realmGet$isLogin());
        unmanagedCopy.realmSet$ageFrom(realmSource.realmGet$ageFrom());
        unmanagedCopy.realmSet$ageTo(realmSource.realmGet$ageTo());
        unmanagedCopy.realmSet$gender(realmSource.realmGet$gender());
        unmanagedCopy.realmSet$langFrom(realmSource.realmGet$langFrom());
        unmanagedCopy.realmSet$langTo(realmSource.realmGet$langTo());
        unmanagedCopy.realmSet$userChatStatus(realmSource.realmGet$userChatStatus());
        unmanagedCopy.realmSet$subscribeMessages(realmSource.realmGet$subscribeMessages());
        unmanagedCopy.realmSet$subscribeUserFavorite(realmSource.realmGet$subscribeUserFavorite());
        unmanagedCopy.realmSet$subscribePostLike(realmSource.realmGet$subscribePostLike());
        unmanagedCopy.realmSet$subscribeEmailPrivateChatMessages(realmSource.realmGet$subscribeEmailPrivateChatMessages());
        unmanagedCopy.realmSet$subscribeEmailPostLike(realmSource.realmGet$subscribeEmailPostLike());
        unmanagedCopy.realmSet$subscribeEmailUserFavorite(realmSource.realmGet$subscribeEmailUserFavorite());
        unmanagedCopy.realmSet$subscribePushPrivateChatMessages(realmSource.realmGet$subscribePushPrivateChatMessages());
        unmanagedCopy.realmSet$subscribePushPostLike(realmSource.realmGet$subscribePushPostLike());
        unmanagedCopy.realmSet$subscribePushUserFavorite(realmSource.realmGet$subscribePushUserFavorite());
        unmanagedCopy.realmSet$subscriptionActive(realmSource.realmGet$subscriptionActive());
        unmanagedCopy.realmSet$userLocation(realmSource.realmGet$userLocation());
        unmanagedCopy.realmSet$firstLogin(realmSource.realmGet$firstLogin());
        unmanagedCopy.realmSet$monetizationOff(realmSource.realmGet$monetizationOff());
        return unmanagedObject;
    }

    /**
     * Overwrites an existing managed row with every field of newObject, nulls included, in one
     * builder call. It returns the managed proxy that was passed in.
     */
    static Settings update(Realm realm, SettingsColumnInfo columnInfo, Settings realmObject, Settings newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_belvemex_models_SettingsRealmProxyInterface realmObjectTarget = (com_belvemex_models_SettingsRealmProxyInterface) realmObject;
        com_belvemex_models_SettingsRealmProxyInterface realmObjectSource = (com_belvemex_models_SettingsRealmProxyInterface) newObject;
        Table table = realm.getTable(Settings.class);
        // Collects all new values first; nothing is written to the row until updateExistingObject
        // runs.
        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.maxColumnIndexValue, flags);
        // The key goes in with the other values; copyOrUpdate found this row by the same key, so
        // it equals the stored key.
        builder.addInteger(columnInfo.idIndex, realmObjectSource.realmGet$id());
        User userObj = realmObjectSource.realmGet$user();
        // A null user is written as an empty link, which clears any existing link.
        if (userObj == null) {
            builder.addNull(columnInfo.userIndex);
        } else {
            User cacheuser = (User) cache.get(userObj);
            if (cacheuser != null) {
                builder.addObject(columnInfo.userIndex, cacheuser);
            } else {
                // An uncached User is stored with update forced to true, so a User sharing a key
                // with a stored one updates that row.
                builder.addObject(columnInfo.userIndex, com_belvemex_models_UserRealmProxy.copyOrUpdate(realm, (com_belvemex_models_UserRealmProxy.UserColumnInfo) realm.getSchema().getColumnInfo(User.class), userObj, true, cache, flags));
            }
        }
        builder.addString(columnInfo.hashIndex, realmObjectSource.realmGet$hash());
        builder.addBoolean(columnInfo.isLoginIndex, realmObjectSource.realmGet$isLogin());
        builder.addInteger(columnInfo.ageFromIndex, realmObjectSource.realmGet$ageFrom());
        builder.addInteger(columnInfo.ageToIndex, realmObjectSource.realmGet$ageTo());
        builder.addInteger(columnInfo.genderIndex, realmObjectSource.realmGet$gender());
        builder.addString(columnInfo.langFromIndex, realmObjectSource.realmGet$langFrom());
        builder.addString(columnInfo.langToIndex, realmObjectSource.realmGet$langTo());
        builder.addInteger(columnInfo.userChatStatusIndex, realmObjectSource.realmGet$userChatStatus());
        builder.addBoolean(columnInfo.subscribeMessagesIndex, realmObjectSource.realmGet$subscribeMessages());
        builder.addBoolean(columnInfo.subscribeUserFavoriteIndex, realmObjectSource.realmGet$subscribeUserFavorite());
        builder.addBoolean(columnInfo.subscribePostLikeIndex, realmObjectSource.realmGet$subscribePostLike());
        builder.addBoolean(columnInfo.subscribeEmailPrivateChatMessagesIndex, realmObjectSource.realmGet$subscribeEmailPrivateChatMessages());
        builder.addBoolean(columnInfo.subscribeEmailPostLikeIndex, realmObjectSource.realmGet$subscribeEmailPostLike());
        builder.addBoolean(columnInfo.subscribeEmailUserFavoriteIndex, realmObjectSource.realmGet$subscribeEmailUserFavorite());
        builder.addBoolean(columnInfo.subscribePushPrivateChatMessagesIndex, realmObjectSource.realmGet$subscribePushPrivateChatMessages());
        builder.addBoolean(columnInfo.subscribePushPostLikeIndex, realmObjectSource.realmGet$subscribePushPostLike());
        builder.addBoolean(columnInfo.subscribePushUserFavoriteIndex, realmObjectSource.realmGet$subscribePushUserFavorite());
        builder.addBoolean(columnInfo.subscriptionActiveIndex, realmObjectSource.realmGet$subscriptionActive());
        builder.addBoolean(columnInfo.userLocationIndex, realmObjectSource.realmGet$userLocation());
        builder.addBoolean(columnInfo.firstLoginIndex, realmObjectSource.realmGet$firstLogin());
        builder.addBoolean(columnInfo.monetizationOffIndex, realmObjectSource.realmGet$monetizationOff());

        // Applies all the collected values in a single step.
        builder.updateExistingObject();
        // realmObject is already bound to the row, so it shows the new values without being
        // rebound.
        return realmObject;
    }

    /**
     * Gives other code access to this object's Realm and row; copyOrUpdate and the insert paths
     * read them through this method.
     */
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash is built from the Realm file path, the table name and the row index, the same three
     * values equals compares, so equal proxies hash alike. Field values play no part.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Uses the common seed of 17 and multiplier of 31 to combine the parts; a null name
        // contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by xoring its two halves. Index 5 contributes 5,
        // and index 4294967297 contributes 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class and point at the same row of the same
     * table in the same file; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used instead of instanceof, so an unmanaged Settings never equals a proxy,
        // even when their values are identical.
        if (o == null || getClass() != o.getClass()) return false;

        com_belvemex_models_SettingsRealmProxy aSettings = (com_belvemex_models_SettingsRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aSettings.proxyState.getRealm$realm().getPath();
        // A null path equals only another null path.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSettings.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row indices are compared last, once the file and the table match.
        return proxyState.getRow$realm().getIndex() == aSettings.proxyState.getRow$realm().getIndex();
    }
}
