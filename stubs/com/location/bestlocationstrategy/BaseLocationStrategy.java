// Stand-in for the best-location-strategy library's strategy (com.location.bestlocationstrategy): fixes from Android's LocationManager, GPS and network providers.
package com.location.bestlocationstrategy;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Requests updates from the GPS and network providers with the set period (ms) and displacement
 * (m), or a single fix when periodical updates are off, and hands on each fix that is better than
 * the last one.
 */
public class BaseLocationStrategy {

    // A fix this much newer than the last one replaces it whatever its accuracy.
    private static final long STALE_MILLIS = 2 * 60 * 1000;
    // A newer fix may be this much less accurate and still replace the last one.
    private static final float ACCURACY_SLACK_METERS = 50f;

    private final LocationManager locationManager;
    private final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (isBetter(location, lastLocation)) {
                lastLocation = location;
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (listener != null) {
                listener.onConnectionStatusChanged();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            if (listener != null) {
                listener.onConnectionStatusChanged();
            }
        }
    };

    private int displacement;
    private long periodicalUpdateTime;
    private boolean periodicalUpdateEnabled;
    private LocationChangesListener listener;
    private Location lastLocation;
    private boolean updating;

    BaseLocationStrategy(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** Smallest movement in meters between two periodical fixes. */
    public void setDisplacement(int displacement) {
        this.displacement = displacement;
    }

    /** Period in milliseconds between periodical fixes. */
    public void setPeriodicalUpdateTime(int periodicalUpdateTime) {
        this.periodicalUpdateTime = periodicalUpdateTime;
    }

    public void setPeriodicalUpdateEnabled(boolean periodicalUpdateEnabled) {
        this.periodicalUpdateEnabled = periodicalUpdateEnabled;
    }

    /** Keeps the listener, reports the connection and starts the updates. */
    public void startListeningForLocationChanges(LocationChangesListener listener) {
        this.listener = listener;
        if (locationManager == null) {
            listener.onFailure("No location service");
            return;
        }
        listener.onConnected();
        startLocationUpdates();
    }

    public void stopListeningForLocationChanges() {
        stopLocationUpdates();
        listener = null;
    }

    public void startLocationUpdates() {
        if (locationManager == null || updating) {
            return;
        }
        List<String> providers = providers();
        if (providers.isEmpty()) {
            fail("No GPS or network location provider");
            return;
        }
        try {
            for (String provider : providers) {
                if (periodicalUpdateEnabled) {
                    locationManager.requestLocationUpdates(provider, periodicalUpdateTime, displacement,
                            locationListener, Looper.getMainLooper());
                } else {
                    locationManager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper());
                }
            }
            updating = true;
        } catch (SecurityException e) {
            locationManager.removeUpdates(locationListener);
            fail("Location permission missing");
        }
    }

    public void stopLocationUpdates() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }
        updating = false;
    }

    /** The best of the last delivered fix and the providers' last known ones; null if none. */
    public Location getLastLocation() {
        Location best = lastLocation;
        if (locationManager != null) {
            for (String provider : providers()) {
                try {
                    Location known = locationManager.getLastKnownLocation(provider);
                    if (isBetter(known, best)) {
                        best = known;
                    }
                } catch (SecurityException e) {
                    // Without permission only the delivered fixes count.
                }
            }
        }
        return best;
    }

    private List<String> providers() {
        List<String> all = locationManager.getAllProviders();
        List<String> providers = new ArrayList<>();
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (all.contains(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    private void fail(String error) {
        if (listener != null) {
            listener.onFailure(error);
        }
    }

    private static boolean isBetter(Location candidate, Location current) {
        if (candidate == null) {
            return false;
        }
        if (current == null) {
            return true;
        }
        long newer = candidate.getTime() - current.getTime();
        if (newer > STALE_MILLIS) {
            return true;
        }
        if (newer < -STALE_MILLIS) {
            return false;
        }
        float candidateAccuracy = candidate.hasAccuracy() ? candidate.getAccuracy() : Float.MAX_VALUE;
        float currentAccuracy = current.hasAccuracy() ? current.getAccuracy() : Float.MAX_VALUE;
        if (candidateAccuracy < currentAccuracy) {
            return true;
        }
        return newer > 0 && candidateAccuracy <= currentAccuracy + ACCURACY_SLACK_METERS;
    }
}
