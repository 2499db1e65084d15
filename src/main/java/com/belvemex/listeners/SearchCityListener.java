/*
 * Same shape as CitiesListener: one callback receiving an Address.
 */
package com.belvemex.listeners;

import com.belvemex.models.Address;

public interface SearchCityListener {
    void onAddress(Address address);
}
