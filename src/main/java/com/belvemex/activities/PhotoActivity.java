package com.belvemex.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belvemex.R;
import com.belvemex.utils.Constants;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Shows one image full screen. The "path" extra is a full URL or a path on the media host; a tap
 * closes the screen.
 */
public class PhotoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);

        String path = getIntent().getStringExtra("path");

        SimpleDraweeView photoImageView = findViewById(R.id.photoImageView);
        if (path != null) {
            photoImageView.setImageURI(path.startsWith("http") ? path : Constants.MEDIA_HOST + path);
        }
        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
