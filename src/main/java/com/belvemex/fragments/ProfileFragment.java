/*
 * Shows one user's profile as a single list driven by ProfileAdapter. When the first profile reply
 * reaches setProfile, header rows are appended to items, and below them the tab chosen shows
 * either paged posts drawn through FeedAdapter or the information rows. onCreateView builds the
 * view once and keeps it for later calls, and init sends the first requests; each reply arrives
 * through one of the setter methods. Paging keeps offset, isEndLoading and isLoading in step
 * between getFeeds and setFeeds. Video players are started for the visible rows when scrolling
 * stops and are stopped on pause and released on destroy.
 */
package com.belvemex.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.activities.PhotoActivity;
import com.belvemex.activities.VideoActivity;
import com.belvemex.activities.YouTubeActivity;
import com.belvemex.adapters.FeedAdapter;
import com.belvemex.adapters.ProfileAdapter;
import com.belvemex.adapters.WantAdapter;
import com.belvemex.interfaces.CitiesToVisitAction;
import com.belvemex.interfaces.FeedAction;
import com.belvemex.interfaces.FollowAction;
import com.belvemex.interfaces.PopularPlacesAction;
import com.belvemex.interfaces.ProfileAction;
import com.belvemex.listeners.FeedListener;
import com.belvemex.listeners.ProfileListener;
import com.belvemex.listeners.WantListener;
import com.belvemex.models.Attachment;
import com.belvemex.models.City;
import com.belvemex.models.Feed;
import com.belvemex.models.Item;
import com.belvemex.models.User;
import com.belvemex.models.UserLike;
import com.belvemex.services.APIIntentService;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.GsonBuilder;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import ru.whalemare.sheetmenu.SheetMenu;

/**
 * A user's profile: header rows, the posts (feed tab) or the filled fields (information tab), and
 * the cities the user wants to visit. Requests go out on mainActivity.socket under the names of
 * the replies that MainActivity hands back through the action interfaces.
 */
