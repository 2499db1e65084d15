package com.belvemex.utils;

import android.util.Log;

/**
 * Debug logging in one place.
 */
public class LogUtils {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
