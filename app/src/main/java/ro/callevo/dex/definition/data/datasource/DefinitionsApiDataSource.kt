/*
 * Declares one suspending remote fetch that returns the definitions DTO for a word.
 */
package ro.callevo.dex.definition.data.datasource

import ro.callevo.dex.definition.data.model.DefinitionsDTO

interface DefinitionsApiDataSource {

    suspend fun getDefinitions(word: String): DefinitionsDTO

}
