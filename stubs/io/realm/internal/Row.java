// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm.internal;
import io.realm.RealmFieldType;
public interface Row {
    long getIndex();
    Table getTable();
    boolean isNull(long columnIndex);
    long getLong(long columnIndex);
    boolean getBoolean(long columnIndex);
    double getDouble(long columnIndex);
    String getString(long columnIndex);
    long getLink(long columnIndex);
    boolean isNullLink(long columnIndex);
    OsList getModelList(long columnIndex);
    OsList getValueList(long columnIndex, RealmFieldType fieldType);
    void setLong(long columnIndex, long value);
    void setBoolean(long columnIndex, boolean value);
    void setDouble(long columnIndex, double value);
    void setString(long columnIndex, String value);
    void setLink(long columnIndex, long value);
    void nullifyLink(long columnIndex);
    void setNull(long columnIndex);
}
