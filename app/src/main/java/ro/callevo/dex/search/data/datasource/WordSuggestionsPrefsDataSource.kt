/*
 * Declares word suggestion storage: a suspending save that reports success, plus a flow of saved
 * words.
 */
package ro.callevo.dex.search.data.datasource

import kotlinx.coroutines.flow.Flow

interface WordSuggestionsPrefsDataSource {
    suspend fun saveWordSuggestion(word: String): Boolean
    fun getWordSuggestions(): Flow<List<String>>
}
