/*
 * Holds one record from the day-word reply as Moshi parses it; the JSON key image fills imageUrl,
 * and every field defaults to null.
 */
package ro.callevo.android.day.data.model

import com.squareup.moshi.Json

import ro.callevo.android.definition.data.model.DefinitionRetrofitDTO

data class RecordRetrofitDTO (
    @Json(name = "year")  val year: String? = null,
    @Json(name = "word") val word: String? = null,
    @Json(name = "image") val imageUrl: String? = null,
    @Json(name = "definition") val definition: DefinitionRetrofitDTO? = null,
    @Json(name = "reason") val reason: String? = null,
)
