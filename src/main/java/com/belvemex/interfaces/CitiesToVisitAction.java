/*
 * Callback that receives a list of City objects through setCities.
 */
package com.belvemex.interfaces;

import com.belvemex.models.City;

import java.util.List;

public interface CitiesToVisitAction {
    void setCities(List<City> cities);
}
