/*
 * Robolectric tests of the profile screen: another user's profile, reached from Daniel's first
 * dating card, and Anna's own profile, reached from the drawer header. The profile is one
 * RecyclerView whose rows mix the profile adapter's and the feed adapter's view types, so rows are
 * found by a type constant and an index through the shared row helper, and an absent row is
 * checked as null. The tests cover the post, likes, following, the photo viewer, the information
 * tab and the cities to visit. They check both the drawn views and the accounts and posts in the
 * server store.
 */
package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.activities.PhotoActivity;
import com.belvemex.utils.Constants;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDrawable;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.Store;

public class ProfileTest extends ServerTestCase {
    // Row types of the profile list: ProfileAdapter's buttons, tabs and info rows, FeedAdapter's
    // new-post, top, attachments, text and likes rows.
    static final int BUTTONS = 7, TABS = 8, INFO = 10, NEW_POST = 2, TOP = 1, ATTACHMENTS = 4, TEXT = 34, LIKES = 3;

    /**
     * Set by openSofia or by a test that logs in itself; list and the waits read it, so it must be
     * set before either is used.
     */
    private MainActivity activity;

    static RecyclerView list(MainActivity activity) {
        return activity.fragment.getView().findViewById(R.id.recyclerView);
    }

    /** Daniel opens the profile on his first dating card, Sofia's, and waits for her post. */
    private ProfileFragment openSofia() {
        activity = login("daniel@example.com", "secret1");
        waitFor("a card", () -> activity.findViewById(R.id.profileLayout) != null);
        activity.findViewById(R.id.profileLayout).performClick();
        // The profile counts as ready only once the first likes row exists, which means her post
        // has been drawn below the header rows.
        waitFor("the post", () -> activity.fragment instanceof ProfileFragment && row(list(activity), LIKES, 0) != null);
        return (ProfileFragment) activity.fragment;
    }

    /** The drawer header opens the own profile. */
    static void openOwnProfile(MainActivity activity) {
        // The menu is the drawer's RecyclerView whose adapter is the activity's menuAdapter; the
        // first row's view type is read from that adapter because row needs it.
        RecyclerView menu = find(activity.drawerLayout, RecyclerView.class, r -> r.getAdapter() == activity.menuAdapter);
        row(menu, menu.getAdapter().getItemViewType(0), 0).performClick();
    }

    private static String text(View row, int id) {
        return String.valueOf(((TextView) row.findViewById(id)).getText());
    }

