/*
 * Shows a list of fans, each with a photo, an ID, a name and a follow button whose state comes
 * from the fan's inFavorite value. setItems drops entries that have no user id and installs the
 * list. setResult later flips the follow state of matching users after a follow action elsewhere.
 * Row and button clicks report the adapter position to a PeopleListener, which must be set before
 * any click.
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
import com.belvemex.models.Fan;
import com.belvemex.utils.Constants;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String SERVER_LINK = Constants.MEDIA_HOST;

    private static final String TAG = "APP";

    private List<Fan> items = new ArrayList<>();
    private Context context;
    private PeopleListener listener;

    /**
     * The given list is used directly, not copied.
     */
    public FansAdapter(List<Fan> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(PeopleListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_people, parent, false);

        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewItemHolder) {

            // Photo paths starting with "http" are loaded as they are; any other path is prefixed
            // with the media host.
            if (items.get(position).getUserPhoto().startsWith("http")) {
                ((ViewItemHolder) holder).imageView.setImageURI(items.get(position).getUserPhoto());

            } else {
                ((ViewItemHolder) holder).imageView.
                        setImageURI(SERVER_LINK + items.get(position).getUserPhoto());
            }

            ViewItemHolder viewItemHolder = (ViewItemHolder) holder;
            viewItemHolder.idTextView.setText("ID:" + items.get(position).getUserId());

            if (items.get(position).getUserName() == null) {
                viewItemHolder.nameTextView.setText(items.get(position).getUserName());

            } else {
                viewItemHolder.nameTextView.setText(items.get(position).getUserName());
            }

            // Any non-null inFavorite shows the filled "following" style; null shows the bordered
            // "follow" style.
            if (items.get(position).getInFavorite() != null) {
                viewItemHolder.button.setText(R.string.following);
                viewItemHolder.button.setTextColor(Color.WHITE);
                viewItemHolder.button.setBackgroundResource(R.drawable.bg_button_main);

            } else {
                viewItemHolder.button.setText(R.string.follow);
                viewItemHolder.button.setTextColor(Color.BLACK);
                viewItemHolder.button.setBackgroundResource(R.drawable.bg_button_with_border);
            }

            viewItemHolder.verifyImageView.setImageResource(R.drawable.ic_no_verify);
            viewItemHolder.verifyImageView.setVisibility(View.GONE);
        }
    }

    public Fan getItem(int position) {
        return items.get(position);
    }

    /**
     * Walks backwards so each removal shifts only indices already visited. Example: ids [5, null,
     * 7] are checked at 2, 1, then 0 and end as [5, 7]. The caller's list is changed and then
     * adopted.
     */
    public void setItems(List<Fan> items) {

        for (int i = items.size() - 1; i >= 0; i--) {

            if (items.get(i).getUserId() == null) {
                items.remove(i);
            }
        }

        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Updates every row whose user id equals subUserId; lists installed through setItems hold no
     * null ids, so equals can be called safely on each id here.
     */
    public void setResult(String action, Integer subUserId) {

        for (int i = 0; i < items.size(); i++) {

            if (items.get(i).getUserId().equals(subUserId)) {

                Log.d(TAG, "USER LIKE CHANGED");

                // "add" marks the fan as followed with 1; any other action clears it to null,
                // which the bind step shows as "follow".
                items.get(i).setInFavorite(action.equals("add") ? Integer.valueOf(1) : null);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private class ViewItemHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;
        ImageView verifyImageView;
        TextView idTextView;
        TextView nameTextView;
        Button button;

        private ViewItemHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);
            verifyImageView = itemView.findViewById(R.id.verifyImageView);

            // The circular crop is set once when the holder is created and is kept whenever the
            // holder is reused.
            RoundingParams roundingParams = RoundingParams.asCircle();
            imageView.getHierarchy().setRoundingParams(roundingParams);

            idTextView = itemView.findViewById(R.id.idTextView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            button = itemView.findViewById(R.id.button);

            // Both handlers pass the raw adapter position; the listener can look up the fan with
            // getItem.
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onButton(getAdapterPosition());
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
