package events.ui

import events.model.Event
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Locale

/**
 * The list row for a searched event. Both times are shown in the device's zone, like
 * "Sat, 05 Mar, 19:30 - 22:00"; the end date is never printed.
 */
fun Event.mapToEventListItem(): EventListItem {
    val zone = DateTimeZone.getDefault()
    val locale = Locale.getDefault()
    val start = startTime.withZone(zone)
    val end = endTime.withZone(zone)
    val day = DateTimeFormat.forPattern("EEE, dd MMM").withLocale(locale).print(start)
    val hours = DateTimeFormat.forPattern("HH:mm").withLocale(locale)
    return EventListItem(id = id, eventName = name, venueName = venueName, date = "$day, ${hours.print(start)} - ${hours.print(end)}")
}

/** The search already returns the event model the screen keeps, so it is passed on as it is. */
fun Event.mapToEvent(): Event = this
