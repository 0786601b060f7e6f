/*
 * Holds one event row's id, event and venue names, and date text.
 */
package events.ui

data class EventListItem(
    val id: Int,
    val eventName: String,
    val venueName: String,
    val date: kotlin.String
)
