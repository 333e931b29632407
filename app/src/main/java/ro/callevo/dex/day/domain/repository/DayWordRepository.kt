/*
 * Declares day-word access as a suspending lookup by date whose model may be null, plus a flow of
 * the whole list.
 */
package ro.callevo.dex.day.domain.repository

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

import ro.callevo.dex.core.Resource
import ro.callevo.dex.day.domain.model.DayWordModel

interface DayWordRepository {

    suspend fun getDayWord(date: LocalDate): Resource<DayWordModel?>

    fun getDayWords(): Flow<Resource<List<DayWordModel>>>

}
