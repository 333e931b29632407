/*
 * Schedules a daily background job through WorkManager that runs SyncTodayWordWork whenever the
 * device has a network connection.
 */
package ro.callevo.android.day.domain.interactor

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

/**
 * Unique work name. Enqueuing again under it with KEEP leaves any existing schedule in place.
 */
private const val DAY_WORD_SYNC_JOB = "sync_job"

class SyncDayWordUseCase(
    private val context: Context
) {

    operator fun invoke() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The job repeats once per day. With LINEAR backoff, each retry waits 30 more minutes than
        // the one before: 30, then 60, then 90 minutes.
        val syncRequest = PeriodicWorkRequestBuilder<SyncTodayWordWork>(1, TimeUnit.DAYS)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.MINUTES)
            .build()

        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            DAY_WORD_SYNC_JOB,
            ExistingPeriodicWorkPolicy.KEEP,
            syncRequest
        )
    }

}