    @Test
    public void anotherUsersProfileShowsTheirPostAndCities() {
        ProfileFragment profile = openSofia();
        View view = profile.getView();
        assertTrue(text(view, R.id.titleTextView).startsWith("Sofia"));
        RecyclerView posts = list(activity);
        assertEquals("Sofia Dance class tonight! #madrid", text(row(posts, TEXT, 0), R.id.textTextView));
        assertNotNull(row(posts, ATTACHMENTS, 0));
        // Another user's profile offers follow and chat, and no new post.
        assertNotNull(row(posts, BUTTONS, 0));
        assertNull(row(posts, NEW_POST, 0));

        // Her city to visit is shown without a close icon, and a tap leaves it; no add button, no popular places.
        RecyclerView cities = view.findViewById(R.id.wantRecyclerView);
        waitFor("her city", () -> cities.getAdapter().getItemCount() == 1);
        // Her single city is row 0 of view type 0.
        View city = row(cities, 0, 0);
        assertEquals(View.GONE, city.findViewById(R.id.closeImageView).getVisibility());
        // Tapping another user's city does not remove it: the count stays at one.
        city.findViewById(R.id.btnLayout).performClick();
        assertEquals(1, cities.getAdapter().getItemCount());
        assertEquals(View.GONE, view.findViewById(R.id.addCityLayout).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.popularRecyclerView).getVisibility());
    }

    @Test
    public void likeAPostAndListItsLikes() {
        openSofia();
        Store.Post post = server.store().post(3);
        // The post, id 3 in the store, starts with one like, Daniel's (account 7); two taps take
        // it back and give it again, each checked in the store and in the like count text.
        assertEquals("1", text(row(list(activity), LIKES, 0), R.id.likeTextView));

        // Daniel's like is taken back, then given again.
        row(list(activity), LIKES, 0).findViewById(R.id.likeLayout).performClick();
        waitFor("the like taken back", () -> post.likes.isEmpty() && "0".equals(text(row(list(activity), LIKES, 0), R.id.likeTextView)));
        row(list(activity), LIKES, 0).findViewById(R.id.likeLayout).performClick();
        waitFor("the like", () -> post.likes.contains(7) && "1".equals(text(row(list(activity), LIKES, 0), R.id.likeTextView)));

        // The arrow lists who liked it.
        row(list(activity), LIKES, 0).findViewById(R.id.arrowImageView).performClick();
        // Opening the likers fills likesLayout with one child per liker, here only Daniel.
        waitFor("the likers", () -> ((LinearLayout) row(list(activity), LIKES, 0).findViewById(R.id.likesLayout)).getChildCount() == 1);
        LinearLayout likers = row(list(activity), LIKES, 0).findViewById(R.id.likesLayout);
        assertEquals("Daniel", text(likers.getChildAt(0), R.id.nameTextView));
    }

    @Test
    public void followFromTheProfile() {
        openSofia();
        Store.Account daniel = server.store().byId(7);
        // Daniel already follows Sofia, account 4; the first tap turns the label to follow and
        // removes 4 from his favorites, and the second tap restores both.
        assertEquals(activity.getString(R.string.following), text(row(list(activity), BUTTONS, 0), R.id.followTextView));

        row(list(activity), BUTTONS, 0).findViewById(R.id.followBtnLayout).performClick();
        waitFor("unfollowed", () -> activity.getString(R.string.follow).equals(text(row(list(activity), BUTTONS, 0), R.id.followTextView)));
        assertFalse(daniel.favorites.contains(4));

        row(list(activity), BUTTONS, 0).findViewById(R.id.followBtnLayout).performClick();
        waitFor("followed", () -> activity.getString(R.string.following).equals(text(row(list(activity), BUTTONS, 0), R.id.followTextView)));
        assertTrue(daniel.favorites.contains(4));
    }

    @Test
    public void aLongPressOnAPhotoOpensItFullScreen() {
        openSofia();
        RecyclerView photos = row(list(activity), ATTACHMENTS, 0).findViewById(R.id.recyclerView);
        View photo = row(photos, photos.getAdapter().getItemViewType(0), 0).findViewById(R.id.rootLayout);
        long now = SystemClock.uptimeMillis();
        // Only ACTION_DOWN is sent, never an up; a second of main-looper time then passes, so the
        // long press fires instead of a click.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), intent.getComponent().getClassName());
        // The viewer receives the photo's full address: the media host followed by the path.
        assertEquals(Constants.MEDIA_HOST + "/media/u4-2.png", intent.getStringExtra("path"));

        // The viewer closes with a tap.
        PhotoActivity viewer = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        // The viewer is built from the intent that was just captured, and a tap on the photo must
        // finish it.
        viewer.findViewById(R.id.photoImageView).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void theInformationTabShowsOnlyFilledFieldsAndTheFeedTabReloadsThePosts() {
        openSofia();
        ((TabLayout) row(list(activity), TABS, 0).findViewById(R.id.tabLayout)).getTabAt(1).select();
        List<String> info = new ArrayList<>();
        // Information rows are collected by increasing index until row returns null, each as
        // title, colon, description.
        for (View row; (row = row(list(activity), INFO, info.size())) != null; ) {
            info.add(text(row, R.id.titleTextView) + ": " + text(row, R.id.descTextView));
        }
        assertTrue(info.contains(activity.getString(R.string.residence) + ": Madrid, Spain"));
        assertTrue(info.contains(activity.getString(R.string.occupation) + ": Student"));
        for (String line : info) {
            // Sofia has no eyes value, so no line may start with that label, and the feed's likes
            // row is gone while this tab shows.
            assertFalse(line, line.startsWith(activity.getString(R.string.eyes)));
        }
        assertNull(row(list(activity), LIKES, 0));

        ((TabLayout) row(list(activity), TABS, 0).findViewById(R.id.tabLayout)).getTabAt(0).select();
        // Going back to tab 0 loads the posts again, so the test waits for the likes row and then
        // expects no information rows.
        waitFor("the post again", () -> row(list(activity), LIKES, 0) != null);
        assertNull(row(list(activity), INFO, 0));
    }

    @Test
    public void ownCitiesComeFromTheSearchShowAmongPopularOnesAndATapRemovesOne() {
        activity = login("anna@example.com", "secret1");
        openOwnProfile(activity);
        waitFor("the own profile", () -> activity.fragment instanceof ProfileFragment && row(list(activity), LIKES, 0) != null);
        View view = activity.fragment.getView();
        // The own profile offers a new post and the city search, not follow and chat.
        assertNotNull(row(list(activity), NEW_POST, 0));
        assertNull(row(list(activity), BUTTONS, 0));
        assertEquals(View.VISIBLE, view.findViewById(R.id.addCityLayout).getVisibility());

        RecyclerView cities = view.findViewById(R.id.wantRecyclerView);
        RecyclerView popular = view.findViewById(R.id.popularRecyclerView);
        // Anna starts with two cities to visit, and the popular list must hold more than two
        // places before the rows are compared.
        waitFor("the cities", () -> cities.getAdapter().getItemCount() == 2 && popular.getAdapter().getItemCount() > 2);
        View first = row(cities, 0, 0);
        String removed = text(first, R.id.textView);
        assertEquals(View.VISIBLE, first.findViewById(R.id.closeImageView).getVisibility());
        // A chosen city is marked in the popular list by its button background (see highlighted).
        assertTrue(highlighted(popular, removed));

        first.findViewById(R.id.btnLayout).performClick();
        // The row goes away at once; the store and the popular marking follow later, so those are
        // waited for.
        assertEquals(1, cities.getAdapter().getItemCount());
        Store.Account anna = server.store().byId(2);
        waitFor("the city dropped", () -> anna.placesToVisit.size() == 1 && !highlighted(popular, removed));
        // The remaining city must stay marked.
        assertTrue(highlighted(popular, text(row(cities, 0, 0), R.id.textView)));

        // The city button opens the search; the picked city is added on return.
        view.findViewById(R.id.addCityLayout).performClick();
        waitFor("the city search", () -> activity.fragment instanceof SearchCitiesFragment && activity.fragment.getView() != null);
        ((TextView) activity.fragment.getView().findViewById(R.id.editText)).setText("Madr");
        // Both the lookup and the pick start a service that the test runs by its action name.
        runService("action_cities");
        RecyclerView found = activity.fragment.getView().findViewById(R.id.recyclerView);
        waitFor("the found cities", () -> found.getAdapter().getItemCount() > 0);
        row(found, found.getAdapter().getItemViewType(0), 0).performClick();
        runService("action_city");
        waitFor("the added city", () -> activity.fragment instanceof ProfileFragment && cities.getAdapter().getItemCount() == 2);
        // The new city is added as the second row, and the store records place 3 for Anna.
        assertEquals("Madrid, Spain", text(row(cities, 0, 1), R.id.textView));
        assertTrue(anna.placesToVisit.contains(3));
    }

    /** Whether the popular place of that name is drawn as chosen. */
    private static boolean highlighted(RecyclerView popular, String place) {
        // Walks popular by adapter position, asking row for type 0 at each index, and compares
        // names; a place counts as chosen when its button background was made from
        // button_gray_round. The first name match decides, and a name not in the list fails the
        // test.
        for (int i = 0; i < popular.getAdapter().getItemCount(); i++) {
            View row = row(popular, 0, i);
            if (text(row, R.id.textView).equals(place)) {
                ShadowDrawable background = shadowOf(row.findViewById(R.id.btnLayout).getBackground());
                return background.getCreatedFromResId() == R.drawable.button_gray_round;
            }
        }
        throw new AssertionError("no popular place " + place);
    }
}
