// Stand-in for Realm: base class of the models; it has no instance fields.
package io.realm;

public abstract class RealmObject implements RealmModel {

    public static <E extends RealmModel> boolean isManaged(E object) {
        return Realm.isStored(object);
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        return true;
    }
}
