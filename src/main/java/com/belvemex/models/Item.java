package com.belvemex.models;

import java.util.Objects;

/**
 * One row of a list adapter: the view type id, the object it shows and, where the adapter needs
 * it, an index.
 */
public class Item<T> {

    private int id;
    private T object;
    private int index;

    public Item(int id, T object) {
        this.id = id;
        this.object = object;
    }

    public Item(int id, T object, int index) {
        this(id, object);
        this.index = index;
    }

    public int getId() {
        return id;
    }

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Item)) return false;
        Item<?> item = (Item<?>) o;
        return id == item.id && index == item.index && Objects.equals(object, item.object);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, object, index);
    }
}
