/*
 * Callback that receives a list of City objects through setPopularPlaces.
 */
package com.belvemex.interfaces;

import com.belvemex.models.City;

import java.util.List;

public interface PopularPlacesAction {
    void setPopularPlaces(List<City> cities);
}
