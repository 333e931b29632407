/*
 * Suspending lookups that return Resource-wrapped definitions: a list for a word, or a single one
 * by id that may be null.
 */
package ro.callevo.dex.definition.domain.repository

import ro.callevo.dex.core.Resource
import ro.callevo.dex.definition.domain.model.DefinitionModel

interface DefinitionsRepository {

    suspend fun getDefinitions(word: String): Resource<List<DefinitionModel>>

    suspend fun getDefinition(definitionId: String): Resource<DefinitionModel?>
}
