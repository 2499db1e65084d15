/*
 * Base fragment that ties broadcast receiver registration to the start/stop lifecycle. onStart
 * calls registerReceivers before super, and onStop calls unregisterReceivers before super.
 * Subclasses override both methods and call super to add their own receivers. The base registers
 * one receiver for socket-connect broadcasts, which calls init() while isLoading is true.
 */
package com.belvemex.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.belvemex.interfaces.ReceiverAction;
import com.belvemex.utils.LogUtils;

public abstract class WrapperFragment extends Fragment implements ReceiverAction {
    /**
     * Starts true and nothing here changes it, so the connect receiver calls init() on every
     * socket-connect broadcast unless a subclass clears it.
     */
    protected boolean isLoading = true;
    protected boolean isDestroy;

    protected abstract void init();

    public abstract void initUI();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug("WrapperFragment", "onCreate");
    }

    @Override
    public void onStart() {
        LogUtils.debug("WrapperFragment", "onStart");
        registerReceivers();
        super.onStart();
    }

    @Override
    public void onStop() {
        LogUtils.debug("WrapperFragment", "onStop");
        unregisterReceivers();
        super.onStop();
    }

    @Override
    public void registerReceivers() {
        // Skipped when no activity is attached; unregisterReceivers makes the same check.
        if (getActivity() != null) {
            ContextCompat.registerReceiver(getActivity(), connectReceiver, new IntentFilter("com.belvemex.socket_connect"), ContextCompat.RECEIVER_NOT_EXPORTED);
        }
    }

    @Override
    public void unregisterReceivers() {
        if (getActivity() != null) {
            getActivity().unregisterReceiver(connectReceiver);
        }
    }

    private BroadcastReceiver connectReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (isLoading) init();
        }
    };

    @Override
    public void onDestroy() {
        isDestroy = true;
        super.onDestroy();
    }
}
