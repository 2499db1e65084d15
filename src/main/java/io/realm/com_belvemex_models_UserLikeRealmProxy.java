// Stand-in for the generated proxy of UserLike, which the tree lacks: the static members the Feed proxy calls.
package io.realm;

import android.util.JsonReader;

import com.belvemex.models.UserLike;
import com.google.gson.Gson;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;

import org.json.JSONObject;

import java.util.Map;
import java.util.Set;

/**
 * The in-memory Realm keeps plain UserLike objects, so copies go through its public API and Gson. It has
 * no rows and reads no JSON streams, so insert, insertOrUpdate and createUsingJsonStream are never
 * reached and throw.
 */
public class com_belvemex_models_UserLikeRealmProxy {

    static final class UserLikeColumnInfo extends ColumnInfo {
        UserLikeColumnInfo() {
            super(0);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return this;
        }

        @Override
        protected void copy(ColumnInfo src, ColumnInfo dst) {
        }
    }

    public static UserLike copyOrUpdate(Realm realm, UserLikeColumnInfo columnInfo, UserLike object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToRealm(object);
    }

    public static UserLike createDetachedCopy(UserLike realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(realmObject), UserLike.class);
    }

    public static UserLike createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        UserLike object = new Gson().fromJson(json.toString(), UserLike.class);
        return realm.copyToRealm(object);
    }

    public static UserLike createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, UserLike object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, UserLike object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }
}
