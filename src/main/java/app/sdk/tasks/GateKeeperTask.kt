package app.sdk.tasks

import proto.ProtoMessage
import proto.ProtoCallback
import proto.ProtoSettings
import android.content.Context
import gatekeeper.GateKeeperManager
import org.json.JSONObject

// GateKeeperTask class for handling gate keeper tasks
class GateKeeperTask(
    val owner: Any?,
    val argument: Any?,
    val payload: Any?,
    val taskType: Int
) : Runnable {
    /**
     * Value 0 sends a message. Any other value loads gate keepers and expects owner, argument and
     * payload to be a String, a Context and a String.
     */
    override fun run() {
        // Process the gate keeper task
        when (taskType) {
            0 -> {
                // Build the message and pass it to the request sender
                val requestSender = owner as RequestSender
                val builder =
                    ProtoMessage.newBuilder()
                builder.ensureMutable()
                ProtoMessage.setSettings(
                    builder.instance,
                    argument as ProtoSettings
                )
                requestSender.send(
                    builder,
                    payload as ProtoCallback
                )
            }

            else -> {
                // Get the app ID, context, and gate keepers key
                val applicationId = owner as String
                val context = argument as Context
                val gateKeepersKey = payload as String
                // Get the gate keepers JSON object
                val settingsJSON: JSONObject = GateKeeperManager.loadFromCache()
                // If the JSON object is not empty, set the gate keepers and save them to the cache
                if (settingsJSON.length() != 0) {
                    GateKeeperManager.setGateKeepers(applicationId, settingsJSON)
                    context.getSharedPreferences(
                        "com.facebook.internal.preferences.APP_GATEKEEPERS",
                        0
                    ).edit().putString(gateKeepersKey, settingsJSON.toString()).apply()
                    // The stamp is set after the write is queued. apply() persists asynchronously,
                    // so the write may still be pending.
                    GateKeeperManager.lastUpdated = System.currentTimeMillis()
                }
                // Finish loading the gate keepers
                GateKeeperManager.finishLoad()
                // Set the loading state to false
                GateKeeperManager.loading.set(false)

            }
        }
    }
}
