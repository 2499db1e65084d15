package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.models.Menu;

import org.junit.Test;

import java.time.Duration;

public class NotificationsTest extends ServerTestCase {

    /**
     * Shared start for the link and read tests; the wait for four drawn rows matches the four
     * items the list holds for this account, so later text lookups can see every row.
     */
    private MainActivity notifications() {
        MainActivity activity = login("anna@example.com", "secret1");
        openMenu(activity, Menu.MenuItem.NOTIFICATIONS);
        // The instanceof check comes first, so rows is only read once the notifications fragment
        // is in place.
        waitFor("the notifications", () -> activity.fragment instanceof NotificationsFragment && rows(activity).getChildCount() == 4);
        return activity;
    }

    /**
     * Goes through the current fragment's view on every call, so after a screen change it returns
     * that screen's list, not the notifications one.
     */
    private static RecyclerView rows(MainActivity activity) {
        return activity.fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The row whose text holds the words. */
    private static View row(MainActivity activity, String words) {
        // Only attached children are searched, so a row scrolled off screen is not found; the
        // first match wins, and a miss fails the test with the searched words as its message.
        RecyclerView list = rows(activity);
        for (int i = 0; i < list.getChildCount(); i++)
            if (String.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.textView)).getText()).contains(words))
                return list.getChildAt(i);
        throw new AssertionError(words);
    }

    /** Taps the link over the given word in a notification's text. */
    private static void tapLink(MainActivity activity, String rowWords, String linkWord) {
        TextView text = row(activity, rowWords).findViewById(R.id.textView);
        Spanned spanned = (Spanned) text.getText();
        // Every clickable span whose covered text equals linkWord exactly is clicked, with the
        // TextView passed as the view; if none matches, nothing happens and the caller's later
        // wait is what fails.
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class))
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(linkWord))
                span.onClick(text);
    }

    @Test
    public void theListShowsTheServersNotificationsAndTheBadgesCountThem() {
        // Anna is account 2; the corner badge must show her unread notifications plus unread
        // chats, while the menu row at adapter position 4 shows the notifications alone.
        int unread = server.store().unreadNotifications(2);
        int chats = server.store().unreadChats(2);
        MainActivity activity = login("anna@example.com", "secret1");
        TextView corner = activity.findViewById(R.id.badgeTextView);
        waitFor("the corner badge", () -> String.valueOf(unread + chats).equals(String.valueOf(corner.getText())));
        assertEquals(View.VISIBLE, corner.getVisibility());
        RecyclerView menu = activity.findViewById(R.id.menuFragment);
        TextView badge = menu.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.badgeTextView);
        assertEquals(String.valueOf(unread), String.valueOf(badge.getText()));

        openMenu(activity, Menu.MenuItem.NOTIFICATIONS);
        waitFor("the notifications", () -> activity.fragment instanceof NotificationsFragment && rows(activity).getChildCount() == 4);
        assertEquals("Marco likes your post.", String.valueOf(((TextView) rows(activity).getChildAt(0).findViewById(R.id.textView)).getText()));
        assertTrue(String.valueOf(((TextView) row(activity, "Welcome").findViewById(R.id.textView)).getText()).contains("your profile"));
    }

    @Test
    public void eachLinkKindAndTheAvatarOpenTheirScreen() {
        MainActivity activity = notifications();
        // In a follow notification the name opens that user's profile (Marco, userId 3) and the
        // fans link opens the following list.
        tapLink(activity, "Marco follows", "Marco");
        waitFor("Marco's profile", () -> activity.fragment instanceof ProfileFragment);
        assertEquals(3, activity.fragment.getArguments().getInt("userId"));

        // back reopens the list from the menu, so each link is tapped on a freshly drawn screen.
        back(activity);
        tapLink(activity, "Marco follows", "fans");
        waitFor("the fans", () -> activity.fragment instanceof FollowingFragment);

        back(activity);
        // The post link in a like opens the own profile, userId 2, while the avatar in the same
        // row opens the liker's profile, userId 6.
        tapLink(activity, "Emma likes", "post");
        waitFor("the own profile", () -> activity.fragment instanceof ProfileFragment);
        assertEquals(2, activity.fragment.getArguments().getInt("userId"));

        back(activity);
        row(activity, "Emma likes").findViewById(R.id.imageView).performClick();
        waitFor("Emma's profile", () -> activity.fragment instanceof ProfileFragment);
        assertEquals(6, activity.fragment.getArguments().getInt("userId"));
    }

    @Test
    public void theReadButtonKeepsEveryNotificationListedAsRead() {
        MainActivity activity = notifications();
        // The list must redraw with all four items kept, and the checked row no longer shows its
        // unread marker.
        activity.fragment.getView().findViewById(R.id.readButton).performClick();
        waitFor("the redrawn list", () -> rows(activity).getChildCount() == 4);
        assertEquals(4, rows(activity).getAdapter().getItemCount());
        assertEquals(View.GONE, row(activity, "Marco likes").findViewById(R.id.unreadLayout).getVisibility());
    }

    @Test
    public void anEmptyLastPageTakesTheLoadingRowAway() {
        // Adding 26 notifications to the 4 already there makes 30, so the expected count of 31 is
        // those 30 plus the loading row.
        for (int i = 0; i < 26; i++)
            server.store().notify(2, server.store().byId(3), "like", 1, "Marco likes post " + i + ".");
        MainActivity activity = login("anna@example.com", "secret1");
        openMenu(activity, Menu.MenuItem.NOTIFICATIONS);
        waitFor("the first page", () -> activity.fragment instanceof NotificationsFragment && rows(activity).getAdapter().getItemCount() == 31);
        RecyclerView list = rows(activity);
        // Once the row of view type 9 is reached, the next page must come back empty and the count
        // must drop to the 30 notifications.
        row(list, 9, 0);
        waitFor("the empty last page", () -> list.getAdapter().getItemCount() == 30);
        // Another 100 ms on the main looper lets the list settle before each drawn row is checked
        // for view type 0, so no row of another type is left on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < list.getChildCount(); i++)
            assertEquals(0, list.getChildViewHolder(list.getChildAt(i)).getItemViewType());
    }

    private void back(MainActivity activity) {
        openMenu(activity, Menu.MenuItem.NOTIFICATIONS);
        waitFor("the notifications", () -> activity.fragment instanceof NotificationsFragment && rows(activity).getChildCount() == 4);
    }
}
