/*
 * Converts a domain day-word model into the two UI models. Each mapper derives several renderings
 * from the same definition HTML: adjusted markup and tag-free text, plus a listen form for the
 * dated variant only.
 */
package ro.callevo.android.compose.day.presentation.mapper

import java.time.format.DateTimeFormatter

import ro.callevo.android.compose.day.presentation.model.DayWordUi
import ro.callevo.android.compose.day.presentation.model.TodayWordUi
import ro.callevo.android.core.data.extensions.adjustForListen
import ro.callevo.android.core.data.extensions.adjustHtml
import ro.callevo.dex.core.extensions.removeHtmlTags
import ro.callevo.dex.day.domain.model.DayWordModel

/**
 * Formats the date as day, abbreviated month and four-digit year, using the default locale's month
 * names.
 */
private val DATE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")


/**
 * Needs a non-null model, and also adds the formatted date and the listen text.
 */
fun mapperModelToDayUi(model: DayWordModel) = DayWordUi(
    word = model.word,
    datetime = DATE_TIME_FORMATTER.format(model.date),
    imageUrl = model.imageUrl,
    reason = model.reason,
    html = model.definition.htmlRep.adjustHtml(),
    text = model.definition.htmlRep.removeHtmlTags(),
    listen = model.definition.htmlRep.adjustForListen(),
    sourceName = model.definition.sourceName,
)


/**
 * Yields null when the model is null, dropping the whole item.
 */
fun mapperModelToTodayUi(model: DayWordModel?): TodayWordUi? {
    // The inner return exits the function directly. The let on word only renames it, so a null
    // model is the only null result.
    return model?.let { dayWordModel ->
        return dayWordModel.word.let { word ->
            TodayWordUi(
                word = word,
                imageUrl = dayWordModel.imageUrl,
                reason = dayWordModel.reason,
                html = dayWordModel.definition.htmlRep.adjustHtml(),
                text = dayWordModel.definition.htmlRep.removeHtmlTags(),
                sourceName = dayWordModel.definition.sourceName,
            )
        }
    }
}
