package com.belvemex.view.holders;

import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.R;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Loading row at the end of a paged list (layout item_progress): the animated loader plays in
 * its imageView.
 */
public class ViewProgressHolder extends RecyclerView.ViewHolder {

    public SimpleDraweeView imageView;

    public ViewProgressHolder(View itemView) {
        super(itemView);

        // A "res" URI whose path is the drawable id lets Fresco load the loader from app
        // resources.
        Uri uri = new Uri.Builder()
                .scheme("res")
                .path(String.valueOf(R.drawable.loader))
                .build();

        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setAutoPlayAnimations(true)
                .build();

        imageView = itemView.findViewById(R.id.imageView);
        imageView.setController(controller);
    }
}
