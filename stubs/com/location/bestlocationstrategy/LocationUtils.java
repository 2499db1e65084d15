// Stand-in for the best-location-strategy library's factory (com.location.bestlocationstrategy).
package com.location.bestlocationstrategy;

import android.content.Context;

public class LocationUtils {

    /** A strategy over Android's LocationManager (GPS and network providers). */
    public static BaseLocationStrategy getLocationStatergy(Context context) {
        return new BaseLocationStrategy(context.getApplicationContext());
    }
}
