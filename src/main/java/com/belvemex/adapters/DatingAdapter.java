/*
 * Shows dating profile cards in a RecyclerView. Each card holds a vertical, page-snapping
 * RecyclerView of the person's photos with a circle indicator, plus the user's avatar, ID, name
 * and a subtitle line. Each bind builds a fresh DatingPhotosAdapter for the card. Taps on a photo,
 * the profile area, the chat icon and the follow and skip buttons all go to one DatingListener,
 * which must be set before any of them fire. Item updates use either a full refresh or DiffUtil,
 * which compares the current list with a new one and dispatches only the differences.
 */
package com.belvemex.adapters;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.belvemex.R;
import com.belvemex.listeners.ClickListener;
import com.belvemex.listeners.DatingListener;
import com.belvemex.models.Dating;
import com.belvemex.models.Photo;
import com.belvemex.utils.Constants;
import com.belvemex.utils.ImageLoader;
import com.belvemex.utils.Utils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator2;

public class DatingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "DatingAdapter";

    private List<Dating> items = new ArrayList<>();
    private Context context;
    private ImageLoader imageLoader;
    private DatingListener listener;

    /**
     * Compares two snapshots of the dating list for DiffUtil. Both the identity check and the
     * content check use Dating.equals, so an item whose equals result changes is treated as
     * removed and re-inserted, not updated in place.
     */
    public class DatingDiffUtilCallback extends DiffUtil.Callback {

        private final List<Dating> oldList;
        private final List<Dating> newList;

        public DatingDiffUtilCallback(List<Dating> oldList,
                                      List<Dating> newList) {
            this.oldList = oldList;
            this.newList = newList;
        }

        @Override
        public int getOldListSize() {
            return oldList.size();
        }

        @Override
        public int getNewListSize() {
            return newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            return oldList.get(oldItemPosition).equals(newList.get(newItemPosition));
        }
    }

    /**
     * Keeps the caller's list itself, so until setItems(..., false) replaces it, clear and add
     * calls in this adapter also change the caller's list.
     */
    public DatingAdapter(List<Dating> items, Context context, ImageLoader imageLoader) {
        this.items = items;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    public void setListener(DatingListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_dating, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItemHolder) {
            final ViewItemHolder itemHolder = (ViewItemHolder) holder;
            final Dating dating = items.get(position);

            Log.d(LOG_TAG, "position " + position + " " + dating);

            // The photos are copied so the inner adapter does not share the Dating's own image
            // list.
            List<Photo> photos = new ArrayList<>(dating.getImages());
            final DatingPhotosAdapter photosAdapter = new DatingPhotosAdapter(
                    context,
                    photos,
                    imageLoader);
            // Any tap the photo adapter reports opens this card's profile, and the photo position
            // it passes is ignored. This must happen before setAdapter, because
            // DatingPhotosAdapter only wires clicks in holders created while a listener is
            // present.
            photosAdapter.setListener(new ClickListener() {
                @Override
                public void onClick(int position) {
                    listener.onProfile(dating);
                }
            });

            itemHolder.recyclerView.setAdapter(photosAdapter);
            // The indicator observes the new adapter. The notify right after makes it rebuild its
            // dots for this card's photo count.
            photosAdapter.registerAdapterDataObserver(itemHolder.indicator.getAdapterDataObserver());
            photosAdapter.notifyDataSetChanged();

            // Dots only make sense with two or more pages, so a card with one photo or none hides
            // the indicator.
            if (photos.size() > 1) {
                itemHolder.indicator.setVisibility(View.VISIBLE);
            } else {
                itemHolder.indicator.setVisibility(View.GONE);
            }

            String uri = dating.getUserPhoto();
            // Relative avatar paths are resolved against MEDIA_HOST, while "http" and "https" URLs
            // pass through unchanged.
            if (!uri.startsWith("http")) {
                uri = Constants.MEDIA_HOST + uri;
            }
            itemHolder.imageView.setImageURI(uri);

            itemHolder.idTextView.setText("ID:" + dating.getUserId());
            itemHolder.nameTextView.setText(dating.getUserName());
            // The verify badge always ends hidden, because the last call sets GONE after the first
            // two.
            itemHolder.verifyImageView.setVisibility(View.VISIBLE);
            itemHolder.verifyImageView.setImageResource(R.drawable.ic_no_verify);
            itemHolder.verifyImageView.setVisibility(View.GONE);

            itemHolder.infoTextView.setText(Utils.getSubtitleText(context, dating));
        }
    }

    public List<Dating> getItems() {
        return items;
    }

    public Dating getItem(int position) {
        return items.get(position);
    }

    /**
     * With clear, the current list object is emptied, refilled and fully refreshed. Without clear,
     * calculateDiff must run while this.items is still the old list, and only afterwards does
     * newDatings become the adapter's list.
     */
    public void setItems(List<Dating> newDatings, boolean clear) {
        if (clear) {
            this.items.clear();
            this.items.addAll(newDatings);
            this.notifyDataSetChanged();
        } else {
            final DatingDiffUtilCallback callback = new DatingDiffUtilCallback(this.items, newDatings);
            final DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback);
            this.items = newDatings;
            result.dispatchUpdatesTo(this);
        }
    }

    public void addItems(List<Dating> newDatings) {
        // An empty adapter has nothing to diff against, so the items are added directly and fully
        // refreshed.
        if (this.items.size() == 0) {
            this.items.addAll(newDatings);
            this.notifyDataSetChanged();
        } else {
            // The copy leaves the current list unchanged as the old side of the diff. If it
            // appended to this.items directly, the old and new lists would be the same object and
            // DiffUtil would see no change. For example, 2 items plus 3 new ones diff as 3
            // insertions at positions 2 to 4.
            List<Dating> _items = new LinkedList<>(this.items);
            _items.addAll(newDatings);
            setItems(_items, false);
        }
    }

    public void addItem(Dating item) {
        if (this.items.size() == 0) {
            this.items.add(item);
            this.notifyDataSetChanged();
        } else {
            // Uses the same copy-then-diff as addItems, which gives a single insertion at the end.
            List<Dating> _items = new LinkedList<>(this.items);
            _items.add(item);
            setItems(_items, false);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class ViewItemHolder extends RecyclerView.ViewHolder {

        RecyclerView recyclerView;
        View followLayout;
        View skipLayout;
        ImageView verifyImageView;
        SimpleDraweeView imageView;
        TextView idTextView;
        TextView nameTextView;
        TextView infoTextView;
        CircleIndicator2 indicator;

        private ViewItemHolder(View view) {
            super(view);

            recyclerView = view.findViewById(R.id.recyclerView);

            followLayout = view.findViewById(R.id.followLayout);
            // Remembers the last action seen, so repeated events of one kind, such as a run of
            // ACTION_MOVE, are handled once. Returning true claims the whole gesture. The press
            // animation starts on ACTION_DOWN, and onFollow fires only if the finger lifts within
            // 1000 ms: a 400 ms tap follows, while a 1.2 s hold does nothing.
            followLayout.setOnTouchListener(new View.OnTouchListener() {

                int action = -1;
                long timeDown;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (this.action != motionEvent.getAction()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                Log.d(LOG_TAG, "ACTION_DOWN");
                                timeDown = System.currentTimeMillis();
                                scaleAnimation(followLayout);
                                break;
                            }
                            case MotionEvent.ACTION_UP: {
                                long duration = System.currentTimeMillis() - timeDown;
                                int position = getAdapterPosition();
                                if (duration < 1000 && position != RecyclerView.NO_POSITION) {
                                    listener.onFollow(items.get(position));
                                }
                                break;
                            }
                        }
                        this.action = motionEvent.getAction();
                    }
                    return true;
                }
            });

            skipLayout = view.findViewById(R.id.skipLayout);
            // Handles presses the same way as followLayout, but a quick release calls onSkip.
            skipLayout.setOnTouchListener(new View.OnTouchListener() {

                int action = -1;
                long timeDown;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (this.action != motionEvent.getAction()) {
                        switch (motionEvent.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                Log.d(LOG_TAG, "ACTION_DOWN");
                                timeDown = System.currentTimeMillis();
                                scaleAnimation(skipLayout);
                                break;
                            }
                            case MotionEvent.ACTION_UP: {
                                long duration = System.currentTimeMillis() - timeDown;
                                int position = getAdapterPosition();
                                if (duration < 1000 && position != RecyclerView.NO_POSITION) {
                                    listener.onSkip(items.get(position));
                                }
                                break;
                            }
                        }
                        this.action = motionEvent.getAction();
                    }
                    return true;
                }
            });

            view.findViewById(R.id.profileLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on a holder that is leaving the list report NO_POSITION and are
                    // ignored; the chat icon below uses the same guard.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onProfile(items.get(position));
                    }
                }
            });

            ImageView chatImageView = view.findViewById(R.id.chatImageView);
            chatImageView.setColorFilter(Color.BLACK);
            chatImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        listener.onChat(items.get(position));
                    }
                }
            });

            verifyImageView = view.findViewById(R.id.verifyImageView);
            imageView = view.findViewById(R.id.imageView);
            idTextView = view.findViewById(R.id.idTextView);
            nameTextView = view.findViewById(R.id.nameTextView);
            infoTextView = view.findViewById(R.id.infoTextView);

            // Init Recycler Slider
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            // The snap helper makes the vertical photo list stop on whole photos, one per swipe.
            // The indicator gets the same snap helper so its selected dot follows the snapped
            // page.
            SnapHelper snapHelper = new PagerSnapHelper();
            recyclerView.setLayoutManager(linearLayoutManager);
            snapHelper.attachToRecyclerView(recyclerView);

            indicator = view.findViewById(R.id.indicator);
            indicator.attachToRecyclerView(recyclerView, snapHelper);
        }

        /**
         * Scales the view from 1.0 to 1.3 over 1000 ms. The update whose value equals exactly
         * 1.3f, the end value of the scale-up, starts a 300 ms shrink back to 1.0. Each press
         * creates new animators, so a second press during a running animation runs alongside it on
         * the same view.
         */
        void scaleAnimation(View view) {
            Log.d(LOG_TAG, "startScaleAnimation");
            ValueAnimator scaleUpAnimator = ValueAnimator.ofFloat(1.0f, 1.3f);
            scaleUpAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float scaleFactor = (float) animation.getAnimatedValue();
                    view.setScaleX(scaleFactor);
                    view.setScaleY(scaleFactor);
                    if (scaleFactor == 1.3f) {
                        ValueAnimator scaleDownAnimator = ValueAnimator.ofFloat(1.3f, 1f);
                        scaleDownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float scaleFactor = (float) animation.getAnimatedValue();
                                view.setScaleX(scaleFactor);
                                view.setScaleY(scaleFactor);
                            }
                        });
                        scaleDownAnimator.setDuration(300);
                        scaleDownAnimator.start();
                    }
                }
            });
            scaleUpAnimator.setDuration(1000);
            scaleUpAnimator.start();
        }
    }
}
