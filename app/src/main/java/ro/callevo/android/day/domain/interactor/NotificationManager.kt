/*
 * Declares a suspending hook that posts a notification, with an optional image.
 */
package ro.callevo.android.day.domain.interactor

import android.content.Context

interface NotificationManager {
    suspend fun showNotification(context: Context, title: String, content: String, imageUrl: String?)
}
