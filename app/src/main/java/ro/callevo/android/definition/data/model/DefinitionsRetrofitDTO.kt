/*
 * Holds the top-level JSON response for a word.
 */
package ro.callevo.android.definition.data.model

import com.squareup.moshi.Json

/**
 * An absent definitions key leaves the list null rather than empty.
 */
data class DefinitionsRetrofitDTO(
    @Json(name = "definitions") val definitions: List<DefinitionRetrofitDTO>? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "word") val word: String? = null
)
