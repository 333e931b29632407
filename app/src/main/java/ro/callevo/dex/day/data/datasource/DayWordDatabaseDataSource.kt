/*
 * Reads and writes stored day words. getDayWords streams each stored word with its definition, and
 * getDayWord returns null for a date that has none.
 */
package ro.callevo.dex.day.data.datasource

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

import ro.callevo.dex.day.data.model.DayWordEntity
import ro.callevo.dex.day.data.model.DayWordWithDefinitionEntity

interface DayWordDatabaseDataSource {
    fun getDayWords(): Flow<List<DayWordWithDefinitionEntity>>

    suspend fun getDayWord(date: LocalDate): DayWordWithDefinitionEntity?

    suspend fun saveDayWord(dayWordEntity: DayWordEntity)
}
