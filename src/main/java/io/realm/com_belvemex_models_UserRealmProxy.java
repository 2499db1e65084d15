// Stand-in for the generated proxy of User, which the tree lacks: the static members the Dialog and Settings proxies call.
package io.realm;

import android.util.JsonReader;

import com.belvemex.models.User;
import com.google.gson.Gson;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;

import org.json.JSONObject;

import java.util.Map;
import java.util.Set;

/**
 * The in-memory Realm keeps plain User objects, so copies go through its public API and Gson. It has
 * no rows and reads no JSON streams, so insert, insertOrUpdate and createUsingJsonStream are never
 * reached and throw.
 */
public class com_belvemex_models_UserRealmProxy {

    static final class UserColumnInfo extends ColumnInfo {
        UserColumnInfo() {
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

    public static User copyOrUpdate(Realm realm, UserColumnInfo columnInfo, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(realmObject), User.class);
    }

    public static User createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        User object = new Gson().fromJson(json.toString(), User.class);
        return update ? realm.copyToRealmOrUpdate(object) : realm.copyToRealm(object);
    }

    public static User createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, User object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, User object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }
}
