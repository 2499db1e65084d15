/*
 * Fills a grid from one Sticker list that mixes image stickers and text smiles. Items with pack id
 * -2 are rendered as HTML text in an EmojiTextView, and all others load an image from
 * Constants.MEDIA_HOST plus the item's path into a SimpleDraweeView. Each row's height is fixed
 * once, when its holder is created, from the two heights given to the constructor. A tap reports
 * only the adapter position to the SmilesListener, which can look up the item with getItem, and
 * setItems swaps in another list and redraws everything.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.SmilesListener;
import com.belvemex.models.Sticker;
import com.belvemex.utils.Constants;
import com.facebook.drawee.view.SimpleDraweeView;
import com.vanniktech.emoji.EmojiTextView;

import java.util.ArrayList;
import java.util.List;

public class SmilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Sticker> items = new ArrayList<>();
    private Context context;

    private SmilesListener listener;

    /**
     * Applied as a layout params height, so in pixels. heightSticker is used for image rows and
     * heightSmiles for text rows.
     */
    private int heightSticker;
    private int heightSmiles;

    public SmilesAdapter(List<Sticker> items, Context context, int heightSticker, int heightSmiles) {
        this.items = items;
        this.context = context;
        this.heightSticker = heightSticker;
        this.heightSmiles = heightSmiles;
    }

    public void setListener(SmilesListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if(viewType==0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_smiles, parent, false);
            holder = new ViewItemHolder(view);
        }else if(viewType==17) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_smiles_text, parent, false);
            holder = new ViewItemTextHolder(view);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // pack id -2 holds text smiles instead of sticker images
        if(items.get(position).getPackId()==-2) {
            // Code 17 makes onCreateViewHolder inflate the text layout, and 0 the image layout.
            return 17;
        }else{
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getStickerImg holds an image path for image rows but HTML text for pack -2 rows, hence
        // Html.fromHtml for the latter.
        if(holder instanceof ViewItemHolder) {
            ((ViewItemHolder)holder).imageView.setImageURI(Uri.parse(Constants.MEDIA_HOST + items.get(position).getStickerImg()));
        }else if(holder instanceof ViewItemTextHolder) {
            ((ViewItemTextHolder)holder).textView.setText(Html.fromHtml(items.get(position).getStickerImg()));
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
     * Keeps the given list reference rather than copying it, and notifyDataSetChanged rebinds
     * every row.
     */
    public void setItems(List<Sticker> stickers) {
        items = stickers;
        notifyDataSetChanged();
    }

    private class ViewItemHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;

        private ViewItemHolder(View itemView) {
            super(itemView);

            imageView = itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports a position, not a Sticker, so the listener resolves it through
                    // getItem.
                    listener.onClick(getAdapterPosition());
                }
            });

            // The cast assumes the RecyclerView uses a GridLayoutManager, whose params the
            // inflated view received from its parent. The height is set once per holder, and
            // recycled holders keep it.
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams)itemView.getLayoutParams();
            lp.height = heightSticker;
            itemView.setLayoutParams(lp);
        }

    }

    private class ViewItemTextHolder extends RecyclerView.ViewHolder {

        EmojiTextView textView;

        private ViewItemTextHolder(View itemView) {
            super(itemView);

            textView = itemView.findViewById(R.id.textView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClick(getAdapterPosition());
                }
            });

            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams)itemView.getLayoutParams();
            lp.height = heightSmiles;
            itemView.setLayoutParams(lp);
        }

    }
}
