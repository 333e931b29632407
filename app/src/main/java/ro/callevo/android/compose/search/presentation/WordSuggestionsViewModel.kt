/*
 * Turns the word-suggestions use case's flow, called with 15, into a flow of immutable lists for
 * the UI.
 */
package ro.callevo.android.compose.search.presentation

import androidx.lifecycle.ViewModel
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import ro.callevo.dex.core.extensions.emptyImmutableList
import ro.callevo.dex.search.domain.interactor.GetWordSuggestionsUseCase

internal class WordSuggestionsViewModel(
    getWordSuggestionsUseCase: GetWordSuggestionsUseCase,
) : ViewModel() {

    /**
     * A resource with null data becomes an empty list, not null; flowOn runs the use case flow and
     * this mapping on Dispatchers.Default.
     */
    val data =
        getWordSuggestionsUseCase(15)
            .map { resource -> resource.data?.toImmutableList() ?: emptyImmutableList() }
            .flowOn(Dispatchers.Default)

}
