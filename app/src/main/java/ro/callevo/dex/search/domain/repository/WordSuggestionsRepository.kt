/*
 * Declares reading stored word suggestions as a stream and saving a single new word.
 */
package ro.callevo.dex.search.domain.repository

import kotlinx.coroutines.flow.Flow
import ro.callevo.dex.core.Resource

interface WordSuggestionsRepository {
    fun getWordSuggestions(): Flow<Resource<List<String>>>
    suspend fun saveWordSuggestion(word: String): Resource<Boolean>
}
