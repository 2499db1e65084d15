// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm;
import android.util.JsonReader;
import org.json.JSONException;
import org.json.JSONObject;
import java.io.IOException;
class ProxyUtils {
    static <E> void setRealmListWithJsonObject(RealmList<E> realmList, JSONObject json, String fieldName) throws JSONException { throw new UnsupportedOperationException(); }
    static <E> RealmList<E> createRealmListWithJsonStream(Class<E> elementClass, JsonReader jsonReader) throws IOException { throw new UnsupportedOperationException(); }
}
