/*
 * Converts a domain search definition into its UI form for the search screen.
 */
package ro.callevo.android.compose.search.presentation.mapper

import ro.callevo.android.compose.search.presentation.model.DefinitionUi
import ro.callevo.android.core.data.extensions.adjustForListen
import ro.callevo.android.core.data.extensions.adjustHtml
import ro.callevo.dex.core.extensions.removeHtmlTags
import ro.callevo.dex.search.domain.model.SearchDefinitionModel

/**
 * The html, text and listen values are three separate renderings of the same htmlRep string; id,
 * sourceName and isFavorite pass through unchanged.
 */
fun mapperModelToUi(model: SearchDefinitionModel) =
    DefinitionUi(
        id = model.id,
        html = model.htmlRep.adjustHtml(),
        text = model.htmlRep.removeHtmlTags(),
        listen = model.htmlRep.adjustForListen(),
        sourceName = model.sourceName,
        isFavorite = model.isFavorite
    )
