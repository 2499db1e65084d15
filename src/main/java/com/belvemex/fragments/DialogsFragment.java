/*
 * Shows the user's conversations in a paged list, filling it first from the local Realm store and
 * then from server pages requested through MainActivity.getDialogs, whose replies are applied in
 * setItems. The paging state (page, offset, the loading flag, isEndLoading and isFirstLoading) is
 * shared by the scroll listener, swipe refresh and setItems, and a reply is only applied while a
 * request is marked as loading. Typing in the adapter's search box is debounced for one second
 * before a searchUsersInChat socket event is sent. While search text is set, setItems shows the
 * dialogs it receives and then emits searchUserByNick, and setSearchUsers appends users with no
 * conversation yet as placeholder rows.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.DialogsAdapter;
import com.belvemex.interfaces.EventJoinAction;
import com.belvemex.interfaces.SearchUsersAction;
import com.belvemex.listeners.DialogsListener;
import com.belvemex.models.ChatHint;
import com.belvemex.models.Dialog;
import com.belvemex.models.Menu;
import com.belvemex.models.Message;
import com.belvemex.models.User;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DialogsFragment extends WrapperFragment implements EventJoinAction, SearchUsersAction {

    private static final String LOG_TAG = "DialogsFragment";

    private View view;
    /**
     * Index of the next 30-item server page; getMoreItems sets it to the last page of the
     * requested range and setItems advances it by one on each accepted reply.
     */
    private int page;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private DialogsAdapter dialogsAdapter;
    private MainActivity mainActivity;
    /**
     * Stays true until the first reply is applied, which keeps the scroll listener from paging and
     * makes getDialogs request only 30 items; swipe refresh sets it again.
     */
    private boolean isFirstLoading = true;
    /**
     * Ensures the chat for the userId argument is opened at most once per fragment instance.
     */
    private boolean isUserChatChecked;
    /**
     * Set when the server reports fewer than 30 entries, which stops further paging.
     */
    private boolean isEndLoading;
    private String searchText;
    /**
     * Start offset of the last server request; setItems replaces the list when it is zero and
     * appends for any other value.
     */
    private int offset;
    /**
     * True while a debounced search is waiting to run; replies arriving in that window are dropped
     * by setItems and setSearchUsers.
     */
    private boolean isNewSearch;

    private Handler handler = new Handler();
    // Runs the search once typing has paused
    private Runnable searchRunnable = () -> {
        // Clearing the flag first lets the replies to this search be applied.
        isNewSearch = false;
        getDialogs(searchText);
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The fragment is registered and the toolbar set up on every creation, while the view and
        // its listeners below are built only once and reused.
        mainActivity.fragment = this;
        mainActivity.initToolbar();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_with_read, container, false);

            view.findViewById(R.id.menuLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mainActivity.drawerLayout.openDrawer(Gravity.START);
                }
            });
            view.findViewById(R.id.readButton).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Marks everything read on the server, drops the chat badge to zero while
                    // keeping the notification count, and clears unread counts in Realm before
                    // reloading the list.
                    dialogsAdapter.removeNotifications();

                    try {
                        JSONObject obj = new JSONObject();
                        obj.put("hash", mainActivity.settings.getHash());
                        Log.d(LOG_TAG, "readAllChatMessages: " + obj.toString());
                        mainActivity.socket.emit("readAllChatMessages", obj.toString());

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    mainActivity.badgeChat = 0;
                    mainActivity.menuAdapter.setBadge(Menu.MenuItem.CHAT, mainActivity.badgeChat);
                    // The shared badge now shows only notifications, so it is hidden when that
                    // count is zero.
                    mainActivity.badgeTextView.setText(String.valueOf(mainActivity.badgeNotifications));

                    if (mainActivity.badgeNotifications == 0) {
                        mainActivity.badgeTextView.setVisibility(View.GONE);
                    } else {
                        mainActivity.badgeTextView.setVisibility(View.VISIBLE);
                    }


                    Realm realm = Realm.getDefaultInstance();
                    try {

                        List<Dialog> dialogs = realm.where(Dialog.class)
                                .greaterThan("totalUnread", 0)
                                .findAll();

                        if (dialogs.size() > 0) {
                            realm.beginTransaction();
                            // Walking backwards keeps the loop correct if the live results shrink
                            // as rows stop matching totalUnread greater than 0.
                            for (int i = dialogs.size() - 1; i >= 0; i--) {
                                dialogs.get(i).setTotalUnread(0);
                            }
                            realm.commitTransaction();
                        }

                    } finally {
                        realm.close();
                    }

                    // Reloads from Realm with the current list length so the list does not shrink;
                    // for example, 45 shown rows stay 45.
                    getRealmDialogs(dialogsAdapter.getItems().size());
                }
            });

            swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Resetting the flag makes the reply replace the list from offset 0 and blocks
                    // scroll paging until it arrives.
                    isFirstLoading = true;
                    getMoreItems(0, 30);
                }
            });

            if (dialogsAdapter == null) {
                dialogsAdapter = new DialogsAdapter(new ArrayList<>(),
                        mainActivity, searchText, mainActivity.settings.getUser().getUserId());
                dialogsAdapter.setListener(new DialogsListener() {
                    @Override
                    public void onClick(int position) {
                        Dialog dialog = dialogsAdapter.getItem(position);

                        // A conversation id of -1 marks a search result without an existing conversation
                        if (dialog.getConversationId() != -1) {
                            // The row is a detached copy, so the zeroed count is written back to
                            // Realm explicitly.
                            dialog.setTotalUnread(0);
                            Realm realm = Realm.getDefaultInstance();
                            try {
                                realm.beginTransaction();
                                realm.copyToRealmOrUpdate(dialog);
                                realm.commitTransaction();

                            } finally {
                                realm.close();
                            }
                        }

                        mainActivity.openChat(dialog);
                    }

                    @Override
                    public void onFilter(int position) {

                    }

                    @Override
                    public void onJoin(int position) {
                    }

                    @Override
                    public void onHide(int position) {

                    }

                    @Override
                    public void onSearch(String text) {

                        // A pending timer is cancelled so only the last keystroke within one
                        // second triggers a search; on the first keystroke the list is cleared
                        // instead.
                        if (isNewSearch) {
                            handler.removeCallbacks(searchRunnable);
                        } else {
                            dialogsAdapter.setEndLoading(false);
                            dialogsAdapter.setItems(null);
                        }
                        isNewSearch = true;
                        searchText = text;
                        handler.postDelayed(searchRunnable, 1000);
                    }
                });
            }

            dialogsAdapter.setViewMessage(mainActivity.settings.getSubscriptionActive());

            recyclerView = view.findViewById(R.id.recyclerView);
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mainActivity);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(null);

            recyclerView.setAdapter(dialogsAdapter);

            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                int lastItems;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                    lastItems = layoutManager.findLastVisibleItemPosition();
                    int countItems = dialogsAdapter.getItems().size();

                    // Loads the next page when fewer than two rows remain past the last visible
                    // one: with 30 rows, last visible position 29 gives 1 and requests offset page
                    // * 30. It waits while a request is in flight, after the last page, and before
                    // the first page.
                    if (!isLoading && countItems - lastItems < 2 && countItems > 1 && !isEndLoading && !isFirstLoading) {
                        getMoreItems(page * 30, 30);
                    }

                }
            });

            // Hides the soft keyboard from whichever view currently has focus.
            View focus = mainActivity.getCurrentFocus();
            if (focus != null) {
                InputMethodManager imm = (InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }

        getDialogs(searchText);

        return view;
    }

    /**
     * With search text, sends searchUsersInChat over the socket and marks a load so the reply is
     * accepted; otherwise shows cached dialogs from Realm at once and requests the same range from
     * the server.
     */
    void getDialogs(String search) {
        searchText = search;
        if (searchText != null && !searchText.isEmpty()) {
            isLoading = true;
            offset = 0;

            try {
                JSONObject obj = new JSONObject();
                obj.put("hash", mainActivity.settings.getHash());
                obj.put("search", search);
                JSONArray skip_ids = new JSONArray();

                Log.d(LOG_TAG, "searchUsersInChat: " + obj.toString());
                mainActivity.socket.emit("searchUsersInChat", obj.toString());

            } catch (JSONException e) {
                e.printStackTrace();
            }

        } else {
            int count = 30;
            // Keeps the loaded length on refresh: with 90 rows shown and the first load done,
            // count is 90, so Realm and the server both return up to 90 rows.
            if (isFirstLoading || dialogsAdapter.getItems().size() <= 30) {
            } else {
                count = dialogsAdapter.getItems().size();
            }

            getRealmDialogs(count);

            getMoreItems(0, count);
        }
    }

    /**
     * Does nothing for a count of zero or less, leaving hints and rows untouched. Results are
     * copied out of Realm so the adapter can use them after the instance is closed, and dialogs
     * are ordered newest first by messageTimeLong.
     */
    private void getRealmDialogs(int count) {

        if (count > 0) {
            Realm realm = Realm.getDefaultInstance();
            try {
                RealmResults<ChatHint> chatHints = realm.where(ChatHint.class)
                        .equalTo("isVisible", true)
                        .sort("eventId", Sort.DESCENDING)
                        .findAll();
                List<ChatHint> list = realm.copyFromRealm(chatHints);
                Log.d(LOG_TAG, "chatHints " + list);
                dialogsAdapter.setChatHints(list);

                RealmResults<Dialog> realmDialogs = realm.where(Dialog.class)
                        .sort("messageTimeLong", Sort.DESCENDING)
                        .limit(count)
                        .findAll();
                List<Dialog> dialogList = realm.copyFromRealm(realmDialogs);
                dialogsAdapter.setItems(dialogList);

            } finally {
                realm.close();
            }
        }

    }

    private void getMoreItems(int offset, int limit) {

        isLoading = true;
        this.offset = offset;
        // Integer division maps the end of the range to its last page, for example (60 + 30) / 30 - 1 = 2.
        page = (offset + limit) / 30 - 1;

        // setItems then increments page, so after getMoreItems(0, 30) the next scroll request
        // starts at 1 * 30 = 30.
        mainActivity.getDialogs(offset, limit);
    }

    /**
     * Applies a server reply only while a load is marked and no debounced search is pending, so
     * stale replies are ignored. A dbSize below 30 marks the last page.
     */
    public void setItems(List<Dialog> dialogs, int dbSize) {
        if (isLoading && !isNewSearch) {
            page++;
            isLoading = false;
            swipeRefreshLayout.setRefreshing(false);

            Log.d(LOG_TAG, "dialogs.size() " + dialogs.size());
            Log.d(LOG_TAG, "dialogs " + dialogs);

            isEndLoading = dbSize < 30;
            dialogsAdapter.setEndLoading(isEndLoading);

            if (searchText != null && !searchText.isEmpty()) {

                // In search mode the reply replaces the list, and a searchUserByNick event with
                // the same text follows.
                dialogsAdapter.setItems(dialogs);

                try {
                    JSONObject obj = new JSONObject();
                    obj.put("hash", mainActivity.settings.getHash());
                    obj.put("nickname", searchText);

                    mainActivity.socket.emit("searchUserByNick", obj.toString());

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            } else {

                if (offset == 0) {

                    // The first page is shown from Realm, limited to the received count, rather
                    // than from the passed list.
                    getRealmDialogs(dialogs.size());

                    // When opened with a userId argument, the matching dialog in the first page is
                    // opened once; if none matches, no chat opens and the check is not repeated.
                    if (getArguments() != null && getArguments().getInt("userId", -1) != -1) {
                        if (!isUserChatChecked) {
                            isUserChatChecked = true;
                            int userId = getArguments().getInt("userId", -1);
                            for (Dialog dialog : dialogs) {
                                if (dialog.getDialogUserId() == userId) {
                                    mainActivity.openChat(dialog);
                                    break;
                                }
                            }
                        }
                    }

                } else {
                    // Later pages are appended to the rows already shown.
                    dialogsAdapter.addItems(dialogs);
                }
            }
            // From here on, scroll paging is enabled and getDialogs keeps longer lists on refresh.
            isFirstLoading = false;
        }

    }


    /**
     * The message itself is not used; the list is reloaded with the adapter's current search text.
     */
    public void setNewMessages(Message message) {
        getDialogs(dialogsAdapter.search);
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
        // Reloads with the current search text, or the normal list when it is empty.
        getDialogs(searchText);
    }

    @Override
    public void setJoin(int state, int eventKey, boolean myPartner) {
        int myId = mainActivity.settings.getUser().getUserId();

    }


    @Override
    public void setSearchUsers(List<User> items) {

        // Skipped while a debounced search is pending or when the search text is empty.
        if (!isNewSearch)

            if (searchText != null && !searchText.isEmpty()) {
                List<Dialog> dialogs = new ArrayList<>();

                for (User user : items) {
                    boolean isAdd = true;
                    // Users who already appear as a dialog in the adapter are skipped; the others
                    // become placeholder rows with conversation id -1, which the click handler
                    // opens without writing to Realm.
                    for (Dialog dialog : dialogsAdapter.getItems()) {

                        if (dialog.getDialogUserId().equals(user.getUserId())) {
                            isAdd = false;
                            break;
                        }
                    }

                    if (isAdd) {
                        Dialog dialog = new Dialog();
                        dialog.setConversationId(-1L);
                        dialog.setDialogUserId(user.getUserId());
                        dialog.setDialogUserName(user.getUserName());
                        dialog.setDialogUserPhoto(user.getUserPhoto());
                        dialog.setDialogUserVerification(user.getUserVerification());
                        dialog.setType("text");
                        dialogs.add(dialog);
                    }

                }

                dialogsAdapter.addItems(dialogs);
            }
    }
}
