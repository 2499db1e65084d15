/*
 * Tests the swipe-card dating screen against the test server. Cards are driven through their
 * buttons with touch events and short looper runs for the swipe animation, and the card stack's
 * top position tracks progress. Without a subscription the swipes stay local and end in the pay
 * layout. With a subscription they reach the server, where a mutual like creates a match notice
 * for both users. A last test checks that cards and users with the same id count as one entry in a
 * set.
 */
package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.models.Dating;
import com.belvemex.models.User;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DatingTest extends ServerTestCase {

    private static CardStackView stack(MainActivity activity) {
        return activity.findViewById(R.id.cardStackView);
    }

    /**
     * This is the index of the card currently on top, and it grows by one with each completed
     * swipe.
     */
    private static int top(MainActivity activity) {
        return ((CardStackLayoutManager) stack(activity).getLayoutManager()).getTopPosition();
    }

    /** Taps a button of the top card, as a finger would, and lets the swipe animation run. */
    private static void tap(MainActivity activity, int id) {
        View card = stack(activity).getLayoutManager().findViewByPosition(top(activity));
        View button = card.findViewById(id);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        // 300 ms of looper time lets the card's swipe animation finish, so the top position has
        // moved before the caller checks it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private MainActivity cards(String email, int count) {
        MainActivity activity = login(email, "secret1");
        // Waiting for the expected card count keeps the test from tapping before the stack is
        // filled.
        waitFor("the cards", () -> stack(activity).getAdapter() != null && stack(activity).getAdapter().getItemCount() == count);
        return activity;
    }

    @Test
    public void unpaidSwipesEndInThePayLayoutWithoutReachingTheServer() {
        // Anna looks for men: Marco, Lukas and Daniel, not the women.
        MainActivity activity = cards("anna@example.com", 3);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            View card = stack(activity).getLayoutManager().findViewByPosition(top(activity));
            names.add(String.valueOf(((android.widget.TextView) card.findViewById(R.id.nameTextView)).getText()));
            // The second card is skipped and the others are followed, so both kinds of swipe are
            // tried without a subscription.
            tap(activity, i == 1 ? R.id.skipLayout : R.id.followLayout);
            assertEquals(i + 1, top(activity));
        }
        assertTrue(names.toString(), names.get(0).startsWith("Marco") && names.get(1).startsWith("Lukas") && names.get(2).startsWith("Daniel"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.payLayout).getVisibility());
        // Extra looper time gives any request a chance to go out before the store is checked for
        // likes and dislikes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(server.store().byId(2).liked.isEmpty());
        assertTrue(server.store().byId(2).disliked.isEmpty());

        activity.findViewById(R.id.payMonthButton).performClick();
        waitFor("the refill page", () -> activity.fragment instanceof BrowserFragment);
    }

    @Test
    public void paidLikesAndSkipsAreRecordedAndAMutualLikeIsAMatch() {
        // User 2, the account logged in below, gets a subscription, so swipes are sent to the
        // server.
        server.setPaid(2);
        MainActivity activity = cards("anna@example.com", 3);
        tap(activity, R.id.followLayout);   // Marco, who liked Anna already
        tap(activity, R.id.skipLayout);     // Lukas
        // The skip is the later swipe, so once one dislike is stored, both swipes have arrived.
        waitFor("the swipes", () -> server.store().byId(2).disliked.size() == 1);
        assertEquals(Set.of(3), server.store().byId(2).liked);
        assertEquals(Set.of(5), server.store().byId(2).disliked);
        // Liking user 3, who had already liked user 2, produces a match notice in the first
        // notification page of each user.
        assertTrue(server.store().notificationsPage(2, 0, 30).toString().contains("likes you too"));
        assertTrue(server.store().notificationsPage(3, 0, 30).toString().contains("likes you too"));
        // The last card swiped with a subscription ends in the empty view, not the paywall.
        tap(activity, R.id.skipLayout);
        waitFor("the empty view", () -> activity.findViewById(R.id.emptyLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.payLayout).getVisibility());
    }

    @Test
    public void theChatIconOpensTheConversationAndTheSettingsIconTheSettings() {
        MainActivity activity = cards("anna@example.com", 3);
        View card = stack(activity).getLayoutManager().findViewByPosition(0);
        card.findViewById(R.id.chatImageView).performClick();
        waitFor("the chat", () -> activity.fragment instanceof MessagesFragment);
        assertEquals(3, activity.fragment.getArguments().getInt("userId"));

        activity.getSupportFragmentManager().popBackStackImmediate();
        // After the chat is popped, a new dating screen is put back through the activity's own
        // switch, and the looper runs so its views exist before the settings icon is clicked.
        activity.fragment = new DatingFragment();
        activity.changeFragment(false, -1);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.settingsLayout).performClick();
        waitFor("the settings", () -> activity.fragment instanceof SettingsFragment);
    }

    @Test
    public void aCardOrAUserIsOneEntryInASetWhateverChangedBesideItsId() {
        Dating card = new Dating();
        card.setUserId(3);
        Dating liked = new Dating();
        liked.setUserId(3);
        liked.setInFavorite(1);
        // The two objects differ only in fields other than the id, yet the set keeps one entry, so
        // equals and hashCode agree on the id for these cases.
        assertEquals(1, new HashSet<>(Arrays.asList(card, liked)).size());
        User user = new User();
        user.setUserId(3);
        User followed = new User();
        followed.setUserId(3);
        followed.setFavoritesTotal(7);
        assertEquals(1, new HashSet<>(Arrays.asList(user, followed)).size());
    }
}
