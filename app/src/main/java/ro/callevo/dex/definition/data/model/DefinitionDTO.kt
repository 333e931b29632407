/*
 * Holds one definition from the API; every field may be absent.
 */
package ro.callevo.dex.definition.data.model

import androidx.annotation.Keep

@Keep
data class DefinitionDTO(
    val htmlRep: String?,
    val id: String?,
    val internalRep: String?,
    val modDate: String?,
    val sourceName: String?,
    val userNick: String?
)
