/*
 * Lists city search results as rows whose TextView shows each Address's city field. The list is
 * replaced wholesale by setItems, which refreshes every row. A tapped row looks up its position at
 * tap time and hands the matching Address to the listener, if one is set.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.CitiesListener;
import com.belvemex.models.Address;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results of the city search: one row per Address, showing its text. A tapped row goes to
 * the listener.
 */
public class SearchCitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor keeps the caller's list object itself, not a copy. A null list is stored as
     * is there, unlike in setItems.
     */
    private List<Address> items = new ArrayList<>();
    /**
     * Until setListener is called, taps on rows are ignored.
     */
    private CitiesListener listener;

    public SearchCitiesAdapter(List<Address> items, Context context) {
        this.items = items;
    }

    public void setListener(CitiesListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_search_city, parent, false);
        return new ViewItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItemHolder) {
            ((ViewItemHolder) holder).textView.setText(items.get(position).city);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Replaces the rows with the new results; null leaves the list empty.
     */
    public void setItems(List<Address> items) {
        // Passing null here gives zero rows rather than storing null.
        this.items = items != null ? items : new ArrayList<Address>();
        notifyDataSetChanged();
    }

    private class ViewItemHolder extends RecyclerView.ViewHolder {

        TextView textView;

        private ViewItemHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not captured at bind time, so it follows
                    // rows that have moved.
                    int position = getAdapterPosition();
                    // NO_POSITION is reported for a row whose adapter position is not known, for
                    // example one being removed, and such a tap is dropped.
                    if (listener != null && position != RecyclerView.NO_POSITION) {
                        listener.onAddress(items.get(position));
                    }
                }
            });
        }
    }
}
