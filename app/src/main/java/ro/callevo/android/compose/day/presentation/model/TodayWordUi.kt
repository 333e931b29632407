/*
 * Holds today's word for display: markup and plain-text definition, with no date or listen text.
 */
package ro.callevo.android.compose.day.presentation.model

data class TodayWordUi(
    val word: String,
    val html: String,
    val text: String,
    val sourceName: String? = null,
    val imageUrl: String? = null,
    val reason: String? = null,
)
