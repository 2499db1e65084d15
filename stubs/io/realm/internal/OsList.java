// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm.internal;
public class OsList {
    public OsList(UncheckedRow row, long columnIndex) {}
    public long size() { return 0; }
    public void addRow(long targetRowIndex) {}
    public void setRow(long pos, long targetRowIndex) {}
    public void addNull() {}
    public void addString(String value) {}
    public void removeAll() {}
}
