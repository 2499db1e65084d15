// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm.internal;
import io.realm.ProxyState;
import io.realm.RealmModel;
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
    ProxyState realmGet$proxyState();
    final class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;
        public CacheData(int minDepth, E object) { this.minDepth = minDepth; this.object = object; }
    }
}
