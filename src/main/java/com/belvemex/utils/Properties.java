/*
 * Static helpers that read and write one private SharedPreferences file, fetching it by name on
 * every call so callers need only a Context. Most writes use apply, which updates memory at once
 * and saves to disk in the background. setStringSync uses commit instead, which blocks until the
 * write is saved. Getters return the given default when a key is absent.
 */
package com.belvemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class Properties {
    /**
     * Every method uses this one file name; renaming it would strand the values saved under the
     * old name.
     */
    private static final String SHARED_NAME = "belvemex_settings";

    public static final String KEY_FROM = "from";
    public static final String KEY_FIRST_START = "first_start";
    public static final String KEY_DEFAULT_LANGUAGE = "default_language";

    /**
     * commit blocks the calling thread on disk I/O, so use it only when the value must be saved
     * before continuing; its boolean result is discarded.
     */
    public static void setStringSync(Context context, String key, String value) {
        context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .commit();
    }

    public static void setString(Context context, String key, String value) {
        context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
                .edit()
                .putString(key, value)
                .apply();
    }

    public static void setInt(Context context, String key, int value) {
        context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
                .edit()
                .putInt(key, value)
                .apply();
    }

    public static void setLong(Context context, String key, long value) {
        context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(key, value)
                .apply();
    }

    public static void setBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(key, value)
                .apply();
    }

    /**
     * If the key holds a value of another type, SharedPreferences throws ClassCastException
     * instead of returning defaultValue.
     */
    public static String getString(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    /**
     * Returns every stored entry with its stored type, in the shape setAll accepts.
     */
    public static Map<String, ?> getAll(Context context) {
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).getAll();
    }

    /**
     * Writes String, Integer, Boolean, Long and Float values in one apply. Null values and other
     * types, such as string sets, are skipped, and keys missing from prefs keep their stored
     * values.
     */
    public static void setAll(Context context, Map<String, ?> prefs) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).edit();

        for (Map.Entry<String, ?> entry : prefs.entrySet()) {
            if (entry.getValue() instanceof String) {
                editor.putString(entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) entry.getValue());
            } else if (entry.getValue() instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) entry.getValue());
            } else if (entry.getValue() instanceof Long) {
                editor.putLong(entry.getKey(), (Long) entry.getValue());
            } else if (entry.getValue() instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) entry.getValue());
            }
        }

        editor.apply();
    }

    /**
     * True for a value of any type, including one the typed getters would reject.
     */
    public static boolean isKey(Context context, String key) {
        return context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE).contains(key);
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
                .edit()
                .remove(key)
                .apply();
    }

    /**
     * Removes every key in this file only; other preference files stay untouched.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(SHARED_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }
}
