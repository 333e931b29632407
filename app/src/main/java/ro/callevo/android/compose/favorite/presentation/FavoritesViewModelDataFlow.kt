/*
 * Adapts the favorites resource stream into a stream of UI lists, sharing the FavoritesViewModel's
 * isLoading flag. Collecting it collects the source once, and each resource yields exactly one
 * emitted list, mapped with mapperModelToUi in source order.
 */
package ro.callevo.android.compose.favorite.presentation

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.callevo.android.compose.core.extensions.unloading
import ro.callevo.android.compose.favorite.presentation.mapper.mapperModelToUi
import ro.callevo.android.compose.favorite.presentation.model.FavoriteDefinitionUi
import ro.callevo.dex.core.Resource
import ro.callevo.dex.core.extensions.emptyImmutableList
import ro.callevo.dex.definition.domain.model.DefinitionModel

// Maps each resource to UI models (empty unless successful) and clears the loading flag before emitting.
class FavoritesViewModelDataFlow(
    private val source: Flow<Resource<List<DefinitionModel>>>,
    private val viewModel: FavoritesViewModel,
) : Flow<ImmutableList<FavoriteDefinitionUi>> {

    /**
     * Cold flow: every collector starts its own collection of source, and every one of them clears
     * the same shared flag.
     */
    override suspend fun collect(collector: FlowCollector<ImmutableList<FavoriteDefinitionUi>>) {
        source.collect {
            // Any non-success resource, such as a failure, becomes an empty list, so collectors
            // cannot tell it apart from having no favorites.
            val result: ImmutableList<FavoriteDefinitionUi> = when (it) {
                is Resource.Success -> it.data.map(::mapperModelToUi).toImmutableList()
                else -> emptyImmutableList()
            }
            // Cleared before emitting, and for every resource kind, so collectors never receive a
            // list while the flag is still set.
            unloading(viewModel.isLoading)
            // emit suspends until the downstream collector has handled the list, so the next
            // resource is not taken from source until then.
            collector.emit(result)
        }
    }
}
