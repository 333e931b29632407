/*
 * One search result; the source name and favorite flag default to null and false.
 */
package ro.callevo.dex.search.domain.model

data class SearchDefinitionModel(
    val id: String,
    val htmlRep: String,
    val internalRep: String,
    val sourceName: String? = null,
    val isFavorite: Boolean = false,
)
