/*
 * Drives the post screen through the running app against the test server. Anna logs in, opens her
 * own profile and reaches the post screen, either from the new-post row or from the dots of her
 * newest post. Rows of the profile list are found by row type and position through ProfileTest's
 * row and list helpers. After each send the tests check both the screen and the server's store.
 * openPostScreen (or the login in the last test) must run first, because it sets the activity
 * field that pickPhoto and every assertion read.
 */
package com.belvemex.fragments;

import static com.belvemex.fragments.ProfileTest.ATTACHMENTS;
import static com.belvemex.fragments.ProfileTest.LIKES;
import static com.belvemex.fragments.ProfileTest.NEW_POST;
import static com.belvemex.fragments.ProfileTest.TEXT;
import static com.belvemex.fragments.ProfileTest.TOP;
import static com.belvemex.fragments.ProfileTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.models.Attachment;
import com.belvemex.utils.Constants;
import com.hoanganhtuan95ptit.editphoto.ui.activity.EditPhotoActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.Store;

public class FeedNewTest extends ServerTestCase {
    // Row types of the post screen: text, add cell, photo.
    private static final int EDIT_TEXT = 13, ADD = 12, PHOTO = 15;

    /**
     * Set by openPostScreen or by the test itself, so every helper below needs a login first.
     */
    private MainActivity activity;

    /** Anna opens her profile and the post screen from its new-post row. */
    private RecyclerView openPostScreen() {
        activity = login("anna@example.com", "secret1");
        ProfileTest.openOwnProfile(activity);
        // The LIKES row at position 0 is the sign that the profile list has loaded, so the
        // new-post row can be clicked.
        waitFor("the own profile", () -> activity.fragment instanceof ProfileFragment && row(list(activity), LIKES, 0) != null);
        row(list(activity), NEW_POST, 0).findViewById(R.id.thinkingLayout).performClick();
        waitFor("the post screen", () -> activity.fragment instanceof FeedNewFragment && activity.fragment.getView() != null);
        // Write permission is granted once the screen is up, before any gallery pick in the tests.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return list(activity);
    }

    /** Picks a new picture from the gallery and returns the editor's request, the picked file in its extra. */
    private ShadowActivity.IntentForResult pickPhoto(RecyclerView screen) throws IOException {
        // A real 64×48 JPEG is written, so the picked file holds an image that decodes.
        File picture = File.createTempFile("picked", ".jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        // The add cell opens a chooser dialog, and its gallery entry is found by its localized
        // label rather than by a view id.
        row(screen, ADD, 0).performClick();
        TextView gallery = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class,
                t -> t.getText().toString().equals(activity.getString(R.string.action_gallery_photo)));
        gallery.performClick();
        // The gallery request is answered at once, with the temp file's URI as the picked data.
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // A one-element array lets the lambda hand out the request it polls for.
        // getNextStartedActivityForResult removes each request it returns, so the request has to
        // be kept when it is found.
        ShadowActivity.IntentForResult[] editor = new ShadowActivity.IntentForResult[1];
        waitFor("the photo editor", () -> (editor[0] = shadowOf(activity).getNextStartedActivityForResult()) != null);
        // The picked photo must go to the photo editor first rather than straight into the post.
        assertEquals(EditPhotoActivity.class.getName(), editor[0].intent.getComponent().getClassName());
        return editor[0];
    }

    /**
     * Returns the HTTP status of a path on the media host, for example 200 while an upload is
     * stored and 404 once it is deleted. The connection is closed whether or not the request
     * throws.
     */
    private static int status(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(Constants.MEDIA_HOST + path).openConnection();
        try {
            return connection.getResponseCode();
        } finally {
            connection.disconnect();
        }
    }

