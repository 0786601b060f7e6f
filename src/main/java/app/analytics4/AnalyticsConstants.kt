/*
 * Holds one ClientInfo and one default ElementWrapper, both built once on the object's first
 * access and then shared.
 */
package app.analytics4

import tracking.ClientInfo

object AnalyticsConstants {
    val clientInfo = ClientInfo(
        partitionId = "main",
        clientId = "android",
        clientVersion = "121",
        clientToken = "YOUR_CLIENT_TOKEN"
    )
    val defaultTracker = ElementWrapper()
}
