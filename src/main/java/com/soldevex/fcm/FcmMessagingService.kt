/*
 * Receives Firebase Cloud Messaging pushes and token refreshes. Each message is first offered to
 * the app's own handlers from NotificationHelper, matched by type. If none of them shows it, the
 * raw data goes to Exponea and then to the chat-support check. Every message is finally passed to
 * Iterable as well. A new token goes to FcmTokenCallback and then triggers Iterable push
 * registration.
 */
package com.soldevex.fcm

import advertising.logError
import advertising.logException
import advertising.logInfo
import com.exponea.sdk.Exponea
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.iterable.iterableapi.IterableApi
import com.soldevex.data.manager.PushNotificationException
import javax.inject.Inject
import com.iterable.iterableapi.IterableLogger
import messaging.BaseMessagingService
import app.messaging4.FcmTokenCallback
import app.camera3.NotificationHelper
import org.json.JSONException
import app.notification2.RawFcmMessage

class FcmMessagingService : BaseMessagingService() {

    @Inject
    lateinit var notificationManager: NotificationHelper

    @Inject
    lateinit var fcmTokenManager: FcmTokenCallback

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Builds a log-only dump such as "Bundle: { a => 1; }". Empty data yields "Bundle: { }".
        var bundle = "Bundle: {"
        for (key in remoteMessage.data.keys) {
            bundle = bundle + " " + key + " => " + remoteMessage.data[key] + ";"
        }
        bundle = bundle + " }"

        logInfo("FcmService", "From: " + remoteMessage.from)
        logInfo("FcmService", "Data: $bundle")

        // Only messages sent by the app itself are dispatched to the registered handlers
        val fcmMessage = RawFcmMessage(remoteMessage)
        // Stays false unless a handler's showNotification completes without a JSONException, and
        // so decides whether the fallback chain below runs.
        var result = false
        val sender = fcmMessage.source
        if (sender != "com.soldevex.app") {
            logError("JpNotificationManager", "Ignoring message from $sender")
        } else {
            logInfo("JpNotificationManager", fcmMessage.toString())
            val data = fcmMessage.data
            val type = fcmMessage.type
            if (type != null && fcmMessage.data != null) {
                val handlers = notificationManager.handlers
                logInfo("JpNotificationManager", handlers.joinToString { it.type.value })
                // The match ignores case, so type "chat" selects a handler whose type value is
                // "CHAT". If several handlers share a type, the first in list order wins.
                val handler = handlers.firstOrNull { it.type.value.equals(type, true) }
                if (handler == null) {
                    logError("JpNotificationManager", "No handler registered for type: $type")
                    logException(PushNotificationException())
                } else {
                    try {
                        logInfo("JpNotificationManager", "handling message")
                        handler.showNotification(fcmMessage)
                        result = true
                    } catch (e: JSONException) {
                        logError("JpNotificationManager", "Could not parse data for type: $type => $data")
                        logException(PushNotificationException())
                    }
                }
            } else {
                logError("JpNotificationManager", "Missing message field(s): $type => $data")
            }
        }

        if (result) {
            // do nothing, message is taken care of
        } else {
            val messageData = remoteMessage.data
            val manager = notificationManager.notificationManager
            val exponeaSetup = notificationManager.exponea
            // The Boolean result reports whether Exponea took the message. A false result hands
            // the data on to chatSupport.
            val appExponea = Exponea.handleRemoteMessage(
                exponeaSetup.context,
                messageData,
                manager,
                true
            )
            if (!appExponea) {
                notificationManager.chatSupport.isValid(remoteMessage.data)
            }
        }

        // Runs for every message, including ones already shown above.
        IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The app callback gets the token before Iterable registers, and Iterable looks up the
        // token itself.
        fcmTokenManager.onTokenReceived(token)
        IterableLogger.e(
            "itblFCMMessagingService",
            "New Firebase Token generated: ${IterableFirebaseMessagingService.getFirebaseToken()}"
        )

        IterableApi.sharedInstance.registerForPush()
    }
}
