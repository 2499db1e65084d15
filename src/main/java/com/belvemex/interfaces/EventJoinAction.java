/*
 * Callback carrying an id, a list position and a join state.
 */
package com.belvemex.interfaces;

public interface EventJoinAction {
    void setJoin(int id, int position, boolean isJoin);
}
