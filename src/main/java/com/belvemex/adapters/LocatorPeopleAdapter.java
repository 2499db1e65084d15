/*
 * Shows a list of users, each with a square avatar, a verification badge and a name, plus an
 * optional trailing progress row while more pages are expected. setItems and addItems fill the
 * list and record whether the last page has arrived. getItemCount then adds one row past the data,
 * which getItemViewType maps to type 9 and onCreateViewHolder inflates as a progress holder. Row
 * clicks look the user up by adapter position and pass it to the listener set through setListener.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.LocatorListener;
import com.belvemex.models.User;
import com.belvemex.utils.Constants;
import com.belvemex.utils.Utils;
import com.belvemex.view.holders.ViewProgressHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * {@link RecyclerView.Adapter} that can display a {@link User}.
 */
public class LocatorPeopleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "LocatorAdapter";
    /**
     * Holds the list given to the constructor itself rather than a copy, so setItems clearing it
     * also empties the caller's list.
     */
    private List<User> items = new ArrayList<>();
    private LocatorListener listener;
    private Context context;
    private int displayWidth;
    /**
     * Becomes true once the caller reports that no more pages follow, and suppresses the progress
     * row.
     */
    private boolean isEndLoading;

    public LocatorPeopleAdapter(List<User> items, Context context, int displayWidth) {
        this.items = items;
        this.context = context;
        this.displayWidth = displayWidth;
    }

    public void setListener(LocatorListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        // Type 0 is a user row and 9 the progress row; any other type leaves vh null.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locator_people, parent, false);
            vh = new ViewItemHolder(view);
        } else if (viewType == 9) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_progress, parent, false);
            vh = new ViewProgressHolder(view);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // the extra last row is the loading indicator
        return this.items.size() == position ? 9 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItemHolder) {
            User user = items.get(position);
            ViewItemHolder viewHolder = ((ViewItemHolder) holder);

            // Photo paths starting with "http" are used as they are; others are taken as relative
            // to Constants.MEDIA_HOST.
            if (user.getUserPhoto().startsWith("http"))
                viewHolder.avatarImageView.setImageURI(user.getUserPhoto());
            else viewHolder.avatarImageView.setImageURI(Constants.MEDIA_HOST + user.getUserPhoto());

            viewHolder.verifyImageView.setVisibility(View.INVISIBLE);
            viewHolder.verifyImageView.setImageResource(R.drawable.ic_no_verify);

            RelativeLayout.LayoutParams avatarLayoutParams = (RelativeLayout.LayoutParams) viewHolder.avatarImageView.getLayoutParams();
            // Sizes the avatar as a square of a third of the display width minus 20dp. Example:
            // displayWidth 1080 and a 20dp conversion of 60px give 360 - 60 = 300px. The badge
            // below is then (int)(300 * 0.30) = 90px, and the locator icon's top margin is -(90 *
            // 2 / 3) = -60px, which pulls it up over the avatar.
            avatarLayoutParams.width = (int) ((displayWidth / 3F) - Utils.dpToPx(context, 20F));
            avatarLayoutParams.height = avatarLayoutParams.width;

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.verifyImageView.getLayoutParams();
            layoutParams.width = (int) (avatarLayoutParams.width * 0.30);
            layoutParams.height = layoutParams.width;

            viewHolder.locatorLayoutParams.width = layoutParams.width;
            viewHolder.locatorLayoutParams.height = layoutParams.width;

            viewHolder.locatorLayoutParams.topMargin = -(layoutParams.width * 2 / 3);
            // Only position 1 gets a top margin of half the avatar width (150px in the example
            // above); every other row gets 10dp.
            if (position != 1)
                viewHolder.peopleLayoutParams.topMargin = (int) Utils.dpToPx(context, 10F);
            else
                viewHolder.peopleLayoutParams.topMargin = avatarLayoutParams.width / 2;
            viewHolder.peopleLayoutParams.bottomMargin = (int) Utils.dpToPx(context, 10F);

            viewHolder.nameTextView.setText(user.getUserName());

        }
    }

    /**
     * Replaces the contents; isEndLoading decides whether a progress row follows them.
     */
    public void setItems(Collection<User> users, boolean isEndLoading) {
        this.items.clear();
        addItems(users, isEndLoading);
    }

    public void addItems(Collection<User> users, boolean isEndLoading) {
        this.isEndLoading = isEndLoading;
        this.items.addAll(users);
        Log.d(LOG_TAG, this.items.size() + " " + isEndLoading);
        notifyDataSetChanged();
    }

    public int getItemsSize(){
        return this.items.size();
    }

    @Override
    public int getItemCount() {
        // Example: 5 users not yet at the end give 6 rows, and position 5 becomes the progress
        // row. An empty list never shows the progress row.
        return (isEndLoading || items.isEmpty()) ? items.size() : items.size() + 1;
    }

    private class ViewItemHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatarImageView;
        ImageView verifyImageView;
        TextView nameTextView;
        /**
         * Cached once from the inflated row, so each bind can change margins without looking the
         * views up again.
         */
        RelativeLayout.LayoutParams peopleLayoutParams;
        RelativeLayout.LayoutParams locatorLayoutParams;

        private ViewItemHolder(View view) {
            super(view);
            avatarImageView = view.findViewById(R.id.avatarImageView);
            verifyImageView = view.findViewById(R.id.verifyImageView);
            nameTextView = view.findViewById(R.id.nameTextView);

            peopleLayoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.peopleLayout).getLayoutParams();
            locatorLayoutParams = (RelativeLayout.LayoutParams) view.findViewById(R.id.locatorImageView).getLayoutParams();

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = getAdapterPosition();
                    // getAdapterPosition returns NO_POSITION while the adapter is being updated,
                    // and the click is dropped then. The listener must be set before any row is
                    // clicked.
                    if (position == RecyclerView.NO_POSITION) return;
                    User user = items.get(position);
                    listener.onClick(user);
                }
            });
        }
    }
}
