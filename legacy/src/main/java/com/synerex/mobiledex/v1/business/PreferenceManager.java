/*
 * Singleton wrapper over one private SharedPreferences file holding boolean and long values; the
 * public key constants name entries stored in it.
 */
package com.synerex.mobiledex.v1.business;

import android.content.Context;
import android.content.SharedPreferences;

import com.synerex.mobiledex.v1.application.DexMobileApplication;

public class PreferenceManager {
    public static final String RATE_PREFERENCES = ":preferences:rate";

    public static final String OFFLINE_DATABASE = ":preferences:offline_database";

    private static final String APP_PREFERENCES_FILE = ":preferences:appFile";

    /**
     * Built eagerly when the class is initialized, and the constructor reads the application
     * context, so first use must come after the Application's onCreate; reading the String
     * constants alone does not initialize the class.
     */
    private static PreferenceManager mInstance = new PreferenceManager();

    private SharedPreferences mAppSharedPreferences;

    public static PreferenceManager instance() {
        return mInstance;
    }

    private PreferenceManager() {
        mAppSharedPreferences = DexMobileApplication.getContext().getSharedPreferences(APP_PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mAppSharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        // commit writes synchronously, so each put or remove blocks the caller until the file is
        // written.
        mAppSharedPreferences.edit().putBoolean(key, value).commit();
    }

    public long getLong(String key, long defaultValue) {
        return mAppSharedPreferences.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        mAppSharedPreferences.edit().putLong(key, value).commit();
    }

    public void remove(String key) {
        mAppSharedPreferences.edit().remove(key).commit();
    }
}
