package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appyvet.materialrangebar.RangeBar;
import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.services.APIIntentService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.Store;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest extends ServerTestCase {

    @Test
    public void registersByEmailAndLogsIn() throws Exception {
        MainActivity activity = start();
        activity.findViewById(R.id.registerButton).performClick();
        waitFor("the registration screen", () -> activity.fragment instanceof RegFragment);
        type(activity, R.id.emailEditText, "nina@example.com");
        type(activity, R.id.passwordEditText, "pass12");
        type(activity, R.id.confirmEditText, "pass12");
        type(activity, R.id.nameEditText, "Nina");
        click(activity, R.id.loginButton);
        waitFor("step 1", () -> activity.fragment instanceof RegFilling1Fragment);

        click(activity, R.id.sheLayout);
        click(activity, R.id.dayEditText);
        DialogFragment picker = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("BELVEMEX");
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        click(activity, R.id.nextLayout);
        waitFor("step 2", () -> activity.fragment instanceof RegFilling2Fragment);

        ((RegFilling2Fragment) activity.fragment).uploadPhoto(photoFile().getPath());
        runStartedService();
        waitFor("the crop screen", () -> activity.fragment instanceof ImageCropRectFragment);
        waitFor("the picture", () -> activity.progressLayout.getVisibility() == View.GONE);
        click(activity, R.id.addImageView);
        waitFor("step 2 again", () -> activity.fragment instanceof RegFilling2Fragment);
        waitFor("the cropped photo", () -> activity.progressLayout.getVisibility() == View.GONE);

        click(activity, R.id.liveEditText);
        waitFor("the city search", () -> activity.fragment instanceof SearchCitiesFragment);
        type(activity, R.id.editText, "Ber");
        runStartedService();
        RecyclerView cities = ((Fragment) activity.fragment).getView().findViewById(R.id.recyclerView);
        waitFor("the cities", () -> cities.getAdapter().getItemCount() > 0);
        cities.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cities.layout(0, 0, 1000, 2000);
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
        assertEquals("Nina", account.profile.get("userName").asText());
        assertEquals(1, account.profile.get("userGenderId").asInt());
        assertEquals("Berlin", account.profile.get("userCity").asText());
        assertTrue(account.profile.get("userPhoto").asText().startsWith("/uploads/"));
        assertEquals("{\"ageFrom\":25,\"ageTo\":40,\"gender\":[2]}", account.search.toString());
    }

    private void click(MainActivity activity, int id) {
        ((Fragment) activity.fragment).getView().findViewById(id).performClick();
        idle();
    }

    private void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private void runStartedService() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(intent);
        Robolectric.buildIntentService(APIIntentService.class, intent).create().handleIntent();
    }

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
