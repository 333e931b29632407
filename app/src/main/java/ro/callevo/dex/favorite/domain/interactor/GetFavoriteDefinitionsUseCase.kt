/*
 * Turns the stream of favorite definition ids into a stream of loaded definition models, passing
 * errors from the favorites source through with their error type. For each emitted id list, every
 * definition is fetched concurrently. Once all fetches finish, entries that failed or came back
 * null are dropped.
 */
package ro.callevo.dex.favorite.domain.interactor

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.dex.core.Resource
import ro.callevo.dex.definition.domain.model.DefinitionModel
import ro.callevo.dex.definition.domain.repository.DefinitionsRepository
import ro.callevo.dex.favorite.domain.repository.FavoriteDefinitionsRepository

class GetFavoriteDefinitionsUseCase(
    private val definitionsRepository: DefinitionsRepository,
    private val favoriteDefinitionsRepository: FavoriteDefinitionsRepository,
) {

    operator fun invoke(): Flow<Resource<List<DefinitionModel>>> {
        return favoriteDefinitionsRepository.getFavoriteDefinitions()
            .map { resource ->
                when (resource) {
                    is Resource.Error -> {
                        Resource.error(resource.errorType)
                    }

                    is Resource.Success -> {
                        // Flow.map runs this suspend call inline, so the next favorites emission
                        // is handled only after all fetches for the current list finish.
                        Resource.success(requestDefinitions(resource))
                    }
                }
            }
    }

    private suspend fun requestDefinitions(resource: Resource.Success<List<String>>): List<DefinitionModel> = coroutineScope {
        // awaitAll keeps the id order, so ids [a, b, c] where b fails yield [A, C]. An empty id
        // list yields an empty success.
        resource.data
            .map { definitionId ->
                async {
                    definitionsRepository.getDefinition(definitionId)
                }
            }
            .awaitAll()
            // Definitions that failed to load are skipped.
            .mapNotNull { (it as? Resource.Success<DefinitionModel?>)?.data }
    }
}
