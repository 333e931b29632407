/*
 * Holds one definition: its id, HTML and internal text, and an optional source name.
 */
package ro.callevo.dex.definition.domain.model

data class DefinitionModel(
    val id: String,
    val htmlRep: String,
    val internalRep: String,
    val sourceName: String? = null
)
