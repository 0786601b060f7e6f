/*
 * Fills in one sheet button: it sets the text from a fixed string resource and attaches an
 * ExtrasClickLambda that holds the controller, view model, booking and showExtras flag, then
 * returns Unit.
 */
package app.booking.ui

import app.ui.dispatch.DriverBookingDetailsViewModel
import com.soldevex.feature.usermanagement.data.model.domain.soldevex.Booking
import app.dialog5.SheetDialog

class BookingButtonBuilder(
            val actions: BookingController,
            val config: DriverBookingDetailsViewModel,
            val booking: Booking,
            val showExtras: Boolean,
        ) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        val sheetButton = obj as SheetDialog.SheetBuilder.SheetButton
        sheetButton.textRes = 2132083409
        sheetButton.onClick = ExtrasClickLambda(
            this.actions,
            this.config,
            this.booking,
            this.showExtras
        )
        return Unit
    }

}
