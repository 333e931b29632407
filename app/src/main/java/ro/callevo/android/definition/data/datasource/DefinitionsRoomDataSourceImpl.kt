/*
 * Serves stored definitions from a Room DAO behind the shared DefinitionsDatabaseDataSource
 * contract by converting each row with the mapper functions on the way in and out. It keeps no
 * state of its own.
 */
package ro.callevo.android.definition.data.datasource

import ro.callevo.android.definition.data.mapper.mapperEntityToRoom
import ro.callevo.android.definition.data.mapper.mapperRoomToEntity
import ro.callevo.dex.definition.data.datasource.DefinitionsDatabaseDataSource
import ro.callevo.dex.definition.data.model.DefinitionEntity

internal class DefinitionsRoomDataSourceImpl(private val dao: DefinitionDatabaseDao) :
    DefinitionsDatabaseDataSource {
    /**
     * When the DAO finds no row, the null passes through unchanged and the mapper is skipped.
     */
    override suspend fun getDefinition(definitionId: String): DefinitionEntity? =
        dao.getDefinition(definitionId)?.let { mapperRoomToEntity(it) }

    /**
     * Each row is mapped one for one in the same order, so an empty result stays empty.
     */
    override suspend fun getDefinitions(word: String): List<DefinitionEntity> =
        dao.getDefinitions(word).map { mapperRoomToEntity(it) }

    override suspend fun saveDefinitions(definitions: List<DefinitionEntity>) {
        dao.saveDefinitions(definitions.map { mapperEntityToRoom(it) })
    }
}
