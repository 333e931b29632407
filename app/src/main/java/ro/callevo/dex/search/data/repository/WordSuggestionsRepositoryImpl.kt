/*
 * Adapts the suggestion data source to the repository contract by wrapping every result in
 * Resource.success.
 */
package ro.callevo.dex.search.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.dex.core.Resource
import ro.callevo.dex.search.data.datasource.WordSuggestionsPrefsDataSource
import ro.callevo.dex.search.domain.repository.WordSuggestionsRepository

class WordSuggestionsRepositoryImpl(
    private val wordSuggestionsPrefsDataSource: WordSuggestionsPrefsDataSource
) : WordSuggestionsRepository {

    override suspend fun saveWordSuggestion(word: String): Resource<Boolean> {
        // A failed save arrives as success(false), so callers must read the Boolean data rather
        // than the status.
        val isSuccess = wordSuggestionsPrefsDataSource.saveWordSuggestion(word)
        return Resource.success(isSuccess)
    }

    override fun getWordSuggestions(): Flow<Resource<List<String>>> {
        // Each list the source emits becomes one success emission, unchanged and in the source's
        // order.
        return wordSuggestionsPrefsDataSource.getWordSuggestions().map { Resource.success(it) }
    }
}
