// Stand-in for Realm: a query over the in-memory store, run when findAll or findFirst is called.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/** Conditions are joined with AND (the only way the app combines them), so groups change nothing. */
public class RealmQuery<E> {

    private final Class<E> clazz;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private Comparator<Object> order;
    private long limit = Long.MAX_VALUE;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    /** Numbers compare by value whatever their boxed type. */
    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return where(fieldName, v -> Objects.equals(v, value)
                || v instanceof Number && value != null && ((Number) v).longValue() == value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return where(fieldName, v -> Objects.equals(v, value));
    }

    /** A null field never matches. */
    public RealmQuery<E> lessThan(String fieldName, long value) {
        return where(fieldName, v -> v instanceof Number && ((Number) v).longValue() < value);
    }

    /** A null field never matches. */
    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return where(fieldName, v -> v instanceof Number && ((Number) v).longValue() > value);
    }

    public RealmQuery<E> beginGroup() {
        return this;
    }

    public RealmQuery<E> endGroup() {
        return this;
    }

    /** Nulls sort as the smallest values. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        Field field = Realm.field(clazz, fieldName);
        Comparator<Object> ascending = Comparator.comparing(row -> (Comparable) Realm.get(field, row),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? ascending.reversed() : ascending;
        return this;
    }

    public RealmQuery<E> limit(long limit) {
        this.limit = limit;
        return this;
    }

    /** The stored objects that match, sorted then limited. */
    public RealmResults<E> findAll() {
        List<E> rows = new ArrayList<>();
        synchronized (Realm.STORE) {
            for (Object row : Realm.table(clazz)) {
                if (conditions.stream().allMatch(condition -> condition.test(row))) {
                    rows.add(clazz.cast(row));
                }
            }
            if (order != null) {
                rows.sort(order);
            }
        }
        return new RealmResults<>(new ArrayList<>(rows.subList(0, (int) Math.min(limit, rows.size()))));
    }

    public E findFirst() {
        List<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    private RealmQuery<E> where(String fieldName, Predicate<Object> test) {
        Field field = Realm.field(clazz, fieldName);
        conditions.add(row -> test.test(Realm.get(field, row)));
        return this;
    }
}
