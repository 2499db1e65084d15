/*
 * Shows City places as rounded buttons in a RecyclerView, each labelled with the place run through
 * Utils.capWords and trimmed. setItems and setMainPlaces refill the adapter's own lists and redraw
 * every row, while removeItem drops one row with animation. In edit mode rows show a close icon
 * and taps reach the WantListener with the city and its position; otherwise taps are ignored.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.WantListener;
import com.belvemex.models.City;
import com.belvemex.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class WantAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor keeps the caller's list itself, so setItems and removeItem also change that
     * list.
     */
    public List<City> items = new ArrayList<>();
    private Context context;
    /**
     * Matched against each row's displayed text, so entries only match in the same capitalised,
     * trimmed form.
     */
    public List<String> mainPlaces = new ArrayList<>();
    private WantListener listener;
    /**
     * Fixed at construction; controls close-icon visibility, the first background and whether taps
     * reach the listener.
     */
    private boolean edit;

    public WantAdapter(List<City> items, Context context, boolean edit) {
        this.items = items;
        this.context = context;
        this.edit = edit;
    }

    public void setListener(WantListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_want, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row layout exists, so every position is type 0.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItemHolder) {
            ViewItemHolder viewHolder = (ViewItemHolder) holder;

            viewHolder.textView.setText(Utils.capWords(items.get(position).place).trim());

            // Places that are already among the main places are highlighted
            if (mainPlaces.contains(viewHolder.textView.getText().toString())) {
                viewHolder.btnLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.button_gray_round));
            } else {
                viewHolder.btnLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_button_with_border));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ViewItemHolder extends RecyclerView.ViewHolder {

        TextView textView;
        ImageView closeImageView;
        LinearLayout btnLayout;

        public ViewItemHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);
            closeImageView = itemView.findViewById(R.id.closeImageView);
            closeImageView.setColorFilter(0xff222222);
            closeImageView.setVisibility(edit ? View.VISIBLE : View.GONE);
            btnLayout = itemView.findViewById(R.id.btnLayout);
            // Each bind replaces this background through the mainPlaces check in onBindViewHolder.
            btnLayout.setBackground(ContextCompat.getDrawable(context, edit ? R.drawable.button_gray_round :  R.drawable.bg_button_with_border));

            btnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row being removed or not yet laid out has NO_POSITION; returning here
                    // avoids an out-of-range items.get.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    if (edit)
                    listener.onClick(items.get(getAdapterPosition()), getAdapterPosition());
                }
            });
        }

    }

    /**
     * Refills the held list in place; a null argument leaves the adapter empty.
     */
    public void setItems(List<City> items) {
        this.items.clear();

        if (items != null) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    /**
     * Refilled in place like items; every row is redrawn because any row's highlight may change.
     */
    public void setMainPlaces(List<String> mainPlaces) {
        this.mainPlaces.clear();

        if (mainPlaces != null) {
            this.mainPlaces.addAll(mainPlaces);
        }

        notifyDataSetChanged();
    }

    /**
     * Notifies only that row, so later rows move up one position with animation; position must be
     * within items.
     */
    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }
}
