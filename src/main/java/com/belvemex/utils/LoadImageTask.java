package com.belvemex.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.belvemex.interfaces.ReturnDrawable;

import java.io.InputStream;
import java.net.URL;

/**
 * Loads an image in the background and hands it to ReturnDrawable on the main thread, or null
 * when it cannot be loaded. The source given to execute is a URL, a local file path, or a
 * resource as "res:///<drawable id>" (the form Fresco takes too).
 * Without a corner radius the image comes back as a circle (user photos on the map); a radius of
 * 0 gives a plain BitmapDrawable at full size, and a larger one rounds the corners by that many
 * dp.
 */
public class LoadImageTask extends AsyncTask<String, Void, Drawable> {

    private static final String LOG_TAG = "LoadImageTask";
    private static final int CIRCLE = -1;

    private Resources resources;
    private int cornerRadius;
    private ReturnDrawable returnDrawable;

    public LoadImageTask(Activity activity, ReturnDrawable returnDrawable) {
        this(activity, CIRCLE, returnDrawable);
    }

    public LoadImageTask(Activity activity, int cornerRadius, ReturnDrawable returnDrawable) {
        this.resources = activity.getResources();
        this.cornerRadius = cornerRadius;
        this.returnDrawable = returnDrawable;
    }

    @Override
    protected Drawable doInBackground(String... sources) {
        Bitmap bitmap;
        try {
            bitmap = loadBitmap(sources[0]);
        } catch (Exception e) {
            LogUtils.debug(LOG_TAG, "Cannot load " + sources[0] + ": " + e);
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        if (cornerRadius == 0) {
            return new BitmapDrawable(resources, bitmap);
        }
        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(resources, bitmap);
        if (cornerRadius == CIRCLE) {
            drawable.setCircular(true);
        } else {
            drawable.setCornerRadius(cornerRadius * resources.getDisplayMetrics().density);
        }
        return drawable;
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        returnDrawable.returnDrawable(drawable);
    }

    private Bitmap loadBitmap(String source) throws Exception {
        Uri uri = Uri.parse(source);
        if ("res".equals(uri.getScheme())) {
            return BitmapFactory.decodeResource(resources, Integer.parseInt(uri.getLastPathSegment()));
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        InputStream stream = new URL(source).openStream();
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            stream.close();
        }
    }
}
