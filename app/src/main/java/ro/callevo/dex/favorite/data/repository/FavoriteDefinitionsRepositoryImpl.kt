/*
 * Adapts the favorites data source to the domain repository, passing only definition ids down and
 * wrapping each result in a success Resource.
 */
package ro.callevo.dex.favorite.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ro.callevo.dex.core.Resource
import ro.callevo.dex.definition.domain.model.DefinitionModel
import ro.callevo.dex.favorite.data.datasource.FavoriteDefinitionsPrefsDataSource
import ro.callevo.dex.favorite.domain.repository.FavoriteDefinitionsRepository

class FavoriteDefinitionsRepositoryImpl(
    private val favoriteDefinitionsPrefsDataSource: FavoriteDefinitionsPrefsDataSource
) : FavoriteDefinitionsRepository {

    override suspend fun toggleFavoriteDefinition(definitionModel: DefinitionModel): Resource<Boolean> {
        // Only the model's id reaches the data source, and the Boolean it returns is passed on
        // unchanged.
        val result = favoriteDefinitionsPrefsDataSource.toggleFavoriteDefinition(definitionModel.id)
        return Resource.success(result)
    }

    /**
     * Every id list the data source emits becomes a success Resource, so no error Resource is
     * produced here.
     */
    override fun getFavoriteDefinitions(): Flow<Resource<List<String>>> =
        favoriteDefinitionsPrefsDataSource.getFavoriteDefinitions().map { Resource.success(it) }
}
