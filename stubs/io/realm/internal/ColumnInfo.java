// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm.internal;
public abstract class ColumnInfo {
    protected ColumnInfo(int mapSize) {}
    protected ColumnInfo(ColumnInfo src, boolean mutable) {}
    protected final long addColumnDetails(String javaName, String realmName, OsObjectSchemaInfo objectSchemaInfo) { return 0; }
    protected abstract ColumnInfo copy(boolean mutable);
    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
