/*
 * Writes string settings into one app-private SharedPreferences file that stays open statically.
 */
package com.norsabex.umesdk.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceData {

    private static SharedPreferences preferences;

    /**
     * Must run before putMQCString, which needs the field set; the application context keeps no
     * Activity alive.
     */
    public static void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("norsabex_sdk", Context.MODE_PRIVATE);
    }

    /**
     * apply() updates memory at once and writes to disk later.
     */
    public static void putMQCString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
