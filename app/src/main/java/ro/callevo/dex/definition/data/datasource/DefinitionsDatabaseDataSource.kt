/*
 * Declares local definition storage: a lookup by id that may find nothing, a lookup of every
 * definition for a word, and a bulk save.
 */
package ro.callevo.dex.definition.data.datasource

import ro.callevo.dex.definition.data.model.DefinitionEntity

interface DefinitionsDatabaseDataSource {

    suspend fun getDefinition(definitionId: String): DefinitionEntity?

    suspend fun getDefinitions(word: String): List<DefinitionEntity>

    suspend fun saveDefinitions(definitions: List<DefinitionEntity>)

}
