/*
 * Callback that receives a follow result as a message String.
 */
package com.belvemex.interfaces;

public interface FollowAction {
    void setFollow(String msg);
}
