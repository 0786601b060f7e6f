/*
 * Holds a base URL and a channel id, and compares by content as a data class.
 */
package guide.data

internal data class GuideKitSettings internal constructor(val baseUrl: String, val channelId: String)
