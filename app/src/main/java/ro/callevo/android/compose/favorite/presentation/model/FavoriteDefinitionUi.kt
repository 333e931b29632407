/*
 * Declares the UI model for a favorite definition as a subtype of the search screen's definition
 * model.
 */
package ro.callevo.android.compose.favorite.presentation.model

import ro.callevo.android.compose.search.presentation.model.DefinitionUi

/**
 * The last argument passed to DefinitionUi is always true, so every instance is built with that
 * flag set; sourceName defaults to null.
 */
data class FavoriteDefinitionUi(
    override val id: String,
    override val html: String,
    override val text: String,
    override val listen: String,
    override val sourceName: String? = null,
) : DefinitionUi(id, html, text, listen, sourceName, true)
