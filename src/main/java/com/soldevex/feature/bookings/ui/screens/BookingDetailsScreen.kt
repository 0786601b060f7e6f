/*
 * Renders one booking as a car-screen pane: a single row with a status icon, a title, a
 * status-and-time line whose status word is coloured, and the address, followed by an instructions
 * action and a navigate action. The navigate action pushes a BookingMessageScreen for the same
 * booking onto the screen stack. The header depends on showCloseAction: when set, the app icon is
 * shown with a Close strip that pops back to the root screen, otherwise a plain Back action is
 * used. Construction initializes the service and registers the screen as an observer of its own
 * lifecycle.
 */
package com.soldevex.feature.bookings.ui.screens

import android.app.Application
import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.Pane
import androidx.car.app.model.PaneTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import app.car.templates.CarActionFactory
import app.listing.data.singleLineAddress
import com.soldevex.androidauto.utils.BaseScreen
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import com.soldevex.jp.R
import bookings.model.BookingStatus
import app.text.spans.applyForegroundColor
import app.text.spans.ResourceSpannableBuilder
import carbooking.BookingMessageScreen
import advertising.formatPattern
import app.car.CarAppState

class BookingDetailsScreen(
    carContext: CarContext,
    application: Application,
    private val booking: Booking,
    private val showCloseAction: Boolean,
) : BaseScreen<CarAppState>(carContext, application, CarAppState::class.java) {

    init {
        service.initialize()
        lifecycle.addObserver(this)
    }

    override fun onGetTemplate(): Template {
        // Only ACTIVE bookings get the ongoing label; every other status gets the future label.
        // The same ACTIVE check also picks the row icon below.
        val onGoingText = getStringResource(
            if (booking.status == BookingStatus.ACTIVE) R.string.booking_row_label_ongoing
            else R.string.booking_status_future
        )
        // The start and end times are formatted as "hh:mmaa". A missing local start or end date
        // leaves that time blank in the template.
        val status = carContext.getString(
            R.string.auto_booking_details_row_status_time_template,
            onGoingText,
            booking.localStartDate?.let { it.formatPattern("hh:mmaa") } ?: "",
            booking.localEndDate?.let { it.formatPattern("hh:mmaa") } ?: ""
        )
        // The green colour targets the status word inside the composed line, which is why the same
        // onGoingText value is both formatted into the template and passed here.
        val statusText = ResourceSpannableBuilder(carContext, status).apply {
            applyForegroundColor(R.color.greenPark, onGoingText)
        }
        val addressText =
            carContext.getString(
                R.string.auto_booking_details_row_address_template,
                booking.listing.singleLineAddress(true)
            )
        val paneBuilder = Pane.Builder()
        // For a drive-up-only listing the title is the location template filled with the listing
        // id, so id 42 fills it with "42"; when driveupOnly is false or null the listing's own
        // title is used.
        paneBuilder.addRow(
            Row.Builder()
                .setImage(
                    CarActionFactory.createCarIcon(
                        carContext,
                        if (booking.status == BookingStatus.ACTIVE) R.drawable.ic_auto_active_booking else R.drawable.ic_auto_up_coming_booking
                    ),
                    1
                )
                .setTitle(
                    if (booking.listing.driveupOnly == true) carContext.getString(
                        R.string.auto_booking_details_title_location,
                        booking.listing.id.toString()
                    ) else booking.listing.title
                )
                .addText(statusText)
                .addText(addressText)
                .build()
        )
        paneBuilder.addAction(
            CarActionFactory.createTextAction(
                R.string.auto_booking_details_action_instructions,
                null,
                carContext
            ) {}
        )
        // The ScreenManager is looked up only when the action is clicked, and the message screen
        // is pushed on top, so backing out of it returns to these details.
        paneBuilder.addAction(
            CarActionFactory.createIconAction(
                carContext,
                R.color.greenParkDark,
                R.string.auto_booking_details_Action_navigate
            ) {
                val screenManager = carContext.getCarService(ScreenManager::class.java)
                screenManager.push(
                    BookingMessageScreen(
                        carContext,
                        booking
                    )
                )
            }
        )

        return PaneTemplate.Builder(paneBuilder.build())
            .setTitle(
                carContext.getString(R.string.booking_made_title)
            ).apply {
                // With showCloseAction, Close calls popToRoot, which removes this screen and every
                // screen above the root in one step; without it, Back pops only this screen.
                if (showCloseAction) {
                    setHeaderAction(Action.APP_ICON)
                    setActionStrip(
                        ActionStrip.Builder()
                            .addAction(
                                CarActionFactory.createTextAction(
                                    R.string.close,
                                    null,
                                    carContext,
                                    mask = 4 // no colour, as the first form of this call passed none
                                ) {
                                    carContext.getCarService(ScreenManager::class.java).popToRoot()
                                }
                            )
                            .build()
                    )
                } else setHeaderAction(Action.BACK)
            }
            .build()
    }
}
