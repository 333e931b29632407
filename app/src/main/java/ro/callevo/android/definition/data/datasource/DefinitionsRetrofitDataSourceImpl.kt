/*
 * Adapts the Retrofit service to the shared API data source by passing its response through a
 * mapper into DefinitionsDTO.
 */
package ro.callevo.android.definition.data.datasource

import ro.callevo.android.definition.data.mapper.mapperRetrofitToDtos
import ro.callevo.dex.definition.data.datasource.DefinitionsApiDataSource
import ro.callevo.dex.definition.data.model.DefinitionsDTO

class DefinitionsRetrofitDataSourceImpl(
    private val service: DefinitionApiService
) : DefinitionsApiDataSource {

    override suspend fun getDefinitions(word: String): DefinitionsDTO {
        return mapperRetrofitToDtos(service.getDefinitions(word))
    }
}
