/*
 * Runs a swipe-card screen of Dating profiles: dragging a card right or left, or the follow and
 * skip actions in a card, moves to the next card and, with an active subscription, reports a like
 * or dislike through MainActivity. The view and adapter are built once and kept in fields, so a
 * later onCreateView returns the same view with its cards. Cards come first from the Realm cache,
 * then from pages of COUNT_USERS profiles requested with mainActivity.searchUser; each reply
 * arrives through setUsers, which buffers unseen profiles in nextDatings until onCardSwiped
 * appends them. The inherited isLoading flag keeps at most one request pending, and offset tracks
 * where the next page starts.
 */
package com.belvemex.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.belvemex.R;
import com.belvemex.activities.MainActivity;
import com.belvemex.adapters.DatingAdapter;
import com.belvemex.interfaces.FollowAction;
import com.belvemex.listeners.DatingListener;
import com.belvemex.models.Dating;
import com.belvemex.utils.LogUtils;
import com.belvemex.utils.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DatingFragment extends WrapperFragment implements FollowAction {

    private final static String LOG_TAG = "DatingFragment";
    /**
     * Page size for each search request; a reply shorter than this marks the end of the results.
     */
    private final static int COUNT_USERS = 20;
    private CardStackView cardStackView;
    private CardStackLayoutManager layoutManager;
    /**
     * True once a reply was null or shorter than a full page; it then stops setUsers from chaining
     * another request after filling an empty deck.
     */
    private boolean isEndLoading;
    /**
     * Profiles received but not yet in the deck; onCardSwiped moves them into the adapter when
     * fewer than ten cards remain.
     */
    private List<Dating> nextDatings = new ArrayList<>();
    private DatingAdapter datingAdapter;
    private RelativeLayout progressLayout;
    private FrameLayout followLayout, skipLayout;
    private View emptyLayout, payLayout;
    /**
     * Start of the latest requested page; further requests use offset + COUNT_USERS, and a follow
     * or swipeSuccess lowers it by one.
     */
    private int offset = 0;
    /**
     * The inflated root, kept so a later onCreateView reuses the same view and adapter state.
     */
    private View view;
    private MainActivity mainActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Registers this fragment as the activity's current one each time its view is requested,
        // even when the cached view is returned.
        mainActivity.fragment = this;
        mainActivity.initToolbar();

        if (this.view == null) {
            final View view = inflater.inflate(R.layout.fragment_dating, container, false);
            this.view = view;

            View menuLayout = view.findViewById(R.id.menuLayout);
            menuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.drawerLayout.openDrawer(Gravity.START);
                }
            });

            View settingsLayout = view.findViewById(R.id.settingsLayout);
            settingsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.openSettingsScrollTo(1);
                }
            });

            // Builds a res: URI from the loader drawable's id so Fresco can play it as an animated
            // progress image.
            Uri gifUri = new Uri.Builder().scheme("res").path(
                    String.valueOf(R.drawable.loader)).build();

            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(gifUri)
                    .setAutoPlayAnimations(true)
                    .build();

            SimpleDraweeView imageView = view.findViewById(R.id.progressImageView);
            imageView.setController(controller);

            progressLayout = view.findViewById(R.id.progressLayout);
            emptyLayout = view.findViewById(R.id.emptyLayout);
            emptyLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.openSettingsScrollTo(1);
                }
            });
            followLayout = view.findViewById(R.id.followLayout);
            skipLayout = view.findViewById(R.id.skipLayout);

            defaultButton();

            cardStackView = view.findViewById(R.id.cardStackView);

            if (datingAdapter == null) {
                // Clears the inherited loading flag so the first searchUser call below is not
                // skipped.
                isLoading = false;

                datingAdapter = new DatingAdapter(new ArrayList<Dating>(), mainActivity, mainActivity.imageLoader);
                datingAdapter.setListener(new DatingListener() {
                    @Override
                    public void onProfile(Dating dating) {
                        mainActivity.openProfile(dating.getUserId());
                    }

                    @Override
                    public void onChat(Dating dating) {
                        mainActivity.openChat(dating);
                    }

                    @Override
                    public void onFollow(Dating dating) {
                        // Swipes the top card right in 100 ms; onCardSwiped then handles it just
                        // as for a hand drag.
                        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                                .setDirection(Direction.Right)
                                .setDuration(100)
                                .setInterpolator(new AccelerateInterpolator())
                                .build();
                        layoutManager.setSwipeAnimationSetting(setting);
                        cardStackView.swipe();
                    }

                    @Override
                    public void onSkip(Dating dating) {
                        // Same as onFollow but to the left, so onCardSwiped treats it as a
                        // dislike.
                        SwipeAnimationSetting setting = new SwipeAnimationSetting.Builder()
                                .setDirection(Direction.Left)
                                .setDuration(100)
                                .setInterpolator(new AccelerateInterpolator())
                                .build();
                        layoutManager.setSwipeAnimationSetting(setting);
                        cardStackView.swipe();
                    }
                });

                followLayout.setVisibility(View.GONE);
                skipLayout.setVisibility(View.GONE);

                // Show the cached cards while the first search is running
                Realm realm = Realm.getDefaultInstance();

                try {
                    RealmResults<Dating> realmResults = realm.where(Dating.class).findAll();

                    // copyFromRealm detaches the objects, so the list stays usable after the Realm
                    // is closed in the finally block.
                    final List<Dating> list = realm.copyFromRealm(realmResults);

                    // With no cached cards, what the screen shows is left to setUsers when the
                    // first reply arrives.
                    if (!list.isEmpty()) {
                        followLayout.setVisibility(View.VISIBLE);
                        skipLayout.setVisibility(View.VISIBLE);
                        cardStackView.setVisibility(View.VISIBLE);
                        progressLayout.setVisibility(View.GONE);

                        datingAdapter.setItems(list, false);
                    }
                } finally {
                    realm.close();
                }

                // Requests the first page at the current offset; the reply goes to the nextDatings
                // buffer, or straight into the deck if it is still empty.
                searchUser(offset);
            }

            cardStackView.setAdapter(datingAdapter);
            layoutManager = new CardStackLayoutManager(mainActivity, new CardStackListener() {
                // Badge size, fade and slide follow the drag ratio doubled and capped at 1, so a
                // ratio of 0.5 or more shows the badge fully. For ratio 0.25 the factor is 0.5,
                // giving alpha 0.5, scale 0.5 and a slide of half of (half the root width minus 20
                // dp); on a 1080 px root where 20 dp is 60 px that is 240 px, leftward for follow
                // and rightward for skip. Alpha never drops below 0.3 nor scale below 0.5.
                @Override
                public void onCardDragging(Direction direction, float ratio) {
                    followLayout.setVisibility(View.GONE);
                    skipLayout.setVisibility(View.GONE);

                    if (direction == Direction.Right) {
                        followLayout.setVisibility(View.VISIBLE);
                        followLayout.setPivotX(followLayout.getWidth() / 2.0f);
                        followLayout.setPivotY(followLayout.getWidth() / 2.0f);
                        followLayout.setTranslationX(- Math.min(Math.abs(ratio * 2), 1) * (view.getWidth() / 2.0f - Utils.dpToPx(mainActivity, 20.0f)));
                        followLayout.setAlpha(Math.max(0.3f, Math.min(Math.abs(ratio * 2), 1)));
                        followLayout.setScaleX(Math.max(0.5f, Math.min(Math.abs(ratio * 2), 1)));
                        followLayout.setScaleY(Math.max(0.5f, Math.min(Math.abs(ratio * 2), 1)));
                    } else if (direction == Direction.Left) {
                        skipLayout.setVisibility(View.VISIBLE);
                        skipLayout.setPivotX(skipLayout.getWidth() / 2.0f);
                        skipLayout.setPivotY(skipLayout.getWidth() / 2.0f);
                        skipLayout.setAlpha(Math.max(0.3f, Math.min(Math.abs(ratio * 2), 1)));
                        skipLayout.setScaleX(Math.max(0.5f, Math.min(Math.abs(ratio * 2), 1)));
                        skipLayout.setScaleY(Math.max(0.5f, Math.min(Math.abs(ratio * 2), 1)));
                        skipLayout.setTranslationX(Math.min(Math.abs(ratio * 2), 1) * (view.getWidth() / 2.0f - Utils.dpToPx(mainActivity, 20.0f)));
                    }
                }

                // Resets the badges, then looks up the card just swiped: the top position has
                // already moved past it, so it sits at top - 1.
                @Override
                public void onCardSwiped(Direction direction) {
                    defaultButton();

                    Dating dating = datingAdapter.getItem(layoutManager.getTopPosition() - 1);

                    // Likes and dislikes go through setSwipeLike or setSwipeDislike, and more
                    // cards are added, only with an active subscription.
                    if (mainActivity.settings.getSubscriptionActive()) {
                        if (direction == Direction.Right)
                            mainActivity.setSwipeLike(dating.getUserId());
                        else
                            mainActivity.setSwipeDislike(dating.getUserId());

                        // Append the preloaded cards when few are left and request the next page
                        if (datingAdapter.getItemCount() - layoutManager.getTopPosition() < 10 && !nextDatings.isEmpty()) {
                            // Example: 20 cards with the top at 11 leaves 9, under 10, so the
                            // buffer is appended as one combined list and the page after the
                            // current offset is requested.
                            final List<Dating> list = new LinkedList<>(datingAdapter.getItems());

                            list.addAll(nextDatings);

                            datingAdapter.setItems(list, false);

                            nextDatings.clear();

                            searchUser(offset + COUNT_USERS);
                        }
                    }

                    Log.d(LOG_TAG, "" + dating);

                    // Top equal to the item count means the last card is gone. With a subscription
                    // the empty layout replaces the deck; without one the pay layout appears
                    // unless monetization is off, and the same items are set again with true as
                    // the second argument.
                    if (layoutManager.getTopPosition() == datingAdapter.getItemCount()) {
                        if (mainActivity.settings.getSubscriptionActive()) {
                            cardStackView.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            if (!mainActivity.settings.getMonetizationOff())
                                payLayout.setVisibility(View.VISIBLE);

                            final List<Dating> list = new LinkedList<>(datingAdapter.getItems());
                            datingAdapter.setItems(list, true);
                        }
                    }
                }

                @Override
                public void onCardRewound() {
                    Log.d(LOG_TAG, "onCardRewound");
                }

                @Override
                public void onCardCanceled() {
                    Log.d(LOG_TAG, "onCardCanceled");
                    defaultButton();
                }

                @Override
                public void onCardAppeared(View view, int position) {
                    Log.d(LOG_TAG, "onCardAppeared " + position);
                }

                @Override
                public void onCardDisappeared(View view, int position) {
                    Log.d(LOG_TAG, "onCardDisappeared " + position);
                }
            });

            // Shows two cards, each deeper card scaled and offset; a swipe counts past a 0.2
            // threshold, tilts up to 30 degrees and is allowed only horizontally.
            layoutManager.setStackFrom(StackFrom.None);
            layoutManager.setVisibleCount(2);
            layoutManager.setTranslationInterval(8.0f);
            layoutManager.setScaleInterval(0.95f);
            layoutManager.setSwipeThreshold(0.2f);
            layoutManager.setMaxDegree(30.0f);
            layoutManager.setDirections(Direction.HORIZONTAL);
            layoutManager.setCanScrollHorizontal(true);
            layoutManager.setCanScrollVertical(false);
            cardStackView.setLayoutManager(layoutManager);

            // Looked up after the listener is created; onCardSwiped reads the field only when a
            // swipe happens, by which time it is set.
            payLayout = view.findViewById(R.id.payLayout);

            View closePayImageView = view.findViewById(R.id.closePayImageView);
            closePayImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    payLayout.setVisibility(View.GONE);
                }
            });
            View payMonthButton = view.findViewById(R.id.payMonthButton);
            payMonthButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mainActivity.openPay();
                }
            });
        }

        return view;
    }

    /**
     * Hidden, transparent, half-size and centred: the resting state onCardDragging animates from,
     * restored after each swipe or cancelled drag.
     */
    private void defaultButton() {
        followLayout.setScaleX(0.5f);
        followLayout.setScaleY(0.5f);
        skipLayout.setScaleX(0.5f);
        skipLayout.setScaleY(0.5f);
        skipLayout.setTranslationX(0f);
        followLayout.setTranslationX(0f);
        followLayout.setAlpha(0f);
        skipLayout.setAlpha(0f);
        followLayout.setVisibility(View.GONE);
        skipLayout.setVisibility(View.GONE);
    }

    private void searchUser(int offset) {
        // Does nothing while a request is pending; otherwise records the offset and asks the
        // activity for COUNT_USERS profiles from it.
        if (!isLoading) {
            isLoading = true;
            this.offset = offset;
            mainActivity.searchUser(offset, COUNT_USERS);
        }
    }

    public void setUsers(Integer offset, List<Dating> list) {
        // A reply that arrives before the view is built is already in the Realm cache it shows.
        if (datingAdapter == null)
            return;
        isLoading = false;
        LogUtils.debug(LOG_TAG, "" + list);

        // Example: a reply of 12 profiles is under 20, so no further page is expected.
        isEndLoading = list == null || list.size() < COUNT_USERS;

        if (list != null) {
            // Profiles already in the deck are skipped, checked with contains on the adapter's
            // items.
            for (Dating dating : list)
                if (!datingAdapter.getItems().contains(dating))
                    nextDatings.add(dating);

            // A non-empty reply that leaves fewer than 5 buffered profiles, with an active
            // subscription, requests the page after this reply's offset at once.
            if (!list.isEmpty() && nextDatings.size() < 5 && mainActivity.settings.getSubscriptionActive())
                searchUser(offset + COUNT_USERS);
        }

        // An empty deck takes the buffered profiles straight away; with none, the progress view
        // gives way to the empty layout.
        if (datingAdapter.getItemCount() == 0) {
            if (list != null && !nextDatings.isEmpty()) {
                cardStackView.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);

                datingAdapter.addItems(nextDatings);
                nextDatings.clear();

                // If the earlier check in this method already sent a request, isLoading is still
                // true and this call is skipped.
                if (!isEndLoading && mainActivity.settings.getSubscriptionActive())
                    searchUser(offset + COUNT_USERS);
            } else {
                progressLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Left empty; setup happens in onCreateView.
     */
    @Override
    protected void init() {

    }

    @Override
    public void initUI() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainActivity)
            mainActivity = (MainActivity) context;
    }

    @Override
    public void setFollow(String follow) {
        // Only the value add counts as a follow.
        setFollow(follow.equals("add"));
    }

    private void setFollow(boolean follow) {
        // A follow lowers offset by one, so the next page request starts one position earlier.
        if (follow){
            offset--;
        }

    }

    public void swipeSuccess() {
        // Lowers offset by one in the same way as a follow.
        offset--;
    }
}
