// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm.internal.objectstore;
import io.realm.ImportFlag;
import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import java.util.Set;
public class OsObjectBuilder implements java.io.Closeable {
    public OsObjectBuilder(Table table, long maxColumnIndex, Set<ImportFlag> flags) {}
    public void addInteger(long columnIndex, Integer val) {}
    public void addInteger(long columnIndex, Long val) {}
    public void addBoolean(long columnIndex, Boolean val) {}
    public void addDouble(long columnIndex, Double val) {}
    public void addString(long columnIndex, String val) {}
    public void addNull(long columnIndex) {}
    public void addObject(long columnIndex, RealmModel val) {}
    public <T extends RealmModel> void addObjectList(long columnIndex, RealmList<T> list) {}
    public void addStringList(long columnIndex, RealmList<String> list) {}
    public UncheckedRow createNewObject() { throw new UnsupportedOperationException(); }
    public void updateExistingObject() {}
    public void close() {}
}
