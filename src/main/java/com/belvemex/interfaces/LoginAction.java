/*
 * Callback that receives the User object through setLoginOk.
 */
package com.belvemex.interfaces;

import com.belvemex.models.User;

public interface LoginAction {
    void setLoginOk(User user);
}
