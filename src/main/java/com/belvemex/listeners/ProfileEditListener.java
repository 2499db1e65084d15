/*
 * Callbacks with no argument for onCityLive and with an Edit object for onText.
 */
package com.belvemex.listeners;

import com.belvemex.models.Edit;

public interface ProfileEditListener {
    void onCityLive();
    void onText(Edit edit);
}
