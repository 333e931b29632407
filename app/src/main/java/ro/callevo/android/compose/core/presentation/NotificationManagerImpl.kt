/*
 * Posts one fixed-id notification for the word of the day. showNotification returns without
 * posting when the runtime permission is missing, makes sure its channel exists, and then sets the
 * title, the expandable text and a tap intent to MainActivity. When an image URL is given, it
 * loads the image as the large icon before posting. Because the id is constant, each new post
 * replaces the previous notification.
 */
package ro.callevo.android.compose.core.presentation

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.SuccessResult
import coil3.toBitmap
import ro.callevo.android.compose.R
import ro.callevo.android.day.domain.interactor.NotificationManager

private const val CHANNEL_WORD_DAY = "word_day"
private const val NOTIFICATION_WORD_DAY = 1

/**
 * Posts the word-of-the-day notification: the word, the plain definition and the day's image; a
 * tap opens MainActivity on the today-word link, as the widget does.
 */
class NotificationManagerImpl : NotificationManager {

    override suspend fun showNotification(context: Context, title: String, content: String, imageUrl: String?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        val notificationManager = NotificationManagerCompat.from(context)
        // Called on every post; creating an existing channel again keeps the user's settings for
        // it, and before channels existed the compat call does nothing.
        notificationManager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_WORD_DAY, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.channel_name_word_day))
                .setDescription(context.getString(R.string.channel_description_word_day))
                .build()
        )
        val intent = Intent(context, MainActivity::class.java)
            .setData(Uri.parse("https://${context.getString(R.string.website_host)}${context.getString(R.string.website_pathPrefix_todayWord)}"))
        // BigTextStyle lets the whole definition show when expanded, and the immutable
        // PendingIntent flag is required for activity intents from API 31.
        val builder = NotificationCompat.Builder(context, CHANNEL_WORD_DAY)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
        if (imageUrl != null) {
            // Suspends on Coil's shared loader; any non-success result leaves the notification
            // without a large icon instead of failing the post.
            val result = SingletonImageLoader.get(context).execute(ImageRequest.Builder(context).data(imageUrl).build())
            (result as? SuccessResult)?.image?.toBitmap()?.let { builder.setLargeIcon(it) }
        }
        notificationManager.notify(NOTIFICATION_WORD_DAY, builder.build())
    }
}
