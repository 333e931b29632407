/*
 * Builds the search-result form of a definition, copying its id, representations and source name.
 */
package ro.callevo.dex.search.domain.mapper

import ro.callevo.dex.definition.domain.model.DefinitionModel
import ro.callevo.dex.search.domain.model.SearchDefinitionModel

/**
 * The favorite flag comes from an exact-id lookup in the list, so an empty list gives false.
 */
fun mapperDefinitionModelToSearchDefinitionModel(
    definitionModel: DefinitionModel,
    favoriteIds: List<String>,
) = SearchDefinitionModel(
    definitionModel.id,
    definitionModel.htmlRep,
    definitionModel.internalRep,
    definitionModel.sourceName,
    isFavorite = favoriteIds.contains(definitionModel.id)
)
