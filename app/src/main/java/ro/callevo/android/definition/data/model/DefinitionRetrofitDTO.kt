/*
 * Holds one definition as Moshi reads it from JSON.
 */
package ro.callevo.android.definition.data.model

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so a JSON key that is absent still parses and leaves its field
 * null.
 */
data class DefinitionRetrofitDTO(
    @Json(name = "htmlRep") val htmlRep: String? = null,
    @Json(name = "id") val id: String? = null,
    @Json(name = "internalRep") val internalRep: String? = null,
    @Json(name = "modDate") val modDate: String? = null,
    @Json(name = "sourceName") val sourceName: String? = null,
    @Json(name = "userNick") val userNick: String? = null
)
