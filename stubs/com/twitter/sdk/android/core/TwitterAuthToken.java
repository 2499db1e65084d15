// Stand-in for the Twitter sign-in SDK's OAuth token pair (com.twitter.sdk.android.core).
package com.twitter.sdk.android.core;

public class TwitterAuthToken {

    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
