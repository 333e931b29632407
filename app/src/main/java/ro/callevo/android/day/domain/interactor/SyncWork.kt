/*
 * Runs as a background worker that fetches today's day word from the repository and, on success,
 * shows a notification with the word, its definition stripped of HTML tags, and its image URL.
 * doWork decides between retry and success, and notify reads the fetched data and hands it to the
 * notification manager.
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

class SyncWork(
    private val appContext: Context,
    params: WorkerParameters,
    private val dayWordRepository: DayWordRepository,
    private val notificationManager: NotificationManager
) : CoroutineWorker(appContext, params) {
    override suspend fun doWork(): Result {
        Timber.d("Sync Day Word - ${LocalDate.now()}")
        val dayWordResult = dayWordRepository.getDayWord(LocalDate.now())
        // Any Resource other than Success makes WorkManager schedule a retry, and no notification
        // is shown for that run.
        if (dayWordResult !is Resource.Success) return Result.retry()
        notify(dayWordResult)
        return Result.success()
    }

    private suspend fun notify(dayWordResult: Resource.Success<DayWordModel?>) {
        // A missing day word skips the notification, yet doWork still reports success, so this
        // case is never retried.
        val word = dayWordResult.data?.word ?: return
        // Here data is known to be non-null, because the elvis above returned when it or its word
        // was null.
        val definition = dayWordResult.data.definition.htmlRep
        val definitionPlainText = definition.removeHtmlTags()
        val imageUrl = dayWordResult.data.imageUrl
        notificationManager.showNotification(appContext, word, definitionPlainText, imageUrl)
    }
}
