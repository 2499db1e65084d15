// Stand-in for Realm: a configuration; the in-memory store has only its default one.
package io.realm;

public class RealmConfiguration {

    public static class Builder {

        public Builder() {
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
