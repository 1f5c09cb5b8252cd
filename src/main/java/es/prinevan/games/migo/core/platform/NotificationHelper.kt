/*
 * Shows a system notification with a given title and body that reopens the game screen when
 * tapped. On Android 8.0 and later, showNotification first registers a high-importance channel and
 * then builds the notification for that same channel id, so the two id strings must stay equal.
 * Each call posts under a random int id, so a new notification normally adds to earlier ones
 * rather than replacing them.
 */
package es.prinevan.games.migo.core.platform

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import es.prinevan.games.migo.R
import es.prinevan.games.migo.presentation.game.GameActivity
import java.util.concurrent.ThreadLocalRandom

object NotificationHelper {

    /**
     * This uses the API 26 channel classes; the lint check is suppressed because showNotification
     * calls it only when SDK_INT is at least O.
     */
    @SuppressLint("NewApi")
    private fun createNotificationChannel(context: Context) {

        val CHANNEL_ID = "migo_notification_channell"
        val name: CharSequence = "Migo"

        val description = "Channel for the notifications of the migo"

        val importance = NotificationManager.IMPORTANCE_HIGH

        val mChannel = NotificationChannel(CHANNEL_ID, name, importance)
        mChannel.description = description

        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC

        mChannel.enableVibration(true)
        mChannel.enableLights(true)

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Calling this before every notification is allowed: creating an existing channel id again
        // updates only its name and description, so the importance set here applies only the first
        // time.
        notificationManager.createNotificationChannel(mChannel)
    }

    fun showNotification(context: Context, title: String, body: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(context)
        }

        // Must equal the id given to the channel in createNotificationChannel, or the notification
        // is not shown on Android 8.0 and later.
        val CHANNEL_ID = "migo_notification_channell"
        val notification_icon = R.drawable.ic_notification_icon
        val icon = BitmapFactory.decodeResource(context.resources, R.drawable.big_icon)
        val NOTIFICATION_REQUEST_CODE = 0

        val gameActivityIntent = Intent(context, GameActivity::class.java)
        // With NEW_TASK and CLEAR_TASK, a tap clears the app's existing task and starts
        // GameActivity as its new root.
        gameActivityIntent.flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        gameActivityIntent.action = Intent.ACTION_MAIN
        gameActivityIntent.addCategory(Intent.CATEGORY_LAUNCHER)

        // Every notification uses request code 0 and an equal intent, so they all resolve to the
        // same PendingIntent.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, NOTIFICATION_REQUEST_CODE,
            gameActivityIntent, 0
        )

        // DEFAULT_ALL and PRIORITY_HIGH set sound, vibration and heads-up display on versions
        // before O, which have no channel to carry these settings.
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setColor(ContextCompat.getColor(context, R.color.colorAccent))
            .setSmallIcon(notification_icon)
            .setLargeIcon(icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(ThreadLocalRandom.current().nextInt(), builder.build())

    }

}
