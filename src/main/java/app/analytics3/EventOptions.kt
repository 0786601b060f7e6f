package app.analytics3

/**
 * The identity an analytics event is sent for: the signed-in user's id and the device's id, either
 * of which may be unknown.
 */
open class EventOptions {
    var userId: String? = null
    var deviceId: String? = null
}
