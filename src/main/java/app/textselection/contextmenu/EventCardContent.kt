package app.textselection.contextmenu

import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import app.searchparking.ui3.EventSelectCallback
import app.ui.events.EventCard
import parking.search.model.Event
import ui.animation.ClickAction

/** The event dialog's content: the events card ([EventCard]) on a card. */
fun EventCardContent(events: List<Event>, onEventSelected: EventSelectCallback, onDismiss: ClickAction): @Composable () -> Unit =
    { Card { EventCard(events, onEventSelected, onDismiss)(this) } }
