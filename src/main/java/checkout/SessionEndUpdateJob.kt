/*
 * Builds a PoaCheckoutFormModel from the tariff timing and the loaded listing and vehicle. It then
 * emits ShowCheckoutForm so the effect collector opens the form.
 */
package checkout

import app.checkout5.PoaCheckoutFormModel
import org.joda.time.DateTime
import payment.Tariff
import app.precheckout.PreCheckoutViewModel

suspend fun SessionEndUpdateJob(
    viewModel: PreCheckoutViewModel,
    sessionTiming: Tariff,
    spaceId: Int?
) {
    // No end time when neither a duration nor a session end is given
    val openEnded =
            (sessionTiming.minutes == -1.0 || sessionTiming.minutes == null) &&
            sessionTiming.sessionEnd == null

    // Nothing is emitted unless the view model's state is Loaded.
    val spaceState =
            viewModel.uiState.value as? PreCheckoutViewModel.UiState.Loaded ?:
            return

    val start = DateTime()
    // An explicit session end wins over minutes. For example, minutes 90.0 with no session end
    // gives start plus 90 minutes, and fractional minutes are cut off by toInt.
    val end =
            if (openEnded) null else if (sessionTiming.sessionEnd != null) sessionTiming.sessionEnd
            else start.plusMinutes(sessionTiming.minutes?.toInt() ?: 0)

    val listing = spaceState.jpListing
    val checkoutFormModel =
            PoaCheckoutFormModel(
                listing.id,
                listing.displayIdSafe,
                startDateTime = start,
                endDateTime = end,
                isOpenEnded = openEnded,
                vehicle = spaceState.selectedVehicle,
                fromPreCheckout = true,
                spaceId = spaceId
            )

    viewModel.navigationEvents.emit(
        PreCheckoutViewModel.NavigationEvent.ShowCheckoutForm(
            checkoutFormModel
        )
    )
}
