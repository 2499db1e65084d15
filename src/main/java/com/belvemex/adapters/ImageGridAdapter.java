/*
 * Shows a grid of Photo thumbnails from a caller-supplied list, one square cell per photo, and
 * reports taps to an ImageGridListener by adapter position. Every position uses view type 0 and
 * the single holder type; paths are loaded into Fresco's SimpleDraweeView, with relative ones
 * resolved against Constants.MEDIA_HOST.
 */
package com.belvemex.adapters;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.belvemex.listeners.ImageGridListener;
import com.belvemex.models.Photo;
import com.belvemex.utils.Constants;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/*
* Адаптер сетки фото
 */

public class ImageGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "ImageGridAdapter";
    private List<Photo> items = new ArrayList<>();
    /**
     * Cell side in pixels, applied as both width and height of each cell.
     */
    private int width;
    private Context context;
    private ImageGridListener listener;

    public ImageGridAdapter(List<Photo> items, int width, Context context) {
        this.items = items;
        this.context = context;
        this.width = width;
    }

    /**
     * Must be set before the first tap, because the click handler calls it without a check.
     */
    public void setListener(ImageGridListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 0) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_grid, parent, false);
            viewHolder = new ViewItemHolder(v);
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Log.d(LOG_TAG, "onBindViewHolder " + position);

        if (holder instanceof ViewItemHolder) {

            // A path beginning with "http" is loaded as is; anything else, for example
            // "/img/a.jpg", becomes Constants.MEDIA_HOST followed by that path.
            String url = items.get(position).getPath(); //обьект это url фото

            if (url.startsWith("http")) {
                ((ViewItemHolder) holder).imageView.setImageURI(url);
            } else {
                url = Constants.MEDIA_HOST + url;
                ((ViewItemHolder) holder).imageView.setImageURI(url);
            }
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    //View ViewItemHolder фото
    private class ViewItemHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;

        private ViewItemHolder(View v) {
            super(v);

            imageView = v.findViewById(R.id.imageView);

            //делаем квадратом
            GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) v.getLayoutParams();

            // Requires a GridLayoutManager for the cast; sizing happens once per holder, so
            // recycled holders keep the square.
            layoutParams.width = width;
            layoutParams.height = width;
            v.setLayoutParams(layoutParams);

            //выбор фото
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position at click time, so it stays correct after items shift;
                    // the listener must map it back to the Photo list it supplied.
                    listener.onClick(getAdapterPosition());
                }
            });
        }
    }
}
