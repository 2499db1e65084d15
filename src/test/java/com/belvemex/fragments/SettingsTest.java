/*
 * Checks the settings screen of MainActivity against the test server: loading the user's settings,
 * saving age range, genders and notification switches, password checks and change, account
 * deletion, the language switch with its restart, the payment page's links, the verification form
 * with two photos, and the avatar change. Most tests log in through openSettings, which waits
 * until the fragment has finished loading, then click views and wait until the server store's
 * account JSON or activity.settings shows the result. Messages are read by nextDialogText, which
 * remembers the dialog it read last in lastDialog so each call waits for a new one.
 */
package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.appyvet.materialrangebar.RangeBar;
import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.models.Dating;
import com.belvemex.receivers.StartReceiver;
import com.belvemex.utils.Constants;
import com.belvemex.utils.Properties;
import com.fasterxml.jackson.databind.JsonNode;
import com.kbeanie.multipicker.utils.AMPFileProvider;

import io.realm.Realm;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.Permission;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import server.Store;

public class SettingsTest extends ServerTestCase {

    /** Logs in and opens the settings screen, waiting for getSettingsData to fill it. */
    private MainActivity openSettings(String email) {
        // Each fixture account used here logs in with the password "secret1".
        MainActivity activity = login(email, "secret1");
        activity.openSettingsScrollTo(0);
        // Both checks are needed: the cast in the second would fail while another fragment is
        // still current.
        waitFor("the settings data", () -> activity.fragment instanceof SettingsFragment
                && !((SettingsFragment) activity.fragment).isLoading);
        return activity;
    }

    /**
     * Looks the account up again on each call, so every assertion sees the store as it is now.
     */
    private Store.Account account(String email) {
        return server.store().byEmail(email);
    }

    /** Waits for a shown dialog other than the last one read, returns its text and closes it. */
    private Dialog lastDialog;

