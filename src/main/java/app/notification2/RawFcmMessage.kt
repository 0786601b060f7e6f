/*
 * Normalises a push, whether from a Firebase RemoteMessage or from intent extras, into title,
 * message, type, source and a JSON data string that the handlers decode. Both constructors must
 * assign title and message before calling buildData, because buildData copies those fields into
 * the JSON.
 */
package app.notification2

import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonObject
import com.google.gson.JsonParser

class RawFcmMessage {
    val title: String?
    val message: String?
    val type: String?
    val data: String?
    val source: String?

    constructor(remoteMessage: RemoteMessage) {
        val titleNotification = remoteMessage.notification
        this.title = if (titleNotification != null && titleNotification.title != null) {
            titleNotification.title
        } else {
            remoteMessage.data.get("title") as String?
        }


        val messageNotification = remoteMessage.notification
        this.message = if (messageNotification != null && messageNotification.body != null) {
            messageNotification.body
        } else {
            remoteMessage.data.get("message") as String?
        }

        type = remoteMessage.data.get("type") as String?
            ?: remoteMessage.data.get("notification_type") as String? ?: remoteMessage.messageType
        source = remoteMessage.data.get("source") as String? ?: remoteMessage.data.get("source") as String?

        this.data = buildData(remoteMessage.data.get("custom") as String?)
    }

    @Throws(Exception::class)
    constructor(intent: Intent) {
        this.title = intent.getStringExtra("title")
        this.message = intent.getStringExtra("message")
        this.type = intent.getStringExtra("type")
        this.data = buildData(intent.getStringExtra("custom"))
        this.source = intent.getStringExtra("source")
    }

    /**
     * Take custom = {"bookingId":"42"} with title T and message M: the result is
     * {"bookingId":"42","notification":{"title":"T","message":"M"}}. With no custom, a JSON array
     * or unparsable text, the result is the flat {"title":"T","message":"M"}. A null title or
     * message becomes JSON null, and an existing "notification" key in custom is overwritten.
     */
    fun buildData(customData: String?): String {
        var bodyJson: JsonObject? = null

        try {
            // The !! makes null input throw into the catch below, the same path taken by
            // unparsable or non-object JSON.
            bodyJson = JsonParser.parseString(customData!!).asJsonObject
        } catch (ignored: Exception) {
            // Missing or non-object custom data: a fresh object is built below
        }

        val message = message
        val title = title

        if (bodyJson == null) {
            bodyJson = JsonObject()
            bodyJson.addProperty("title", title)
            bodyJson.addProperty("message", message)
        } else {
            val notification = JsonObject()
            notification.addProperty("title", title)
            notification.addProperty("message", message)

            bodyJson.add("notification", notification)
        }

        return bodyJson.toString()
    }

    override fun toString(): String {
        return "RawFcmMessage(title=$title, message=$message, type=$type, data=$data)"
    }
}
