/*
 * Callbacks for onChoose, text edits, social type toggles, and clicking or deleting an
 * Item<String>.
 */
package com.belvemex.listeners;

import com.belvemex.models.Item;

public interface FeedNewListener {
    void onChoose();
    void onEdit(String text);
    void onSocial(String type, Boolean select);
    void onClick(Item<String> item);
    void onDelete(Item<String> item);
}
