package app.checkout3

import app.requests.Request

/** Requests a checkout view model sends to its screen. */
sealed class CheckoutCommand : Request() {
    /** Modal screens the checkout opens over itself. */
    sealed class Modal : CheckoutCommand() {
        /** The SMS preferences screen, shown before the checkout goes on. */
        object ShowSmsPreferences : Modal()
    }
}
