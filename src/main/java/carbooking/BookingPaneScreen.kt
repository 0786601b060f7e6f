/*
 * Builds a booking-details pane for the car screen: one row with a status icon, title, time line
 * and address, plus two actions, one of which calls endBooking for this booking. Status and time
 * text are worked out first, then the row, then the template. The template's header depends on
 * showActionStrip: either an app icon with a Help strip that pushes HelpScreen, or a plain Back
 * action. The constructor initializes the component and registers the screen with its own
 * lifecycle before any template is built.
 */
package carbooking

import com.soldevex.jp.R

import android.app.Application
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.Pane
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.booking3.isMonthly
import app.car.CarAppState
import app.car.screen.EntryPointScreen
import app.car.templates.CarActionFactory
import app.listing.data.singleLineAddress
import app.text.spans.applyForegroundColor
import app.text.spans.ResourceSpannableBuilder
import advertising.formatPattern
import bookings.model.BookingStatus
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

class BookingPaneScreen(
    carContext: CarContext,
    application: Application,
    val booking: Booking,
    val showActionStrip: Boolean
) : EntryPointScreen<CarAppState>(
    carContext,
    application,
    CarAppState::class.java
) {

    init {
        component.initialize()
        lifecycle.addObserver(this)
    }

    override fun onGetTemplate(): Template {
        val booking = booking
        // ACTIVE reads as currently parked, and every other status, upcoming or not, reads as
        // arriving. The same string is reused in the time line and for colouring.
        val status = getString(
            if (booking.status == BookingStatus.ACTIVE) {
                R.string.name_currently_parked
            } else {
                R.string.arriving
            }
        )

        // Monthly bookings show the month string with no times. Other bookings format each local
        // date with "hh:mmaa", and a missing date is shown as blank.
        val timeString = if (booking.isMonthly()) {
            carContext.getString(R.string.calendar_month, status)
        } else {
            val startTime = booking.localStartDate?.let { formatPattern("hh:mmaa", it) } ?: ""
            val endTime = booking.localEndDate?.let { formatPattern("hh:mmaa", it) } ?: ""
            carContext.getString(R.string.calendar_time, status, startTime, endTime)
        }
        // Wraps the time line so a span can be applied to part of it. The status string is passed,
        // with the icon colour resource, to applyForegroundColor.
        val spannable = ResourceSpannableBuilder(
            carContext,
            timeString!!
        )
        spannable.applyForegroundColor(R.color.icon, status)
        // The address comes from the listing's single-line address, called with true, and is
        // inserted into the pane address resource.
        val addressString = carContext.getString(
            R.string.pane_open_address_string, booking.listing.singleLineAddress(true)
        )

        val pane = Pane.Builder().apply {
            addRow(
                Row.Builder().apply {
                    setImage(
                        CarActionFactory.createCarIcon(
                            carContext,
                            if (booking.status == BookingStatus.ACTIVE) {
                                R.drawable.ic_normal_med_24dp_ffffffff
                            } else {
                                R.drawable.ic_normal_med_arriving_24dp_ffffffff
                            }
                        )
                    )
                    setTitle(
                        if (booking.listing.driveupOnly == true) {
                            carContext.getString(
                                R.string.parked_driveup_title,
                                booking.listing.id.toString()
                            )
                        } else {
                            booking.listing.title
                        }
                    )
                    addText(spannable)
                    addText(addressString)
                }.build()
            )

            addAction(
                CarActionFactory.createTextAction(
                    R.string.pane_open_neutral_label,
                    null,
                    carContext
                ) { }
            )
            // The primary action is an icon action tinted with the white icon colour and labelled
            // with the primary label. Tapping it calls endBooking with this booking.
            addAction(
                CarActionFactory.createIconAction(
                    carContext,
                    R.color.icon_white,
                    R.string.pane_open_primary_label
                ) { endBooking(booking) }
            )
        }.build()

        return PaneTemplate.Builder(pane).apply {
            setTitle(carContext.getString(R.string.title_booking_details))
            // With the strip, the header shows the app icon and the strip offers Help. Without it,
            // the header is Back, so the driver can leave this pane.
            if (showActionStrip) {
                setHeaderAction(Action.APP_ICON)
                setActionStrip(
                    ActionStrip.Builder().apply {
                        addAction(
                            CarActionFactory.createTextAction(
                                R.string.help,
                                null,
                                carContext
                            ) { screenManager.push(HelpScreen(carContext)) }
                        )
                    }.build()
                )
            } else {
                setHeaderAction(Action.BACK)
            }
        }.build()
    }

}
