/*
 * Holds one definition's display data; subclasses may override every property except isFavorite.
 */
package ro.callevo.android.compose.search.presentation.model

open class DefinitionUi(
    open val id: String,
    open val html: String,
    open val text: String,
    open val listen: String,
    open val sourceName: String? = null,
    val isFavorite: Boolean = false,
)
