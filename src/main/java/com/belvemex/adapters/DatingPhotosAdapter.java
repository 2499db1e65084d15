/*
 * Shows one card's photos in a RecyclerView, one SimpleDraweeView per photo. Remote or
 * MEDIA_HOST-relative paths load through the shared ImageLoader, and a null entry shows the
 * dating_empty drawable. A ClickListener set before holders are created receives taps, but only on
 * the last photo.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.ClickListener;
import com.belvemex.models.Photo;
import com.belvemex.utils.Constants;
import com.belvemex.utils.ImageLoader;
import com.belvemex.utils.LogUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class DatingPhotosAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "PhotosAdapter";

    private List<Photo> items = new ArrayList<>();
    private Context context;
    private ImageLoader imageLoader;
    private ClickListener listener;

    public DatingPhotosAdapter(Context context,
                               List<Photo> items,
                               ImageLoader imageLoader) {
        this.items = items;
        this.context = context;
        this.imageLoader = imageLoader;
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so onCreateViewHolder always inflates item_dating_photo.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewPhotoHolder viewHolder = null;

        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_dating_photo, parent, false);
            viewHolder = new ViewPhotoHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewPhotoHolder) {

            Photo photo = items.get(position);
            ViewPhotoHolder vph = (ViewPhotoHolder) holder;

            // A path not starting with "http" gets MEDIA_HOST in front. A null photo is shown as a
            // local resource instead, through a "res" scheme URI that takes the drawable id as its
            // path.
            if (photo != null) {
                String uri = photo.getPath();
                if (!uri.startsWith("http")) {
                    uri = Constants.MEDIA_HOST + photo.getPath();
                }
                imageLoader.displayImage(uri, vph.imageView);
            } else {
                Uri uri = new Uri.Builder().scheme("res")
                        .path(String.valueOf(R.drawable.dating_empty))
                        .build();
                vph.imageView.setImageURI(uri);
            }
        }
    }

    public Photo getItem(int position) {
        return items.get(position);
    }

    /**
     * Replaces the list reference and redraws every row. The list passed in is kept as is, not
     * copied, so later changes to it show up here.
     */
    public void setItems(List<Photo> items) {
        LogUtils.debug(LOG_TAG, "setFeeds " + items);
        this.items = items;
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
            // The listener is read once, when the holder is created, so a listener set after
            // holders exist never reaches them.
            if (listener != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only the last photo reports a tap: with 3 photos only position 2 calls
                        // onClick, and taps on earlier photos are ignored.
                        if (getAdapterPosition() == items.size() - 1) {
                            listener.onClick(getAdapterPosition());
                        }
                    }
                });
            }
        }
    }
}
