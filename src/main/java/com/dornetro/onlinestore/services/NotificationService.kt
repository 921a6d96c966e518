/*
 * Handles incoming Firebase Cloud Messaging messages. Freshchat messages go to its SDK. Any other
 * message with a non-empty data map is turned into JSON, cleaned up and parsed by Gson into a
 * NotificationVO, then stored in lastNotification, shown as a system notification and recorded as
 * read. showNotification reads lastNotification to bundle it into the tap intent, so the field
 * must be set before that call. Exceptions are swallowed, so a malformed payload silently produces
 * no notification.
 */
package com.dornetro.onlinestore.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import com.freshchat.consumer.sdk.Freshchat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.dornetro.onlinestore.R
import com.dornetro.onlinestore.activities.MainActivity
import com.dornetro.onlinestore.eventsbus.UpdateNotificationCountEvent
import com.dornetro.onlinestore.models.notification.NotificationVO
import com.dornetro.onlinestore.network.response.NotificationReadStatus
import com.dornetro.onlinestore.network.response.ProfileResponseBody
import app.progress.SessionPrefs
import java.util.Random
import java.util.regex.Pattern
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class NotificationService : FirebaseMessagingService() {

    /**
     * This starts as an empty NotificationVO. It is replaced before each showNotification call,
     * which serializes it into that notification's tap intent.
     */
    var lastNotification: NotificationVO = NotificationVO()

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.e("NotificationStart","NotificationStart")
        if (Freshchat.isFreshchatNotification(remoteMessage)) {
            Freshchat.handleFcmMessage(this, remoteMessage)
        } else {
            if(remoteMessage.data.isNotEmpty()) {
                try {
                    // An FCM data map holds only string values, so array-like fields arrive as
                    // quoted strings inside this JSON.
                    val res = JSONObject(remoteMessage.data)

                    // strip escaping backslashes and unquote array values so Gson can read them
                    val pattern = Pattern.compile("\\\\")
                    val matcher = pattern.matcher(res.toString())
                    var json = matcher.replaceAll("")

                    // As an example, "tags":"[1,2]" becomes "tags":[1,2]. The replacement is plain
                    // text, so it also hits any "[ or ]" inside other string values.
                    json = json.replace("\"[","[").replace("]\"","]")
                    // Gson fills fields by name; fields missing from the payload keep
                    // NotificationVO's defaults.
                    val notification: NotificationVO = Gson().fromJson(json, NotificationVO::class.java)
                    lastNotification = notification

                    if(notification.notificationType == 1){
                        // Both branches make the same call; the type reaches the tap intent as a
                        // string extra. If converting the id throws, the catch below skips both
                        // display and read tracking.
                        showNotification(
                            notification.id.toInt(),
                            notification.title,
                            notification.body,
                            notification.notificationType
                        )

                    }else{
                        showNotification(
                            notification.id.toInt(),
                            notification.title,
                            notification.body,
                            notification.notificationType
                        )
                    }

                    // This runs after display. showNotification catches its own errors, so a
                    // failed display still gets marked read.
                    this.markNotificationRead(notification)


                    Log.e("Notification",remoteMessage.data.toString())
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun onNewToken(s: String) {
        // The refreshed token is only logged and is not sent anywhere here.
        Log.d("NEW_TOKEN", s)
    }

    private fun markNotificationRead(vo: NotificationVO){
        try {
            // Only types 1 and 2 are tracked; any other type returns without saving anything or
            // posting an event.
            if(vo.notificationType == 1 || vo.notificationType == 2){
                val notifyReadSt = SessionPrefs.INSTANCE.getNotificationReadStatus()
                if(notifyReadSt != null) {
                    // There are three paths. A stored non-empty list has the id appended if it is
                    // absent. An empty list, or no stored status at all, is replaced by a new
                    // NotificationReadStatus holding just this id.
                    if(notifyReadSt.notificationRemoveList.size > 0) {
                        var isNotificationIdExists = false
                        for (index in notifyReadSt.notificationRemoveList) {
                            // A linear scan with == keeps each id in the list at most once.
                            if (index == vo.id) {
                                isNotificationIdExists = true
                                break
                            }
                        }

                        if (!isNotificationIdExists) {
                            notifyReadSt.notificationRemoveList.add(vo.id)
                            SessionPrefs.INSTANCE.saveNotificationReadStatus(notifyReadSt)
                        }
                    }else{
                        val notifyReadSt = NotificationReadStatus()
                        notifyReadSt.notificationRemoveList.add(vo.id)
                        SessionPrefs.INSTANCE.saveNotificationReadStatus(notifyReadSt)
                    }
                }else{
                    val notifyReadSt = NotificationReadStatus()
                    notifyReadSt.notificationRemoveList.add(vo.id)
                    SessionPrefs.INSTANCE.saveNotificationReadStatus(notifyReadSt)
                }

                val profileResponseBody = ProfileResponseBody()
                // This event is posted for every tracked type, even when the id was already
                // listed, and it carries a freshly constructed ProfileResponseBody.
                EventBus.getDefault().post(UpdateNotificationCountEvent(profileResponseBody))
            }
        }catch (e: Exception){
            Log.e("Error",e.message.toString())
        }

    }

    // [START Global Notification Builder]

    private fun showNotification(id: Int, title: String?, message: String?, i: Int) {
        try {
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("-1",i.toString())
            // If MainActivity is already in the task, CLEAR_TOP finishes the activities above it
            // instead of stacking a new copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // fill data
            val mBundle = Bundle()
            // The notification is nested in its own Bundle under the "notificationData" extra, so
            // the receiver must unwrap two levels.
            mBundle.putSerializable("", lastNotification)
            intent.putExtra("notificationData", mBundle)

            // Using the notification id as the request code keeps each tap intent distinct, so one
            // notification's extras do not overwrite another's. FLAG_ONE_SHOT lets the intent fire
            // only once; FLAG_IMMUTABLE is required from Android 12 on.
            val pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
            // The same channel id is used for the builder and for the channel created below;
            // re-creating an existing channel only updates its name.
            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.app_logo_notification)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setStyle(NotificationCompat.BigTextStyle().setSummaryText(title).bigText(message))
                .setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
                .setVisibility(2)
                .setContentIntent(pendingIntent)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // From API 26 on, a notification is not shown without an existing channel, so this
            // step must come before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            // A random id gives each message its own entry instead of replacing an earlier one. It
            // differs from the PendingIntent request code, so the entry cannot later be looked up
            // by the notification's own id.
            notificationManager.notify(Random().nextInt(), notificationBuilder.build())
        }catch (e: Exception){}
    }
}
