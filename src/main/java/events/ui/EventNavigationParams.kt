/*
 * Bundles a selected event with coordinates and a start and end DateTime.
 */
package events.ui

import org.joda.time.DateTime

data class EventNavigationParams(
    val eventListItem: EventListItem,
    val latitude: Double,
    val longitude: Double,
    val startTime: DateTime,
    val endTime: DateTime
)
