/*
 * Renders the current booking as a bordered card, preceded by a date-time picker whose range and
 * callbacks depend on the booking status. The status also sets whether the booking counts as
 * ended. Picker changes feed remembered selected-date and pending-change state, which are all
 * passed with the view model to BookingStateCardBody.
 */
package app.booking.ui3

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import datetime.DateTimePicker
import home.viewmodel.HomeViewModel
import bookings.model.BookingStatus
import theme.AppColors

@Composable
fun bookingStateContent(
    modifier: Modifier,
    bookingState: HomeViewModel.UiState.CurrentBookingState
) {
    // With no booking, the composable returns before creating any remembered state or the card, so
    // nothing is drawn.
    val booking = bookingState.booking ?: return
    val cornerRadius = dimensionResource(2131166220)
    val contentPadding = dimensionResource(2131166162)
    val pendingChange = remember { mutableStateOf<Any?>(null) }
    val viewModel: HomeViewModel = hiltViewModel()
    val showDetails = remember { mutableStateOf(true) }
    val selectedDate = remember { mutableStateOf<Any?>(null) }
    val isEnded = remember { mutableStateOf(false) }
    val isExpanded = remember { mutableStateOf(true) }

    // isEnded is reassigned from the current status on every recomposition, and only PAST sets it
    // true; statuses caught by else keep its last value and show no picker.
    when (booking.status) {
        BookingStatus.ACTIVE -> {
            isEnded.value = false
            // The first onChange value after this flag is created is ignored, and each later value
            // is stored in both selectedDate and pendingChange.
            val isFirstChange = remember { mutableStateOf(true) }
            // The end date is left to the picker's default here
            DateTimePicker(
                fromTime = booking.localStartDate,
                timeZone = booking.listing.getTimezone(),
                onPickFromCalendar = {},
                onChange = {
                    if (isFirstChange.value) {
                        isFirstChange.value = false
                    } else {
                        selectedDate.value = it
                        pendingChange.value = it
                    }
                })

        }
        BookingStatus.PAST -> {
            isEnded.value = true
            // Past bookings pass both start and end dates, a calendar pick goes to
            // onHomeSourceSelected, and changes update only selectedDate, never pendingChange.
            DateTimePicker(
                fromTime = booking.localStartDate,
                toTime = booking.localEndDate,
                timeZone = booking.listing.getTimezone(),
                onPickFromCalendar = { viewModel.onHomeSourceSelected(booking) },
                onChange = {
                    selectedDate.value = it
                })

        }
        BookingStatus.UPCOMING,
        BookingStatus.CANCELLATION_PENDING -> {
            isEnded.value = false
            // Upcoming and cancellation-pending bookings show the full range but ignore changes; a
            // calendar pick calls onBookingSelected.
            DateTimePicker(
                fromTime = booking.localStartDate,
                toTime = booking.localEndDate,
                timeZone = booking.listing.getTimezone(),
                onPickFromCalendar = { viewModel.onBookingSelected(booking) },
                onChange = {

                })

        }
        else -> Unit
    }

    Card(
        modifier = modifier,
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = AppColors.Surface.primary),
        border = BorderStroke(1.dp, AppColors.Border.primary)
    ) {
        BookingStateCardBody(
            contentPadding,
            booking,
            viewModel,
            bookingState,
            showDetails,
            isEnded,
            selectedDate,
            pendingChange,
            isExpanded
        )
    }
}
