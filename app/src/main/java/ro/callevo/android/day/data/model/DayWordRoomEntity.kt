package ro.callevo.android.day.data.model

import java.time.LocalDate

/**
 * Word, date and definitionId are required; imageUrl and reason may be null.
 */
data class DayWordRoomEntity (
    val word: String,
    val date: LocalDate,
    val definitionId: String,
    val imageUrl: String? = null,
    val reason: String? = null,
)
