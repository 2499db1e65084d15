// Stand-in for the generated proxy of Attachment, which the tree lacks: the static members the Feed proxy calls.
package io.realm;

import android.util.JsonReader;

import com.belvemex.models.Attachment;
import com.google.gson.Gson;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;

import org.json.JSONObject;

import java.util.Map;
import java.util.Set;

/**
 * The in-memory Realm keeps plain Attachment objects, so copies go through its public API and Gson. It has
 * no rows and reads no JSON streams, so insert, insertOrUpdate and createUsingJsonStream are never
 * reached and throw.
 */
public class com_belvemex_models_AttachmentRealmProxy {

    static final class AttachmentColumnInfo extends ColumnInfo {
        AttachmentColumnInfo() {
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

    public static Attachment copyOrUpdate(Realm realm, AttachmentColumnInfo columnInfo, Attachment object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return realm.copyToRealm(object);
    }

    public static Attachment createDetachedCopy(Attachment realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(realmObject), Attachment.class);
    }

    public static Attachment createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) {
        Attachment object = new Gson().fromJson(json.toString(), Attachment.class);
        return realm.copyToRealm(object);
    }

    public static Attachment createUsingJsonStream(Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException();
    }

    public static long insert(Realm realm, Attachment object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }

    public static long insertOrUpdate(Realm realm, Attachment object, Map<RealmModel, Long> cache) {
        throw new UnsupportedOperationException();
    }
}
