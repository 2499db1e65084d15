/*
 * Runs the boot path under Robolectric: a logged-in user turns sharing on in the locator screen,
 * then a boot-completed broadcast must make the app ask to start LocationService. Robolectric only
 * records started services, so the test starts that service itself from the recorded intent. It
 * then feeds a GPS fix to the shadow location manager and polls the test server until the stored
 * profile with id 2 holds that fix.
 */
package com.belvemex.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.fragments.LocatorFragment;
import com.belvemex.models.Menu;
import com.belvemex.services.LocationService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class BootTest extends ServerTestCase {

    @Test
    public void afterBootTheLocationServiceSendsOneFixOnItsOwnSocket() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before login so that location reads are allowed from the start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);

        // Anna shares her location, then the phone restarts.
        MainActivity activity = login("anna@example.com", "secret1");
        openMenu(activity, Menu.MenuItem.LOCATOR);
        waitFor("the locator", () -> activity.fragment instanceof LocatorFragment);
        activity.findViewById(R.id.switchLayout).performClick();
        finish();

        // setPackage restricts delivery to this app, so its own manifest receivers get the
        // broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        waitFor("the started service", () -> shadowOf(app).peekNextStartedService() != null);
        // peek only looks at the queue, while get removes the recorded intent so it can build the
        // service below.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LocationService.class.getName(), start.getComponent().getClassName());
        // Runs onCreate and then onStartCommand with flags 0 and start id 1, which the recorded
        // start request alone would never trigger.
        Robolectric.buildService(LocationService.class, start).create().startCommand(0, 1);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.2);
        fix.setLongitude(16.37);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
        // path yields a missing node whose asDouble is 0, so until the fix is stored the
        // difference stays 48.2 and the wait keeps polling.
        waitFor("the fix on the server", () -> Math.abs(server.store().byId(2).profile.path("userLocationLat").asDouble() - 48.2) < 1e-6);
        assertEquals(16.37, server.store().byId(2).profile.path("userLocationLng").asDouble(), 1e-6);
    }
}
