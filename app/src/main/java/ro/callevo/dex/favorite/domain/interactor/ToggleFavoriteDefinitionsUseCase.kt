/*
 * Toggles the favorite status of a definition, looked up by id, only after it loads. The Boolean
 * result comes straight from the favorites repository.
 */
package ro.callevo.dex.favorite.domain.interactor

import ro.callevo.dex.core.Resource
import ro.callevo.dex.definition.domain.repository.DefinitionsRepository
import ro.callevo.dex.favorite.domain.repository.FavoriteDefinitionsRepository

class ToggleFavoriteDefinitionsUseCase(
    private val favoriteDefinitionsRepository: FavoriteDefinitionsRepository,
    private val definitionsRepository: DefinitionsRepository,
) {

    suspend operator fun invoke(definitionId: String): Resource<Boolean> {
        return when (val resource = definitionsRepository.getDefinition(definitionId)) {
            is Resource.Error -> Resource.error(resource.errorType)
            is Resource.Success -> {
                // A successful load with null data is reported as an Access error and nothing is
                // toggled. A load error keeps its own type.
                resource.data
                    ?.let { data -> favoriteDefinitionsRepository.toggleFavoriteDefinition(data) }
                    ?: Resource.error(Resource.ErrorType.Access)
            }
        }
    }
}
