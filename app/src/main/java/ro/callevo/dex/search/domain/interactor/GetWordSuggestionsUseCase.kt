/*
 * Turns the stored suggestion flow into a reversed, optionally capped list for display.
 */
package ro.callevo.dex.search.domain.interactor

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.dex.core.Resource
import ro.callevo.dex.search.domain.repository.WordSuggestionsRepository

class GetWordSuggestionsUseCase(
    private val wordSuggestionsRepository: WordSuggestionsRepository
) {

    /**
     * The default of Integer.MAX_VALUE means no cap, since take never exceeds the list size.
     */
    operator fun invoke(
        last: Int = Integer.MAX_VALUE
    ): Flow<Resource<List<String>>> {
        // Newest suggestions first, at most [last] of them
        return wordSuggestionsRepository.getWordSuggestions().map {
            // The upstream status is dropped and null data becomes an empty list; stored [a, b, c]
            // with last = 2 gives [c, b].
            Resource.success(
                data = it.data?.asReversed()?.take(last) ?: emptyList()
            )
        }
    }

}
