/*
 * Overloaded click callback that accepts either a User or a Place.
 */
package com.belvemex.listeners;

import com.belvemex.models.Place;
import com.belvemex.models.User;

public interface LocatorListener {
    void onClick(User user);
    void onClick(Place place);
}
