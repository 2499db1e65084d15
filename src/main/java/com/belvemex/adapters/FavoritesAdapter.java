/*
 * Shows a list of users as rows with a circular photo, an "ID:" label, a name and a follow button
 * whose look reflects favorite status. The list comes from the constructor or from setItems, which
 * drops entries lacking a user id. setResult later flips one user's favorite flag and redraws only
 * that row. Row and button taps reach the PeopleListener set through setListener as adapter
 * positions, which the caller resolves with getItem.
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
import com.belvemex.interfaces.UserFields;
import com.belvemex.listeners.PeopleListener;
import com.belvemex.utils.Constants;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FavoritesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Held by reference with no copy made; setItems may shorten the list it is given before
     * storing it here.
     */
    private List<? extends UserFields> items = new ArrayList<>();
    private PeopleListener listener;
    private Context context;

    public FavoritesAdapter(List<? extends UserFields> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(PeopleListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_people, parent, false);
        return new ViewItemHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItemHolder) {

            // Photo paths starting with "http" are used as they are; anything else is treated as
            // relative and prefixed with Constants.MEDIA_HOST, so "/u/5.jpg" becomes MEDIA_HOST +
            // "/u/5.jpg".
            if(items.get(position).getUserPhoto().startsWith("http")) {
                ((ViewItemHolder) holder).imageView.setImageURI(items.get(position).getUserPhoto());
            } else {
                ((ViewItemHolder) holder).imageView.setImageURI(Constants.MEDIA_HOST+ items.get(position).getUserPhoto());
            }

            ((ViewItemHolder) holder).idTextView.setText("ID:"+items.get(position).getUserId());

                if(items.get(position).getUserName() == null) {
                    ((ViewItemHolder) holder).nameTextView.setText(items.get(position).getUserName());
                } else {
                    ((ViewItemHolder) holder).nameTextView.setText(items.get(position).getUserName());
                }


                // Any non-null favorite value means followed and gives the filled main button with
                // white text, while null gives the bordered button with black text. Both branches
                // set text, color and background, so a recycled row never keeps the previous
                // user's style.
                if(items.get(position).getInFavorite() != null) {
                    ((ViewItemHolder) holder).button.setText(R.string.following);
                    ((ViewItemHolder) holder).button.setTextColor(Color.WHITE);
                    ((ViewItemHolder) holder).button.setBackgroundResource(R.drawable.bg_button_main);
                } else {
                    ((ViewItemHolder) holder).button.setText(R.string.follow);
                    ((ViewItemHolder) holder).button.setTextColor(Color.BLACK);
                    ((ViewItemHolder) holder).button.setBackgroundResource(R.drawable.bg_button_with_border);
                }

            ((ViewItemHolder) holder).verifyImageView.setImageResource(R.drawable.ic_no_verify);
            ((ViewItemHolder) holder).verifyImageView.setVisibility(View.GONE);


        }



    }

    @Override
    public int getItemViewType(int position) {
        // One row type, matching onCreateViewHolder, which inflates list_people for every row.
        return 0;
    }

    public UserFields getItem(int position) {
        return items.get(position);
    }

    /**
     * Filters in place, walking backward so that removing index i does not shift the entries still
     * to be checked; ids [7, null, 9] become [7, 9]. The caller's own list is changed and then
     * held directly.
     */
    public void setItems(List<? extends UserFields> items) {

        // drop entries without a user id
        for (int i = items.size() - 1; i >= 0; i--) {
            if (items.get(i).getUserId() == null) {
                items.remove(i);
            }
        }
        this.items = items;
        notifyDataSetChanged();
    }



    /**
     * Updates every row whose user id equals profileId: "add" sets the favorite flag to 1, any
     * other result sets it to null, and only that row is rebound. Each item's id is dereferenced,
     * so entries need non-null ids, which setItems enforces.
     */
    public void setResult(String result, Integer profileId) {
        for(int i = 0;i<items.size();i++) {
            if(items.get(i).getUserId().equals(profileId)) {
                Log.d("APPLOG","USER LIKE CHANGED");
                items.get(i).setInFavorite(result.equals("add") ? 1:null);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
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
            // Circle rounding is applied once per holder, so later binds don't need to repeat it.
            RoundingParams roundingParams = RoundingParams.asCircle();
            imageView.getHierarchy().setRoundingParams(roundingParams);
            idTextView = itemView.findViewById(R.id.idTextView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            button = itemView.findViewById(R.id.button);
            // Both click handlers report getAdapterPosition() at click time rather than a position
            // captured at bind time, so recycled holders report their current row. setListener
            // must have been called before the first click.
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
