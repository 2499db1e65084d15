/*
 * Callback reporting two booleans: isExist and isFriend.
 */
package com.belvemex.interfaces;

public interface UserExist {
    void exist(boolean isExist, boolean isFriend);
}
