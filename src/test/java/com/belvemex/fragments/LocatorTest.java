package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.models.Menu;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class LocatorTest extends ServerTestCase {

    @Before
    public void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private static void feed(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
    }

    private static List<String> grid(MainActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView grid = activity.findViewById(R.id.peopleRecyclerView);
        for (int i = 0; grid != null && i < grid.getChildCount(); i++) {
            TextView name = grid.getChildAt(i).findViewById(R.id.nameTextView);
            if (name != null)   // not the loading cell
                names.add(String.valueOf(name.getText()));
        }
        return names;
    }

    /** Logs in, opens the locator and turns its switch on. */
    private MainActivity locator() {
        MainActivity activity = login("anna@example.com", "secret1");
        openMenu(activity, Menu.MenuItem.LOCATOR);
        waitFor("the locator", () -> activity.fragment instanceof LocatorFragment);
        activity.findViewById(R.id.switchLayout).performClick();
        return activity;
    }

    private ObjectNode anna() {
        return server.store().byId(2).profile;
    }

    @Test
    public void thePeopleGridListsTheNearestFirstAndTheMapTabAddsTheMap() {
        MainActivity activity = locator();
        waitFor("the grid", () -> grid(activity).size() == 5);
        // Around Berlin: Vienna, Paris, London, Rome, Madrid.
        List<String> names = grid(activity);
        assertTrue(names.toString(), names.get(0).startsWith("Lukas") && names.get(4).startsWith("Sofia"));

        activity.findViewById(R.id.tabMapButton).performClick();
        waitFor("the map", () -> activity.fragment.getChildFragmentManager().findFragmentById(R.id.mapView) instanceof SupportMapFragment);

        activity.findViewById(R.id.tabPeopleButton).performClick();
        ((RecyclerView) activity.findViewById(R.id.peopleRecyclerView)).getChildAt(0).performClick();
        waitFor("Lukas' profile", () -> activity.fragment instanceof ProfileFragment);
        assertEquals(5, activity.fragment.getArguments().getInt("userId"));
    }

    @Test
    public void theSwitchSharesTheLocationAndStreamsEachFixUntilTurnedOff() {
        anna().put("userShowInMap", 0);
        MainActivity activity = locator();
        waitFor("shown on the map", () -> anna().path("userShowInMap").asInt() == 1);

        feed(41.9, 12.5);   // Rome
        waitFor("the fix", () -> Math.abs(anna().path("userLocationLat").asDouble() - 41.9) < 1e-6);
        // The first fix reloads the grid around the new position.
        waitFor("the grid around Rome", () -> !grid(activity).isEmpty() && grid(activity).get(0).startsWith("Marco"));

        activity.findViewById(R.id.switchLayout).performClick();
        waitFor("hidden from the map", () -> anna().path("userShowInMap").asInt() == 0);
        feed(48.85, 2.35);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(41.9, anna().path("userLocationLat").asDouble(), 1e-6);
    }
}
