/*
 * Shows the driver's bookings as a car-screen list fed by CarBookingsViewModel. onCreate
 * subscribes to three LiveData streams on the screen's own lifecycle. Each update calls
 * invalidate, so the host asks onGetTemplate for a fresh template, but only the bookings stream
 * replaces the cached list. onGetTemplate turns that list into one row per booking and shows a
 * loading state until the first value arrives.
 */
package carbooking

import com.soldevex.jp.R

import android.app.Application
import androidx.car.app.CarContext
import androidx.car.app.model.Action
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.LifecycleOwner
import app.car.CarListState
import app.car.screen.EntryPointScreen
import app.car.templates.CarActionFactory
import app.ui.dispatch.CarBookingsViewModel
import advertising.formatDuration
import bookings.model.BookingStatus
import bookings.model.LightBooking
import bookings.model.getAutoBookingTime
import org.joda.time.DateTime
import org.joda.time.Duration

class BookingListScreen(
    carContext: CarContext,
    val application: Application
) : EntryPointScreen<CarListState>(
    carContext,
    application,
    CarListState::class.java
) {

    /**
     * Stays null until the view model's bookings stream first emits. Null means loading, and an
     * empty list means the no-bookings message.
     */
    var bookings: List<LightBooking>? = null

    val viewModel: CarBookingsViewModel = component.driverBookingDetailsViewModel()

    init {
        // Registers the screen with its own lifecycle so the onCreate override below runs and sets
        // up the observers.
        lifecycle.addObserver(this)
    }

    override fun onGetTemplate(): Template {
        val itemList = ItemList.Builder().apply {
            setNoItemsMessage(getString(R.string.car_app_no_bookings))
            bookings.orEmpty().forEach { booking ->
                val isUpcoming = booking.status == BookingStatus.UPCOMING

                // Upcoming bookings show their auto booking time with the arriving icon. Any other
                // status shows the time left until the end date, with the plain icon.
                val (timeLeftText, icon) = if (isUpcoming) {
                    val cabText = booking.getAutoBookingTime(carContext)
                    cabText to R.drawable.ic_normal_med_arriving_24dp_ffffffff
                } else {
                    // Milliseconds from now to the end. An end 90 minutes away gives 5,400,000,
                    // which is formatted and put into the duration string. With no end date this
                    // is 0 minus now.
                    val endTime = (booking.endDate?.millis ?: 0L) - DateTime().millis
                    val durationString = carContext.getString(
                        R.string.car_notification_duration,
                        Duration.millis(endTime).formatDuration(carContext)
                    )
                    durationString to R.drawable.ic_normal_med_24dp_ffffffff
                }

                addItem(
                    Row.Builder().apply {
                        setImage(CarActionFactory.createCarIcon(carContext, icon))
                        // Drive-up-only bookings are titled from the listing id. False or null
                        // falls back to the booking title, or to an empty string.
                        setTitle(
                            if (booking.driveupOnly == true) {
                                carContext.getString(
                                    R.string.parked_driveup_title,
                                    booking.listingId.toString()
                                )
                            } else {
                                booking.title.orEmpty()
                            }
                        )
                        addText(timeLeftText)
                        setOnClickListener { viewModel.onBookingClicked(booking) }
                    }.build()
                )
            }
        }

        return ListTemplate.Builder().apply {
            setHeaderAction(Action.BACK)
            setTitle(getString(R.string.car_app_list_title))
            // No list yet means the bookings are still being loaded
            if (this@BookingListScreen.bookings == null) {
                setLoading(true)
            } else {
                setSingleList(itemList.build())
            }
        }.build()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Only this stream updates the cached list, and invalidate then rebuilds the template from
        // it.
        viewModel.bookings.observe(this) { sortedBookings ->
            bookings = sortedBookings
            invalidate()
        }

        // This observer and the next ignore their values and only force a rebuild, which also
        // recomputes each row's time left against the current time.
        viewModel.bookingLiveData.observe(this) {
            invalidate()
        }

        viewModel.mutableBookings.observe(this) {
            invalidate()
        }
    }
}
