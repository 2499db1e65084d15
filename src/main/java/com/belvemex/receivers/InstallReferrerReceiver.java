/*
 * Stores the "referrer" extra of the received intent under the "from" preference. On the first
 * call for which first_start is still unset, it records the current date as the OneSignal tag
 * startDate.
 */
package com.belvemex.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belvemex.utils.Properties;
import com.onesignal.OneSignal;

import java.util.Date;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class InstallReferrerReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "InstallReferrerReceiver";

    public InstallReferrerReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(LOG_TAG, intent + "");
        Log.d(LOG_TAG, intent.getData() + "");

        String referrer = intent.getStringExtra("referrer");
        Log.d(LOG_TAG, referrer + "");

        // An absent or empty referrer keeps any value stored earlier.
        if (referrer != null && !referrer.isEmpty()) {
            Properties.setString(context, "from", referrer);
        }

        if (!Properties.getBoolean(context, "first_start", false)) {
            // The flag is set before tagging, so later calls skip this block and startDate is sent
            // once.
            Properties.setBoolean(context, "first_start", true);

            // Formats the current instant as year-month-day in Joda's default time zone.
            DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd");
            String now = dtf.print(new Date().getTime());

            OneSignal.sendTag("startDate", now);
        }
    }
}
