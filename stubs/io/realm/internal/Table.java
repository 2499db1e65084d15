// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm.internal;
public class Table {
    public static final long NO_MATCH = -1;
    public String getName() { return null; }
    public long getNativePtr() { return 0; }
    public UncheckedRow getUncheckedRow(long index) { throw new UnsupportedOperationException(); }
    public long findFirstLong(long columnIndex, long value) { return NO_MATCH; }
    public long findFirstNull(long columnIndex) { return NO_MATCH; }
    public void setLong(long columnIndex, long rowIndex, long value, boolean isDefault) {}
    public void setBoolean(long columnIndex, long rowIndex, boolean value, boolean isDefault) {}
    public void setDouble(long columnIndex, long rowIndex, double value, boolean isDefault) {}
    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {}
    public void setLink(long columnIndex, long rowIndex, long value, boolean isDefault) {}
    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {}
    public static void throwDuplicatePrimaryKeyException(Object value) { throw new io.realm.exceptions.RealmPrimaryKeyConstraintException("Primary key " + value + " is already stored"); }
    public static long nativeFindFirstInt(long nativeTablePtr, long columnIndex, long value) { return NO_MATCH; }
    public static long nativeFindFirstNull(long nativeTablePtr, long columnIndex) { return NO_MATCH; }
    public static void nativeSetLong(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {}
    public static void nativeSetBoolean(long nativeTablePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) {}
    public static void nativeSetDouble(long nativeTablePtr, long columnIndex, long rowIndex, double value, boolean isDefault) {}
    public static void nativeSetString(long nativeTablePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {}
    public static void nativeSetLink(long nativeTablePtr, long columnIndex, long rowIndex, long value, boolean isDefault) {}
    public static void nativeNullifyLink(long nativeTablePtr, long columnIndex, long rowIndex) {}
    public static void nativeSetNull(long nativeTablePtr, long columnIndex, long rowIndex, boolean isDefault) {}
}
