/*
 * Runs the chat screen end to end against the test server and the peer sockets from ChatTestCase.
 * It covers paging and read receipts; sending text, emoji, stickers, translations and photos; the
 * payment gate; attachment viewers and saving; the context menu; blocking; and unread badges. Each
 * test signs in, opens a conversation, acts on the views, and then checks the adapter's messages,
 * the server's store and the events logged for a peer. Item 0 of MessagesAdapter is the newest
 * message. A negative id marks a message the server has not yet echoed. Peer logs are
 * CopyOnWriteArrayLists because socket callbacks add to them off the test thread.
 */
package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.activities.PhotoActivity;
import com.belvemex.activities.VideoActivity;
import com.belvemex.adapters.MessagesAdapter;
import com.belvemex.models.Message;
import com.belvemex.utils.Constants;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MessagesTest extends ChatTestCase {

    private static MessagesAdapter adapter(RecyclerView list) {
        return (MessagesAdapter) list.getAdapter();
    }

    private Message newest(MainActivity activity) {
        return adapter(messages(activity)).getItem(0);
    }

    /**
     * Returns the first logged entry for that event, or null if none has come yet. Entries read as
     * the event name, one space, then the payload. Matching on event + " " keeps a longer event
     * name that starts the same way from matching.
     */
    private String received(List<String> received, String event) {
        for (String r : received) {
            if (r.startsWith(event + " ")) {
                return r;
            }
        }
        return null;
    }

    /** Clicks the first view under root showing the text. */
    private static boolean clickText(View root, String text) {
        // Returns false both when no view shows the text and when the click reaches no listener.
        TextView view = find(root, TextView.class, v -> text.contentEquals(v.getText()));
        return view != null && view.performClick();
    }

    /** Taps the message row and picks the context menu entry. */
    private void contextMenu(MainActivity activity, int position, String entry) {
        // A plain click on the row opens the menu as an AlertDialog; idle lets it appear.
        messages(activity).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        Dialog menu = ShadowDialog.getLatestDialog();
        ListView items = ((android.app.AlertDialog) menu).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Entries are matched by their shown text. idle after the click lets the chosen action
            // run before the method returns.
            if (entry.contentEquals(String.valueOf(items.getItemAtPosition(i)))) {
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                idle();
                return;
            }
        }
        // Fails when the entry is absent, for example Edit on a message from someone else.
        throw new AssertionError(entry + " not in the context menu");
    }

    /**
     * Builds one attachment entry for addMessage from its type, path and thumbPath.
     */
    private static ObjectNode attachment(String type, String path, String thumb) {
        return new ObjectMapper().createObjectNode().put("type", type).put("path", path).put("thumbPath", thumb);
    }

    @Test
    public void openingFromTheListShowsTheNewestPageMarksItReadAndScrollingLoadsOlderOnes() throws Exception {
        // Forty messages from Marco to conversation 2 are added after the ones it already holds.
        for (int i = 0; i < 40; i++) {
            server.store().addMessage(MARCO, 2, "Line " + i, "text", "", null);
        }
        server.setPaid(ANNA);
        List<String> marco = new CopyOnWriteArrayList<>();
        peer("marco@example.com", marco, "userReadMessages");
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        waitFor("the first page", () -> adapter(messages(activity)).getItemCount() == 30);
        assertEquals("Line 39", newest(activity).getMessageText());
        waitFor("Marco's read receipt", () -> received(marco, "userReadMessages") != null);
        // Opening the chat sends Marco a read receipt with userId 2, and one unread chat is left
        // for Anna afterwards.
        assertTrue(received(marco, "userReadMessages"), received(marco, "userReadMessages").contains("\"userId\":2"));
        assertEquals(1, server.store().unreadChats(ANNA));

        // Scrolling to the last loaded row loads the older page, 43 rows in all. 43 - 40 = 3
        // earlier messages, so the oldest, Marco's greeting, is at index 42.
        messages(activity).scrollToPosition(29);
        waitFor("the older page", () -> adapter(messages(activity)).getItemCount() == 43);
        assertEquals("Ciao Anna! I saw you like old bookshops.", adapter(messages(activity)).getItem(42).getMessageText());
    }

    @Test
    public void aTextToANewPeerCreatesTheConversationAndReachesThePeerWithItsEmoji() throws Exception {
        server.setPaid(ANNA);
        List<String> lukas = new CopyOnWriteArrayList<>();
        peer("lukas@example.com", lukas, "sendChatMessage");
        MainActivity activity = signIn("anna@example.com");
        activity.openProfile(LUKAS);
        waitFor("Lukas's profile", () -> activity.findViewById(R.id.chatBtnLayout) != null);
        // The chat button on Lukas's profile opens a chat with no conversation yet; the first send
        // creates one.
        activity.findViewById(R.id.chatBtnLayout).performClick();
        waitFor("the chat", () -> activity.fragment instanceof MessagesFragment);
        idle();

        // An emoji from SMILES is sent inside the text. The screen shows the emoji itself, while
        // the store and the peer get its code form &amp;e-01.
        String text = "Hi Lukas " + Constants.SMILES[0];
        send(activity, text);
        // Before the echo the message has a negative id. The echo updates that row rather than
        // adding one, so the count stays at 1.
        assertTrue(newest(activity).getMessageId() < 0);
        waitFor("the echo", () -> newest(activity).getMessageId() > 0);
        assertEquals(1, adapter(messages(activity)).getItemCount());
        assertEquals(text, newest(activity).getMessageText());
        long conversation = server.store().privateConversation(ANNA, LUKAS);
        assertEquals("Hi Lukas &amp;e-01", server.store().messagesOf(conversation).get(0).path("messageText").asText());
        waitFor("the push to Lukas", () -> received(lukas, "sendChatMessage") != null);
        assertTrue(received(lukas, "sendChatMessage").contains("Hi Lukas &amp;e-01"));
    }

    @Test
    public void unpaidChatsAreBlurredAndRefusedExceptWithSupportOrWithoutMonetization() {
        // Anna is not marked paid here, unlike in the other tests.
        MainActivity activity = signIn("anna@example.com");
        // Marco's dating card: his conversation with Anna is found and loaded under the pay layout.
        RecyclerView cards = activity.findViewById(R.id.cardStackView);
        waitFor("the cards", () -> cards.getChildCount() > 0);
        cards.getLayoutManager().findViewByPosition(0).findViewById(R.id.chatImageView).performClick();
        waitFor("the history", () -> activity.fragment instanceof MessagesFragment && messages(activity).getChildCount() == 3);
        // Unpaid, the pay layout covers the history, and a send is refused with the refill dialog;
        // the store still holds three messages.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.payLayout).getVisibility());
        send(activity, "Hello?");
        waitFor("the refill dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.imageView) != null);
        assertEquals(3, server.store().messagesOf(2).size());
        ShadowDialog.getLatestDialog().findViewById(R.id.imageView).performClick();
        Intent refill = shadowOf(activity).getNextStartedActivity();
        // The refill link is the pay host, then /refill/, then the user's hash.
        assertEquals(Constants.PAY_HOST + "/refill/" + activity.settings.getHash(), refill.getDataString());

        activity.onBackPressed();
        // Conversation 1 with the support user shows no pay layout and accepts a send.
        activity.openChat(new com.belvemex.models.Dialog() {{
            setConversationId(1L);
            setDialogUserId(SUPPORT);
        }});
        waitFor("the support chat", () -> activity.fragment instanceof MessagesFragment && messages(activity).getChildCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.payLayout).getVisibility());
        send(activity, "I need help");
        waitFor("the echo", () -> newest(activity).getMessageId() > 0);

        activity.onBackPressed();
        // With monetization off, Emma's chat shows no pay layout even without payment.
        activity.settings.setMonetizationOff(true);
        activity.openChat(new com.belvemex.models.Dialog() {{
            setConversationId(3L);
            setDialogUserId(EMMA);
        }});
        waitFor("Emma's chat", () -> activity.fragment instanceof MessagesFragment && messages(activity).getChildCount() == 2);
        assertEquals(View.GONE, activity.findViewById(R.id.payLayout).getVisibility());
    }

    @Test
    public void aPickedPhotoIsUploadedAndSentAsAnAttachment() throws Exception {
        server.setPaid(ANNA);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        // The file button opens a chooser, and its gallery entry starts a pick request.
        activity.findViewById(R.id.fileImageView).performClick();
        idle();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.action_gallery_photo)));
        idle();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertNotNull(pick);

        // A stub image copied into the cache directory is returned as the picked photo.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "beach.png");
        Files.copy(new File("stubs/server/media/u3.png").toPath(), photo.toPath());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The upload runs as a started service, which is run by hand once it is queued.
        waitFor("the upload to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        runStartedServices();
        // The strip of pending files is found by its adapter type; one row there means the upload
        // is attached.
        RecyclerView strip = list(activity.fragment.getView(), com.belvemex.adapters.ChatFilesAdapter.class);
        waitFor("the attachment row", () -> strip.getAdapter().getItemCount() == 1);

        // An empty text is sent together with the pending attachment.
        send(activity, "");
        waitFor("the echo", () -> newest(activity).getMessageId() > 0);
        assertEquals("photo", newest(activity).getAttachments().get(0).getType());
        // Index 3 of conversation 2 is the new message after the three stored ones, and its upload
        // path lies under /uploads/.
        String path = server.store().messagesOf(2).get(3).path("attachment").path(0).path("path").asText();
        assertTrue(path, path.startsWith("/uploads/"));
    }

    @Test
    public void attachmentsOpenInTheirViewersAndSaveToPicturesAndDownloads() throws Exception {
        server.setPaid(ANNA);
        // The device's media store, which takes file paths from an app of target SDK 28.
        List<ContentValues> media = new ArrayList<>();
        // Only insert does anything: it records the values, so the DATA path of the saved picture
        // can be checked.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { media.add(values); return uri; }
            public int delete(Uri uri, String s, String[] a) { return 0; }
            public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // One photo and one video, each using its own path as its thumbnail.
        ArrayNode files = new ObjectMapper().createArrayNode()
                .add(attachment("photo", "/media/u3.png", "/media/u3.png"))
                .add(attachment("video", "/media/video.png", "/media/video.png"));
        server.store().addMessage(MARCO, 2, "From Rome", "text", "", files);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        // The newest row's filesLayout holds one child per attachment.
        ViewGroup row = (ViewGroup) messages(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.filesLayout);
        assertEquals(2, row.getChildCount());

        row.getChildAt(0).findViewById(R.id.imageView).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoActivity.class.getName(), open.getComponent().getClassName());
        // The photo viewer, built from the same intent, must not finish at once.
        assertFalse(Robolectric.buildActivity(PhotoActivity.class, open).setup().get().isFinishing());
        row.getChildAt(1).findViewById(R.id.imageView).performClick();
        open = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), open.getComponent().getClassName());

        // A long press on the photo gives a save entry; the picture lands in Pictures and is
        // registered in the media store.
        row.getChildAt(0).findViewById(R.id.imageView).performLongClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.save)));
        runStartedServices();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "u3.png");
        assertTrue(Files.readAllBytes(saved.toPath()).length > 0);
        // media.get(0) is the first insert, the one made for the saved photo.
        assertEquals(saved.getAbsolutePath(), media.get(0).getAsString(MediaStore.MediaColumns.DATA));
        // The video's dots give the same save entry, but the video lands in Downloads.
        row.getChildAt(1).findViewById(R.id.dotsImageView).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), activity.getString(R.string.save)));
        runStartedServices();
        File video = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "video.png");
        assertTrue(video.length() > 0);
    }

    @Test
    public void aStickerIsSentFromItsPack() throws Exception {
        server.setPaid(ANNA);
        List<String> marco = new CopyOnWriteArrayList<>();
        peer("marco@example.com", marco, "sendChatMessage");
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        activity.findViewById(R.id.smileImageView).performClick();
        RecyclerView packs = activity.findViewById(R.id.stickersRecyclerView);
        // Three sticker packs are expected; pack 1 holds three stickers, and a tap on sticker 1
        // sends it at once.
        waitFor("the packs", () -> packs.getAdapter() != null && packs.getAdapter().getItemCount() == 3);
        idle();
        packs.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        RecyclerView stickers = activity.findViewById(R.id.smilesRecyclerView);
        assertEquals(3, stickers.getAdapter().getItemCount());
        stickers.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor("the echo", () -> newest(activity).getMessageId() > 0);
        assertEquals("sticker", newest(activity).getType());
        waitFor("the push to Marco", () -> received(marco, "sendChatMessage") != null);
        // Marco receives the sticker's code form &amp;s-2 and its image path.
        assertTrue(received(marco, "sendChatMessage").contains("&amp;s-2"));
        assertTrue(received(marco, "sendChatMessage").contains("/media/sticker-2.png"));
    }

    @Test
    public void emojiTappedInARowStayInTheInputWithItsTextAndAreSent() {
        server.setPaid(ANNA);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        activity.findViewById(R.id.smileImageView).performClick();
        RecyclerView smiles = activity.findViewById(R.id.smilesRecyclerView);
        // The emoji grid holds one cell per SMILES entry.
        waitFor("the emoji", () -> smiles.getAdapter() != null && smiles.getAdapter().getItemCount() == Constants.SMILES.length);
        idle();
        type(activity, R.id.inputEditText, "Hi ");
        // Two taps append the first two emoji after "Hi ".
        smiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        smiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        TextView input = activity.findViewById(R.id.inputEditText);
        String text = "Hi " + Constants.SMILES[0] + Constants.SMILES[1] + " Marco";
        // The current text plus " Marco" is typed back, and the emoji must stay in it.
        type(activity, R.id.inputEditText, input.getText() + " Marco");
        assertEquals(text, String.valueOf(input.getText()));

        activity.findViewById(R.id.inputButton).performClick();
        waitFor("the echo", () -> newest(activity).getMessageId() > 0);
        assertEquals(text, newest(activity).getMessageText());
        List<ObjectNode> stored = server.store().messagesOf(server.store().privateConversation(ANNA, MARCO));
        // The stored text, the last in the conversation, has each emoji in its code form.
        assertEquals("Hi &amp;e-01&amp;e-02 Marco", stored.get(stored.size() - 1).path("messageText").asText());
    }

    @Test
    public void theTranslatorSendsTheServersTranslation() {
        server.setPaid(ANNA);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        // The translator panel translates the typed text through the server. The send button then
        // sends the translation, not the source text.
        activity.findViewById(R.id.translatorBtnLayout).performClick();
        type(activity, R.id.translateFromEditText, "Hello friend, Rome?");
        activity.findViewById(R.id.translatorDoBtnLayout).performClick();
        TextView to = activity.findViewById(R.id.translateToEditText);
        waitFor("the translation", () -> to.getText().length() > 0);
        assertEquals("Hallo freund, Rome?", String.valueOf(to.getText()));
        activity.findViewById(R.id.inputButton).performClick();
        waitFor("the echo", () -> newest(activity).getMessageId() > 0);
        assertEquals("Hallo freund, Rome?", newest(activity).getMessageText());
    }

    @Test
    public void ownMessagesAreEditedCopiedAndDeletedFromTheContextMenu() {
        server.setPaid(ANNA);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        send(activity, "See you tomorow");
        waitFor("the echo", () -> newest(activity).getMessageId() > 0);
        long id = newest(activity).getMessageId();

        // Edit puts the text back in the input, and the next send edits message id instead of
        // creating a new one.
        contextMenu(activity, 0, activity.getString(R.string.edit));
        assertEquals("See you tomorow", String.valueOf(((TextView) activity.findViewById(R.id.inputEditText)).getText()));
        send(activity, "See you tomorrow");
        waitFor("the edit on the server", () -> "See you tomorrow".equals(server.store().message(id).path("messageText").asText()));
        // The store flags the message as edited, and its row's time text starts with "edited ".
        assertEquals(1, server.store().message(id).path("isEdited").asInt());
        idle();
        TextView time = messages(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.timeTextView);
        assertTrue(String.valueOf(time.getText()), String.valueOf(time.getText()).startsWith("edited "));

        contextMenu(activity, 0, activity.getString(R.string.copy));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the sender's name, a newline and the text on the clipboard.
        assertEquals("Anna:\nSee you tomorrow", String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText()));

        contextMenu(activity, 0, activity.getString(R.string.delete));
        // Delete removes the row at once, leaving the three earlier messages; the server's
        // deletion follows asynchronously.
        assertEquals(3, adapter(messages(activity)).getItemCount());
        waitFor("the deletion on the server", () -> server.store().message(id) == null);
    }

    @Test
    public void editingAnOwnMessageKeepsItsAttachments() {
        server.setPaid(ANNA);
        ArrayNode files = new ObjectMapper().createArrayNode().add(attachment("photo", "/media/u3.png", "/media/u3.png"));
        // Anna's own message with a photo, written straight to conversation 2; addMessage returns
        // the stored node with its messageId.
        long id = server.store().addMessage(ANNA, 2, "Look", "text", "", files).path("messageId").asLong();
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        contextMenu(activity, 0, activity.getString(R.string.edit));
        send(activity, "Look at this");
        waitFor("the edit on the server", () -> "Look at this".equals(server.store().message(id).path("messageText").asText()));
        // Editing changes only the text, and the attachment's path stays the same.
        assertEquals("/media/u3.png", server.store().message(id).path("attachment").path(0).path("path").asText());
    }

    @Test
    public void aBlockedPeersMessagesAreRefusedUntilUnblocked() throws Exception {
        server.setPaid(ANNA);
        server.setPaid(MARCO);
        List<String> marco = new CopyOnWriteArrayList<>();
        // Marco's socket logs both the error and the message events.
        Socket socket = peer("marco@example.com", marco, "chatMessageError", "sendChatMessage");
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        // The block button adds Marco to Anna's blacklist in the store.
        activity.findViewById(R.id.blockImageView).performClick();
        waitFor("the block", () -> server.store().byId(ANNA).blacklist.contains(MARCO));
        // Marco sends through his own socket, authenticated by the hash that hashOf takes from his
        // event log.
        JSONObject message = new JSONObject().put("hash", hashOf(marco)).put("conversationId", 2).put("message", "Why?")
                .put("type", "text").put("link", "").put("attachments", new org.json.JSONArray());
        socket.emit("sendChatMessage", message.toString());
        waitFor("the refusal", () -> received(marco, "chatMessageError") != null);
        // While Marco is blocked, the server answers with chatMessageError and USER_IN_BLACKLIST.
        assertTrue(received(marco, "chatMessageError").contains("USER_IN_BLACKLIST"));

        activity.findViewById(R.id.blockImageView).performClick();
        waitFor("the unblock", () -> !server.store().byId(ANNA).blacklist.contains(MARCO));
        // After unblocking, the same message reaches Anna's open chat.
        socket.emit("sendChatMessage", message.toString());
        waitFor("Marco's message on Anna's screen", () -> "Why?".equals(newest(activity).getMessageText()));
    }

    @Test
    public void thePeersReadReceiptMarksMyMessagesRead() throws Exception {
        server.setPaid(ANNA);
        List<String> marco = new CopyOnWriteArrayList<>();
        Socket socket = peer("marco@example.com", marco);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        send(activity, "Did you read this?");
        waitFor("the echo", () -> newest(activity).getMessageId() > 0);
        // A fresh own message reads 0 until Marco's userReadMessages for conversation 2 arrives,
        // which sets it to 1.
        assertEquals(0, (int) newest(activity).getMessageRead());
        socket.emit("userReadMessages", new JSONObject().put("hash", hashOf(marco)).put("conversationId", 2).toString());
        waitFor("the receipt", () -> newest(activity).getMessageRead() == 1);
    }

    @Test
    public void anIncomingMessageRaisesTheUnreadBadges() throws Exception {
        server.setPaid(LUKAS);
        List<String> lukas = new CopyOnWriteArrayList<>();
        Socket socket = peer("lukas@example.com", lukas, "createConversation");
        MainActivity activity = signIn("anna@example.com");
        // Anna starts with 2 unread chats; Lukas's new conversation with one message raises that
        // to 3.
        waitFor("the first counts", () -> activity.badgeChat == 2);
        socket.emit("createConversation", new JSONObject().put("hash", hashOf(lukas)).put("receivers", new org.json.JSONArray().put(ANNA)).toString());
        waitFor("the conversation", () -> received(lukas, "createConversation") != null);
        // The conversation id is read from the createConversation answer logged for Lukas, taking
        // the text after the event name and its space.
        long conversation = new JSONObject(received(lukas, "createConversation").substring("createConversation ".length())).getLong("conversationId");
        socket.emit("sendChatMessage", new JSONObject().put("hash", hashOf(lukas)).put("conversationId", conversation)
                .put("message", "Hi Anna").put("type", "text").put("link", "").put("attachments", new org.json.JSONArray()).toString());
        // The count is raised on the socket's thread and the corner badge's text on the UI thread.
        waitFor("the raised badge", () -> activity.badgeChat == 3
                && String.valueOf(3 + activity.badgeNotifications).contentEquals(activity.badgeTextView.getText()));
        // The corner badge shows the sum of the chat and notification counts, for example 3 + 0
        // shows "3".
        int notifications = activity.badgeNotifications;
        assertEquals(String.valueOf(3 + notifications), String.valueOf(activity.badgeTextView.getText()));
        assertEquals(View.VISIBLE, activity.badgeTextView.getVisibility());
    }

    @Test
    public void aLinkInAMessageShowsThePagesPreview() {
        server.setPaid(ANNA);
        MainActivity activity = dialogs("anna@example.com", "Marco");
        open(activity, "Marco");
        // A link to a page on the media host is sent. The page's title must then appear in the
        // row's linksLayout.
        send(activity, "Look: " + Constants.MEDIA_HOST + "/pages/bookshops.html");
        waitFor("the preview", () -> {
            View row = messages(activity).findViewHolderForAdapterPosition(0).itemView;
            // titleTextView is null until the preview is bound, so the poll checks for it before
            // reading its text.
            TextView title = row.findViewById(R.id.linksLayout).findViewById(R.id.titleTextView);
            return title != null && "Old bookshops of Berlin".contentEquals(title.getText());
        });
    }
}
