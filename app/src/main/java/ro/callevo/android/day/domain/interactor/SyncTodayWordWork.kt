/*
 * Fetches today's day word from the repository in the background and shows it as a notification.
 * If the fetch does not succeed, the run asks to be retried.
 */
package ro.callevo.android.day.domain.interactor

import android.content.Context

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import java.time.LocalDate

import ro.callevo.dex.core.Resource
import ro.callevo.dex.core.extensions.removeHtmlTags
import ro.callevo.dex.day.domain.model.DayWordModel
import ro.callevo.dex.day.domain.repository.DayWordRepository

import timber.log.Timber

class SyncTodayWordWork(
    private val appContext: Context,
    workerParameters: WorkerParameters,
    private val dayWordRepository: DayWordRepository,
    private val notificationManager: NotificationManager
) : CoroutineWorker(appContext, workerParameters) {

    override suspend fun doWork(): Result {
        Timber.d("Sync Day Word - ${LocalDate.now()}")

        // Any result other than Success, such as an error, makes WorkManager retry the run later.
        return when (val result = dayWordRepository.getDayWord(LocalDate.now())) {
            is Resource.Success -> {
                notify(result)
                Result.success()
            }

            else -> Result.retry()
        }
    }

    private suspend fun notify(result: Resource.Success<DayWordModel?>) {
        // A missing day word skips the notification, but the run still reports success.
        if (result.data != null) {
            // The word becomes the title and the definition's HTML, with its tags stripped,
            // becomes the body. The image URL may be null.
            notificationManager.showNotification(
                appContext,
                result.data.word,
                result.data.definition.htmlRep.removeHtmlTags(),
                result.data.imageUrl
            )
        }
    }
}
