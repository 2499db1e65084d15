// Stand-in for Realm: marks a class whose objects the store keeps.
package io.realm;

public interface RealmModel {
}
