/*
 * Exercises the locator screen: the switch that shares Anna's position, the people grid sorted by
 * distance, the map tab, and the map's callbacks. Location fixes go in through Robolectric's
 * LocationManager shadow and are checked in the store's profile for user 2. Without Play services,
 * playServices builds dynamic proxies for the map's delegate interfaces. These proxies record each
 * call's name in mapCalls and keep the camera-idle listener in cameraIdle, which idleCamera then
 * fires by reflection. allowLocation runs before each test, so the screen finds the permissions
 * granted and GPS enabled.
 */
package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.models.Menu;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.gms.maps.SupportMapFragment;

import android.graphics.Point;

import com.belvemex.models.CustomClusterItem;
import com.belvemex.models.User;
import com.google.maps.android.clustering.algo.StaticCluster;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.gson.Gson;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.Collections;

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

    /**
     * Simulates one GPS fix with 5 m accuracy and the current time. It then advances the main
     * looper by 11 seconds, so work posted with delays up to that long gets to run.
     */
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

    /**
     * Returns the names in the grid cells. Cells without a nameTextView are skipped, and a missing
     * grid gives an empty list.
     */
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
        // One click turns the switch on; tests click it again to turn it off.
        activity.findViewById(R.id.switchLayout).performClick();
        return activity;
    }

    /**
     * Fetched from the store on each call, so the waits below read the current value.
     */
    private ObjectNode anna() {
        return server.store().byId(2).profile;
    }

    @Test
    public void thePeopleGridListsTheNearestFirstAndTheMapTabAddsTheMap() {
        MainActivity activity = locator();
        // Five people are expected around the starting position.
        waitFor("the grid", () -> grid(activity).size() == 5);
        // Around Berlin: Vienna, Paris, London, Rome, Madrid.
        List<String> names = grid(activity);
        // Only the nearest (first) and farthest (last) are checked; on failure the message shows
        // the whole order.
        assertTrue(names.toString(), names.get(0).startsWith("Lukas") && names.get(4).startsWith("Sofia"));

        activity.findViewById(R.id.tabMapButton).performClick();
        waitFor("the map", () -> activity.fragment.getChildFragmentManager().findFragmentById(R.id.mapView) instanceof SupportMapFragment);

        activity.findViewById(R.id.tabPeopleButton).performClick();
        ((RecyclerView) activity.findViewById(R.id.peopleRecyclerView)).getChildAt(0).performClick();
        // Tapping the first cell opens that user's profile, and its userId argument must be 5.
        waitFor("Lukas' profile", () -> activity.fragment instanceof ProfileFragment);
        assertEquals(5, activity.fragment.getArguments().getInt("userId"));
    }

    @Test
    public void theSwitchSharesTheLocationAndStreamsEachFixUntilTurnedOff() {
        // Sharing is switched off in the store first, so the switch's effect can be seen.
        anna().put("userShowInMap", 0);
        MainActivity activity = locator();
        waitFor("shown on the map", () -> anna().path("userShowInMap").asInt() == 1);

        feed(41.9, 12.5);   // Rome
        // The fix reaches the store as userLocationLat, compared with a 1e-6 tolerance.
        waitFor("the fix", () -> Math.abs(anna().path("userLocationLat").asDouble() - 41.9) < 1e-6);
        // The first fix reloads the grid around the new position.
        waitFor("the grid around Rome", () -> !grid(activity).isEmpty() && grid(activity).get(0).startsWith("Marco"));

        // With the switch off, a later fix must not be sent: 500 ms after the Paris fix, the
        // latitude still reads 41.9.
        activity.findViewById(R.id.switchLayout).performClick();
        waitFor("hidden from the map", () -> anna().path("userShowInMap").asInt() == 0);
        feed(48.85, 2.35);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(41.9, anna().path("userLocationLat").asDouble(), 1e-6);
    }

    @Test
    public void theTabsComeBackWhenSharingIsTurnedOnAgain() {
        MainActivity activity = locator();
        waitFor("the grid", () -> !grid(activity).isEmpty());
        activity.findViewById(R.id.switchLayout).performClick();
        // Turning sharing off makes the map tab button INVISIBLE. Turning it on shows both tab
        // buttons again, and the map tab still opens the map.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.tabMapButton).getVisibility());
        activity.findViewById(R.id.switchLayout).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabPeopleButton).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tabMapButton).getVisibility());
        activity.findViewById(R.id.tabMapButton).performClick();
        waitFor("the map", () -> activity.fragment.getChildFragmentManager().findFragmentById(R.id.mapView) instanceof SupportMapFragment);
    }

    // The map's view of Europe, from Madrid to Vienna.
    private static final VisibleRegion EUROPE = new VisibleRegion(new LatLng(35, -10), new LatLng(35, 30),
            new LatLng(60, -10), new LatLng(60, 30), new LatLngBounds(new LatLng(35, -10), new LatLng(60, 30)));
    /**
     * Holds the name of every proxied call except equals, hashCode and toString. It is
     * synchronized so that appends and the waits' contains checks do not race.
     */
    private final List<String> mapCalls = Collections.synchronizedList(new ArrayList<>());
    /**
     * The listener the fragment passed to setOnCameraIdleListener; it stays null until that call
     * is made.
     */
    private Object cameraIdle;

    /** What Play services would put behind the map: it records the calls and answers with the view above. */
    private Object playServices(Class<?> type) {
        // Each proxy implements the one interface given. equals, hashCode and toString are
        // answered by identity and name without being recorded.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> r = method.getReturnType();
            if (name.equals("equals"))
                return proxy == args[0];
            if (name.equals("hashCode"))
                return System.identityHashCode(proxy);
            if (name.equals("toString"))
                return type.getSimpleName();
            // Every other call is recorded by name before its answer is chosen.
            mapCalls.add(name);
            if (name.equals("setOnCameraIdleListener"))
                cameraIdle = args[0];
            // Geometry getters get fixed answers: the EUROPE region, a camera at (50, 10) with
            // zoom 4, and the point (100, 100) for screen projections.
            if (r == VisibleRegion.class)
                return EUROPE;
            if (r == CameraPosition.class)
                return new CameraPosition(new LatLng(50, 10), 4, 0, 0);
            if (r == LatLng.class)
                return new LatLng(50, 10);
            if (r == IObjectWrapper.class)
                return ObjectWrapper.wrap(new Point(100, 100));
            // Primitives get zero or false, and strings get the empty string. Any other interface
            // return type gets a new proxy, so nested delegates also record their calls; other
            // classes get null.
            if (r == boolean.class)
                return false;
            if (r == int.class)
                return 0;
            if (r == float.class)
                return 0f;
            if (r == double.class)
                return 0d;
            if (r == long.class)
                return 0L;
            if (r == String.class)
                return "";
            return r.isInterface() ? playServices(r) : null;
        });
    }

    /**
     * Calls onCameraIdle on the stored listener by reflection. setAccessible lets the call work
     * even when the listener's class is not public, and it throws if no listener was set.
     */
    private void idleCamera() throws Exception {
        Method onCameraIdle = cameraIdle.getClass().getMethod("onCameraIdle");
        onCameraIdle.setAccessible(true);
        onCameraIdle.invoke(cameraIdle);
    }

    @Test
    public void theMapsCallbacksFetchTheZoneAndTheFollowLines() throws Exception {
        // Play services would hand these factories their delegates.
        for (Class<?> factory : new Class<?>[] {BitmapDescriptorFactory.class, CameraUpdateFactory.class})
            for (Method m : factory.getDeclaredMethods())
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInterface()) {
                    // Each static one-argument factory method that takes an interface gets a proxy
                    // of that interface as its delegate.
                    m.setAccessible(true);
                    m.invoke(null, playServices(m.getParameterTypes()[0]));
                }
        MainActivity activity = locator();
        LocatorFragment locator = (LocatorFragment) activity.fragment;
        // onMapReady is called by hand, with a GoogleMap built on a proxied delegate.
        locator.onMapReady(new GoogleMap((IGoogleMapDelegate) playServices(IGoogleMapDelegate.class)));

        // The camera stops over Europe: the people there are clustered onto the map.
        idleCamera();
        waitFor("the markers", () -> mapCalls.contains("addMarker"));

        // Marco's marker is tapped: once the camera stops again, a line goes to each one he follows.
        User marco = new Gson().fromJson(server.store().user(null, server.store().byId(3), false).toString(), User.class);
        // A one-item cluster at the Rome coordinates holding Marco. His user is the store's user
        // JSON for id 3, parsed with Gson.
        StaticCluster<CustomClusterItem> marker = new StaticCluster<>(new LatLng(41.9, 12.5));
        marker.add(new CustomClusterItem(new LatLng(41.9, 12.5), marco));
        locator.onClusterClick(marker);
        // The main looper is drained, so the work from the click runs before the camera goes idle
        // again.
        shadowOf(Looper.getMainLooper()).idle();
        idleCamera();
        waitFor("the follow line", () -> mapCalls.contains("addPolyline"));
    }
}
