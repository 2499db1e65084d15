/*
 * Exercises rules of the conversation screen against the test server. It checks how message times
 * are written relative to today. It checks how a message typed while the socket is down is shown
 * with a temporary id and then sent after reconnecting. It checks which text each chat error code
 * shows. Conversations are reached through the drawer and the chat list as a user would reach
 * them, with user 2 as the signed-in side.
 */
package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.MessagesAdapter;

import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

public class ChatRulesTest extends ChatTestCase {

    private MessagesAdapter adapter(MainActivity activity) {
        return (MessagesAdapter) messages(activity).getAdapter();
    }

    /**
     * The stored message's time is overwritten with an ISO-8601 UTC string, so a test can place a
     * message any number of milliseconds in the past.
     */
    private void message(int senderId, long conversationId, String text, long millis) {
        server.store().addMessage(senderId, conversationId, text, "text", "", null).put("messageTime",
                DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(DateTimeZone.UTC).print(millis));
    }

    @Test
    public void messageTimesReadTodayYesterdayOrTheDate() {
        long now = System.currentTimeMillis();
        long hour = 3600_000L;
        // Messages at ten days, 30 hours and one minute back give one message for each of the
        // three formats the assertions expect.
        message(MARCO, 2, "Last week", now - 240 * hour);
        message(MARCO, 2, "Yesterday", now - 30 * hour);
        message(MARCO, 2, "Just now", now - 60_000L);
        server.setPaid(ANNA);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        // Six rows means the three messages added here plus the conversation's three earlier ones,
        // with the newest message at position 0.
        waitFor("the page", () -> adapter(activity).getItemCount() == 6);
        assertEquals(DateTimeFormat.forPattern("HH:mm").print(now - 60_000L), adapter(activity).getItem(0).getMessageTimeStr());
        assertEquals("Yesterday " + DateTimeFormat.forPattern("HH:mm").print(now - 30 * hour), adapter(activity).getItem(1).getMessageTimeStr());
        // Older dates show the day and the month name; the expected strings are printed with the
        // JVM's default time zone.
        assertEquals(DateTimeFormat.forPattern("d MMMM HH:mm").print(now - 240 * hour), adapter(activity).getItem(2).getMessageTimeStr());
    }

    @Test
    public void aMessageWrittenOfflineIsQueuedAndSentOnReconnect() {
        server.setPaid(ANNA);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        activity.socket.disconnect();
        idle();
        send(activity, "Sent offline");
        idle();
        // A message still waiting to be sent has a negative id, and the server's conversation
        // still holds only its three messages.
        assertTrue(adapter(activity).getItem(0).getMessageId() < 0);
        assertEquals(3, server.store().messagesOf(2).size());

        activity.socket.connect();
        waitFor("the echo", () -> adapter(activity).getItem(0).getMessageId() > 0);
        // After the echo the list has four rows, three plus one, so the queued row was replaced
        // rather than shown twice.
        assertEquals(4, adapter(activity).getItemCount());
        assertEquals("Sent offline", server.store().messagesOf(2).get(3).path("messageText").asText());
    }

    @Test
    public void chatErrorsShowTheirTextsAndUnknownOnesAsTheyCome() {
        server.setPaid(ANNA);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        MessagesFragment chat = open(activity, "Marco");
        List<String> shown = new ArrayList<>();
        // Four known codes each map to a fixed text, and the last, unknown code is shown exactly
        // as it was passed.
        for (String type : new String[] {"USER_IN_BLACKLIST", "RECEIVER_STATUS_2", "RECEIVER_STATUS_3", "USER_STATUS_3", "Server busy"}) {
            chat.setErrorMessage(type);
            idle();
            TextView content = ShadowDialog.getLatestDialog().findViewById(com.afollestad.materialdialogs.R.id.md_content);
            shown.add(String.valueOf(content.getText()));
        }
        assertEquals(List.of("Can not send message. You were blocked by a user.",
                "The user has only favorite status.",
                "The user has don't write me status. Try again later.",
                "You are unable to write while having don't write me status.\nChoose ready to talk in order to join conversation.",
                "Server busy"), shown);
    }
}
