package com.belvemex.services;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.belvemex.models.Settings;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;

import io.realm.Realm;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationService extends Service {

    private static final String LOG_TAG = "LocationService";
    private LocationManager locationManager;
    private double latitude;
    private double longitude;
    private int timeRepeatLocation = 1;
    /**
     * This is computed once, when the field is initialised, so changing timeRepeatLocation later
     * does not update it. 1 minute gives 1 * 60 * 1000 = 60,000 ms.
     */
    private int timeRepeatLocationMilliseconds = timeRepeatLocation * 60 * 1000;
    private MyLocationListener listener;
    private Socket socket;
    private String hash;
    private boolean initLocation;
    private Map<String, Boolean> enabledLocation = new LinkedHashMap<>();
    private int countTick;
    private boolean locationStatus;
    private long lastTimeGPS;
    private static PowerManager.WakeLock wakeLock;
    private boolean isListener;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(LOG_TAG, "onCreate");

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        listener = new MyLocationListener();

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "com.belvemex.get.service.LocationService");
        wakeLock.setReferenceCounted(true);

        // From API 26 a started service must call startForeground. getNotification also needs
        // NotificationChannel, which exists only from API 26 on.
        if (Build.VERSION.SDK_INT >= 26) {
            startForeground(12345678, getNotification());
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(LOG_TAG, "onStartCommand " + initLocation);

        Realm mRealm = Realm.getDefaultInstance();

        try {
            // If no Settings row exists, hash keeps its previous value, which is null on first
            // start.
            Settings settings = mRealm.where(Settings.class).findFirst();
            if (settings != null) {
                hash = settings.getHash();
            }
        } finally {
            mRealm.close();
        }

        if (intent != null) {
            String action = intent.getAction();

            if (action != null) {
                switch (action) {
                    case "action_my_location":
                        sendMyLocation();
                        break;
                    case "action_disabled_location":
                        locationManager.removeUpdates(listener);
                        break;
                    case "action_enabled_location":
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED
                                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {

                            // Seeds the provider state before requesting fixes, so a later status
                            // reflects the current settings.
                            enabledLocation.put(LocationManager.GPS_PROVIDER, locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER));
                            enabledLocation.put(LocationManager.NETWORK_PROVIDER, locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));

                            // One-shot requests are made on both providers, and each may deliver
                            // its own fix to the same listener.
                            locationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, listener, Looper.getMainLooper());
                            locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, listener, Looper.getMainLooper());
                        }
                        break;
                    case "action_status_location":
                        if (initLocation) {
                            sendStatusLocation();
                        } else {
                            // A status request that arrives before any provider or location
                            // callback is deferred. The next fix sends it.
                            locationStatus = true;
                        }
                        break;
                }
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void sendStatusLocation() {
        // Reports true if any provider is recorded as enabled. An empty map reports false.
        sendStatusLocation(enabledLocation.containsValue(true));
    }

    private void sendMyLocation() {
        Intent intent = new Intent();
        intent.setAction("com.belvemex.get_my_location");
        intent.setPackage(getPackageName());
        // These are the last stored coordinates, or 0.0 before the first fix.
        intent.putExtra("lat", latitude);
        intent.putExtra("lng", longitude);
        sendBroadcast(intent);
    }

    private void sendStatusLocation(boolean action) {
        Intent intent = new Intent();
        intent.setAction("com.belvemex.get_status_location");
        intent.putExtra("action", action);
        sendBroadcast(intent);
        locationStatus = false;
    }

    private class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(final Location loc) {
            // Holds the CPU for at most 60 s. The lock is reference counted, so each acquire is
            // balanced only by the server's "updateUserLatLng" reply or by the timeout.
            wakeLock.acquire(60 * 1000);
            countTick = 0;
            initLocation = true;
            enabledLocation.put(loc.getProvider(), true);
            LogUtils.debug(LOG_TAG, "onLocationChanged " + loc);

            latitude = loc.getLatitude();
            longitude = loc.getLongitude();

            long now = System.currentTimeMillis();

            if (loc.getProvider().equals("gps")) {
                lastTimeGPS = now;
            }

            try {
                // A network fix is dropped only while GPS is marked enabled and a GPS fix arrived
                // within the last timeRepeatLocationMilliseconds. With 60,000 ms, a GPS fix at t=0
                // suppresses a network fix at t=45,000 but not one at t=70,000.
                if (loc.getProvider().equals("network") && enabledLocation.containsKey("gps") && enabledLocation.get("gps") && (lastTimeGPS + timeRepeatLocationMilliseconds) >= now) {
                    // A recent GPS fix takes precedence over this network fix
                } else {

                    // While a status request is pending, the coordinate broadcast is skipped and
                    // the status is sent at the end instead.
                    if (!locationStatus) {
                        sendMyLocation();
                    }


                    if (socket != null && socket.connected()) {
                        updateUserLatLng(loc);

                    } else {

                        IO.Options options = new IO.Options();
                        // Reconnection is off, so a dropped socket is replaced by a fresh one on
                        // the next fix instead of retrying on its own.
                        options.reconnection = false;
                        options.reconnectionAttempts = 0;

                        if (socket != null) {
                            socket.off();
                            socket.close();
                        }

                        socket = IO.socket(Constants.SOCKET_HOST, options);

                        socket.on(Socket.EVENT_CONNECT, new Emitter.Listener() {
                            @Override
                            public void call(Object... args) {
                                LogUtils.debug(LOG_TAG, "EVENT_CONNECT");

                                // Sends the fix captured when this socket was created, because the
                                // emit can only happen once the connection is up.
                                updateUserLatLng(loc);

                            }
                        }).on("updateUserLatLng", new Emitter.Listener() {
                            @Override
                            public void call(Object... args) {
                                LogUtils.debug(LOG_TAG, "updateUserLatLng: " + args[0]);

                                if (wakeLock.isHeld()) {
                                    wakeLock.release();
                                }
                            }
                        }).on(Socket.EVENT_DISCONNECT, new Emitter.Listener() {
                            @Override
                            public void call(Object... args) {
                                LogUtils.debug(LOG_TAG, "EVENT_DISCONNECT");
                            }
                        });

                        socket.connect();
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (locationStatus) {
                sendStatusLocation();
            }
        }

        @Override
        public void onProviderDisabled(String provider) {
            // countTick groups provider events in pairs. The second event of a pair broadcasts the
            // status, and the next event starts a new pair. For example, gps off (1), then network
            // off (2), broadcasts once.
            if (countTick == 2) {
                countTick = 0;
            }

            countTick++;
            initLocation = true;
            LogUtils.debug(LOG_TAG, "onProviderDisabled " + provider);
            enabledLocation.put(provider, false);

            if (countTick == 2) {
                sendStatusLocation();
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            if (countTick == 2) {
                countTick = 0;
            }

            countTick++;
            initLocation = true;
            LogUtils.debug(LOG_TAG, "onProviderEnabled " + provider);
            enabledLocation.put(provider, true);

            if (countTick == 2) {
                sendStatusLocation();
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            LogUtils.debug(LOG_TAG, "onStatusChanged " + provider + " " + status + " " + extras);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started, not bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        Log.d(LOG_TAG, "onDestroy");

        if (locationManager != null) {
            locationManager.removeUpdates(listener);
        }

        if (socket != null) {
            socket.off();
            socket.close();
        }
    }

    private void updateUserLatLng(Location loc) {
        try {
            JSONObject locJson = new JSONObject();
            locJson.put("hash", hash);
            locJson.put("lat", loc.getLatitude());
            locJson.put("lng", loc.getLongitude());

            socket.emit("updateUserLatLng", locJson.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private Notification getNotification() {
        NotificationChannel channel = new NotificationChannel("channel_01", "My Channel", NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);

        return new Notification.Builder(getApplicationContext(), "channel_01")
                .setAutoCancel(true)
                .build();
    }
}
