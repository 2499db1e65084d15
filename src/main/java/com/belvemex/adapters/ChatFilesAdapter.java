/*
 * Feeds a RecyclerView with chat attachments, each shown as an image in a SimpleDraweeView, and
 * passes taps on an image to a ChatFilesListener. The adapter works on the list handed to its
 * constructor: addItem, addItems and clear change that list in place, while removeItem("all")
 * swaps in a new empty one. Binding uses the thumbnail for videos and the file path for anything
 * else, and puts Constants.MEDIA_HOST in front of relative paths.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.ChatFilesListener;
import com.belvemex.models.Attachment;
import com.belvemex.utils.Constants;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ChatFilesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "ChatFilesAdapter";

    private List<Attachment> items = new ArrayList<>();
    private Context context;
    private ChatFilesListener<Attachment> listener;

    public ChatFilesAdapter(List<Attachment> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setListener(ChatFilesListener<Attachment> listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so onCreateViewHolder always inflates list_chat_file.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_chat_file, parent, false);
            viewHolder = new ViewItemHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewItemHolder) {
            final Attachment attachment = items.get(position);
            // Videos show their thumbnail, not the video itself. A path starting with "http" is
            // used as is, while a relative one such as "a.jpg" becomes MEDIA_HOST + "a.jpg".
            if (attachment.getType().equals("video")) {
                String path = attachment.getThumbPath();
                if (path.startsWith("http")) {
                    ((ViewItemHolder) holder).imageView.setImageURI(path);
                } else {
                    ((ViewItemHolder) holder).imageView.setImageURI(Constants.MEDIA_HOST + path);
                }
            } else {
                String path = attachment.getPath();
                if (path.startsWith("http")) {
                    ((ViewItemHolder) holder).imageView.setImageURI(path);
                } else {
                    ((ViewItemHolder) holder).imageView.setImageURI(Constants.MEDIA_HOST + path);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItem(Attachment item) {
        items.add(item);
        // The new item sits at index size - 1, so it reports position 3 when 3 items were there
        // before.
        notifyItemInserted(items.size() - 1);
    }

    public void addItems(Collection<Attachment> c) {
        items.addAll(c);
        Log.d(LOG_TAG, "" + items);
        notifyDataSetChanged();
    }

    public void removeItem(String id) {
        // Any id other than "all" changes nothing. "all" assigns a new list rather than clearing
        // the old one, so the list given to the constructor keeps its contents.
        if (id.equals("all")) {
            items = new ArrayList<>();
            notifyDataSetChanged();
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    private class ViewItemHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imageView;

        private ViewItemHolder(final View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Skips taps while the item is being removed, because the position is then
                    // NO_POSITION (-1) and items.get would fail.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onOpen(items.get(getAdapterPosition()));
                }
            });
        }
    }
}
