package app.booking.dialog

import app.requests.Request

/** The requests of the parking details dialogs. */
object ParkingDetailsDialog {
    /** The user goes on from the dialog to the next screen (the dialog's host starts it). */
    class ActivityStackActionEvent : Request()
}
