// Stand-in for the best-location-strategy library's listener (com.location.bestlocationstrategy).
package com.location.bestlocationstrategy;

import android.location.Location;

public interface LocationChangesListener {

    /** A fix better than the last one delivered. */
    void onLocationChanged(Location location);

    /** The location service was reached; updates can start. */
    void onConnected();

    /** No location service, no provider or no permission. */
    void onFailure(String error);

    /** A provider was switched on or off. */
    void onConnectionStatusChanged();
}
