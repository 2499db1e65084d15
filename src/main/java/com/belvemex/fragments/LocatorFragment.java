package com.belvemex.fragments;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.text.TextPaint;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.LocatorAdapter;
import com.belvemex.adapters.LocatorPeopleAdapter;
import com.belvemex.adapters.PhotosAdapter;
import com.belvemex.interfaces.RequestPermissionsAction;
import com.belvemex.interfaces.ReturnDrawable;
import com.belvemex.listeners.LocatorListener;
import com.belvemex.models.CustomClusterItem;
import com.belvemex.models.Place;
import com.belvemex.models.User;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LoadImageTask;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Dash;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.VisibleRegion;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment registers itself as the listener for cluster taps, map taps, map readiness, map
 * loading and the permission result, so all of these callbacks read and change the same fields
 * declared below.
 */
public class LocatorFragment extends WrapperFragment implements ClusterManager.OnClusterClickListener<CustomClusterItem>,
        ClusterManager.OnClusterItemClickListener<CustomClusterItem>, GoogleMap.OnMapClickListener, OnMapReadyCallback,
        GoogleMap.OnMapLoadedCallback, RequestPermissionsAction {
    private static final String LOG_TAG = "LocatorFragment";

    private static final int PATTERN_DASH_LENGTH_PX = 20;
    private static final int PATTERN_GAP_LENGTH_PX = 20;
    private static final int POLYGON_STROKE_WIDTH_PX = 8;
    private static final PatternItem DASH = new Dash(PATTERN_DASH_LENGTH_PX);
    private static final PatternItem GAP = new Gap(PATTERN_GAP_LENGTH_PX);
    /**
     * The list starts with GAP, so each follow line begins with a 20 px gap, then a 20 px dash,
     * and the pair repeats along the line.
     */
    private static final List<PatternItem> PATTERN_POLYGON_ALPHA = Arrays.asList(GAP, DASH);

    /**
     * Page size for people-grid requests. The scroll listener moves it up or down by one so that
     * each page ends at a fixed position within the three-column rows.
     */
    private static final int COUNT_USERS = 50;

    /**
     * The inflated root is cached, and onCreateView only inflates and wires listeners while it is
     * null. Returning to the fragment therefore reuses the same views, adapters and listeners.
     */
    private View view;
    private MainActivity mainActivity;

    private ImageView switchImageView;
    private Button tabPeopleButton, tabMapButton;
    private TextView onOffTextView, descTextView, nameTextView, addressTextView,
            distance2TextView, idTextView, nicknameTextView, infoTextView, distanceTextView;
    private SimpleDraweeView avatarImageView;
    private RecyclerView recyclerView, peopleRecyclerView;
    private LinearLayout placeLayout, profileLayout;
    private RelativeLayout textLayout, mapLayout;
    private View switchLayout, backProfileImageView, backPlaceImageView;
    private ImageView verifyImageView;

    /**
     * Maps a user id to the marker photo already downloaded for it. getIcon reads the cache before
     * starting a download, and the LoadImageTask callbacks fill it. This file only adds entries.
     */
    private Map<Integer, Drawable> userIdToDrawable = new LinkedHashMap<>();
    /**
     * Same cache as userIdToDrawable, keyed by place id, for the main photo of a place marker.
     */
    private Map<Integer, Drawable> placeIdToDrawable = new LinkedHashMap<>();

    private GoogleMap googleMap;
    private ClusterManager<CustomClusterItem> clusterManager;
    private ClusterRenderer clusterRenderer;
    /**
     * Stays true until the first location fix has triggered a fresh grid load and a camera move.
     * switchLocator sets it back to true when it removes the map, so the next fix recenters the
     * new map.
     */
    private boolean firstMyLocation = true;
    /**
     * Starts as an empty Location at latitude and longitude 0. onCreateView overwrites it with the
     * stored user position when one exists, and the location receiver and setMyLocation overwrite
     * it later. Every request reads its coordinates.
     */
    private Location myLocation = new Location("my");
    /**
     * One instance is handed to the cluster manager in onMapReady. getObjectInZone switches its
     * follow flag off and getFollowingInZone switches it on.
     */
    private LocatorAlgorithm<CustomClusterItem> locatorAlgorithm = new LocatorAlgorithm<>();

    /**
     * Mirrors the on/off switch. switchLocator acts on its value and may set it back to false
     * while a permission request is pending.
     */
    private boolean isLocatorSwitch;
    private PhotosAdapter photosAdapter;
    private LocatorAdapter locatorAdapter;
    private LocatorPeopleAdapter locatorPeopleAdapter;
    /**
     * The place shown in the place panel, or null. The route and more buttons do nothing while it
     * is null.
     */
    private Place showPlace;
    /**
     * The user shown in the profile panel, or null. While it is set, camera-idle events load
     * followings instead of the visible zone, and icons for other users use the follow layout.
     */
    private User showUser;
    /**
     * The cluster tapped last. A size above 1 means the bottom-sheet list belongs to it.
     * cameraUpdateFactory reads its position, and it decides which markers are drawn as selected.
     */
    private Cluster<CustomClusterItem> lastSelected;
    /**
     * 0 selects the people grid and 1 selects the map. It starts at 1 when the fragment arguments
     * carry a "lat" key.
     */
    private int selectedTab;

    /**
     * Set when a page comes back with fewer items than were asked for. The scroll listener then
     * stops asking for more.
     */
    private boolean isEndLoading;
    /**
     * True after getFollowingInZone has been sent. The renderer's onCameraIdle uses it to choose
     * between requesting followings and only redrawing the follow lines.
     */
    private boolean isFollow;

    private RecyclerView bottomSheetView;
    private BottomSheetBehavior bottomSheetBehavior;

    /**
     * Dashed lines currently on the map. clearMap and the follow branch of onCameraIdle remove
     * each of them before the list is cleared, so no line is left behind untracked.
     */
    private List<Polyline> polylines = new LinkedList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.debug(LOG_TAG, "onCreateView ");

        // Uses the activity stored in onAttach, so the host must be a MainActivity. Registering as
        // the current fragment comes before initToolbar.
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        if (view == null) {
            view = inflater.inflate(R.layout.fragment_locator, container, false);
            onOffTextView = view.findViewById(R.id.onOffTextView);
            switchLayout = view.findViewById(R.id.switchLayout);
            switchImageView = view.findViewById(R.id.switchImageView);
            switchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is flipped first because switchLocator reads it to decide between
                    // turning on and turning off.
                    isLocatorSwitch = !isLocatorSwitch;
                    switchLocator();
                }
            });
            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.drawerLayout.openDrawer(GravityCompat.START);
                }
            });
            // A "lat" argument means a position was passed in to be shown, so the map tab starts
            // selected instead of the grid.
            if (getArguments() != null && getArguments().containsKey("lat")) {
                selectedTab = 1;
            }
            tabPeopleButton = view.findViewById(R.id.tabPeopleButton);
            tabMapButton = view.findViewById(R.id.tabMapButton);
            tabPeopleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Does nothing when this tab is already selected, so onTab runs only on a real
                    // change.
                    if (selectedTab != 0) {
                        selectedTab = 0;
                        tabPeopleButton.setBackgroundResource(R.drawable.tab_background_selected);
                        tabPeopleButton.setTextColor(Color.WHITE);
                        tabMapButton.setBackgroundResource(R.drawable.tab_layout_background);
                        tabMapButton.setTextColor(Utils.getColor(mainActivity, R.color.colorMain));
                        onTab();
                    }
                }
            });
            tabMapButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Mirrors the people-tab handler: it restyles both buttons and lets onTab swap
                    // the visible content.
                    if (selectedTab != 1) {
                        selectedTab = 1;
                        tabMapButton.setBackgroundResource(R.drawable.tab_background_selected);
                        tabMapButton.setTextColor(Color.WHITE);
                        tabPeopleButton.setBackgroundResource(R.drawable.tab_layout_background);
                        tabPeopleButton.setTextColor(Utils.getColor(mainActivity, R.color.colorMain));
                        onTab();
                    }
                }
            });
            mapLayout = view.findViewById(R.id.mapLayout);
            textLayout = view.findViewById(R.id.textLayout);
            profileLayout = view.findViewById(R.id.profileLayout);
            descTextView = view.findViewById(R.id.descTextView);
            placeLayout = view.findViewById(R.id.placeLayout);
            recyclerView = view.findViewById(R.id.recyclerView);
            // Horizontal strip of place photos inside the place panel. setPlace fills it through
            // photosAdapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, RecyclerView.HORIZONTAL, false));
            photosAdapter = new PhotosAdapter(new ArrayList<>(), mainActivity, R.layout.item_photo_150);
            recyclerView.setAdapter(photosAdapter);
            avatarImageView = view.findViewById(R.id.avatarImageView);
            verifyImageView = view.findViewById(R.id.verifyImageView);
            idTextView = view.findViewById(R.id.idTextView);
            nicknameTextView = view.findViewById(R.id.nicknameTextView);
            infoTextView = view.findViewById(R.id.infoTextView);
            distanceTextView = view.findViewById(R.id.distanceTextView);
            nameTextView = view.findViewById(R.id.nameTextView);
            addressTextView = view.findViewById(R.id.addressTextView);
            distance2TextView = view.findViewById(R.id.distance2TextView);
            profileLayout.setVisibility(View.GONE);
            placeLayout.setVisibility(View.GONE);
            view.findViewById(R.id.profileClickLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // showUser can be null here after a map tap or the back arrow has cleared the
                    // panel, hence the check.
                    if (showUser != null) {
                        mainActivity.openProfile(showUser.getUserId());
                    }
                }
            });
            view.findViewById(R.id.chatImageView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (showUser != null) {
                        mainActivity.openChat(showUser);
                    }
                }
            });
            Button moreButton = view.findViewById(R.id.moreButton);
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both place buttons act on showPlace only, which setPlace sets and mapClick
                    // or the back arrow clear.
                    if (showPlace != null) {
                        mainActivity.openPlace(showPlace.getPlaceId());
                    }
                }
            });
            Button routeButton = view.findViewById(R.id.routeButton);
            routeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (showPlace != null) {
                        mainActivity.routePlace(showPlace.getLat(), showPlace.getLng());
                    }
                }
            });

            bottomSheetView = view.findViewById(R.id.bottomSheetView);
            bottomSheetView.setLayoutManager(new LinearLayoutManager(mainActivity, RecyclerView.VERTICAL, false));
            locatorAdapter = new LocatorAdapter(new ArrayList<>(), mainActivity);
            // Tapping a row hides the list and shows the back arrow before opening the panel.
            // backProfileImageView being visible is what lets setProfile and setPlace skip their
            // camera move, and it lets the back arrow restore the list.
            locatorAdapter.setListener(new LocatorListener() {
                @Override
                public void onClick(User user) {
                    bottomSheetView.setVisibility(View.GONE);
                    backProfileImageView.setVisibility(View.VISIBLE);
                    setProfile(user);
                }

                @Override
                public void onClick(Place place) {
                    bottomSheetView.setVisibility(View.GONE);
                    backPlaceImageView.setVisibility(View.VISIBLE);
                    setPlace(place);
                }
            });
            bottomSheetView.setAdapter(locatorAdapter);
            // When a multi-item cluster is already selected as the view is built, the list is
            // filled at once so it matches the selection.
            if (lastSelected != null && lastSelected.getSize() > 1) {
                locatorAdapter.setItems(lastSelected.getItems());
            }
            bottomSheetView.setVisibility(View.GONE);
            // Sizes the sheet to its content once the list is visible for a multi-item selection.
            // The scroll range is used when it is non-zero and below 500dp, otherwise 500dp.
            // Example at 3 px per dp: three 200 px rows give 600 px, under the 1500 px cap, so the
            // sheet is 600 px tall. A range of 0, before rows are laid out, also falls back to
            // 1500 px.
            bottomSheetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (lastSelected != null && lastSelected.getSize() > 1 && bottomSheetView.getVisibility() == View.VISIBLE) {
                        LogUtils.debug(LOG_TAG, "onGlobalLayout " + lastSelected.getItems());

                        int height = bottomSheetView.computeVerticalScrollRange();
                        LogUtils.debug(LOG_TAG, "onGlobalLayout height=" + height);

                        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheetView.getLayoutParams();

                        int dp500 = (int) Utils.dpToPx(mainActivity, 500);
                        LogUtils.debug(LOG_TAG, "onGlobalLayout maxHeight=" + dp500);
                        if (height < dp500 && height != 0) {
                            layoutParams.height = height;
                        } else {
                            layoutParams.height = dp500;
                        }
                        bottomSheetView.requestLayout();
                    }
                }
            });
            // The sheet starts collapsed at a 400 px peek and cannot be hidden by dragging, so
            // only visibility changes show or hide it. onClusterClick offsets the camera by half
            // of this peek height.
            bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheetBehavior.setPeekHeight(400);
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(@NonNull View bottomSheet, int newState) {
                }

                @Override
                public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                }
            });
            backProfileImageView = view.findViewById(R.id.backProfileImageView);
            // Leaving the profile clears showUser and shows the list again. Calling onCameraIdle
            // with showUser null sends getObjectInZone, which leaves follow mode and reloads the
            // whole zone.
            backProfileImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showUser = null;
                    backProfileImageView.setVisibility(View.GONE);
                    profileLayout.setVisibility(View.GONE);
                    bottomSheetView.setVisibility(View.VISIBLE);
                    clusterRenderer.onCameraIdle();
                }
            });
            backPlaceImageView = view.findViewById(R.id.backPlaceImageView);
            // Unlike the profile back arrow, this does not reload the map, because setPlace does
            // not clear or replace the map items.
            backPlaceImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showPlace = null;
                    backPlaceImageView.setVisibility(View.GONE);
                    placeLayout.setVisibility(View.GONE);
                    bottomSheetView.setVisibility(View.VISIBLE);
                }
            });
            peopleRecyclerView = view.findViewById(R.id.peopleRecyclerView);
            // Three spans. The scroll listener below reads index 2 of the last-visible positions,
            // so it depends on this span count.
            final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
            peopleRecyclerView.setLayoutManager(staggeredGridLayoutManager);
            // The adapter is created only once per fragment instance, so the stored-location
            // seeding and the first page request also happen only once.
            if (locatorPeopleAdapter == null) {
                DisplayMetrics metrics = new DisplayMetrics();
                mainActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                locatorPeopleAdapter = new LocatorPeopleAdapter(new ArrayList<User>(), mainActivity, metrics.widthPixels);
                locatorPeopleAdapter.setListener(new LocatorListener() {
                    @Override
                    public void onClick(User user) {
                        mainActivity.openProfile(user.getUserId());
                    }

                    @Override
                    public void onClick(Place place) {
                    }
                });
                LogUtils.debug(LOG_TAG, "metrics.widthPixels " + metrics.widthPixels);

                // Takes the stored position only when the latitude is present and non-zero and the
                // longitude is non-zero. Otherwise the first page is requested around 0, 0 until a
                // location fix arrives.
                User user = mainActivity.settings.getUser();
                if(user.getUserLocationLat() != null && user.getUserLocationLat() != 0 &&
                        user.getUserLocationLng() != 0) {
                    myLocation.setLatitude(user.getUserLocationLat());
                    myLocation.setLongitude(user.getUserLocationLng());
                }
                getAllMapObject(0, COUNT_USERS);
            }
            peopleRecyclerView.setAdapter(locatorPeopleAdapter);

            peopleRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                int[] lastItems;

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    // Returns one last-visible position per span, so the array has three entries
                    // here.
                    lastItems = staggeredGridLayoutManager.findLastVisibleItemPositions(null);

                    int itemSize = locatorPeopleAdapter.getItemsSize();
                    // Loads the next page when fewer than 9 items lie past the last visible item
                    // of the third column. The first page must have arrived, no request may be in
                    // flight, and the end must not have been reached.
                    if (!isLoading && itemSize - lastItems[2] < 9 && itemSize > 1 &&
                            !isEndLoading && !isFirstLoading) {

                        count = COUNT_USERS;
                        // Adjusts count so that itemSize + count leaves a remainder of 2 when
                        // divided by 3. Example: with 100 items, 150 % 3 == 0 gives count 49 and a
                        // total of 149. With 101 items, 151 % 3 == 1 gives count 51 and a total of
                        // 152. With 102 items the count stays 50 and the total is also 152.
                        switch ((itemSize + COUNT_USERS) % 3) {
                            case 0:
                                count--;
                                break;
                            case 1:
                                count++;
                                break;
                            default:
                                break;
                        }
                        // The current size is passed as the offset, so setItemsPeople appends
                        // rather than replaces.
                        getAllMapObject(itemSize, count);
                    }
                }
            });

            // The explanatory text is shown by default. When the stored setting says location is
            // on, isEnabledLocation hides it again and shows the content for the selected tab.
            textLayout.setVisibility(View.VISIBLE);
            if (mainActivity.settings.getUserLocation() != null && mainActivity.settings.getUserLocation()) {
                isEnabledLocation();
                if (selectedTab == 1) {
                    initMapFragment();
                }
            }
        }

        // Runs on every onCreateView, including when the cached view is reused, so the switch
        // matches the stored setting. It can only turn the switch on. Turning it off happens in
        // switchLocator.
        if (mainActivity.settings.getUserLocation() != null && mainActivity.settings.getUserLocation()) {
            onOffTextView.setText(R.string.on);
            onOffTextView.setTextColor(Color.WHITE);
            switchImageView.setImageResource(R.drawable.ic_switch_on);
            switchImageView.setColorFilter(Color.WHITE);
            switchLayout.setBackgroundResource(R.drawable.tab_background_selected);
            isLocatorSwitch = true;
        }
        return view;
    }

    /**
     * Stores the new fix and passes it to the list adapter, which uses it for distances. The first
     * fix triggers a reload of the grid from offset 0 with as many items as are already shown, or
     * 50 if it is empty, and zooms the map to level 13 around the fix. Example: 120 users loaded
     * means offset 0, count 120. When the arguments carry "lng", the initial camera comes from
     * onMapReady instead, and this first-fix step is skipped.
     */
    public void setMyLocation(Location location) {
        this.myLocation = location;
        locatorAdapter.setMyLocation(myLocation);
        LogUtils.debug(LOG_TAG, "setMyLocation " + myLocation);
        if (firstMyLocation && (getArguments() == null || !getArguments().containsKey("lng"))) {
            count = COUNT_USERS;
            if (locatorPeopleAdapter.getItemsSize() > 0) {
                count = locatorPeopleAdapter.getItemsSize();
            }
            getAllMapObject(0, count);
            firstMyLocation = false;
            if(googleMap != null) {
                CameraUpdate updateZoom = CameraUpdateFactory.newLatLngZoom(
                        new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), 13);
                googleMap.animateCamera(updateZoom);
            }
        }
    }

    /**
     * The map fragment is created lazily the first time the map tab is shown. The bottom sheet
     * comes back only when a multi-item cluster is still selected and neither panel is open.
     */
    private void onTab() {
        if (selectedTab == 0) {
            mapLayout.setVisibility(View.GONE);
            bottomSheetView.setVisibility(View.GONE);
            peopleRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mapLayout.setVisibility(View.VISIBLE);
            peopleRecyclerView.setVisibility(View.GONE);
            if (getChildFragmentManager().findFragmentById(R.id.mapView) == null)
                initMapFragment();
            if (lastSelected != null && lastSelected.getSize() > 1 && showUser == null && showPlace == null) {
                bottomSheetView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Set in onDestroy and checked by the photo-download callbacks in getIcon, so a late download
     * does not update the caches or markers afterwards.
     */
    private boolean destroy;

    @Override
    public void onDestroy() {
        destroy = true;
        super.onDestroy();
    }

    /**
     * Hides the explanatory text and the activity progress overlay, and shows the grid or the map
     * depending on the selected tab.
     */
    private void isEnabledLocation() {
        textLayout.setVisibility(View.GONE);
        if (selectedTab == 0) {
            peopleRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mapLayout.setVisibility(View.VISIBLE);
        }
        mainActivity.progressLayout.setVisibility(View.GONE);
    }

    /**
     * Called from onCreateView, onTab and switchLocator. The last two check first that no map
     * fragment exists yet. onMapReady receives the map once getMapAsync completes.
     */
    void initMapFragment() {
        if (isLocatorSwitch) {
            if (selectedTab == 0) {
                peopleRecyclerView.setVisibility(View.VISIBLE);
            } else {
                mapLayout.setVisibility(View.VISIBLE);
            }
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Warms up the map library off the UI thread before the map fragment is added.
                try {
                    // Any exception from the warm-up is swallowed, so the map fragment is still
                    // added when it fails.
                    MapView mapView = new MapView(mainActivity.getApplicationContext());
                    mapView.onCreate(null);
                    mapView.onPause();
                    mapView.onDestroy();
                } catch (Exception ignored) {
                }

                // The fragment transaction and getMapAsync are posted back to the UI thread from
                // the worker thread.
                mainActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
                        getChildFragmentManager().beginTransaction().add(R.id.mapView, mapFragment).commit();
                        mapFragment.getMapAsync(LocatorFragment.this);
                    }
                });
            }
        }).start();
    }

    // Copy of the request parameters without the session hash, for logging.
    private static String paramsForLog(JSONObject params) throws JSONException {
        // The copy is made through toString, so removing the key leaves the params that are
        // actually emitted unchanged.
        JSONObject copy = new JSONObject(params.toString());
        copy.remove("hash");
        return copy.toString();
    }

    /**
     * Stores offset and count so setItemsPeople can tell a first page from an appended one and
     * detect the last page. isLoading stays set until a reply arrives.
     */
    private void getAllMapObject(int offset, int count) {
        this.offset = offset;
        this.count = count;

        isLoading = true;
        try {
            JSONObject params = new JSONObject();
            params.put("hash", mainActivity.settings.getHash());
            params.put("lat", myLocation.getLatitude());
            params.put("lng", myLocation.getLongitude());
            params.put("offset", offset);
            params.put("count", count);
            LogUtils.debug(LOG_TAG, "getAllMapObject: " + paramsForLog(params));
            mainActivity.socket.emit("getAllMapObject", params.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Leaves follow mode and asks for everything inside the visible map area. The request is sent
     * only once the map exists.
     */
    private void getObjectInZone() {
        if (googleMap != null) {
            isFollow = false;
            locatorAlgorithm.setFollow(false);
            isLoading = true;
            LogUtils.debug(LOG_TAG, googleMap.getProjection().getVisibleRegion().toString());
            VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();

            double lng1 = visibleRegion.latLngBounds.northeast.longitude;
            double lng2 = visibleRegion.latLngBounds.southwest.longitude;
            // When the northeast longitude is greater than the southwest one, the area does not
            // wrap. The four projected corners are then sent in the order nearLeft, farLeft,
            // farRight, nearRight, so a rotated or tilted view is sent with its real shape.
            if (lng1 > lng2) {
                try {
                    JSONObject params = new JSONObject();
                    params.put("hash", mainActivity.settings.getHash());
                    params.put("lat1", visibleRegion.nearLeft.latitude);
                    params.put("lng1", visibleRegion.nearLeft.longitude);
                    params.put("lat2", visibleRegion.farLeft.latitude);
                    params.put("lng2", visibleRegion.farLeft.longitude);
                    params.put("lat3", visibleRegion.farRight.latitude);
                    params.put("lng3", visibleRegion.farRight.longitude);
                    params.put("lat4", visibleRegion.nearRight.latitude);
                    params.put("lng4", visibleRegion.nearRight.longitude);
                    LogUtils.debug(LOG_TAG, "getObjectInZone: " + paramsForLog(params));
                    mainActivity.socket.emit("getObjectInZone", params.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                // The visible region crosses the 180th meridian: request both sides separately.
                try {
                    JSONObject params = new JSONObject();
                    params.put("hash", mainActivity.settings.getHash());
                    params.put("lat1", visibleRegion.latLngBounds.southwest.latitude);
                    params.put("lng1", visibleRegion.latLngBounds.southwest.longitude);
                    params.put("lat2", visibleRegion.latLngBounds.northeast.latitude);
                    params.put("lng2", visibleRegion.latLngBounds.southwest.longitude);
                    params.put("lat3", visibleRegion.latLngBounds.northeast.latitude);
                    params.put("lng3", 180);
                    params.put("lat4", visibleRegion.latLngBounds.southwest.latitude);
                    params.put("lng4", 180);
                    LogUtils.debug(LOG_TAG, "getObjectInZone: " + paramsForLog(params));
                    mainActivity.socket.emit("getObjectInZone", params.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                try {
                    JSONObject params = new JSONObject();
                    params.put("hash", mainActivity.settings.getHash());
                    params.put("lat1", visibleRegion.latLngBounds.southwest.latitude);
                    params.put("lng1", -180);
                    params.put("lat2", visibleRegion.latLngBounds.northeast.latitude);
                    params.put("lng2", -180);
                    params.put("lat3", visibleRegion.latLngBounds.northeast.latitude);
                    params.put("lng3", visibleRegion.latLngBounds.northeast.longitude);
                    params.put("lat4", visibleRegion.latLngBounds.southwest.latitude);
                    params.put("lng4", visibleRegion.latLngBounds.northeast.longitude);
                    LogUtils.debug(LOG_TAG, "getObjectInZone: " + paramsForLog(params));
                    mainActivity.socket.emit("getObjectInZone", params.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Needs a shown user and a ready map. Asks for that user's followings over the whole globe,
     * latitude -90 to 90 and longitude -180 to 180, and switches both follow flags on, so clusters
     * are split and follow lines drawn.
     */
    private void getFollowingInZone() {
        if (showUser != null && googleMap != null) {
            isFollow = true;
            locatorAlgorithm.setFollow(true);
            isLoading = true;
            try {
                JSONObject params = new JSONObject();
                params.put("hash", mainActivity.settings.getHash());
                params.put("userId", showUser.getUserId());
                params.put("lat1", -90);
                params.put("lng1", -180);
                params.put("lat2", 90);
                params.put("lng2", -180);
                params.put("lat3", 90);
                params.put("lng3", 180);
                params.put("lat4", -90);
                params.put("lng4", 180);
                LogUtils.debug(LOG_TAG, "getFollowingInZone: " + paramsForLog(params));
                mainActivity.socket.emit("getFollowingInZone", params.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Every other method reaches the activity through this field, so it stays null if the host
        // is not a MainActivity.
        if (context instanceof MainActivity) this.mainActivity = (MainActivity) context;
    }

    @Override
    protected void init() {
        if (selectedTab == 0) {
            if (locatorPeopleAdapter.getItemsSize() > 0) {
                getAllMapObject(0, locatorPeopleAdapter.getItemsSize());
            }
        } else {
            if (showUser != null) {
                getFollowingInZone();
            } else {
                getObjectInZone();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Re-applies the visible state on each start while the stored setting says location is on.
        if (mainActivity.settings.getUserLocation() != null && mainActivity.settings.getUserLocation()) {
            isEnabledLocation();
        }
    }

    /**
     * Expects double extras "lat" and "lng" and ignores intents that lack either one. The existing
     * myLocation object is updated in place and then passed through setMyLocation, so the
     * first-fix logic runs there. The work is posted to the UI thread because it touches views and
     * the map.
     */
    private BroadcastReceiver getMyLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (intent != null && intent.hasExtra("lat") && intent.hasExtra("lng")) {
                        LatLng latLng = new LatLng(intent.getDoubleExtra("lat", 0),
                                intent.getDoubleExtra("lng", 0));
                        myLocation.setLatitude(latLng.latitude);
                        myLocation.setLongitude(latLng.longitude);
                        setMyLocation(myLocation);
                    }
                }
            });
        }
    };

    /**
     * Last value of the "action" extra from the status broadcast.
     */
    private boolean statusLocation;

    /**
     * Switches between the content and a disabled-location message. Unlike turning the switch off,
     * this keeps the map fragment and the switch state as they are.
     */
    private BroadcastReceiver getStatusLocationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (intent != null && intent.hasExtra("action")) {
                        statusLocation = intent.getBooleanExtra("action", false);
                        LogUtils.debug(LOG_TAG, "getStatusLocationReceiver " +
                                statusLocation + " " + googleMap);
                        if (statusLocation) {
                            textLayout.setVisibility(View.GONE);
                            if (selectedTab == 0) {
                                peopleRecyclerView.setVisibility(View.VISIBLE);
                            } else {
                                mapLayout.setVisibility(View.VISIBLE);
                            }
                            mainActivity.progressLayout.setVisibility(View.GONE);
                        } else {
                            mapLayout.setVisibility(View.GONE);
                            peopleRecyclerView.setVisibility(View.GONE);
                            textLayout.setVisibility(View.VISIBLE);
                            mainActivity.progressLayout.setVisibility(View.GONE);
                            descTextView.setText(R.string.disabled_location);
                            descTextView.setTextColor(ContextCompat.getColor(mainActivity, R.color.colorMain));
                        }
                    }
                }
            });
        }
    };

    @Override
    public void registerReceivers() {
        super.registerReceivers();
        // Both receivers are registered on the activity, so unregisterReceivers must run once for
        // each registration; Android throws when a receiver that is not registered is
        // unregistered.
        mainActivity.registerReceiver(getMyLocationReceiver,
                new IntentFilter("com.belvemex.get_my_location"));
        mainActivity.registerReceiver(getStatusLocationReceiver,
                new IntentFilter("com.belvemex.get_status_location"));
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        mainActivity.unregisterReceiver(getMyLocationReceiver);
        mainActivity.unregisterReceiver(getStatusLocationReceiver);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The progress overlay is hidden before the permission check, so it goes away even when
        // setup stops early.
        mainActivity.progressLayout.setVisibility(View.GONE);

        this.googleMap = googleMap;
        // Without fine or coarse location permission, the map is stored but no cluster manager,
        // renderer or listeners are created.
        if (ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mainActivity, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                        PackageManager.PERMISSION_GRANTED) {
            return;
        }
        this.googleMap.setMyLocationEnabled(true);
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.setInfoWindowAdapter(null);
        clusterManager = new ClusterManager<>(mainActivity, this.googleMap);

        // ClusterRenderer's constructor passes the googleMap and clusterManager fields to its
        // superclass, so both must be assigned before this line.
        clusterRenderer = new ClusterRenderer();
        clusterManager.setRenderer(clusterRenderer);

        clusterManager.getMarkerCollection().setOnInfoWindowAdapter(null);
        // The cluster manager passes camera-idle events on to a renderer that implements
        // OnCameraIdleListener, which is how ClusterRenderer.onCameraIdle ends up sending the zone
        // and follow requests.
        this.googleMap.setOnCameraIdleListener(clusterManager);
        this.googleMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterClickListener(this);
        clusterManager.setOnClusterItemClickListener(this);
        clusterManager.setAlgorithm(locatorAlgorithm);
        this.googleMap.setOnMapLoadedCallback(this);
        this.googleMap.setOnMapClickListener(this);

        // Zoom is capped at 15.
        this.googleMap.setMaxZoomPreference(15);

        // A "lng" argument positions the camera at the passed coordinates at zoom 13.
        // setMyLocation skips its first-fix step in the same case.
        if(getArguments() != null && getArguments().containsKey("lng")) {
            CameraUpdate updateZoom = CameraUpdateFactory.newLatLngZoom(
                    new LatLng(getArguments().getDouble("lat"), getArguments().getDouble("lng")), 13);
            this.googleMap.animateCamera(updateZoom);
        }
    }

    private BitmapDescriptor vectorToBitmap(@DrawableRes int id, @ColorInt int color) {
        Drawable vectorDrawable = ResourcesCompat.getDrawable(getResources(), id, null);
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(),
                vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        DrawableCompat.setTint(vectorDrawable, color);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }

    /**
     * Size and offset of the last people request, written by getAllMapObject and read by
     * setItemsPeople.
     */
    private int count;
    private int offset;
    /**
     * Blocks scroll paging until the first page has arrived.
     */
    private boolean isFirstLoading = true;

    /**
     * A reply shorter than count marks the end. Example: asking for 49 and receiving 30 sets
     * isEndLoading. Offset 0 replaces the grid contents, any other offset appends. A reply larger
     * than count only resets the flags and leaves the grid unchanged.
     */
    public void setItemsPeople(List<User> items) {
        mainActivity.progressLayout.setVisibility(View.GONE);

        isEndLoading = items.size() < count;
        isFirstLoading = false;
        isLoading = false;
        if (items.size() <= count) {
            if (offset == 0) {
                locatorPeopleAdapter.setItems(items, isEndLoading);
            } else {
                locatorPeopleAdapter.addItems(items, isEndLoading);
            }
        }
    }

    public void setItems(List<User> users, List<Place> places) {
        // isLoading is still set when this is the first reply to a request, so the map is cleared
        // once per request round. Later replies in the same round add to it.
        if (isLoading) {
            clearMap();
        }
        LogUtils.debug(LOG_TAG, "lastSelected " + lastSelected);
        int myid = mainActivity.settings.getUser().getUserId();
        for (User user : users) {
            // Skips the signed-in user by id, because the map draws the own position separately.
            if (!user.getUserId().equals(myid)) {
                clusterManager.addItem(new CustomClusterItem(new LatLng(user.getUserLocationLat(),
                        user.getUserLocationLng()), user));
                // In follow mode every other user also gets a dashed line from the shown user. The
                // end of the line is moved 18dp up the screen from that user by
                // getCenterFollowUser.
                if (showUser != null) {
                    Polyline polyline = googleMap.addPolyline(new PolylineOptions()
                            .add(new LatLng(showUser.getUserLocationLat(), showUser.getUserLocationLng()),
                                    getCenterFollowUser(user))
                            .width(5)
                            .color(Utils.getColor(mainActivity, R.color.colorMain))
                            .pattern(PATTERN_POLYGON_ALPHA));
                    polylines.add(polyline);
                }
            }
        }
        // clearMap removed the shown user's marker, so it is added back when the reply does not
        // contain that user. The check depends on User's equality.
        if (showUser != null && isLoading && !users.contains(showUser)) {
            clusterManager.addItem(new CustomClusterItem(new LatLng(showUser.getUserLocationLat(),
                    showUser.getUserLocationLng()), showUser));
        }
        for (Place place : places) {
            clusterManager.addItem(new CustomClusterItem(new LatLng(place.getLat(), place.getLng()), place));
        }

        isLoading = false;
        // cluster() redraws the markers. Animation is switched back on here after setProfile
        // turned it off.
        clusterManager.setAnimation(true);
        clusterManager.cluster();
    }

    // Moves the point by 18dp of screen height towards the far edge of the visible region.
    private LatLng getCenterFollowUser(LatLng po) {
        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
        double lng1 = visibleRegion.latLngBounds.northeast.longitude;
        double lng2 = visibleRegion.latLngBounds.southwest.longitude;
        // When the visible area wraps across the 180th meridian, the point is returned unchanged.
        if (lng1 > lng2) {
            // a, b and c describe the far screen edge as the line b*lat + a*lng + c = 0 through
            // farLeft and farRight, and (x, y) becomes the foot of the perpendicular from po to
            // it. Example: farLeft (10, 20) and farRight (10, 21) give a = 0, b = -1, c = 10, so x
            // = 10 and y = po.longitude. For po (9.5, 20.5) that is (10, 20.5).
            double a = visibleRegion.farRight.latitude - visibleRegion.farLeft.latitude;
            double b = visibleRegion.farLeft.longitude - visibleRegion.farRight.longitude;
            double c = visibleRegion.farLeft.latitude * visibleRegion.farRight.longitude - visibleRegion.farLeft.longitude * visibleRegion.farRight.latitude;

            double x;
            double y;
            // A horizontal or vertical edge would make the general formula divide by a or by b, so
            // those cases solve the line for one coordinate and keep the other from po.
            if (a < 0.00001 && a > -0.00001) {
                x = -c / b;
                y = po.longitude;
            } else if (b < 0.00001 && b > -0.00001) {
                y = -c / a;
                x = po.latitude;
            } else {
                x = (a * a * po.latitude - a * b * po.longitude - b * c) / (a * a + b * b);
                y = -b / a * x - c / a;
            }
            // Continuing the example, dx = 0.5 and dy = 0, so distance is 0.5 and the result below
            // is (9.5 + shift, 20.5), straight up the screen.
            double dy = y - po.longitude;
            double dx = x - po.latitude;
            double edgeLength = Math.sqrt(Math.pow(visibleRegion.farLeft.longitude - visibleRegion.nearLeft.longitude, 2) + Math.pow(visibleRegion.farLeft.latitude - visibleRegion.nearLeft.latitude, 2));
            // edgeLength is the length of the left screen edge in degrees, so edgeLength / view
            // height is degrees per pixel and shift is 18dp in degrees. Example: an edge of 0.06
            // degrees over an 1800 px view at 3 px per dp gives 0.06 / 1800 * 54 = 0.0018 degrees.
            double shift = edgeLength / view.getHeight() * Utils.dpToPx(mainActivity, 18);

            double distance = Math.sqrt(dy * dy + dx * dx);
            // Moves po by shift in the direction of (x, y). distance is zero when po lies on that
            // line, so po must not sit on the far edge.
            return new LatLng(dx * shift / distance + po.latitude, dy * shift / distance + po.longitude);
        }
        return po;
    }

    private LatLng getCenterFollowUser(User user) {
        return getCenterFollowUser(new LatLng(user.getUserLocationLat(), user.getUserLocationLng()));
    }

    /**
     * Turning on needs fine or coarse location permission. Without either, the fragment registers
     * itself as the activity's permission handler, asks for both, puts the flag back to false and
     * returns before updateLocatorParam. onRequestPermissionsResult turns it on again once
     * permission is granted.
     */
    private void switchLocator() {
        if (isLocatorSwitch) {
            if (ActivityCompat.checkSelfPermission(mainActivity,
                    android.Manifest.permission.ACCESS_FINE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(mainActivity,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {

                mainActivity.setPermissionsAction(this);
                ActivityCompat.requestPermissions(mainActivity, new String[]{
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_COARSE_LOCATION
                }, MainActivity.PERMISSION_LOCATION_REQUEST);
                isLocatorSwitch = false;
                return;
            }
            onOffTextView.setText(R.string.on);
            onOffTextView.setTextColor(Color.WHITE);
            switchImageView.setImageResource(R.drawable.ic_switch_on);
            switchImageView.setColorFilter(Color.WHITE);
            switchLayout.setBackgroundResource(R.drawable.tab_background_selected);
            // The tabs are shown when the switch is on, and set to INVISIBLE rather than GONE when
            // it is off, so the header keeps its layout either way.
            tabMapButton.setVisibility(View.VISIBLE);
            tabPeopleButton.setVisibility(View.VISIBLE);
            isEnabledLocation();
            if (selectedTab == 1 && getChildFragmentManager().findFragmentById(R.id.mapView) == null) {
                initMapFragment();
            }
        } else {
            tabMapButton.setVisibility(View.INVISIBLE);
            tabPeopleButton.setVisibility(View.INVISIBLE);
            onOffTextView.setText(R.string.off);
            onOffTextView.setTextColor(Utils.getColor(mainActivity, R.color.colorMain));
            switchImageView.setImageResource(R.drawable.ic_switch_off);
            switchImageView.setColorFilter(Utils.getColor(mainActivity, R.color.colorMain));
            switchLayout.setBackgroundResource(R.drawable.tab_layout_background);
            mapLayout.setVisibility(View.GONE);
            peopleRecyclerView.setVisibility(View.GONE);
            textLayout.setVisibility(View.VISIBLE);
            descTextView.setText(R.string.locator_desc);
            descTextView.setTextColor(Color.BLACK);

            // Turning off removes the map fragment and drops the map reference. firstMyLocation
            // goes back to true, so the next fix recenters whichever map is created next.
            SupportMapFragment fragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.mapView);
            if (fragment != null) {
                getChildFragmentManager().beginTransaction().remove(fragment).commit();
                googleMap = null;
                firstMyLocation = true;
            }
        }
        // Reports the new state to the activity on both the on path and the off path.
        mainActivity.updateLocatorParam(isLocatorSwitch);
    }

    /**
     * Resets every profile field before setProfile fills it, so values from the user shown before
     * do not stay visible.
     */
    private void showProfileLayout() {
        profileLayout.setVisibility(View.VISIBLE);
        avatarImageView.setImageResource(R.drawable.avatar);
        distanceTextView.setVisibility(View.INVISIBLE);
        idTextView.setText("");
        nicknameTextView.setText("");
        distanceTextView.setText("");
        infoTextView.setText("");
    }

    /**
     * Same reset for the place panel, used by setPlace.
     */
    private void showPlaceLayout() {
        placeLayout.setVisibility(View.VISIBLE);
        distance2TextView.setVisibility(View.INVISIBLE);
        nameTextView.setText("");
        addressTextView.setText("");
    }

    @Override
    public boolean onClusterClick(Cluster<CustomClusterItem> cluster) {
        LogUtils.debug(LOG_TAG, "onClusterClick " + cluster.getItems());

        // The previous selection is saved first because mapClick clears lastSelected.
        Cluster<CustomClusterItem> previousSelected = lastSelected;
        mapClick(false);
        // A single item opens its profile or place panel directly. A larger cluster fills the list
        // instead.
        if (cluster.getSize() == 1) {
            Object object = cluster.getItems().iterator().next().getObject();
            if (object instanceof User) {
                setProfile((User) object);
            } else if (object instanceof Place) {
                setPlace((Place) object);
            }
        } else {
            locatorAdapter.setItems(cluster.getItems());
            bottomSheetView.setVisibility(View.VISIBLE);
            // The camera moves only when the list now shows a different set of items. It is posted
            // so it runs after the sheet has become visible, and it shifts the camera by half the
            // sheet's peek height.
            if (previousSelected == null || previousSelected.getSize() == 1 ||
                    !previousSelected.getItems().equals(cluster.getItems())) {
                bottomSheetView.post(new Runnable() {
                    @Override
                    public void run() {
                        cameraUpdateFactory(bottomSheetBehavior.getPeekHeight() / 2d);
                    }
                });
            }
        }
        // The posted camera moves, including those started inside setProfile and setPlace, run
        // after this assignment, so cameraUpdateFactory sees the newly tapped cluster.
        lastSelected = cluster;
        // Draws the tapped marker in its selected style and raises its z-index by one. Returning
        // true keeps the map from applying its own marker-tap behaviour.
        clusterRenderer.setUpdateMarker(cluster, true, true);
        return true;
    }

    @Override
    public boolean onClusterItemClick(CustomClusterItem item) {
        LogUtils.debug(LOG_TAG, "onClusterItemClick ");
        return true;
    }

    @Override
    public void onMapLoaded() {
        if (mainActivity.baseLocationStrategy != null && mainActivity.baseLocationStrategy.getLastLocation() != null) {
            setMyLocation(mainActivity.baseLocationStrategy.getLastLocation());
        }
    }

    @Override
    public void onMapClick(LatLng latLng) {
        LogUtils.debug(LOG_TAG, "onMapClick " + latLng);
        mapClick(true);
    }

    /**
     * Clears both panels, the list and the back arrows, and collapses the sheet. The selected
     * marker gets its normal style and its z-index lowered by one. onClusterClick passes false, so
     * its own selection is not followed by a reload.
     */
    private void mapClick(boolean clickMap) {
        showUser = null;
        showPlace = null;
        backProfileImageView.setVisibility(View.GONE);
        backPlaceImageView.setVisibility(View.GONE);
        profileLayout.setVisibility(View.GONE);
        placeLayout.setVisibility(View.GONE);
        bottomSheetView.setVisibility(View.GONE);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        if (lastSelected != null) {
            clusterRenderer.setUpdateMarker(lastSelected, false, true);
            lastSelected = null;
            if (clickMap) {
                clusterRenderer.onCameraIdle();
            }
        }
    }

    /**
     * Removes the follow lines and every cluster item. Callers call cluster() themselves
     * afterwards to redraw.
     */
    private void clearMap() {
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
        clusterManager.clearItems();
    }

    /**
     * Replaces the map contents with this one user and turns animation off so the swap is
     * immediate. With showUser set and isFollow false, the next camera idle sends
     * getFollowingInZone, which loads the follow view.
     */
    public void setProfile(User user) {
        clearMap();
        this.showUser = user;
        isFollow = false;
        clusterManager.addItem(new CustomClusterItem(new LatLng(showUser.getUserLocationLat(),
                showUser.getUserLocationLng()), showUser));
        clusterManager.setAnimation(false);
        clusterManager.cluster();

        showProfileLayout();
        // Photo paths that already start with "http" are used as they are. Other paths get
        // Constants.MEDIA_HOST in front.
        if (user.getUserPhoto().startsWith("http")) {
            avatarImageView.setImageURI(user.getUserPhoto());
        } else {
            avatarImageView.setImageURI(Constants.MEDIA_HOST + user.getUserPhoto());
        }
        verifyImageView.setVisibility(View.INVISIBLE);
        verifyImageView.setImageResource(R.drawable.ic_no_verify);
        idTextView.setText("ID:" + user.getUserId());
        nicknameTextView.setText(user.getUserName());
        infoTextView.setText(mainActivity.getSubtitleText(user));
        distanceTextView.setVisibility(View.VISIBLE);
        distanceTextView.setText(locatorAdapter.distanceToMe(user));

        // The camera move is skipped when the profile was opened from the list, or when this same
        // user is already the selected single-item cluster. In that case onCameraIdle is called
        // directly so the followings still load. The move is posted so profileLayout has its
        // measured height.
        if (backProfileImageView.getVisibility() != View.VISIBLE &&
                (lastSelected == null || lastSelected.getSize() != 1 ||
                        !(lastSelected.getItems().iterator().next().getObject() instanceof User) ||
                        !((User) lastSelected.getItems().iterator().next().getObject()).getUserId().equals(user.getUserId()))) {
            profileLayout.post(new Runnable() {
                @Override
                public void run() {
                    cameraUpdateFactory(profileLayout.getHeight() / 2d);
                }
            });
        } else {
            clusterRenderer.onCameraIdle();
        }
    }

    /**
     * Does not clear or change the map items, so follow mode and the markers stay as they were.
     */
    public void setPlace(final Place place) {
        this.showPlace = place;

        showPlaceLayout();
        nameTextView.setText(showPlace.getName());
        addressTextView.setText(showPlace.getAddress());
        distance2TextView.setVisibility(View.VISIBLE);
        distance2TextView.setText(locatorAdapter.distanceToMe(place));

        photosAdapter.setItems(place.getImages());

        // Same rule as in setProfile: the camera moves by half the panel height unless the place
        // came from the list or is already the selected single-item cluster.
        if (backPlaceImageView.getVisibility() != View.VISIBLE && (lastSelected == null ||
                lastSelected.getSize() != 1 || !(lastSelected.getItems().iterator().next().getObject() instanceof Place) ||
                !((Place) lastSelected.getItems().iterator().next().getObject()).getPlaceId().equals(place.getPlaceId()))) {
            placeLayout.post(new Runnable() {
                @Override
                public void run() {
                    cameraUpdateFactory(placeLayout.getHeight() / 2d);
                }
            });
        }
    }

    // Moves the camera so that the selected cluster stays visible above a panel of the given height.
    private void cameraUpdateFactory(double height) {
        // a and b are the longitude and latitude steps from farLeft to nearLeft, and aa is the
        // length of that left edge in degrees. The panel offset in pixels is converted to degrees
        // with aa divided by the map height in pixels.
        VisibleRegion visibleRegion = googleMap.getProjection().getVisibleRegion();
        double a = visibleRegion.nearLeft.longitude - visibleRegion.farLeft.longitude;
        double b = visibleRegion.nearLeft.latitude - visibleRegion.farLeft.latitude;
        LogUtils.debug(LOG_TAG, "farLeft " + visibleRegion.farLeft);
        LogUtils.debug(LOG_TAG, "nearLeft " + visibleRegion.nearLeft);
        double aa = Math.sqrt(Math.pow(a, 2) + Math.pow(b, 2));

        height *= aa / mapLayout.getHeight();

        LogUtils.debug(LOG_TAG, "a=" + a + " b=" + b);

        // The new centre lies that many degrees from the cluster toward the near edge, so the
        // cluster appears above the centre. Example: an unrotated view with farLeft latitude 10
        // and nearLeft latitude 9 gives a = 0, b = -1, aa = 1. A 1000 px map and a 200 px offset
        // make 0.2 degrees, so the centre latitude is the cluster's minus 0.2. The zoom is kept.
        double x2 = lastSelected.getPosition().latitude + b * height / aa;
        double y2 = lastSelected.getPosition().longitude + a * height / aa;

        LatLng r = new LatLng(x2, y2);
        CameraUpdate updateZoom = CameraUpdateFactory.newLatLngZoom(r,
                googleMap.getCameraPosition().zoom);
        googleMap.animateCamera(updateZoom);
    }

    @Override
    public void initUI() {

    }

    /**
     * Grant results follow the order of the request in switchLocator: index 0 is fine location and
     * index 1 is coarse location.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Either fine or coarse location being granted turns the switch on.
        if (requestCode == MainActivity.PERMISSION_LOCATION_REQUEST && grantResults.length > 0
                && (grantResults[0] == PackageManager.PERMISSION_GRANTED
                || (grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED))) {
            isLocatorSwitch = true;
            // switchLocator now passes its permission check and runs the full on path.
            switchLocator();
        }
    }

    /**
     * Builds every marker bitmap from inflated layouts through IconGenerator, with separate
     * layouts for places, users, followed users, one-kind clusters and mixed clusters, each in a
     * normal and a selected style. It also handles camera idle, which sends the map requests.
     */
    private class ClusterRenderer extends DefaultClusterRenderer<CustomClusterItem> implements
            GoogleMap.OnCameraIdleListener {

        /**
         * Each generator is bound to one layout in the constructor. getIcon changes that shared
         * layout and calls makeIcon right away, so the bitmap captures the current contents.
         */
        private final IconGenerator clusterIconGenerator = new IconGenerator(mainActivity);
        private final IconGenerator clusterSelectedIconGenerator = new IconGenerator(mainActivity);
        private final IconGenerator clusterOneIconGenerator = new IconGenerator(mainActivity);
        private final IconGenerator clusterOneSelectedIconGenerator = new IconGenerator(mainActivity);
        private final IconGenerator placeIconGenerator = new IconGenerator(mainActivity);
        private final IconGenerator userIconGenerator = new IconGenerator(mainActivity);
        private final IconGenerator userFollowIconGenerator = new IconGenerator(mainActivity);
        private final LinearLayout placeLayout, userLayout, userFollowLayout;
        private final FrameLayout clusterOneLayout, clusterOneSelectedLayout;
        private final RelativeLayout clusterLayout, clusterSelectedLayout;
        private final TextPaint textPaint = new TextPaint();

        ClusterRenderer() {
            super(mainActivity, googleMap, clusterManager);

            // Measured and laid out with unspecified specs so each marker view has its natural
            // size before IconGenerator draws it. The cluster layouts below skip this because
            // getIcon sets their sizes through layout params.
            placeLayout = (LinearLayout) getLayoutInflater().
                    inflate(R.layout.item_marker_place, null, false);
            placeLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            placeLayout.layout(0, 0, placeLayout.getMeasuredWidth(), placeLayout.getMeasuredHeight());
            placeIconGenerator.setContentView(placeLayout);
            placeIconGenerator.setBackground(null);

            userLayout = (LinearLayout) getLayoutInflater().
                    inflate(R.layout.item_marker_user, null, false);
            userLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            userLayout.layout(0, 0, userLayout.getMeasuredWidth(), userLayout.getMeasuredHeight());
            userIconGenerator.setContentView(userLayout);
            userIconGenerator.setBackground(null);

            userFollowLayout = (LinearLayout) getLayoutInflater().
                    inflate(R.layout.item_marker_user_follow, null, false);
            userFollowLayout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            userFollowLayout.layout(0, 0, userFollowLayout.getMeasuredWidth(), userFollowLayout.getMeasuredHeight());
            userFollowIconGenerator.setContentView(userFollowLayout);
            userFollowIconGenerator.setBackground(null);

            clusterOneLayout = (FrameLayout) getLayoutInflater().
                    inflate(R.layout.item_marker_cluster_one, null, false);
            clusterOneIconGenerator.setContentView(clusterOneLayout);
            clusterOneIconGenerator.setBackground(null);

            clusterOneSelectedLayout = (FrameLayout) getLayoutInflater().
                    inflate(R.layout.item_marker_cluster_one_selected, null, false);
            clusterOneSelectedIconGenerator.setContentView(clusterOneSelectedLayout);
            clusterOneSelectedIconGenerator.setBackground(null);

            clusterLayout = (RelativeLayout) getLayoutInflater().
                    inflate(R.layout.item_marker_cluster, null, false);
            clusterIconGenerator.setContentView(clusterLayout);
            clusterIconGenerator.setBackground(null);

            clusterSelectedLayout = (RelativeLayout) getLayoutInflater().
                    inflate(R.layout.item_marker_cluster_selected, null, false);
            clusterSelectedIconGenerator.setContentView(clusterSelectedLayout);
            clusterSelectedIconGenerator.setBackground(null);

            textPaint.setAntiAlias(true);
        }

        @Override
        protected void onBeforeClusterItemRendered(@NonNull CustomClusterItem item, @NonNull MarkerOptions markerOptions) {
            LogUtils.debug(LOG_TAG, "onBeforeClusterItemRendered " + item);
        }

        @Override
        protected void onClusterItemRendered(@NonNull CustomClusterItem item, @NonNull Marker marker) {
        }

        @Override
        protected void onClusterRendered(@NonNull Cluster<CustomClusterItem> cluster, @NonNull Marker marker) {
        }

        @Override
        protected void onBeforeClusterRendered(@NonNull Cluster<CustomClusterItem> cluster, @NonNull MarkerOptions markerOptions) {
            LogUtils.debug(LOG_TAG, "onBeforeClusterRendered " + cluster.getItems());
            // A cluster is drawn as selected when all its items belong to lastSelected. The
            // cluster holding the shown user is raised one z-index above the rest, and that match
            // depends on CustomClusterItem's equality.
            Bitmap icon = getIcon(cluster, lastSelected != null && lastSelected.getItems().
                    containsAll(cluster.getItems()));
            if (icon != null) {
                markerOptions.icon(BitmapDescriptorFactory.fromBitmap(icon));
                if (showUser != null && cluster.getItems().contains(new CustomClusterItem(cluster.getPosition(), showUser))) {
                    markerOptions.zIndex(markerOptions.getZIndex() + 1);
                }
            }
        }

        @Override
        protected boolean shouldRenderAsCluster(@NonNull Cluster cluster) {
            // Every non-empty cluster, single items included, is drawn as a cluster, so all marker
            // icons come from getIcon.
            return cluster.getSize() > 0;
        }

        @Override
        public void onCameraIdle() {
            LogUtils.debug(LOG_TAG, "onCameraIdle ");
            // In a profile, the first idle after setProfile requests followings. Once follow mode
            // is on, later idles only redraw the lines, because their end points depend on the
            // current projection.
            if (showUser != null) {
                if (!isFollow) {
                    getFollowingInZone();
                } else {
                    // Redraw the dashed lines from the followed user to every other marker.
                    for (Polyline polyline : polylines) {
                        polyline.remove();
                    }
                    polylines.clear();
                    for (Marker marker : clusterManager.getClusterMarkerCollection().getMarkers()) {
                        Cluster<CustomClusterItem> cluster = getCluster(marker);
                        // Follow mode splits clusters into single items, so the first item is the
                        // only one. The shown user's own marker gets no line.
                        if (cluster.getItems() != null && !cluster.getItems().iterator().next().getObject().
                                equals(showUser)) {
                            Polyline polyline = googleMap.addPolyline(new PolylineOptions()
                                    .add(new LatLng(showUser.getUserLocationLat(), showUser.getUserLocationLng()),
                                            getCenterFollowUser(cluster.getPosition()))
                                    .width(5)
                                    .color(Utils.getColor(mainActivity, R.color.colorMain))
                                    .pattern(PATTERN_POLYGON_ALPHA));
                            polylines.add(polyline);
                        }
                    }
                }
            } else {
                getObjectInZone();
            }
        }

        /**
         * Redraws a cluster's marker in the selected or normal style. With zIndex true the marker
         * also moves one level up when selected or one level down otherwise.
         */
        public void setUpdateMarker(Cluster<CustomClusterItem> cluster, boolean selected, boolean zIndex) {
            Marker marker = getMarker(cluster);
            LogUtils.debug(LOG_TAG, "setUpdateMarker " + marker);
            if (marker != null) {
                Bitmap icon = getIcon(cluster, selected);
                if (icon != null) {
                    if (zIndex) marker.setZIndex(marker.getZIndex() + (selected ? 1 : -1));
                    marker.setIcon(BitmapDescriptorFactory.fromBitmap(icon));
                }
            } else if (cluster == lastSelected) {
                LogUtils.debug(LOG_TAG, "setUpdateMarker " + clusterManager.getClusterMarkerCollection().getMarkers());
                for (Marker marker1 : clusterManager.getClusterMarkerCollection().getMarkers()) {
                    Cluster<CustomClusterItem> cluster1 = getCluster(marker1);
                    LogUtils.debug(LOG_TAG, "setUpdateMarker cluster1 " + cluster1);
                    if (cluster.getItems().containsAll(cluster1.getItems())) {
                        setUpdateMarker(cluster1, selected, false);
                    }
                }
            }
        }

        /**
         * Returns the bitmap for a cluster. Single users and places get a photo marker, and groups
         * get count circles. A missing photo is shown blank while LoadImageTask downloads it, and
         * the callback caches the drawable and redraws the marker through setUpdateMarker. A
         * single item that is neither a User nor a Place yields null, and both callers then keep
         * the default icon.
         */
        private Bitmap getIcon(Cluster<CustomClusterItem> cluster, boolean selected) {
            if (cluster.getSize() == 1) {
                CustomClusterItem customClusterItem = cluster.getItems().iterator().next();
                if (customClusterItem.getObject() instanceof User) {
                    User user = (User) customClusterItem.getObject();
                    // While a profile is open, every other user gets the follow layout, which
                    // shows no distance and no selected style. The shown user, and every user when
                    // no profile is open, gets the regular layout with distance and a selection
                    // background.
                    if (showUser != null && !showUser.equals(user)) {
                        ImageView photoImageView = userFollowLayout.findViewById(R.id.photoImageView);
                        ImageView verifyImageView = userFollowLayout.findViewById(R.id.verifyImageView);

                        verifyImageView.setVisibility(View.INVISIBLE);
                        verifyImageView.setImageResource(R.drawable.ic_no_verify);

                        if (userIdToDrawable.keySet().contains(user.getUserId())) {
                            photoImageView.setImageDrawable(userIdToDrawable.get(user.getUserId()));
                        } else if (user.getUserPhoto() != null) {
                            photoImageView.setImageDrawable(null);
                            String url = user.getUserPhoto();
                            if (!user.getUserPhoto().startsWith("http")) {
                                url = Constants.MEDIA_HOST + url;
                            }
                            new LoadImageTask(mainActivity, new ReturnDrawable() {
                                @Override
                                public void returnDrawable(Drawable drawable) {
                                    if (!destroy) {
                                        userIdToDrawable.put(user.getUserId(), drawable);
                                        // The selected style is worked out again when the download
                                        // finishes, so it reflects the selection at that moment.
                                        setUpdateMarker(cluster, lastSelected != null && lastSelected.getItems().
                                                containsAll(cluster.getItems()), false);
                                    }
                                }
                            }).execute(url);
                        }
                        return userFollowIconGenerator.makeIcon();
                    } else {
                        RelativeLayout markerLayout = (RelativeLayout) userLayout.
                                findViewById(R.id.markerLayout);
                        markerLayout.setBackground(ContextCompat.getDrawable(mainActivity,
                                selected ? R.drawable.ic_marker_user_selected :
                                        R.drawable.ic_marker_user));
                        ImageView photoImageView = userLayout.findViewById(R.id.photoImageView);
                        TextView distanceTextView = userLayout.findViewById(R.id.distanceTextView);
                        distanceTextView.setText(locatorAdapter.distanceToMe(user));

                        ImageView verifyImageView = userLayout.findViewById(R.id.verifyImageView);
                        verifyImageView.setVisibility(View.INVISIBLE);
                        verifyImageView.setImageResource(R.drawable.ic_no_verify);

                        if (userIdToDrawable.keySet().contains(user.getUserId())) {
                            photoImageView.setImageDrawable(userIdToDrawable.get(user.getUserId()));
                        } else if (user.getUserPhoto() != null) {
                            photoImageView.setImageDrawable(null);
                            String url = user.getUserPhoto();
                            if (!user.getUserPhoto().startsWith("http")) {
                                url = Constants.MEDIA_HOST + url;
                            }
                            new LoadImageTask(mainActivity, new ReturnDrawable() {
                                @Override
                                public void returnDrawable(Drawable drawable) {
                                    if (!destroy) {
                                        userIdToDrawable.put(user.getUserId(), drawable);
                                        setUpdateMarker(cluster, lastSelected != null && lastSelected.getItems().
                                                containsAll(cluster.getItems()), false);
                                    }
                                }
                            }).execute(url);
                        }
                        return userIconGenerator.makeIcon();
                    }
                } else if (customClusterItem.getObject() instanceof Place) {
                    Place place = (Place) customClusterItem.getObject();

                    ImageView photoImageView = placeLayout.findViewById(R.id.photoImageView);
                    RelativeLayout markerLayout = (RelativeLayout) placeLayout.
                            findViewById(R.id.markerLayout);
                    // Place markers use the same selected-background switch as user markers and
                    // show the distance to the place.
                    markerLayout.setBackground(ContextCompat.getDrawable(mainActivity,
                            selected ? R.drawable.ic_marker_place_selected :
                                    R.drawable.ic_marker_place));

                    TextView distanceTextView = (TextView) placeLayout.
                            findViewById(R.id.distanceTextView);
                    distanceTextView.setText(locatorAdapter.distanceToMe(place));

                    if (placeIdToDrawable.keySet().contains(place.getPlaceId())) {
                        photoImageView.setImageDrawable(placeIdToDrawable.get(place.getPlaceId()));
                    } else if (place.getMainPhoto() != null) {
                        photoImageView.setImageDrawable(null);

                        String url = place.getMainPhoto();
                        if (!place.getMainPhoto().startsWith("http")) {
                            url = Constants.MEDIA_HOST + url;
                        }
                        LogUtils.debug("LocatorFragment", url);
                        new LoadImageTask(mainActivity, 3, new ReturnDrawable() {
                            @Override
                            public void returnDrawable(Drawable drawable) {
                                if (!destroy) {
                                    placeIdToDrawable.put(place.getPlaceId(), drawable);
                                    setUpdateMarker(cluster, lastSelected != null && lastSelected.getItems().
                                            containsAll(cluster.getItems()), false);
                                }
                            }
                        }).execute(url);
                    }
                    return placeIconGenerator.makeIcon();
                }
            } else {
                // Counts users in u and places in p to choose between a one-kind circle and the
                // mixed two-circle marker.
                int p = 0;
                int u = 0;
                for (CustomClusterItem customClusterItem : cluster.getItems()) {
                    if (customClusterItem.getObject() instanceof User) {
                        u++;
                    } else if (customClusterItem.getObject() instanceof Place) {
                        p++;
                    }
                }
                if (p == 0 || u == 0) {
                    FrameLayout layout;
                    IconGenerator iconGenerator;
                    if (selected) {
                        layout = clusterOneSelectedLayout;
                        iconGenerator = clusterOneSelectedIconGenerator;
                    } else {
                        layout = clusterOneLayout;
                        iconGenerator = clusterOneIconGenerator;
                    }
                    TextView countTextView = layout.findViewById(R.id.countTextView);
                    TextView nameTextView = layout.findViewById(R.id.nameTextView);
                    countTextView.setText(p == 0 ? String.valueOf(u) : String.valueOf(p));
                    nameTextView.setText(getString(p == 0 ? R.string.people : R.string.places));
                    Rect bounds = new Rect();
                    // scaledDensity times 8 and times 12 give the pixel sizes for 8sp and 12sp
                    // text. The circle is sized to fit the wider of the label and the count.
                    textPaint.setTextSize(mainActivity.getResources().getDisplayMetrics().scaledDensity * 8);
                    textPaint.getTextBounds(nameTextView.getText().toString(), 0,
                            nameTextView.getText().toString().length(), bounds);
                    int width1 = bounds.width();
                    textPaint.setTextSize(mainActivity.getResources().getDisplayMetrics().scaledDensity * 12);
                    textPaint.getTextBounds(countTextView.getText().toString(), 0,
                            countTextView.getText().toString().length(), bounds);
                    // Size is the wider text plus twice the whole part of ln(total), plus 30dp.
                    // Example: a 60 px label, a 30 px count and 20 items at 3 px per dp give 60 +
                    // 2 * 2 + 90 = 154 px, since ln 20 is about 2.99.
                    int size = Math.max(width1, bounds.width()) + (int) Math.log(p + u) * 2 +
                            (int) Utils.dpToPx(mainActivity, 30);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layout.findViewById(R.id.layout).
                            getLayoutParams();
                    layoutParams.width = size;
                    layoutParams.height = size;
                    return iconGenerator.makeIcon();
                } else {
                    IconGenerator iconGenerator;
                    RelativeLayout layout;
                    if (selected) {
                        layout = clusterSelectedLayout;
                        iconGenerator = clusterSelectedIconGenerator;
                    } else {
                        layout = clusterLayout;
                        iconGenerator = clusterIconGenerator;
                    }
                    TextView countUsersTextView = layout.findViewById(R.id.countUsersTextView);
                    TextView nameUsersTextView = layout.findViewById(R.id.nameUsersTextView);
                    TextView countPlacesTextView = layout.findViewById(R.id.countPlacesTextView);
                    TextView namePlacesTextView = layout.findViewById(R.id.namePlacesTextView);
                    countUsersTextView.setText(String.valueOf(u));
                    nameUsersTextView.setText(R.string.people);
                    countPlacesTextView.setText(String.valueOf(p));
                    namePlacesTextView.setText(R.string.places);

                    Rect bounds = new Rect();
                    textPaint.setTextSize(mainActivity.getResources().getDisplayMetrics().scaledDensity * 8);
                    textPaint.getTextBounds(nameUsersTextView.getText().toString(), 0,
                            nameUsersTextView.getText().toString().length(), bounds);
                    int width1 = bounds.width();
                    textPaint.setTextSize(mainActivity.getResources().getDisplayMetrics().scaledDensity * 12);
                    textPaint.getTextBounds(countUsersTextView.getText().toString(), 0,
                            countUsersTextView.getText().toString().length(), bounds);

                    // The users circle is sized like the one-kind circle but uses ln(u). Its inner
                    // and outer layouts get the same width and height.
                    int width = Math.max(width1, bounds.width()) + (int) Math.log(u) * 2 +
                            (int) Utils.dpToPx(mainActivity, 30);
                    LinearLayout linearLayout = layout.findViewById(R.id.usersLayout);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) linearLayout.
                            getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width;
                    linearLayout = layout.findViewById(R.id.wrapUsersLayout);
                    layoutParams = (RelativeLayout.LayoutParams) linearLayout.
                            getLayoutParams();
                    layoutParams.width = width;
                    layoutParams.height = width;

                    textPaint.setTextSize(mainActivity.getResources().getDisplayMetrics().scaledDensity * 8);
                    textPaint.getTextBounds(namePlacesTextView.getText().toString(), 0,
                            namePlacesTextView.getText().toString().length(), bounds);
                    width1 = bounds.width();
                    textPaint.setTextSize(mainActivity.getResources().getDisplayMetrics().scaledDensity * 12);
                    textPaint.getTextBounds(countPlacesTextView.getText().toString(), 0,
                            countPlacesTextView.getText().toString().length(), bounds);
                    // The places circle uses the same rule with ln(p).
                    int width2 = Math.max(width1, bounds.width()) + (int) Math.log(p) * 2 +
                            (int) Utils.dpToPx(mainActivity, 30);
                    linearLayout = layout.findViewById(R.id.placesLayout);
                    layoutParams = (RelativeLayout.LayoutParams) linearLayout.
                            getLayoutParams();
                    // Places circle is placed diagonally to the upper left of the users circle.
                    layoutParams.topMargin = -(int) Math.ceil(((width + width2) * (Math.sqrt(2) - 1) / 2 +
                            (int) Utils.dpToPx(mainActivity, 20)) / Math.sqrt(2));
                    // Example at 3 px per dp with width 150 and width2 120: ((270 * 0.4142) / 2 +
                    // 60) / 1.4142 is about 81.97, which rounds up to 82, so both margins start at
                    // -82. The top margin then drops by (120 - 60) / 2 = 30 to -112.
                    layoutParams.leftMargin = layoutParams.topMargin;
                    layoutParams.topMargin -= (Math.min(width, width2) -
                            (int) Utils.dpToPx(mainActivity, 20)) / 2;
                    layoutParams.width = width2;
                    layoutParams.height = width2;
                    linearLayout = layout.findViewById(R.id.wrapPlacesLayout);
                    layoutParams = (RelativeLayout.LayoutParams) linearLayout.
                            getLayoutParams();
                    layoutParams.width = width2;
                    layoutParams.height = width2;
                    return iconGenerator.makeIcon();
                }
            }
            return null;
        }
    }

    // In follow mode every multi-item cluster is split into single-item clusters.
    private class LocatorAlgorithm<T extends ClusterItem> extends NonHierarchicalDistanceBasedAlgorithm<T> {
        /**
         * Kept apart from the fragment's own isFollow. getObjectInZone and getFollowingInZone set
         * both.
         */
        private boolean isFollow;

        public void setFollow(boolean follow) {
            isFollow = follow;
        }

        @Override
        public Set<? extends Cluster<T>> getClusters(double zoom) {
            // The base algorithm first groups items by screen distance at this zoom.
            Set<? extends Cluster<T>> clusters = super.getClusters(zoom);
            if (isFollow) {
                Set<Cluster<T>> result = new HashSet<>();
                for (Cluster<T> tCluster : clusters) {
                    if (tCluster.getSize() > 1) {
                        for (final T item : tCluster.getItems()) {
                            // Each item becomes its own one-item cluster at its own position.
                            // Example: a group of 3 becomes 3 markers. These anonymous clusters
                            // compare by identity in the HashSet, so none replaces another.
                            result.add(new Cluster<T>() {

                                @Override
                                public LatLng getPosition() {
                                    return item.getPosition();
                                }

                                @Override
                                public Collection<T> getItems() {
                                    return Collections.singletonList(item);
                                }

                                @Override
                                public int getSize() {
                                    return 1;
                                }
                            });
                        }
                    } else {
                        result.add(tCluster);
                    }
                }
                return result;
            } else {
                return clusters;
            }
        }
    }
}
