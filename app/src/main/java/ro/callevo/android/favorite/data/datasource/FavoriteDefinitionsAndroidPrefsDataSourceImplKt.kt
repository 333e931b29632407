/*
 * Declares the string-set preference key that stores favorite definition ids.
 */
package ro.callevo.android.favorite.data.datasource

import androidx.datastore.preferences.core.stringSetPreferencesKey

internal val KEY_PREFS_FAVORITE_DEFINITIONS = stringSetPreferencesKey("favorite_definitions")
