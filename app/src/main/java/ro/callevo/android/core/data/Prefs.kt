/*
 * Provides the single preferences DataStore file and wraps it in the word-suggestions and
 * favorite-definitions data sources, so both read and write the same store. Callers must pass both
 * the same DataStore instance.
 */
package ro.callevo.android.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStoreFile
import ro.callevo.android.favorite.data.datasource.FavoriteDefinitionsAndroidPrefsDataSourceImpl
import ro.callevo.android.search.data.datasource.WordSuggestionsAndroidPrefsDataSourceImpl
import ro.callevo.dex.favorite.data.datasource.FavoriteDefinitionsPrefsDataSource
import ro.callevo.dex.search.data.datasource.WordSuggestionsPrefsDataSource

/**
 * preferencesDataStoreFile adds the .preferences_pb extension and places the file under the app's
 * files/datastore directory.
 */
private const val DEX_PREFERENCES_NAME = "dexmobile"

/**
 * Each call opens a new DataStore on the same file, so the caller keeps one for the process.
 */
fun providePrefs(context: Context): DataStore<Preferences> =
    PreferenceDataStoreFactory.create { context.preferencesDataStoreFile(DEX_PREFERENCES_NAME) }

fun provideWordSuggestionsPrefsDataSource(dataStore: DataStore<Preferences>): WordSuggestionsPrefsDataSource =
    WordSuggestionsAndroidPrefsDataSourceImpl(dataStore)

fun provideFavoriteDefinitionsPrefsDataSource(dataStore: DataStore<Preferences>): FavoriteDefinitionsPrefsDataSource =
    FavoriteDefinitionsAndroidPrefsDataSourceImpl(dataStore)
