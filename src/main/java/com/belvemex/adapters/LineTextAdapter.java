/*
 * Lists plain strings, one per row, using a row layout resource chosen by the caller, and reports
 * taps by adapter position to a ClickListener. setItems swaps in a new list and rebinds every row;
 * getItem lets the listener turn a clicked position back into its string.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.ClickListener;

import java.util.ArrayList;
import java.util.List;

/*
* Адаптер линейного списка
*/
public class LineTextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ClickListener listener;
    private List<String> items = new ArrayList<>();
    private Context context;
    /**
     * Layout resource inflated for every row; it must contain a TextView with id textView.
     */
    private int res;

    public LineTextAdapter(List<String> items, Context context, int res) {
        this.items = items;
        this.context = context;
        this.res = res;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(res, parent, false);

        return new ViewItemHolder(v);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewItemHolder) {
            ((ViewItemHolder) holder).textView.setText(items.get(position));
        }
    }

    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps a reference to the given list rather than copying it, then redraws all rows since no
     * single changed item is known.
     */
    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    public class ViewItemHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewItemHolder(View v) {
            super(v);

            textView = v.findViewById(R.id.textView);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener must be set before any row is tapped.
                    listener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
