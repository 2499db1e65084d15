/*
 * Covers what a user sees at launch. With nothing stored, the login screen appears inside the
 * drawer layout. A bad password brings the server's error text in a modal. A second start after a
 * login resumes at the dating screen. Stored settings that say logged in but hold no user lead
 * back to the login screen.
 */
package com.belvemex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.fragments.DatingFragment;
import com.belvemex.fragments.LoginFragment;
import com.belvemex.models.Settings;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import io.realm.Realm;

public class StartTest extends ServerTestCase {

    @Test
    public void freshStartShowsLoginAndTheDrawer() {
        MainActivity activity = start();
        assertTrue(activity.fragment instanceof LoginFragment);
        assertNotNull(activity.findViewById(R.id.drawerLayout));
        assertTrue(activity.findViewById(R.id.drawerLayout) instanceof DrawerLayout);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        MainActivity activity = start();
        type(activity, R.id.emailEditText, "anna@example.com");
        type(activity, R.id.passwordEditText, "wrong");
        activity.findViewById(R.id.loginButton).performClick();
        // The error comes back from the server asynchronously, so the test waits for a dialog
        // before reading its content view from the dialog library's layout.
        waitFor("the error modal", () -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(com.afollestad.materialdialogs.R.id.md_content);
        assertEquals("Wrong email or password", String.valueOf(content.getText()));
        assertTrue(activity.fragment instanceof LoginFragment);
    }

    @Test
    public void loginFillsTheDrawerAndASecondStartResumesIt() {
        MainActivity activity = login("anna@example.com", "secret1");
        // The drawer header shows the name only after the user's data arrives, and the name is
        // looked up under the menu fragment's view.
        waitFor("the drawer header", () -> {
            TextView name = activity.findViewById(R.id.menuFragment).findViewById(R.id.nameTextView);
            return name != null && "Anna".equals(String.valueOf(name.getText()));
        });
        finish();

        // The new start reads the settings stored by the login, so it skips the login screen.
        MainActivity again = start();
        assertTrue(again.fragment instanceof DatingFragment);
    }

    @Test
    public void aStoredLoginWithoutItsUserStartsAtLoginAndKeepsTheStoredSettings() {
        login("anna@example.com", "secret1");
        finish();
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // Only the user is removed from the stored row; the login flag and the hash stay as
            // the login saved them.
            realm.where(Settings.class).findFirst().setUser(null);
            realm.commitTransaction();
        } finally {
            realm.close();
        }

        MainActivity again = start();
        assertTrue(again.fragment instanceof LoginFragment);
        assertFalse(again.settings.getIsLogin());
        // Only the login flag is cleared; the settings row is not wiped with the database.
        assertNotNull(again.settings.getHash());
    }
}
