/*
 * Callback for a chosen Address; SearchCitiesFragment uses it to request that address's details.
 */
package com.belvemex.listeners;

import com.belvemex.models.Address;

public interface CitiesListener {
    void onAddress(Address address);
}
