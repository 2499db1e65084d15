/*
 * Renders a user profile as one RecyclerView list: header rows for counters, follow and chat
 * buttons, a location map and a two-tab strip, followed by feed rows, a loading row or attribute
 * rows. The items list holds every row as an Item whose id is its view type. Once feed rows are
 * attached, startPositionFeed marks where they begin, and from there on positions are typed and
 * bound by the FeedAdapter with that offset subtracted; view types this class does not know are
 * also created by it. setFeeds and addFeeds only act while the tabs row stores tab 0, while
 * setProgress and setInfo replace everything after the tabs row. Clicks and tab changes are
 * reported through ProfileListener.
 */
package com.belvemex.adapters;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.ProfileListener;
import com.belvemex.models.Feed;
import com.belvemex.models.Item;
import com.belvemex.models.Settings;
import com.belvemex.models.User;
import com.belvemex.utils.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private static final String LOG_TAG = "ProfileAdapter";

    /**
     * The single circle drawn on the location map, kept at adapter level so a rebind can remove
     * the previous circle before adding a new one instead of stacking them.
     */
    private Circle userCircle;

    private User user;
    private Settings settings;
    private FeedAdapter feedAdapter;
    /**
     * The constructor replaces this initial list with the caller's own list, so every add and
     * remove in this class changes that list too; after startPositionFeed it mirrors FeedAdapter's
     * rows one for one.
     */
    private List<Item<Object>> items = new ArrayList<>();
    /**
     * Feeds currently shown; getItemCount only counts its extra trailing slot while this list is
     * non-empty.
     */
    private List<Feed> feeds = new ArrayList<>();
    private String userStreet;
    /**
     * True once a page of fewer than 30 feeds has arrived or the info rows are built; while false
     * and feeds is non-empty, one extra position is counted past the end of items.
     */
    private boolean isEndLoading;
    private Activity activity;
    int displayWidth;
    /**
     * Receiver for every click, map tap and tab change, called with no null check, so it must be
     * set before any row can be tapped.
     */
    private ProfileListener listener;
    /**
     * True only while onBindViewHolder runs; setInfo checks it so a rebuild requested from inside
     * binding, such as one reached through the tab listener when binding calls select(), leaves
     * items untouched.
     */
    private boolean onBind;

    /**
     * Stores references only. The tabs row (id 8) in items must carry an Integer tab index, since
     * setFeeds, addFeeds and binding unbox it with an int cast.
     */
    public ProfileAdapter(Settings settings, User user, List<Item<Object>> items,
                          Activity activity, int displayWidth, FeedAdapter feedAdapter) {
        this.user = user;
        this.items = items;
        this.activity = activity;
        this.displayWidth = displayWidth;
        this.settings = settings;
        this.feedAdapter = feedAdapter;
    }

    /**
     * Only replaces the reference; no row is refreshed until a notify call or a rebuild.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public boolean isOnBind() {
        return onBind;
    }

    /**
     * Rebinds the location row through updateMap so the new street shows at once.
     */
    public void setUserStreet(String userStreet) {
        this.userStreet = userStreet;
        updateMap();
    }

    /**
     * Returns the live list, so changes by the caller affect getItemCount.
     */
    public List<Feed> getFeeds() {
        return feeds;
    }

    /**
     * -1 means no feed rows are attached; otherwise it is the index in items of the first feed row
     * and the offset subtracted before every FeedAdapter call.
     */
    private int startPositionFeed = -1;
    public int getStartPositionFeed() {
        return startPositionFeed;
    }
    public void setListener(ProfileListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        View v;

        // View types: 21 profile counters, 7 buttons, 33 location, 8 tabs, 9 progress, 10 info row
        if (viewType == 21) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_following, parent, false);
            vh = new ViewProfileHolder(v);
        } else if (viewType == 7) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_buttons, parent, false);
            vh = new ViewButtonsHolder(v);
        } else if (viewType == 33) {
            Log.d("ProfileAdapter", "ItemViewType.LOCATION");
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_location, parent, false);
            vh = new ViewLocationHolder(v);
        } else if (viewType == 8) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_tabs, parent, false);
            vh = new ViewTabsHolder(v);
        } else if (viewType == 9) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_progress, parent, false);
            vh = new ViewProgressHolder(v);
        } else if (viewType == 10) {
            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profile_info, parent, false);
            vh = new ViewInfoHolder(v);
        } else {
            vh = feedAdapter.onCreateViewHolder(parent, viewType);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        if (startPositionFeed != -1 && position >= startPositionFeed) {
            return feedAdapter.getItemViewType(position - startPositionFeed);
        } else {
            return items.get(position).getId();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set before the tab branch calls select(), which can fire onTabSelected while binding is
        // still in progress.
        onBind = true;

        if (holder instanceof ViewProfileHolder) {
            ViewProfileHolder vh = (ViewProfileHolder) holder;

            // Counters are only written once the fans total is known; otherwise a recycled holder
            // keeps the text it already showed.
            if (user.getFansTotal() != null) {
                vh.totalFansTextView.setText(String.valueOf(user.getFansTotal()));
                vh.totalFavoritesTextView.setText(String.valueOf(user.getFavoritesTotal()));
            }
        } else if (holder instanceof ViewLocationHolder) {
            ViewLocationHolder vh = (ViewLocationHolder) holder;

            // googleMap stays null until onMapReady, which calls updateMap to rebind this row, so
            // the camera and circle are applied on that later pass; a missing latitude leaves the
            // map as it is.
            if (vh.googleMap != null && user.getUserLocationLat() != null) {
                LatLng latLng = new LatLng(user.getUserLocationLat(), user.getUserLocationLng());
                // Zoom level 12 around the user's point; the circle below has a radius of 1500
                // metres.
                CameraUpdate update = CameraUpdateFactory.newLatLngZoom(latLng, 12);
                vh.googleMap.moveCamera(update);

                // Without this, each rebind, such as one caused by a street update, would add
                // another circle.
                if (userCircle != null) {
                    userCircle.remove();
                }

                userCircle = vh.googleMap.addCircle(new CircleOptions()
                        .center(latLng)
                        .radius(1500)
                        .strokeWidth(3)
                        .strokeColor(Utils.getColor(activity, R.color.colorMain))
                        .fillColor(Utils.getColor(activity, R.color.colorMain80)));
            }

            vh.locationTextView.setText(userStreet);
        } else if (holder instanceof ViewButtonsHolder) {
            Log.d("ProfileAdapter", user.toString());
            // A positive inFavorite selects the filled style with white icon and text and the
            // following label; null, zero or a negative value selects the bordered black style.
            if (user.getInFavorite() != null && user.getInFavorite() > 0) {

                ViewButtonsHolder vh = (ViewButtonsHolder) holder;
                vh.followLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_main));
                vh.followImageView.setColorFilter(Color.WHITE);
                vh.followTextView.setTextColor(Color.WHITE);

                vh.followTextView.setText(R.string.following);

            } else {

                ViewButtonsHolder vh = (ViewButtonsHolder) holder;
                vh.followLayout.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_button_with_border));
                vh.followImageView.setColorFilter(Color.BLACK);
                vh.followTextView.setTextColor(Color.BLACK);

                vh.followTextView.setText(R.string.follow);

            }
        } else if (holder instanceof ViewTabsHolder) {
            ViewTabsHolder vh = (ViewTabsHolder) holder;
            // The tabs row object is the selected tab index; selecting it here restores the choice
            // after recycling.
            vh.tabLayout.getTabAt((int) items.get(position).getObject()).select();
        } else if (holder instanceof ViewInfoHolder) {
            ViewInfoHolder vh = (ViewInfoHolder) holder;
            // Info rows carry the title and value pair built in setInfo.
            Pair<String, String> pair = (Pair<String, String>) items.get(position).getObject();
            vh.titleTextView.setText(pair.first);
            vh.descTextView.setText(pair.second);
        } else if (startPositionFeed != -1 && position >= startPositionFeed) {
            // The offset makes position startPositionFeed FeedAdapter's position 0.
            feedAdapter.onBindViewHolder(holder, position - startPositionFeed);
        }

        onBind = false;
    }

    /**
     * Replaces everything below the tabs row with one loading row of type 9; feeds is cleared, so
     * getItemCount adds no extra slot, and removeAfterTabs resets startPositionFeed to -1.
     */
    public void setProgress() {
        feeds.clear();
        removeAfterTabs();

        items.add(new Item<Object>(9, null));
        notifyDataSetChanged();
    }

    /**
     * Replaces everything below the tabs row with one type 10 row per user field that is neither
     * null nor empty, in the fixed order below; a user with only a birthday and a height gets
     * exactly two rows. Clearing feeds and setting isEndLoading means no extra slot is counted.
     */
    public void setInfo() {
        if (!onBind) {
            feeds.clear();
            isEndLoading = true;
            removeAfterTabs();

            // A value made only of spaces is not empty and still gets a row.
            if (user.getUserResidence() != null && !user.getUserResidence().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.residence), user.getUserResidence())));
            }
            if (user.getUserBirthday() != null && !user.getUserBirthday().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.birthday), user.getUserBirthday())));
            }
            if (user.getUserGender() != null && !user.getUserGender().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.gender), user.getUserGender())));
            }
            if (user.getUserEyes() != null && !user.getUserEyes().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.eyes), user.getUserEyes())));
            }
            if (user.getUserHair() != null && !user.getUserHair().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.hair), user.getUserHair())));
            }
            if (user.getUserBody() != null && !user.getUserBody().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.body_type), user.getUserBody())));
            }
            if (user.getUserWeight() != null && !user.getUserWeight().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.weight), user.getUserWeight())));
            }
            if (user.getUserHeight() != null && !user.getUserHeight().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.height), user.getUserHeight())));
            }
            if (user.getUserReligion() != null && !user.getUserReligion().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.religion), user.getUserReligion())));
            }
            if (user.getUserEducation() != null && !user.getUserEducation().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.education), user.getUserEducation())));
            }
            if (user.getUserOccupation() != null && !user.getUserOccupation().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.occupation), user.getUserOccupation())));
            }
            if (user.getUserSmoke() != null && !user.getUserSmoke().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.smoke), user.getUserSmoke())));
            }
            if (user.getUserDrink() != null && !user.getUserDrink().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.drink), user.getUserDrink())));
            }
            if (user.getUserHobbies() != null && !user.getUserHobbies().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.hobbies), user.getUserHobbies())));
            }
            if (user.getUserFavoriteColor() != null && !user.getUserFavoriteColor().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.favorite_color), user.getUserFavoriteColor())));
            }
            if (user.getUserSport() != null && !user.getUserSport().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.sport), user.getUserSport())));
            }
            if (user.getUserBeenAbroad() != null && !user.getUserBeenAbroad().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.abroad), user.getUserBeenAbroad())));
            }
            if (user.getUserInterest() != null && !user.getUserInterest().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.interests), user.getUserInterest())));
            }
            if (user.getUserCharacter() != null && !user.getUserCharacter().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.character_traits), user.getUserCharacter())));
            }
            if (user.getUserMaritalStatus() != null && !user.getUserMaritalStatus().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.marital_status), user.getUserMaritalStatus())));
            }
            if (user.getUserChildren() != null && !user.getUserChildren().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.children), user.getUserChildren())));
            }
            if (user.getUserAboutMyself() != null && !user.getUserAboutMyself().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.about_myself), user.getUserAboutMyself())));
            }
            if (user.getUserAboutPartner() != null && !user.getUserAboutPartner().equals("")) {
                items.add(new Item<Object>(10, new Pair<>(activity.getString(R.string.about_fellow_tr), user.getUserAboutPartner())));
            }

            // A full refresh, since the numbers of removed and added rows are not tracked.
            notifyDataSetChanged();
        }
    }

    public void setFeeds(List<Feed> feeds, boolean animate) {
        // If there is no tabs row, currentTab stays 0 and the feed is still built.
        Integer currentTab = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == 8) {
                currentTab = (int) items.get(i).getObject();
                break;
            }
        }
        if (currentTab == 0) {
            removeAfterTabs();

            this.feeds = feeds;
            // A page under 30 marks the end, e.g. 12 feeds set isEndLoading and drop the trailing
            // slot, while exactly 30 keeps it.
            isEndLoading = feeds.size() < 30;
            // Reports the shortened list before the feed rows are added; feeds is already set, so
            // the extra slot is counted here when loading continues.
            notifyDataSetChanged();

            // removeAfterTabs left the tabs row last, so feed rows start right after it;
            // FeedAdapter receives the same offset.
            startPositionFeed = items.size();
            feedAdapter.setFeeds(feeds, startPositionFeed, animate, false);
            // Each FeedAdapter row is copied into a new Item with the same id, object and index,
            // so FeedAdapter's row 0 lands at items[startPositionFeed].
            for (Item item : feedAdapter.getItems()) {
                items.add(new Item<Object>(item.getId(), item.getObject(), item.getIndex()));
            }

            // The extra slot was already counted by the refresh above, so only the copied rows are
            // reported as inserted.
            notifyItemRangeInserted(startPositionFeed, items.size() - startPositionFeed);
        }
    }

    public void addFeeds(List<Feed> feeds) {
        // Same tab 0 rule as setFeeds; startPositionFeed is not changed, so new rows go after the
        // existing feed rows.
        Integer currentTab = 0;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == 8) {
                currentTab = (int) items.get(i).getObject();
                break;
            }
        }
        if (currentTab == 0) {
            this.feeds.addAll(feeds);
            // Judged on this page alone, so any page under 30 ends loading.
            isEndLoading = feeds.size() < 30;
            // Before appending, this is also the index of the extra slot that was being counted.
            int position = items.size();

            List<Item<Feed>> addItems = feedAdapter.addFeeds(feeds);
            for (Item<Feed> item : addItems) {
                items.add(new Item<Object>(item.getId(), item.getObject(), item.getIndex()));
            }

            if (isEndLoading && addItems.isEmpty()) {
                // An empty last page adds no rows, so only the trailing loading slot goes away.
                notifyItemRemoved(position);
            } else if (isEndLoading) {
                // The extra slot disappears while n rows arrive, so the count grows by n - 1, e.g.
                // position 20 and 5 new rows: the count goes from 21 to 25 and 4 inserts are
                // reported.
                notifyItemRangeInserted(position, addItems.size() - 1);
            } else {
                // The extra slot stays after the new rows, so all n are inserts.
                notifyItemRangeInserted(position, addItems.size());
            }
        }
    }

    public void setFollow(String action) {
        // Any action other than "add" clears the favorite; position 1 is refreshed, so the buttons
        // row must sit at index 1 for the new style to show.
        user.setInFavorite(action.equals("add") ? 1 : 0);
        notifyItemChanged(1);
    }

    /**
     * Deletes every row after the first tabs row and resets startPositionFeed, without notifying;
     * callers do that. E.g. types [21, 7, 33, 8, 10, 10] become [21, 7, 33, 8]; with no tabs row,
     * index stays -1 and every row is deleted.
     */
    private void removeAfterTabs() {
        startPositionFeed = -1;

        int index = -1;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            if (items.get(i).getId() == 8) {
                index = i;
                break;
            }
        }

        // Deleting from the end keeps the lower indexes valid while the loop runs.
        for (int i = --count; i > index; i--) {
            items.remove(i);
        }
    }

    public void removeFeed(int feedId) {
        int index = -1;
        // There is no break, so with duplicate ids the last match is the one removed.
        for (int i = 0; i < feeds.size(); i++) {
            if (feeds.get(i).getId().equals(feedId)) {
                index = i;
            }
        }
        if (index > -1) {
            feeds.remove(index);
        }

        // The returned indexes are used unchanged as positions in items; each removal shifts later
        // rows down, so their order decides which rows go.
        List<Integer> removed = feedAdapter.removeFeed(feedId);
        for (Integer i : removed) {
            // The int cast selects List.remove(int index); a boxed Integer would call
            // remove(Object) and look for an equal element instead.
            items.remove((int) i);
            notifyItemRemoved(i);
        }
    }

    private void updateMap() {
        // Rebinds the first location row (type 33), if there is one, so its street text and map
        // are refreshed.
        int index = -1;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            if (items.get(i).getId() == 33) {
                index = i;
                break;
            }
        }

        if (index > -1) {
            notifyItemChanged(index);
        }
    }

    @Override
    public int getItemCount() {
        // When feed rows are attached, the extra position at items.size() is typed and bound by
        // FeedAdapter at offset items.size() - startPositionFeed.
        return !isEndLoading && !feeds.isEmpty() ? items.size() + 1 : items.size();
    }

    /**
     * Counters row; a tap on the following block calls listener.onFollowing.
     */
    private class ViewProfileHolder extends RecyclerView.ViewHolder {

        TextView totalFansTextView, totalFavoritesTextView;

        private ViewProfileHolder(View v) {
            super(v);

            totalFansTextView = v.findViewById(R.id.totalFansTextView);
            totalFavoritesTextView = v.findViewById(R.id.totalFavoritesTextView);
            LinearLayout followersLayout = v.findViewById(R.id.followingLayout);
            followersLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFollowing();
                }
            });
        }

    }

    private class ViewInfoHolder extends RecyclerView.ViewHolder {

        TextView titleTextView, descTextView;

        private ViewInfoHolder(View v) {
            super(v);

            titleTextView = v.findViewById(R.id.titleTextView);
            descTextView = v.findViewById(R.id.descTextView);
        }

    }

    /**
     * Tab 0 is the feed and tab 1 the information view; setFeeds, addFeeds and the tabs row object
     * use these indexes.
     */
    private class ViewTabsHolder extends RecyclerView.ViewHolder {

        TabLayout tabLayout;

        private ViewTabsHolder(View v) {
            super(v);

            tabLayout = v.findViewById(R.id.tabLayout);

            tabLayout.addTab(tabLayout.newTab().setText(activity.getString(R.string.feed).toUpperCase()));
            tabLayout.addTab(tabLayout.newTab().setText(activity.getString(R.string.information).toUpperCase()));

            // A selection writes the index into the tabs row object before notifying the listener,
            // so a later setFeeds, addFeeds or rebind sees the new tab.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    for (int i = 0; i < items.size(); i++) {
                        if (items.get(i).getId() == 8) {
                            items.get(i).setObject(tab.getPosition());
                            break;
                        }
                    }
                    listener.onTab(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
        }

    }

    /**
     * Loading row that plays an animated drawable through Fresco.
     */
    private class ViewProgressHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;
        RelativeLayout rootLayout;

        private ViewProgressHolder(View v) {
            super(v);

            // A res URI whose path is the drawable's resource id lets Fresco load a local
            // resource; autoplay starts the animation once it is decoded.
            Uri uri = new Uri.Builder()
                    .scheme("res")
                    .path(String.valueOf(R.drawable.loader))
                    .build();

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(uri)
                    .setAutoPlayAnimations(true)
                    .build();

            imageView = v.findViewById(R.id.imageView);
            imageView.setController(controller);

            rootLayout = v.findViewById(R.id.rootLayout);
        }

    }

    /**
     * Starts in the black style that binding uses for a user who is not followed; follow and chat
     * taps go to the listener.
     */
    private class ViewButtonsHolder extends RecyclerView.ViewHolder {

        LinearLayout followLayout, chatLayout;
        ImageView followImageView, chatImageView;
        TextView followTextView;

        private ViewButtonsHolder(View v) {
            super(v);

            followImageView = v.findViewById(R.id.followImageView);
            followImageView.setColorFilter(Color.BLACK);
            followTextView = v.findViewById(R.id.followTextView);
            followTextView.setTextColor(Color.BLACK);

            chatImageView = v.findViewById(R.id.chatImageView);
            chatImageView.setColorFilter(Color.BLACK);

            followLayout = v.findViewById(R.id.followBtnLayout);
            followLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onFollow();
                }
            });

            chatLayout = v.findViewById(R.id.chatBtnLayout);
            chatLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onChat();
                }
            });
        }

    }

    /**
     * Drives its own MapView lifecycle and receives the GoogleMap through onMapReady.
     */
    private class ViewLocationHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {

        GoogleMap googleMap;
        TextView locationTextView;
        MapView mapView;

        private ViewLocationHolder(View v) {
            super(v);

            locationTextView = v.findViewById(R.id.locationTextView);
            mapView = v.findViewById(R.id.mapView);

            if (mapView != null && googleMap == null) {
                // The thread only posts back to the UI thread, so MapView setup runs on the main
                // thread after the constructor has returned.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Initialise the MapView
                                try {
                                    // The MapView gets its onCreate and onResume calls here.
                                    // If either throws, the error is logged and no map is
                                    // requested.
                                    mapView.onCreate(null);
                                    mapView.onResume();
                                    mapView.getMapAsync(ViewLocationHolder.this);
                                } catch (Exception e) {
                                    Log.e(LOG_TAG, "MapView initialisation failed", e);
                                }
                            }
                        });
                    }
                }).start();
            }
        }

        @Override
        public void onMapReady(GoogleMap map) {
            MapsInitializer.initialize(activity);

            googleMap = map;
            googleMap.setMinZoomPreference(7.0f);

            googleMap.getUiSettings().setScrollGesturesEnabled(false);
            googleMap.getUiSettings().setZoomGesturesEnabled(true);

            googleMap.setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    listener.onMap();
                }
            });

            updateMap();
        }

    }

}
