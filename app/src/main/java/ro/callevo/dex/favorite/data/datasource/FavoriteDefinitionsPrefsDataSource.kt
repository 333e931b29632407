/*
 * Stores favorite definition ids through a suspending toggle keyed by id and a Flow of the id
 * list.
 */
package ro.callevo.dex.favorite.data.datasource

import kotlinx.coroutines.flow.Flow

interface FavoriteDefinitionsPrefsDataSource {

    suspend fun toggleFavoriteDefinition(definitionId: String): Boolean

    fun getFavoriteDefinitions(): Flow<List<String>>
}
