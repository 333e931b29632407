/*
 * Keeps favorite definition ids as a string set under one DataStore key. Toggling rewrites the set
 * in one edit and returns a success flag, while readers observe that key as a list.
 */
package ro.callevo.android.favorite.data.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.dex.favorite.data.datasource.FavoriteDefinitionsPrefsDataSource
import timber.log.Timber

class FavoriteDefinitionsAndroidPrefsDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
) : FavoriteDefinitionsPrefsDataSource {
    /**
     * Exceptions from the edit are caught, so callers get false rather than an error.
     */
    override suspend fun toggleFavoriteDefinition(definitionId: String) = runCatching {
        dataStore.edit { preferences ->
            val currentFavorites = preferences[KEY_PREFS_FAVORITE_DEFINITIONS] ?: emptySet()
            // The stored set is read-only, so a mutable copy is changed and then written back.
            val favoriteDefinitions = currentFavorites.toMutableSet()
            Timber.d("Current favorite definition list: $favoriteDefinitions")
            if (currentFavorites.contains(definitionId)) {
                favoriteDefinitions.remove(definitionId)
                Timber.d("Remove favorite definition: $definitionId")
            } else {
                favoriteDefinitions.add(definitionId)
                Timber.d("Add favorite definition: $definitionId")
            }
            preferences[KEY_PREFS_FAVORITE_DEFINITIONS] = favoriteDefinitions
        }
    }.isSuccess

    /**
     * A missing key yields an empty list.
     */
    override fun getFavoriteDefinitions(): Flow<List<String>> = dataStore.data.map { preferences ->
        preferences[KEY_PREFS_FAVORITE_DEFINITIONS]?.toList() ?: listOf()
    }
}
