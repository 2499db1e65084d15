/*
 * Checks where MainActivity lands when it is started from a tapped push notification or from a web
 * link. A push becomes an intent by handing a built OneSignal open result to the Application's
 * handler and taking the activity intent that handler starts; a link is a plain VIEW intent. Each
 * case starts a new activity with Robolectric, waits until the expected fragment is shown, reads
 * its arguments, and finishes the activity before the next case. Login state comes from an earlier
 * login whose activity is finished first, so each new activity starts from what that login stored.
 */
package com.belvemex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.App;
import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.fragments.BrowserFragment;
import com.belvemex.fragments.DatingFragment;
import com.belvemex.fragments.DialogsFragment;
import com.belvemex.fragments.FollowingFragment;
import com.belvemex.fragments.LocatorFragment;
import com.belvemex.fragments.LoginFragment;
import com.belvemex.fragments.MessagesFragment;
import com.belvemex.fragments.NotificationsFragment;
import com.belvemex.fragments.ProfileEditFragment;
import com.belvemex.fragments.ProfileFragment;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PushAndLinksTest extends ServerTestCase {

    /** The intent a tapped push with this data opens, as the Application's handler builds it. */
    private static Intent push(String data) throws Exception {
        // Only the payload's additional data is filled, since it carries the type and ids that the
        // cases below vary.
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject(data);
        App app = (App) RuntimeEnvironment.getApplication();
        app.notificationOpened(result);
        // Robolectric records the activities that the application starts, and this takes the next
        // recorded intent, so each call yields the intent for its own push.
        return shadowOf(app).getNextStartedActivity();
    }

    private static Intent link(String path) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("https://m.datingapp.example" + path));
    }

    /** Opens MainActivity with the intent, waits for the expected screen and returns it, then closes it. */
    private Fragment open(Intent intent, Class<?> expected) {
        // setup() drives the new activity through create, start and resume with the given intent.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        MainActivity activity = controller.get();
        waitFor(expected.getSimpleName(), () -> expected.isInstance(activity.fragment));
        Fragment shown = activity.fragment;
        // Finishing before returning lets the next call start a new activity with a new intent,
        // while the returned fragment can still be used to read its arguments.
        finish();
        return shown;
    }

    private static int arg(Fragment fragment, String key) {
        return fragment.getArguments().getInt(key);
    }

    @Test
    public void aTappedPushOpensItsScreen() throws Exception {
        login("anna@example.com", "secret1");
        // The login leaves a stored session, and finishing its activity means the push opens a new
        // activity that starts from that stored state.
        finish();
        open(push("{\"notificationType\":\"toNotification\"}"), NotificationsFragment.class);
    }

    @Test
    public void eachPushTypeHasItsTarget() throws Exception {
        login("anna@example.com", "secret1");
        finish();
        Fragment f = open(push("{\"notificationType\":\"PostLike\"}"), ProfileFragment.class);
        // The like push carries no user id, and the profile it opens is that of user 2, the
        // account that is logged in.
        assertEquals(2, arg(f, "userId"));
        f = open(push("{\"notificationType\":\"chatMessage\",\"conversationId\":7,\"userId\":3,\"userName\":\"Marco\",\"userPhoto\":\"/media/u3.png\"}"), MessagesFragment.class);
        assertEquals(7, f.getArguments().getLong("conversationId"));
        assertEquals("Marco", f.getArguments().getString("userName"));
        // For a favorite push, the userId argument is taken from notificationTypeId, which is 3 in
        // this payload.
        f = open(push("{\"notificationType\":\"UserFavorite\",\"notificationTypeId\":3}"), FollowingFragment.class);
        assertEquals(3, arg(f, "userId"));
        f = open(push("{\"notificationType\":\"commonInterests\",\"userId\":5}"), ProfileFragment.class);
        assertEquals(5, arg(f, "userId"));
        open(push("{\"notificationType\":\"toFlirt\"}"), DatingFragment.class);
        open(push("{\"notificationType\":\"toLocator\"}"), LocatorFragment.class);
        // The settings screen it opens goes on to the refill page.
        open(push("{\"notificationType\":\"toPayment\"}"), BrowserFragment.class);
        open(push("{\"notificationType\":\"toEditProfile\"}"), ProfileEditFragment.class);
        // An unknown type stays on the first screen.
        open(push("{\"notificationType\":\"somethingNew\"}"), DatingFragment.class);
    }

    @Test
    public void theProfileEditorOpenedByAPushOnAFreshStartShowsItsRows() throws Exception {
        login("anna@example.com", "secret1");
        finish();
        controller = Robolectric.buildActivity(MainActivity.class, push("{\"notificationType\":\"toEditProfile\"}")).setup();
        MainActivity activity = controller.get();
        waitFor("the editor's rows", () -> activity.fragment instanceof ProfileEditFragment && activity.fragment.getView() != null
                && ((RecyclerView) activity.fragment.getView().findViewById(R.id.recyclerView)).getAdapter() != null);
        // The hobbies row, the ninth of the choice rows, shows the user's multi-choice answer.
        assertNotNull(row(activity.fragment.getView().findViewById(R.id.recyclerView), 19, 8));
        // Finding the editor's title text shows that the screen's own views were built, and not
        // only its list.
        String title = activity.getString(R.string.edit_profile);
        assertNotNull(find(activity.fragment.getView(), TextView.class, text -> title.contentEquals(text.getText())));
    }

    @Test
    public void eachLinkPathHasItsTargetWhenLoggedInAndLoginOtherwise() {
        // start() without a login, followed by finish(), means the first link meets a logged-out
        // app and gets the login screen.
        start();
        finish();
        open(link("/chat"), LoginFragment.class);
        login("anna@example.com", "secret1");
        finish();
        open(link("/chat"), DialogsFragment.class);
        open(link("/dating"), DatingFragment.class);
        open(link("/subscribe"), FollowingFragment.class);
        open(link("/notifications"), NotificationsFragment.class);
        // A bare /profile path opens the logged-in user's own profile, id 2, while /profile/6
        // takes the id from the path.
        Fragment f = open(link("/profile"), ProfileFragment.class);
        assertEquals(2, arg(f, "userId"));
        f = open(link("/profile/6"), ProfileFragment.class);
        assertEquals(6, arg(f, "userId"));
        // A profile link without a numeric id opens nothing and stays on the first screen.
        open(link("/profile/anna"), DatingFragment.class);
    }
}
