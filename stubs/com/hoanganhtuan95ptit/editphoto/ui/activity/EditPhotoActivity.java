// Stand-in for the photo-editor library's EditPhotoActivity (com.hoanganhtuan95ptit.editphoto): shows the photo and returns it unchanged.
package com.hoanganhtuan95ptit.editphoto.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows the image at the "extra_input_url" path with a done button. Done finishes with
 * RESULT_OK and the file left at the same path (the caller keeps that path itself); back finishes
 * with RESULT_CANCELED.
 */
public class EditPhotoActivity extends Activity {

    public static final String EXTRA_INPUT_URL = "extra_input_url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back (or any finish before done) reports a cancel.
        setResult(RESULT_CANCELED);

        final String path = getIntent().getStringExtra(EXTRA_INPUT_URL);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.BLACK);

        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(decode(path));
        layout.addView(imageView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        Button doneButton = new Button(this);
        doneButton.setText(android.R.string.ok);
        doneButton.setOnClickListener(view -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_INPUT_URL, path));
            finish();
        });
        layout.addView(doneButton, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        setContentView(layout);
    }

    /** Decodes the file scaled down to about the screen size; null when it is no image. */
    private Bitmap decode(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int maxSide = Math.max(1, Math.max(metrics.widthPixels, metrics.heightPixels));
        int sampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sampleSize * 2) >= maxSide) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }
}
