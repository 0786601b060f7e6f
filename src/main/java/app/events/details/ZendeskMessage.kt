/*
 * Describes a message by string id, role and Long timestamp, all read-only.
 */
package app.events.details

data class ZendeskMessage(
    val id: String,
    val role: ZendeskMessageRole,
    val timestamp: Long
)