    /**
     * The latest dialog stays reported after it is dismissed, so comparing it with lastDialog by
     * identity is what stops a second call from returning the previous text at once.
     */
    private String nextDialogText() {
        waitFor("a dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog() != lastDialog && ShadowDialog.getLatestDialog().isShowing());
        lastDialog = ShadowDialog.getLatestDialog();
        // Only dialogs from material-dialogs have their body text in md_content; any other dialog
        // gives null here.
        TextView content = lastDialog.findViewById(com.afollestad.materialdialogs.R.id.md_content);
        String text = String.valueOf(content.getText());
        lastDialog.dismiss();
        return text;
    }

    /**
     * Looks the view up in the whole activity, not only in the current fragment.
     */
    private static String text(MainActivity activity, int id) {
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    @Test
    public void settingsDataFillsTheScreen() {
        MainActivity activity = openSettings("anna@example.com");
        // Anna's stored search is ages 18 to 50.
        assertEquals("18", text(activity, R.id.ageFromEditText));
        assertEquals("50", text(activity, R.id.ageToEditText));
        // Anna looks for men: only "he" is highlighted.
        assertEquals(Color.WHITE, ((TextView) activity.findViewById(R.id.heTextView)).getCurrentTextColor());
        assertTrue(((TextView) activity.findViewById(R.id.sheTextView)).getCurrentTextColor() != Color.WHITE);
        assertTrue(((Switch) activity.findViewById(R.id.emailPostLikeSwitch)).isChecked());
        assertTrue(((Switch) activity.findViewById(R.id.pushUserFavoriteSwitch)).isChecked());
        // The subscription block must be shown for this account and the progress overlay hidden
        // once loading ends.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.subscriptionLayout).getVisibility());
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
    }

    @Test
    public void ageRangeSavesAsSearchSettingsAndClearsTheDatingCards() {
        MainActivity activity = login("anna@example.com", "secret1");
        // Waits for cached dating cards first, so the final count of zero proves the new range
        // cleared them.
        waitFor("cached dating cards", () -> Realm.getDefaultInstance().where(Dating.class).findAll().size() > 0);
        activity.openSettingsScrollTo(0);
        waitFor("the settings data", () -> !((SettingsFragment) activity.fragment).isLoading);

        // The pins dragged to the bar's two ends: its bounds are the widest range that can be sent.
        ((RangeBar) activity.findViewById(R.id.rangeBar)).setRangePinsByValue(18, 85);
        // Waits on the server's ageTo, then checks ageFrom, the text field and the local settings
        // all agree.
        waitFor("the new range on the server", () -> account("anna@example.com").search.path("ageTo").asInt() == 85);
        assertEquals(18, account("anna@example.com").search.path("ageFrom").asInt());
        assertEquals("85", text(activity, R.id.ageToEditText));
        assertEquals(Integer.valueOf(85), activity.settings.getAgeTo());
        assertEquals(0, Realm.getDefaultInstance().where(Dating.class).findAll().size());
    }

    @Test
    public void genderTapsFlipOneBitEachAndSendTheGenderList() {
        MainActivity activity = openSettings("anna@example.com");
        // Anna starts with [2]; each tap toggles one id, "she" id 1 and "he" id 2: [2] to [1,2],
        // then [1], then [], then [2].
        String[][] steps = {
                // tapped view, gender list the server then holds
                {"she", "[1,2]"}, {"he", "[1]"}, {"she", "[]"}, {"he", "[2]"}};
        for (String[] step : steps) {
            activity.findViewById(step[0].equals("she") ? R.id.sheLayout : R.id.heLayout).performClick();
            // Compared as the JSON text of the server's gender array.
            waitFor("gender " + step[1], () -> step[1].equals(account("anna@example.com").search.path("gender").toString()));
        }
        // With only id 2 left, the local settings hold gender 2.
        assertEquals(Integer.valueOf(2), activity.settings.getGender());
    }

    @Test
    public void eachNotificationSwitchSavesItsOwnSubscription() {
        MainActivity activity = openSettings("anna@example.com");
        Store.Account anna = account("anna@example.com");
        Object[][] switches = {
                {R.id.emailPrivateChatMsgSwitch, "subscribeEmailPrivateChatMessages"},
                {R.id.pushPrivateChatMsgSwitch, "subscribePushPrivateChatMessages"},
                {R.id.emailPostLikeSwitch, "subscribeEmailPostLike"},
                {R.id.pushPostLikeSwitch, "subscribePushPostLike"},
                {R.id.emailUserFavoriteSwitch, "subscribeEmailUserFavorite"},
                {R.id.pushUserFavoriteSwitch, "subscribePushUserFavorite"}};
        // Counts the switches turned off so far; count is a per-round copy because the lambda
        // needs an effectively final value.
        int off = 0;
        for (Object[] s : switches) {
            activity.findViewById((Integer) s[0]).performClick();
            off++;
            int count = off;
            // Both the named key at 0 and the total of zero values must match, so each click may
            // change one key only.
            waitFor(s[1] + " off", () -> anna.subscribe.path((String) s[1]).asInt() == 0 && offCount(anna) == count);
        }
        // Switching push likes back on must not touch the email likes setting, which stays off.
        activity.findViewById(R.id.pushPostLikeSwitch).performClick();
        waitFor("the push like back on", () -> anna.subscribe.path("subscribePushPostLike").asInt() == 1);
        assertTrue(activity.settings.getSubscribePushPostLike());
        assertFalse(activity.settings.getSubscribeEmailPostLike());
    }

    /**
     * Counts the zero values among every field of the subscribe object, e.g. after the third click
     * three of the six are 0.
     */
    private static int offCount(Store.Account account) {
        int off = 0;
        for (Iterator<JsonNode> it = account.subscribe.elements(); it.hasNext(); )
            off += it.next().asInt() == 0 ? 1 : 0;
        return off;
    }

    @Test
    public void changePasswordShowsTheServersErrorThenSucceeds() {
        MainActivity activity = openSettings("anna@example.com");
        // These values pass the device's checks, so the server decides and rejects the old
        // password.
        type(activity, R.id.oldPswEditText, "wrong1");
        type(activity, R.id.newPswEditText, "better2");
        type(activity, R.id.confirmPswEditText, "better2");
        activity.findViewById(R.id.changePswButton).performClick();
        assertEquals("The old password is wrong", nextDialogText());
        // A failed change keeps what was typed in the new-password field.
        assertEquals("better2", text(activity, R.id.newPswEditText));

        // Only the old password is retyped; new password and confirmation are still filled from
        // the first try.
        type(activity, R.id.oldPswEditText, "secret1");
        activity.findViewById(R.id.changePswButton).performClick();
        assertEquals(activity.getString(R.string.success_change_password), nextDialogText());
        // After success the password fields are emptied.
        assertEquals("", text(activity, R.id.oldPswEditText));
        assertEquals("", text(activity, R.id.confirmPswEditText));
        assertTrue(server.store().checkPassword(account("anna@example.com"), "better2"));
    }

    @Test
    public void passwordChecksRunBeforeAnythingIsSent() {
        MainActivity activity = openSettings("anna@example.com");
        // The rows show the check order: new-password length, then confirmation, then an empty old
        // password; "abc" is rejected and "abcd" passes the length check.
        String[][] cases = {
                // old, new, confirmation, message
                {"secret1", "abc", "abc", activity.getString(R.string.failed_new_password)},
                {"secret1", "abcd", "abce", activity.getString(R.string.failed_confirm_password)},
                {"", "abcd", "abcd", activity.getString(R.string.failed_old_password)},
                // the length check comes first, even with a wrong confirmation and no old password
                {"", "ab", "xy", activity.getString(R.string.failed_new_password)}};
        for (String[] c : cases) {
            type(activity, R.id.oldPswEditText, c[0]);
            type(activity, R.id.newPswEditText, c[1]);
            type(activity, R.id.confirmPswEditText, c[2]);
            activity.findViewById(R.id.changePswButton).performClick();
            assertEquals(c[3], nextDialogText());
        }
        // No case reached the server, so the old password still works.
        assertTrue(server.store().checkPassword(account("anna@example.com"), "secret1"));
    }

    @Test
    public void deleteAccountEndsInTheServersLogout() {
        MainActivity activity = openSettings("marco@example.com");
        Store.Account marco = account("marco@example.com");
        activity.findViewById(R.id.deleteProfileButton).performClick();
        // The delete button opens a confirmation MaterialDialog; its positive action sends the
        // request.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        waitFor("the login screen", () -> activity.fragment instanceof LoginFragment);
        // The server marks the account removed and the app drops its login flag.
        assertTrue(marco.removed);
        assertFalse(activity.settings.getIsLogin());
    }

    @Test
    public void languageChoiceIsStoredAndTheAlarmRestartsTheAppInIt() {
        MainActivity activity = openSettings("anna@example.com");
        Application app = RuntimeEnvironment.getApplication();
        activity.findViewById(R.id.langButton).performClick();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Builds the list's child views so the item at index 2 exists for the click below.
        shadowOf(list).populateItems();

        // The handler ends the process with System.exit after the alarm is set; Robolectric lets
        // that call through, so a security manager turns it into an exception here.
        SecurityManager before = System.getSecurityManager();
        Locale locale = Locale.getDefault();
        boolean exited = false;
        // Allows every other permission and turns only System.exit into a SecurityException.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // The test expects the item at index 2 to select "ru".
            list.performItemClick(list.getChildAt(2), 2, 2);
        } catch (SecurityException e) {
            exited = true;
        } finally {
            // Restored before any assertion, so a failure cannot leave exit blocked for later
            // tests.
            System.setSecurityManager(before);
        }
        try {
            assertTrue(exited);
            assertTrue(activity.isFinishing());
            // The chosen language is stored under "default_language".
            assertEquals("ru", Properties.getString(app, "default_language", null));

            ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
            ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
            assertNotNull(alarm);
            // The alarm's PendingIntent must target StartReceiver, which brings the app back.
            Intent fired = shadowOf(alarm.operation).getSavedIntent();
            assertEquals(StartReceiver.class.getName(), fired.getComponent().getClassName());

            // Closes the old activity before the receiver starts a new one.
            finish();
            // Delivers the alarm's intent by hand, as if it had fired.
            new StartReceiver().onReceive(app, fired);
            Intent restart = shadowOf(app).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            // Builds the restarted activity from the intent the receiver started, so it reads the
            // stored language.
            controller = Robolectric.buildActivity(MainActivity.class, restart).setup();
            assertEquals("ru", controller.get().getResources().getConfiguration().getLocales().get(0).getLanguage());
        } finally {
            // The restart changes the JVM's default locale, which would leak into later tests.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void payButtonOpensTheRefillPageAndItsBackLinksReturn() throws Exception {
        MainActivity activity = openSettings("anna@example.com");
        activity.findViewById(R.id.payMonthButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.fragment instanceof BrowserFragment);
        WebView webView = activity.findViewById(R.id.webView);
        String url = shadowOf(webView).getLastLoadedUrl();
        // The refill URL is PAY_HOST plus "/refill/" plus the user's hash.
        assertEquals(Constants.PAY_HOST + "/refill/" + activity.settings.getHash(), url);
        // Fetches the page from the test server to check it shows the inactive subscription.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Subscription: not active"));
        }

        // The page's "Back to the app" link: back to settings, which asks for the flags again.
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url + "#back-to-app");
        waitFor("the settings screen", () -> activity.fragment instanceof SettingsFragment
                && !((SettingsFragment) activity.fragment).isLoading);
        // Returning to settings must clear the activity's back callback.
        assertEquals(null, activity.backCallback);

        // "Contact support" opens the chat with the service account.
        activity.findViewById(R.id.payMonthButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        WebView again = activity.findViewById(R.id.webView);
        // The "#back-to-app-declined" anchor opens the chat with user 1 instead.
        shadowOf(again).getWebViewClient().onPageFinished(again, url + "#back-to-app-declined");
        assertTrue(activity.fragment instanceof DialogsFragment);
        assertEquals(1, activity.fragment.getArguments().getInt("userId"));
    }

    @Test
    public void verificationTakesAGalleryAndACameraPhotoThenSendsTheForm() throws Exception {
        MainActivity activity = openSettings("anna@example.com");
        // Bound from the settings' user: city, country and birthday come filled in.
        assertEquals("Berlin", text(activity, R.id.verifyCityEditText));
        assertEquals("1994", text(activity, R.id.verifyYearEditText));

        type(activity, R.id.verifyAddressEditText, "Unter den Linden 1");
        type(activity, R.id.verifyPostalEditText, "10117");
        type(activity, R.id.verifyPhoneEditText, "491512345678");
        // The phone field formats its input, splitting off the country code with a space.
        assertEquals("+49 1512345678", text(activity, R.id.verifyPhoneEditText));
        // The passport from the gallery, its copy from the camera, as the media picker takes them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "passport.png");
        Files.copy(Paths.get("stubs/server/media/u2.png"), photo.toPath());
        activity.findViewById(R.id.verifyPhotoPassportButton).performClick();
        // The gallery result hands back a file URI to the picture copied into the cache.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        activity.findViewById(R.id.verifyCopyPassportButton).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The camera app writes the picture through the picker's file provider.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Robolectric.setupContentProvider(AMPFileProvider.class);
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            Files.copy(photo.toPath(), out);
        }
        // No data intent: the picture is already at the output URI.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        waitFor("both photos", () -> activity.findViewById(R.id.verifyPhotoPassportImageView).getVisibility() == View.VISIBLE
                && activity.findViewById(R.id.verifyCopyPassportImageView).getVisibility() == View.VISIBLE);

