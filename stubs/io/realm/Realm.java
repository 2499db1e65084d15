// Stand-in for Realm: an in-memory object store, shared by all threads, behind the Realm calls the app makes.
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.Table;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Rows are the stored model objects themselves, kept per class in insertion order. Objects with a
 * {@link PrimaryKey} are rows of their own class wherever they are stored (so links to them are
 * shared); other nested objects are stored as private copies inside their owner. Every access to
 * the store holds {@link #STORE}; write transactions are serialised across threads by a lock held
 * from beginTransaction to commitTransaction (or close).
 */
public class Realm extends BaseRealm {

    static final Object STORE = new Object();
    private static final Map<Class<?>, List<Object>> TABLES = new HashMap<>();
    private static final Set<Object> STORED = Collections.newSetFromMap(new IdentityHashMap<>());
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    private static final ReentrantLock WRITE = new ReentrantLock();

    private int transactions;

    public interface Transaction {
        void execute(Realm realm);
    }

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    /** Empties the store; there is a single, default store whatever the configuration. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        synchronized (STORE) {
            TABLES.clear();
            STORED.clear();
        }
        return true;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(clazz);
    }

    public void beginTransaction() {
        WRITE.lock();
        transactions++;
    }

    public void commitTransaction() {
        WRITE.unlock();
        transactions--;
    }

    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    /** Stores a deep copy; throws if a row with the same primary key is already stored. */
    public <E extends RealmModel> E copyToRealm(E object) {
        return store(object, false);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    /** Stores a deep copy, replacing every field of the row with the same primary key if there is one. */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        if (object != null && primaryKey(object.getClass()) == null) {
            throw new IllegalArgumentException(object.getClass().getSimpleName() + " has no @PrimaryKey, it cannot be updated");
        }
        return store(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealmOrUpdate(object));
        }
        return copies;
    }

    /** Returns a deep copy that is detached from the store. */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        synchronized (STORE) {
            return (E) copy(notNull(realmObject), new IdentityHashMap<>(), null);
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        List<E> copies = new ArrayList<>();
        for (E realmObject : realmObjects) {
            copies.add(copyFromRealm(realmObject));
        }
        return copies;
    }

    public void delete(Class<? extends RealmModel> clazz) {
        synchronized (STORE) {
            List<Object> rows = TABLES.remove(clazz);
            if (rows != null) {
                rows.forEach(STORED::remove);
            }
        }
    }

    public void deleteAll() {
        deleteRealm(null);
    }

    /** A transaction left open is ended (its changes are kept, there is no rollback). */
    @Override
    public void close() {
        while (transactions > 0) {
            commitTransaction();
        }
    }

    static List<Object> table(Class<?> clazz) {
        return TABLES.getOrDefault(clazz, Collections.emptyList());
    }

    static void remove(List<?> rows) {
        synchronized (STORE) {
            Set<Object> doomed = Collections.newSetFromMap(new IdentityHashMap<>());
            doomed.addAll(rows);
            rows.forEach(STORED::remove);
            for (List<Object> table : TABLES.values()) {
                table.removeIf(doomed::contains);
            }
        }
    }

    static boolean isStored(Object object) {
        synchronized (STORE) {
            return STORED.contains(object);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E store(E object, boolean update) {
        synchronized (STORE) {
            boolean stored = STORED.contains(notNull(object));
            E copy = (E) copy(object, new IdentityHashMap<>(), update);
            if (!stored && primaryKey(object.getClass()) == null) {
                addRow(copy);
            }
            return copy;
        }
    }

    /**
     * Deep-copies a value. With update null the copy is detached; otherwise it is made for the
     * store: a stored object stays itself and an object with a primary key becomes (or, when
     * update is true, overwrites) the row with that key.
     */
    private static Object copy(Object value, Map<Object, Object> done, Boolean update) {
        if (value instanceof RealmList) {
            RealmList<Object> list = new RealmList<>();
            for (Object element : (RealmList<?>) value) {
                list.add(copy(element, done, update));
            }
            return list;
        }
        if (!(value instanceof RealmModel) || update != null && STORED.contains(value)) {
            return value;
        }
        Object copy = done.get(value);
        if (copy != null) {
            return copy;
        }
        Class<?> clazz = value.getClass();
        Field key = update == null ? null : primaryKey(clazz);
        if (key != null) {
            Object id = get(key, value);
            for (Object row : table(clazz)) {
                if (java.util.Objects.equals(get(key, row), id)) {
                    copy = row;
                }
            }
            if (copy != null && !update) {
                throw new RealmPrimaryKeyConstraintException(clazz.getSimpleName() + " with primary key " + id + " is already stored");
            }
        }
        if (copy == null) {
            copy = newInstance(clazz);
            if (key != null) {
                addRow(copy);
            }
        }
        done.put(value, copy);
        for (Field field : fields(clazz)) {
            set(field, copy, copy(get(field, value), done, update));
        }
        return copy;
    }

    private static void addRow(Object row) {
        TABLES.computeIfAbsent(row.getClass(), c -> new ArrayList<>()).add(row);
        STORED.add(row);
    }

    private static <E> E notNull(E object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied");
        }
        return object;
    }

    /** The persisted fields: every instance field up the class chain, except static and transient ones. */
    static List<Field> fields(Class<?> clazz) {
        return FIELDS.computeIfAbsent(clazz, k -> {
            List<Field> fields = new ArrayList<>();
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            return fields;
        });
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid field name: " + clazz.getSimpleName() + "." + name);
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(Class<?> clazz) {
        try {
            Constructor<?> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
    }

    // ---- declared for the generated proxies in src/main/java/io/realm, which the store never calls ----

    @Override
    public RealmSchema getSchema() {
        throw new UnsupportedOperationException();
    }

    Table getTable(Class<? extends RealmModel> clazz) {
        throw new UnsupportedOperationException();
    }

    <E extends RealmModel> E createObjectInternal(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) {
        throw new UnsupportedOperationException();
    }
}
