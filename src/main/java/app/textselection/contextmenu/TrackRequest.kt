package app.textselection.contextmenu

import com.iterable.iterableapi.IterableApi
import org.json.JSONObject

/**
 * The deferred custom-event track handed to the marketing SDK: when run it tracks [eventName]
 * with [dataFields] on [api]. [kind] is the R8 case number the app builds it with (3).
 */
class TrackRequest(
    private val api: IterableApi,
    private val eventName: String,
    private val dataFields: JSONObject,
    private val kind: Int
) : Runnable {
    override fun run() {
        api.track(eventName, dataFields)
    }
}
