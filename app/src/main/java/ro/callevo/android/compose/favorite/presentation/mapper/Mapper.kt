/*
 * Turns a domain definition into the UI model for the favorites list, deriving three strings from
 * the same stored HTML representation.
 */
package ro.callevo.android.compose.favorite.presentation.mapper

import ro.callevo.android.compose.favorite.presentation.model.FavoriteDefinitionUi
import ro.callevo.android.core.data.extensions.adjustForListen
import ro.callevo.android.core.data.extensions.adjustHtml
import ro.callevo.dex.core.extensions.removeHtmlTags
import ro.callevo.dex.definition.domain.model.DefinitionModel

/**
 * The html, text and listen fields each come from model.htmlRep through a different extension, so
 * any change to the htmlRep format affects all three; id and sourceName pass through unchanged.
 */
fun mapperModelToUi(model: DefinitionModel): FavoriteDefinitionUi = FavoriteDefinitionUi(
    id = model.id,
    html = model.htmlRep.adjustHtml(),
    text = model.htmlRep.removeHtmlTags(),
    listen = model.htmlRep.adjustForListen(),
    sourceName = model.sourceName,
)
