// Stand-in for the Twitter sign-in SDK's result holder (com.twitter.sdk.android.core).
package com.twitter.sdk.android.core;

public class Result<T> {

    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
