package app.push.display

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.di2.InjectingApplication
import app.push.NotificationDisplayer
import app.push.PushNotificationBuilder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Shows a messaging push: the push data carries the message as JSON under "message", with the
 * author's name and the text; the conversation id keys the notification, so a newer message of the
 * same conversation replaces the older one.
 */
internal class PushMessageDisplayer(private val json: Json) : NotificationDisplayer {
   override fun display(
      application: InjectingApplication,
      messageData: Map<String, String>,
      notificationBuilder: PushNotificationBuilder,
      iconRes: Int,
      onDisplayed: () -> Unit,
   ) {
      val message: JsonObject? = messageData["message"]?.let {
         runCatching { json.parseToJsonElement(it).jsonObject }.getOrNull()
      }
      val title = message?.get("name")?.jsonPrimitive?.contentOrNull ?: messageData["title"]
      val text = message?.get("text")?.jsonPrimitive?.contentOrNull ?: messageData["body"]
      // A push with nothing to show is dropped.
      if (text.isNullOrEmpty()) return
      val notification = notificationBuilder.build(title, text, iconRes)
      val manager = NotificationManagerCompat.from(application as Context)
      // Without the notification permission nothing is posted.
      if (!manager.areNotificationsEnabled()) return
      try {
         manager.notify(messageData["conversationId"]?.hashCode() ?: 0, notification)
      } catch (e: SecurityException) {
         return
      }
      onDisplayed()
   }
}
