package com.belvemex.models;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.Objects;

/**
 * A map marker for a User or a Place. Two items are equal when they hold equal objects, wherever
 * they are placed.
 */
public class CustomClusterItem implements ClusterItem {

    private final LatLng position;
    private final Object object;

    public CustomClusterItem(LatLng position, Object object) {
        this.position = position;
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public LatLng getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public String getSnippet() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CustomClusterItem)) return false;
        return Objects.equals(object, ((CustomClusterItem) o).object);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(object);
    }
}