public class ProfileFragment extends WrapperFragment implements ProfileAction, FollowAction,
        FeedAction, PopularPlacesAction, CitiesToVisitAction, ProfileListener, FeedListener {
    private static final String LOG_TAG = "ProfileFragment";

    /**
     * Page size of a post request. A reply with fewer posts than this marks the end: 30 asked, 12
     * returned sets isEndLoading.
     */
    private static final int COUNT = 30;

    private MainActivity mainActivity;
    private View view;
    private User user;
    private Integer userId;
    private boolean isMyProfile;
    private SimpleDraweeView avatarImageView;
    private ImageView verifyImageView;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ProfileAdapter profileAdapter;
    private FeedAdapter feedAdapter;
    /**
     * Rows of ProfileAdapter, handed over by reference so that rows added here show in the
     * adapter. The list stays empty until the first setProfile builds the header.
     */
    private List<Item<Object>> items = new ArrayList<>();
    private WantAdapter wantAdapter;
    private WantAdapter popularAdapter;
    /**
     * Number of posts loaded so far, which is also the start of the next page. A request sent with
     * 0 makes the reply replace the posts rather than append to them.
     */
    private int offset;
    private boolean isEndLoading;
    /**
     * 0 is the feed tab; any other value is the information tab.
     */
    private int currentTab;
    // The feed whose like or likers list was asked for last; the replies carry no post id.
    private Integer likeFeedId, likesFeedId;
    // Set when a post screen opens on top, so the posts are read again on return.
    private boolean reloadFeeds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs on every call, including when the cached view is returned, so coming back to
        // this screen makes it MainActivity's fragment again.
        mainActivity.fragment = this;
        mainActivity.initToolbar();
        // The view survives a trip through the back stack, so all wiring and the first requests
        // happen only on the first call. Later calls can only reload the posts.
        if (view == null) {
            // The signed-in user is the default; a "userId" argument overrides it, and getInt
            // falls back to the own id when that key is absent.
            userId = mainActivity.settings.getUser().getUserId();
            if (getArguments() != null) {
                userId = getArguments().getInt("userId", userId);
            }
            // equals compares Integer values, not references. isMyProfile decides which of these
            // appear: the add-city row, popular places, the follow/chat row and post creation.
            isMyProfile = userId.equals(mainActivity.settings.getUser().getUserId());

            view = inflater.inflate(R.layout.fragment_profile, container, false);
            // With entries on the back stack the menu icon goes back, otherwise it opens the drawer.
            if (mainActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                ((ImageView) view.findViewById(R.id.menuImageView)).setImageResource(R.drawable.ic_back);
            }
            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The back stack is checked at click time, so the button follows the current
                    // state rather than the icon chosen at inflation.
                    if (mainActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        mainActivity.onBackPressed();
                    } else {
                        mainActivity.drawerLayout.openDrawer(Gravity.START);
                    }
                }
            });
            avatarImageView = view.findViewById(R.id.avatarImageView);
            verifyImageView = view.findViewById(R.id.verifyImageView);
            titleTextView = view.findViewById(R.id.titleTextView);
            subtitleTextView = view.findViewById(R.id.subtitleTextView);

            // Own cities can be removed with a tap and added through the city search; another
            // user's are only shown.
            wantAdapter = new WantAdapter(new ArrayList<City>(), mainActivity, isMyProfile);
            // A tap on a city reports the city and its row position, which onRemovedCity uses to
            // drop that row.
            wantAdapter.setListener(new WantListener() {
                @Override
                public void onClick(City city, int position) {
                    onRemovedCity(city, position);
                }
            });
            RecyclerView wantRecyclerView = view.findViewById(R.id.wantRecyclerView);
            wantRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
            wantRecyclerView.setAdapter(wantAdapter);

            // Popular places are shown on the own profile, the ones already chosen highlighted.
            popularAdapter = new WantAdapter(new ArrayList<City>(), mainActivity, false);
            RecyclerView popularRecyclerView = view.findViewById(R.id.popularRecyclerView);
            popularRecyclerView.setLayoutManager(new LinearLayoutManager(mainActivity, LinearLayoutManager.HORIZONTAL, false));
            popularRecyclerView.setAdapter(popularAdapter);

            View addCityLayout = view.findViewById(R.id.addCityLayout);
            addCityLayout.setVisibility(isMyProfile ? View.VISIBLE : View.GONE);
            addCityLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCity();
                }
            });

            // The screen width in pixels sizes the rows of both FeedAdapter and ProfileAdapter.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            // The signed-in user is passed in, even when another profile is shown.
            feedAdapter = new FeedAdapter(mainActivity.settings.getUser(), new ArrayList<Item<Feed>>(),
                    mainActivity, displayMetrics.widthPixels);
            feedAdapter.setProfile(true);
            feedAdapter.setListener(this);

            // The header rows are added when the profile arrives; until then the user is empty.
            user = new User();
            profileAdapter = new ProfileAdapter(mainActivity.settings, user, items, mainActivity,
                    displayMetrics.widthPixels, feedAdapter);
            profileAdapter.setListener(this);

            recyclerView = view.findViewById(R.id.recyclerView);
            layoutManager = new LinearLayoutManager(mainActivity);
            recyclerView.setLayoutManager(layoutManager);
            // With no item animator, changed rows redraw in place without change animations.
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(profileAdapter);
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    // Players are set up once the list comes to rest, not on every scroll step.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        initVisiblePlayers();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // The next page is asked for when the list nears its end on the feed tab.
                    if (!isLoading && !isEndLoading && currentTab == 0 && offset > 0 &&
                            layoutManager.findLastVisibleItemPosition() >= profileAdapter.getItemCount() - 2) {
                        // offset > 0 means a first page has arrived, and isLoading blocks repeats
                        // until setFeeds runs. The end test fires when the last visible row is the
                        // second to last or later: with 40 rows, position 38 triggers a request.
                        getFeeds(offset);
                    }
                }
            });

            // init runs only when the view is first built.
            init();
        } else if (reloadFeeds) {
            reloadFeeds = false;
            if (currentTab == 0) {
                profileAdapter.setProgress();
                getFeeds(0);
            }
        }
        return view;
    }

    /**
     * Asks for the profile, its cities and, on the feed tab, the first page of posts.
     */
    @Override
    protected void init() {
        // The progress overlay stays until setProfile or setFeeds hides it.
        mainActivity.progressLayout.setVisibility(View.VISIBLE);
        mainActivity.getUserInfo(userId);
        getCities();
        if (isMyProfile) {
            getPopularPlaces();
        }
    }

    @Override
    public void initUI() {
        mainActivity.fragment = this;
        mainActivity.initToolbar();
    }

    @Override
    public void onStart() {
        super.onStart();
        // A city picked in the search opened by onCity is added to the cities to visit.
        if (isMyProfile && mainActivity.lastAddress != null) {
            // Clearing lastAddress after sending stops a later onStart from adding the same city
            // again.
            mainActivity.addCityToVisit(mainActivity.lastAddress);
            mainActivity.lastAddress = null;
        }
    }

    @Override
    public void setProfile(User user) {
        // getUserInfo also answers for the signed-in user on every connect.
        if (!user.getUserId().equals(userId)) return;
        mainActivity.progressLayout.setVisibility(View.GONE);
        this.user = user;
        profileAdapter.setUser(user);

        // This is the same rule as getUrl: a value starting with "http" is used as is, and
        // anything else is put after MEDIA_HOST.
        if (user.getUserPhoto().startsWith("http")) {
            avatarImageView.setImageURI(user.getUserPhoto());
        } else {
            avatarImageView.setImageURI(Constants.MEDIA_HOST + user.getUserPhoto());
        }
        // The verify mark is hidden whatever the user's data says.
        verifyImageView.setImageResource(R.drawable.ic_no_verify);
        verifyImageView.setVisibility(View.GONE);
        titleTextView.setText(mainActivity.getTitleText(user));
        subtitleTextView.setText(mainActivity.getSubtitleText(user));

        if (items.isEmpty()) {
            // Counters, then follow/chat buttons for another user (ProfileAdapter.setFollow
            // refreshes position 1), the location when known, and the tabs with the feed chosen.
            items.add(new Item<Object>(21, null));
            if (!isMyProfile) {
                items.add(new Item<Object>(7, null));
            }
            if (user.getUserLocationLat() != null && user.getUserLocationLng() != null) {
                items.add(new Item<Object>(33, null));
                // The street is looked up only when both coordinates are present; the answer comes
                // back to streetReceiver.
                Intent intent = new Intent(mainActivity, APIIntentService.class);
                intent.setAction("action_street");
                intent.putExtra("lat", user.getUserLocationLat().doubleValue());
                intent.putExtra("lng", user.getUserLocationLng().doubleValue());
                mainActivity.startService(intent);
            }
            items.add(new Item<Object>(8, 0));
            // The progress row is shown while the first page of posts is requested.
            profileAdapter.setProgress();
            getFeeds(0);
        } else if (currentTab == 1) {
            profileAdapter.setInfo();
        } else {
            profileAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sends "getUserPosts" for a page of COUNT posts from offset.
     */
    private void getFeeds(int offset) {
        // isLoading is set before the request and cleared only in setFeeds. offset is stored so
        // setFeeds can tell a first page (replace) from a later one (append).
        isLoading = true;
        this.offset = offset;
        try {
            JSONObject obj = new JSONObject();
            obj.put("hash", mainActivity.settings.getHash());
            obj.put("profileId", userId);
            obj.put("offset", offset);
            obj.put("count", COUNT);
            // Every request sends its JSON as a string carrying the settings hash. Failing to
            // build the JSON is only printed, and in that case isLoading stays set.
            mainActivity.socket.emit("getUserPosts", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void setFeeds(List<Feed> feeds) {
        isLoading = false;
        mainActivity.progressLayout.setVisibility(View.GONE);
        // A reply that arrives after a switch to the information tab is dropped by the adapter.
        if (offset == 0) {
            profileAdapter.setFeeds(feeds, isMyProfile);
        } else {
            profileAdapter.addFeeds(feeds);
        }
        // Trace: a request at offset 0 returns 30 posts, so offset becomes 30 and loading
        // continues. The next page returns 12, so offset becomes 42 and isEndLoading is set.
        isEndLoading = feeds.size() < COUNT;
        offset += feeds.size();
        // This is posted to run after the list has laid out the new rows, so the visible range
        // includes them.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                initVisiblePlayers();
            }
        });
    }

    private void getCities() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("hash", mainActivity.settings.getHash());
            obj.put("profileId", userId);
            // The reply to "userPlacesToVisit" arrives in setCities.
            mainActivity.socket.emit("userPlacesToVisit", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void getPopularPlaces() {
        try {
            JSONObject obj = new JSONObject();
            obj.put("hash", mainActivity.settings.getHash());
            // This is sent only for the own profile, so setPopularPlaces fills that list only
            // there.
            mainActivity.socket.emit("popularPlaces", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setCities(List<City> cities) {
        wantAdapter.setItems(cities);
        // The chosen cities are the highlighted ones in the popular list, in the text form
        // WantAdapter compares.
        List<String> places = new ArrayList<>();
        for (City city : cities) {
            places.add(Utils.capWords(city.place).trim());
        }
        popularAdapter.setMainPlaces(places);
        // Visibility is recomputed after every change to either list.
        updatePlaces();
    }

    @Override
    public void setPopularPlaces(List<City> cities) {
        popularAdapter.setItems(cities);
        updatePlaces();
    }

    private void updatePlaces() {
        // A list is hidden while its adapter reports no items and shown otherwise.
        view.findViewById(R.id.wantRecyclerView).setVisibility(wantAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.popularRecyclerView).setVisibility(popularAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setFollow(String msg) {
        mainActivity.progressLayout.setVisibility(View.GONE);
        // The reply text of the follow request is passed on, and the adapter refreshes the follow
        // row with it.
        profileAdapter.setFollow(msg);
    }

    @Override
    public void setProfileFeedLikes(RealmList<UserLike> likes) {
        // If no likers list was asked for, the reply is ignored. setFeedLikes returns the row that
        // ProfileAdapter then redraws.
        if (likesFeedId != null) {
            profileAdapter.notifyItemChanged(feedAdapter.setFeedLikes(likesFeedId, likes));
        }
    }

    @Override
    public void setProfileFeedLike(String like) {
        // This reply is matched to the post stored by onLike; without one it is dropped.
        if (likeFeedId != null) {
            profileAdapter.notifyItemChanged(feedAdapter.setFeedLike(likeFeedId, like));
        }
    }

    // ProfileListener

    @Override
    public void onTab(int position) {
        // Choosing the feed tab always reloads from offset 0 behind a progress row; any other tab
        // shows the information rows.
        currentTab = position;
        if (position == 0) {
            profileAdapter.setProgress();
            getFeeds(0);
        } else {
            profileAdapter.setInfo();
        }
    }

    @Override
    public void onFollow() {
        // MainActivity sends the request for this profile, and its reply arrives in setFollow.
        mainActivity.setFollow(userId);
    }

    @Override
    public void onFollowing() {
        mainActivity.openFollowing(userId);
    }

    @Override
    public void onChat() {
        mainActivity.openChat(user);
    }

    @Override
    public void onCity() {
        // The picked city comes back through mainActivity.lastAddress and is sent in onStart.
        mainActivity.openSearchCity(false);
    }

    @Override
    public void onPayFor() {
        // ProfileAdapter has no row that calls this, and the code names no choice to set.
    }

    @Override
    public void onMap() {
        if (user.getUserLocationLat() != null && user.getUserLocationLng() != null) {
            mainActivity.routePlace(user.getUserLocationLat(), user.getUserLocationLng());
        }
    }

    @Override
    public void onRemovedCity(City city, int first_city) {
        // A tap on an own city drops it here and on the server, whose answer is the new list.
        wantAdapter.removeItem(first_city);
        // The list is updated locally before the request is sent.
        updatePlaces();
        try {
            JSONObject obj = new JSONObject();
            obj.put("hash", mainActivity.settings.getHash());
            // The server is given the city's id, not its position in the list.
            obj.put("placeId", city.id);
            mainActivity.socket.emit("removePlaceToVisit", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // FeedListener

    @Override
    public void onDots(int id) {
        // An id that matches no post does nothing.
        final Feed feed = feedAdapter.getFeed(id);
        if (feed == null) return;
        // The author is compared with the signed-in user, so for the own post no save menu is
        // offered.
        if (feed.getUserId().equals(mainActivity.settings.getUser().getUserId())) {
            // The own post opens in the post screen for editing.
            Bundle args = new Bundle();
            // The post goes to the post screen as JSON produced by Gson.
            args.putString(FeedNewFragment.ARGUMENT_FEED, new GsonBuilder().create().toJson(feed));
            // The flag makes the posts load again when this screen returns.
            reloadFeeds = true;
            mainActivity.fragment = new FeedNewFragment();
            mainActivity.fragment.setArguments(args);
            mainActivity.changeFragment(true, 1);
        } else if (mainActivity.isPermissionWrite()) {
            // The attachments row follows the top row; its shown attachment can be saved.
            final Attachment attachment = feedAdapter.getAttachment(id + 1);
            // Without an attachment there is nothing to save, and no menu is shown.
            if (attachment == null) return;
            SheetMenu.with(mainActivity)
                    .setTitle(R.string.feed)
                    .setMenu(R.menu.feed_save)
                    .setAutoCancel(true)
                    .setClick(new MenuItem.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == R.id.action_save) {
                                Intent apiIntent = new Intent(mainActivity, APIIntentService.class);
                                // A "photo" attachment is saved as an image; any other type is
                                // saved as a video.
                                apiIntent.setAction(attachment.getType().equals("photo") ? "action_save_image" : "action_save_video");
                                apiIntent.putExtra("path", getUrl(attachment));
                                mainActivity.startService(apiIntent);
                            }
                            return true;
                        }
                    }).show();
        }
    }

    @Override
    public void onLike(Feed feed) {
        // A second tap before the reply arrives moves the reply's target to the newer post.
        likeFeedId = feed.getId();
        emitPost("updatePostLike", feed.getId());
    }

    @Override
    public void onShare(Feed feed) {
        // The shared text is the post's text followed by each attachment URL on its own line. For
        // example, "Hi" with two attachments gives "Hi\nURL1\nURL2". With no text, the first URL
        // has no leading newline.
        StringBuilder text = new StringBuilder(feed.getText() != null ? feed.getText() : "");
        if (feed.getAttachments() != null) {
            for (Attachment attachment : feed.getAttachments()) {
                text.append(text.length() > 0 ? "\n" : "").append(getUrl(attachment));
            }
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
        startActivity(Intent.createChooser(intent, getString(R.string.feed)));
    }

    @Override
    public void onLikes(Feed feed) {
        likesFeedId = feed.getId();
        // The reply arrives in setProfileFeedLikes and is matched through likesFeedId.
        emitPost("getPostLikes", feed.getId());
    }

    /**
     * Like and likers requests share this payload: the hash plus the post id.
     */
    private void emitPost(String event, Integer postId) {
        try {
            JSONObject obj = new JSONObject();
            obj.put("hash", mainActivity.settings.getHash());
            obj.put("postId", postId);
            mainActivity.socket.emit(event, obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttachment(Attachment attachment) {
        // A "photo" attachment opens PhotoActivity and any other type opens VideoActivity, each
        // given the full URL.
        Intent intent = new Intent(mainActivity, attachment.getType().equals("photo") ?
                PhotoActivity.class : VideoActivity.class);
        intent.putExtra("path", getUrl(attachment));
        startActivity(intent);
    }

    /**
     * A feed photo carries its image in thumbPath only; a video has its file in path.
     */
    private String getUrl(Attachment attachment) {
        String path = attachment.getPath() != null ? attachment.getPath() : attachment.getThumbPath();
        // For example, a relative path "a.jpg" becomes MEDIA_HOST + "a.jpg".
        return path.startsWith("http") ? path : Constants.MEDIA_HOST + path;
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int feedID) {
        // feedID is used as a position in the profile list, not in FeedAdapter's own data.
        return recyclerView.findViewHolderForAdapterPosition(feedID);
    }

    @Override
    public void onUpdate(int feedID) {
        // FeedAdapter is not attached to the list itself; the row is redrawn through this adapter.
        profileAdapter.notifyItemChanged(feedID);
    }

    @Override
    public void onPlayerReady() {
        initVisiblePlayers();
    }

    private void initVisiblePlayers() {
        // Both ends come from the layout manager. An empty or unlaid list reports NO_POSITION, and
        // then nothing is started.
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first != RecyclerView.NO_POSITION) {
            feedAdapter.initVisiblePlayers(first, last);
        }
    }

    @Override
    public void onProfile(Integer userID) {
        // A tap on the shown user's own name does not open a second copy of this profile.
        if (!userID.equals(userId)) {
            mainActivity.openProfile(userID);
        }
    }

    @Override
    public void onFeedNew() {
        // Posts can be created only from the own profile.
        if (isMyProfile) {
            reloadFeeds = true;
            mainActivity.fragment = new FeedNewFragment();
            // The post screen reads its share choices from its arguments, all off here.
            mainActivity.fragment.setArguments(new Bundle());
            mainActivity.changeFragment(true, 1);
        }
    }

    @Override
    public void onHashTag(String hashTag) {
        mainActivity.openPostsByTag(hashTag);
    }

    @Override
    public void onYouTube(View view, String youTube, int feedID) {
        // The video opens on its own screen, so no later rebind reopens it.
        feedAdapter.clearYoutube();
        Intent intent = new Intent(mainActivity, YouTubeActivity.class);
        // The id is passed as given and is placed after the watch URL.
        intent.putExtra("video_id", youTube);
        startActivity(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Players in the rows on screen are stopped when the screen pauses.
        int first = layoutManager.findFirstVisibleItemPosition();
        if (first != RecyclerView.NO_POSITION) {
            feedAdapter.stopPlayers(first, layoutManager.findLastVisibleItemPosition());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // feedAdapter is null if onCreateView never ran, and then there is nothing to release.
        if (feedAdapter != null) {
            feedAdapter.releasePlayers();
        }
    }

    @Override
    public void registerReceivers() {
        super.registerReceivers();
        // The street receiver is registered on the activity and is not exported, so only
        // broadcasts from inside the app reach it. unregisterReceivers removes it again.
        ContextCompat.registerReceiver(mainActivity, streetReceiver, new IntentFilter("com.belvemex.get_street"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void unregisterReceivers() {
        super.unregisterReceivers();
        mainActivity.unregisterReceiver(streetReceiver);
    }

    /**
     * The street of the user's location, looked up when the location row is added.
     */
    private BroadcastReceiver streetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            mainActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A broadcast without an "item" extra is ignored.
                    if (intent != null && intent.hasExtra("item")) {
                        LogUtils.debug(LOG_TAG, "street " + intent.getStringExtra("item"));
                        profileAdapter.setUserStreet(intent.getStringExtra("item"));
                    }
                }
            });
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mainActivity is set only under MainActivity; under any other host it stays null.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }
}
