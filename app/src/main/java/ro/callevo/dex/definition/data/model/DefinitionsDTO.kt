/*
 * Holds the API's reply for one word; the definitions list may be null.
 */
package ro.callevo.dex.definition.data.model

import androidx.annotation.Keep

@Keep
data class DefinitionsDTO(
    val definitions: List<DefinitionDTO>?,
    val type: String?,
    val word: String?
)
