/*
 * Callbacks for an Attachment, a like, player ready and play events, and a lookup of a view holder
 * by attachment id.
 */
package com.belvemex.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.belvemex.models.Attachment;

public interface FeedAttachmentsListener {
    void onAttachment(Attachment attachment);
    void onLike();
    void onPlayerReady();
    void onPlayerPlay();
    RecyclerView.ViewHolder getViewHolder(int attachmentID);
}
