package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.Store;

public class ProfileEditTest extends ServerTestCase {

    /**
     * Returns null while the current fragment has no view, so wait conditions can ask for the list
     * before the screen is built.
     */
    private static RecyclerView list(MainActivity activity) {
        View view = activity.fragment.getView();
        return view == null ? null : view.findViewById(R.id.recyclerView);
    }

    /** Types into the city search and runs the lookup the screen starts. */
    private void search(MainActivity activity, String text) {
        ((TextView) activity.fragment.getView().findViewById(R.id.editText)).setText(text);
        // The lookup started by the text change runs here, so the list can be checked right after.
        runStartedServices();
    }

    @Test
    public void changedFieldAndCityAreSaved() {
        MainActivity activity = login("anna@example.com", "secret1");
        // The field is set first and changeFragment is called after it; the wait then needs more
        // than five items, so that position 5 exists.
        activity.fragment = new ProfileEditFragment();
        activity.changeFragment(true, 1);
        waitFor("the profile fields", () -> list(activity) != null && list(activity).getVisibility() == View.VISIBLE
                && list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() > 5);
        Store.Account anna = server.store().byEmail("anna@example.com");

        // The weight row (the sixth) is saved when it loses focus.
        list(activity).scrollToPosition(5);
        waitFor("the weight row", () -> list(activity).findViewHolderForAdapterPosition(5) != null);
        EditText weight = list(activity).findViewHolderForAdapterPosition(5).itemView.findViewById(R.id.editText);
        // Focus is taken before the edit so that clearFocus is a real loss of focus.
        weight.requestFocus();
        weight.setText("61");
        weight.clearFocus();
        waitFor("the weight on the server", () -> "61".equals(anna.profile.path("userWeight").asText()));

        // The city row goes through the city search and back.
        list(activity).scrollToPosition(0);
        waitFor("the city row", () -> list(activity).findViewHolderForAdapterPosition(0) != null);
        // Tapping the city field leaves the editor for the city search, where "Rom" must give
        // exactly one suggestion.
        list(activity).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.liveEditText).performClick();
        waitFor("the city search", () -> activity.fragment instanceof SearchCitiesFragment);
        search(activity, "Rom");
        waitFor("a suggestion", () -> list(activity) != null && list(activity).getChildCount() == 1);
        list(activity).getChildAt(0).performClick();
        // Picking the suggestion starts another lookup, which runs here before the editor returns
        // and the city and country reach the server.
        runStartedServices();
        waitFor("the profile editor again", () -> activity.fragment instanceof ProfileEditFragment);
        waitFor("the region on the server", () -> "Rome".equals(anna.profile.path("userCity").asText()));
        assertEquals("Italy", anna.profile.path("userCountry").asText());
        // The local settings copy of the user must change as well as the server's.
        assertEquals("Rome", activity.settings.getUser().getUserCity());
    }

    @Test
    public void citySearchListsMatchesAndAnEmptySearchNone() {
        MainActivity activity = login("anna@example.com", "secret1");
        // openSearchCity opens the search directly, without going through the editor.
        activity.openSearchCity(true);
        waitFor("the city search", () -> activity.fragment instanceof SearchCitiesFragment);
        search(activity, "Ber");
        waitFor("a suggestion", () -> list(activity) != null && list(activity).getChildCount() == 1);
        assertTrue(String.valueOf(((TextView) list(activity).getChildAt(0).findViewById(R.id.textView)).getText())
                .startsWith("Berlin"));

        // An empty search leaves the adapter with zero items, not just zero drawn rows.
        search(activity, "");
        waitFor("no rows", () -> list(activity).getChildCount() == 0);
        assertEquals(0, list(activity).getAdapter().getItemCount());
    }

    @Test
    public void birthdayRowSendsTheDateAsYearMonthDay() {
        MainActivity activity = login("anna@example.com", "secret1");
        activity.fragment = new ProfileEditFragment();
        activity.changeFragment(true, 1);
        waitFor("the birthday row", () -> list(activity) != null && list(activity).findViewHolderForAdapterPosition(1) != null);
        // Row 1 is the birthday field; its tap opens an AlertDialog whose custom area holds the
        // DatePicker as first child.
        list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.editText).performClick();
        waitFor("the date picker", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).updateDate(1990, 2, 5);
        // DatePicker months are zero-based, so updateDate(1990, 2, 5) means 5 March 1990, which
        // the server must receive as 1990-03-05 and the row must show as 5.3.1990, without leading
        // zeros.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // Sent as year-month-day, shown as day.month.year.
        waitFor("the birthday on the server", () -> "1990-03-05".equals(
                server.store().byEmail("anna@example.com").profile.path("userBdate").asText()));
        assertEquals("5.3.1990", String.valueOf(((TextView) list(activity).findViewHolderForAdapterPosition(1)
                .itemView.findViewById(R.id.editText)).getText()));
    }
}
