/*
 * Plays a single video for as long as the screen is visible. onCreate only reads the path and
 * finds the view; onStart builds a new player each time the screen becomes visible, and onStop
 * detaches and releases it. The player field is therefore non-null only between those two calls,
 * and it stays null throughout when the extra is absent.
 */
package com.belvemex.activities;

import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.belvemex.R;
import com.belvemex.utils.Constants;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Plays the video of the "path" extra (a full URL or a path on the media host) in a PlayerView.
 * The player lives from onStart to onStop.
 */
public class VideoActivity extends AppCompatActivity {

    private PlayerView playerView;
    private SimpleExoPlayer player;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        path = getIntent().getStringExtra("path");
        playerView = findViewById(R.id.playerView);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // With no "path" extra no player is built, and onStop then finds nothing to release.
        if (path != null) {
            player = new SimpleExoPlayer.Builder(this).build();
            playerView.setPlayer(player);
            // A path that does not start with "http" gets MEDIA_HOST in front: "v/a.mp4" becomes
            // MEDIA_HOST + "v/a.mp4". Because playWhenReady is true, playback starts as soon as
            // preparation completes.
            player.setMediaItem(MediaItem.fromUri(Uri.parse(path.startsWith("http") ? path : Constants.MEDIA_HOST + path)));
            player.prepare();
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // The view is detached before the release so that it never holds a released player.
            // Nulling the field lets the next onStart build a new player and stops a second onStop
            // from releasing twice.
            playerView.setPlayer(null);
            player.release();
            player = null;
        }
    }
}
