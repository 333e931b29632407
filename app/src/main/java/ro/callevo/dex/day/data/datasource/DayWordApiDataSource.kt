/*
 * Loads one day's word DTO from year, month and day strings.
 */
package ro.callevo.dex.day.data.datasource

import ro.callevo.dex.day.data.model.DayWordDTO

interface DayWordApiDataSource {
    suspend fun getDayWord(year: String, monthOfYear: String, dayOfMonth: String): DayWordDTO
}
