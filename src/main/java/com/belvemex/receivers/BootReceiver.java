/*
 * Makes sure a Settings row exists in the default Realm whenever this broadcast arrives, clears a
 * login flag that has no stored user, and starts LocationService when the stored settings ask for
 * location updates. A missing row is created with id 1 and logged out. An existing row is copied
 * out of Realm so it can be edited outside a transaction, then written back with
 * copyToRealmOrUpdate.
 */
package com.belvemex.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.belvemex.models.Settings;
import com.belvemex.services.LocationService;
import com.belvemex.utils.LogUtils;

import io.realm.Realm;

public class BootReceiver extends BroadcastReceiver {
    public static final String LOG_TAG = "BootReceiver";

    public BootReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception, Realm errors included, is printed and swallowed, so it does not escape
        // onReceive.
        try {
            Realm realm = Realm.getDefaultInstance();
            try {
                Settings settings = realm.where(Settings.class).findFirst();
                LogUtils.debug(LOG_TAG, settings + "");
                if (settings == null) {
                    settings = new Settings();
                    settings.setId(1);
                    settings.setIsLogin(false);

                    realm.beginTransaction();
                    realm.copyToRealm(settings);
                    realm.commitTransaction();
                } else {
                    // The detached copy is what the location check below reads, so it sees the
                    // corrected flag.
                    settings = realm.copyFromRealm(settings);

                    // A login with no stored user is treated as logged out and saved that way.
                    if (settings.getIsLogin() && settings.getUser() == null) {
                        settings.setIsLogin(false);

                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(settings);
                        realm.commitTransaction();
                    }
                }

                // getUserLocation is a nullable Boolean, so it is null-checked before unboxing;
                // only an explicit true starts the service.
                if (settings.getIsLogin() && settings.getUserLocation() != null && settings.getUserLocation()) {
                    Intent updateLocationIntent = new Intent(context, LocationService.class);
                    updateLocationIntent.setAction("action_enabled_location");
                    context.startService(updateLocationIntent);
                }
            } finally {
                realm.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
