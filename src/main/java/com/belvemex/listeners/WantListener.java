/*
 * Callback receiving a City together with its int position.
 */
package com.belvemex.listeners;

import com.belvemex.models.City;

public interface WantListener {
    void onClick(City city, int position);
}
