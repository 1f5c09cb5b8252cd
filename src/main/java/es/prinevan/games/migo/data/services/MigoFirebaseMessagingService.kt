/*
 * Receives push messages, shows a notification for each one that carries both a title and a body,
 * and then broadcasts NOTIFICATION_CALL within the app so that open screens can react.
 */
package es.prinevan.games.migo.data.services

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import es.prinevan.games.migo.core.platform.NotificationHelper

class MigoFirebaseMessagingService: FirebaseMessagingService() {

    private var localBroadcastManager: LocalBroadcastManager? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // A message without a notification payload, or without a title or a body, is dropped: no
        // notification and no broadcast.
        val notificationTitle = remoteMessage.notification?.title ?: return
        val notificationBody = remoteMessage.notification?.body ?: return
        NotificationHelper.showNotification(this, notificationTitle, notificationBody)
        localBroadcastManager?.sendBroadcast(Intent("NOTIFICATION_CALL"))
    }

    override fun onCreate() {
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
    }

}
