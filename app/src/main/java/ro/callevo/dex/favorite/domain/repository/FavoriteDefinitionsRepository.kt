/*
 * Declares the favorite-definitions contract: a flow of favorites as string lists, and a
 * suspending toggle for one definition.
 */
package ro.callevo.dex.favorite.domain.repository

import kotlinx.coroutines.flow.Flow
import ro.callevo.dex.core.Resource
import ro.callevo.dex.definition.domain.model.DefinitionModel

interface FavoriteDefinitionsRepository {
    fun getFavoriteDefinitions(): Flow<Resource<List<String>>>
    suspend fun toggleFavoriteDefinition(definitionModel: DefinitionModel): Resource<Boolean>
}
