/*
 * Serves the repository's day-word list as a flow that first requests each recent day's word, so
 * those lookups finish before the list is collected.
 */
package ro.callevo.dex.day.domain.interactor

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

import ro.callevo.dex.core.Resource
import ro.callevo.dex.day.domain.model.DayWordModel
import ro.callevo.dex.day.domain.repository.DayWordRepository

private const val LAST_DAY_WORD_THRESHOLD = 10

class GetDayWordListUseCase(
    private val dayWordRepository: DayWordRepository
) {

    operator fun invoke(): Flow<Resource<List<DayWordModel>>> {
        return dayWordRepository.getDayWords()
            .onStart { syncLastDayWords() }
    }

    private suspend fun syncLastDayWords() {
        // Threshold 10 gives 11 calls, it = 0..10, covering today back to ten days ago; each
        // returned Resource is ignored.
        repeat(LAST_DAY_WORD_THRESHOLD + 1) {
            val date = LocalDate.now().minusDays(it.toLong())
            dayWordRepository.getDayWord(date)
        }
    }

}
