// Stand-in for the Twitter sign-in SDK's client (com.twitter.sdk.android.core.identity): signs in at once with a token pair it issues itself.
package com.twitter.sdk.android.core.identity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthToken;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

import java.security.SecureRandom;

/**
 * No sign-in screen is shown: authorize completes on the main thread with a session whose token
 * and secret are random, which the server treats as opaque. The device's account keeps its token
 * pair, so signing in again gives the same session.
 */
public class TwitterAuthClient {

    private static final SecureRandom RANDOM = new SecureRandom();
    private static TwitterAuthToken account;

    public void authorize(final Activity activity, final Callback<TwitterSession> callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (activity == null || activity.isFinishing()) {
                callback.failure(new TwitterException("Authorization failed, activity is gone"));
                return;
            }
            if (account == null) {
                account = new TwitterAuthToken(randomHex(20), randomHex(24));
            }
            callback.success(new Result<>(new TwitterSession(account)));
        });
    }

    /** authorize starts no activity, so no result belongs to this client. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String randomHex(int bytes) {
        byte[] buffer = new byte[bytes];
        RANDOM.nextBytes(buffer);
        StringBuilder hex = new StringBuilder();
        for (byte b : buffer) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
