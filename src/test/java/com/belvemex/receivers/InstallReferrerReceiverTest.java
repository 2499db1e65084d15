/*
 * Calls the receiver directly, first with a referrer and then with an empty one, and checks
 * through Properties that the first value stays stored and that the first-start flag is set.
 */
package com.belvemex.receivers;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.belvemex.utils.Properties;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstallReferrerReceiverTest {

    @Test
    public void storesTheReferrerAndKeepsItWhenTheNextOneIsEmpty() {
        Context context = RuntimeEnvironment.getApplication();
        InstallReferrerReceiver receiver = new InstallReferrerReceiver();

        receiver.onReceive(context, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=friend"));
        receiver.onReceive(context, new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", ""));

        // Default null, so a referrer that was never stored fails instead of matching.
        assertEquals("utm_source=friend", Properties.getString(context, Properties.KEY_FROM, null));
        // Default false, so only a stored true passes.
        assertEquals(true, Properties.getBoolean(context, Properties.KEY_FIRST_START, false));
    }
}
