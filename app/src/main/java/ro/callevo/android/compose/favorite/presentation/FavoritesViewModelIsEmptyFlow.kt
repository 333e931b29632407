/*
 * Maps the favourites list flow to one Boolean per emission, with no buffering and no removal of
 * repeated values.
 */
package ro.callevo.android.compose.favorite.presentation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.callevo.android.compose.favorite.presentation.model.FavoriteDefinitionUi

// Emits whether each list from the source flow is empty.
class FavoritesViewModelIsEmptyFlow(
    private val source: Flow<ImmutableList<FavoriteDefinitionUi>>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each call to collect starts its own collection of source, so two collectors of this flow
        // each collect the list flow separately.
        source.collect { collector.emit(it.isEmpty()) }
    }
}
