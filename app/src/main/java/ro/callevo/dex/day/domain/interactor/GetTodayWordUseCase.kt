/*
 * Fetches the word for today's date, taken from the system default time zone, in one suspending
 * repository call and returns its Resource unchanged.
 */
package ro.callevo.dex.day.domain.interactor

import java.time.LocalDate

import ro.callevo.dex.core.Resource
import ro.callevo.dex.day.domain.model.DayWordModel
import ro.callevo.dex.day.domain.repository.DayWordRepository

class GetTodayWordUseCase(private val dayWordRepository: DayWordRepository) {

    suspend operator fun invoke(): Resource<DayWordModel?> {
        val date = LocalDate.now()
        return dayWordRepository.getDayWord(date)
    }

}
