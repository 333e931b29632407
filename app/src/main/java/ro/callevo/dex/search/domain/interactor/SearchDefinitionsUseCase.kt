/*
 * Looks up definitions for a word and marks them against the user's favorites, repeating the
 * lookup and the suggestion save each time the favorites flow emits. Each emission fetches
 * definitions, stops with an error resource if the fetch failed, records the word as a suggestion
 * when definitions came back, and then maps every definition with the current favorites list on
 * the Default dispatcher.
 */
package ro.callevo.dex.search.domain.interactor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import ro.callevo.dex.core.Resource
import ro.callevo.dex.definition.domain.model.DefinitionModel
import ro.callevo.dex.definition.domain.repository.DefinitionsRepository
import ro.callevo.dex.favorite.domain.repository.FavoriteDefinitionsRepository
import ro.callevo.dex.search.domain.mapper.mapperDefinitionModelToSearchDefinitionModel
import ro.callevo.dex.search.domain.model.SearchDefinitionModel
import ro.callevo.dex.search.domain.repository.WordSuggestionsRepository

class SearchDefinitionsUseCase(
    private val definitionsRepository: DefinitionsRepository,
    favoriteDefinitionsRepository: FavoriteDefinitionsRepository,
    private val wordSuggestionsRepository: WordSuggestionsRepository
) {
    /**
     * Obtained once at construction, so every invoke maps over this same favorites flow.
     */
    private val favoriteFlow = favoriteDefinitionsRepository.getFavoriteDefinitions()

    suspend operator fun invoke(word: String): Flow<Resource<List<SearchDefinitionModel>>> =
        favoriteFlow.map { resourceFavorites ->
            val resourceDefinitions = definitionsRepository.getDefinitions(word)
            // Returning here skips saving the word as a suggestion.
            if (resourceDefinitions is Resource.Error) {
                return@map Resource.error(resourceDefinitions.errorType)
            }
            saveWordSuggestion(word, resourceDefinitions.data)
            process(resourceDefinitions, resourceFavorites)
        }

    private suspend fun process(
        resourceDefinitions: Resource<List<DefinitionModel>>,
        resourceFavorites: Resource<List<String>>
    ) = withContext(Dispatchers.Default) {
        if (resourceDefinitions is Resource.Error) {
            return@withContext Resource.error(resourceDefinitions.errorType)
        }

        // Null definitions yield a successful empty list; null favorites mean nothing is marked as
        // a favorite.
        val data = resourceDefinitions.data ?: emptyList()
        val favorites = resourceFavorites.data ?: emptyList()

        Resource.success(data.map {
            mapperDefinitionModelToSearchDefinitionModel(it, favorites)
        })
    }


    private suspend fun saveWordSuggestion(
        word: String,
        definitions: List<DefinitionModel>?
    ) {
        // A null or empty result saves nothing.
        if (definitions.isNullOrEmpty().not()) {
            wordSuggestionsRepository.saveWordSuggestion(word)
        }
    }
}
