// Stand-in for card-stack-view's CardStackListener: callbacks of CardStackLayoutManager.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {

    /** ratio is the share of the swipe threshold the top card has travelled, from 0 to 1. */
    void onCardDragging(Direction direction, float ratio);

    /** Called after the top position has moved past the swiped card. */
    void onCardSwiped(Direction direction);

    void onCardRewound();

    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