        activity.findViewById(R.id.verifySubmitLayout).performClick();
        // Sends the form, with the uploads for both photos, through the service calls the base
        // class runs.
        runStartedServices();
        assertEquals(activity.getString(R.string.verification_success), nextDialogText());
        assertEquals(activity.getString(R.string.submitted), text(activity, R.id.verifySubmitTextView));
        JsonNode form = account("anna@example.com").verification;
        assertEquals("Unter den Linden 1", form.path("userAddress").asText());
        assertEquals("Berlin", form.path("userCity").asText());
        assertEquals("+49 1512345678", form.path("userPhone").asText());
        // Both photos are stored as uploaded files, not as the local paths.
        assertTrue(form.path("userVerificationPhoto1").asText().startsWith("/uploads/"));
        assertTrue(form.path("userVerificationPhoto2").asText().startsWith("/uploads/"));
    }

    @Test
    public void verificationSubmitNeedsEachFieldInTurn() {
        MainActivity activity = openSettings("anna@example.com");
        View submit = activity.findViewById(R.id.verifySubmitLayout);
        // The checks run in a fixed order: address, then phone, then the passport photo.
        submit.performClick();
        assertEquals(activity.getString(R.string.enter_address), nextDialogText());
        type(activity, R.id.verifyAddressEditText, "Unter den Linden 1");
        type(activity, R.id.verifyPostalEditText, "10117");
        // Too short for a phone number with its country code.
        type(activity, R.id.verifyPhoneEditText, "4915123");
        submit.performClick();
        assertEquals(activity.getString(R.string.enter_phone), nextDialogText());
        type(activity, R.id.verifyPhoneEditText, "491512345678");
        submit.performClick();
        assertEquals(activity.getString(R.string.choose_photo_passport), nextDialogText());
        // No check passed, so no request was started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void chosenLastImageBecomesTheAvatar() {
        MainActivity activity = openSettings("anna@example.com");
        activity.findViewById(R.id.changeAvatarButton).performClick();
        // Waits for the grid to lay out its two images before clicking one.
        waitFor("the image grid", () -> activity.fragment instanceof ImageGridFragment && activity.fragment.getView() != null
                && ((RecyclerView) activity.fragment.getView().findViewById(R.id.recyclerView)).getChildCount() == 2);
        // The newest image first.
        ((RecyclerView) activity.fragment.getView().findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        waitFor("the crop screen", () -> activity.fragment instanceof ImageCropRectFragment);
        // The crop screen gets the chosen image's path under "photo".
        assertEquals("/media/u2-2.png", activity.fragment.getArguments().getString("photo"));
        activity.fragment.getView().findViewById(R.id.addImageView).performClick();

        waitFor("settings again", () -> activity.fragment instanceof SettingsFragment);
        String photo = account("anna@example.com").profile.path("userPhoto").asText();
        assertTrue(photo.startsWith("/uploads/"));
        assertEquals(photo, activity.settings.getUser().getUserPhoto());
        // Saving the avatar must leave no fragments on the back stack.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void newPhotoUploadsFirstAndBecomesAvatarAndPost() throws Exception {
        MainActivity activity = openSettings("anna@example.com");
        // Counts Anna's posts first, since a new photo must add one.
        int posts = server.store().postsOf(List.of(account("anna@example.com").id)).size();
        activity.findViewById(R.id.changeAvatarButton).performClick();
        waitFor("the image grid", () -> activity.fragment instanceof ImageGridFragment);
        File file = File.createTempFile("photo", ".png");
        // REPLACE_EXISTING is needed because createTempFile already created the file, and a plain
        // copy onto it throws.
        Files.copy(Paths.get("stubs/server/media/u3.png"), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // What the picker's callback does with the chosen file.
        ((ImageGridFragment) activity.fragment).uploadPhoto(file.getPath());
        // Runs the upload the call above queued; the crop screen opens only after it.
        runStartedServices();
        waitFor("the crop screen", () -> activity.fragment instanceof ImageCropRectFragment);
        activity.fragment.getView().findViewById(R.id.addImageView).performClick();

        waitFor("settings again", () -> activity.fragment instanceof SettingsFragment);
        // The new photo also becomes one more post, and the local user holds the server's new
        // avatar path.
        assertEquals(posts + 1, server.store().postsOf(List.of(account("anna@example.com").id)).size());
        assertEquals(account("anna@example.com").profile.path("userPhoto").asText(), activity.settings.getUser().getUserPhoto());
    }
}
