/*
 * Shows a single message for a booking. Drive-up-only bookings get a long message with the listing
 * id, address and end time and one confirm action. Every other booking gets the expired message
 * with Back and No actions. The confirm and No actions call finish, which removes this screen from
 * the stack, while Back pops the top screen.
 */
package carbooking

import com.soldevex.jp.R

import advertising.formatPattern
import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.LongMessageTemplate
import androidx.car.app.model.MessageTemplate
import androidx.car.app.model.Template
import app.car.templates.CarActionFactory
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking

class BookingMessageScreen(
    carContext: CarContext,
    val booking: Booking
) : Screen(carContext) {

    override fun onGetTemplate(): Template {
        val booking = booking
        if (booking.listing.driveupOnly == true) {
            // Formats the local end date with the hh:mmaa pattern. A null end date becomes an
            // empty string in the message.
            val endTime = booking.localEndDate?.let { it.formatPattern("hh:mmaa") }.orEmpty()
            val message = carContext.getString(
                R.string.car_app_driveup_message_template,
                booking.listing.id,
                booking.listing.formattedAddress,
                endTime
            )
            return LongMessageTemplate.Builder(message).apply {
                setHeaderAction(Action.APP_ICON)
                // Long message templates only accept actions usable while parked
                addAction(
                    CarActionFactory.createTextAction(
                        R.string.car_app_monthly_confirm,
                        null,
                        carContext
                    ) { finish() }
                )
            }.build()
        }

        // Reached when driveupOnly is false or null.
        val message = carContext.getString(R.string.car_app_expired_message)
        return MessageTemplate.Builder(message).apply {
            setHeaderAction(Action.APP_ICON)
            // Back pops the top screen and returns to whatever screen pushed this one.
            addAction(
                CarActionFactory.createTextAction(
                    R.string.car_app_back,
                    null,
                    carContext
                ) { screenManager.pop() }
            )
            addAction(
                CarActionFactory.createTextAction(
                    R.string.car_app_no,
                    null,
                    carContext,
                    mask = 4 // no colour: a message template takes one primary (coloured) action, Back
                ) { finish() }
            )
        }.build()
    }

}
