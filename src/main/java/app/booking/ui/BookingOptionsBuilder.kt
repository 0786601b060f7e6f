/*
 * Sets up the booking options sheet: it sets the title from a fixed string resource and adds up to
 * four buttons in a fixed order. Each button is a callback that later fills in its own
 * SheetButton. The MultiActionLambda button is added only when booking.isFenbeRo is true, and the
 * other three are always added.
 */
package app.booking.ui

import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.dialog5.SheetDialog

class BookingOptionsBuilder(
            val booking: Booking,
            val actions: BookingController,
            val config: DriverBookingDetailsViewModel,
            val pricing: DriverBookingDetailsViewModel,
            val showExtras: Boolean,
        ) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val builder = obj as SheetDialog.SheetBuilder
        builder.titleRes = 2132083410

        if (this.booking.isFenbeRo) {
            builder.addButton(MultiActionLambda(0, this.actions, this.config))
        }

        builder.addButton(
            ActionListLambda(
                this.actions,
                this.config,
                this.booking,
                0,
            )
        )

        // Every button shares the controller and view model. Only this one gets the pricing view
        // model, and only the next one gets showExtras.
        builder.addButton(
            BookingDialogLambda(
                this.actions,
                this.config,
                this.pricing,
                this.booking,
                0,
            )
        )

        builder.addButton(
            BookingButtonBuilder(
                this.actions,
                this.config,
                this.booking,
                this.showExtras,
            )
        )

        return Unit
    }

}
