/*
 * Shows one row per Sticker, typically one per pack: remote images for ordinary packs and a local
 * tinted smile icon for pack -2, the text smiles. A boolean active flag on each Sticker picks a
 * darker or lighter background. setActive keeps at most the chosen item active and rebinds only
 * rows whose state it touches. A tap reports the adapter position to the StickersListener.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.StickersListener;
import com.belvemex.models.Sticker;
import com.belvemex.utils.Constants;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class StickersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Sticker> items = new ArrayList<>();
    private Context context;

    private StickersListener listener;

    public StickersAdapter(List<Sticker> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(StickersListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType==0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_stickers, parent, false);
            holder = new ViewItemHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof ViewItemHolder) {
            // The colour filter is cleared on image rows because a recycled holder may still carry
            // the tint set for a smile row.
            if(items.get(position).getPackId()!=-2) {
                ((ViewItemHolder)holder).imageView.setImageURI(Uri.parse(Constants.MEDIA_HOST + items.get(position).getStickerImg()));
                ((ViewItemHolder)holder).imageView.setColorFilter(null);
            }else {
                // the text smiles pack is shown with a local smile icon
                Uri smile = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.smile)).build();
                ((ViewItemHolder)holder).imageView.setImageURI(smile);
                ((ViewItemHolder)holder).imageView.setColorFilter(0xFF222222);
            }
            // The active item gets the darker background and all others the lighter one.
            if(items.get(position).getActive()) {
                (((ViewItemHolder)holder)).itemView.setBackgroundColor(0xFFDBDCDE);
            } else{
                ((ViewItemHolder)holder).itemView.setBackgroundColor(0xFFF0F2F4);
            }
        }
    }

    public Sticker getItem(int position){
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Always 0, so every row uses the one image holder.
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Keeps the given list reference, and notifyDataSetChanged rebinds every row.
     */
    public void setItems(List<Sticker> stickers) {
        items = stickers;
        notifyDataSetChanged();
    }

    /**
     * Clears every other active item and marks the given position active, notifying each row it
     * touches. For example, with item 1 active, setActive(3) clears 1, sets 3 and rebinds those
     * two rows. A position outside the list only clears.
     */
    public void setActive(int position) {
        for(int i = 0;i<items.size();i++) {
            if(items.get(i).getActive() && i!=position) {
                items.get(i).setActive(false);
                notifyItemChanged(i);
            }else if(i==position) {
                items.get(i).setActive(true);
                notifyItemChanged(i);
            }
        }
    }

    private class ViewItemHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;

        private ViewItemHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(getAdapterPosition());
                }
            });
        }

    }
}
