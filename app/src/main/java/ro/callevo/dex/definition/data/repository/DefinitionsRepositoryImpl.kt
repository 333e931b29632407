/*
 * Serves definitions from the API, caching them in the local database, and reads the database
 * alone for single lookups or when the API fails. The same three mappers decide which records
 * survive each path.
 */
package ro.callevo.dex.definition.data.repository

import ro.callevo.dex.core.Resource
import ro.callevo.dex.core.apiResource
import ro.callevo.dex.definition.data.datasource.DefinitionsApiDataSource
import ro.callevo.dex.definition.data.datasource.DefinitionsDatabaseDataSource
import ro.callevo.dex.definition.data.mapper.mapperDtoToEntity
import ro.callevo.dex.definition.data.mapper.mapperDtoToModel
import ro.callevo.dex.definition.data.mapper.mapperEntityToModel
import ro.callevo.dex.definition.data.model.DefinitionDTO
import ro.callevo.dex.definition.domain.model.DefinitionModel
import ro.callevo.dex.definition.domain.repository.DefinitionsRepository

class DefinitionsRepositoryImpl(
    private val definitionsApiDataSource: DefinitionsApiDataSource,
    private val definitionsDatabaseDataSource: DefinitionsDatabaseDataSource
) : DefinitionsRepository {
    /**
     * Always reports success; data is null when no row has this id or it lacks htmlRep or internalRep.
     */
    override suspend fun getDefinition(definitionId: String): Resource<DefinitionModel?> {
        return Resource.success(
            data = definitionsDatabaseDataSource.getDefinition(definitionId = definitionId)?.let { mapperEntityToModel(it) }
        )
    }

    /**
     * A successful API result is both stored and returned. An API error is answered from stored
     * rows for the same word.
     */
    override suspend fun getDefinitions(word: String): Resource<List<DefinitionModel>> =
        when (val apiResource = fetchApi(word)) {
            is Resource.Success<List<DefinitionDTO>> -> {
                // Invalid DTOs are dropped before saving, and an empty API result still calls
                // saveDefinitions with an empty list.
                definitionsDatabaseDataSource.saveDefinitions(
                    definitions = apiResource.data.mapNotNull { dto -> mapperDtoToEntity(dto, word) }
                )

                // mapperDtoToModel and mapperDtoToEntity check the same fields, so the returned
                // list matches the saved rows. For example, 3 DTOs with one lacking htmlRep gives
                // 2 rows saved and 2 models returned.
                Resource.success(data = apiResource.data.mapNotNull { dto -> mapperDtoToModel(dto) })
            }

            // Falls back to the locally stored definitions when the API call fails
            is Resource.Error<List<DefinitionDTO>> -> {
                // An empty cache counts as failure, so the caller gets the API's errorType rather
                // than an empty success.
                fetchDatabase(word)
                    .takeIf { collection -> collection.isNotEmpty() }
                    ?.let { collection -> Resource.success(data = collection) }
                    ?: Resource.error(errorType = apiResource.errorType)
            }
        }

    /**
     * Stored rows missing htmlRep or internalRep are skipped, so the result can be shorter than
     * the row count.
     */
    private suspend fun fetchDatabase(word: String): List<DefinitionModel> =
        definitionsDatabaseDataSource.getDefinitions(word)
            .mapNotNull { entity ->
                mapperEntityToModel(entity)
            }

    private suspend fun fetchApi(word: String): Resource<List<DefinitionDTO>> = apiResource {
        // A null definitions list becomes an empty list, so a reply without definitions reaches
        // getDefinitions as a success with nothing in it.
        definitionsApiDataSource.getDefinitions(word).definitions ?: emptyList()
    }
}
