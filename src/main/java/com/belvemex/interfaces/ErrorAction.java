/*
 * Callback that receives an error as a single String code.
 */
package com.belvemex.interfaces;

public interface ErrorAction {
    void setError(String code);
}
