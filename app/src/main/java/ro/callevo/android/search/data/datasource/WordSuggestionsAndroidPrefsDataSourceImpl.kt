/*
 * Keeps word suggestions as one string set in a preferences DataStore, adding words inside an edit
 * and exposing them as a list flow.
 */
package ro.callevo.android.search.data.datasource

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.dex.search.data.datasource.WordSuggestionsPrefsDataSource
import timber.log.Timber

private val KEY_PREFS_WORDS_SUGGESTIONS = stringSetPreferencesKey("word_suggestions")

internal class WordSuggestionsAndroidPrefsDataSourceImpl(
    private val dataStore: DataStore<Preferences>,
) : WordSuggestionsPrefsDataSource {

    override suspend fun saveWordSuggestion(word: String): Boolean {
        // Any exception from the edit becomes a false result instead of propagating.
        return runCatching {
            dataStore.edit { preferences ->
                val newSuggestions = preferences[KEY_PREFS_WORDS_SUGGESTIONS].orEmpty().toMutableSet()
                newSuggestions.add(word)
                Timber.d("New word suggestion: $word")
                Timber.d("Current word suggestion list: $newSuggestions")
                preferences[KEY_PREFS_WORDS_SUGGESTIONS] = newSuggestions
            }
        }.isSuccess
    }

    // Emits on each preferences change, and gives an empty list when no words are saved.
    override fun getWordSuggestions(): Flow<List<String>> = dataStore.data.map { preferences ->
        preferences[KEY_PREFS_WORDS_SUGGESTIONS]?.toList().orEmpty()
    }
}
