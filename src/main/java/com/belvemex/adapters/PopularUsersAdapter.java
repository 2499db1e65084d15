/*
 * Shows a list of popular users as rows with an avatar, name, age with residence, and a follow
 * button styled by each user's follow state. onCreateViewHolder builds a ViewUserHolder,
 * onBindViewHolder fills it from the item at that position, and taps on the row or its button
 * reach a PeopleListener as an adapter position. setItems swaps the whole list and redraws every
 * row, while setFollow changes the follow flag of matching users in place and redraws only those
 * rows. setListener has to be called before the first tap, since the click handlers call the
 * listener directly.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.PeopleListener;
import com.belvemex.models.UserPopular;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PopularUsersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String LOG_TAG = "PopularUsersAdapter";

    /**
     * The constructor and setItems keep the caller's list object itself, so setFollow's flag
     * changes are made on the caller's UserPopular objects.
     */
    private List<UserPopular> items = new ArrayList<>();
    private Context context;
    private PeopleListener listener;

    public PopularUsersAdapter(List<UserPopular> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(PeopleListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports type 0, so onCreateViewHolder always takes its inflate branch.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_popular_user, parent, false);
            holder = new ViewUserHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewUserHolder) {
            LogUtils.debug(LOG_TAG, "onBindViewHolder");
            UserPopular user = this.items.get(position);
            ViewUserHolder userHolder = (ViewUserHolder) holder;
            // Any value starting with "http", https included, is loaded as given, while
            // "/img/a.jpg" becomes MEDIA_HOST plus "/img/a.jpg".
            if (user.getUserPhoto().startsWith("http")) {
                userHolder.avatarImageView.setImageURI(user.getUserPhoto());
            } else {
                // Relative photo paths are served from the API host
                userHolder.avatarImageView.setImageURI(Constants.MEDIA_HOST + user.getUserPhoto());
            }
            userHolder.nameTextView.setText(user.getUserName());
            // Only an inFavorite of 1 counts as following, and null or any other value shows the
            // follow style. Both branches set text, colour and background because recycled holders
            // keep the previous row's styling.
            if (user.getInFavorite() != null && user.getInFavorite() == 1) {
                userHolder.followButton.setText(R.string.following);
                userHolder.followButton.setTextColor(Color.BLACK);
                userHolder.followButton.setBackgroundResource(R.drawable.bg_button_with_border);
            } else {
                userHolder.followButton.setText(R.string.follow);
                userHolder.followButton.setTextColor(Color.WHITE);
                userHolder.followButton.setBackgroundResource(R.drawable.bg_button_main);
            }
            String residence = "";
            // The literal text "null" is treated as missing too. For example, age 25 with
            // residence "Lima" gives "25 <years string>, Lima", and without a residence it gives
            // just "25 <years string>".
            if (user.getUserResidence() != null && !user.getUserResidence().equals("null")) {
                residence = ", " + user.getUserResidence();
            }
            userHolder.ageTextView.setText(user.getUserAge() + " " + context.getString(R.string.years) + residence);
            // The verify icon is reset and hidden on every bind.
            userHolder.verifyImageView.setImageResource(R.drawable.ic_no_verify);
            userHolder.verifyImageView.setVisibility(View.GONE);
        }
    }

    public UserPopular getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<UserPopular> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * An action of "add" sets the flag to 1, and any other string sets it to 0. The loop does not
     * stop at the first match, so every row whose user id equals followUserId by value is updated
     * and redrawn.
     */
    public void setFollow(String action, Integer followUserId) {
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).getUserId().equals(followUserId)) {
                Log.d("APP", "USER LIKE CHANGED");
                this.items.get(i).setInFavorite(action.equals("add") ? 1 : 0);
                this.notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Views are looked up and click handlers attached once per holder, at creation, not on each
     * bind.
     */
    private class ViewUserHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView avatarImageView;
        TextView nameTextView;
        TextView ageTextView;
        ImageView verifyImageView;
        Button followButton;

        ViewUserHolder(View itemView) {
            super(itemView);
            avatarImageView = itemView.findViewById(R.id.avatarImageView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            ageTextView = itemView.findViewById(R.id.ageTextView);
            followButton = itemView.findViewById(R.id.followButton);
            verifyImageView = itemView.findViewById(R.id.verifyImageView);
            followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition returns the row's current position, or
                    // RecyclerView.NO_POSITION (-1) while the row is being removed, so the
                    // listener must check it before indexing with getItem.
                    listener.onButton(getAdapterPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
