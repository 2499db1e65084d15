/*
 * Holds one locator-map place that Gson fills and the code only reads. It is not a RealmObject, so
 * its Photo list holds plain unmanaged objects; lat and lng are boxed and are null when the reply
 * omits them.
 */
package com.belvemex.models;

import java.util.List;

/**
 * A place shown on the locator map. Gson builds it from the server reply.
 */
public class Place {

    private Integer placeId;
    private String name;
    private String address;
    private Double lat;
    private Double lng;
    private String mainPhoto;
    private List<Photo> images;

    public Integer getPlaceId() {
        return placeId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public Double getLat() {
        return lat;
    }

    public Double getLng() {
        return lng;
    }

    public String getMainPhoto() {
        return mainPhoto;
    }

    public List<Photo> getImages() {
        return images;
    }
}
