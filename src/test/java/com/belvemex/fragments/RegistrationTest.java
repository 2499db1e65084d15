/*
 * Drives the registration screens of MainActivity under Robolectric against the test server from
 * ServerTestCase, then reads back what the server's store holds. Each test starts the activity,
 * clicks views looked up inside the current fragment's view, and runs the main looper after each
 * click with idle(). Requests the app hands to APIIntentService do not run by themselves here:
 * runStartedService takes the next started-service intent and handles it at once, so it has to
 * follow every step that sends one. Progress is seen through the type of activity.fragment and the
 * visibility of progressLayout.
 */
package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;
import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.services.APIIntentService;
import com.belvemex.utils.Constants;
import com.belvemex.utils.Properties;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.util.Calendar;

import javax.imageio.ImageIO;

import server.Store;

/**
 * Native graphics make Bitmap drawing, JPEG encoding and image cropping work on real pixels, which
 * the photo step and the square check at the end need.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest extends ServerTestCase {

    @Test
    public void registersByEmailAndLogsIn() throws Exception {
        // Walks the whole flow: credentials, gender and birthday, photo with crop, city, search
        // wishes, and ends on the dating screen with the account stored on the server.
        MainActivity activity = openRegistration();
        type(activity, R.id.emailEditText, "nina@example.com");
        type(activity, R.id.passwordEditText, "pass12");
        type(activity, R.id.confirmEditText, "pass12");
        type(activity, R.id.nameEditText, "Nina");
        click(activity, R.id.loginButton);
        waitFor("step 1", () -> activity.fragment instanceof RegFilling1Fragment);

        click(activity, R.id.sheLayout);
        click(activity, R.id.dayEditText);
        // The date picker is a DialogFragment added under the tag "BELVEMEX"; its positive button
        // accepts the date it opens on, which birthdayStepWantsAGenderAndAnAdult shows is the
        // latest allowed one.
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BELVEMEX");
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the looper deliver the picker's result to the birthday fields before moving on.
        idle();
        click(activity, R.id.nextLayout);
        waitFor("step 2", () -> activity.fragment instanceof RegFilling2Fragment);

        ((RegFilling2Fragment) activity.fragment).uploadPhoto(photoFile().getPath());
        // Runs the upload request the call above queued; without it the crop screen never shows.
        runStartedService();
        waitFor("the crop screen", () -> activity.fragment instanceof ImageCropRectFragment);
        waitFor("the picture", () -> activity.progressLayout.getVisibility() == View.GONE);
        // Confirms the crop, which sends the cut picture and returns to step 2.
        click(activity, R.id.addImageView);
        waitFor("step 2 again", () -> activity.fragment instanceof RegFilling2Fragment);
        waitFor("the cropped photo", () -> activity.progressLayout.getVisibility() == View.GONE);

        click(activity, R.id.liveEditText);
        waitFor("the city search", () -> activity.fragment instanceof SearchCitiesFragment);
        type(activity, R.id.editText, "Ber");
        // Typing the prefix queues a city search, run here so the list can fill.
        runStartedService();
        RecyclerView cities = ((Fragment) activity.fragment).getView().findViewById(R.id.recyclerView);
        waitFor("the cities", () -> cities.getAdapter().getItemCount() > 0);
        // The list shows its rows once laid out in a window.
        cities.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cities.layout(0, 0, 1000, 2000);
        // Picking the first row queues another request, run on the next line before step 2 comes
        // back.
        cities.findViewHolderForAdapterPosition(0).itemView.performClick();
        runStartedService();
        waitFor("step 2 with the city", () -> activity.fragment instanceof RegFilling2Fragment);
        assertEquals("Berlin, Germany", String.valueOf(((TextView) ((Fragment) activity.fragment).getView().findViewById(R.id.cityTextView)).getText()));
        click(activity, R.id.nextLayout);
        waitFor("step 4", () -> activity.fragment instanceof RegFilling4Fragment);

        click(activity, R.id.sheLayout);
        ((RangeBar) ((Fragment) activity.fragment).getView().findViewById(R.id.rangeBar)).setRangePinsByValue(25, 40);
        click(activity, R.id.nextLayout);
        waitFor("the dating screen", () -> activity.fragment instanceof DatingFragment);

        Store.Account account = server.store().byEmail("nina@example.com");
        // The profile is checked on the server's copy, so this proves the values were sent, not
        // just kept on the device.
        assertEquals("Nina", account.profile.get("userName").asText());
        assertEquals(1, account.profile.get("userGenderId").asInt());
        assertEquals("Berlin", account.profile.get("userCity").asText());
        // The photo is the square cut of the upload.
        BufferedImage photo = ImageIO.read(new URL(Constants.MEDIA_HOST + account.profile.get("userPhoto").asText()));
        // The upload was 300 by 200, so equal sides can only come from the crop.
        assertEquals(photo.getWidth(), photo.getHeight());
        // Compared as exact JSON text, so the key order of the stored search matters too.
        assertEquals("{\"ageFrom\":25,\"ageTo\":40,\"gender\":[2]}", account.search.toString());
    }

    @Test
    public void firstScreenChecksTheFieldsThenAsksTheServer() {
        MainActivity activity = openRegistration();
        // Each row holds email, password, confirmation, name and the message expected; the first
        // five rows fail on the device, the last reaches the server with an email and nickname
        // that both exist and gets both messages joined by ", ".
        String[][] cases = {
                {"nina@example", "pass12", "pass12", "Nina", activity.getString(R.string.invalid_email)},
                {"nina@example.com", "pass12", "pass13", "Nina", activity.getString(R.string.failed_confirm_password)},
                {"nina@example.com", "abc", "abc", "Nina", activity.getString(R.string.failed_new_password)},
                {"nina@example.com", "pass12", "pass12", "N", activity.getString(R.string.failed_nick)},
                {"nina@example.com", "pass12", "pass12", "Nina Rossi", activity.getString(R.string.failed_nick)},
                {"anna@example.com", "pass12", "pass12", "Marco",
                        activity.getString(R.string.nickname_exists) + ", " + activity.getString(R.string.email_exists)},
        };
        for (String[] c : cases) {
            type(activity, R.id.emailEditText, c[0]);
            type(activity, R.id.passwordEditText, c[1]);
            type(activity, R.id.confirmEditText, c[2]);
            type(activity, R.id.nameEditText, c[3]);
            click(activity, R.id.loginButton);
            // Waits until the modal shows exactly this case's message.
            waitFor(c[4], () -> c[4].equals(PasswordResetTest.modal()));
            // A failed check must leave the user on the first screen.
            assertTrue(activity.fragment instanceof RegFragment);
            // Closes the modal so the next case waits for a fresh one.
            ShadowDialog.getLatestDialog().dismiss();
        }
    }

    @Test
    public void birthdayStepWantsAGenderAndAnAdult() {
        MainActivity activity = openRegistration();
        type(activity, R.id.emailEditText, "nina@example.com");
        type(activity, R.id.passwordEditText, "pass12");
        type(activity, R.id.confirmEditText, "pass12");
        type(activity, R.id.nameEditText, "Nina");
        click(activity, R.id.loginButton);
        waitFor("step 1", () -> activity.fragment instanceof RegFilling1Fragment);

        // Next with nothing chosen must complain about the gender first, and only after a gender
        // is set about the birthday.
        click(activity, R.id.nextLayout);
        assertEquals(activity.getString(R.string.not_enter_gender), PasswordResetTest.modal());
        click(activity, R.id.heLayout);
        click(activity, R.id.nextLayout);
        assertEquals(activity.getString(R.string.not_enter_birthday), PasswordResetTest.modal());

        // The picker opens on the latest date it allows: 18 years ago today.
        click(activity, R.id.yearEditText);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BELVEMEX");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        DatePicker datePicker = (DatePicker) shadowOf(dialog).getView();
        Calendar latest = Calendar.getInstance();
        latest.setTimeInMillis(datePicker.getMaxDate());
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) - 18, latest.get(Calendar.YEAR));
        // Equal within one day: for example on 1 March of a leap year the day of year is 61, while
        // the same date 18 years back in a common year is day 60.
        assertEquals(now.get(Calendar.DAY_OF_YEAR), latest.get(Calendar.DAY_OF_YEAR), 1);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(String.valueOf(now.get(Calendar.YEAR) - 18), text(activity, R.id.yearEditText));
        assertEquals(String.valueOf(now.get(Calendar.DAY_OF_MONTH)), text(activity, R.id.dayEditText));
    }

    @Test
    public void lastStepShowsTheServersErrorAndSendsTheInstallReferrer() {
        Context context = RuntimeEnvironment.getApplication();
        context.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend"));
        idle();
        MainActivity activity = start();

        // Opens the last step with a form that has no photo, so the server answers with its own
        // error text.
        openLastStep(activity, "{\"email\":\"olga@example.com\",\"pass\":\"pass12\",\"passRepeat\":\"pass12\",\"nickname\":\"Olga\","
                + "\"day\":1,\"mounth\":2,\"year\":1990,\"gender\":1,\"payFor\":2,\"livesIn\":{\"city\":\"Rome\",\"countryName\":\"Italy\"}}");
        click(activity, R.id.nextLayout);
        waitFor("the server's error", () -> "Please add a photo".equals(PasswordResetTest.modal()));
        // The progress overlay must be hidden again after the error.
        assertEquals(View.GONE, activity.progressLayout.getVisibility());

        activity.onBackPressed();
        // Same form with a photo, which the server accepts.
        openLastStep(activity, "{\"email\":\"olga@example.com\",\"pass\":\"pass12\",\"passRepeat\":\"pass12\",\"nickname\":\"Olga\",\"photo\":\"/media/u2.png\","
                + "\"day\":1,\"mounth\":2,\"year\":1990,\"gender\":1,\"payFor\":2,\"livesIn\":{\"city\":\"Rome\",\"countryName\":\"Italy\"}}");
        click(activity, R.id.nextLayout);
        waitFor("the dating screen", () -> activity.fragment instanceof DatingFragment);
        // The referrer reaches the server with the new account, under "from".
        assertEquals("utm_source=friend", server.store().byEmail("olga@example.com").referrer.get("from").asText());
        assertFalse(Properties.isKey(context, Properties.KEY_FROM));
    }

    private MainActivity openRegistration() {
        MainActivity activity = start();
        activity.findViewById(R.id.registerButton).performClick();
        waitFor("the registration screen", () -> activity.fragment instanceof RegFragment);
        return activity;
    }

    /**
     * Puts a prebuilt form on RegFilling4Fragment and shows it, skipping the earlier screens; the
     * form travels as a Serializable string under "json".
     */
    private void openLastStep(MainActivity activity, String json) {
        Bundle args = new Bundle();
        args.putSerializable("json", json);
        activity.fragment = new RegFilling4Fragment();
        activity.fragment.setArguments(args);
        activity.changeFragment(true, 1);
        // The fragment's view exists only after the transaction has run, and click() needs it.
        waitFor("the last step", () -> ((Fragment) activity.fragment).getView() != null);
    }

    private static String text(MainActivity activity, int id) {
        return String.valueOf(((TextView) ((Fragment) activity.fragment).getView().findViewById(id)).getText());
    }

    /**
     * Ids are resolved inside the current fragment's view, so the same id reaches the view of
     * whichever step is showing.
     */
    private void click(MainActivity activity, int id) {
        ((Fragment) activity.fragment).getView().findViewById(id).performClick();
        idle();
    }

    private void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Fails if nothing was started, then builds APIIntentService with that intent and handles it
     * on the spot, so its reply is there for the next wait.
     */
    private void runStartedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        Robolectric.buildIntentService(APIIntentService.class, intent).create().handleIntent();
    }

    /**
     * Writes a 300 by 200 single-colour JPEG at quality 90 to a temporary file; being wider than
     * tall, it only comes back square if the crop works.
     */
    private static File photoFile() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 80, 120));
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
