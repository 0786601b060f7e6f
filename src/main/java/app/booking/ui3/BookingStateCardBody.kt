package app.booking.ui3

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import bookings.model.BookingStatus
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import home.viewmodel.HomeViewModel

/**
 * The body of the home screen's booking card, under the date picker of [bookingStateContent],
 * which shares its state holders with it. As the card body of [BookingCardContent]: a status row
 * whose tap expands or collapses the card ([isExpanded]), then, while expanded and [showDetails]
 * holds, the listing's title, whose tap opens the booking's management. An ended booking
 * ([isEnded]) shows no status, as a booking neither upcoming nor active does there.
 * [selectedDate] and [pendingChange] hold the picker's choice for the card's owner; the body only
 * carries them.
 */
@Composable
internal fun ColumnScope.BookingStateCardBody(
    padding: Dp,
    booking: Booking,
    viewModel: HomeViewModel,
    state: HomeViewModel.UiState.CurrentBookingState,
    showDetails: MutableState<Boolean>,
    isEnded: MutableState<Boolean>,
    selectedDate: MutableState<Any?>,
    pendingChange: MutableState<Any?>,
    isExpanded: MutableState<Boolean>,
) {
    Column(modifier = Modifier.padding(bottom = padding)) {
        val statusText =
            when {
                isEnded.value -> ""
                booking.status == BookingStatus.UPCOMING -> stringResource(R.string.accessible_booking_upcoming)
                booking.status == BookingStatus.ACTIVE -> stringResource(R.string.accessible_booking_active)
                else -> ""
            }
        Text(
            text = statusText,
            modifier = Modifier
                .fillMaxWidth()
                .clickable { isExpanded.value = !isExpanded.value }
                .padding(start = padding, top = padding, end = padding),
        )
        if (isExpanded.value && showDetails.value) {
            Text(
                text = booking.listing.title.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { viewModel.manageBooking(booking, state.activeStartStopSession) }
                    .padding(start = padding, top = padding, end = padding),
            )
        }
    }
}
