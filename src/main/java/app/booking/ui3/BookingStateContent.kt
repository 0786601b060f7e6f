/*
 * Shows the summary row of a current booking: an arrival label with a start-date badge on the
 * left, and on the right either the active label with the price or, for other statuses, an arrow
 * followed by the end of the stay. Nothing is drawn when the state holds no booking. Start-stop
 * listings and listings accepting prebooking are always visible; other bookings appear and
 * disappear with visibilityTrigger, animated by AnimatedVisibility. Hourly or daily bookings take
 * their right-hand text from BookingPaymentMessages, other payment types from the monthly helpers.
 */
package app.booking.ui3

import com.soldevex.jp.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.booking.charging.BookingPaymentMessages
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.booking3.getMonthlyDuration
import app.booking3.getSelectedMonthlyDays
import app.listing.data.isStartStopListing
import home.viewmodel.HomeViewModel
import payment.BookingPaymentsType
import bookings.model.BookingStatus
import payment.LegacyPrice
import payment.formattedWithFree
import ui.forwardArrowIcon

@Composable
fun BookingStateContent(
    visibilityTrigger: Boolean = false,
    bookingState: HomeViewModel.UiState.CurrentBookingState,
    price: LegacyPrice? = null
) {
    // A null booking returns before any layout, leaving an empty slot.
    val booking = bookingState.booking ?: return
    // For example, a start-stop listing with visibilityTrigger false still shows, while an
    // ordinary listing shows only when the caller passes true; because the parameter defaults to
    // false, it stays hidden unless asked.
    val shouldShow = if (booking.listing.isStartStopListing || booking.listing.acceptsPrebook) {
        true
    } else {
        visibilityTrigger
    }

    // Content grows in height while fading in and shrinks while fading out, so the surrounding
    // layout resizes smoothly instead of jumping.
    val enter = expandVertically() + fadeIn()
    val exit  = shrinkVertically() + fadeOut()

    val paddingValues = dimensionResource(R.dimen.padding_lg)

    val context = LocalContext.current
    // A new BookingPaymentMessages is built from the current context on each recomposition; it
    // supplies both the start and the end date badges.
    val bookingPaymentMessages = BookingPaymentMessages(context)

    AnimatedVisibility(
        visible = shouldShow,
        enter   = enter,
        exit    = exit
    ) {
        Column(
            modifier = Modifier
                .padding(start = paddingValues, top = paddingValues, end = paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White, RectangleShape),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The left column has weight 1; in the active case the right column also has
                // weight 1, so the two split the row evenly.
                Column(modifier = Modifier.weight(1f).fillMaxWidth()) {
                    Text(
                        text = stringResource(R.string.arriving),
                        style = Typography.label,
                        color = Colors.Content.secondary,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    // The badge is built from the local start date and the payment type, then
                    // turned into a String for Text.
                    Text(
                        text = bookingPaymentMessages.getDateBadge(
                            booking.localStartDate,
                            booking.bookingPaymentsType,
                            true
                        ).toString(),
                        style = Typography.body,
                        color = Colors.Content.primary,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // The right column's contents depend on status: active bookings show the active
                // label and price, and all others show the arrow and the end-of-stay details.
                if (booking.status == BookingStatus.ACTIVE) {
                    Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        Text(
                            text = stringResource(R.string.active),
                            style = Typography.label,
                            color = Colors.Content.secondary,
                            textAlign = TextAlign.End,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // A missing price shows an empty string, so the column keeps its
                        // label-plus-value shape.
                        Text(
                            text = price?.formattedWithFree(LocalContext.current) ?: "",
                            style = Typography.body,
                            color = Colors.Content.primary,
                            textAlign = TextAlign.End,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }

                }
                else {
                    // With weights 1, 0.2 and 1, the arrow takes 0.2/2.2, about 9% of the row, and
                    // each text column about 45%; the 4dp horizontal padding sits inside the
                    // arrow's share.
                    Icon(
                        imageVector = forwardArrowIcon(),
                        contentDescription = stringResource(R.string.extension_forward_arrow_desc),
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .weight(0.2f),
                        tint = Colors.outline
                    )

                    Column(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        // Hourly or daily bookings label the right side with the forecourt parking
                        // text; any other payment type shows the selected monthly days instead.
                        Text(
                            text = if (booking.bookingPaymentsType == BookingPaymentsType.HOURLY_DAILY)
                                stringResource(R.string.forecourt_parking)
                            else {
                                booking.getSelectedMonthlyDays(LocalContext.current)

                            },
                            style = Typography.label,
                            color = Colors.Content.secondary,
                            textAlign = TextAlign.End,
                            modifier = Modifier.fillMaxWidth(),
                        )
                        // This mirrors the label choice: hourly or daily bookings show an end-date
                        // badge built like the start one, and other types show the monthly
                        // duration.
                        Text(
                            text = if (booking.bookingPaymentsType == BookingPaymentsType.HOURLY_DAILY)
                                bookingPaymentMessages.getDateBadge(
                                    booking.localEndDate,
                                    booking.bookingPaymentsType,
                                    true
                                ).toString()
                            else {
                                booking.getMonthlyDuration(LocalContext.current)

                            },
                            style = Typography.body,
                            color = Colors.Content.primary,
                            textAlign = TextAlign.End,
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                }
            }

            // Only the active layout gets a divider, 16dp below the row.
            if (booking.status == BookingStatus.ACTIVE) {
                HorizontalDivider(
                    modifier = Modifier.padding(top = 16.dp),
                    color = Colors.outline
                )
            }
        }
    }
}
