/*
 * Hooks WrapperFragment calls from onStart and onStop to register and unregister receivers.
 */
package com.belvemex.interfaces;

public interface ReceiverAction {
    void registerReceivers();
    void unregisterReceivers();
}
