/*
 * Holds one day's word with its date and definition; the image URL and reason default to null.
 */
package ro.callevo.dex.day.domain.model

import java.time.LocalDate

import ro.callevo.dex.definition.domain.model.DefinitionModel

data class DayWordModel(
    val word: String,
    val date: LocalDate,
    val definition: DefinitionModel,
    val imageUrl: String? = null,
    val reason: String? = null,
)
