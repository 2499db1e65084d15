/*
 * Message list callbacks for position clicks, names, profile ids, selection, YouTube strings, and
 * opening or saving an Attachment.
 */
package com.belvemex.listeners;

import com.belvemex.models.Attachment;

public interface MessagesListener {
    void onClick(int position);
    void onName(String login);
    void onProfile(int userID);
    void onSelect();
    void onAttachment(Attachment attachment);
    void onYouTube(String youTube);
    void onSaveAttachment(Attachment attachment);
}
