/*
 * Tests the chat list screen against the test server. It covers loading in pages of 30,
 * pull-to-refresh, and falling back to the Realm cache when the socket is down. It also covers
 * clearing unread counters both on screen and on the server, and a search that lists matching
 * conversations followed by people who have no conversation yet. Each test signs in as user 2 and
 * reaches the list through the drawer's chat row.
 */
package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.DialogsAdapter;
import com.belvemex.models.Dialog;

import com.fasterxml.jackson.databind.node.ObjectNode;

import io.realm.Realm;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;


public class DialogsTest extends ChatTestCase {

    private int rows(MainActivity activity) {
        return ((DialogsAdapter) dialogList(activity).getAdapter()).getItems().size();
    }

    @Test
    public void theListShowsTheCacheFirstThenPagesAndRefreshesFromTheServer() throws Exception {
        // 30 more people write to Anna, so her conversations take two pages.
        for (int i = 0; i < 30; i++) {
            // Each extra user is registered through the store with a full sign-up body, and the
            // test requires a null result from each registration.
            ObjectNode r = new com.fasterxml.jackson.databind.ObjectMapper().createObjectNode()
                    .put("email", "p" + i + "@example.com").put("nickname", "Pen" + i).put("pass", "secret1")
                    .put("passRepeat", "secret1").put("gender", 2).put("photo", "/media/user-3.jpg")
                    .put("year", 1990).put("mounth", 1).put("day", 1);
            assertNull(server.store().register(r));
            int id = server.store().byEmail("p" + i + "@example.com").id;
            // Opening a conversation with user 2 and adding one message puts the new user in user
            // 2's list.
            server.store().addMessage(id, server.store().openConversation(id, ANNA), "Hello " + i, "text", "", null);
        }
        MainActivity activity = dialogs("anna@example.com", "Pen");
        // 30 rows is one page. User 2's three earlier conversations bring the total to 33, and the
        // last three arrive only after scrolling to the end.
        waitFor("the first page", () -> rows(activity) == 30);
        RecyclerView list = dialogList(activity);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the second page", () -> rows(activity) == 33);

        // Marco writes while the list is shown; pulling to refresh brings his text to the top.
        server.store().addMessage(MARCO, 2, "Are you there?", "text", "", null);
        SwipeRefreshLayout refresh = activity.findViewById(R.id.swipeRefreshLayout);
        // The pull gesture is not simulated. Instead, the listener that the screen set is read
        // from the SwipeRefreshLayout's private field and called directly, which is what a pull
        // would trigger.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        waitFor("the refreshed list", () -> "Are you there?".equals(((DialogsAdapter) dialogList(activity).getAdapter()).getItems().get(0).getMessageText()));

        // Offline, the list comes from the cache.
        activity.socket.disconnect();
        // A new list screen shown while disconnected fills itself from Realm, which the next
        // assertion shows holds all 33 conversations.
        activity.fragment = new DialogsFragment();
        activity.changeFragment(false, -1);
        idle();
        assertEquals(33, Realm.getDefaultInstance().where(Dialog.class).findAll().size());
        // At least one page must show, and the top row must have been cached with its refreshed
        // newest text.
        assertTrue(rows(activity) >= 30);
        assertEquals("Are you there?", ((DialogsAdapter) dialogList(activity).getAdapter()).getItems().get(0).getMessageText());
    }

    @Test
    public void readAllClearsTheCountersHereAndOnTheServer() {
        MainActivity activity = dialogs("anna@example.com", "Marco");
        // Two unread conversations are waiting when the list opens.
        waitFor("the chat badge", () -> activity.badgeChat == 2);
        TextView unread = row(dialogList(activity), R.id.nameTextView, "Marco").findViewById(R.id.unreadTextView);
        assertEquals(View.VISIBLE, unread.getVisibility());

        // The badge and the row marker are checked right after the tap, but the server's counter
        // is only waited for, since it changes after a round trip.
        activity.findViewById(R.id.readButton).performClick();
        idle();
        assertEquals(0, (int) activity.badgeChat);
        unread = row(dialogList(activity), R.id.nameTextView, "Marco").findViewById(R.id.unreadTextView);
        assertEquals(View.GONE, unread.getVisibility());
        waitFor("the server's read marks", () -> server.store().unreadChats(ANNA) == 0);
    }

    @Test
    public void searchFindsConversationsThenPeopleWithoutOneAndOpensAChatWithThem() {
        MainActivity activity = dialogs("anna@example.com", "Marco");
        // The search field lives in the list's first row, at position 0.
        EditText search = dialogList(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.editText);
        search.setText("s");
        // The search starts once typing has paused for a second.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        waitFor("the found people", () -> row(dialogList(activity), R.id.nameTextView, "Lukas") != null);
        List<String> names = new ArrayList<>();
        for (Dialog d : ((DialogsAdapter) dialogList(activity).getAdapter()).getItems()) {
            names.add(d.getDialogUserName() + (d.getConversationId() == -1 ? " (new)" : ""));
        }
        // Matching conversations come first, then matching people who have no conversation yet,
        // marked by a conversation id of -1.
        assertEquals(List.of("Belvemex Support", "Sofia (new)", "Lukas (new)"), names);

        row(dialogList(activity), R.id.nameTextView, "Lukas").performClick();
        waitFor("the chat with Lukas", () -> activity.fragment instanceof MessagesFragment);
        assertEquals(LUKAS, activity.fragment.getArguments().getInt("userId"));
        // A chat opened from a search result carries user 5's id and -1 for the conversation,
        // since no conversation exists yet.
        assertEquals(-1L, activity.fragment.getArguments().getLong("conversationId"));
        // No conversation yet, and Anna has not paid: the pay layout.
        waitFor("the pay layout", () -> activity.findViewById(R.id.payLayout).getVisibility() == View.VISIBLE);
    }
}
