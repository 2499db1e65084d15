/*
 * Shows Photo items in a layout chosen by the caller and binds each path into a SimpleDraweeView.
 * Paths beginning with "http" load directly, and others are prefixed with Constants.MEDIA_HOST.
 * Clicks report the adapter position to a ClickListener, but only holders created after
 * setListener get a click handler.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.ClickListener;
import com.belvemex.models.Photo;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class PhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "PhotosAdapter";
    private Context context;
    private ClickListener listener;
    private List<Photo> items = new ArrayList<>();
    /**
     * Any layout passed here must contain a view with the id imageView, which the holder looks up.
     */
    private int layoutId;

    public PhotosAdapter(List<Photo> items, Context context, int layoutId) {
        this.items = items;
        this.context = context;
        this.layoutId = layoutId;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            vh = new ViewPhotoHolder(view);
        }
        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single row type, so onCreateViewHolder always takes the type 0 branch.
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewPhotoHolder) {
            Photo photo = items.get(position);
            ViewPhotoHolder viewHolder = ((ViewPhotoHolder) holder);
            if (photo.getPath().startsWith("http"))
                viewHolder.imageView.setImageURI(photo.getPath());
            else viewHolder.imageView.setImageURI(Constants.MEDIA_HOST + photo.getPath());
        }
    }

    public Photo getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<Photo> photos) {
        LogUtils.debug(LOG_TAG, "setFeeds " + photos);
        // Replaces the list reference and redraws all rows.
        this.items = photos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class ViewPhotoHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;

        ViewPhotoHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView);

            // The listener is checked when the holder is built, so setting it later leaves rows
            // already created without a click handler.
            if(listener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the raw adapter position, which is NO_POSITION during pending
                        // updates.
                        listener.onClick(getAdapterPosition());
                    }
                });
            }
        }
    }
}
