/*
 * Renders the body of a booking card in Compose. A tappable header row shows the status and asks
 * the view model to toggle expansion. Status and state sections appear depending on the booking's
 * status and on the loading and details holders. A clickable summary shows the listing address and
 * the vehicle. The caller owns the MutableState holders, and reading them during composition makes
 * the card recompose when they change. The body writes showActions before reading it further down,
 * so that write must stay above the summary and action sections.
 */
package app.booking.ui3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldevex.R
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import home.viewmodel.HomeViewModel
import payment.LegacyPrice
import bookings.model.BookingStatus
import app.booking3.bookingStatus
import app.listing.data.singleLineAddress
import app.checkout.ui.Colors
import app.checkout.ui.Typography

// Cached icon vectors, built on first use
private var _collapse: ImageVector? = null
/**
 * Stays null until the ExpandIcon getter first runs. Like _collapse it lives at file level, so one
 * built vector serves every BookingCardContent instance.
 */
private var _expand: ImageVector? = null

/**
 * Keeps only references passed in by the caller. expanded, isLoading, details, paymentState and
 * showActions are shared holders, so any write made here reaches every other reader of the same
 * holder.
 */
class BookingCardContent(
    private val padding: Dp,
    private val booking: Booking,
    private val viewModel: HomeViewModel,
    private val state: HomeViewModel.UiState.CurrentBookingState,
    private val expanded: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val details: MutableState<ActionSlot?>,
    private val paymentState: MutableState<LegacyPrice?>,
    private val showActions: MutableState<Boolean>
) {
    @Composable
    fun ColumnScope.BookingCardBody() {
        // The bottom inset reuses the same padding value that the header row uses for its start
        // and end insets.
        val hPadding = Modifier.padding(bottom = padding)
        Column(modifier = hPadding) {
            val bookingStatus = booking.bookingStatus()

            // UPCOMING and ACTIVE each get their own accessible label; every other status yields
            // an empty label, which still feeds into both descriptions below.
            val statusText =
                when (bookingStatus) {
                    BookingStatus.UPCOMING -> stringResource(id = R.string.accessible_booking_upcoming)
                    BookingStatus.ACTIVE -> stringResource(id = R.string.accessible_booking_active)
                    else -> ""
                }

            // Describes the current state, while expandedDescription below names what a tap will
            // do. When expanded is true, this says expanded and the action says collapse.
            val expandedState = if (expanded.value)
                stringResource(id = R.string.accessibility_description_expanded)
            else
                stringResource(id = R.string.accessibility_description_collapsed)

            val expandedDescription = if (expanded.value)
                stringResource(id = R.string.accessibility_description_collapse)
            else
                stringResource(id = R.string.accessibility_description_expand)

            // With expanded true, the double-tap hint carries the collapse wording, so the spoken
            // hint always matches the next toggle.
            val actionText = stringResource(R.string.accessibility_description_double_tap, expandedDescription)

            // Combines the status and the current state into one announcement for the header. The
            // status Text clears its own semantics so the status is not read twice.
            val cdesc = stringResource(R.string.accessible_booking_card_toggle, statusText, expandedState)

            val noRippleClick = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(Colors.Surface.primary)
                .clickable { viewModel.toggleBooking(booking, expanded) }
                .semantics(mergeDescendants = false) {
                    contentDescription = cdesc
                    role = Role.Button
                    // Gives a spoken label to the header's click action.
                    onClick(label = actionText, action = null)
                }

            Row(modifier = noRippleClick) {
                Text(
                    modifier = Modifier
                        .weight(1.0f)
                        .align(Alignment.CenterVertically)
                        .padding(start = padding)
                        .clearAndSetSemantics { },
                    text = statusText,
                    color = Colors.Base.blue700,
                    style = Typography.bodyMedium
                )
                // The icon follows expanded.value. It has no content description because cdesc
                // already states the expanded state.
                if (expanded.value) {
                    Icon(
                        CollapseIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = padding)
                            .align(Alignment.CenterVertically),
                        tint = Colors.Base.blue700
                    )
                } else {
                    Icon(
                        ExpandIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = padding)
                            .align(Alignment.CenterVertically),
                        tint = Colors.Base.blue700
                    )
                }
            }

            // Show the status content when the booking is active or while an action is loading
            if (booking.status == BookingStatus.ACTIVE || isLoading.value) {
                // details.value may be null here, for example while loading before an action slot
                // is set.
                BookingStatusContent(details.value)
            }

            if (booking.status == BookingStatus.ACTIVE) {
                // Passes the current payment value, which can be null.
                BookingStateContent(bookingState = state, price = paymentState.value)
            }

            // Worked cases: an ACTIVE booking gives false; a non-active booking with isLoading
            // true and details set gives false; a non-active booking that is not loading gives
            // true.
            val noAccessibleActions =
                !(booking.status == BookingStatus.ACTIVE) && !(isLoading.value && details.value != null)

            // Written during composition and read below in the same pass for VehicleSummary and
            // the trailing actions.
            showActions.value = noAccessibleActions

            val address = booking.listing.singleLineAddress(true).toString()
            // Drive-up bookings show the listing's displayIdSafe in place of its title.
            val title = if (booking.driveUp) booking.listing.displayIdSafe else booking.listing.title
            // Missing vehicle fields fall back to empty strings, so the format string always
            // receives all six arguments.
            val summaryDesc = stringResource(
                R.string.accessible_booking_summary_toggle,
                statusText,
                address,
                title,
                booking.vehicle?.make ?: "",
                booking.vehicle?.model ?: "",
                booking.vehicle?.registration ?: ""
            )

            // Tapping anywhere in the summary opens the booking through the view model.
            // summaryDesc is its single announcement, because the vehicle row's semantics are
            // cleared.
            Column(
                modifier = Modifier
                    .clickable { viewModel.onBookingClicked(booking, state) }
                    .semantics(mergeDescendants = false) {
                        contentDescription = summaryDesc
                    }
            ) {
                // The address becomes clickable when the card is expanded or the listing accepts
                // prebooking, and VehicleSummary gets the same condition.
                val addressClick = expanded.value || booking.listing.acceptsPrebook
                ListingAddressCard(null, addressClick, address, title)

                VehicleSummary(
                    Modifier.clearAndSetSemantics { },
                    expanded.value || booking.listing.acceptsPrebook,
                    booking.vehicle,
                    showActions = showActions.value
                )
            }

            // Only non-active bookings that are not loading with details reach this branch, as
            // computed above.
            if (showActions.value) {
                BookingStateContent(expanded.value, state)
            }

            // Uses the same click handler as the summary column, so both open the same booking
            // view.
            LabelledRow(
                contentDescriptionAll = null,
                booking,
                isExpanded = expanded.value,
                { viewModel.onBookingClicked(booking, state) }
            )
        }
    }

    /**
     * The first call builds the vector in a 24 by 24 viewport and stores it in _collapse, and
     * later calls return the stored one. A build error leaves the cache null, so the next call
     * tries again.
     */
    private val CollapseIcon: ImageVector
        get() {
            if (_collapse != null) {
                return _collapse!!
            }
            _collapse = ImageVector.Builder(
                name = "Collapse",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                // The fill colour is fixed here, but the Icon call passes its own tint when it
                // draws the vector.
                path(fill = SolidColor(Color(0xFF666E78))) {
                    moveTo(11.469f, 7.469f)
                    curveTo(11.75f, 7.188f, 12.219f, 7.188f, 12.5f, 7.469f)
                    lineTo(18.531f, 13.469f)
                    curveTo(18.813f, 13.781f, 18.813f, 14.25f, 18.531f, 14.531f)
                    curveTo(18.219f, 14.844f, 17.75f, 14.844f, 17.469f, 14.531f)
                    lineTo(12.0f, 9.063f)
                    lineTo(6.531f, 14.531f)
                    curveTo(6.219f, 14.844f, 5.75f, 14.844f, 5.469f, 14.531f)
                    curveTo(5.156f, 14.25f, 5.156f, 13.781f, 5.469f, 13.5f)
                    lineTo(11.469f, 7.469f)
                    close()
                }
            }.build()
            return _collapse!!
        }

    /**
     * Same lazy caching as CollapseIcon, storing into _expand on the first call.
     */
    private val ExpandIcon: ImageVector
        get() {
            if (_expand != null) {
                return _expand!!
            }
            _expand = ImageVector.Builder(
                name = "Icons4",
                defaultWidth = 24.dp,
                defaultHeight = 24.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f
            ).apply {
                path(fill = SolidColor(Color(0xFF666E78))) {
                    moveTo(11.469f, 16.531f)
                    lineTo(5.469f, 10.531f)
                    curveTo(5.156f, 10.25f, 5.156f, 9.781f, 5.469f, 9.469f)
                    curveTo(5.75f, 9.188f, 6.219f, 9.188f, 6.531f, 9.469f)
                    lineTo(12.0f, 14.969f)
                    lineTo(17.469f, 9.5f)
                    curveTo(17.75f, 9.188f, 18.219f, 9.188f, 18.531f, 9.5f)
                    curveTo(18.813f, 9.781f, 18.813f, 10.25f, 18.531f, 10.531f)
                    lineTo(12.5f, 16.531f)
                    curveTo(12.219f, 16.844f, 11.75f, 16.844f, 11.469f, 16.531f)
                    close()
                }
            }.build()
            return _expand!!
        }
}
