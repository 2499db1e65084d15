/*
 * Builds the side-menu list and stores both the item list and its MenuAdapter as public fields of
 * MainActivity. setMenu adds eight fixed entries with the profile row first and sizes the adapter
 * to the full screen width. It also installs a MenuListener whose callbacks close the drawer and
 * then swap the main screen, open a profile or log out. onAttach must supply the MainActivity
 * before onCreateView, and setMenu needs the RecyclerView that onCreateView looks up.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.MenuAdapter;
import com.belvemex.listeners.MenuListener;
import com.belvemex.models.Menu;
import com.belvemex.utils.Utils;

import java.util.ArrayList;

public class MenuFragment extends Fragment {

    private MainActivity mainActivity;

    private View view;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not cached: it is inflated on every call, so setMenu rebuilds the list and
        // adapter each time.
        view = inflater.inflate(R.layout.fragment_menu, container, false);

        recyclerView = view.findViewById(R.id.recyclerView);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(null);
        recyclerView.setBackgroundColor(Utils.getColor(mainActivity, R.color.colorWhile));

        setMenu();

        return view;
    }

    /**
     * Replaces mainActivity.menuItems and mainActivity.menuAdapter with new instances on each
     * call, so any earlier adapter is dropped and the RecyclerView is pointed at the new one.
     */
    public void setMenu() {

        mainActivity.menuItems = new ArrayList<>();

        // The profile row carries the User object instead of a label, and only the DATING row has
        // its last flag set to true.
        mainActivity.menuItems.add(new Menu(Menu.MenuItem.PROFILE, mainActivity.settings.getUser(), 0, false));
        mainActivity.menuItems.add(new Menu(Menu.MenuItem.DATING, getString(R.string.flirt), 0, true));
        mainActivity.menuItems.add(new Menu(Menu.MenuItem.CHAT, getString(R.string.chat), 0, false));
        mainActivity.menuItems.add(new Menu(Menu.MenuItem.FOLLOWING, getString(R.string.following), 0, false));
        mainActivity.menuItems.add(new Menu(Menu.MenuItem.NOTIFICATIONS, getString(R.string.notifications), 0, false));
        mainActivity.menuItems.add(new Menu(Menu.MenuItem.LOCATOR, getString(R.string.locator), 0, false));
        mainActivity.menuItems.add(new Menu(Menu.MenuItem.SETTINGS, getString(R.string.settings), 0, false));
        mainActivity.menuItems.add(new Menu(Menu.MenuItem.LOGOUT, getString(R.string.logout), 0, false));

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The adapter gets the whole screen width in pixels, for example 1080 on a 1080 px wide
        // display.
        mainActivity.menuAdapter = new MenuAdapter(mainActivity.menuItems, this.mainActivity, displayMetrics.widthPixels);

        mainActivity.menuAdapter.setListener(new MenuListener() {
            @Override
            public void onClick(int position) {
                Menu menu = mainActivity.menuAdapter.getItem(position);
                // Rows with no matching case, such as PROFILE, only fall through to closing the
                // drawers.
                switch (menu.id) {
                    case FEED:
                        mainActivity.fragment = new FeedFragment();
                        mainActivity.changeFragment(false, -1);
                        break;
                    case DATING:
                        mainActivity.fragment = new DatingFragment();
                        mainActivity.changeFragment(false, -1);
                        break;
                    case CHAT:
                        mainActivity.fragment = new DialogsFragment();
                        mainActivity.changeFragment(false, -1);
                        break;
                    case FOLLOWING:
                        // Opens the following list for the current user's own id, taken from
                        // settings.
                        mainActivity.openFollowing(mainActivity.settings.getUser().getUserId().intValue(), true);
                        break;
                    case NOTIFICATIONS:
                        mainActivity.fragment = new NotificationsFragment();
                        mainActivity.changeFragment(false, -1);
                        break;
                    case LOCATOR:
                        mainActivity.fragment = new LocatorFragment();
                        mainActivity.changeFragment(false, -1);
                        break;
                    case SETTINGS:
                        mainActivity.fragment = new SettingsFragment();
                        mainActivity.changeFragment(false, -1);
                        break;
                    case LOGOUT:
                        mainActivity.badgeTextView.setVisibility(View.GONE);
                        mainActivity.logout();
                        break;
                }

                // Runs after every branch, including logout.
                mainActivity.drawerLayout.closeDrawers();
            }

            @Override
            public void onLogin() {
                mainActivity.drawerLayout.closeDrawers();
                mainActivity.fragment = new LoginFragment();
                mainActivity.changeFragment(true, 2);
            }

            @Override
            public void onProfile() {
                mainActivity.drawerLayout.closeDrawers();
                mainActivity.openProfile();
            }

            @Override
            public void onUser(int userId) {
                // A guest who taps a user is sent to the login screen instead of the profile. In
                // both cases the drawer is closed first.
                if (!mainActivity.settings.getIsLogin()) {
                    mainActivity.drawerLayout.closeDrawers();
                    mainActivity.fragment = new LoginFragment();
                    mainActivity.changeFragment(true, 2);
                } else {
                    mainActivity.drawerLayout.closeDrawers();
                    mainActivity.openProfile(userId);
                }
            }
        });

        recyclerView.setAdapter(mainActivity.menuAdapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
    }
}
