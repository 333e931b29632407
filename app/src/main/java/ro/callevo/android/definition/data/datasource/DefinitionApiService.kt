/*
 * Retrofit endpoint that fetches all definitions of a word as JSON, with the word placed in the
 * path.
 */
package ro.callevo.android.definition.data.datasource

import retrofit2.http.GET
import retrofit2.http.Path

import ro.callevo.android.definition.data.model.DefinitionsRetrofitDTO

interface DefinitionApiService {
    @GET("definitie/{word}/json")
    suspend fun getDefinitions(
        @Path("word") word: String
    ): DefinitionsRetrofitDTO
}
