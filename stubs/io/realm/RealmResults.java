// Stand-in for Realm: the stored objects a query found, as a list taken when it ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int location) {
        return rows.get(location);
    }

    @Override
    public int size() {
        return rows.size();
    }

    /** Deletes these objects from the store; the results are empty afterwards. */
    public boolean deleteAllFromRealm() {
        boolean deleted = !rows.isEmpty();
        Realm.remove(rows);
        rows.clear();
        return deleted;
    }
}
