/*
 * Shows a post's attachments as photo and video items with pinch zoom, tap to toggle sound,
 * double-tap to like and long press to open. Each video position gets one looping, muted ExoPlayer
 * kept in mapPlayers across rebinds, and mapVolumeLayouts keeps the volume overlay of the holder
 * last bound at that position. currentItem selects the single player that start and stop act on.
 * setCurrentItem pauses the old player, moves the index and starts the new one. setItems releases
 * all players before swapping data, and PlayerEventListener pushes buffering and ready states to
 * whichever holder the FeedAttachmentsListener reports for its position.
 */
package com.belvemex.adapters;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ablanco.zoomy.DoubleTapListener;
import com.ablanco.zoomy.LongPressListener;
import com.ablanco.zoomy.TapListener;
import com.ablanco.zoomy.Zoomy;
import com.belvemex.R;
import com.belvemex.listeners.FeedAttachmentsListener;
import com.belvemex.models.Attachment;
import com.belvemex.utils.Constants;
import com.belvemex.utils.LogUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedAttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String LOG_TAG = "PhotosAdapter";
    private Context context;
    private List<Attachment> items = new ArrayList<>();
    private FeedAttachmentsListener listener;
    /**
     * Players are keyed by adapter position and outlive view recycling, so a position that scrolls
     * back reuses its player and playback state instead of loading again.
     */
    private Map<Integer,SimpleExoPlayer> mapPlayers = new HashMap<>();
    private Map<Integer,FrameLayout> mapVolumeLayouts = new HashMap<>();
    /**
     * Starts at 0 and changes only through setCurrentItem; stopPlayers and startPlayers touch no
     * other player.
     */
    private int currentItem;


    public FeedAttachmentsAdapter(Context context,List<Attachment> feeds) {
        this.items = feeds;
        this.context = context;
    }

    public void setListener(FeedAttachmentsListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 0 gets a holder. getItemViewType returns 0 for every position, so the
        // null return is not reached.
        RecyclerView.ViewHolder holder = null;
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_photo, parent, false);
            holder = new ViewAttachmentHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewAttachmentHolder) {
            Attachment attachment  = items.get(position);
            ViewAttachmentHolder viewAttachmentHolder = ((ViewAttachmentHolder) holder);
            if(attachment.getThumbPath().startsWith("http")) {
                viewAttachmentHolder.imageView.setImageURI(attachment.getThumbPath());
            } else {
                viewAttachmentHolder.imageView.setImageURI(Constants.MEDIA_HOST + attachment.getThumbPath());
            }

            // Only the exact type "photo" hides the video views; any other type takes the video
            // path.
            if(attachment.getType().equals("photo")) {
                viewAttachmentHolder.progressBar.setVisibility(View.GONE);
                viewAttachmentHolder.playerView.setVisibility(View.GONE);

            }  else {
                viewAttachmentHolder.progressBar.setVisibility(View.VISIBLE);

                // Same rule as thumbnails: paths not starting with "http" get Constants.MEDIA_HOST
                // prepended.
                String link = attachment.getPath();
                if(!link.startsWith("http")) {
                    link = Constants.MEDIA_HOST+link;
                }

                // Built on every bind, but used only when this position has no player yet.
                ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(new DefaultHttpDataSourceFactory("user-agent"))
                        .createMediaSource(Uri.parse(link));

                SimpleExoPlayer player = mapPlayers.get(position);

                // one muted, looping player per position, created on first bind
                if(player==null) {
                    DefaultTrackSelector trackSelector = new DefaultTrackSelector();
                    DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
                    player = new SimpleExoPlayer.Builder(
                            context, renderersFactory).setTrackSelector(trackSelector).build();
                    player.setRepeatMode(Player.REPEAT_MODE_ALL);
                    // The listener is tied to the position, not to this holder, because holders
                    // are recycled; it looks the holder up again on each state change.
                    player.addListener(new PlayerEventListener(position));
                    player.prepare(videoSource);
                    // Created paused and muted; it plays only after setCurrentItem or startPlayers
                    // selects this position.
                    player.setPlayWhenReady(false);
                    player.setVolume(0f);
                    mapPlayers.put(position,player);
                }

                // Overwritten on every bind so the tap handler finds the overlay of the holder now
                // showing this position.
                mapVolumeLayouts.put(position,viewAttachmentHolder.volumeLayout);

                viewAttachmentHolder.playerView.setPlayer(player);
                // A reused player that is already ready reports no new state change, so the video
                // is revealed here instead of waiting for PlayerEventListener.
                if(player.getPlaybackState()==Player.STATE_READY) {
                    viewAttachmentHolder.progressBar.setVisibility(View.GONE);
                    viewAttachmentHolder.playerView.setVisibility(View.VISIBLE);
                    viewAttachmentHolder.playerView.setAlpha(1f);
                }
                
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public Attachment getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<Attachment> items) {
        LogUtils.debug(LOG_TAG,"setFeeds "+items);
        // Players are keyed by position, so they are released before new items arrive; otherwise
        // position 0 would keep the old list's video. New players are created as positions bind
        // again.
        releasePlayers();
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    /**
     * Releases every player and empties the map. Apart from setItems, nothing in this class calls
     * it, so the owner must call it when playback should end for good.
     */
    public void releasePlayers() {
        for(SimpleExoPlayer player : mapPlayers.values()) {
            player.release();
        }
        mapPlayers.clear();
    }

    /**
     * Pauses only the current position's player; a photo or a position not yet bound has none, and
     * then nothing happens.
     */
    public void stopPlayers() {
        SimpleExoPlayer player = mapPlayers.get(currentItem);
        Log.d(LOG_TAG,"stopPlayers "+player);
        if(player!=null) {
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }

    /**
     * Starts the current player and calls onPlayerPlay only when one exists, so the listener must
     * be set before this runs with a bound video.
     */
    public void startPlayers() {
        SimpleExoPlayer player = mapPlayers.get(currentItem);
        if(player!=null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
            listener.onPlayerPlay();
        }
    }



    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Order matters: stopping before the index changes pauses the old item, and starting
     * afterwards plays the new one. Moving from 0 to 2 pauses player 0 and plays player 2 if
     * position 2 has been bound as a video.
     */
    public void setCurrentItem(int currentItem) {
        stopPlayers();
        this.currentItem = currentItem;
        startPlayers();
    }

    private class ViewAttachmentHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;
        ProgressBar progressBar;
        PlayerView playerView;
        ImageView likeImageView;
        RelativeLayout rootLayout;
        FrameLayout volumeLayout;


        private ViewAttachmentHolder(View itemView) {
            super(itemView);
            rootLayout = itemView.findViewById(R.id.rootLayout);
            likeImageView = itemView.findViewById(R.id.likeImageView);
            progressBar = itemView.findViewById(R.id.progressBar);
            playerView = itemView.findViewById(R.id.playerView);
            imageView = itemView.findViewById(R.id.imageView);
            volumeLayout = itemView.findViewById(R.id.volumeLayout);
            // Playback controls are hidden so taps on the item go to the gesture handlers
            // registered below.
            playerView.setUseController(false);

            // Zoomy needs an Activity, so the context given to the constructor must be one or this
            // cast throws.
            Zoomy.Builder builder = new Zoomy.Builder((Activity)context).target(rootLayout)
                    .interpolator(new OvershootInterpolator()).enableImmersiveMode(false)
                    .tapListener(new TapListener() {
                        @Override
                        public void onTap(View v) {
                            // tap toggles sound and briefly shows the volume indicator
                            SimpleExoPlayer player = mapPlayers.get(getAdapterPosition());
                            if(player!=null) {
                                // A layout is present whenever a player exists, because the video
                                // bind stores both, and the layout map is never cleared.
                                FrameLayout layout = mapVolumeLayouts.get(getAdapterPosition());
                                ImageView volumeImageView = layout.findViewById(R.id.volumeImageView);
                                layout.setVisibility(View.VISIBLE);
                                layout.setAlpha(1f);
                                // Any volume below 1 counts as muted and switches to 100 with the
                                // speaker icon; otherwise the volume goes to 0 with the mute icon.
                                // In both cases the overlay appears at full alpha and fades out
                                // over 2000 ms.
                                if(player.getVolume() <  1f) {
                                    player.setVolume(100);
                                    volumeImageView.setImageResource(R.drawable.ic_speaker);
                                } else {
                                    player.setVolume(0f);
                                    volumeImageView.setImageResource(R.drawable.ic_mute);

                                }
                                layout.animate().alpha(0f).setDuration(2000);
                            }
                        }
                    }).longPressListener(new LongPressListener() {
                        @Override
                        public void onLongPress(View v) {
                            // Passes the whole Attachment, so the listener does not need to map
                            // the position back to data.
                            listener.onAttachment(items.get(getAdapterPosition()));
                        }
                    }).doubleTapListener(new DoubleTapListener() {
                        @Override
                        public void onDoubleTap(View v) {
                            // The heart pulses for 300 ms, repeated once, and is hidden 500 ms
                            // later through a Handler on the current looper. onLike fires right
                            // away without waiting for the animation.
                            likeImageView.setVisibility(View.VISIBLE);
                            YoYo.with(Techniques.Pulse)
                                    .duration(300)
                                    .repeat(1)
                                    .playOn(likeImageView);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    likeImageView.setVisibility(View.INVISIBLE);
                                }
                            }, 500);
                            listener.onLike();
                        }
                    });

            builder.register();


        }

    }


    /**
     * One instance per player, fixed to the position that player was created for.
     */
    private class PlayerEventListener implements Player.EventListener {

        private int position;

        public PlayerEventListener(int position) {
            this.position = position;
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {

        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

        }

        @Override
        public void onLoadingChanged(boolean isLoading) {

        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // The holder is fetched through the listener on each event; if the position is off
            // screen the result is null and the event changes no views.
            ViewAttachmentHolder holder = (ViewAttachmentHolder) listener.getViewHolder(position);
            if(holder!=null) {
                switch (playbackState) {
                    // Buffering dims the video to half alpha and shows the spinner; ready undoes
                    // both and calls onPlayerReady. Ended and idle leave the views unchanged.
                    case Player.STATE_BUFFERING:
                        holder.playerView.setAlpha(0.5f);
                        Log.e(LOG_TAG, "onPlayerStateChanged: Buffering ");
                        if(holder.progressBar!=null) holder.progressBar.setVisibility(View.VISIBLE);
                        break;
                    case Player.STATE_ENDED:
                        break;
                    case Player.STATE_IDLE:
                        break;
                    case Player.STATE_READY:
                        Log.e(LOG_TAG, "onPlayerStateChanged: Ready " );
                        if(holder.progressBar!=null) holder.progressBar.setVisibility(View.GONE);
                        holder.playerView.setVisibility(View.VISIBLE);
                        holder.playerView.setAlpha(1f);
                        listener.onPlayerReady();
                        break;
                }
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {

        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {

        }

        @Override
        public void onPositionDiscontinuity(int reason) {

        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

        }

        @Override
        public void onSeekProcessed() {

        }

    }



}
