/*
 * Shows the user's notifications as a paged list. It first renders the notifications cached in
 * Realm, then asks MainActivity for pages of 30. Each page arrives through setItems, which reads
 * the offset stored by the last getMoreItems call to decide whether to replace or append rows. The
 * shared flags isLoading, isEndLoading and isFirstLoading keep the scroll listener from asking for
 * overlapping pages, pages past the end, or pages during a first load or refresh. Shown pages are
 * marked read, and the first page is handed back to MainActivity to be saved.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.NotificationsAdapter;
import com.belvemex.listeners.NotificationsListener;
import com.belvemex.models.Notification;
import com.belvemex.utils.Utils;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class NotificationsFragment extends WrapperFragment {
    private static final String LOG_TAG = "NotificationsFragment";

    private MainActivity mainActivity;
    private View view;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Also reused by the read button as a working copy of the adapter's rows, so it does not
     * always hold the latest page.
     */
    private List<Notification> notifications = new ArrayList<>();
    private NotificationsAdapter notificationsAdapter;
    /**
     * Offset of the page most recently requested; setItems treats 0 as a fresh list and anything
     * else as a page to append.
     */
    private int offset;
    private boolean isEndLoading;
    /**
     * Starts true so the scroll listener cannot request page two before the first page has
     * arrived.
     */
    private boolean isFirstLoading = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mainActivity must already be set by onAttach, or this line throws.
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        // The inflated view is kept across calls, so listeners, the adapter and the initial load
        // are set up only once per fragment instance.
        if (view == null) {

            view = inflater.inflate(R.layout.fragment_with_read, container, false);

            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.drawerLayout.openDrawer(GravityCompat.START);
                }
            });

            Button readButton = view.findViewById(R.id.readButton);
            readButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies the adapter's rows, flags each non-null entry as read, and pushes the
                    // list back so the adapter redraws them as read.
                    notifications = new ArrayList<>(notificationsAdapter.getItems());
                    for (int i = 0; i < notifications.size(); i++) {
                        if (notifications.get(i) != null) {
                            notifications.get(i).setNotificationRead(1);
                        }
                    }
                    notificationsAdapter.setItems(notifications);
                }
            });

            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Blocks scroll paging until the refreshed first page arrives, because offset
                    // 0 will replace the whole list.
                    isFirstLoading = true;
                    getMoreItems(0, 30);
                }
            });

            DisplayMetrics displayMetrics = new DisplayMetrics();
            mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

            notificationsAdapter = new NotificationsAdapter(new ArrayList<Notification>(), mainActivity);
            notificationsAdapter.setListener(new NotificationsListener() {
                @Override
                public void onProfile(int userId) {
                    mainActivity.openProfile(userId);
                }

                @Override
                public void onLink(String link) {
                    Log.d("BELVEMEX", link);
                    // A link such as "/profile/42" splits into "", "profile" and "42", so the
                    // route is at index 1 and its id at index 2.
                    String[] split = link.split("/");

                    //profile/.userId
                    //post/.postId
                    //fans -> change view
                    switch (split[1]) {
                        case "profile":
                            mainActivity.openProfile(Integer.parseInt(split[2]));
                            break;

                        case "fans":
                            mainActivity.fragment = new FollowingFragment();
                            mainActivity.changeFragment(false, -1);
                            break;

                        case "post":

                            mainActivity.openProfile();
                            break;
                    }
                }
            });

            recyclerView = view.findViewById(R.id.recyclerView);
            recyclerView.setBackgroundResource(R.color.colorWhite);
            recyclerView.setPadding(0, (int) Utils.dpToPx(mainActivity, 4), 0, (int) Utils.dpToPx(mainActivity, 4));

            final LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);
            recyclerView.setAdapter(notificationsAdapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                int lastItems;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    lastItems = layoutManager.findLastVisibleItemPosition();
                    int size = notificationsAdapter.getItems().size();
                    // load the next page when the list is scrolled close to its end
                    if (!isLoading && size - lastItems < 2 && size > 1 && !isEndLoading && !isFirstLoading) {
                        getMoreItems(size, 30);
                    }
                }
            });

            getItems();

        }
        return view;
    }

    void getItems() {
        // The cached rows are copied out of Realm before the instance is closed, so the list stays
        // usable after close.
        Realm realm = Realm.getDefaultInstance();

        List<Notification> result = null;
        try {
            result = realm.copyFromRealm(realm.where(Notification.class).findAll());
        } finally {
            realm.close();
        }

        if (result.size() > 0)
            setItems(result);
        else
            mainActivity.progressLayout.setVisibility(View.VISIBLE);

        // Set before the request so the scroll listener stays idle even while the cached rows are
        // on screen.
        isLoading = true;
        getMoreItems(0, 30);
    }

    private void getMoreItems(int offset, int limit) {
        isLoading = true;
        this.offset = offset;
        mainActivity.getNotifications(offset, limit);
    }

    public void setItems(List<Notification> notifications) {
        isLoading = false;
        swipeRefreshLayout.setRefreshing(false);
        // A page shorter than 30, say 12 rows, is taken as the last one, and scroll paging stops.
        isEndLoading = notifications.size() < 30;

        mainActivity.progressLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        isFirstLoading = false;

        if (offset == 0) {
            notificationsAdapter.setItems(notifications);
        } else {
            notificationsAdapter.addItems(notifications);
        }

        // Flags the received objects as read after they are passed to the adapter, so the
        // first-page save below stores them as read.
        for (int i = 0; i < notifications.size(); i++) {
            notifications.get(i).setNotificationRead(1);
        }

        if (offset == 0) {
            //save the first page of notifications
            mainActivity.saveNotifications(notifications);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof MainActivity) {
            mainActivity = (MainActivity) context;
        }
    }

    @Override
    public void initUI() {

    }

    @Override
    protected void init() {
        // Reloads the cache and the first page each time init runs, independent of onCreateView.
        getItems();
    }

}
