/*
 * Shows the driver's bookings as a car list whose rows come from a view model obtained from the
 * service. In onCreate three LiveData streams are observed with this screen as owner: new booking
 * lists are stored and trigger a redraw, errors push a message screen with a Close button, and
 * each selected booking pushes a BookingDetailsScreen. Tapping a row only hands the booking to the
 * view model; screens are opened from the selectedBooking stream, not from the click itself.
 */
package com.soldevex.feature.bookings.ui.screens

import android.app.Application
import androidx.car.app.CarContext
import androidx.car.app.ScreenManager
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.LifecycleOwner
import app.car.templates.LongMessageScreen
import app.car.templates.CarActionFactory
import com.soldevex.androidauto.utils.BaseScreen
import com.soldevex.data.task.ErrorMessages
import com.soldevex.jp.R
import bookings.model.LightBooking
import bookings.model.BookingStatus
import bookings.model.getAutoBookingTime
import org.joda.time.DateTime
import org.joda.time.Duration
import androidx.car.app.model.OnClickListener
import advertising.formatDuration
import app.car.CarListState

class DriverBookingsScreens(
    carContext: CarContext,
    private val application: Application
) : BaseScreen<CarListState>(carContext, application, CarListState::class.java) {
    /**
     * Null until the first emission, which makes the template show a loading state; an empty list
     * instead shows the no-bookings message.
     */
    private var bookings: List<LightBooking>? = null
    private val viewModel = service.driverBookingDetailsViewModel()

    init {
        lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        viewModel.bookings.observe(this) { newBookings ->
            bookings = newBookings
            // invalidate makes the host call onGetTemplate again, which rebuilds every row from
            // the stored list.
            invalidate()
        }

        viewModel.errors.observe(this) { throwable ->
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            val errorMessage =
                ErrorMessages.getMessage(
                    carContext,
                    throwable
                )
            screenManager.push(
                    LongMessageScreen(carContext, errorMessage, buttonText = getStringResource(R.string.close))
                )
        }

        viewModel.selectedBooking.observe(this) { booking ->
            val screenManager = carContext.getCarService(ScreenManager::class.java)
            // Passing false gives the details screen a Back header instead of the Close strip that
            // pops to the root.
            screenManager.push(BookingDetailsScreen(carContext, application, booking, false))
        }
    }

    override fun onGetTemplate(): Template {
        val itemListBuilder = ItemList.Builder()
        val noBookingText = getStringResource(R.string.auto_driver_bookings_no_bookings)
        itemListBuilder.setNoItemsMessage(noBookingText)
        bookings.orEmpty().forEach { booking ->
            val bookingTimeText: String
            val iconRes: Int
            // Only UPCOMING bookings show their start time; any other status is treated as running
            // and shows the time left.
            if (booking.status == BookingStatus.UPCOMING) {
                bookingTimeText = booking.getAutoBookingTime(carContext)
                iconRes = R.drawable.ic_auto_up_coming_booking
            } else {
                // Time left is the end date minus the current time in milliseconds, so an end 90
                // minutes from now gives 5,400,000 ms before formatting.
                val duration = Duration.millis(
                    (booking.endDate?.millis ?: 0L) - DateTime().millis
                )
                bookingTimeText = carContext.getString(
                    R.string.auto_driver_bookings_active_booking_duration_template,
                    duration.formatDuration(carContext)
                )
                iconRes = R.drawable.ic_auto_active_booking
            }
            itemListBuilder.addItem(
                Row.Builder()
                    .setImage(
                        CarActionFactory.createCarIcon(
                            carContext,
                            iconRes
                        ),
                        1
                    )
                    .setTitle(
                        if (booking.driveupOnly == true) carContext.getString(
                            R.string.auto_booking_details_title_location,
                            booking.listingId.toString()
                        ) else booking.title.orEmpty()
                    )
                    .addText(bookingTimeText)
                    .setOnClickListener(OnClickListener { viewModel.onBookingClicked(booking) })
                    .build()
            )
        }

        return ListTemplate.Builder()
            .setHeaderAction(Action.BACK)
            .setTitle(getStringResource(R.string.android_auto_action_my_bookings))
            .apply {
                if (bookings == null) setLoading(true)
                else setSingleList(itemListBuilder.build())
            }.build()
    }
}
