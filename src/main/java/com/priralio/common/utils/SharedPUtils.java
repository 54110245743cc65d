/*
 * Reads and writes ints and one boolean in the app-private preferences file share_data.
 */
package com.priralio.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPUtils {
    private static final String FILE_NAME = "share_data";
    private static final String KEY_APP_GUIDE = "app_guide";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Returns -1 while the key is unset.
     */
    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, -1);
    }

    public static void setInt(Context context, String key, int value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getInt right after this sees the new value.
        sp(context).edit().putInt(key, value).apply();
    }

    public static void setAppGuide(Context context, boolean seen) {
        sp(context).edit().putBoolean(KEY_APP_GUIDE, seen).apply();
    }
}
