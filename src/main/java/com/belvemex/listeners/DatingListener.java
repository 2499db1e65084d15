/*
 * Four callbacks, each receiving the Dating model the action applies to.
 */
package com.belvemex.listeners;

import com.belvemex.models.Dating;

public interface DatingListener {
    void onSkip(Dating model);
    void onFollow(Dating model);
    void onProfile(Dating model);
    void onChat(Dating model);
}
