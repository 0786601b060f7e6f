/*
 * Lays out a header and the recent-booking cards, optionally preceded by one placeholder card. A
 * single entry is drawn full width with spacing on both sides, while two or more go into a
 * horizontally scrolling row. Clicks reach onItemClick for each card except the placeholder.
 */
package app.booking.ui2

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.home.model.RecentBooking
import org.joda.time.DateTime

@Composable
fun BookingList(modifier: Modifier = Modifier, bookings: List<RecentBooking>, showNewBooking: Boolean, spacing: Dp, onItemClick: (RecentBooking) -> Unit) {
    val headerBottomPadding = dimensionResource(2131166156)
    val cardSpacing = dimensionResource(2131166162)
    val shownBookings: List<RecentBooking> = if(showNewBooking) {
        // The prepended entry is built from empty strings and the current time. BookingCard draws
        // it as shimmer, so its text appears only in the card's accessibility description.
        val recentBooking = RecentBooking(-1, "", DateTime(), "", false)
        listOf(recentBooking) + bookings
    } else {
        bookings
    }
    // When bookings is empty and no placeholder is requested, nothing is composed, not even the
    // header.
    if (shownBookings.isEmpty()) return
    Column(modifier = modifier) {
        Text(
            text = stringResource(2132084435), style = Typography.bodyLarge,
            modifier = Modifier.padding(start = spacing, bottom = headerBottomPadding),
            color = Colors.brandPrimary
        )
        // With exactly one entry and showNewBooking true, that entry is the placeholder because
        // bookings was empty, which is why showImage mirrors showNewBooking here. This card is
        // given no label.
        if (shownBookings.size == 1) {
            val recentBooking = shownBookings.first()
            BookingCard(modifier = Modifier.fillMaxWidth().padding(start = spacing, end = spacing),
                recentBooking = recentBooking, showImage = showNewBooking, onClick = { if (!showNewBooking) onItemClick.invoke(recentBooking) })

        } else {
                // IntrinsicSize.Min gives the scrolling row one measured height, so each card's
                // fillMaxHeight picture strip stretches to the same height.
                Row(
                    modifier = Modifier.height(IntrinsicSize.Min).horizontalScroll(rememberScrollState()).fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(cardSpacing),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    shownBookings.forEachIndexed { index, booking ->
                        val leftPadding = if (index == 0) spacing else 0.dp
                        val rightPadding = if (index == shownBookings.size - 1) spacing else 0.dp

                        Box(modifier = Modifier.padding(start = leftPadding, end = rightPadding)) {
                            // The label is formatted with the zero-based index and the total count
                            // including any placeholder, for example 0 and 3 for the first of
                            // three cards. Only index 0 can be the placeholder, so clicks are
                            // dropped for that card alone.
                            BookingCard(
                                recentBooking = booking,
                                showImage = showNewBooking && index == 0,
                                label = stringResource(2132082733, index, shownBookings.size),
                                onClick = { if (!(showNewBooking && index == 0)) onItemClick.invoke(booking) },
                            )
                        }
                    }
                }
        }
    }
}
