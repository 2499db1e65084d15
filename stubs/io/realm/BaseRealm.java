// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import java.util.List;
abstract class BaseRealm implements java.io.Closeable {
    final long threadId = Thread.currentThread().getId();
    static final ThreadLocal<RealmObjectContext> objectContext = ThreadLocal.withInitial(RealmObjectContext::new);
    /**
     * Unlike Realm, getPath gives null and checkIfValid never throws, even for a closed instance
     * or another thread.
     */
    public String getPath() { return null; }
    void checkIfValid() {}
    public abstract RealmSchema getSchema();
    <E extends RealmModel> E get(Class<E> clazz, long rowIndex, boolean acceptDefaultValue, List<String> excludeFields) { throw new UnsupportedOperationException(); }
    static final class RealmObjectContext {
        void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {}
        BaseRealm getRealm() { return null; }
        Row getRow() { return null; }
        ColumnInfo getColumnInfo() { return null; }
        boolean getAcceptDefaultValue() { return false; }
        List<String> getExcludeFields() { return null; }
        void clear() {}
    }
}
