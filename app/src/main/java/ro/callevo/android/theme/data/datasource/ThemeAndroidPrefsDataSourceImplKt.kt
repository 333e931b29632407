/*
 * Declares the string preference key under which the theme id is stored.
 */
@file:JvmName("ThemeAndroidPrefsDataSourceImplKt")

package ro.callevo.android.theme.data.datasource

import androidx.datastore.preferences.core.stringPreferencesKey

internal val KEY_PREFS_THEME = stringPreferencesKey("theme")
