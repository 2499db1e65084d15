/*
 * Callbacks for a feed list, with handlers taking a Feed, a feed id, a user id, a hashtag or an
 * Attachment. getViewHolder looks up a RecyclerView holder by feed id, and onYouTube also receives
 * a View.
 */
package com.belvemex.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.models.Attachment;
import com.belvemex.models.Feed;

public interface FeedListener {
    void onDots(int id);
    void onLike(Feed feed);
    void onShare(Feed feed);
    void onLikes(Feed feed);
    void onAttachment(Attachment attachment);
    RecyclerView.ViewHolder getViewHolder(int feedID);
    void onUpdate(int feedID);
    void onPlayerReady();
    void onProfile(Integer userID);
    void onFeedNew();
    void onHashTag(String hashTag);
    void onYouTube(View view, String youTube, int feedID);
}
