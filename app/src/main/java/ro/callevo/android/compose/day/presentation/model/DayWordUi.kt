/*
 * Holds one dated day-word for display: a preformatted date plus markup, plain-text and listen
 * renderings.
 */
package ro.callevo.android.compose.day.presentation.model

data class DayWordUi(
    val word: String,
    val datetime: String,
    val html: String,
    val text: String,
    val listen: String,
    val sourceName: String? = null,
    val imageUrl: String? = null,
    val reason: String? = null,
)