    @Test
    public void aPostWithAPhotoShowsOnTheProfileAndTheDroppedUploadIsCleanedUp() throws IOException {
        RecyclerView screen = openPostScreen();
        ((TextView) row(screen, EDIT_TEXT, 0).findViewById(R.id.editText)).setText("Picnic in the park");

        // Two photos go through the editor and upload; the second is dropped again.
        for (int i = 1; i <= 2; i++) {
            // Answering the editor's request with RESULT_OK and no data accepts the photo. The
            // attachment service is then run by hand to upload it.
            shadowOf(activity).receiveResult(pickPhoto(screen).intent, Activity.RESULT_OK, null);
            runService("action_feed_attachment");
            // An effectively final copy of i for the lambda. For i = 2 the wait is for the PHOTO
            // row at position 1.
            int photos = i;
            // The upload counts as done when its photo row exists and the progress layout is GONE
            // again.
            waitFor("the upload", () -> row(screen, PHOTO, photos - 1) != null && activity.progressLayout.getVisibility() == View.GONE);
        }
        List<String> uploads = new ArrayList<>();
        // Each feed-attachment broadcast carries one upload, whose thumb path is kept in broadcast
        // order. Both photos must appear.
        for (Intent broadcast : shadowOf((Application) RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (broadcast.getAction().equals("com.belvemex.get_feed_attachment"))
                uploads.add(((Attachment) broadcast.getParcelableExtra("attachment")).getThumbPath());
        }
        assertEquals(2, uploads.size());
        // Dropping the second photo removes its row at once, before the post is sent.
        row(screen, PHOTO, 1).findViewById(R.id.deleteImageView).performClick();
        assertNull(row(screen, PHOTO, 1));

        // Clicking addImageView sends the post and returns to the profile, where the new text must
        // show in the first TEXT row.
        activity.fragment.getView().findViewById(R.id.addImageView).performClick();
        waitFor("the new post on the profile", () -> activity.fragment instanceof ProfileFragment && row(list(activity), TEXT, 0) != null
                && ((TextView) row(list(activity), TEXT, 0).findViewById(R.id.textTextView)).getText().toString().contains("Picnic in the park"));
        assertTrue(row(list(activity), ATTACHMENTS, 0) != null);
        // The store's post at index 0 for user 2 must hold only one photo. Its path must equal the
        // first upload's thumb path.
        Store.Post post = server.store().postsOf(List.of(2)).get(0);
        assertEquals(1, post.photos.size());
        assertEquals(uploads.get(0), post.photos.get(0).path("path").asText());
        // The dropped upload is deleted asynchronously, so the media host is polled until it
        // answers 404. The IOException is rethrown unchecked because the lambda cannot throw it.
        waitFor("the dropped upload deleted", () -> {
            try {
                return status(uploads.get(1)) == 404;
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
        // The kept upload must still be served.
        assertEquals(200, status(uploads.get(0)));
    }

    @Test
    public void anEmptyPostSendsNothingAndACancelledEditDropsThePicture() throws IOException {
        RecyclerView screen = openPostScreen();
        // The post count for user 2 is taken first; it must be the same at the end.
        int before = server.store().postsOf(List.of(2)).size();
        // Sending with no text and no photo shows no progress and stays on the post screen.
        activity.fragment.getView().findViewById(R.id.addImageView).performClick();
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        assertTrue(activity.fragment instanceof FeedNewFragment);

        ShadowActivity.IntentForResult editor = pickPhoto(screen);
        // The editor gets the picked file's path in its extra_input_url extra, and that file
        // exists until the edit is cancelled.
        File picked = new File(editor.intent.getStringExtra("extra_input_url"));
        assertTrue(picked.exists());
        // Cancelling the editor must delete the picked file and add no photo row.
        shadowOf(activity).receiveResult(editor.intent, Activity.RESULT_CANCELED, null);
        assertFalse(picked.exists());
        assertNull(row(screen, PHOTO, 0));
        Intent service;
        // Drains every started service; none of them may be the attachment upload.
        while ((service = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertFalse("action_feed_attachment".equals(service.getAction()));
        }
        assertEquals(before, server.store().postsOf(List.of(2)).size());
    }

    @Test
    public void theDotsOfAnOwnPostEditItInPlace() {
        activity = login("anna@example.com", "secret1");
        ProfileTest.openOwnProfile(activity);
        waitFor("the own profile", () -> activity.fragment instanceof ProfileFragment && row(list(activity), LIKES, 0) != null);
        int before = server.store().postsOf(List.of(2)).size();
        // Index 0 is the post whose text the TOP row's dots open, as the prefilled-text check
        // below confirms.
        Store.Post newest = server.store().postsOf(List.of(2)).get(0);

        row(list(activity), TOP, 0).findViewById(R.id.dotsImageView).performClick();
        waitFor("the post screen", () -> activity.fragment instanceof FeedNewFragment && activity.fragment.getView() != null);
        TextView text = row(list(activity), EDIT_TEXT, 0).findViewById(R.id.editText);
        // Editing opens the same post screen with the post's text already filled in.
        assertEquals(newest.text, text.getText().toString());
        text.setText("Who else is going to Rome this summer?");
        activity.fragment.getView().findViewById(R.id.addImageView).performClick();

        waitFor("the changed post", () -> activity.fragment instanceof ProfileFragment && row(list(activity), TEXT, 0) != null
                && ((TextView) row(list(activity), TEXT, 0).findViewById(R.id.textTextView)).getText().toString().contains("this summer?"));
        // This reads the object fetched before the edit, so the store must change that post in
        // place. The unchanged count shows that no new post was added.
        assertEquals("Who else is going to Rome this summer?", newest.text);
        assertEquals(before, server.store().postsOf(List.of(2)).size());
    }
}
