/*
 * Checks the following screen for Anna: the favorites tab, the fans tab, search by nickname and
 * the follow button on each row, all against the test server's store. Rows are read from the
 * screen's RecyclerView by the text in their nameTextView. names returns rows only once the list
 * is visible and has an adapter, so waiting on its size also waits for loading. following logs in
 * and waits for the two favorites before any test acts.
 */
package com.belvemex.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.ServerTestCase;
import com.belvemex.activities.MainActivity;
import com.belvemex.models.Menu;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class FollowingTest extends ServerTestCase {

    /**
     * Looked up on each call from the current fragment's view, so no view from an earlier screen
     * is kept.
     */
    private static RecyclerView list(MainActivity activity) {
        return activity.fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The names in the shown rows, once the list is visible. */
    private static List<String> names(MainActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = list(activity);
        // An invisible list, or one without an adapter, gives an empty result, so the callers'
        // size waits keep polling.
        if (list.getVisibility() == android.view.View.VISIBLE && list.getAdapter() != null)
            for (int i = 0; i < list.getChildCount(); i++)
                names.add(String.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.nameTextView)).getText()));
        return names;
    }

    /**
     * Returns the follow button of the row showing that name, searching only the rows laid out
     * now. If the name is missing, it fails and lists the names it saw.
     */
    private Button button(MainActivity activity, String name) {
        RecyclerView list = list(activity);
        for (int i = 0; i < list.getChildCount(); i++)
            if (name.equals(String.valueOf(((TextView) list.getChildAt(i).findViewById(R.id.nameTextView)).getText())))
                return list.getChildAt(i).findViewById(R.id.button);
        throw new AssertionError(name + " not in " + names(activity));
    }

    private MainActivity following() {
        MainActivity activity = login("anna@example.com", "secret1");
        openMenu(activity, Menu.MenuItem.FOLLOWING);
        // Two favorites are expected from the server before any test continues.
        waitFor("the favorites", () -> activity.fragment instanceof FollowingFragment && names(activity).size() == 2);
        return activity;
    }

    @Test
    public void theHeaderAndBothTabsShowTheServersLists() {
        MainActivity activity = following();
        waitFor("the header", () -> String.valueOf(((TextView) activity.findViewById(R.id.titleTextView)).getText()).contains("Anna"));
        assertEquals(List.of("Marco", "Emma"), names(activity));

        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        // Tab 1 lists the fans in the same RecyclerView, replacing the favorites.
        tabs.getTabAt(1).select();
        waitFor("the fans", () -> names(activity).size() == 4);
        assertEquals(List.of("Marco", "Sofia", "Lukas", "Emma"), names(activity));
    }

    @Test
    public void theFollowButtonTogglesOnTheShownTab() {
        MainActivity activity = following();
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        waitFor("the fans", () -> names(activity).size() == 4);
        assertEquals(activity.getString(R.string.follow), String.valueOf(button(activity, "Sofia").getText()));

        button(activity, "Sofia").performClick();
        // The label changes only after the server answers, so it is waited for; the store's
        // favorites for user 2 then contain 4.
        waitFor("following Sofia", () -> activity.getString(R.string.following).equals(String.valueOf(button(activity, "Sofia").getText())));
        assertTrue(server.store().byId(2).favorites.contains(4));

        // A second click undoes the follow, both on the label and in the store.
        button(activity, "Sofia").performClick();
        waitFor("not following Sofia", () -> activity.getString(R.string.follow).equals(String.valueOf(button(activity, "Sofia").getText())));
        assertFalse(server.store().byId(2).favorites.contains(4));
    }

    @Test
    public void searchByNicknameListsTheMatchesWithTheirFollowState() {
        MainActivity activity = following();
        activity.findViewById(R.id.searchLayout).performClick();
        // The query "ma" matches two users, Marco and Emma; the later query "lu" leaves only
        // Lukas.
        type(activity, R.id.searchEditText, "ma");
        waitFor("the results", () -> names(activity).size() == 2);
        assertEquals(List.of("Marco", "Emma"), names(activity));
        type(activity, R.id.searchEditText, "lu");
        waitFor("Lukas", () -> names(activity).equals(List.of("Lukas")));
        // Search rows show each user's follow state, and their buttons toggle it just like the tab
        // rows do.
        assertEquals(activity.getString(R.string.follow), String.valueOf(button(activity, "Lukas").getText()));
        button(activity, "Lukas").performClick();
        waitFor("following Lukas", () -> activity.getString(R.string.following).equals(String.valueOf(button(activity, "Lukas").getText())));
    }
}
