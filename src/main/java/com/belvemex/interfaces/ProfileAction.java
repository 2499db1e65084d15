/*
 * Callback that receives a User object through setProfile.
 */
package com.belvemex.interfaces;

import com.belvemex.models.User;

public interface ProfileAction {
    void setProfile(User user);
}
