// Stand-in for card-stack-view's CardStackLayoutManager: lays out the top cards of the adapter stacked and swipes the top one.
package com.yuyakaido.android.cardstackview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The card at getTopPosition() is drawn on top, the next visibleCount - 1 cards under it, each
 * scaled by scaleInterval against the one above. Dragging moves the top card with the finger; on
 * release it leaves the stack if it travelled swipeThreshold of the width towards an allowed
 * direction, otherwise it returns.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;

    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();

    private int topPosition = 0;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private float dragX;
    private float dragY;
    private boolean dragging;
    private ValueAnimator animator;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /** Offset between stacked cards; StackFrom.None stacks them without offset. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);

        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        // Added from the bottom card up, so the top card is drawn last.
        for (int position = last; position >= topPosition; position--) {
            View child = recycler.getViewForPosition(position);
            addView(child);

            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            int right = getWidth() - getPaddingRight() - lp.rightMargin;
            int bottom = getHeight() - getPaddingBottom() - lp.bottomMargin;
            child.measure(View.MeasureSpec.makeMeasureSpec(Math.max(right - left, 0), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(Math.max(bottom - top, 0), View.MeasureSpec.EXACTLY));
            layoutDecorated(child, left, top, right, bottom);
        }
        applyTransforms();

        View topView = findViewByPosition(topPosition);
        if (topView != null && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(topView, topPosition);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && canDrag();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && canDrag();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the finger moves the card; a fling after release is not followed.
        if (!dragging) return 0;
        dragX -= dx;
        onDragChanged();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (!dragging) return 0;
        dragY -= dy;
        onDragChanged();
        return dy;
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
            dragging = canDrag();
        } else if (dragging) {
            dragging = false;
            release();
        }
    }

    /** Swipes the top card as swipeAnimationSetting says. */
    void swipe() {
        if (!canDrag() || dragging) return;
        Direction direction = swipeAnimationSetting.direction;
        animateTo(outX(direction), dragY, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator, direction);
    }

    private boolean canDrag() {
        return animator == null && topPosition < getItemCount();
    }

    private void release() {
        // Only dragX picks the side and decides against the threshold, so a mostly vertical drag
        // never swipes the card in this stub, unlike the library, where Top and Bottom are
        // directions a card can leave by.
        Direction direction = dragX > 0 ? Direction.Right : Direction.Left;
        if (Math.abs(dragX) >= getWidth() * swipeThreshold && directions.contains(direction)) {
            animateTo(outX(direction), dragY, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator, direction);
        } else {
            animateTo(0, 0, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator, null);
        }
    }

    private float outX(Direction direction) {
        // Far enough for the rotated card to leave the view.
        float distance = getWidth() * 1.5f;
        return direction == Direction.Left ? -distance : distance;
    }

    /** Moves the top card to (x, y); with a direction the card is then swiped, without it canceled. */
    private void animateTo(float x, final float y, int duration, Interpolator interpolator, final Direction direction) {
        final float startX = dragX;
        final float startY = dragY;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.setInterpolator(interpolator);
        final float endX = x;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                dragX = startX + (endX - startX) * fraction;
                dragY = startY + (y - startY) * fraction;
                onDragChanged();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (direction != null) {
                    swiped(direction);
                } else {
                    dragX = 0;
                    dragY = 0;
                    applyTransforms();
                    listener.onCardCanceled();
                }
            }
        });
        animator.start();
    }

    private void swiped(Direction direction) {
        int position = topPosition;
        View view = findViewByPosition(position);
        topPosition++;
        dragX = 0;
        dragY = 0;
        if (view != null) {
            listener.onCardDisappeared(view, position);
        }
        listener.onCardSwiped(direction);
        requestLayout();
    }

    private void onDragChanged() {
        applyTransforms();
        if (dragX != 0) {
            // This stub always reports Left or Right, whereas the library reports Top or Bottom
            // when the drag is mostly vertical.
            listener.onCardDragging(dragX > 0 ? Direction.Right : Direction.Left, ratio());
        }
    }

    private float ratio() {
        float threshold = getWidth() * swipeThreshold;
        return threshold > 0 ? Math.min(Math.abs(dragX) / threshold, 1f) : 0f;
    }

    private void applyTransforms() {
        float ratio = ratio();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = getPosition(child) - topPosition;
            if (index == 0) {
                float share = getWidth() > 0 ? Math.max(-1f, Math.min(dragX / getWidth(), 1f)) : 0f;
                child.setTranslationX(dragX);
                child.setTranslationY(dragY);
                child.setRotation(maxDegree * share);
                child.setScaleX(1f);
                child.setScaleY(1f);
            } else {
                // Each card under the top grows towards the size of the one above as the top card leaves.
                float scale = (float) Math.pow(scaleInterval, index - ratio);
                child.setTranslationX(0f);
                child.setTranslationY(0f);
                child.setRotation(0f);
                child.setScaleX(scale);
                child.setScaleY(scale);
            }
        }
    }
}
