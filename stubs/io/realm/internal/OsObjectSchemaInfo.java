// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm.internal;
import io.realm.RealmFieldType;
public class OsObjectSchemaInfo {
    public long getMaxColumnIndex() { return 0; }
    public static class Builder {
        public Builder(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {}
        public Builder addPersistedProperty(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) { return this; }
        public Builder addPersistedValueListProperty(String name, RealmFieldType type, boolean isRequired) { return this; }
        public Builder addPersistedLinkProperty(String name, RealmFieldType type, String linkedClassName) { return this; }
        public OsObjectSchemaInfo build() { return new OsObjectSchemaInfo(); }
    }
}
