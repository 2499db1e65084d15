/*
 * Shows the following and followers lists for one user profile, plus a nickname search that reuses
 * the same list. onCreateView builds the view once and sends two requests through the activity:
 * one for the profile and one over the socket ("getFollowingInfo"). The replies arrive as
 * setProfile, setFans, setFavorites and setSearchUsers, which fill the header or swap the
 * RecyclerView adapter. getInfo shows the progress layout and hides the list until setFans or
 * setFavorites runs. Follow taps store the tapped id in selectUserId, so setFollow can match the
 * later result to that user.
 */
package com.belvemex.fragments;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.FansAdapter;
import com.belvemex.adapters.FavoritesAdapter;
import com.belvemex.interfaces.FollowAction;
import com.belvemex.interfaces.ProfileAction;
import com.belvemex.interfaces.SearchUsersAction;
import com.belvemex.listeners.PeopleListener;
import com.belvemex.models.Fan;
import com.belvemex.models.Favorite;
import com.belvemex.models.User;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowingFragment extends WrapperFragment implements FollowAction,
        ProfileAction, SearchUsersAction {
    private static final String LOG_TAG = "FollowingFragment";

    private MainActivity mainActivity;
    private View view;
    private User user;
    private SimpleDraweeView avatarImageView;
    private ImageView verifyImageView;
    private TextView titleTextView;
    private TextView subtitleTextView;
    private View searchLayout;
    private EditText searchEditText;
    private ImageView clearImageView;
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private FansAdapter fansAdapter;
    private FavoritesAdapter favoritesAdapter;
    /**
     * Both ids start at -1 in the constructor; userId is set to the real profile id in
     * onCreateView before any request uses it.
     */
    private Integer userId;
    private Integer selectUserId;
    /**
     * Chooses which tab starts selected when the tabs are built; tab listeners update it on every
     * selection.
     */
    private int selectedTab;

    public FollowingFragment() {
        userId = selectUserId = -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // These two calls run on every onCreateView, including when the cached view is returned,
        // so the activity always treats this fragment as the current one.
        mainActivity.fragment = this;
        mainActivity.initToolbar();
        // The view is built only once; coming back from the back stack reuses it and skips the
        // requests below.
        if (view == null) {
            if (getArguments() != null) {
                // If arguments exist but have no "userId" key, the signed-in user's id is the
                // fallback, the same as when there are no arguments.
                userId = getArguments().getInt("userId", mainActivity.settings.
                        getUser().getUserId());
            } else {
                userId = mainActivity.settings.getUser().getUserId();
            }
            view = inflater.inflate(R.layout.fragment_following, container, false);
            // With entries on the back stack the menu button becomes a back arrow; the click
            // handler checks the count again at click time.
            if (mainActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                ((ImageView) view.findViewById(R.id.menuImageView))
                        .setImageResource(R.drawable.ic_back);
                view.findViewById(R.id.menuLayout).setBackground(null);
            }
            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mainActivity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
                        mainActivity.onBackPressed();
                    } else {
                        mainActivity.drawerLayout.openDrawer(Gravity.START);
                    }
                }
            });
            avatarImageView = view.findViewById(R.id.avatarImageView);
            verifyImageView = view.findViewById(R.id.verifyImageView);
            titleTextView = view.findViewById(R.id.titleTextView);
            subtitleTextView = view.findViewById(R.id.subtitleTextView);
            searchLayout = view.findViewById(R.id.searchLayout);
            searchEditText = view.findViewById(R.id.searchEditText);
            clearImageView = view.findViewById(R.id.clearImageView);
            searchLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expansion runs only when the field is hidden; repeated taps just refocus the
                    // field and reopen the keyboard.
                    if (searchEditText.getVisibility() != View.VISIBLE) {
                        // Animates the layout width from its current measured width to 55 dp,
                        // rounded up to whole pixels; each frame writes the value into the layout
                        // params.
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(searchLayout.
                                getMeasuredWidth(), (int) Math.ceil(Utils.dpToPx(mainActivity, 55.0f)));
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                int value = (Integer) animation.getAnimatedValue();
                                ViewGroup.LayoutParams layoutParams = searchLayout.getLayoutParams();
                                layoutParams.width = value;
                                searchLayout.setLayoutParams(layoutParams);
                            }
                        });
                        valueAnimator.setDuration(500);
                        valueAnimator.start();
                        // The field is made visible at alpha 0 and then faded in; the end listener
                        // pins alpha at 1, and it replaces any hide-on-end listener left on this
                        // view's animator.
                        searchEditText.setVisibility(View.VISIBLE);
                        searchEditText.setAlpha(0.0f);
                        searchEditText.animate().alpha(1.0f).setDuration(500).
                                setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        searchEditText.setAlpha(1.0f);
                                    }
                                });
                        clearImageView.setVisibility(View.VISIBLE);
                        clearImageView.setAlpha(0.0f);
                        clearImageView.animate().alpha(1.0f).setDuration(500).
                                setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        clearImageView.setAlpha(1.0f);
                                    }
                                });
                        // The following or followers list is hidden while searching; it returns
                        // when setSearchUsers delivers results.
                        recyclerView.setVisibility(View.GONE);
                    }
                    searchEditText.requestFocus();
                    InputMethodManager imm = (InputMethodManager) mainActivity.
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(searchEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            });
            searchEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every edit sends a search; getSearchUsers ignores empty text, so deleting
                    // everything sends no request and leaves the list hidden.
                    getSearchUsers(s.toString());
                }
            });
            clearImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.hideKeyboard();
                    // Collapse target is 45 dp, rounded up, which is narrower than the 55 dp used
                    // when expanding.
                    int px2 = (int) Math.ceil(Utils.dpToPx(mainActivity, 45.0f));
                    ValueAnimator valueAnimator = ValueAnimator.ofInt(searchLayout.
                            getMeasuredWidth(), px2);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            int value = (Integer) animation.getAnimatedValue();
                            ViewGroup.LayoutParams layoutParams = searchLayout.getLayoutParams();
                            layoutParams.width = value;
                            searchLayout.setLayoutParams(layoutParams);
                        }
                    });
                    valueAnimator.setDuration(500);
                    valueAnimator.start();
                    searchEditText.animate().alpha(0.0f).setDuration(500).
                            setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    searchEditText.setVisibility(View.GONE);
                                }
                            });
                    clearImageView.animate().alpha(0.0f).setDuration(500).
                            setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    clearImageView.setVisibility(View.GONE);
                                }
                            });
                    // Closing search reloads the profile lists, which replaces the search results
                    // in the RecyclerView.
                    getInfo();
                }
            });

            tabLayout = view.findViewById(R.id.tabLayout);
            // Tab 0 is following and tab 1 is followers.
            tabLayout.addTab(tabLayout.newTab().setText(R.string.following_all), selectedTab == 0);
            tabLayout.addTab(tabLayout.newTab().setText(R.string.followers), selectedTab == 1);
            // The listener is added after the tabs, so the initial selection does not fire it; the
            // first load comes from getInfo at the end of onCreateView.
            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    selectedTab = tab.getPosition();
                    getInfo();
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting the current tab also refreshes, so tapping it works as a reload.
                    selectedTab = tab.getPosition();
                    getInfo();
                }
            });
            fansAdapter = new FansAdapter(new ArrayList<>(), mainActivity);
            fansAdapter.setListener(new PeopleListener() {
                @Override
                public void onClick(int position) {
                    // Each tap overwrites selectUserId; a later follow result is matched against
                    // whichever user was tapped last.
                    selectUserId = fansAdapter.getItem(position).getUserId();
                    mainActivity.openProfile(selectUserId);
                }

                @Override
                public void onButton(int position) {
                    mainActivity.progressLayout.setVisibility(View.VISIBLE);
                    // The progress layout stays up until setFollow receives the result.
                    selectUserId = fansAdapter.getItem(position).getUserId();
                    mainActivity.setFollow(selectUserId);
                }
            });
            favoritesAdapter = new FavoritesAdapter(new ArrayList<>(), mainActivity);
            favoritesAdapter.setListener(new PeopleListener() {
                @Override
                public void onClick(int position) {
                    selectUserId = favoritesAdapter.getItem(position).getUserId();
                    mainActivity.openProfile(selectUserId);
                }

                @Override
                public void onButton(int position) {
                    mainActivity.progressLayout.setVisibility(View.VISIBLE);
                    selectUserId = favoritesAdapter.getItem(position).getUserId();
                    mainActivity.setFollow(selectUserId);
                }
            });
            recyclerView = view.findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mainActivity);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Without an item animator, the adapter swaps in setFans, setFavorites and
            // setSearchUsers redraw the rows without change animations.
            recyclerView.setItemAnimator(null);
            // favoritesAdapter is attached first; replies switch the adapter to the list they
            // fill.
            recyclerView.setAdapter(favoritesAdapter);
            // The profile header and the list are requested separately; setProfile and setFans or
            // setFavorites may arrive in either order.
            mainActivity.getUserInfo(userId);
            getInfo();
        }
        return view;
    }

    public int getSelectedTab() {
        return selectedTab;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Log.d("onOptionsItemSelected", "onOptionsItemSelected");
        int id = item.getItemId();
        // the home button navigates back
        if (id == android.R.id.home) {
            mainActivity.onBackPressed();
        }
        // The item is still passed to the superclass after the back navigation.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void init() {
        // Re-requests the profile and list for the same userId that onCreateView chose.
        mainActivity.getUserInfo(userId);
        getInfo();
    }

    @Override
    public void initUI() {
    }

    @Override
    public void setProfile(User user) {
        LogUtils.debug(LOG_TAG, "setProfile " + userId);
        this.user = user;
        // Photo values that start with "http" are used as full URLs; anything else is taken as a
        // path on the media host, e.g. "a/b.jpg" becomes Constants.MEDIA_HOST + "a/b.jpg".
        if (user.getUserPhoto().startsWith("http")) {
            avatarImageView.setImageURI(user.getUserPhoto());
        } else {
            avatarImageView.setImageURI(Constants.MEDIA_HOST + user.getUserPhoto());
        }
        // The verify icon is reset and then hidden for every profile, whatever the user data
        // holds.
        verifyImageView.setImageResource(R.drawable.ic_no_verify);
        verifyImageView.setVisibility(View.GONE);
        titleTextView.setText(mainActivity.getTitleText(user));
        subtitleTextView.setText(mainActivity.getSubtitleText(user));
    }

    /**
     * Receives the followers reply: it ends loading, shows the list, replaces the stored Fan rows
     * and shows the items with fansAdapter.
     */
    public void setFans(List<Fan> items) {
        isLoading = false;
        mainActivity.progressLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            // All stored Fan rows are deleted before the copy, in the same transaction, so the
            // local store holds only the latest list.
            realm.where(Fan.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(items);
            realm.commitTransaction();
        } finally {
            // The Realm instance is closed in finally, so it is released even when the write
            // throws.
            realm.close();
        }
        // Switching the adapter here is what makes setFollow send later follow results to
        // fansAdapter.
        recyclerView.setAdapter(fansAdapter);
        fansAdapter.setItems(items);
    }

    /**
     * The request carries only the session hash and profileId, not selectedTab; which list appears
     * depends on whether setFans or setFavorites is called with the reply.
     */
    private void getInfo() {
        isLoading = true;
        mainActivity.progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        try {
            JSONObject obj = new JSONObject();
            obj.put("hash", mainActivity.settings.getHash());
            obj.put("profileId", userId);
            mainActivity.socket.emit("getFollowingInfo", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors setFans for the Favorite list: it replaces all stored Favorite rows and shows them
     * through favoritesAdapter.
     */
    public void setFavorites(List<Favorite> items) {
        isLoading = false;
        mainActivity.progressLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        Realm realm = Realm.getDefaultInstance();
        try {
            realm.beginTransaction();
            realm.where(Favorite.class).findAll().deleteAllFromRealm();
            realm.copyToRealmOrUpdate(items);
            realm.commitTransaction();
        } finally {
            realm.close();
        }
        recyclerView.setAdapter(favoritesAdapter);
        favoritesAdapter.setItems(items);
    }

    @Override
    public void setFollow(String result) {
        // Only the progress layout is reset here; the list's visibility is left as it is.
        mainActivity.progressLayout.setVisibility(View.GONE);
        // The result goes to the adapter the list is showing; favoritesAdapter also holds the
        // search results.
        if (recyclerView.getAdapter() == fansAdapter) {
            fansAdapter.setResult(result, selectUserId);
        } else {
            favoritesAdapter.setResult(result, selectUserId);
        }
    }

    void getSearchUsers(String nickname) {
        // Empty text returns before any UI change or request.
        if (nickname.length() < 1) return;
        mainActivity.progressLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        try {
            JSONObject obj = new JSONObject();
            obj.put("hash", mainActivity.settings.getHash());
            obj.put("nickname", nickname);
            mainActivity.socket.emit("searchUserByNick", obj.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSearchUsers(List<User> items) {
        mainActivity.progressLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // Search results use favoritesAdapter, so they replace any following list there until
        // getInfo reloads.
        recyclerView.setAdapter(favoritesAdapter);
        favoritesAdapter.setItems(items);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainActivity host is kept; with any other host mainActivity stays null and
        // onCreateView fails at its first use.
        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }
}
