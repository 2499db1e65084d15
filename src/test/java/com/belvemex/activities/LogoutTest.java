/*
 * Logs a user in against the test server, ends the session in two ways, and checks that the login
 * screen comes back and the stored session is cleared. One test taps the drawer's logout row. The
 * other ends the user's sessions in the server's store and forces a reconnect, so the server's
 * reply does the logout. Both finish with the same check of the activity's settings object and of
 * the persisted Realm settings row.
 */
package com.belvemex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.fragments.LoginFragment;
import com.belvemex.models.Menu;
import com.belvemex.models.Settings;

import io.realm.Realm;

import org.junit.Test;

public class LogoutTest extends ServerTestCase {

    @Test
    public void logoutInTheDrawerWipesLocalDataAndShowsLogin() {
        MainActivity activity = login("anna@example.com", "secret1");
        // The drawer's menu list carries the id of its <fragment> tag.
        RecyclerView menu = activity.findViewById(R.id.menuFragment);
        // Walks the adapter up to the logout row. The loop has no limit of its own, so the menu
        // must contain that row.
        int position = 0;
        while (activity.menuAdapter.getItem(position).id != Menu.MenuItem.LOGOUT)
            position++;
        // A RecyclerView creates view holders only after it is measured and laid out. An exact 800
        // by 4000 pixel box lays out enough rows for the logout row's holder to exist; without it,
        // findViewHolderForAdapterPosition gives no holder to click.
        menu.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 800, 4000);
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();

        waitFor("the login screen", () -> activity.fragment instanceof LoginFragment);
        assertStoredSessionGone(activity);
    }

    @Test
    public void serverLogoutOfAnEndedSessionShowsLogin() {
        MainActivity activity = login("marco@example.com", "secret1");
        server.store().closeSessions(3);
        // On reconnecting, the app registers its session again and the server answers userLogout.
        activity.socket.disconnect();
        waitFor("the socket to close", () -> !activity.socket.connected());
        activity.socket.connect();
        waitFor("the login screen", () -> activity.fragment instanceof LoginFragment);
        assertStoredSessionGone(activity);
    }

    private static void assertStoredSessionGone(MainActivity activity) {
        assertFalse(activity.settings.getIsLogin());
        assertNull(activity.settings.getUser());
        // The persisted row is read as well as the activity's settings object, and the finally
        // closes the Realm instance even when an assertion throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            Settings stored = realm.where(Settings.class).findFirst();
            assertFalse(stored.getIsLogin());
            assertNull(stored.getHash());
            assertNull(stored.getUser());
        } finally {
            realm.close();
        }
    }
}
