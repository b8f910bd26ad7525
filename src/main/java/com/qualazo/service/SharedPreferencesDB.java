/*
 * Lazily creates one shared wrapper around a private SharedPreferences file and reads and writes
 * strings in it.
 */
package com.qualazo.service;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesDB {

    private static SharedPreferencesDB instance;
    private final SharedPreferences preferences;

    private SharedPreferencesDB(Context context) {
        preferences = context.getSharedPreferences("qualazo", Context.MODE_PRIVATE);
    }

    /**
     * synchronized stops two threads from each building an instance. Only the first caller's
     * application context is used, and later contexts are ignored.
     */
    public static synchronized SharedPreferencesDB getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPreferencesDB(context.getApplicationContext());
        }
        return instance;
    }

    public void setString(String key, String value) {
        // apply() updates memory at once and writes to disk later.
        preferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }
}
