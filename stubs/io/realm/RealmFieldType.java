// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm;
public enum RealmFieldType { INTEGER, BOOLEAN, STRING, DOUBLE, OBJECT, LIST, STRING_LIST }
