// Stand-in for Realm: declarations the generated proxies in src/main/java/io/realm compile against; the in-memory store never calls them.
package io.realm;
public enum ImportFlag { CHECK_SAME_VALUES_BEFORE_SET }
